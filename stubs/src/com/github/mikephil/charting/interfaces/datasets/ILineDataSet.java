// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a line of a line chart.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    /** In dp. */
    float getLineWidth();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawCirclesEnabled();

    /** In dp. */
    float getCircleRadius();

    /**
     * No index here; the library's getCircleColor(int index) colours each circle.
     */
    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    /** In dp. */
    float getCircleHoleRadius();

    int getCircleHoleColor();
}
