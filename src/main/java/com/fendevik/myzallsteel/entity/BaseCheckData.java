/*
 * Code/name pair with a mutable check flag; the two-argument constructor leaves check false, and
 * the no-argument constructor leaves the fields null and check false.
 */
package com.fendevik.myzallsteel.entity;

/** A code and a name that a list can show as checked (breeds, sort options, cities, ...). */
public class BaseCheckData {

    private String code;
    private String name;
    /**
     * The selection state lives on the item itself, so a list that reuses these objects keeps what
     * was checked.
     */
    private boolean check;

    public BaseCheckData() {
    }

    public BaseCheckData(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public BaseCheckData(String code, String name, boolean check) {
        this.code = code;
        this.name = name;
        this.check = check;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
