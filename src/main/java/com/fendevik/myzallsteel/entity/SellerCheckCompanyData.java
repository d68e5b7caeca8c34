/*
 * Maps the server's reply to a seller's company check. The nested DataBean carries the registered
 * company details together with a pass or fail status and a message. Every field is read-only
 * here, so the values come only from deserialization.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to the company check a seller runs before binding a company. */
public class SellerCheckCompanyData extends BaseData {
    /**
     * Nothing here assigns it, so getData() returns null when the reply has no data member; check
     * for that before reading status.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The company as registered. status "0" means the check passed; otherwise msg says why not. */
    public static class DataBean {
        private String status;
        private String msg;
        private String name;
        private String regLocation;
        /** Founding date, milliseconds since the epoch. */
        private long estiblishTime;
        private String legalPersonName;
        private String creditCode;
        /**
         * Kept as text, so any unit or formatting the server adds is passed through untouched.
         */
        private String regCapital;
        private String regInstitute;
        private String regStatus;
        private String taxNumber;
        /** True when no trader has to be picked; the bind form then hides the trader row. */
        private boolean noAdmin;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public String getRegLocation() {
            return regLocation;
        }

        /**
         * Returns the raw millisecond count, which display code must format; a reply without this
         * member reads 0 because the field is a primitive long.
         */
        public long getEstiblishTime() {
            return estiblishTime;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getRegInstitute() {
            return regInstitute;
        }

        public String getRegStatus() {
            return regStatus;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        /**
         * Reads false when the reply omits the flag, because a primitive boolean defaults to
         * false, and the trader row then stays shown.
         */
        public boolean isNoAdmin() {
            return noAdmin;
        }
    }
}
