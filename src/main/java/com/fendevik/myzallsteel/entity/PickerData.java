/*
 * Holds an immutable id and name pair for a picker, with the name doubling as the picker text.
 */
package com.fendevik.myzallsteel.entity;

import com.contrarywind.interfaces.IPickerViewData;

/** A fixed picker option: the picker shows name, callers keep id (a number in text form). */
public class PickerData implements IPickerViewData {
    /**
     * Kept as text, so a caller needing a number parses it; "3" gives 3 through Integer.parseInt.
     */
    private String id;
    private String name;

    public PickerData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
