/*
 * Carries a goods filter as plain strings: steel code and name, breed codes and name, spec,
 * material and keyword. Every field has a setter, so screens build the filter step by step and
 * pass the same object on. Unset fields stay null, and readers have to allow for that.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;

/** The goods filter chosen on the filter screens; travels in a Bundle and over EventBus. */
public class FilterCategoryData implements Serializable {

    private String steelCode;
    /**
     * Code and name are set separately, and nothing here keeps a name matching its code, so change
     * both together.
     */
    private String steelName;
    /** Codes, several joined with ",". */
    private String breedCode;
    private String breedName;
    private String spec;
    private String material;
    private String keyword;

    public String getSteelCode() {
        return steelCode;
    }

    public void setSteelCode(String steelCode) {
        this.steelCode = steelCode;
    }

    public String getSteelName() {
        return steelName;
    }

    public void setSteelName(String steelName) {
        this.steelName = steelName;
    }

    public String getBreedCode() {
        return breedCode;
    }

    public void setBreedCode(String breedCode) {
        this.breedCode = breedCode;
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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
