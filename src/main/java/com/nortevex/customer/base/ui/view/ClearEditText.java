/*
 * An EditText that shows a clear icon in its right-hand drawable slot only while it has focus and
 * holds text; tapping the icon empties the field. init picks the icon and sizes it, hides it, and
 * then registers the view as its own focus and text listener. onFocusChange and onTextChanged both
 * go through setClearIconVisible, so the two ways of changing state keep the icon in step. shake
 * attaches a short horizontal wobble animation.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.nortevex.customer.R;

/**
 * 带“删除”按钮的EditText
 * 
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
	private Drawable clearIcon;
	private boolean focused;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Index 2 is the right slot, so a right drawable set in the layout XML is reused as the
		// clear icon; the default icon is loaded only when that slot is empty.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.clear_icon);
		}
		// setCompoundDrawables draws a drawable with the bounds it already has, so the bounds must
		// be set here or the icon would draw at zero size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The right slot is only filled while the icon is visible, so taps count only while
			// the field is focused and not empty.
			if (getCompoundDrawables()[2] != null) {
				// Only x is tested, so any height in the right padding band counts. Example: width
				// 300, total right padding 60 (icon plus drawable padding), plain right padding
				// 10: x must fall between 240 and 290.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (touchable) {
					this.setText("");
				}
			}
		}
		// The event is still passed on, so cursor placement and focus handling work normally after
		// a clear.
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Stored because onTextChanged has no focus argument; it uses this flag so that text set
		// while unfocused does not show the icon.
		this.focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// All four slots are read again so that the left, top and bottom drawables stay in place
		// and only the right one changes.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public void shake() {
		// The animation is attached to the view rather than started with startAnimation.
		setAnimation(createShakeAnimation(5));
	}

	public static Animation createShakeAnimation(int count) {
		// The view moves up to 10 px along x. CycleInterpolator turns the progress into a sine
		// wave that repeats count times, so the offset swings between -10 and 10; shake() gives
		// five swings in one second.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(count));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

}
