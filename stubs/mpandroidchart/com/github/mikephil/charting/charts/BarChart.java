// Stand-in for MPAndroidChart's BarChart: a plain bar chart view. It keeps the axes and settings
// the code gives it, draws each entry as a bar (value on top, x labels from the x axis' formatter)
// and highlights the bar nearest to a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is only kept for code to configure. Nothing here draws it or leaves room for
     * it, while MPAndroidChart draws it by default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean fitBars;
    private boolean drawBarShadow;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean highlightFullBar;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoom = true;
    private float visibleXRangeMinimum, visibleXRangeMaximum;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getBarData() {
        return mData;
    }

    /** Makes the x range end half a bar beyond the first and last bar. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /**
     * This and the drag and double-tap settings below are only stored. This stub has no zoom or
     * drag gestures, which MPAndroidChart's BarChart supports.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /**
     * Ignored here; MPAndroidChart fills the area behind the bars when this is set.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /** How many x units the view shows at least and at most (this view always shows them all). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
    }

    /** See BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    /** Bars lie along the y direction of the view instead. */
    protected boolean isHorizontal() {
        return false;
    }

    /**
     * Without fitBars, this stub pads the x range by 0.5 on each side. MPAndroidChart pads nothing
     * then, so its first and last bars lie half outside the chart.
     */
    private float xMin() {
        if (xAxis.isAxisMinCustom()) return xAxis.getAxisMinimum();
        return mData.getXMin() - (fitBars ? mData.getBarWidth() / 2f : 0.5f);
    }

    private float xMax() {
        if (xAxis.isAxisMaxCustom()) return xAxis.getAxisMaximum();
        return mData.getXMax() + (fitBars ? mData.getBarWidth() / 2f : 0.5f) + xAxis.getSpaceMax();
    }

    private float yMin() {
        // The y range here always reaches down to 0 at least. MPAndroidChart instead starts below
        // the smallest value by the axis' bottom space, unless an axis minimum is set.
        return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
    }

    private float yMax() {
        if (axisLeft.isAxisMaxCustom()) return axisLeft.getAxisMaximum();
        float min = yMin();
        float max = Math.max(mData.getYMax(), min + 1f);
        return max + (max - min) * axisLeft.getSpaceTop() / 100f;
    }

    /** Where the bars go: the view less its padding, the extra offsets and the axis labels. */
    private RectF content() {
        RectF c = new RectF(getPaddingLeft() + dp(extraLeft + 5), getPaddingTop() + dp(extraTop + 5),
                getWidth() - getPaddingRight() - dp(extraRight + 5), getHeight() - getPaddingBottom() - dp(extraBottom + 5));
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (isHorizontal()) {
                c.left += widestLabel(xAxis, xMin(), xMax()) + dp(xAxis.getXOffset());
            } else if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                c.top += dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
            } else {
                c.bottom -= dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            if (isHorizontal()) {
                c.top += dp(axisLeft.getTextSize()) + dp(axisLeft.getYOffset());
            } else {
                c.left += widestLabel(axisLeft, yMin(), yMax()) + dp(axisLeft.getXOffset());
            }
        }
        return c;
    }

    private float widestLabel(AxisBase axis, float min, float max) {
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
        float widest = 0;
        for (float value : labelValues(axis, min, max)) {
            widest = Math.max(widest, paint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return widest;
    }

    /** The values an axis is labelled at: steps of the granularity (x) or of a label-count division (y). */
    private float[] labelValues(AxisBase axis, float min, float max) {
        float step;
        if (axis == xAxis) {
            step = xAxis.isGranularityEnabled() ? Math.max(xAxis.getGranularity(), 1e-3f) : 1f;
        } else {
            // Y labels here are even divisions of the range, capped at 100 labels. MPAndroidChart
            // rounds the step to a round number, so its labels can fall elsewhere.
            step = (max - min) / Math.max(1, axis.getLabelCount() - 1);
        }
        if (step <= 0) {
            return new float[0];
        }
        float first = axis == xAxis ? (float) Math.ceil(min / step) * step : min;
        int count = Math.max(0, Math.min(100, (int) Math.floor((max - first) / step + 1e-3) + 1));
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = first + i * step;
        }
        return values;
    }

    /** The view point of an (x, y) value. */
    private float[] toPixel(RectF c, float x, float y) {
        float fx = (x - xMin()) / (xMax() - xMin());
        float fy = (y - yMin()) / (yMax() - yMin());
        return isHorizontal()
                ? new float[]{c.left + fy * c.width(), c.bottom - fx * c.height()}
                : new float[]{c.left + fx * c.width(), c.bottom - fy * c.height()};
    }

    /** The (x, y) value at a view point. */
    private float[] toValue(RectF c, float px, float py) {
        float fx = isHorizontal() ? (c.bottom - py) / c.height() : (px - c.left) / c.width();
        float fy = isHorizontal() ? (px - c.left) / c.width() : (c.bottom - py) / c.height();
        return new float[]{xMin() + fx * (xMax() - xMin()), yMin() + fy * (yMax() - yMin())};
    }

    private RectF bar(RectF c, float x, float fromY, float toY) {
        float half = mData.getBarWidth() / 2f;
        float[] a = toPixel(c, x - half, fromY);
        float[] b = toPixel(c, x + half, toY);
        RectF r = new RectF(a[0], a[1], b[0], b[1]);
        r.sort();
        return r;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float[] value = toValue(content(), x, y);
        Highlight nearest = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float dx = Math.abs(e.getX() - value[0]);
                float dy = Math.abs(e.getY() - value[1]);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    nearest = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return nearest;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return toPixel(content(), e.getX(), e.getY());
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = content();
        float base = Math.max(yMin(), Math.min(0f, yMax()));
        Highlight highlighted = getHighlighted();

        canvas.save();
        canvas.clipRect(c);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getBarShadowColor());
                    canvas.drawRect(bar(c, e.getX(), yMin(), yMax()), paint);
                }
                float top = base + (e.getY() - base) * phaseY;
                RectF r = bar(c, e.getX(), base, top);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(r, paint);
                if (set.getBarBorderWidth() > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(set.getBarBorderWidth()));
                    paint.setColor(set.getBarBorderColor());
                    canvas.drawRect(r, paint);
                }
                if (highlighted != null && highlighted.getDataSetIndex() == s && highlighted.getX() == e.getX()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(Math.min(120, Color.alpha(set.getHighLightColor())));
                    canvas.drawRect(r, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTypeface(set.getValueTypeface());
                    String text = set.getValueFormatter().getFormattedValue(e.getY());
                    float[] end = toPixel(c, e.getX(), top);
                    if (isHorizontal()) {
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(text, end[0] + dp(4), end[1] + paint.getTextSize() / 3f, paint);
                    } else {
                        paint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(text, end[0], end[1] - dp(4), paint);
                    }
                }
            }
        }
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        drawXAxis(canvas, c);
        drawLeftAxis(canvas, c);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(null);
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean top = !isHorizontal() && xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        if (xAxis.isDrawAxisLineEnabled()) {
            // A fixed grey; MPAndroidChart takes this colour from the axis' line colour setting.
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            if (isHorizontal()) {
                canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
            } else {
                canvas.drawLine(c.left, top ? c.top : c.bottom, c.right, top ? c.top : c.bottom, paint);
            }
        }
        if (!xAxis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTypeface(xAxis.getTypeface());
        float shift = xAxis.isCenterAxisLabelsEnabled() ? (xAxis.isGranularityEnabled() ? xAxis.getGranularity() : 1f) / 2f : 0f;
        for (float value : labelValues(xAxis, xMin(), xMax())) {
            String label = xAxis.getValueFormatter().getFormattedValue(value, xAxis);
            float[] p = toPixel(c, value + shift, yMin());
            if (isHorizontal()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, c.left - dp(xAxis.getXOffset()), p[1] + paint.getTextSize() / 3f, paint);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, p[0], top ? c.top - dp(xAxis.getYOffset()) : c.bottom + dp(xAxis.getYOffset()) + paint.getTextSize(), paint);
            }
        }
    }

    /**
     * Only labels are drawn here, with no axis line and no grid lines on either axis.
     * MPAndroidChart draws both by default.
     */
    private void drawLeftAxis(Canvas canvas, RectF c) {
        if (!axisLeft.isEnabled() || !axisLeft.isDrawLabelsEnabled()) {
            return;
        }
        paint.setColor(axisLeft.getTextColor());
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTypeface(axisLeft.getTypeface());
        for (float value : labelValues(axisLeft, yMin(), yMax())) {
            String label = axisLeft.getValueFormatter().getFormattedValue(value, axisLeft);
            float[] p = toPixel(c, xMin(), value);
            if (isHorizontal()) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, p[0], c.top - dp(axisLeft.getYOffset()), paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, c.left - dp(axisLeft.getXOffset()), p[1] + paint.getTextSize() / 3f, paint);
            }
        }
    }
}
