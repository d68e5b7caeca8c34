/*
 * Gives each RecyclerView grid item offsets so that every gap between columns comes out the same
 * width. The column is found as position % spanCount, which assumes every item spans exactly one
 * column. includeEdge chooses between two layouts: spacing on the outer edges as well, or spacing
 * only between items.
 */
package com.fendevik.myzallsteel.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局RecyclerView的item分隔线
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    // 是否包含边界的意思，比如上下左右
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // item column
        int column = position % spanCount;

        if (includeEdge) {
            // With spanCount 3 and spacing 30, the left/right offsets of columns 0, 1 and 2 are
            // 30/10, 20/20 and 10/30. Every inner gap is 10+20=30, matching the outer edges.
            // Integer division truncates when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {// top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing;// item bottom
        } else {
            // With spanCount 3 and spacing 30, the offsets are 0/20, 10/10 and 20/0, so the outer
            // edges get nothing and each inner gap is 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }// item top
        }
    }
}
