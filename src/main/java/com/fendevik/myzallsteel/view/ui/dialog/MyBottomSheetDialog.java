/*
 * Adjusts the material bottom sheet each time it starts. It finds the sheet's container view by
 * its material id, clears that background, and forces the expanded state with collapsing skipped.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Base of the app's bottom sheets (share, call phone, report, more): a material bottom sheet that
 * opens fully expanded and lets the content's own background show (rounded corners) instead of
 * the sheet's white container.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public MyBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // design_bottom_sheet is the view that holds the content. Without the transparent
            // background its white fill would hide the content's rounded corners.
            View sheet = getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackgroundResource(android.R.color.transparent);
            }
        }
        // Opened expanded, and closed in one swipe rather than stopping half way.
        getBehavior().setSkipCollapsed(true);
        // Set in onStart, so every show opens expanded and not only the first one.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
