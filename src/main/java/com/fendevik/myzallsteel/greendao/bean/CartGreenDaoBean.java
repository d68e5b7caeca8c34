/*
 * Holds one shopping-cart row as public fields that the DAO fills in two ways: through the full
 * constructor when it builds a new entity from a cursor, or through setters and direct field
 * writes when it refreshes an existing one. The class computes nothing itself. totalCount,
 * totalWeight, averageQty and totalPrice are stored exactly as given, and no code here derives
 * them from price, weight or each other.
 */
package com.fendevik.myzallsteel.greendao.bean;

/**
 * 购物车数据库，实体类
 */
public class CartGreenDaoBean {
    //自增长主键
    public Long id;

    //类型
    public int type;
    public String breedName;
    public String spec;
    public String material;
    public String brand;
    public String city;
    public String factory;
    /**
     * Persisted as a REAL column and read back with getFloat, so values keep float precision.
     */
    public float price;
    //理论重量
    public float weight;
    /**
     * Has a getter but no setter, so the DAO's refresh path assigns this field directly.
     */
    public int maxCount;
    //数量
    public int totalCount;
    //总重量
    public float totalWeight;
    //平均规格/重量
    public float averageQty;
    //总价
    public float totalPrice;
    public String weightWay;
    /**
     * Stored as an INTEGER 1 or 0. Its getter is named isCheckTemp() and its setter
     * setCheckTemp(), so the boolean field and the getter share one name.
     */
    public boolean isCheckTemp;

    /**
     * Parameter order must match the column order that readEntity passes them in. Swapping two
     * float or String parameters still compiles but silently stores values in the wrong fields.
     */
    public CartGreenDaoBean(Long id, int type, String breedName, String spec,
            String material, String brand, String city, String factory,
            float price, float weight, int maxCount, int totalCount,
            float totalWeight, float averageQty, float totalPrice,
            String weightWay, boolean isCheckTemp) {
        this.id = id;
        this.type = type;
        this.breedName = breedName;
        this.spec = spec;
        this.material = material;
        this.brand = brand;
        this.city = city;
        this.factory = factory;
        this.price = price;
        this.weight = weight;
        this.maxCount = maxCount;
        this.totalCount = totalCount;
        this.totalWeight = totalWeight;
        this.averageQty = averageQty;
        this.totalPrice = totalPrice;
        this.weightWay = weightWay;
        this.isCheckTemp = isCheckTemp;
    }

    /**
     * Leaves id null, so inserting this entity lets the table's AUTOINCREMENT choose the key.
     * Numeric fields start at 0 and the boolean at false.
     */
    public CartGreenDaoBean() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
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

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * No setter exists for totalWeight, so the DAO writes the field directly when refreshing.
     */
    public float getTotalWeight() {
        return totalWeight;
    }

    public boolean isCheckTemp() {
        return isCheckTemp;
    }

    public void setCheckTemp(boolean checkTemp) {
        isCheckTemp = checkTemp;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public float getAverageQty() {
        return averageQty;
    }

    public void setAverageQty(float averageQty) {
        this.averageQty = averageQty;
    }

    /**
     * Like totalWeight and maxCount, totalPrice has no setter, so callers and the DAO assign the
     * public field.
     */
    public float getTotalPrice() {
        return totalPrice;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWeightWay() {
        return weightWay;
    }

    public void setWeightWay(String weightWay) {
        this.weightWay = weightWay;
    }
}
