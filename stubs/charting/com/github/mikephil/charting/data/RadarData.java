// Stand-in for the MPAndroidChart members the app calls on radar data (RadarData(List) and
// setValueTextSize), written for a small library that draws a plain radar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RadarData {

    private final List<IRadarDataSet> dataSets;
    // Entry values are not drawn on the chart, so this size is only recorded.
    private float valueTextSizeDp = 9f;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    /** The data sets in drawing order: later sets are drawn over earlier ones. */
    public List<IRadarDataSet> getDataSets() {
        return Collections.unmodifiableList(dataSets);
    }

    /** Sets the value text size in dp. */
    public void setValueTextSize(float sizeDp) {
        valueTextSizeDp = sizeDp;
    }
}
