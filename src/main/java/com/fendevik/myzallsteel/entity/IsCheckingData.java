/*
 * Holds one flag in DataBean, and the same shape answers all three services.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to getMemberApplyService / getMerchantApplyService / switchRoleService. */
public class IsCheckingData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /** Whether an application is being checked. */
        private boolean apply;

        public boolean isApply() {
            return apply;
        }
    }
}
