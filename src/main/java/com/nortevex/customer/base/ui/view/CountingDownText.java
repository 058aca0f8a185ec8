/*
 * Draws a countdown as digit pairs on background blocks followed by unit labels, and runs the
 * count with Handler messages. startCounting posts message 1 after a delay; that sets start and
 * posts message 0. Each message 0 decrements mRemainTime, splits it into day, hour, minute and
 * second fields, and redraws, every tick when seconds are shown and every 60 ticks otherwise. It
 * reposts itself every 999 ms while start stays true. At zero the callback runs and the chain
 * ends, and both setters clear pending messages before restarting. The view size is fixed from one
 * digit's width and takes no account of the parent.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

/**
 * 倒计时文字计时器
 *
 */
public class CountingDownText extends View {
    private static final int DAY_SEC = 24 * 60 * 60;
    private static final int HOUR_SEC = 60 * 60;
    private static final int MINUTES_SEC = 60;
    private static final float NUM_FONT_SIZE = 12.0f;
    private static final float TEXT_FONT_SIZE = 11.0f;
    private final Context context;
    // 单个数字的宽度，作为布局的基本单位
    private float oneNumberSize;

    private Paint numberPaint; // 负责数字的字体大小和样式
    private int numColor;
    private Paint textPaint; // 负责文字（小时、分钟和秒）的字体大小和样式
    private int textColor;

    private Drawable time_bg;// 背景图片

    private int mBgSize;
    private int mViewWidth;
    private int mViewHeight;

    private boolean mShowDay;
    private boolean mShowSec;

    /**
     * Default of 1 day, 1 hour, 1 minute and 1 second (90061 s), which matches the fields below
     * before recalculateTime runs.
     */
    private long mRemainTime = (1 * 24 * 60 * 60) + (60 * 60) + 60 + 1;

    // 从剩余秒计算出来的时间
    private int mDay = 1;
    private int mHours = 1;
    private int mMinutes = 1;
    private int mSeconds = 1;

    // 设置时间时额外补加的秒数
    private int mDelayAdd = 0;
    /**
     * 是否正在计时
     */
    private boolean isRunning = false;
    // 已经经过的秒数，避免倒数浪费更新资源，如果没显示秒，则暂定60秒后更新一次
    private int countingSeconds = 0;
    // 运行状态标量
    private boolean start;
    private Handler hanlder = new Handler() {
        public void handleMessage(Message msg) {
            // Message 1 starts the loop and message 0 is one tick; cancelPendingTicks removes both
            // codes.
            final int KEY_ZERO = 0;
            final int KEY_START = 1;
            int RUN_TIME = 999;
            switch (msg.what) {
                case KEY_START:
                    start = true;
                    hanlder.sendEmptyMessage(KEY_ZERO);
                    break;
                case KEY_ZERO:
                    // The decrement comes before recalculation, so the first tick after setting
                    // 100 shows 99.
                    mRemainTime--;
                    recalculateTime();
                    if (mShowSec) { // 显示的时候需要每s更新一次
                        invalidate(); // 每隔一秒绘制一次
                    } else {
                        countingSeconds++;
                        if (countingSeconds >= 60) { // 如果没显示秒，则还60秒更新一次
                            countingSeconds = 0;
                            invalidate();
                        }
                    }
                    // Both the zero check in recalculateTime and this one stop the loop, so onZero
                    // runs once and this tick does not repost.
                    if (mRemainTime == 0) {
                        if (mZeroCallback != null) {
                            mZeroCallback.onZero();
                        }
                        stopCounting();
                    }
                    // 不断继续
                    if (start) {
                        hanlder.sendEmptyMessageDelayed(KEY_ZERO, RUN_TIME);
                    } else {
                        // isRunning is cleared only here, when the chain ends, so a later
                        // startCounting can start a new one.
                        isRunning = false;
                    }
                    break;
            }
        }

    };

    /**
     * 设置倒计时完成的回调接口
     * @param mZeroCallback mZeroCallback
     */
    public void setZeroCallback(ZeroCallback mZeroCallback) {
        this.mZeroCallback = mZeroCallback;
    }

    private ZeroCallback mZeroCallback;

    public interface ZeroCallback {
        /**
         * running time is zero.
         */
        void onZero();
    }

