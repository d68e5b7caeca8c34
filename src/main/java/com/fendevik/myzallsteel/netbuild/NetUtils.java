/*
 * Sends JSON POST requests to the domain URL from RequestUrl and hands the reply to a callback
 * made by the calling screen. Every method takes the same path. It stamps the command into the
 * request body and lets RequestUtils fill in the common fields. It then serializes the body, adds
 * the stored user token as a header, and picks a callback factory by checking whether the caller
 * is a BaseActivity or a BaseFragment. The methods differ only in which factory they call and
 * which name they pass it.
 */
package com.fendevik.myzallsteel.netbuild;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.GsonUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.RequestUrl;
import com.fendevik.myzallsteel.utils.RequestUtils;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

public class NetUtils {

    /**
     * Passes cmd to the caller's createSilentCallback. If object is neither a BaseActivity nor a
     * BaseFragment, the request is built but never executed, so no callback fires.
     */
    public static  <T> void postJson(Object object, Context context, Class<T> clazz, BaseRequestData data, String cmd){

        String url  = RequestUrl.getInstance().getDomain(context);
        // setCmd and populateRequestData must run before GsonUtil.toJson below, because the JSON
        // string is produced once at that point; changes made to data afterwards are not sent.
        data.setCmd(cmd);
        RequestUtils.populateRequestData(context,data);

        // The request is tagged with the context, and the token header is read from KvUtils on
        // every call, so a token stored after a new login is used from the next request on.
        PostRequest request = OkGo.<T>post(url)//
                .tag(context)//
                .headers("token", KvUtils.getUserToken(context))
                .upJson(GsonUtil.toJson(data));

        if (object instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) object;
            request.execute(activity.createSilentCallback(clazz,cmd));
        }else if (object instanceof BaseFragment){
            BaseFragment fragment = (BaseFragment) object;
            request.execute(fragment.createSilentCallback(clazz,cmd));
        }

    }

    /**
     * Builds the same request as postJson, but the reply goes to createPlainCallback with cmd.
     */
    public static  <T> void postJsonSilent(Object object, Context context, Class<T> clazz, BaseRequestData data, String cmd){

        String url  = RequestUrl.getInstance().getDomain(context);
        data.setCmd(cmd);
        RequestUtils.populateRequestData(context,data);

        PostRequest request = OkGo.<T>post(url)//
                .tag(context)//
                .headers("token", KvUtils.getUserToken(context))
                .upJson(GsonUtil.toJson(data));

        if (object instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) object;
            request.execute(activity.createPlainCallback(clazz,cmd));
        }else if (object instanceof BaseFragment){
            BaseFragment fragment = (BaseFragment) object;
            request.execute(fragment.createPlainCallback(clazz,cmd));
        }

    }

    /**
     * The server receives cmd in the body, but subCmd, not cmd, is handed to createPlainCallback,
     * so the callback sees subCmd rather than the command that was sent.
     */
    public static  <T> void postJsonWithSubCmd(Object object, Context context, Class<T> clazz, BaseRequestData data, String cmd,String subCmd){

        String url  = RequestUrl.getInstance().getDomain(context);
        data.setCmd(cmd);
        RequestUtils.populateRequestData(context,data);

        PostRequest request = OkGo.<T>post(url)//
                .tag(context)//
                .headers("token", KvUtils.getUserToken(context))
                .upJson(GsonUtil.toJson(data));

        if (object instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) object;
            request.execute(activity.createPlainCallback(clazz,subCmd));
        }else if (object instanceof BaseFragment){
            BaseFragment fragment = (BaseFragment) object;
            request.execute(fragment.createPlainCallback(clazz,subCmd));
        }

    }
    /**
     * Passes subCmd and extra to the callback factory, whose name differs by caller type:
     * createCallbackWithParam for an activity, createCallbackWithTag for a fragment.
     */
    public static  <T> void postJsonWithExtra(Object object, Context context, Class<T> clazz, BaseRequestData data, String cmd,String subCmd,Object extra){

        String url  = RequestUrl.getInstance().getDomain(context);
        data.setCmd(cmd);
        RequestUtils.populateRequestData(context,data);

        // Unlike the other methods here, this request has no tag call, so it carries no context
        // tag.
        PostRequest request = OkGo.<T>post(url)//
                .headers("token", KvUtils.getUserToken(context))
                .upJson(GsonUtil.toJson(data));

        if (object instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) object;
            request.execute(activity.createCallbackWithParam(clazz,subCmd,extra));
        }else if (object instanceof BaseFragment){
            BaseFragment fragment = (BaseFragment) object;
            request.execute(fragment.createCallbackWithTag(clazz,subCmd,extra));
        }

    }

    /**
     * Uses createCallback with cmd; the body and headers match postJson.
     */
    public static  <T> void postJsonList(Object object, Context context, Class<T> clazz, BaseRequestData data, String cmd){

        String url  = RequestUrl.getInstance().getDomain(context);
        data.setCmd(cmd);
        RequestUtils.populateRequestData(context,data);

        PostRequest request = OkGo.<T>post(url)//
                .tag(context)//
                .headers("token", KvUtils.getUserToken(context))
                .upJson(GsonUtil.toJson(data));

        if (object instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) object;
            request.execute(activity.createCallback(clazz,cmd));
        }else if (object instanceof BaseFragment){
            BaseFragment fragment = (BaseFragment) object;
            request.execute(fragment.createCallback(clazz,cmd));
        }

    }

    /**
     * Uses createCallback but gives it subCmd while the body carries cmd, as in
     * postJsonWithSubCmd.
     */
    public static  <T> void postJsonListWithSubCmd(Object object, Context context, Class<T> clazz, BaseRequestData data, String cmd,String subCmd){

        String url  = RequestUrl.getInstance().getDomain(context);
        data.setCmd(cmd);
        RequestUtils.populateRequestData(context,data);

        PostRequest request = OkGo.<T>post(url)//
                .tag(context)//
                .headers("token", KvUtils.getUserToken(context))
                .upJson(GsonUtil.toJson(data));

        if (object instanceof BaseActivity){
            BaseActivity activity = (BaseActivity) object;
            request.execute(activity.createCallback(clazz,subCmd));
        }else if (object instanceof BaseFragment){
            BaseFragment fragment = (BaseFragment) object;
            request.execute(fragment.createCallback(clazz,subCmd));
        }

    }

}
