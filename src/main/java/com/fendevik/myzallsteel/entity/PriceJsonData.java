/*
 * Wraps a list of PriceThreeJsonData on top of BaseData; data can be read through the accessors or
 * directly as a public field.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class PriceJsonData extends BaseData {

    //SEE PriceThreeJsonData
    public List<PriceThreeJsonData> getData() {
        return data;
    }

    public void setData(List<PriceThreeJsonData> data) {
        this.data = data;
    }

    public List<PriceThreeJsonData> data;

}
