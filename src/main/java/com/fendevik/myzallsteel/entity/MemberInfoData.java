/*
 * Holds a list of company records on top of BaseData. Each DataEntity is a flat set of fields with
 * getters and setters and no validation. Some fields use wrapper types (Long, Integer) and can be
 * null, while the rest are primitives that read 0 or false when unset. Callers must therefore
 * null-check the wrapper getters before unboxing them. The id field has two setters, and both
 * write the same primitive long.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

public class MemberInfoData extends BaseData {
    /**
     * Null until setData runs; the list is stored by reference, not copied.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * adminId is a Long and can be null; assigning getAdminId() to a long variable throws
         * NullPointerException when it is null.
         */
        private Long adminId;
        private String businessLicenceNo;
        private String businessScope;
        /**
         * The two boolean fields are read through isCheck and isMember rather than get-prefixed
         * getters.
         */
        private boolean check;
        private String companyAddress;
        private String companyName;
        private String country;
        private String creditCode;
        private int currency;
        /**
         * establishmentDate, lastAccess and validityBeginDate are longs that default to 0, and
         * nothing here fixes their unit or time zone.
         */
        private long establishmentDate;
        /**
         * id is a primitive long even though one setter takes a Long, so the stored value is never
         * null and reads 0 until set.
         */
        private long id;
        /**
         * isChange and status are Integer, so unlike memberStatus and currency they can hold null,
         * and an expression such as getIsChange() == 1 throws NullPointerException when the value
         * is null.
         */
        private Integer isChange;
        private long lastAccess;
        private String legal;
        private boolean member;
        private int memberStatus;
        private String organizationCode;
        /**
         * registeredCapital is a double, so large amounts with fractional parts may not be held
         * exactly, and 0.0 is also what an unset value reads.
         */
        private double registeredCapital;
        private Integer status;
        private String taxCode;
        private long validityBeginDate;
        private int version;

        /**
         * Unboxes the Long into the primitive field, so passing null throws NullPointerException.
         * A call with a primitive argument never reaches this overload, because Java picks a match
         * without boxing first.
         */
        public void setId(Long id) {
            this.id = id;
        }

        /**
         * Chosen for primitive arguments. An int argument such as 5 is widened to long, and
         * widening is preferred over boxing to Long, so this overload runs in that case too.
         */
        public void setId(long id) {
            this.id = id;
        }

        public Long getAdminId() {
            return adminId;
        }

        public String getBusinessLicenceNo() {
            return businessLicenceNo;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCountry() {
            return country;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public int getCurrency() {
            return currency;
        }

        public long getEstablishmentDate() {
            return establishmentDate;
        }

        public long getId() {
            return id;
        }

        public Integer getIsChange() {
            return isChange;
        }

        public long getLastAccess() {
            return lastAccess;
        }

        public String getLegal() {
            return legal;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public double getRegisteredCapital() {
            return registeredCapital;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public long getValidityBeginDate() {
            return validityBeginDate;
        }

        public int getVersion() {
            return version;
        }

        public boolean isCheck() {
            return check;
        }

        public boolean isMember() {
            return member;
        }

        public void setAdminId(Long adminId) {
            this.adminId = adminId;
        }

        public void setBusinessLicenceNo(String businessLicenceNo) {
            this.businessLicenceNo = businessLicenceNo;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public void setEstablishmentDate(long establishmentDate) {
            this.establishmentDate = establishmentDate;
        }

        public void setIsChange(Integer isChange) {
            this.isChange = isChange;
        }

        public void setLastAccess(long lastAccess) {
            this.lastAccess = lastAccess;
        }

        public void setLegal(String legal) {
            this.legal = legal;
        }

        public void setMember(boolean member) {
            this.member = member;
        }

        public void setMemberStatus(int memberStatus) {
            this.memberStatus = memberStatus;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public void setRegisteredCapital(double registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTaxCode(String taxCode) {
            this.taxCode = taxCode;
        }

        public void setValidityBeginDate(long validityBeginDate) {
            this.validityBeginDate = validityBeginDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
