/*
 * Holds the parsed detail of one change record as plain nested data, with no logic beyond field
 * access. The outer class extends BaseData and carries a single DataBean, which groups one
 * ChangeBean, one DeliveryBean and three lists of FileListEntity, ItemListBean and
 * TransportinfoListBean entries. Every getter returns the stored field directly and every setter
 * overwrites it. Readers must therefore cope with null references and zero primitives for anything
 * never set. No state is shared between instances, and no call order is enforced.
 */
package com.fendevik.myzallsteel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the data payload to whatever BaseData defines. Reading code must go through getData()
 * before reaching any nested bean, and that first step is where a null check belongs, because
 * nothing here creates a DataBean.
 */
public class TakeChangeGoodsDetailData extends BaseData{

    /**
     * Single payload for the response. It stays null until setData is called, since no constructor
     * or initializer assigns it.
     */
    private DataBean data;

    /**
     * Returns the held reference itself, so changes made to the returned bean show through this
     * object too. Chained calls such as getData().getChange() throw NullPointerException when the
     * payload was never set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload wholesale. Passing null clears it, and no validation of the nested
     * contents happens here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no link to an enclosing TakeChangeGoodsDetailData instance
     * and can be created on its own. Every reference field defaults to null, including the lists,
     * so an absent list and an empty list look different to callers.
     */
    public static class DataBean {

        /**
         * Plain string kept as given, with no format check; null until set.
         */
        private String authorMobile;
        /**
         * Change record for this detail; null until setChange is called.
         */
        private ChangeBean change;
        private DeliveryBean delivery;
        /**
         * Attached files. The list reference itself may be null, and entries keep whatever order
         * the setter received them in.
         */
        private List<FileListEntity> fileList;
        /**
         * Goods lines. The getter below hands back this same list, so adding or removing entries
         * through it changes this bean.
         */
        private List<ItemListBean> itemList;
        /**
         * Transport entries, each carrying its own int delivery id; null until set.
         */
        private List<TransportinfoListBean> transportinfoList;

        public String getAuthorMobile() {
            return authorMobile;
        }

        public ChangeBean getChange() {
            return change;
        }

        public DeliveryBean getDelivery() {
            return delivery;
        }

        /**
         * Returns the stored list, not a copy. Check for null before iterating, since a list that
         * was never set yields null rather than an empty list.
         */
        public List<FileListEntity> getFileList() {
            return fileList;
        }

        /**
         * Same reference behaviour as getFileList: callers get the live list or null.
         */
        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public List<TransportinfoListBean> getTransportinfoList() {
            return transportinfoList;
        }

        public void setAuthorMobile(String authorMobile) {
            this.authorMobile = authorMobile;
        }

        public void setChange(ChangeBean change) {
            this.change = change;
        }

