// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: why recognition failed.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The speech service cannot be reached. */
    public static final int ERROR_NO_NETWORK = 20001;
    /** No speech component is installed. */
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return description;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "(错误码:" + errorCode + ")" : description;
    }
}
