/*
 * Holds the processing orders of one sales order as a plain list, with no paging. Each order
 * carries its codes, status, contact, cutting details, count and weight, plus the warehouse items
 * it uses and the files attached to it. Every nested type is Serializable, so a whole order with
 * its items and files can be written into a Bundle in one go.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.List;

/** Reply listing the processing orders of a sales order. */
public class ProcessOrderListData extends BaseData {
    /**
     * Null when the reply has no orders, since no default is assigned.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /** One processing order; Serializable so it can go to the detail screen in a Bundle. */
    public static class DataEntity implements Serializable {
        private long id;
        private String workCode;
        private String orderCode;
        /**
         * A primitive long, so a missing time reads as 0.
         */
        private long createTime;
        /** 0 to confirm, 1 done, 2 to pay, 3 paid, 4 settled, 9 voided. */
        private int status;
        private String userName;
        private String memberPhone;
        /** A cutting type id, see Tools.getCuttingTypes. */
        private int processingMethod;
        private String processSize;
        private String processRequirements;
        private String feeQuestion;
        private String deliveryMethod;
        /**
         * num and weight are primitives: a missing count or weight reads as 0.
         */
        private int num;
        /** Fixed-point weight, shown through CalculateUtil.fixedToString. */
        private long weight;
        /**
         * Both lists must hold Serializable elements, which the two nested types are, and the list
         * objects themselves must be serializable too; a new element type that is not would make
         * writing the order fail with NotSerializableException.
         */
        private List<WorkOrderWarehouseItemsEntity> workOrderWarehouseItems;
        private List<FileDTOsEntity> fileDTOs;

        public long getId() {
            return id;
        }

        public String getWorkCode() {
            return workCode;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * An absent status reads as 0, which falls in the to-confirm case, not in an unknown one.
         */
        public int getStatus() {
            return status;
        }

        public String getUserName() {
            return userName;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public int getProcessingMethod() {
            return processingMethod;
        }

        public String getProcessSize() {
            return processSize;
        }

        public String getProcessRequirements() {
            return processRequirements;
        }

        public String getFeeQuestion() {
            return feeQuestion;
        }

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        public int getNum() {
            return num;
        }

        public long getWeight() {
            return weight;
        }

        public List<WorkOrderWarehouseItemsEntity> getWorkOrderWarehouseItems() {
            return workOrderWarehouseItems;
        }

        public List<FileDTOsEntity> getFileDTOs() {
            return fileDTOs;
        }

        /**
         * One warehouse line used by the order; baleNum is text while num and weight are numbers.
         */
        public static class WorkOrderWarehouseItemsEntity implements Serializable {
            private String breedName;
            private String spec;
            private String material;
            private String factory;
            private String baleNum;
            private int num;
            private long weight;

            public String getBreedName() {
                return breedName;
            }

            public String getSpec() {
                return spec;
            }

            public String getMaterial() {
                return material;
            }

            public String getFactory() {
                return factory;
            }

            public String getBaleNum() {
                return baleNum;
            }

            public int getNum() {
                return num;
            }

            public long getWeight() {
                return weight;
            }
        }

        public static class FileDTOsEntity implements Serializable {
            private String fileName;
            /** Path relative to the file host. */
            private String fileUrl;

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
