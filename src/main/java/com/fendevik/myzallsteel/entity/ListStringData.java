/*
 * Holds a plain list of strings under data, returned without copying.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply whose data is a list of strings (specs, materials, ...). */
public class ListStringData extends BaseData {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
