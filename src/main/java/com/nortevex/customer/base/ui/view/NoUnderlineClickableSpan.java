/*
 * An abstract clickable span drawn in the common blue color with no underline. Subclasses supply
 * only onClick.
 */
package com.nortevex.customer.base.ui.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(UIUtil.getColor(R.color.common_blue));
        ds.setUnderlineText(false);
    }
}
