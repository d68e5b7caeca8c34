/*
 * Item decoration that leaves a gap of dividerSize pixels after each child and paints that gap
 * with the optional drawable, the optional paint, or both. There is no constructor, so callers set
 * the public fields directly. getItemOffsets makes room on the right for horizontal lists and at
 * the bottom otherwise, and onDraw fills exactly that gap under each visible child. Both methods
 * therefore depend on the same orientation and dividerSize values.
 */
package com.fendevik.myzallsteel.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration{
    // 颜色分割线画笔
    public Paint paint;
    // 默认分隔线
    public Drawable divider;
    // 分隔线尺寸
    public int dividerSize;
    // 方向
    public int orientation;
    /**
     * Attribute array holding only the platform listDivider attribute.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // orientation defaults to 0, which equals LinearLayoutManager.HORIZONTAL, so an instance
        // whose orientation was never set reserves space on the right edge.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Horizontal lists get vertical bars beside each item and other orientations get
        // horizontal bars below it; the method names describe the bar's shape, not the list
        // direction.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin and spans the padded width. For
            // example, bottom 200, bottomMargin 8 and dividerSize 2 give a rectangle from 208 to
            // 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // When both the drawable and the paint are set, the paint rectangle is drawn over the
            // drawable.
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirror of drawHorizontal: right 300, rightMargin 4 and dividerSize 2 give a bar from
            // x 304 to 306 spanning the padded height.
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // 颜色分割线
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

}
