/*
 * Replaces the covered text with a badge. getSize reserves the text width plus PADDING on each
 * side. draw fills a rounded rectangle of that same width across the line's full top-to-bottom
 * height, then draws the text in white inside it.
 */
package com.eldenex.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text (a count) on a rounded badge in the theme's accent colour.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private static final int CORNER_RADIUS = 12;
    private static final int PADDING = 8;
    private int backgroundColor;
    private int textColor = Color.WHITE;

    public RoundedBackgroundSpan(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // Falls back to red when the theme defines no accent colour.
        backgroundColor = typedArray.getColor(0, Color.RED);
        typedArray.recycle();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end) + 2 * PADDING);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + 2 * PADDING, bottom);
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        // The paint is shared with the surrounding text, so its colour is restored after drawing.
        paint.setColor(color);
    }
}
