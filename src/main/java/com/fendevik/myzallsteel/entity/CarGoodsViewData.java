/*
 * Holds one cart line ready for display: the goods' names, per-piece price and weight, the chosen
 * count with its cap, the totals and a check flag. Every field has a getter and a setter, so
 * screens fill the row and then update it in place. No setter recomputes anything, so code that
 * changes totalCount, price or weight must set totalWeight and totalPrice itself. Because the
 * class is Serializable, every field must stay serializable for the Bundle hand-off.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

/** One cart row as the cart and order-confirm screens show it; passed between them in a Bundle. */
public class CarGoodsViewData implements Serializable {

    /**
     * This is a boxed Long, so it is null until set. Compare ids with equals rather than ==,
     * because two equal Longs outside the small cached range are distinct objects.
     */
    private Long id;
    /** 1: the goods can be bought (and checked); other values: unavailable. */
    private int type;
    private String breedName;
    private String spec;
    private String material;
    private String brand;
    private String city;
    private String factory;
    /**
     * A float keeps only about seven significant digits, so the prices and totals held here are
     * close approximations of the decimal values shown.
     */
    private float price;
    /** Weight of one piece in tons. */
    private float weight;
    private float averageQty;
    private String weightWay;
    /**
     * Nothing here keeps totalCount between zero and maxCount; any bound is for the caller to
     * enforce.
     */
    private int totalCount;
    private int maxCount;
    private float totalWeight;
    private float totalPrice;
    /**
     * This defaults to false, so a freshly built row starts unchecked until setCheckTemp(true) is
     * called.
     */
    private boolean checkTemp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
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

    public float getAverageQty() {
        return averageQty;
    }

    public void setAverageQty(float averageQty) {
        this.averageQty = averageQty;
    }

    public String getWeightWay() {
        return weightWay;
    }

    public void setWeightWay(String weightWay) {
        this.weightWay = weightWay;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public float getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(float totalWeight) {
        this.totalWeight = totalWeight;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isCheckTemp() {
        return checkTemp;
    }

    public void setCheckTemp(boolean checkTemp) {
        this.checkTemp = checkTemp;
    }
}
