/*
 * Holds the business types as picker entries, each an int id with a display name.
 */
package com.fendevik.myzallsteel.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** Reply listing the business types that balance records can be filtered by. */
public class QueryBuzTypeData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /** One business type: the picker shows its name, the chosen id goes into the filter. */
    public static class DataEntity implements IPickerViewData {
        private int buzTypeId;
        /** Display name of the type. */
        private String buzType;

        /**
         * Reads 0 when the reply omits the id.
         */
        public int getBuzTypeId() {
            return buzTypeId;
        }

        /**
         * The name has no plain getter; it is read only through this method.
         */
        @Override
        public String getPickerViewText() {
            return buzType;
        }
    }
}
