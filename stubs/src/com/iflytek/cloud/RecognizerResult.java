// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: one piece of recognised text as the engine's JSON.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
