/*
 * Collects a buyer's company details for binding. A DataBean holds the user id plus three separate
 * parts: registration with the authorised person, invoice details and survey details. Each part is
 * a static nested class of the outer type, built through its own setters and then handed to
 * DataBean, which is passed to setData. Any part left unset stays null in the DataBean.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body whose field names are the JSON keys sent. The three parts mirror the member record
 * that getMemberService returns (JoinCompanyDetailData: memberInfo, memberInvoice, memberSurvey).
 */
public class ReBuyerBindCompanyData extends BaseRequestData {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Primitive long, so it is 0 when setUserId is never called; the three parts are
         * references and stay null instead.
         */
        private long userId;
        private MemberInfoBean memberInfo;
        private MemberInvoiceBean memberInvoice;
        private MemberSurveyBean memberSurvey;

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public void setMemberInvoice(MemberInvoiceBean memberInvoice) {
            this.memberInvoice = memberInvoice;
        }

        public void setMemberSurvey(MemberSurveyBean memberSurvey) {
            this.memberSurvey = memberSurvey;
        }
    }

    /**
     * Company registration, licence picture and the authorised person with the signed letter.
     */
    public static class MemberInfoBean {

        private String companyName;
        private String companyAddress;
        /**
         * Held as a long rather than a formatted string, so the caller must convert any picked
         * date to that number before setting it.
         */
        private long establishmentDate;
        private String legal;
        private String creditCode;
        /**
         * Registered capital is text, not a number, so no parsing or rounding happens here. The
         * currency field next to it is a separate primitive int that defaults to 0.
         */
        private String registeredCapital;
        private int currency;
        private String businessLicenseUrl;
        /**
         * The four author fields share their names with ReDownLoadModeData.DataBean, so both
         * bodies send the same keys for the authorised person.
         */
        private String authorName;
        private String authorCardid;
        private String authorMobile;
        private String authorizationUrl;

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setEstablishmentDate(long establishmentDate) {
            this.establishmentDate = establishmentDate;
        }

        public void setLegal(String legal) {
            this.legal = legal;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public void setBusinessLicenseUrl(String businessLicenseUrl) {
            this.businessLicenseUrl = businessLicenseUrl;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setAuthorCardid(String authorCardid) {
            this.authorCardid = authorCardid;
        }

        public void setAuthorMobile(String authorMobile) {
            this.authorMobile = authorMobile;
        }

        public void setAuthorizationUrl(String authorizationUrl) {
            this.authorizationUrl = authorizationUrl;
        }
    }

    /**
     * Invoice details: bank, account, phone and office address.
     */
    public static class MemberInvoiceBean {

        private String bank;
        private String account;
        private String phone;
        /**
         * This companyAddress is separate from the one in MemberInfoBean, so the registration and
         * invoice addresses must each be set.
         */
        private String companyAddress;

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }
    }

    /**
     * Survey details: fax, e-mail, business area and the chosen category codes (comma-joined).
     */
    public static class MemberSurveyBean {

        private String companyFax;
        private String email;
        private String manageArea;
        /**
         * One String rather than a list, so splitting or joining codes happens outside this class.
         */
        private String categoryCodes;

        public void setCompanyFax(String companyFax) {
            this.companyFax = companyFax;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setManageArea(String manageArea) {
            this.manageArea = manageArea;
        }

        public void setCategoryCodes(String categoryCodes) {
            this.categoryCodes = categoryCodes;
        }
    }
}
