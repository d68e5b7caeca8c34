// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: a view left clear by a guide page, and the shape of the clearing.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    Shape getShape();

    /** The area to clear, in the coordinates of target. */
    RectF getRectF(View target);

    /** Corner radius (px) of a ROUND_RECTANGLE. */
    int getRound();

    /** The guide drawn beside the highlight, or null. */
    RelativeGuide getRelativeGuide();
}
