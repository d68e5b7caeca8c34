/*
 * Reply entity whose useful result sits two levels down in data.detail, with a status and message
 * of its own next to those of the envelope.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to findMemberService on the buyer's company check. */
public class BuyerCheckCompanyData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {

            /** "0": no company bound yet; "100053": the company exists; others carry msg. */
            private String status;
            private String msg;

            public String getStatus() {
                return status;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
