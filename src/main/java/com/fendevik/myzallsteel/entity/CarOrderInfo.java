/*
 * Maps the settlement reply. The total arrives as text in data.totalPrice, and data stays null if
 * the reply omits it.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to the cart settlement query: the price of the chosen goods. */
public class CarOrderInfo extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String totalPrice;

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
