/*
 * Turns an EditText into a four-box PIN field. init() limits input to four masked digits and hides
 * the stock cursor and background. onDraw() never calls super, so the typed text itself is not
 * drawn; instead it draws one stroked square per position and a filled dot in each square already
 * typed.
 */
package com.eldenex.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The 4-digit PIN field of the M-PIN and OTP screens: a numeric, masked text field drawn
 * as four boxes with a dot for each digit entered.
 */
public class PinEntryView extends EditText {

    private static final int PIN_LENGTH = 4;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinEntryView(Context context) {
        super(context);
        init();
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(3);
        // The colours are read once, at construction, so a later setTextColor does not recolour
        // the boxes or dots.
        boxPaint.setColor(getCurrentTextColor());
        dotPaint.setColor(getCurrentTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = width / (PIN_LENGTH * 4);
        // Worked example: a view 400 px wide and 100 px high with no padding gives gap 400/16 = 25
        // and box min((400 - 75) / 4, 100) = 81.25. The four boxes and three gaps then span
        // exactly 400 px. In a short view the height caps the box instead, and left centres the
        // narrower row.
        float box = Math.min((width - gap * (PIN_LENGTH - 1)) / PIN_LENGTH, height);
        float left = getPaddingLeft() + (width - (box * PIN_LENGTH + gap * (PIN_LENGTH - 1))) / 2;
        float top = getPaddingTop() + (height - box) / 2;
        // The LengthFilter keeps this at 4 or less, so at most four dots are drawn.
        int entered = getText().length();
        for (int i = 0; i < PIN_LENGTH; i++) {
            float x = left + i * (box + gap);
            canvas.drawRect(x, top, x + box, top + box, boxPaint);
            if (i < entered) {
                canvas.drawCircle(x + box / 2, top + box / 2, box / 6, dotPaint);
            }
        }
    }
}
