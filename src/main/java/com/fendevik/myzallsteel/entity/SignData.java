/*
 * Maps the daily sign-in reply. score is a primitive int, so a reply without one reads 0, while
 * getData() is null when the data member is missing.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to the daily sign-in: the score it earned. */
public class SignData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int score;

        public int getScore() {
            return score;
        }
    }
}
