/*
 * Line background span that fills a rectangle behind each line in a fixed color and then restores
 * the paint's original color.
 */
package com.caldario.xixinbase.modules.friendcircle.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class LineHighlightSpan implements LineBackgroundSpan {
    private int highlightColor = Color.GRAY;

    public LineHighlightSpan(int color) {
        highlightColor = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        int old = paint.getColor();
        paint.setColor(highlightColor);
        paint.setAntiAlias(true);

        Paint.FontMetrics f = paint.getFontMetrics();
        // Worked example: with top=0, ascent=-30 and fm.top=-35, topF is 30 and topi is -5, so the
        // fill starts 5 pixels above the line's top.
        float topF = top - f.ascent;
        int topi = (int) (topF + f.top);
        int bottomi = bottom;

        canvas.drawRect((float) left, (float) topi, (float) right, (float) bottomi, paint);
        // Restoring the color keeps the highlight color out of the text drawn afterwards with this
        // paint.
        paint.setColor(old);
    }
}
