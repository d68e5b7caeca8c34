/*
 * Holds the parsed reply for one page of stop-delivery applications. BaseData is extended and the
 * page sits in DataEntity, which carries the page number, the page count and the rows. Each row
 * carries its audit status and its goods lines. The classes have only getters, so their fields are
 * set from outside by reflection, as a JSON parser does.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.List;

/** Reply listing stop-delivery applications, one page at a time. */
public class TakeGoodsStopListData extends BaseData {
    /**
     * Stays null when the reply has no data block, so getData() can return null.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Together with pages, this tells whether the page shown is the last one; the test replies
         * use 1 of 1.
         */
        private int pageNum;
        private int pages;
        /**
         * Null when the reply omits the list. An empty array yields an empty list.
         */
        private List<ListEntity> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /** One application; Serializable so it can go to the detail screen in a Bundle. */
        public static class ListEntity implements Serializable {
            private long stopId;
            private long deliveryId;
            private String orderCode;
            /** 0 waiting, 1 rejected, 2 approved. */
            private int auditStatus;
            /** Already formatted for display. */
            private String createTime;
            private String updateTime;
            private String warehouseName;
            /**
             * Can be an empty list, as in the test reply "itemDTOList":[].
             */
            private List<ItemDTOListEntity> itemDTOList;

            public long getStopId() {
                return stopId;
            }

            public long getDeliveryId() {
                return deliveryId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public List<ItemDTOListEntity> getItemDTOList() {
                return itemDTOList;
            }

            /**
             * Must be Serializable as well, because Java serialization of a ListEntity also writes
             * every element of itemDTOList. A non-serializable element would throw
             * NotSerializableException when the row is put in a Bundle.
             */
            public static class ItemDTOListEntity implements Serializable {
                private String breedName;
                private String specName;
                private String materialName;
                /**
                 * Counts are ints, while the tonnages qty and applyQty stay text, for example "5",
                 * and are not parsed here.
                 */
                private int number;
                /** Tons, as text. */
                private String qty;
                private int applyNumber;
                /** Tons, as text. */
                private String applyQty;

                public String getBreedName() {
                    return breedName;
                }

                public String getSpecName() {
                    return specName;
                }

                public String getMaterialName() {
                    return materialName;
                }

                public int getNumber() {
                    return number;
                }

                public String getQty() {
                    return qty;
                }

                public int getApplyNumber() {
                    return applyNumber;
                }

                public String getApplyQty() {
                    return applyQty;
                }
            }
        }
    }
}
