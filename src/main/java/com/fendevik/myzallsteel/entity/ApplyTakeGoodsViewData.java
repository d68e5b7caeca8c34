/*
 * Mutable holder with the same code, name and goods-row shape as
 * ApplyTakeGoodsStep2Data.DataEntity, but it is not Serializable, so it cannot go into an Intent
 * extra as it is.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** One warehouse group of step 1: its goods rows. */
public class ApplyTakeGoodsViewData {

    private String warehouseCode;
    private String warehouseName;
    private List<TakeGoodsViewData> viewDataList;

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public List<TakeGoodsViewData> getViewDataList() {
        return viewDataList;
    }

    public void setViewDataList(List<TakeGoodsViewData> viewDataList) {
        this.viewDataList = viewDataList;
    }
}
