// Stand-in for the MPAndroidChart members the app calls on the y-axis (axisMinimum, axisMaximum,
// setLabelCount, plus the text colour and size from AxisBase), written for a small library that
// draws a plain radar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    // NaN means "not set": the chart then takes 0 and the largest entry value.
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private int labelCount = 6;
    private boolean forceLabels = false;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** Number of labels (and web rings, counting the centre) from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }
}
