/*
 * Stores one named price with its change amount and percentage. All three numbers are kept as
 * float, with no calculation between them.
 */
package com.fendevik.myzallsteel.entity;

public class PriceChangeData {

    private String name;
    /**
     * A float keeps about seven significant digits, so a value such as 12345.678 is stored only
     * approximately.
     */
    private float price;
    private float upDownRange;
    private float percent;

    /**
     * Leaves name null and the three numbers at 0.0f, to be filled through the setters afterwards.
     */
    public PriceChangeData()
    {

    }

    /**
     * Nothing checks that upDownRange and percent agree with price; each is stored as given.
     */
    public PriceChangeData(String name, float price, float upDownRange, float percent) {

        this.name = name;
        this.price = price;
        this.upDownRange = upDownRange;
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getUpDownRange() {
        return upDownRange;
    }

    public void setUpDownRange(float upDownRange) {
        this.upDownRange = upDownRange;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
