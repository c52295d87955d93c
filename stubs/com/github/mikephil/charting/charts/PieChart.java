// Stand-in for MPAndroidChart, which no registry serves here: only the classes and members the
// finance chart calls, written from those calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

/**
 * A pie chart: it keeps what it is given and draws one slice per entry, in proportion, with each
 * slice's label and formatted value, the center text in the hole, or the no-data text.
 */
public class PieChart extends View {

    /**
     * The description and legend are only kept, never drawn, in this stub. MPAndroidChart draws
     * both.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private Typeface entryLabelTypeface;
    private float rotationAngle;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /**
     * The no-data text defaults to empty here, whereas MPAndroidChart shows "No chart data
     * available." until another text is set.
     */
    private String noDataText = "";
    private Typeface noDataTextTypeface;
    private int noDataTextColor = Color.BLACK;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data; the chart then shows its no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean drawHoleEnabled) {
        this.drawHoleEnabled = drawHoleEnabled;
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    public void setDrawCenterText(boolean drawCenterText) {
        this.drawCenterText = drawCenterText;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText == null ? "" : centerText;
        invalidate();
    }

    public int getCenterTextColor() {
        return centerTextColor;
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /**
     * Rotation and tap highlighting are only stored: this stub handles no touch, unlike
     * MPAndroidChart, where the chart can be rotated and slices highlighted by touch.
     */
    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean highlightPerTapEnabled) {
        this.highlightPerTapEnabled = highlightPerTapEnabled;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        noDataTextTypeface = typeface;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** What a slice shows: its label and its value as the data's formatter writes it. */
    public String getSliceText(PieEntry entry) {
        return entry.getLabel() + " " + data.getValueFormatter().getPieLabel(sliceValue(entry), entry);
    }

    private float sliceValue(PieEntry entry) {
        if (!usePercentValues) {
            return entry.getY();
        }
        float sum = 0;
        for (PieEntry e : data.getDataSet().getValues()) {
            sum += e.getY();
        }
        return sum == 0 ? 0 : entry.getY() / sum * 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            paint.setColor(noDataTextColor);
            paint.setTypeface(noDataTextTypeface);
            paint.setTextSize(getHeight() / 12f);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }
        float radius = Math.min(cx, cy) * 0.9f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = 0;
        for (PieEntry e : data.getDataSet().getValues()) {
            sum += e.getY();
        }
        float start = rotationAngle;
        for (PieEntry e : data.getDataSet().getValues()) {
            float sweep = sum == 0 ? 0 : e.getY() / sum * 360f;
            // Every slice takes the data set's one color. MPAndroidChart gives each slice the data
            // set's color for that slice's index.
            paint.setColor(data.getDataSet().getColor());
            canvas.drawArc(oval, start, Math.max(0, sweep - data.getDataSet().getSliceSpace()), true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            paint.setColor(data.getDataSet().getValueTextColor());
            paint.setTypeface(entryLabelTypeface);
            paint.setTextSize(Math.max(data.getDataSet().getValueTextSize(), radius / 10f));
            canvas.drawText(getSliceText(e), cx + (float) Math.cos(middle) * radius * 0.7f,
                    cy + (float) Math.sin(middle) * radius * 0.7f, paint);
            start += sweep;
        }
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        if (drawCenterText) {
            paint.setColor(centerTextColor);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(radius / 8f);
            canvas.drawText(centerText.toString(), cx, cy, paint);
        }
    }
}
