/*
 * Reply entity whose data list reuses BaseCheckData, so each breed's check flag stays false unless
 * the reply sets it and can be ticked directly.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the breed queries: the breeds as code/name pairs. */
public class BreedData extends BaseData {

    private List<BaseCheckData> data;

    public List<BaseCheckData> getData() {
        return data;
    }
}
