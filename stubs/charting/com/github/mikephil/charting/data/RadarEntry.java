// Stand-in for the MPAndroidChart member the app calls (RadarEntry(float)), written for a small
// library that draws a plain radar chart: one value, plotted on the spoke of its list position.
package com.github.mikephil.charting.data;

public class RadarEntry {

    private final float value;

    public RadarEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
