/*
 * One goods line shared by the take-goods, stop-delivery and invoice forms. A caller first fills
 * the fixed part (ids, codes, goods description, price, weight, tons a piece and the piece limit),
 * and then updates the chosen pieces, tons and price as the user edits. All fields are plain
 * setters with no checks or arithmetic, so the caller keeps the totals consistent with each other.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

/**
 * One goods line in the take-goods, stop-delivery and invoice forms: what it is, how much may be
 * chosen and how much was chosen. Serializable because it travels inside ApplyTakeGoodsStep2Data.
 */
public class TakeGoodsViewData implements Serializable {
    /** 1 stop-delivery or invoice line, 2 take-goods line. */
    private int type;
    /** Id of the order item. */
    private Long itemId;
    private long orderId;
    private String orderCode;
    /**
     * Has a setter but no getter, so the value travels through serialization yet cannot be read
     * back through this class.
     */
    private String thirdOrderPackId;
    private String breedName;
    private String spec;
    private String material;
    /** Label shown before the count field. */
    private String numBeforelable;
    /**
     * price and weight are floats, so values with more digits than float holds are rounded when
     * stored.
     */
    private float price;
    private float weight;
    /** Tons a piece. */
    private double averageQty;
    /** Most pieces that may be chosen. */
    private int maxCount;
    /** Pieces chosen. */
    private int totalCount;
    /** Tons chosen. */
    private float totalWeight;
    /**
     * Like totalWeight, set by the caller and not derived here.
     */
    private float totalPrice;
    /**
     * A numeric flag carried with the line; nothing here reads or checks its value.
     */
    private int isAllowRightTransshipment;
    /** 0 when the customer may not edit a transfer of ownership. */
    private int transferRightsCustomerCanEdit;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setThirdOrderPackId(String thirdOrderPackId) {
        this.thirdOrderPackId = thirdOrderPackId;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getNumBeforelable() {
        return numBeforelable;
    }

    public void setNumBeforelable(String numBeforelable) {
        this.numBeforelable = numBeforelable;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public double getAverageQty() {
        return averageQty;
    }

    /**
     * Multiplying a count by this double gives a double, which needs a cast to float for
     * setTotalWeight and loses any digits beyond float precision.
     */
    public void setAverageQty(double averageQty) {
        this.averageQty = averageQty;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Not checked against maxCount or against negatives, so any value is stored as given; after a
     * change the caller must also reset totalWeight and totalPrice, e.g. 3 pieces at averageQty
     * 2.5 give 7.5 tons.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public float getTotalWeight() {
        return totalWeight;
    }

    /**
     * Nothing ties this to totalCount, so the two stay in step only if the caller sets both.
     */
    public void setTotalWeight(float totalWeight) {
        this.totalWeight = totalWeight;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getIsAllowRightTransshipment() {
        return isAllowRightTransshipment;
    }

    public void setIsAllowRightTransshipment(int isAllowRightTransshipment) {
        this.isAllowRightTransshipment = isAllowRightTransshipment;
    }

    public int getTransferRightsCustomerCanEdit() {
        return transferRightsCustomerCanEdit;
    }

    public void setTransferRightsCustomerCanEdit(int transferRightsCustomerCanEdit) {
        this.transferRightsCustomerCanEdit = transferRightsCustomerCanEdit;
    }
}
