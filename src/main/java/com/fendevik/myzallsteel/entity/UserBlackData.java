/*
 * Reply whose data holds one flag. isIsBlack returns it, and it is false when the reply omits the
 * flag.
 */
package com.fendevik.myzallsteel.entity;

/** Reply telling whether the current user blocked another user. */
public class UserBlackData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isBlack;

        /**
         * The getter name is the field name isBlack with an is prefix added, so callers must write
         * isIsBlack().
         */
        public boolean isIsBlack() {
            return isBlack;
        }
    }
}
