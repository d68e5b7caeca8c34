/*
 * Extends BaseData with a list of BaseCheckData, which is stored and returned by reference.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class SteelData extends BaseData {
    private List<BaseCheckData> data;

    public List<BaseCheckData> getData() {
        return data;
    }

    public void setData(List<BaseCheckData> data) {
        this.data = data;
    }
}
