/*
 * Maps the reply listing projects open for signing, one DataEntity per signature record. Each
 * entry adds a client-side check flag that a selection list toggles, while the server fields stay
 * read-only.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the projects the user can sign for. */
public class SignProjectData extends BaseData {
    /**
     * Unlike the paged replies, data is the list itself, with no page fields around it.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /** Id of the signature record. */
        private Long id;
        /**
         * A boxed Long, so an absent project id reads null rather than 0, and unboxing it into a
         * long would throw.
         */
        private Long projectId;
        private String projectName;
        private String memberName;
        private String signName;
        /** Not sent by the server: which project the user picked. */
        private boolean check;

        public Long getId() {
            return id;
        }

        public Long getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getSignName() {
            return signName;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * The only way the flag changes; it starts false, so no project is picked when the list
         * first arrives.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
