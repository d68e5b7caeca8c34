/*
 * Holds the interest as a bare String under data, so callers parse it before any arithmetic.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to the interest query of a refund: the interest as text. */
public class LendGetInterestData extends BaseData {

    private String data;

    public String getData() {
        return data;
    }
}
