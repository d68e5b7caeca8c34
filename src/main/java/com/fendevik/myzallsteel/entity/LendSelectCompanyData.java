/*
 * Holds a list of companies, each an id and name plus a selected flag, the only field in these
 * files with a setter.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the company list of the lending screen. */
public class LendSelectCompanyData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private Long companyId;
        private String companyName;
        /** Local selection state. */
        private boolean selected;

        public Long getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * selected starts false and changes only here, so a choice lasts as long as this object
         * does.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
