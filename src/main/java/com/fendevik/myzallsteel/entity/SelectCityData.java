/*
 * Holds a province and city pair that is fixed at construction, since there are no setters, so a
 * receiver of the event reads the pair exactly as it was posted.
 */
package com.fendevik.myzallsteel.entity;

/** Province and city chosen in SelectBuyCityActivity, posted on EventBus. */
public class SelectCityData {
    private String provinceName;
    private String cityName;

    public SelectCityData(String provinceName, String cityName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }
}
