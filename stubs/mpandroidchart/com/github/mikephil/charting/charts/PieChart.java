// Stand-in for MPAndroidChart's PieChart: a plain pie (or doughnut) view. Slices start at the
// top and run clockwise; a tap on a slice highlights it (drawn pulled out).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private static final float START_ANGLE = 270f;

    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int transparentCircleAlpha = 100;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;
    private float minAngleForSlices;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Turning the pie by dragging (this view does not turn). */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setDrawSliceText(boolean enabled) {
        setDrawEntryLabels(enabled);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Small slices are drawn at least this wide (taken from the larger ones). */
    public void setMinAngleForSlices(float degrees) {
        minAngleForSlices = degrees;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - dp(extraLeft + extraRight);
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - dp(extraTop + extraBottom);
        return Math.max(0, Math.min(w, h) / 2f - dp(8));
    }

    private float centerX() {
        return getPaddingLeft() + dp(extraLeft) + (getWidth() - getPaddingLeft() - getPaddingRight() - dp(extraLeft + extraRight)) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + dp(extraTop) + (getHeight() - getPaddingTop() - getPaddingBottom() - dp(extraTop + extraBottom)) / 2f;
    }

    /** Each slice's angle in degrees, before the animation. */
    private float[] angles() {
        PieDataSet set = mData.getDataSetByIndex(0);
        int n = set.getEntryCount();
        float[] angles = new float[n];
        float total = 0;
        for (int i = 0; i < n; i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        float lacking = 0, spare = 0;
        for (int i = 0; i < n; i++) {
            angles[i] = total == 0 ? 360f / n : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (angles[i] < minAngleForSlices) {
                lacking += minAngleForSlices - angles[i];
            } else {
                spare += angles[i] - minAngleForSlices;
            }
        }
        if (lacking > 0 && spare >= lacking) {
            for (int i = 0; i < n; i++) {
                angles[i] = angles[i] < minAngleForSlices
                        ? minAngleForSlices : angles[i] - (angles[i] - minAngleForSlices) / spare * lacking;
            }
        }
        return angles;
    }

    /** A pie highlight's x is the slice's index. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0) {
            return null;
        }
        float dx = x - centerX(), dy = y - centerY();
        if (Math.sqrt(dx * dx + dy * dy) > radius()) {
            return null;
        }
        float angle = ((float) Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720f) % 360f;
        if (phaseY > 0) {
            angle /= phaseY;
        }
        float[] angles = angles();
        float end = 0;
        for (int i = 0; i < angles.length; i++) {
            end += angles[i];
            if (angle < end) {
                return new Highlight(i, mData.getDataSetByIndex(0).getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        float[] angles = angles();
        float start = START_ANGLE;
        int index = (int) h.getX();
        for (int i = 0; i < index; i++) {
            start += angles[i] * phaseY;
        }
        double mid = Math.toRadians(start + angles[index] * phaseY / 2f);
        float r = radius() * 0.75f;
        return new float[]{centerX() + (float) Math.cos(mid) * r, centerY() + (float) Math.sin(mid) * r};
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        if (getLegend().getCustom() != null) {
            return getLegend().getCustom();
        }
        PieDataSet set = mData.getDataSetByIndex(0);
        List<LegendEntry> entries = new ArrayList<LegendEntry>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            LegendEntry entry = new LegendEntry();
            entry.label = set.getEntryForIndex(i).getLabel();
            entry.formColor = set.getColor(i);
            entries.add(entry);
        }
        return entries;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float cx = centerX(), cy = centerY(), r = radius();
        float[] angles = angles();
        Highlight highlighted = getHighlighted();
        float gap = set.getSliceSpace() > 0 && r > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / r) : 0f;

        paint.setStyle(Paint.Style.FILL);
        float start = START_ANGLE;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phaseY;
            // A highlighted slice grows by a fixed 8 dp here, whereas the library uses the data
            // set's selection shift, which is 18 dp by default.
            float out = highlighted != null && (int) highlighted.getX() == i ? dp(8) : 0f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - r - out, cy - r - out, cx + r + out, cy + r + out),
                    start + gap / 2f, Math.max(0, sweep - gap), true, paint);
            start += sweep;
        }
        if (holeRadius > 0) {
            paint.setColor(holeColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        start = START_ANGLE;
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phaseY;
            double mid = Math.toRadians(start + sweep / 2f);
            start += sweep;
            PieEntry e = set.getEntryForIndex(i);
            // Outside values are placed beyond the rim without the connecting value lines that the
            // library draws.
            float at = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                    ? r * (1f + set.getValueLineLength() / 4f) : r * (0.5f + holeRadius / 200f);
            float x = cx + (float) Math.cos(mid) * at, y = cy + (float) Math.sin(mid) * at;
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTypeface(set.getValueTypeface());
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y, paint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                paint.setTypeface(null);
                canvas.drawText(e.getLabel(), x, y + paint.getTextSize(), paint);
            }
        }
        if (centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            paint.setTypeface(null);
            // The text is drawn as one line without its spans, whereas the library lays it out
            // over several lines and keeps styled spans.
            canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3f, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(null);
    }
}
