/*
 * Keeps the logged-in user's state in KvUtils storage. saveLoginData stores the token, userid,
 * role and the ismember and ismerchant flags from the login response. saveUserInfo later
 * overwrites those same four keys and adds the company name, memberId and the three permission
 * flags. logout blanks the token, removes the other keys, and signs out of the ShareSDK platform
 * named by the stored loginType.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.fendevik.myzallsteel.entity.LoginData;
import com.fendevik.myzallsteel.entity.UserInfoData;

/**
 * 登录助手
 */
public class LoginHelper {
    public static void logout(Context context) {
        // The token is blanked with "" rather than removed; through KvUtils.getString both read as
        // "".
        clearKeyValue(context, "com.fendevik.myzallsteel.userToken");
        KvUtils.remove(context, "com.fendevik.myzallsteel.ismember");
        KvUtils.remove(context, "com.fendevik.myzallsteel.ismerchant");
        KvUtils.remove(context, "com.fendevik.myzallsteel.role");
        KvUtils.remove(context, "com.fendevik.myzallsteel.userid");
        KvUtils.remove(context, "com.fendevik.myzallsteel.companyName");
        KvUtils.remove(context, "com.fendevik.myzallsteel.memberId");
        KvUtils.remove(context, "com.fendevik.myzallsteel.settingFinancial");
        KvUtils.remove(context, "com.fendevik.myzallsteel.topic");
        KvUtils.remove(context, "com.fendevik.myzallsteel.topicFocus");
        KvUtils.remove(context, "com.fendevik.myzallsteel.permission.data");
        KvUtils.remove(context, "com.fendevik.myzallsteel.permission.deep");
        KvUtils.remove(context, "com.fendevik.myzallsteel.permission.supply");
        // loginType must be read here, before it is removed further down, or the ShareSDK sign-out
        // would be skipped. An empty value means no ShareSDK platform was used.
        if (!TextUtils.isEmpty(KvUtils.getString(context, "com.fendevik.myzallsteel.loginType"))) {
            ShareSDK.getPlatform(KvUtils.getString(context, "com.fendevik.myzallsteel.loginType")).removeAccount(true);
        }
        KvUtils.remove(context, "com.fendevik.myzallsteel.loginType");
    }

    public static void saveLoginData(Context context, LoginData loginData) {
        String token = "";
        // When the response has no data object, nothing is written, so the values of the previous
        // session remain.
        if (null != loginData.getData()) {
            token = emptyIfNull(loginData.getData().getToken());
            saveKeyValue(context, "com.fendevik.myzallsteel.userToken", token);
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.ismember", loginData.getData().isIsNoMember());
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.ismerchant", loginData.getData().isIsNoMerchant());
            KvUtils.putInt(context, "com.fendevik.myzallsteel.role", loginData.getData().getRole());
            KvUtils.putLong(context, "com.fendevik.myzallsteel.userid", loginData.getData().getUserId());
        }
    }

    public static void saveUserInfo(Context context, UserInfoData userInfoData) {
        // Whichever of saveLoginData and saveUserInfo runs last decides the values of userid,
        // role, ismember and ismerchant.
        if (null != userInfoData.getData()) {
            UserInfoData.DataEntity userInfoDataData = userInfoData.getData();
            KvUtils.putLong(context, "com.fendevik.myzallsteel.userid", userInfoDataData.getUserId());
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.ismember", userInfoDataData.isNoMember());
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.ismerchant", userInfoDataData.isNoMerchant());
            KvUtils.putInt(context, "com.fendevik.myzallsteel.role", userInfoDataData.getRole());
            KvUtils.putString(context, "com.fendevik.myzallsteel.companyName", userInfoDataData.getCompanyName());
            KvUtils.putInt(context, "com.fendevik.myzallsteel.permission.data", userInfoDataData.getIsDataPermission());
            KvUtils.putInt(context, "com.fendevik.myzallsteel.permission.deep", userInfoDataData.getIsDeepPremisssion());
            KvUtils.putInt(context, "com.fendevik.myzallsteel.permission.supply", userInfoDataData.getIsDemandPermission());
            // getMemberId can be null, and unboxing null into putLong would throw. In that case
            // any earlier memberId is left in place.
            if(userInfoDataData.getMemberId() != null){
                KvUtils.putLong(context, "com.fendevik.myzallsteel.memberId", userInfoDataData.getMemberId());
            }
        }
    }

    public static String emptyIfNull(String s) {
        // TextUtils.isEmpty is true for both null and "", so the method only ever turns null into
        // "".
        if (TextUtils.isEmpty(s)) {
            s = "";
        }
        return s;
    }

    /**
     * 根据传入的key 清除相应的value值
     *
     * @param context
     * @param key
     */
    public static void clearKeyValue(Context context, String key) {
        KvUtils.putString(context, key, "");
    }

    /**
     * 存入值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveKeyValue(Context context, String key, String value) {
        KvUtils.putString(context, key, value);
    }
}
