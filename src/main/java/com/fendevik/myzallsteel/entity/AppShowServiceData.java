/*
 * Reply entity with one flag, homeShow, which is false when the reply leaves it out.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to queryAppShowService. */
public class AppShowServiceData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private boolean homeShow;

        public boolean isHomeShow() {
            return homeShow;
        }
    }
}
