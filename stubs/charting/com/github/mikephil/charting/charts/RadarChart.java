// Stand-in for the MPAndroidChart members the app calls on RadarChart (XML constructors,
// description, web line widths/colours/alpha, isTouchEnabled, animateXY, xAxis, yAxis, legend,
// data), written for a small library that draws a plain radar (spider) chart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

/**
 * Extends View directly, so it draws only the web, the data polygons, the axis labels and a
 * legend. In MPAndroidChart, RadarChart descends from Chart, which is a ViewGroup and also handles
 * rotation, highlighting and value text.
 */
public class RadarChart extends View {

    /**
     * Only the enabled flag is kept, and onDraw never reads it or draws any description.
     * MPAndroidChart draws the description text in a corner of the chart when it is enabled.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private RadarData data;

    private float webLineWidthDp = 2.5f;
    private float webLineWidthInnerDp = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private boolean touchEnabled = true;

    // Animation phases: X opens the data polygons around the centre, Y grows them outwards.
    private float phaseX = 1f;
    private float phaseY = 1f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getYAxis() { return yAxis; }
    public Legend getLegend() { return legend; }
    public RadarData getData() { return data; }

    public void setData(RadarData data) {
        this.data = data;
        invalidate();
    }

    /** Width of the spokes in dp. */
    public float getWebLineWidth() { return webLineWidthDp; }
    public void setWebLineWidth(float widthDp) { webLineWidthDp = widthDp; }
    /** Width of the concentric rings in dp. */
    public float getWebLineWidthInner() { return webLineWidthInnerDp; }
    public void setWebLineWidthInner(float widthDp) { webLineWidthInnerDp = widthDp; }
    public int getWebColor() { return webColor; }
    public void setWebColor(int color) { webColor = color; }
    public int getWebColorInner() { return webColorInner; }
    public void setWebColorInner(int color) { webColorInner = color; }
    /** Alpha (0-255) of the whole web, spokes and rings. */
    public int getWebAlpha() { return webAlpha; }
    public void setWebAlpha(int alpha) { webAlpha = Math.max(0, Math.min(255, alpha)); }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    /** Animates the drawing from nothing to the full chart over the two durations (ms). */
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        cancelAnimations();
        animatorX = startPhase(durationMillisX, easing, true);
        animatorY = startPhase(durationMillisY, easing, false);
    }

    private ValueAnimator startPhase(int duration, Easing.EasingFunction easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, duration));
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(a -> {
            float value = (Float) a.getAnimatedValue();
            if (x) {
                phaseX = value;
            } else {
                phaseY = value;
            }
            invalidate();
        });
        if (x) {
            phaseX = 0f;
        } else {
            phaseY = 0f;
        }
        animator.start();
        return animator;
    }

    private void cancelAnimations() {
        if (animatorX != null) animatorX.cancel();
        if (animatorY != null) animatorY.cancel();
        animatorX = null;
        animatorY = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling leaves the animated value where it was, so jump to the finished chart.
        cancelAnimations();
        phaseX = 1f;
        phaseY = 1f;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No touch gestures are implemented; with touch disabled, events are not consumed.
        if (!touchEnabled) {
            return false;
        }
        // With touch enabled, events fall through to View's default handling, so dragging does not
        // rotate the chart and tapping highlights nothing. MPAndroidChart's radar chart rotates on
        // drag and highlights an entry on tap by default.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        List<IRadarDataSet> sets = data.getDataSets();
        if (sets.isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }

        // Legend first: unless drawn inside, it takes a strip at the top or bottom.
        float legendHeight = drawLegend(canvas, sets, density, left, top, right, bottom);
        if (!legend.isDrawInsideEnabled()) {
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legendHeight;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom -= legendHeight;
            }
        }

        int count = sets.get(0).getEntryCount();
        if (count == 0) {
            return;
        }

        // X labels: measure them all to leave room around the web.
        String[] labels = new String[count];
        ValueFormatter formatter = xAxis.getValueFormatter();
        textPaint.setTextSize(xAxis.getTextSize() * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float maxLabelWidth = 0f;
        for (int i = 0; i < count; i++) {
            String label = formatter != null ? formatter.getAxisLabel(i, xAxis) : String.valueOf(i);
            labels[i] = label == null ? "" : label;
            maxLabelWidth = Math.max(maxLabelWidth, textPaint.measureText(labels[i]));
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;
        float gap = 4f * density;

        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min((right - left) / 2f - maxLabelWidth - gap,
                (bottom - top) / 2f - labelHeight - gap);
        if (radius <= 0f) {
            return;
        }

        float min = yAxis.getAxisMinimum();
        float max = yAxis.getAxisMaximum();
        // An unset minimum becomes 0, and an unset maximum becomes the largest entry value with no
        // headroom above it. MPAndroidChart instead derives both ends from the data's minimum and
        // maximum and adds its top and bottom spacing.
        if (Float.isNaN(min)) min = 0f;
        if (Float.isNaN(max)) max = largestValue(sets, min);
        float range = max - min;
        if (range <= 0f) range = 1f;

        double slice = 2.0 * Math.PI / count;

        // Web: spokes, then the rings (one per y label step).
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(webColor);
        linePaint.setAlpha(webAlpha);
        linePaint.setStrokeWidth(webLineWidthDp * density);
        for (int i = 0; i < count; i++) {
            double angle = -Math.PI / 2.0 + i * slice;
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)),
                    cy + (float) (radius * Math.sin(angle)), linePaint);
        }
        // The rings and y labels split the range into equal steps and ignore the force flag.
        // MPAndroidChart rounds the interval to a readable value unless labels are forced. For
        // example, min 0, max 7 and 6 labels give 5 steps of 1.4 here, labelled 0, 1.4, 2.8, 4.2,
        // 5.6 and 7.
        int steps = yAxis.getLabelCount() - 1;
        linePaint.setColor(webColorInner);
        linePaint.setAlpha(webAlpha);
        linePaint.setStrokeWidth(webLineWidthInnerDp * density);
        for (int s = 1; s <= steps; s++) {
            polygon(cx, cy, radius * s / steps, count, slice);
            canvas.drawPath(path, linePaint);
        }

        // Data sets, in order, each as a (filled) polygon.
        float[] fractions = new float[count];
        // Entry values are never drawn as text next to their points, whatever value text size the
        // data holds. MPAndroidChart draws the values by default.
        for (IRadarDataSet set : sets) {
            int n = Math.min(count, set.getEntryCount());
            path.reset();
            for (int i = 0; i < n; i++) {
                float f = (set.getEntryForIndex(i).getValue() - min) / range;
                if (Float.isNaN(f)) f = 0f;
                f = Math.max(0f, Math.min(1f, f)) * phaseY;
                double angle = -Math.PI / 2.0 + i * slice * phaseX;
                float px = cx + (float) (radius * f * Math.cos(angle));
                float py = cy + (float) (radius * f * Math.sin(angle));
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
                fractions[i] = f;
            }
            if (n == 0) continue;
            path.close();
            if (set.isDrawFilledEnabled()) {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, fillPaint);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }

        // X labels outside the tip of each spoke.
        textPaint.setColor(xAxis.getTextColor());
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < count; i++) {
            double angle = -Math.PI / 2.0 + i * slice;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            float width = textPaint.measureText(labels[i]);
            float lx = cx + (radius + gap) * cos + cos * width / 2f;
            float ly = cy + (radius + gap) * sin + sin * labelHeight / 2f + baselineShift;
            canvas.drawText(labels[i], lx, ly, textPaint);
        }

        // Y labels beside the first (upward) spoke, one per ring.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(yAxis.getTextSize() * density);
        textPaint.setColor(yAxis.getTextColor());
        for (int s = 0; s <= steps; s++) {
            float value = min + range * s / steps;
            String text = value == (int) value ? String.valueOf((int) value)
                    : String.format(java.util.Locale.ROOT, "%.1f", value);
            canvas.drawText(text, cx + gap, cy - radius * s / steps, textPaint);
        }
    }

    private void polygon(float cx, float cy, float r, int count, double slice) {
        path.reset();
        for (int i = 0; i < count; i++) {
            double angle = -Math.PI / 2.0 + i * slice;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
        }
        path.close();
    }

    private static float largestValue(List<IRadarDataSet> sets, float floor) {
        float max = floor;
        for (IRadarDataSet set : sets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float v = set.getEntryForIndex(i).getValue();
                if (!Float.isNaN(v) && v > max) max = v;
            }
        }
        return max;
    }

    /** Draws one colour box and label per data set; returns the height taken, margin included. */
    private float drawLegend(Canvas canvas, List<IRadarDataSet> sets, float density,
                             float left, float top, float right, float bottom) {
        textPaint.setTextSize(legend.getTextSize() * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float box = legend.getTextSize() * density * 0.8f;
        float rowHeight = Math.max(box, fm.descent - fm.ascent);
        float gap = 6f * density;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        float[] itemWidths = new float[sets.size()];
        float width = 0f;
        for (int i = 0; i < sets.size(); i++) {
            itemWidths[i] = box + gap / 2f + textPaint.measureText(sets.get(i).getLabel());
            width = vertical ? Math.max(width, itemWidths[i]) : width + itemWidths[i] + (i > 0 ? gap * 2f : 0f);
        }
        float height = vertical ? sets.size() * rowHeight + (sets.size() - 1) * gap / 2f : rowHeight;

        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
            x = left + gap;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = right - gap - width;
        } else {
            x = (left + right - width) / 2f;
        }
        float y;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            y = bottom - gap - height;
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
            y = (top + bottom - height) / 2f;
        } else {
            y = top + gap;
        }

        fillPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sets.size(); i++) {
            IRadarDataSet set = sets.get(i);
            fillPaint.setColor(set.getColor());
            float boxTop = y + (rowHeight - box) / 2f;
            canvas.drawRect(x, boxTop, x + box, boxTop + box, fillPaint);
            canvas.drawText(set.getLabel(), x + box + gap / 2f,
                    y + rowHeight / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
            if (vertical) {
                y += rowHeight + gap / 2f;
            } else {
                x += itemWidths[i] + gap * 2f;
            }
        }
        return height + gap * 2f;
    }
}
