/*
 * An ImageSpan that takes its line height from the surrounding text's font metrics rather than
 * from the image. getSize copies the paint's metrics into fm and reports the drawable's right
 * bound as the width. draw places the drawable's top at the text's ascent line above the baseline.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ImageSpanAlignCenter extends ImageSpan {
    public ImageSpanAlignCenter(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm may be null when only the width is wanted.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fmPaint);
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        // This equals the drawable's width when its left bound is 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        // The canvas is saved and restored so the translation does not shift the text drawn after
        // the span.
        canvas.save();
        Paint.FontMetricsInt fmPaint = new Paint.FontMetricsInt();
        paint.getFontMetricsInt(fmPaint);
        int fontHeight = fmPaint.ascent;
        // ascent is negative. Example: baseline y=50 and ascent=-28 place the image top at 22.
        canvas.translate(x, y + fontHeight);
        d.draw(canvas);
        canvas.restore();
    }
}
