// Stand-in for the MPAndroidChart members the app calls on the x-axis (valueFormatter, plus the
// text colour and size from AxisBase), written for a small library that draws a plain radar chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {

    private ValueFormatter valueFormatter;

    /** The formatter for the spoke labels, or null to label spokes with their index. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
