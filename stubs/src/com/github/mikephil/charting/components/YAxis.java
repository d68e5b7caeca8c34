// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency axisDependency;
    private boolean drawTopYLabelEntry = true;
    private float spaceTop = 10f;
    /**
     * There is no setter here, so this stays 10; the library has setSpaceBottom.
     */
    private float spaceBottom = 10f;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** Whether the highest label is drawn. */
    public void setDrawTopYLabelEntry(boolean enabled) {
        this.drawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    /** Room above the highest value, in percent of the data range, when no maximum is set. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    @Override
    protected float spaceBottomPercent() {
        return spaceBottom;
    }

    @Override
    protected float spaceTopPercent() {
        return spaceTop;
    }
}
