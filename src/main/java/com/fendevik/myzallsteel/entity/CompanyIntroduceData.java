/*
 * Maps the shop reply. data carries the shop's id, name, logo and breeds, together with the
 * company's credit code, legal person, founding time, registering office, capital, currency code,
 * status and location. Every field is read-only and filled from the parsed reply, and a missing
 * data object leaves getData() returning null.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to getTgShopService: a shop and its company's registration. */
public class CompanyIntroduceData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is a primitive long, so an absent id reads as 0 rather than null.
         */
        private long shopId;
        private String shopName;
        private String logo;
        private String breedNameStr;
        private String creditCode;
        private String legal;
        /**
         * It is kept as a raw long and not converted here.
         */
        private long estiblishTime;
        private String regInstitute;
        /** Capital in units of ten thousand. */
        private String registeredCapital;
        /** 1: RMB, 2: US dollar, 3: HK dollar. */
        private int currency;
        private String regStatus;
        private String regLocation;

        public long getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getLogo() {
            return logo;
        }

        public String getBreedNameStr() {
            return breedNameStr;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getLegal() {
            return legal;
        }

        public long getEstiblishTime() {
            return estiblishTime;
        }

        public String getRegInstitute() {
            return regInstitute;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public int getCurrency() {
            return currency;
        }

        public String getRegStatus() {
            return regStatus;
        }

        public String getRegLocation() {
            return regLocation;
        }
    }
}
