// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: a highlighted view with its shape, corners, padding and side guide.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

class HighlightView implements HighLight {

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final RelativeGuide relativeGuide;

    HighlightView(View view, Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape == null ? Shape.RECTANGLE : shape;
        this.round = round;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public RectF getRectF(View target) {
        int[] viewLocation = new int[2];
        int[] targetLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        target.getLocationInWindow(targetLocation);
        float left = viewLocation[0] - targetLocation[0];
        float top = viewLocation[1] - targetLocation[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }
}
