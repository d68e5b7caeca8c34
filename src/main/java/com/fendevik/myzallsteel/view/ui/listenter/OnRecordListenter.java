/*
 * Callback interface with one method, onRecord, which is handed a time value as a String.
 */
package com.fendevik.myzallsteel.view.ui.listenter;

public interface OnRecordListenter {
    void onRecord(String time);
}
