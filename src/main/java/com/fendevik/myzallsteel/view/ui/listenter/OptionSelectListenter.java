/*
 * Callback interface that declares one method with no arguments, onOptionSelected; no selection
 * data is passed to it.
 */
package com.fendevik.myzallsteel.view.ui.listenter;

public interface OptionSelectListenter {
    void onOptionSelected();

}
