/*
 * A View that draws a countdown as a row of blocks, each holding a two-digit number and a Chinese
 * unit label; the days and seconds columns are optional. setRemainTime and setRemainTimeJudged
 * store the seconds, split them into parts in computeTimeParts, redraw, and call scheduleTick.
 * scheduleTick posts a delayed message with what 1 to CountdownHandler, and delayPosted stops a
 * second message from being posted while one is pending. The view's size is fixed in initPaints
 * from the width of the digit 0 and the XML showDays value. Detaching from the window calls stop,
 * which clears running.
 */
package com.nortevex.customer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.nortevex.customer.R;

import util.ViewUtils;

/**
 * 带块状背景的倒计时
 * 
 */
public class CountingDownText extends View {
	private static final float DIGIT_TEXT_SIZE = 12f;
	private static final float LABEL_TEXT_SIZE = 11f;

	// 兼容天
	private int days = 1;

	// 小时
	private int hours = 1;

	// 分钟
	private int minutes = 1;

	// 秒数
	private int seconds = 1;

	// 总的倒计时秒数
	long remainTime = 60 * 60 * 25 + 60 + 1; // 25h 1m 1s

	// 标准时长为多少秒的倍数，为0时不处理 （for test）
	private int baseOffset = 0;

	/**
	 * Cleared by stop; setRemainTime checks it to decide whether to reset delayPosted.
	 */
	boolean running;
	private boolean showDays;

	boolean showSeconds;

	private Drawable blockDrawable;
	private Paint digitPaint;
	private Paint labelPaint;
	private int digitColor;
	private int labelColor;
	private int blockWidth;
	private int totalWidth;
	private int totalHeight;

	// for ticker
	boolean delayPosted = false;
	CountdownZeroListener zeroCallback;

	int tickCount = 0;

	private static final int SECONDS_PER_DAY = 24 * 60 * 60;
	private static final int SECONDS_PER_HOUR = 60 * 60;
	private static final int SECONDS_PER_MINUTE = 60;
	/**
	 * The handler is given this view; scheduleTick posts messages with what 1 to it.
	 */
	Handler handler = new CountdownHandler(this);

	public CountingDownText(Context context) {
		this(context, null);
	}

	private float digitWidth;

	private float labelWidth;
	/**
	 * The last* fields hold the values most recently drawn by onDraw; they stay -1 until the first
	 * draw.
	 */
	private int lastDays = -1;
	private int lastHours = -1;
	private int lastMinutes = -1;

	private int lastSeconds = -1;

	// 两栏之间的宽度因子，显示时会根据数字宽度调整
	private float columnSpacing = 4.5f;

	// 左缩进的距离因子
	private float leftPadding = 0.5f;

	// 文本距离所在block左边距离的因子
	private float labelOffset = 3f;
	private final Context context;

