/*
 * Carries a company's registration details under data, set one field at a time. These are the
 * name, credit and tax codes, registration institute, location, status and capital, legal person
 * name, linker, phone, merchant type, currency and estiblishTime. A userId and an optional adminId
 * with adminName come with them.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReSellerBindCompanyData extends BaseRequestData {

    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * adminId is the only boxed number here, so it alone can stay null. userId, currency,
         * merchantType and estiblishTime are primitives and default to 0.
         */
        private Long adminId;
        private String adminName;
        private String creditCode;
        private int currency;
        /**
         * A primitive long, so a value the caller never sets cannot be null and carries 0 instead.
         */
        private long estiblishTime;
        private String legalPersonName;
        private String linker;
        private int merchantType;
        private String name;
        private String phone;
        private String regInstitute;
        /**
         * registeredCapital is held as a String, so the amount is sent exactly as the text the
         * caller passes, not as a number.
         */
        private String registeredCapital;
        private String regLocation;
        private String regStatus;
        private String taxCode;
        private long userId;

        public void setAdminId(Long adminId) {
            this.adminId = adminId;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public void setEstiblishTime(long estiblishTime) {
            this.estiblishTime = estiblishTime;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public void setLinker(String linker) {
            this.linker = linker;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRegInstitute(String regInstitute) {
            this.regInstitute = regInstitute;
        }

        public void setRegLocation(String regLocation) {
            this.regLocation = regLocation;
        }

        public void setRegStatus(String regStatus) {
            this.regStatus = regStatus;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public void setTaxCode(String taxCode) {
            this.taxCode = taxCode;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
