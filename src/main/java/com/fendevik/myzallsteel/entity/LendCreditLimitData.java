/*
 * Holds one company's credit in DataBean: its id and name, the remaining uses and three amounts as
 * text. The same count and amounts also appear in IndexDynamicData's finance child type, declared
 * there separately.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to the credit limit query on the lending screen. */
public class LendCreditLimitData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Boxed Long, so an unset id reads null.
         */
        private Long companyId;
        private String companyName;
        /** Times the limit may still be used this week. */
        private int count;
        /**
         * Amounts are Strings and are not checked here against each other.
         */
        private String creditAmt;
        private String usableamt;
        private String usedamt;

        public Long getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCount() {
            return count;
        }

        public String getCreditAmt() {
            return creditAmt;
        }

        public String getUsableamt() {
            return usableamt;
        }

        public String getUsedamt() {
            return usedamt;
        }
    }
}
