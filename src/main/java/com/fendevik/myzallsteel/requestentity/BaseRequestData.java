/*
 * Has only setters, so a request is built by calling them on a fresh object and then serialized.
 * Subclasses add their own data field beside these common fields.
 */
package com.fendevik.myzallsteel.requestentity;

/**
 * Request body that every request extends: the cmd and the common fields that
 * RequestUtils.populateRequestData fills. Field names are the JSON keys sent.
 */
public class BaseRequestData {

    private String cmd;
    /**
     * Primitive, so it is sent as 0 if never set.
     */
    private long time;
    private String version;
    private String ip;
    /**
     * Primitive int, 0 until set.
     */
    private int source;
    private String imei;
    private String model;
    private String sysVersion;

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }
}
