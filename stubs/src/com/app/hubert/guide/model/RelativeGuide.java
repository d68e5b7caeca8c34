// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: a layout drawn beside a highlighted view.
package com.app.hubert.guide.model;

import androidx.annotation.LayoutRes;

public class RelativeGuide {

    public final int layout;
    /** Gravity.TOP, BOTTOM, LEFT or RIGHT of the highlight. */
    public final int gravity;
    /** Gap from the highlight, px. */
    public final int padding;

    public RelativeGuide(@LayoutRes int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
