/*
 * A TextView that counts up from 0 to a target value. An ObjectAnimator drives the "number"
 * property, so setNumber runs on every frame and formats the value with the prefix. The frame
 * format is an integer or two decimals, chosen by isInteger, unless a TextStylePreprocessor takes
 * over. For double targets the animation runs in float, and an end listener writes the exact
 * double through setFinalNumber.
 */
package com.nortevex.customer.base.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.StringUtil;

public class RollNumberTextView extends TextView {

    private String prefix;
    private boolean isInteger;

    /**
     * Animation length in milliseconds.
     */
    int duration = 1500;
    double number;

    private TextStylePreprocessor processor;

    public RollNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RollNumberTextView);
        // Reads the styleable's first attribute. A missing or empty value becomes "" so the format
        // calls never print "null".
        prefix = ta.getString(0);
        if(StringUtil.isEmpty(prefix)) {
            prefix = "";
        }
        ta.recycle();
    }

    public void showNumberWithAnimation(float number) {
        isInteger = false;
        // Passing null adds no end listener, so the last frame's float stays on screen.
        showNumberWithAnimation(number, null);
    }

    public void showIntNumberWithAnimation(int number) {
        isInteger = true;
        showNumberWithAnimation(number, null);
    }

    public void showNumberWithAnimation(float number, final Double finalNumber) {
        // The property name must match getNumber and setNumber, which the animator finds by
        // reflection. Renaming them stops the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "number", 0, number);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        if(finalNumber != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Replaces the last float frame with the exact double.
                    setFinalNumber(finalNumber);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }
        animator.start();
    }

    public void showNumberWithAnimation(double number) {
        // The double is turned into the nearest float for the animation, and the exact value is
        // kept for the end.
        showNumberWithAnimation((float)Float.parseFloat(String.valueOf(number)), number);
    }

    public float getNumber() {
        return (float) number;
    }

    public void setNumber(float number) {
        this.number = number;
        // Example: with prefix "x", 3.5 shows as "x3.50", or as "x3" in integer mode, because the
        // cast truncates 3.9 to 3. String.format uses the default locale, so the decimal separator
        // may vary.
        setText(processor != null ? processor.processText(getId(), number)
                : isInteger ? String.format("%1$s%2$d", prefix, (int) number)
                : String.format("%1$s%2$.2f", prefix, number));
    }

    public void setFinalNumber(double number) {
        this.number = number;
        // Always shows two decimals, whatever isInteger holds.
        setText(processor != null ? processor.processText(getId(), number)
                : String.format("%1$s%2$.2f", prefix, number));
    }

    public void setProcessor(TextStylePreprocessor processor) {
        this.processor = processor;
    }

    public interface TextStylePreprocessor {
        /**
         * Returns the full text for the view, replacing the prefix formatting.
         */
        CharSequence processText(int viewId, double value);
    }

}
