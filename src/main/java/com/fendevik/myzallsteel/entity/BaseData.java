/*
 * Subclasses add their own data field on top of status and msg; status is text, not a number, so
 * success means the string "200".
 */
package com.fendevik.myzallsteel.entity;

/**
 * Reply envelope that every reply entity extends: status "200" is success, msg the server's message.
 * penetrate is not sent by the server: DefaultCallback sets it to the extra that the request carried.
 */
public class BaseData {

    private String status;
    private String msg;
    /**
     * transient keeps this field out of Java serialization, so a serialized reply never carries
     * the request's extra.
     */
    private transient Object penetrate;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getPenetrate() {
        return penetrate;
    }

    public void setPenetrate(Object penetrate) {
        this.penetrate = penetrate;
    }
}
