/*
 * Serializable holder for a list of IdCodeEntity items, each carrying an order id with an optional
 * code, weight and type. It does not extend BaseData.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and any field
 * change alters it for both this class and IdCodeEntity.
 */
public class OrderIdCodeData implements Serializable{
    /**
     * Typed as ArrayList rather than List, so setIdcodeList accepts only that implementation. It
     * is null until set and stored by reference.
     */
    private ArrayList<IdCodeEntity> idcodeList;

    public ArrayList<IdCodeEntity> getIdcodeList() {
        return idcodeList;
    }

    public void setIdcodeList(ArrayList<IdCodeEntity> idcodeList) {
        this.idcodeList = idcodeList;
    }

    /**
     * There is no no-argument constructor, so every instance starts with an orderId. No
     * constructor sets type, so it stays null until setType is called.
     */
    public static class IdCodeEntity implements Serializable{
        private Integer type;
        private long orderId;
        private String orderCode;
        private String applyWeight;

        public IdCodeEntity(long orderId) {
            this.orderId = orderId;
        }

        /**
         * Fields not passed to a constructor stay null; for example, new IdCodeEntity(7, "A1")
         * leaves applyWeight and type null.
         */
        public IdCodeEntity(long orderId, String orderCode, String applyWeight) {
            this.orderId = orderId;
            this.orderCode = orderCode;
            this.applyWeight = applyWeight;
        }

        public IdCodeEntity(long orderId, String orderCode) {
            this.orderId = orderId;
            this.orderCode = orderCode;
        }

        public String getApplyWeight() {
            return applyWeight;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public long getOrderId() {
            return orderId;
        }

        public Integer getType() {
            return type;
        }

        public void setApplyWeight(String applyWeight) {
            this.applyWeight = applyWeight;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
