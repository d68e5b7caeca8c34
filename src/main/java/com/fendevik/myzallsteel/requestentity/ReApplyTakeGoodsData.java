/*
 * Builds the body for applying to take goods: each DataBean in data describes one delivery, with
 * its goods rows in deliveryItems and the people and vehicles that collect them in delivererList.
 * A screen fills a DataBean through the setters, passes it between screens, and reads back the few
 * fields that have getters. It then puts the finished beans in the list given to setData. Only
 * attachment, delivererList, note, position and shipType can be read back; every other field is
 * write-only from Java and reaches the server only through serialization.
 */
package com.fendevik.myzallsteel.requestentity;

import java.io.Serializable;
import java.util.List;

/**
 * Request body whose field names are the JSON keys sent. data is a list, one entry per delivery.
 * DataBean and its lists are Serializable because ApplyTakeGoodsStep2Activity hands a DataBean
 * to the car, identity and transfer screens in a Bundle.
 */
public class ReApplyTakeGoodsData extends BaseRequestData {

    /**
     * Null until setData is called. The list reference is stored as given, so entries added to
     * that list later still end up in the body.
     */
    private List<DataBean> data;

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Java serialization needs every object reachable from a DataBean to be Serializable, which is
     * why both nested types implement it. The List implementations put in the two list fields must
     * also be Serializable, or serializing the bean fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String attachment;
        private String authorMobile;
        private List<DeliveryList> delivererList;
        private List<DeliveryItemsEntity> deliveryItems;
        private String note;
        /**
         * orderCodes is a single String, while each goods row carries its own orderCode.
         */
        private String orderCodes;
        private String phone;
        /**
         * position and shipType are primitives, so they read back as 0 when never set; a caller
         * cannot tell an unset value from a real 0.
         */
        private int position;
        private int shipType;
        private String smsCode;
        /**
         * type is a boxed Integer, so unlike shipType it can stay null when setType is never
         * called.
         */
        private Integer type;
        private String warehouseCode;
        private String warehouseName;

        public String getAttachment() {
            return attachment;
        }

        public List<DeliveryList> getDelivererList() {
            return delivererList;
        }

        public String getNote() {
            return note;
        }

        public int getPosition() {
            return position;
        }

        public int getShipType() {
            return shipType;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setAuthorMobile(String authorMobile) {
            this.authorMobile = authorMobile;
        }

        public void setDelivererList(List<DeliveryList> delivererList) {
            this.delivererList = delivererList;
        }

        public void setDeliveryItems(List<DeliveryItemsEntity> deliveryItems) {
            this.deliveryItems = deliveryItems;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrderCodes(String orderCodes) {
            this.orderCodes = orderCodes;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setShipType(int shipType) {
            this.shipType = shipType;
        }

        public void setSmsCode(String smsCode) {
            this.smsCode = smsCode;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * One goods row of a delivery: the order and order item it comes from, an int number and
         * the weight in qty.
         */
        public static class DeliveryItemsEntity implements Serializable {

            private int number;
            private String orderCode;
            /**
             * The ids are boxed Longs and may be null, while number is a primitive int that
             * defaults to 0.
             */
            private Long orderId;
            private Long orderItemId;
            /**
             * The weight as the float the goods row holds, sent as a JSON number.
             */
            private float qty;

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public void setOrderItemId(Long orderItemId) {
                this.orderItemId = orderItemId;
            }

            public void setQty(float qty) {
                this.qty = qty;
            }
        }

        /**
         * One collector of the goods: name, mobile, identity, vehicle, goodsCompany and
         * isOwnCompany. Unlike most fields of the parent, every field here has a getter, so the
         * whole entry can be read back after it is built.
         */
        public static class DeliveryList implements Serializable {

            private String goodsCompany;
            private String identity;
            /**
             * Boxed Integer, so it is null when setIsOwnCompany is never called.
             */
            private Integer isOwnCompany;
            private String mobile;
            private String name;
            private String vehicle;

            public String getGoodsCompany() {
                return goodsCompany;
            }

            public String getIdentity() {
                return identity;
            }

            public Integer getIsOwnCompany() {
                return isOwnCompany;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getVehicle() {
                return vehicle;
            }

            public void setGoodsCompany(String goodsCompany) {
                this.goodsCompany = goodsCompany;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setIsOwnCompany(Integer isOwnCompany) {
                this.isOwnCompany = isOwnCompany;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVehicle(String vehicle) {
                this.vehicle = vehicle;
            }
        }
    }
}
