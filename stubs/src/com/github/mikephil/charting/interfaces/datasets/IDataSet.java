// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    YAxis.AxisDependency getAxisDependency();

    /** The first colour. */
    int getColor();

    /** The colour of entry index, taken round-robin from the colours. */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    /** In dp. */
    float getValueTextSize();

    boolean isHighlightEnabled();

    int getHighLightColor();

    /** In dp; NaN means the legend's own size. */
    float getFormSize();
}
