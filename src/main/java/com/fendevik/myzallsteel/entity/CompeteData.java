/*
 * Maps the competitiveness reply. Every figure, including the ranking and the beaten percentage,
 * arrives as text, so screens either show it as it is or parse it first.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to competitivenessService. */
public class CompeteData extends BaseData {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String totalWeight;
        private String totalAmt;
        /**
         * The ranking is text, not a number, so sorting or comparing rankings needs parsing first;
         * it is null if absent.
         */
        private String ranking;
        /** Percentage of users beaten. */
        private String beatOpponent;
        private String rivalWeight;

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public String getRanking() {
            return ranking;
        }

        public String getBeatOpponent() {
            return beatOpponent;
        }

        public String getRivalWeight() {
            return rivalWeight;
        }
    }
}