        public void setDelivery(DeliveryBean delivery) {
            this.delivery = delivery;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * show up here as well.
         */
        public void setFileList(List<FileListEntity> fileList) {
            this.fileList = fileList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * Replaces the whole list reference. Passing an empty list and passing null leave
         * different states for later readers.
         */
        public void setTransportinfoList(List<TransportinfoListBean> transportinfoList) {
            this.transportinfoList = transportinfoList;
        }

        /**
         * Change record fields. Boxed Long fields can be null when a value is absent, while the
         * int and long fields cannot, so an unset primitive reads as 0 and cannot be told apart
         * from a real zero.
         */
        public static class ChangeBean {

            private String adminDepartCode;
            /**
             * Boxed, so null means unset. Unboxing it into a long, for example in arithmetic,
             * throws NullPointerException when it is null.
             */
            private Long adminDepartId;
            private String adminDepartName;
            private Long adminId;
            private String adminName;
            /**
             * Primitive int; defaults to 0 when never set.
             */
            private int authorFlag;
            private int businessType;
            private int createSource;
            /**
             * Primitive long timestamp value; 0 when unset. This class does not fix the unit, so
             * any conversion must match whatever produced the value.
             */
            private long createTime;
            private String creator;
            private Long creatorId;
            /**
             * Boxed id linking this record to a delivery; null when unset. Compare with equals,
             * not ==, because two Long objects with the same value are only guaranteed to be the
             * same instance within the small cached range of -128 to 127.
             */
            private Long deliveryId;
            private String departCode;
            private Long departId;
            private String departName;
            /**
             * Record id as a boxed Long; null before it is set.
             */
            private Long id;
            private Long memberId;
            private String memberName;
            private String memberPhone;
            /**
             * String code held next to the boxed orderId; nothing here keeps the two in step.
             */
            private String orderCode;
            private Long orderId;
            private String outNoticeCode;
            private String remark;
            private int shipType;
            /**
             * Primitive int whose values are not defined in this class; an unset status reads as
             * 0.
             */
            private int status;
            private long updateTime;
            /**
             * Primitive int held alongside updateTime. This class never changes it on its own, so
             * it only moves when setVersion is called.
             */
            private int version;
            /**
             * Boxed Long, null when unset, in contrast to the primitive int warehouseId in
             * DeliveryBean.
             */
            private Long warehouseId;
            private String warehouseName;
            private int warehouseType;

            public String getAdminDepartCode() {
                return adminDepartCode;
            }

            public Long getAdminDepartId() {
                return adminDepartId;
            }

            public String getAdminDepartName() {
                return adminDepartName;
            }

            public Long getAdminId() {
                return adminId;
            }

            public String getAdminName() {
                return adminName;
            }

            public int getAuthorFlag() {
                return authorFlag;
            }

            public int getBusinessType() {
                return businessType;
            }

            public int getCreateSource() {
                return createSource;
            }

            /**
             * Returns the raw long, so an unset value comes back as 0 rather than null.
             */
            public long getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public Long getCreatorId() {
                return creatorId;
            }

            public Long getDeliveryId() {
                return deliveryId;
            }

            public String getDepartCode() {
                return departCode;
            }

            public Long getDepartId() {
                return departId;
            }

            public String getDepartName() {
                return departName;
            }

            /**
             * Returns the boxed id, possibly null. Assigning it to a primitive long unboxes it and
             * throws on null.
             */
            public Long getId() {
                return id;
            }

            public Long getMemberId() {
                return memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public Long getOrderId() {
                return orderId;
            }

            public String getOutNoticeCode() {
                return outNoticeCode;
            }

            public String getRemark() {
                return remark;
            }

            public int getShipType() {
                return shipType;
            }

            public int getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getVersion() {
                return version;
            }

            public Long getWarehouseId() {
                return warehouseId;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public int getWarehouseType() {
                return warehouseType;
            }

            public void setAdminDepartCode(String adminDepartCode) {
                this.adminDepartCode = adminDepartCode;
            }

            public void setAdminDepartId(Long adminDepartId) {
                this.adminDepartId = adminDepartId;
            }

            public void setAdminDepartName(String adminDepartName) {
                this.adminDepartName = adminDepartName;
            }

            public void setAdminId(Long adminId) {
                this.adminId = adminId;
            }

            public void setAdminName(String adminName) {
                this.adminName = adminName;
            }

            public void setAuthorFlag(int authorFlag) {
                this.authorFlag = authorFlag;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setCreateSource(int createSource) {
                this.createSource = createSource;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setCreatorId(Long creatorId) {
                this.creatorId = creatorId;
            }

            public void setDeliveryId(Long deliveryId) {
                this.deliveryId = deliveryId;
            }

            public void setDepartCode(String departCode) {
                this.departCode = departCode;
            }

            public void setDepartId(Long departId) {
                this.departId = departId;
            }

            public void setDepartName(String departName) {
                this.departName = departName;
            }

            /**
             * Accepts null, which leaves the record without an id.
             */
            public void setId(Long id) {
                this.id = id;
            }

            public void setMemberId(Long memberId) {
                this.memberId = memberId;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public void setOutNoticeCode(String outNoticeCode) {
                this.outNoticeCode = outNoticeCode;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShipType(int shipType) {
                this.shipType = shipType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Stores the value unchanged; nothing here keeps updateTime at or after createTime.
             */
            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setWarehouseId(Long warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            public void setWarehouseType(int warehouseType) {
                this.warehouseType = warehouseType;
            }
        }

        /**
         * Delivery record fields. It shares many names with ChangeBean but declares some with
         * different types, such as adminId and warehouseId as int. Values therefore cannot be
         * copied between the two beans field for field without conversion.
         */
        public static class DeliveryBean {

            /**
             * Primitive int; 0 when never set.
             */
            private int ackStatus;
            private String adminDepartCode;
            private Long adminDepartId;
            private String adminDepartName;
            /**
             * Primitive int here, whereas ChangeBean holds adminId as Long. Copying a ChangeBean
             * value in needs an explicit intValue() call, which throws on null and keeps only the
             * low 32 bits for values outside the int range.
             */
            private int adminId;
            private String adminName;
            private int attachOrigin;
            private int auditStatus;
            private int authorFlag;
            private int businessType;
            private int companyType;
            private int createSource;
            private long createTime;
            private String creator;
            private Long creatorId;
            private String departCode;
            private Long departId;
            private String departName;
            private Long id;
            private Long memberId;
            private String memberName;
            private String memberPhone;
            /**
             * Int count. realNum below is a separate field, and nothing here relates the two or
             * keeps one within the other.
             */
            private int num;
            private String orderCode;
            private Long orderId;
            private String outNoticeCode;
            private int outType;
            private int realNum;
            /**
             * Whole-number int, so any fractional weight must be rounded or scaled before it is
             * stored here.
             */
            private int realWeight;
            private String remark;
            private int shipType;
            private int status;
            private long updateTime;
            private String updater;
            private Long updaterId;
            private int version;
            /**
             * String field separate from warehouseId; nothing keeps the two consistent.
             */
            private String warehouse;
            /**
             * Primitive int, unlike the Long warehouseId in ChangeBean and ItemListBean, so an
             * unset id reads as 0 here.
             */
            private int warehouseId;
            private int warehouseType;
            /**
             * Int weight set independently of realWeight; no relation between them is enforced.
             */
            private int weight;

            public int getAckStatus() {
                return ackStatus;
            }

            public String getAdminDepartCode() {
                return adminDepartCode;
            }

            public Long getAdminDepartId() {
                return adminDepartId;
            }

            public String getAdminDepartName() {
                return adminDepartName;
            }

            /**
             * Returns an int, so callers get automatic widening if they store it in a long, but
             * never null.
             */
            public int getAdminId() {
                return adminId;
            }

            public String getAdminName() {
                return adminName;
            }

            public int getAttachOrigin() {
                return attachOrigin;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public int getAuthorFlag() {
                return authorFlag;
            }

            public int getBusinessType() {
                return businessType;
            }

            public int getCompanyType() {
                return companyType;
            }

            public int getCreateSource() {
                return createSource;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public Long getCreatorId() {
                return creatorId;
            }

            public String getDepartCode() {
                return departCode;
            }

            public Long getDepartId() {
                return departId;
            }

            public String getDepartName() {
                return departName;
            }

            public Long getId() {
                return id;
            }

            public Long getMemberId() {
                return memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public int getNum() {
                return num;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public Long getOrderId() {
                return orderId;
            }

            public String getOutNoticeCode() {
                return outNoticeCode;
            }

            public int getOutType() {
                return outType;
            }

            public int getRealNum() {
                return realNum;
            }

            public int getRealWeight() {
                return realWeight;
            }

            public String getRemark() {
                return remark;
            }

            public int getShipType() {
                return shipType;
            }

            public int getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getUpdater() {
                return updater;
            }

            public Long getUpdaterId() {
                return updaterId;
            }

            public int getVersion() {
                return version;
            }

            public String getWarehouse() {
                return warehouse;
            }

            /**
             * Returns a primitive, never null; 0 when never set.
             */
            public int getWarehouseId() {
                return warehouseId;
            }

            public int getWarehouseType() {
                return warehouseType;
            }

            public int getWeight() {
                return weight;
            }

            public void setAckStatus(int ackStatus) {
                this.ackStatus = ackStatus;
            }

            public void setAdminDepartCode(String adminDepartCode) {
                this.adminDepartCode = adminDepartCode;
            }

            public void setAdminDepartId(Long adminDepartId) {
                this.adminDepartId = adminDepartId;
            }

            public void setAdminDepartName(String adminDepartName) {
                this.adminDepartName = adminDepartName;
            }

            /**
             * Takes a primitive int, so null cannot be passed. An absent admin id has to be
             * represented by some int value the caller chooses.
             */
            public void setAdminId(int adminId) {
                this.adminId = adminId;
            }

            public void setAdminName(String adminName) {
                this.adminName = adminName;
            }

            public void setAttachOrigin(int attachOrigin) {
                this.attachOrigin = attachOrigin;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setAuthorFlag(int authorFlag) {
                this.authorFlag = authorFlag;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }

            public void setCreateSource(int createSource) {
                this.createSource = createSource;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setCreatorId(Long creatorId) {
                this.creatorId = creatorId;
            }

            public void setDepartCode(String departCode) {
                this.departCode = departCode;
            }

            public void setDepartId(Long departId) {
                this.departId = departId;
            }

            public void setDepartName(String departName) {
                this.departName = departName;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setMemberId(Long memberId) {
                this.memberId = memberId;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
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

            public void setOrderId(Long orderId) {
                this.orderId = orderId;
            }

            public void setOutNoticeCode(String outNoticeCode) {
                this.outNoticeCode = outNoticeCode;
            }

            public void setOutType(int outType) {
                this.outType = outType;
            }

            public void setRealNum(int realNum) {
                this.realNum = realNum;
            }

            public void setRealWeight(int realWeight) {
                this.realWeight = realWeight;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setShipType(int shipType) {
                this.shipType = shipType;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public void setUpdaterId(Long updaterId) {
                this.updaterId = updaterId;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setWarehouse(String warehouse) {
                this.warehouse = warehouse;
            }

            /**
             * Takes an int, so a Long id from another bean must be narrowed before calling.
             */
            public void setWarehouseId(int warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setWarehouseType(int warehouseType) {
                this.warehouseType = warehouseType;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }

        /**
         * The only nested class here that implements Serializable, so it alone can go through
         * standard Java object serialization. Being static, it does not pull an outer instance
         * along when serialized.
         */
        public static class FileListEntity  implements Serializable{

            /**
             * Primitive long, unlike the boxed ids in most other beans here; 0 when unset.
             */
            private long businessId;
            private String fileName;
            /**
             * Primitive int status; 0 when unset, and the allowed values are not defined here.
             */
            private int fileStatus;
            /**
             * Location string kept exactly as given; this class does not parse or validate it.
             */
            private String fileUrl;
            /**
             * Primitive long id, so a file without an id reads as 0 rather than null.
             */
            private long id;

            public long getBusinessId() {
                return businessId;
            }

            public String getFileName() {
                return fileName;
            }

            public int getFileStatus() {
                return fileStatus;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public long getId() {
                return id;
            }

            public void setBusinessId(long businessId) {
                this.businessId = businessId;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setFileStatus(int fileStatus) {
                this.fileStatus = fileStatus;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            /**
             * Takes a primitive, so null cannot be stored. Callers holding a Long must unbox it
             * first and handle null themselves.
             */
            public void setId(long id) {
                this.id = id;
            }
        }

        /**
         * Goods line with quantities, weights and price, plus links by boxed id to delivery, order
         * item, resource, supplier and warehouse. Amounts are ints and ids are Long, so unset
         * amounts read as 0 while unset ids read as null.
         */
        public static class ItemListBean {

            /**
             * Held as a String rather than a number, so values with leading zeros or letters
             * survive unchanged.
             */
            private String baleNum;
            private String breedName;
            /**
             * Int count kept separately from number and realNum. This class does not derive it
             * from them or check it against them.
             */
            private int canDeliveryNum;
            private int canDeliveryWeight;
            private Long deliveryId;
            private String factoryName;
            private Long id;
            private String materialName;
            private int number;
            private Long orderItemId;
            /**
             * Int per-unit weight. Nothing here multiplies it by number to fill weight, so
             * perWeight 3 and number 4 do not make weight 12 unless a caller sets it.
             */
            private int perWeight;
            /**
             * Int price, so only whole values fit; any fractional amount must be scaled or rounded
             * before setPrice.
             */
            private int price;
            private int realNum;
            private int realWeight;
            private Long resourceId;
            private String specName;
            private Long supplierId;
            private String supplierName;
            private long updateTime;
            /**
             * Int version held per line, separate from the change and delivery versions.
             */
            private int version;
            private Long warehouseId;
            private String warehouseName;
            private int weight;

            public String getBaleNum() {
                return baleNum;
            }

            public String getBreedName() {
                return breedName;
            }

            public int getCanDeliveryNum() {
                return canDeliveryNum;
            }

            public int getCanDeliveryWeight() {
                return canDeliveryWeight;
            }

            public Long getDeliveryId() {
                return deliveryId;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public Long getId() {
                return id;
            }

            public String getMaterialName() {
                return materialName;
            }

            public int getNumber() {
                return number;
            }

            public Long getOrderItemId() {
                return orderItemId;
            }

            public int getPerWeight() {
                return perWeight;
            }

            /**
             * Returns the stored int. An unset price reads as 0, which callers cannot tell apart
             * from a real zero.
             */
            public int getPrice() {
                return price;
            }

            public int getRealNum() {
                return realNum;
            }

            public int getRealWeight() {
                return realWeight;
            }

            public Long getResourceId() {
                return resourceId;
            }

            public String getSpecName() {
                return specName;
            }

            public Long getSupplierId() {
                return supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getVersion() {
                return version;
            }

            public Long getWarehouseId() {
                return warehouseId;
            }

            public String getWarehouseName() {
                return warehouseName;
            }

            public int getWeight() {
                return weight;
            }

            public void setBaleNum(String baleNum) {
                this.baleNum = baleNum;
            }

            public void setBreedName(String breedName) {
                this.breedName = breedName;
            }

            /**
             * Stores the value without checking that it is non-negative or within number.
             */
            public void setCanDeliveryNum(int canDeliveryNum) {
                this.canDeliveryNum = canDeliveryNum;
            }

            public void setCanDeliveryWeight(int canDeliveryWeight) {
                this.canDeliveryWeight = canDeliveryWeight;
            }

            public void setDeliveryId(Long deliveryId) {
                this.deliveryId = deliveryId;
            }

            public void setFactoryName(String factoryName) {
                this.factoryName = factoryName;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setOrderItemId(Long orderItemId) {
                this.orderItemId = orderItemId;
            }

            public void setPerWeight(int perWeight) {
                this.perWeight = perWeight;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setRealNum(int realNum) {
                this.realNum = realNum;
            }

            public void setRealWeight(int realWeight) {
                this.realWeight = realWeight;
            }

            public void setResourceId(Long resourceId) {
                this.resourceId = resourceId;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public void setSupplierId(Long supplierId) {
                this.supplierId = supplierId;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setWarehouseId(Long warehouseId) {
                this.warehouseId = warehouseId;
            }

            public void setWarehouseName(String warehouseName) {
                this.warehouseName = warehouseName;
            }

            /**
             * Overwrites weight only; realWeight, perWeight and canDeliveryWeight are left as they
             * were.
             */
            public void setWeight(int weight) {
                this.weight = weight;
            }
        }

        /**
         * Transport entry. Its id and deliveryId are primitive ints, unlike the Long ids used in
         * most other beans, so missing ids read as 0 and values beyond the int range cannot be
         * held.
         */
        public static class TransportinfoListBean {

            /**
             * Int, whereas ItemListBean and ChangeBean hold deliveryId as Long. Matching against
             * those means converting one side, and unboxing a null Long for the comparison throws
             * NullPointerException.
             */
            private int deliveryId;
            private String goodsCompany;
            private int id;
            /**
             * String kept as given; no format check is made here.
             */
            private String identity;
            private String mobile;
            private String name;
            private long updateTime;
            /**
             * Free text string, null until set.
             */
            private String vehicle;
            private int version;

            public int getDeliveryId() {
                return deliveryId;
            }

            public String getGoodsCompany() {
                return goodsCompany;
            }

            public int getId() {
                return id;
            }

            public String getIdentity() {
                return identity;
            }

            public String getMobile() {
                return mobile;
            }

            /**
             * Returns the stored String, possibly null.
             */
            public String getName() {
                return name;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getVehicle() {
                return vehicle;
            }

            public int getVersion() {
                return version;
            }

            /**
             * Takes a primitive int, so null is not accepted.
             */
            public void setDeliveryId(int deliveryId) {
                this.deliveryId = deliveryId;
            }

            public void setGoodsCompany(String goodsCompany) {
                this.goodsCompany = goodsCompany;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setVehicle(String vehicle) {
                this.vehicle = vehicle;
            }

            /**
             * Stores the version as given; nothing here increments it on change.
             */
            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
