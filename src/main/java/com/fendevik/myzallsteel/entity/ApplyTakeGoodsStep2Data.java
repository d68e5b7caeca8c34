/*
 * Serializable holder for the goods chosen in step 1, grouped by warehouse; unlike the reply
 * entities it has setters and no BaseData envelope.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.List;

/** Step 1 of a take-goods application hands this to step 2: the chosen goods per warehouse. */
public class ApplyTakeGoodsStep2Data implements Serializable {

    /**
     * Serialization works only if every element, TakeGoodsViewData included, is serializable too;
     * otherwise writing this object fails at run time.
     */
    private List<DataEntity> takeGoodsList;

    public List<DataEntity> getTakeGoodsList() {
        return takeGoodsList;
    }

    public void setTakeGoodsList(List<DataEntity> takeGoodsList) {
        this.takeGoodsList = takeGoodsList;
    }

    /**
     * Static and Serializable, so each warehouse group is written out without an outer instance.
     */
    public static class DataEntity implements Serializable {

        private String warehouseCode;
        private String warehouseName;
        private List<TakeGoodsViewData> goodslist;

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

        public List<TakeGoodsViewData> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<TakeGoodsViewData> goodslist) {
            this.goodslist = goodslist;
        }
    }
}
