/*
 * Maps the reply for one take-goods order and everything its detail screen shows. The header gives
 * ids, status codes, times, buyer, warehouse, order code, contact mobile, ship type and remark.
 * Three lists hang below it: the goods lines with applied and taken amounts, attached files stored
 * by relative path, and the transport rows for the chosen way of shipping. All values are
 * read-only and come from deserialization.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply giving one take-goods (delivery) order. */
public class TakeGoodsDetailData extends BaseData {
    /**
     * Null when the reply has no data member.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive long, so an absent id reads 0.
         */
        private long id;
        /** 1 waiting to open, 2 opened, 8 out of the warehouse, 9 void. */
        private int status;
        /** Boxed: absent reads null. 4 together with status 1 shows the action bar. */
        private Integer auditStatus;
        /**
         * Both times are primitive longs, so a missing value reads 0.
         */
        private long createTime;
        private long lastAccess;
        private String memberName;
        private String warehouseName;
        private String orderCode;
        /**
         * May be null when the reply does not carry it.
         */
        private String authorMobile;
        /** 1 by vehicle number, 2 transfer of ownership, 3 by identity card. */
        private int shipType;
        private String remark;
        /**
         * Any of the three lists may be null or empty, so check each one before iterating.
         */
        private List<DeliveryItemsBean> deliveryItems;
        private List<FileListEntity> fileList;
        /**
         * One row type covers vehicle, identity-card and company entries, so the fields that do
         * not apply to a row stay null.
         */
        private List<TransportinfoList> transportinfoList;

        public long getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the boxed value: comparing it with == against an int unboxes it and throws when
         * it is null. Use equals or check for null first; for example, null with status 1 does not
         * match 4, so the action bar stays hidden.
         */
        public Integer getAuditStatus() {
            return auditStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getLastAccess() {
            return lastAccess;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getAuthorMobile() {
            return authorMobile;
        }

        public int getShipType() {
            return shipType;
        }

        public String getRemark() {
            return remark;
        }

        public List<DeliveryItemsBean> getDeliveryItems() {
            return deliveryItems;
        }

        public List<FileListEntity> getFileList() {
            return fileList;
        }

        public List<TransportinfoList> getTransportinfoList() {
            return transportinfoList;
        }

        public static class DeliveryItemsBean {
            private String breedName;
            private String specName;
            private String materialName;
            /**
             * applyNumber and applyQty are what was applied for, and number and qty what was taken
             * so far, so a line can show taken against applied, e.g. qty "12.5" of applyQty "20".
             */
            private int applyNumber;
            /** Tons applied for, as text. */
            private String applyQty;
            private int number;
            /** Tons taken so far, as text. */
            private String qty;

            public String getBreedName() {
                return breedName;
            }

            public String getSpecName() {
                return specName;
            }

            public String getMaterialName() {
                return materialName;
            }

            public int getApplyNumber() {
                return applyNumber;
            }

            public String getApplyQty() {
                return applyQty;
            }

            public int getNumber() {
                return number;
            }

            public String getQty() {
                return qty;
            }
        }

        public static class FileListEntity {
            /**
             * Primitive long, so an absent id reads 0.
             */
            private long id;
            private String fileName;
            /** Path relative to the file host. */
            private String fileUrl;

            public long getId() {
                return id;
            }

            public String getFileName() {
                return fileName;
            }

            /**
             * Not a full URL: callers join it to the file host before loading it.
             */
            public String getFileUrl() {
                return fileUrl;
            }
        }

        /** A vehicle and driver, a person with an identity card, or the company given the goods. */
        public static class TransportinfoList {
            private String vehicle;
            private String name;
            private String mobile;
            private String identity;
            private String goodsCompany;

            public String getVehicle() {
                return vehicle;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getIdentity() {
                return identity;
            }

            public String getGoodsCompany() {
                return goodsCompany;
            }
        }
    }
}
