/*
 * Builds a settlement request. DataEntity carries an int type and one OrderEntity, which holds
 * admin and member ids and names, the pick-up type and address, and the list of items, each an id
 * with a num. Callers build ItemListEntity objects and gather them into a list. They set that list
 * with the other order fields, then nest the order in DataEntity and pass that to setData.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReCarOrderSettle extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private OrderEntity order;
        /**
         * Primitive, so it is 0 when setType is never called.
         */
        private int type;

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class OrderEntity {

            /**
             * adminId is a boxed Long, but memberId is a String, so the two ids are set from
             * different types.
             */
            private Long adminId;
            private String adminName;
            private List<ItemListEntity> itemList;
            private String memberId;
            private String memberName;
            private String pickUpAddress;
            private int pickUpType;

            public void setAdminId(Long adminId) {
                this.adminId = adminId;
            }

            public void setAdminName(String adminName) {
                this.adminName = adminName;
            }

            public void setItemList(List<ItemListEntity> itemList) {
                this.itemList = itemList;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setPickUpAddress(String pickUpAddress) {
                this.pickUpAddress = pickUpAddress;
            }

            public void setPickUpType(int pickUpType) {
                this.pickUpType = pickUpType;
            }

            public static class ItemListEntity {

                private Long id;
                private int num;

                /**
                 * Same id and num pair as CartsEntity in ReCarInfoData, fixed at construction with
                 * no setters.
                 */
                public ItemListEntity(Long id, int num) {
                    this.id = id;
                    this.num = num;
                }
            }
        }
    }
}
