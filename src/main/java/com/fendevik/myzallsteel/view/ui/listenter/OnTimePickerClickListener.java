/*
 * Callback interface that declares one method with no arguments, onTimePickerClick, for
 * implementers to supply.
 */
package com.fendevik.myzallsteel.view.ui.listenter;

public interface OnTimePickerClickListener {
    void onTimePickerClick();
}
