/*
 * Pairs a fixed reason text with a check flag; only the flag can change after construction,
 * through setCheck.
 */
package com.fendevik.myzallsteel.entity;

/** One reason offered in the report dialog, with whether the user ticked it. */
public class ReportData {
    private String content;
    private boolean check;

    public ReportData(String content, boolean check) {
        this.content = content;
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
