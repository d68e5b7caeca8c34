// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: settings shared by the x and
// y axes, and the label values they show for a range.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /**
     * Always at most two decimals with digit grouping here; the library's default formatter picks
     * its decimals from the label step.
     */
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("#,##0.##");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    private ValueFormatter valueFormatter;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels = false;
    private float[] gridDash;
    private int labelCount = 6;
    private boolean forceLabels = false;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;

    /** A formatter, or null for plain numbers. */
    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter the labels are drawn with: the one set, or a plain-number one. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter == null ? DEFAULT_FORMATTER : valueFormatter;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    /** In dp, kept between 0.2 and 10. */
    public void setGridLineWidth(float width) {
        this.gridLineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Draws each label halfway between its value and the next, instead of at its value. */
    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    /** Dashed grid lines: dash and gap lengths in dp (the phase is not used here). */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDash = new float[]{lineLength, spaceLength};
    }

    /** Dash and gap lengths in dp, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash;
    }

    /**
     * count is kept between 2 and 25. force true puts exactly count labels from the axis minimum to
     * its maximum; false takes count as a wish and picks round steps.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** Smallest step between two labels (when labels are not forced). */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setAxisMinimum(float min) {
        this.customAxisMin = true;
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.customAxisMax = true;
        this.axisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    /** The minimum set, or the last one calculate found. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** The maximum set, or the last one calculate found. */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Room added below and above the range, in percent of it, at an end that was not set. */
    protected float spaceBottomPercent() {
        return 0f;
    }

    protected float spaceTopPercent() {
        return 0f;
    }

    /**
     * Sets the range from the data's range, keeping a minimum or maximum that was set. An empty range
     * is widened by one on each side.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        // The range here spans a set minimum or maximum, while the library's YAxis takes the
        // percent spaces from the data's own range. For example, with a set minimum of 0, data
        // from 20 to 50 and spaceTop 10, the maximum is 55 here and 53 in the library.
        float range = Math.abs(max - min);
        this.axisMinimum = customAxisMin ? axisMinimum : min - range / 100f * spaceBottomPercent();
        this.axisMaximum = customAxisMax ? axisMaximum : max + range / 100f * spaceTopPercent();
    }

    /** The values that get a label in the current range, from the label count and granularity. */
    public List<Float> computeLabelValues() {
        List<Float> values = new ArrayList<>();
        float min = axisMinimum;
        float max = axisMaximum;
        double range = Math.abs(max - min);
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) return values;
        if (forceLabels) {
            double step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) values.add((float) (min + i * step));
            return values;
        }
        double step = roundToSignificant(range / labelCount);
        if (granularityEnabled && step < granularity) step = granularity;
        double magnitude = roundToSignificant(Math.pow(10, (int) Math.log10(step)));
        if ((int) (step / magnitude) > 5) step = Math.floor(10 * magnitude);
        if (step <= 0) return values;
        double first = Math.ceil(min / step) * step;
        if (centerAxisLabels) first -= step;
        // Stops at 100 labels and allows a tiny tolerance above max; the library has no such cap.
        for (double v = first; v <= max + step * 1e-6 && values.size() < 100; v += step) {
            values.add((float) v);
        }
        return values;
    }

    /** Step between two label values, used to centre labels. */
    public float labelStep(List<Float> values) {
        if (values.size() >= 2) return values.get(1) - values.get(0);
        return Math.abs(axisMaximum - axisMinimum);
    }

    private static double roundToSignificant(double number) {
        if (number == 0 || Double.isInfinite(number) || Double.isNaN(number)) return 0;
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
