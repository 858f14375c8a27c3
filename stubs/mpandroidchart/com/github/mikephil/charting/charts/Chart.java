// Stand-in for MPAndroidChart's Chart (MPAndroidChart is served by no registry here): the base of
// the chart views. It keeps the data, legend and listeners the code gives it, draws them plainly
// (the subclasses draw the data), animates by growing the values, and highlights the value under a
// tap, calling OnChartValueSelectedListener and the OnChartGestureListener.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    /**
     * The description is kept but never drawn in this stub, whereas the library draws its text in
     * a corner of the chart when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private ChartTouchListener touchListener;
    private boolean highlightPerTap = true;
    private boolean drawMarkers = true;
    private MarkerView marker;
    private Highlight highlighted;
    /** How much of the values the running animation shows (1 = all). */
    protected float phaseX = 1f, phaseY = 1f;
    /** Extra room around the content, in dp. */
    protected float extraLeft, extraTop, extraRight, extraBottom;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        touchListener = new ChartTouchListener(this);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Redraws after the data changed. */
    public void notifyDataSetChanged() {
        // This only redraws, whereas the library's version also recomputes the data ranges, the
        // legend and the offsets.
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    /** The view drawn at a highlighted value. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** The value at a point of the view, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where on the view the highlighted value is drawn. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);

    protected abstract void drawData(Canvas canvas);

    /** Highlights the value at x of the given data set and calls the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()
                ? null : new Highlight(x, dataSetIndex), true);
    }

    /** Highlights a value (null clears the highlight), optionally telling the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        if (e != null && Float.isNaN(h.getY())) {
            h = new Highlight(h.getX(), e.getY(), h.getDataSetIndex());
        }
        highlighted = e == null ? null : h;
        if (highlighted != null && marker != null && drawMarkers) {
            marker.refreshContent(e, highlighted);
        }
        invalidate();
        if (callListener && selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, highlighted);
            }
        }
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(durationMillisX, new LinearInterpolator(), true);
        animate(durationMillisY, new LinearInterpolator(), false);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, TimeInterpolator easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchListener.onTouch(this, event);
    }

    /**
     * This stub does not lay out child views, whereas the library lays each child over the chart's
     * bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        drawData(canvas);
        drawLegend(canvas);
        if (highlighted != null && marker != null && drawMarkers) {
            Entry e = mData.getEntryForHighlight(highlighted);
            if (e != null) {
                float[] position = getMarkerPosition(e, highlighted);
                marker.draw(canvas, position[0], position[1]);
            }
        }
    }

    /** The legend items: the custom ones, else one per data set (per entry for a pie). */
    protected List<LegendEntry> legendEntries() {
        if (legend.getCustom() != null) {
            return legend.getCustom();
        }
        List<LegendEntry> entries = new ArrayList<LegendEntry>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            LegendEntry entry = new LegendEntry();
            entry.label = set.getLabel();
            // A set with several colors gets one item here, in its first color, whereas the
            // library gives one form per color and labels only the last.
            entry.formColor = set.getColor(0);
            entries.add(entry);
        }
        return entries;
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        List<LegendEntry> entries = legendEntries();
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTypeface(legend.getTypeface());
        float form = dp(legend.getFormSize());
        float gap = dp(legend.getFormToTextSpace());
        float lineHeight = Math.max(form, paint.getTextSize()) + dp(legend.getYEntrySpace());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float width = 0;
        for (LegendEntry entry : entries) {
            float itemWidth = form + gap + paint.measureText(entry.label == null ? "" : entry.label);
            width = vertical ? Math.max(width, itemWidth) : width + itemWidth + dp(legend.getXEntrySpace());
        }
        float height = vertical ? lineHeight * entries.size() : lineHeight;
        // Only LEFT is placed at the left and only TOP at the top, so CENTER lands at the right or
        // bottom, whereas the library centers the legend.
        float x0 = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT
                ? dp(legend.getXOffset()) : getWidth() - dp(legend.getXOffset()) - width;
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(legend.getYOffset()) : getHeight() - dp(legend.getYOffset()) - height;
        float x = x0;
        for (LegendEntry entry : entries) {
            paint.setColor(entry.formColor);
            float top = y + (lineHeight - form) / 2f;
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, top + form / 2f, form / 2f, paint);
            } else {
                canvas.drawRect(x, top, x + form, top + form, paint);
            }
            String label = entry.label == null ? "" : entry.label;
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + form + gap, y + (lineHeight + paint.getTextSize()) / 2f - dp(1), paint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += form + gap + paint.measureText(label) + dp(legend.getXEntrySpace());
            }
        }
        paint.setTypeface(null);
    }
}
