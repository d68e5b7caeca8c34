// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk), which no registry serves: told the captcha's result as JSON (ret 0 with ticket and randstr on success).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
