/*
 * Holds the signed-in user's account as the server returns it: identity, profile, balance and
 * score, several permission markers, and buyer and seller order counts. Everything is read through
 * getters and nothing is set locally. The boxed Long fields can be null, while the primitive
 * fields fall back to 0 or false when the reply omits them. So a missing key and a real zero or
 * false look the same for every field except memberId and lockingOrderTime.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply giving the signed-in user's account. */
public class UserInfoData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Primitive, so an absent value reads as 0, unlike the boxed memberId below.
         */
        private long userId;
        /** Null when the user belongs to no member company. */
        private Long memberId;
        /**
         * Raw int code, passed through as given.
         */
        private int role;
        private String name;
        private String mobile;
        private String runMobile;
        private String portraitUrl;
        /** 1 male. */
        private int userSex;
        /** Milliseconds since the epoch, as text; may be empty. */
        private String birthday;
        private String companyName;
        private String authorMobile;
        /** Balance, as text. */
        private String accountAmt;
        /**
         * useableScore and isChange are plain ints that default to 0.
         */
        private int useableScore;
        private int isChange;
        /** When orders were locked, milliseconds since the epoch; null when not locked. */
        private Long lockingOrderTime;
        /**
         * These three permission markers are ints, not booleans. isDeepPremisssion keeps that
         * spelling in both its field and its getter.
         */
        private int isDataPermission;
        private int isDeepPremisssion;
        private int isDemandPermission;
        /** Whether the user may publish fast news. */
        private boolean permissions;
        /**
         * noLogin, noMember and noMerchant default to false when the reply omits them.
         */
        private boolean noLogin;
        private boolean noMember;
        private boolean noMerchant;
        /** Whether there is topic news the user has not seen. */
        private boolean dyMsg;
        /** Buyer order counts by status. */
        private List<OrderStatusInfoBean> orderStatusInfo;
        /** Seller order counts by status. */
        private List<OrderStatusInfoBean> sellerOrderStatusInfo;

        public long getUserId() {
            return userId;
        }

        /**
         * Returns the boxed value. Assigning it to a long while it is null throws
         * NullPointerException.
         */
        public Long getMemberId() {
            return memberId;
        }

        public int getRole() {
            return role;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRunMobile() {
            return runMobile;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getUserSex() {
            return userSex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAuthorMobile() {
            return authorMobile;
        }

        public String getAccountAmt() {
            return accountAmt;
        }

        public int getUseableScore() {
            return useableScore;
        }

        public int getIsChange() {
            return isChange;
        }

        /**
         * Boxed as well. Unboxing while the orders are not locked throws NullPointerException, so
         * check for null first.
         */
        public Long getLockingOrderTime() {
            return lockingOrderTime;
        }

        public int getIsDataPermission() {
            return isDataPermission;
        }

        public int getIsDeepPremisssion() {
            return isDeepPremisssion;
        }

        public int getIsDemandPermission() {
            return isDemandPermission;
        }

        public boolean isPermissions() {
            return permissions;
        }

        public boolean isNoLogin() {
            return noLogin;
        }

        public boolean isNoMember() {
            return noMember;
        }

        public boolean isNoMerchant() {
            return noMerchant;
        }

        public boolean isDyMsg() {
            return dyMsg;
        }

        public List<OrderStatusInfoBean> getOrderStatusInfo() {
            return orderStatusInfo;
        }

        public List<OrderStatusInfoBean> getSellerOrderStatusInfo() {
            return sellerOrderStatusInfo;
        }

        /**
         * One status code paired with a count; both the buyer and seller lists use this type. For
         * example, status 1 with total 3 counts three orders under code 1.
         */
        public static class OrderStatusInfoBean {
            private int status;
            private int total;

            public int getStatus() {
                return status;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
