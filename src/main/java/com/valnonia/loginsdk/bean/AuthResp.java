/*
 * Holds an authorization result: public fields with matching getters and setters, and no logic.
 */
package com.valnonia.loginsdk.bean;

/**
 * The authorisation result the Valnonia login app hands back: errCode 8001 with an access token on
 * success, 8000 when the user refused.
 */
public class AuthResp {

    public int errCode;
    public String errMsg;
    /**
     * Holds the token used to sign in to the app.
     */
    public String accessToken;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
