/*
 * Handles one OkGo request for a screen that implements IBaseView. The library calls onStart
 * before sending, then onSuccess or onError, then onFinish. onStart may open a progress dialog
 * that onFinish closes. onSuccess casts the parsed body to BaseData and branches on its status
 * string: 200 delivers data, 205 or 206 log out and open LoginActivity, and anything else is a
 * business error. Failure paths end in view.onDataFinished with the tag, while a 200 reply calls
 * onDataSuccess instead.
 */
package com.fendevik.myzallsteel.okhttp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyProgressDialog;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class DefaultCallback<T> extends JsonCallback<T> {
    public Context context;
    public MyProgressDialog progressDialog;
    public IBaseView view;
    public String tag;
    /**
     * showDialog defaults to true; the constructors that take isPost store it here, so isPost
     * controls only the progress dialog.
     */
    public boolean showDialog = true;
    public boolean showViewError = false;
    /**
     * Any object given here is copied onto the BaseData of a 200 reply through setPenetrate, so
     * onDataSuccess receives it along with the data.
     */
    public Object penetrate = null;

    public DefaultCallback(Context context, Class<T> clazz, String tag, IBaseView view) {
        super(clazz);
        this.context = context;
        this.tag = tag;
        this.view = view;
    }

    public DefaultCallback(Context context, Class<T> clazz, String tag, boolean isPost, IBaseView view) {
        super(clazz);
        this.context = context;
        this.tag = tag;
        this.showDialog = isPost;
        this.view = view;
    }
    public DefaultCallback(Context context, Class<T> clazz, String tag, boolean isPost , IBaseView view, boolean showViewError) {
        super(clazz);
        this.context = context;
        this.tag = tag;
        this.showDialog = isPost;
        this.view = view;
        this.showViewError = showViewError;
    }
    public DefaultCallback(Context context, Class<T> clazz, String tag, boolean isPost , IBaseView view, Object penetrate) {
        super(clazz);
        this.context = context;
        this.tag = tag;
        this.showDialog = isPost;
        this.view = view;
        this.penetrate = penetrate;
    }

    /**
     * Shows message as a toast and ends the request for the view with the given body, which may be
     * null. The error view appears only if showViewError is set and the view is not already in
     * SUCCESS, so a screen that shows content keeps it.
     */
    public void onBusinessError(BaseData body, String message) {
        ToastUtil.showShortToast(context, message);
        view.onDataFinished(body, tag);
        if (showViewError && view.getBaseViewStatus()!=EBaseViewStatus.SUCCESS)
        {
            view.showErrorView(message);
        }
    }

    @Override
    public void onError(Response<T> response) {
        LogUtils.log(tag + "请求code" + response.code());
        String message = "";
        // The first choice of message comes from connectivity: a fixed offline text when there is
        // no network, otherwise the text Tools maps the HTTP code to, which may be empty.
        if (!Tools.isNetworkAvailable(context))
        {
            message = "亲,您没网啦";
        }
        else
        {
            message = Tools.getNetworkErrorMessage(response.code());
        }

        try {
            // The exception type then overrides that choice, offline text included; for example,
            // no network plus a SocketTimeoutException ends with the timeout text.
            if (response.getException() instanceof SocketTimeoutException || response.getException() instanceof UnknownHostException || response.getException() instanceof HttpException)
            {
                message = "网络超时，请检查网络连接";
            }

            else if (response.getException() instanceof JsonSyntaxException)
            {
                message = "数据类型不匹配,请重试";
            }

            else if (TextUtils.isEmpty(message)) {
                message = "网络不稳定，请稍后再试";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(message))
        {
            message = "网络不稳定，请稍后再试";
        }
        ToastUtil.showShortToast(context, message);
        view.onDataFinished(null, tag);
        // Unlike onBusinessError, this shows the error view whenever showViewError is set, without
        // checking the view status.
        if (showViewError)
        {
            view.showErrorView(message);
        }
    }

    @Override
    public void onFinish() {
        // The view is told first, then the dialog from onStart is closed if still showing;
        // progressDialog stays null when onStart skipped it.
        view.onRequestFinish(tag);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // With no network, onStart does nothing more: no dialog and no loading view are shown.
        if (!Tools.isNetworkAvailable(context))
        {
            return;
        }
        // The Activity cast runs only when showDialog is true, so a context that is not an
        // Activity works only with showDialog false.
        if (showDialog && !((Activity) context).isFinishing()) {
            progressDialog = new MyProgressDialog(context);
            progressDialog.show();
        }
        if (showViewError && view.getBaseViewStatus()!=EBaseViewStatus.SUCCESS)
        {
            view.showLoading();
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        try {
            // A null body matches no branch, so the view gets neither data callback; onFinish
            // still runs.
            if (response.body() != null) {
                // T must be a BaseData type; a ClassCastException here is caught below and
                // reported as an unknown error with the HTTP code.
                BaseData body = (BaseData) response.body();

                if (body.getStatus() != null && body.getStatus().equals("200")) {
                    body.setPenetrate(penetrate);
                    view.onDataSuccess(body, tag);
                    view.onRequestSuccess();
                }

                // 205 / 206: login expired, send the user back to the login screen
                else if (body.getStatus().equals("206")|| body.getStatus().equals("205")) {
                    ToastUtil.showShortToast(context, (body.getMsg()));
                    LoginHelper.logout(context);
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                    onBusinessError(body,"登录失效");
                }

                else {
                    String message = "";
                    if (!TextUtils.isEmpty(body.getMsg())) {
                        message = body.getMsg();
                    } else {
                        message = "服务器异常" + response.code();
                    }

                    onBusinessError(body, message);
                    if (showViewError && view.getBaseViewStatus()!=EBaseViewStatus.SUCCESS)
                    {
                        view.showErrorView(message);
                    }
                }

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.log(tag + "回调失败!" + e.toString());
            LogUtils.log(Log.getStackTraceString(e));
            onBusinessError(null, "未知异常" + response.code());
        }
    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }

}