    public CountingDownText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttr(attrs);
        initRes();
        initKitAndSize();
        recalculateTime();
    }

    public CountingDownText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountingDownText(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the flag is cleared here, so one tick already queued still runs, decrementing and
        // redrawing once more.
        stopCounting();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountingDownText, 0, 0);
        // Index 0 is show-day and index 1 is show-seconds; both default to true.
        mShowDay = a.getBoolean(0, true);
        mShowSec = a.getBoolean(1, true);
    }

    /**
     * 开始计时
     * @param mStrategy 延迟开始的毫秒数
     */
    public void startCounting(int mStrategy) {
        // A call while the chain is running is ignored, whatever its delay.
        if (!isRunning) {
            hanlder.sendEmptyMessageDelayed(1, mStrategy);
            isRunning = true;
        }
    }

    /**
     * 停止计时
     */
    public void stopCounting() {
        // A tick already queued still runs once before the chain stops.
        start = false;
    }

    private void cancelPendingTicks() {
        hanlder.removeMessages(0);
        hanlder.removeMessages(1);
        isRunning = false;
    }

    private void initRes() { // 得到内容
        textColor = this.getContext().getResources().getColor(R.color.common_light_black);
        numColor = this.getContext().getResources().getColor(R.color.text_white);
        time_bg = this.getContext().getResources().getDrawable(R.drawable.shape_time_down_bg);
    }

    // 确定基本的内容的位置
    private void initKitAndSize() {
        // 数字
        numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        numberPaint.setTextSize(UIUtil.dip2px(NUM_FONT_SIZE));
        numberPaint.setColor(numColor);

        // 单位
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setTextSize(UIUtil.dip2px(TEXT_FONT_SIZE));
        textPaint.setColor(textColor);

        // The width of one digit is the unit for every size and position below.
        oneNumberSize = numberPaint.measureText("0"); // x轴每块距离

        // 4组（值+单位），每组宽 disT 个数字宽度
        mViewWidth = (int) (oneNumberSize * (disT * 4 + 2));
        if (!mShowDay) {
            // 如果不显示天
            mViewWidth = (int) (oneNumberSize * (disT * 3 + 2));
        }

        mViewHeight = (int) (oneNumberSize * 2.4);
        mBgSize = (int) (oneNumberSize * 2.4);

    }

    public long getRemainTime() {
        return mRemainTime;
    }

    /**
     * 设置剩余的时间，time是剩余的秒
     * @param remainTime 秒
     * @param showDay 是否显示天
     * @param showSec 是否显示秒
     */
    public void setRemainTime(long remainTime, boolean showDay, boolean showSec) {
        mShowDay = showDay;
        mShowSec = showSec;
        // Removes the old loop's pending messages, so no stale tick reaches the new value, and
        // clears isRunning so that startCounting below can post again.
        cancelPendingTicks();
        // Zero or negative input shows mDelayAdd and does not restart the loop.
        if (remainTime <= 0) {
            // 时间小于0重置
            stopCounting();
            mRemainTime = 0 + mDelayAdd;
            recalculateTime();
            invalidate();
        } else {
            // 时间不为0，重置并且计算，如果终止了则继续，否则下次计算会自动继续。
            stopCounting();
            // Message 1 is posted 1000 ms later and its first tick follows at once, so the first
            // decrement comes about one second after this call.
            mRemainTime = remainTime + mDelayAdd;
            recalculateTime();
            invalidate();
            // 重新开始
            startCounting(1000);
        }

    }

    /**
     * 设置剩余时间，time是剩余的秒，自动判断背景
     * @param remainTime 秒
     */
    public void setRemainTimeJudged(long remainTime) { // 动态改变位置和显示规则
        mShowDay = false; // 显示规则
        cancelPendingTicks();

        // For example, 7200 shows seconds on the first background, while 7201 hides them, uses the
        // gray background and redraws once a minute. With days hidden, 90061 s reads as 25 hours.
        mShowSec = remainTime <= (2 * HOUR_SEC);
        if (mShowSec) {
            time_bg = this.getContext().getResources().getDrawable(R.drawable.shape_time_down_bg);
        } else {
            time_bg = this.getContext().getResources().getDrawable(R.drawable.shape_time_down_bg_gray);
        }

        if (remainTime <= 0) {
            // 时间小于0重置
            stopCounting();
            mRemainTime = 0 + mDelayAdd;
            recalculateTime();
            invalidate();
        } else {
            // 时间不为0，重置并且计算，如果终止了则继续，否则下次计算会自动继续。
            stopCounting();
            mRemainTime = remainTime + mDelayAdd;
            recalculateTime();
            invalidate();
            // 重新开始
            startCounting(1000);
        }

    }

    /**
     * 重新计算时间
     */
    private void recalculateTime() {
        // Reaching zero stops the loop; a negative value is reset to 90061 seconds.
        if (mRemainTime == 0) {
            stopCounting();
        }
        if (mRemainTime < 0) {
            mRemainTime = ((1 * 24 * 60 * 60) + (60 * 60) + 60) + 1;
        }
        // At two hours or less seconds are always shown, and the flag stays on until a setter
        // changes it.
        if (mRemainTime <= 2 * HOUR_SEC) {
            mShowSec = true;
        }

        if (mShowDay) {
            mDay = (int) (mRemainTime / DAY_SEC);
        }
        if (mShowDay) {
            mHours = (int) ((mRemainTime % DAY_SEC) / HOUR_SEC);
        } else {
            mHours = (int) (mRemainTime / HOUR_SEC);
        }
        // The DAY_SEC step makes no difference here, because a day is a whole number of hours:
        // 90061 gives 1 minute and 1 second.
        mMinutes = (int) (((mRemainTime % DAY_SEC) % HOUR_SEC) / MINUTES_SEC);
        mSeconds = (int) (((mRemainTime % DAY_SEC) % HOUR_SEC) % MINUTES_SEC);
    }

    // 调整布局
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are replaced with EXACTLY, so the size from initKitAndSize wins over any
        // layout parameters.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(mViewWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mViewHeight, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each value-and-unit group takes 4.5 digit widths; numbers start 0.5 digit widths in and
     * labels start 3 digit widths in.
     */
    private float disT = 4.5f; // 基本的距离

    private float startT = 0.5f;
    private float startT2 = 3f;

    @Override
    protected void onDraw(Canvas canvas) {
        // 背景图
        super.onDraw(canvas);
        // 时间单位
        float startX = (oneNumberSize * startT);
        float textStartX = oneNumberSize * startT2;

        // With a 10-pixel digit the day number is drawn at x=5 with its label at 30, and the hours
        // follow at 50 and 75.
        if (mShowDay) {
            drawOneBg(startX, canvas);
            drawNum(mDay, startX, canvas);
            drawText("天", textStartX, canvas);
            startX += disT * oneNumberSize;
            textStartX += disT * oneNumberSize;
        }

        drawOneBg(startX, canvas);
        drawNum(mHours, startX, canvas);
        drawText("时", textStartX, canvas);
        startX += disT * oneNumberSize;
        textStartX += disT * oneNumberSize;

        drawOneBg(startX, canvas);
        drawNum(mMinutes, startX, canvas);
        drawText("分", textStartX, canvas);

        if (mShowSec) {
            startX += disT * oneNumberSize;
            drawOneBg(startX, canvas);
            drawNum(mSeconds, startX, canvas);
            textStartX += disT * oneNumberSize;
            drawText("秒", textStartX, canvas);
        }

    }

    // 一次绘制所有背景
    private void drawBg(Canvas canvas) {
        float startX = mBgSize;

        for (int i = 0; i < 8; i += 2) {

            if (!mShowDay && i == 0) {
                continue;
            }
            if (!mShowSec && i == 6) {
                continue;
            }
            time_bg.setBounds((int) (i * startX + oneNumberSize * 0.6), 0,
                    (int) (i * startX + mBgSize + oneNumberSize * 0.6), (int) (oneNumberSize * 2.2));
            time_bg.draw(canvas);
        }

    }

    // 绘制背景
    private void drawOneBg(float startX, Canvas canvas) { // 需要改变起始点位置
        // The block starts startT/3 of a digit width before the number: with a 10-pixel digit, a
        // number at 5 gets a block from 3 to 27 that is 22 high.
        float x = startX - (startT / 3) * oneNumberSize;
        time_bg.setBounds((int) x, 0, (int) (x + mBgSize), (int) (oneNumberSize * 2.2));
        time_bg.draw(canvas);
    }

    // 绘制时间
    private void drawNum(int suit, float startX, Canvas canvas) {
        StringBuilder num = new StringBuilder();
        // Values under 10 get a leading zero, so 7 shows as 07; values of 100 or more print in
        // full.
        if (suit < 10) {
            num.append('0');
        }
        num.append(suit);
        // The baseline is 1.8 digit widths down.
        canvas.drawText(num.toString(), startX, oneNumberSize * 1.8f, numberPaint);
    }

    private void drawText(String text, float startX, Canvas canvas) {
        canvas.drawText(text, startX, oneNumberSize * 1.8f, textPaint);
    }

}
