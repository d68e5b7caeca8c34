/*
 * Does not extend BaseData: it has no status or message, only a confirmation id and one old/new
 * quantity pair for each goods line.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Tonnage adjustment carried as JSON in an order's contractInfoJson. */
public class AdjustTonData {

    private Long confirmId;
    private List<ConfirmInfoEntity> confirmInfo;

    public Long getConfirmId() {
        return confirmId;
    }

    public List<ConfirmInfoEntity> getConfirmInfo() {
        return confirmInfo;
    }

    public static class ConfirmInfoEntity {

        private String name;
        private String spec;
        private String material;
        /**
         * Old and new quantities stay as text, so the two can be shown side by side exactly as
         * sent.
         */
        private String oldQty;
        private String newQty;

        public String getName() {
            return name;
        }

        public String getSpec() {
            return spec;
        }

        public String getMaterial() {
            return material;
        }

        public String getOldQty() {
            return oldQty;
        }

        public String getNewQty() {
            return newQty;
        }
    }
}
