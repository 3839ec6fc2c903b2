// Stand-in for the MPAndroidChart members the app calls on both axes (textColor, textSize; also
// the parameter type of ValueFormatter.getAxisLabel), written for a small library that draws a
// plain radar chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase {

    private int textColor = Color.BLACK;
    private float textSizeDp = 10f;

    protected AxisBase() {
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Label text size in dp. */
    public float getTextSize() {
        return textSizeDp;
    }

    /** Sets the label text size in dp. */
    public void setTextSize(float sizeDp) {
        textSizeDp = sizeDp;
    }
}
