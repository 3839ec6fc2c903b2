// Stand-in for the MPAndroidChart member the app uses (IRadarDataSet, the element type of the
// list given to RadarData), written for a small library that draws a plain radar chart. It holds
// only what the chart reads to draw one data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet {

    int getEntryCount();

    RadarEntry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getFillColor();

    int getFillAlpha();

    /** Outline width in dp. */
    float getLineWidth();

    boolean isDrawFilledEnabled();
}