	public CountingDownText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CountingDownText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		readAttributes(attrs);
		loadResources();
		initPaints();
		computeTimeParts();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountingDownText, 0, 0);

		// The styleable is read by index, 0 for days and 1 for seconds; both default to shown.
		showDays = a.getBoolean(0, true);
		showSeconds = a.getBoolean(1, true);
	}

	public void scheduleTick(int delay) {
		// Only one tick can be pending, so a call while delayPosted is true is ignored.
		if (!delayPosted) {
			handler.sendEmptyMessageDelayed(1, delay);
			delayPosted = true;
		}
	}

	public void stop() {
		this.running = false;

	}

	private void loadResources() {
		labelColor = getContext().getResources().getColor(R.color.countdown_text_label);
		digitColor = getContext().getResources().getColor(R.color.countdown_text_value);

		// 默认假设至少显示时和分，天不一定显示
		blockDrawable = getContext().getResources().getDrawable(R.drawable.countdown_block_build);
	}

	private void initPaints() {
		digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
		digitPaint.setTextSize(ViewUtils.dipToPx(DIGIT_TEXT_SIZE));
		digitPaint.setColor(digitColor);

		labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
		labelPaint.setTextSize(ViewUtils.dipToPx(LABEL_TEXT_SIZE));
		labelPaint.setColor(labelColor);

		// 计算背景宽度

		digitWidth = digitPaint.measureText("0");
		labelWidth = labelPaint.measureText("天");

		// 决定总的画布大小
		totalWidth = (int) (digitWidth * (2 + 4 * columnSpacing));
		// Computed once in the constructor. Example: digitWidth 10, columnSpacing 4.5: with days
		// 10 x (2 + 18) = 200, without days 155. showSeconds does not change the width.
		if (!showDays) {
			totalWidth = (int) (digitWidth * (2 + 3 * columnSpacing));
		}

		// Height and block width are both 2.4 digit widths; the blocks themselves are drawn 2.2
		// tall.
		totalHeight = (int) (2.4 * digitWidth);

		// 每个块状背景的宽度
		blockWidth = (int) (2.4f * digitWidth);
	}

	/**
	 * 得到剩余时间
	 * 
	 * @return 剩余的秒数
	 */
	public long getRemainTime() {
		return remainTime;
	}

	/**
	 * 设置剩余时间，大于0时开始计时
	 * 
	 * @param remainTime
	 *            秒数
	 */
	public void setRemainTime(long remainTime, boolean showDays, boolean showSeconds) {
		this.showDays = showDays;
		this.showSeconds = showSeconds;
		if (running) {
			// 重置Posted状态
			delayPosted = false;
		}
		// Zero or negative input stops the countdown, stores baseOffset (0 by default), and
		// redraws without scheduling a tick; computeTimeParts then sees 0 and calls stop again.
		if (remainTime <= 0) {
			this.stop();
			this.remainTime = baseOffset + 0l;
			computeTimeParts();
			invalidate();
			return;
		}

		// 如果正在倒计时，则停止倒计时
		this.stop();
		// The offset is added to the input, then the first tick is queued one second out.
		this.remainTime = baseOffset + remainTime;
		computeTimeParts();
		invalidate();
		scheduleTick(1000);
	}

	/**
	 * 不显示天，剩余两小时以内时显示秒
	 */
	public void setRemainTimeJudged(long remainTime) {
		showDays = false;
		// Example: 7200 shows seconds with the block drawable for seconds; 7201 hides them and
		// uses the no-seconds drawable. Unlike setRemainTime, delayPosted is not reset here, so
		// the later scheduleTick does nothing while a tick is pending.
		showSeconds = remainTime <= 2 * 60 * 60;
		if (showSeconds) {
			blockDrawable = getContext().getResources().getDrawable(R.drawable.countdown_block_build);
		} else {
			blockDrawable = getContext().getResources().getDrawable(R.drawable.countdown_block_build_noseconds);
		}
		if (remainTime <= 0) {
			this.stop();
			this.remainTime = baseOffset + 0l;
			computeTimeParts();
			invalidate();
			return;
		}

		// 如果正在倒计时，则停止倒计时
		this.stop();
		this.remainTime = baseOffset + remainTime;
		computeTimeParts();
		invalidate();
		scheduleTick(1000);

	}

	/**
	 * 根据remainTime计算各个区域显示的数值
	 */
	final void computeTimeParts() {
		if (this.remainTime == 0) {
			this.stop();
		}
		// A negative value is replaced by 25 h 1 m 1 s, that is 90061 seconds.
		if (this.remainTime < 0) {
			this.remainTime = 25 * 60 * 60 + 60 + 1;
		}

		// 两小时之内必然显示秒数
		if (this.remainTime <= 2 * 60 * 60) {
			// Once forced on, showSeconds stays on until setRemainTime or setRemainTimeJudged sets
			// it again.
			this.showSeconds = true;
		}

		if (showDays) {
			days = (int) (remainTime / SECONDS_PER_DAY);

		}
		if (showDays) {
			// Example with 90061 seconds: showing days gives 1 day 1 h 1 m 1 s; without days,
			// hours becomes 25.
			hours = (int) (remainTime % SECONDS_PER_DAY / SECONDS_PER_HOUR);
		} else {
			// 不显示天时，小时包含天数
			hours = (int) (remainTime / SECONDS_PER_HOUR);
		}
		// Minutes and seconds do not depend on showDays; taking the day remainder first changes
		// nothing, because an hour divides a day evenly.
		minutes = (int) (remainTime % SECONDS_PER_DAY % SECONDS_PER_HOUR / SECONDS_PER_MINUTE);
		seconds = (int) (remainTime % SECONDS_PER_DAY % SECONDS_PER_HOUR % SECONDS_PER_MINUTE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's specs are ignored; the view is always totalWidth x totalHeight.
		int w = View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY);
		int h = View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// i counts the columns already drawn. Blocks and numbers start at leftPadding and labels
		// at labelOffset, so each label sits 2.5 digit widths right of its number. Example:
		// digitWidth 10, second column: number at 50, label at 75.
		int i = 0;

		// 为天画背景
		if (showDays) {
			drawBlock(digitWidth * leftPadding, canvas);
			drawNumber(days, digitWidth * leftPadding, canvas);
			drawLabel("天", digitWidth * (labelOffset + i * columnSpacing), canvas);

			++i;

			lastDays = days;
		}

		drawBlock(digitWidth * (leftPadding + i * columnSpacing), canvas);

		drawNumber(hours, digitWidth * (leftPadding + i * columnSpacing), canvas);
		drawLabel("时", digitWidth * (labelOffset + i * columnSpacing), canvas);
		++i;
		lastHours = hours;

		drawBlock(digitWidth * (leftPadding + i * columnSpacing), canvas);

		drawNumber(minutes, digitWidth * (leftPadding + i * columnSpacing), canvas);
		drawLabel("分", digitWidth * (labelOffset + i * columnSpacing), canvas);
		++i;
		lastMinutes = minutes;

		if (showSeconds) {
			drawBlock(digitWidth * (leftPadding + i * columnSpacing), canvas);

			drawNumber(seconds, digitWidth * (leftPadding + i * columnSpacing), canvas);

			drawLabel("秒", digitWidth * (labelOffset + i * columnSpacing), canvas);
			lastSeconds = seconds;
		}

	}

	/**
	 * 画出所有块状背景
	 * 
	 * @param canvas
	 *            画图操作的画布
	 */
	private void drawBlocks(Canvas canvas) {
		int blockStart = 0;
		for (int i = 0; i < 8; i += 2) {
			if (!showDays && i == 0) {
				continue;
			}
			if (!showSeconds && i == 6) {
				continue;
			}
			blockStart = blockWidth * i;// blockStart为每个块的左起点
			blockDrawable.setBounds((int) (blockStart + digitWidth * 0.6), 0,
					(int) (blockStart + blockWidth + digitWidth * 0.6), (int) (digitWidth * 2.2));
			blockDrawable.draw(canvas);
		}

	}

	private void drawBlock(float x, Canvas canvas) {
		// The block starts a sixth of a digit width left of the number. Example: digitWidth 10, x
		// = 5: 5 - 1.67 truncates to 3, so the block spans 3 to 27.
		int blockStart = (int) (x - digitWidth * (leftPadding / 3f));

		blockDrawable.setBounds(blockStart, 0, blockStart + blockWidth, (int) (digitWidth * 2.2));
		blockDrawable.draw(canvas);
	}

	/**
	 * @param num
	 *            要显示的数字
	 * @param x
	 *            文档原点坐标
	 */
	private void drawNumber(int num, float x, Canvas canvas) {
		String numStr;
		// Single digits get a leading zero; larger values are drawn as they are.
		if (num >= 10) {
			numStr = String.valueOf(num);
		} else {
			numStr = "0" + String.valueOf(num);
		}
		// Numbers and labels share a baseline at 1.8 digit widths, inside the 2.2-tall block.
		canvas.drawText(numStr, x, digitWidth * 1.8f, digitPaint);
	}

	/**
	 * @param label
	 *            要显示的label
	 * @param x
	 *            文档原点坐标
	 */
	private void drawLabel(String label, float x, Canvas canvas) {
		canvas.drawText(label, x, digitWidth * 1.8f, labelPaint);
	}

	public void setZeroCallback(CountdownZeroListener listener) {
		zeroCallback = listener;
	}
}
