// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: told the engine's start-up result code (0 = ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
