/*
 * Wraps a boxed Long memberId in data; it stays null when setMemberId is never called.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCreditLimitData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Long memberId;

        public void setMemberId(Long memberId) {
            this.memberId = memberId;
        }
    }
}
