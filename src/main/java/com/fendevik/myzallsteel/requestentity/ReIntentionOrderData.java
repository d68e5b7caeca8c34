/*
 * Assembles an intention order from buyer and administrator details, a code, a pick-up address and
 * a token, plus a list of item id and quantity pairs. The caller fills a DataEntity through its
 * setters and builds each ItemListEntity with its constructor. It then attaches the entity with
 * setData.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReIntentionOrderData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Boxed, so an unset administrator id stays null rather than becoming 0.
         */
        private Long adminId;
        private String adminName;
        private String code;
        private List<ItemListEntity> itemList;
        private String memberName;
        private String mobile;
        private String name;
        private String pickUpAddress;
        private String token;

        public void setAdminId(Long adminId) {
            this.adminId = adminId;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Stores the caller's list reference, so items added to that list afterwards still end up
         * in the request.
         */
        public void setItemList(List<ItemListEntity> itemList) {
            this.itemList = itemList;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPickUpAddress(String pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public static class ItemListEntity {

            private Long id;
            private int num;

            /**
             * Each item is fixed at construction; num is a primitive and cannot be null, while id
             * may be.
             */
            public ItemListEntity(Long id, int num) {
                this.id = id;
                this.num = num;
            }
        }
    }
}
