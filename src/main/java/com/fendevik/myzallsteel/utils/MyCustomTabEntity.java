/*
 * Adapts a title and two icon resource ids to the CustomTabEntity interface, whose getters the tab
 * layout reads.
 */
package com.fendevik.myzallsteel.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a Flyco tab layout: a title, and for tabs with icons the selected and unselected icon.
 */
public class MyCustomTabEntity implements CustomTabEntity {

    /**
     * Public and mutable, so the getters return whatever was last assigned.
     */
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    /** A text-only tab (no icons). */
    public MyCustomTabEntity(String title) {
        this.title = title;
    }

    public MyCustomTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
