// Stand-in for MPAndroidChart, which no registry serves here: only the classes and members the
// finance chart calls, written from those calls.
package com.github.mikephil.charting.data;

/** One slice's value and label. */
public class PieEntry {
    private final float y;
    private final String label;

    public PieEntry(float value, String label) {
        this.y = value;
        this.label = label;
    }

    public float getY() {
        return y;
    }

    public String getLabel() {
        return label;
    }
}
