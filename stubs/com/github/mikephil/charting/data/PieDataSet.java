// Stand-in for MPAndroidChart, which no registry serves here: only the classes and members the
// finance chart calls, written from those calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.List;

/** The slices of a pie and how their values are drawn. */
public class PieDataSet {
    private final List<PieEntry> values;
    private final String label;
    private int color;
    private Typeface valueTypeface;
    private float valueTextSize;
    private int valueTextColor;
    private float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<PieEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface valueTypeface) {
        this.valueTypeface = valueTypeface;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /**
     * Kept as given; MPAndroidChart converts it from dp to pixels.
     */
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * Kept as given; MPAndroidChart clamps it to 0–20 dp and converts it to pixels.
     */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }
}
