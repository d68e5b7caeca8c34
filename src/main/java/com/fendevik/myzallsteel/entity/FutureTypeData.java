/*
 * Carries a list of HotRollData index rows, so any change to HostListEntity also changes the shape
 * of this reply.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to queryFutureByTypeService: the rows of one futures category. */
public class FutureTypeData extends BaseData {

    private List<HotRollData.DataEntity.HostListEntity> data;

    public List<HotRollData.DataEntity.HostListEntity> getData() {
        return data;
    }
}
