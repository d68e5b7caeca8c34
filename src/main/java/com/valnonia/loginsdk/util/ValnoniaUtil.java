/*
 * Helpers for an authorization round trip: reading parameters from the current activity's intent
 * or from a URL, opening an auth URL or an in-app web auth activity, and handing back results.
 * Results travel as the extras errCode, accessToken and errMsg; authResult writes them and
 * getAuthResp reads the same keys. getAppProcessName supplies the package part of every
 * ComponentName built here.
 */
package com.valnonia.loginsdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.loginsdk.bean.AuthResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValnoniaUtil {

    public ValnoniaUtil() {
    }

    /**
     * 获取Uri参数值
     *
     * @param key
     * @return
     */
    public static String getUriQuery(Context context, String key) {

        // The context must be an Activity; any other context fails at this cast.
        Activity appCompatActivity = (Activity) context;
        Intent intent = appCompatActivity.getIntent();
        if (intent == null) {
            return "";
        }
        LogUtil.log("scheme:" + intent.getScheme());
        Uri uri = intent.getData();
        String parameterKey = "";

        // The data URI takes priority: when the intent has data, only its query is read, even if
        // the key exists only as an extra. Either path can return null.
        if (uri != null) {
            LogUtil.log("parameterKey: " + uri.getQueryParameter(key));
            parameterKey = uri.getQueryParameter(key);
        } else {
            parameterKey = intent.getStringExtra(key);
        }
        return parameterKey;
    }

    /**
     * 获取Intent的Bundle值
     * @param context
     * @param key
     */
    public static String getBundleValue(Context context, String key){
        Activity appCompatActivity = (Activity) context;
        Intent intent = appCompatActivity.getIntent();
        if (intent == null) {
            return "";
        }
        // getString gives null for a missing key or a non-string value; the empty default remains
        // only when there are no extras.
        Bundle bundle = intent.getExtras();
        String parameterKey = "";
        if (bundle != null) {
            LogUtil.log("parameterKey: " + bundle.getString(key));
            parameterKey = bundle.getString(key);
        }
        return parameterKey;
    }

    /**
     * 输入Url获取map对应的key参数
     *
     * @param key
     * @param url
     * @return
     */
    public static String getUrlParamValue(String url, String key) {
        // Only the text between the first and second '?' is used. For example, "a?x=1&y=2" with
        // key y gives "2". A null url or a url without '?' leaves the query empty, so the result
        // is null.
        String[] querys= {};
        String query="";
        if(url!=null){
            querys = url.split("[?]");
            if( querys.length>1){
                query = querys[1];
            }
        }
        return getQueryMap(query).get(key);
    }

    /**
     * 查询参数
     *
     * @param query
     * @return
     */
    public static Map<String, String> getQueryMap(String query) {
        // Splits on '&' and then on '=' with no URL decoding, and the query must be non-null. For
        // example, "a=1&b" gives a mapped to "1" and b mapped to "". "k=a=b" keeps only "a" for k,
        // and "=c" stores an empty key. Later duplicates overwrite earlier ones.
        Map<String, String> map = new HashMap<>();
        //&
        String[] params = query.split("[&]");
        for (String param : params) {
            String[] p = param.split("[=]");
            if (p.length > 1) {
                map.put(p[0], p[1]);
            } else {
                if(!"".equals(p[0]))
                {
                    map.put(p[0], "");
                }
            }
        }
        return map;
    }


    /**
     * Starts, in a new task, the entry activity named from the process name plus
     * ".zallgoapi.ValnoniaEntryActivity", then finishes the calling activity, which must be an
     * Activity.
     */
    public static void authResult(Context context,String accessToken,int code,String msg){
        Bundle bundle = new Bundle();
        bundle.putInt("errCode",code);
        bundle.putString("accessToken",accessToken);
        bundle.putString("errMsg", msg);
        ValnoniaUtil.startActivity(context, new ComponentName(ValnoniaUtil.getAppProcessName(context), ValnoniaUtil.getAppProcessName(context)+".zallgoapi.ValnoniaEntryActivity"),bundle);
        ((Activity)context).finish();
    }

    /**
     * Matches this process's pid against the running processes and returns "" when no entry
     * matches.
     */
    public static String getAppProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * Returns null when there is no intent or no extras; missing keys give null strings and an
     * errCode of 0, the getInt default.
     */
    public static AuthResp getAuthResp(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            AuthResp resp = new AuthResp();
            resp.setAccessToken(extras.getString("accessToken"));
            resp.setErrCode(extras.getInt("errCode"));
            resp.setErrMsg(extras.getString("errMsg"));
            return resp;
        }
        return null;
    }

    /**
     * 获取Url得到Uri
     * @param urlAuth
     * @param map
     * @return
     */
    public static Uri getUri(String urlAuth, Map<String,String> map) {
        if(TextUtils.isEmpty(urlAuth)){
            return null;
        }
        Uri.Builder builder = Uri.parse(urlAuth).buildUpon();
        for ( Map.Entry<String, String>entity : map.entrySet()){
            builder.appendQueryParameter(entity.getKey(), entity.getValue());
        }
        LogUtil.log(""+builder.build().toString());
        return builder.build();
    }

    public static boolean startIntent(Context context, String urlAuth, Map<String,String> map) {

        if(getUri(urlAuth,map) == null)
        {
            LogUtil.log("传入的url为空:" + urlAuth);
            return false;
        }

        Intent intent = new Intent();
        // NEW_TASK lets callers pass a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(getUri(urlAuth,map));
        List<ResolveInfo> resolveInfoList = context.getPackageManager().
                queryIntentActivities(intent, 0);
        // The activity starts only when something resolves the intent, so an unhandled URI returns
        // false instead of throwing.
        boolean resolveInfo = resolveInfoList.size() > 0;
        if (resolveInfo) {
            context.startActivity(intent);
            LogUtil.log("启动成功:" + urlAuth);
        }else {
            LogUtil.log("启动失败:" + urlAuth);
        }

        return resolveInfo;
    }

    /**
     * 进入网页授权
     *
     * @return
     */
    public static boolean startWebAuthActivity(Context context, String WebAuthActivityName, Map<String, String> params) {

        // Only appId and appPackageName are forwarded; other entries are dropped, and absent ones
        // become null extras.
        final Bundle bundle = new Bundle();
        bundle.putString("appId", params.get("appId"));
        bundle.putString("appPackageName", params.get("appPackageName"));

        return startActivity(context, new ComponentName(getAppProcessName(context), WebAuthActivityName), bundle);
    }


    /**
     * 启动目标Activity
     *
     * @param oTargetCpt
     * @param oBundle
     * @return
     */
    private static boolean startActivity(Context context, ComponentName oTargetCpt, Bundle oBundle) {
        // A null component returns false without a launch attempt; any exception from
        // startActivity is caught, logged and reported as false.
        boolean bRet = false;
        try {
            if (null != oTargetCpt) {
                final Intent oIntntStart = new Intent();
                oIntntStart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                oIntntStart.setComponent(oTargetCpt);
                if (null != oBundle) {
                    oIntntStart.putExtras(oBundle);
                }
                context.startActivity(oIntntStart);
                bRet = true;
            }
        } catch (Exception oError) {
            bRet = false;
            LogUtil.log("启动回调页面异常，请检查配置 ");
        }

        return bRet;
    }

    /**
     * 跳转到浏览器
     */
    public static boolean startDefaultBrowser(Context context, String url) {
        // Asks for a browsable handler of text/html; when no activity takes it, or the url is
        // null, the exception is caught and the result is false.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri content_url = Uri.parse(url);
            intent.setDataAndType(content_url, "text/html");
            context.startActivity(intent);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

}
