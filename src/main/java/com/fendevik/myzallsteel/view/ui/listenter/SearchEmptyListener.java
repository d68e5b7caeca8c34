/*
 * Callback interface that declares one method with no arguments, onSearchEmpty, for implementers
 * to supply.
 */
package com.fendevik.myzallsteel.view.ui.listenter;

public interface SearchEmptyListener {
    void onSearchEmpty();
}
