// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the stored account of a platform; here never signed in, so it is empty.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    PlatformDb() {
    }

    /**
     * The stored values as JSON ("{}" here).
     */
    public String exportData() {
        return new org.json.JSONObject(values).toString();
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userID");
    }

    void removeAccount() {
        values.clear();
    }
}
