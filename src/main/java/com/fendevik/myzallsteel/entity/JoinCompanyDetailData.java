/*
 * Describes a company in three parts inside DataBean: registration details in MemberInfoBean,
 * invoicing details in MemberInvoiceBean and survey details in MemberSurveyBean, which holds only
 * a fax. Each part has its own getter and may be null on its own. MemberInfoBean and
 * MemberInvoiceBean each carry their own companyAddress.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to getMemberService / joinApplyService: the company to be joined. */
public class JoinCompanyDetailData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MemberInfoBean memberInfo;
        private MemberInvoiceBean memberInvoice;
        private MemberSurveyBean memberSurvey;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public MemberInvoiceBean getMemberInvoice() {
            return memberInvoice;
        }

        public MemberSurveyBean getMemberSurvey() {
            return memberSurvey;
        }

        public static class MemberInfoBean {

            /**
             * Boxed Long, so an unset id reads null, unlike the primitive establishmentDate, which
             * reads 0.
             */
            private Long id;
            private String companyName;
            private String companyAddress;
            private long establishmentDate;
            private String legal;
            private String creditCode;
            /**
             * Capital as text, with currency kept as a separate int code.
             */
            private String registeredCapital;
            /** 0: RMB, 1: US dollar, 2: HK dollar. */
            private int currency;

            public Long getId() {
                return id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public long getEstablishmentDate() {
                return establishmentDate;
            }

            public String getLegal() {
                return legal;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public int getCurrency() {
                return currency;
            }
        }

        public static class MemberInvoiceBean {

            /**
             * Bank, account and phone are text, so leading zeros and separators in them are kept.
             */
            private String bank;
            private String account;
            private String phone;
            /**
             * A second address, separate from the one in MemberInfoBean; the two may differ.
             */
            private String companyAddress;

            public String getBank() {
                return bank;
            }

            public String getAccount() {
                return account;
            }

            public String getPhone() {
                return phone;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }
        }

        public static class MemberSurveyBean {

            /**
             * The only field of this part.
             */
            private String companyFax;

            public String getCompanyFax() {
                return companyFax;
            }
        }
    }
}
