/*
 * Groups exactly three PriceChangeData entries in fixed slots data1 to data3. Each slot is null
 * until its setter is called, and nothing checks that all three are filled.
 */
package com.fendevik.myzallsteel.entity;

public class PriceChangeBannerData {

    private PriceChangeData data1;
    private PriceChangeData data2;
    private PriceChangeData data3;

    public PriceChangeData getData1() {
        return data1;
    }

    public void setData1(PriceChangeData data1) {
        this.data1 = data1;
    }

    public PriceChangeData getData2() {
        return data2;
    }

    public void setData2(PriceChangeData data2) {
        this.data2 = data2;
    }

    public PriceChangeData getData3() {
        return data3;
    }

    public void setData3(PriceChangeData data3) {
        this.data3 = data3;
    }
}
