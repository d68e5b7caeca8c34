/*
 * Bundles one help-buy goods row: the chosen breed, the spec, material and factory choices, the
 * count entered and the row's place in the list. Every field has a setter, so a screen can fill a
 * new object or change one it received. Because the class is Serializable, every nested type must
 * also be serializable for the Bundle hand-off.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

/**
 * One goods row of a help-buy request, passed between FindGoodsDetailActivity and FindGoodsSubmitActivity.
 */
public class FindEditGoodsData implements Serializable {

    private SelectBuyBreedData selectBuyBreedData;
    private SelectBuyOtherData specData;
    private SelectBuyOtherData materialData;
    private SelectBuyOtherData factoryData;
    /**
     * The count stays as the text entered, so parse it before any arithmetic; empty or non-numeric
     * text fails to parse.
     */
    private String count;
    /** Index in the submit list when an existing row is edited. */
    private int position;

    public SelectBuyBreedData getSelectBuyBreedData() {
        return selectBuyBreedData;
    }

    public void setSelectBuyBreedData(SelectBuyBreedData selectBuyBreedData) {
        this.selectBuyBreedData = selectBuyBreedData;
    }

    public SelectBuyOtherData getSpecData() {
        return specData;
    }

    public void setSpecData(SelectBuyOtherData specData) {
        this.specData = specData;
    }

    public SelectBuyOtherData getMaterialData() {
        return materialData;
    }

    public void setMaterialData(SelectBuyOtherData materialData) {
        this.materialData = materialData;
    }

    public SelectBuyOtherData getFactoryData() {
        return factoryData;
    }

    public void setFactoryData(SelectBuyOtherData factoryData) {
        this.factoryData = factoryData;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
