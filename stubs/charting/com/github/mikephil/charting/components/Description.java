// Stand-in for the MPAndroidChart member the app calls on the chart description (isEnabled),
// written for a small library that draws a plain radar chart. The app sets no description text,
// so this stand-in carries none and only records whether it is enabled.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
