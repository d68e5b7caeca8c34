/*
 * Assembles a processing work order with an order id and code, a contact phone and user name, a
 * processing method, requirements and size, a delivery method, a fee question, a quantity, a
 * weight, an isAuth flag and two lists. FileEntity entries describe attached files by name, type
 * and url. OrderItems entries describe each warehouse item with its breed, material, spec,
 * factory, warehouse and amounts. The caller fills each nested object through setters, places them
 * in lists on DataEntity, then attaches DataEntity with setData.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReProcessOrderData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String deliveryMethod;
        private String feeQuestion;
        private List<FileEntity> fileDTOs;
        /**
         * isAuth, num, processingMethod, orderId and weight are primitives, so each holds 0 when
         * left unset.
         */
        private int isAuth;
        private String memberPhone;
        private int num;
        private String orderCode;
        private long orderId;
        private int processingMethod;
        private String processRequirements;
        private String processSize;
        private String userName;
        /**
         * weight holds whole numbers only; a fractional value has to be turned into an integer
         * before it can be set.
         */
        private long weight;
        private List<OrderItems> workOrderWarehouseItems;

        public void setDeliveryMethod(String deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
        }

        public void setFeeQuestion(String feeQuestion) {
            this.feeQuestion = feeQuestion;
        }

        /**
         * Both list setters keep the caller's list reference, so adding entries after setting
         * still changes the request.
         */
        public void setFileDTOs(List<FileEntity> fileDTOs) {
            this.fileDTOs = fileDTOs;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setProcessRequirements(String processRequirements) {
            this.processRequirements = processRequirements;
        }

        public void setProcessSize(String processSize) {
            this.processSize = processSize;
        }

        public void setProcessingMethod(int processingMethod) {
            this.processingMethod = processingMethod;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWeight(long weight) {
            this.weight = weight;
        }

        public void setWorkOrderWarehouseItems(List<OrderItems> workOrderWarehouseItems) {
            this.workOrderWarehouseItems = workOrderWarehouseItems;
        }

        /**
         * Describes one attached file; fileType is a primitive and defaults to 0 if not set.
         */
        public static class FileEntity {

            private String fileName;
            private int fileType;
            private String fileUrl;

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }

        /**
         * Describes one warehouse item. num and weight are primitive longs that default to 0,
         * while warehouseId, warehouseType and weightType are boxed and stay null when unset.
         */
        public static class OrderItems {

            /**
             * baleNum is a string rather than a number, so its content is passed on as written.
             */
            private String baleNum;
            private String breedCode;
            private String breedName;
            private String factory;
            private String material;
            private long num;
            private String spec;
            private String warehouse;
            /**
             * warehouse holds a name as text while warehouseId holds the id; the two are set
             * separately, and nothing here keeps them in step.
             */
            private Long warehouseId;
            private Integer warehouseType;
            private long weight;
            private Integer weightType;

            public void setBaleNum(String baleNum) {
                this.baleNum = baleNum;
            }

            public void setBreedCode(String breedCode) {
                this.breedCode = breedCode;
            }

            public void setBreedName(String breedName) {
                this.breedName = breedName;
            }

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public void setNum(long num) {
                this.num = num;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setWarehouse(String warehouse) {
                this.warehouse = warehouse;
            }

            public void setWarehouseId(Long warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setWarehouseType(Integer warehouseType) {
                this.warehouseType = warehouseType;
            }

            public void setWeight(long weight) {
                this.weight = weight;
            }

            public void setWeightType(Integer weightType) {
                this.weightType = weightType;
            }
        }
    }
}
