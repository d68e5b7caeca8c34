/*
 * Stamps a request object with the fields every call carries: current time, app version, IP, IMEI,
 * device model and OS version, plus a fixed source value of 1. Call it before sending, because it
 * overwrites whatever those fields already held.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;

import com.fendevik.myzallsteel.requestentity.BaseRequestData;

public class RequestUtils {

    /**
     * 为给定的 {@link BaseRequestData} 填充必要的通用请求数据。
     *
     * @param context 应用上下文，用于获取相关系统信息。
     * @param data    需要填充数据的请求数据对象。
     */
    public static void populateRequestData(Context context, BaseRequestData data) {
        // 设置当前时间戳
        data.setTime(DateUtils.getCurrentTimeMillis());
        // 设置应用版本
        data.setVersion(AppApplicationMgr.getVersionName(context));
        // 设置设备 IP 地址
        data.setIp(AppApplicationMgr.getIpAddress());
        // 设置来源标识
        data.setSource(1);
        // 设置设备的 IMEI 号
        data.setImei(AppApplicationMgr.getImei(context));
        // 设置设备型号
        data.setModel(AppApplicationMgr.getModel());
        // 设置设备系统版本
        data.setSysVersion(AppApplicationMgr.getSysVersion());
    }
}
