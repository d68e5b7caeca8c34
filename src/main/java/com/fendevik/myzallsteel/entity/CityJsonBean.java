/*
 * Maps one province with its cities, and each city with its area names. getPickerViewText returns
 * the province name, which is the text the picker shows for it. CityBean does not implement the
 * picker interface, so its name is read directly.
 */
package com.fendevik.myzallsteel.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** A province of province.json (assets), as the city pickers read it. */
public class CityJsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        /**
         * Area names as plain strings; the list is null if the JSON entry lacks the key.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
