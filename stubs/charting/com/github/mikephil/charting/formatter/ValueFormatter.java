// Stand-in for the MPAndroidChart member the app calls (ValueFormatter.getAxisLabel, overridden
// for the x-axis labels), written for a small library that draws a plain radar chart.
// Kept in Java so Kotlin callers may override getAxisLabel with either AxisBase or AxisBase?.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public ValueFormatter() {
    }

    /** The label to draw for an axis value; for the radar x-axis the value is the spoke index. */
    public String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf((int) value);
    }
}
