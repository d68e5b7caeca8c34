/*
 * Centered search dialog for picking a trader by name: each edit to the input field posts a
 * findAdminService query and fills the list with the matches. onCreate inflates and binds the
 * views, attaches the text watcher, creates the FindAdminAdapter and wires the item and close
 * clicks. searchAdmins builds the request body and sends it with OkGo using the stored user token.
 * convertResponse parses the reply with Gson, and onSuccess updates the adapter or shows a toast.
 * Tapping a row hands its name and id to SelectDealListener and closes the dialog.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindAdminData;
import com.fendevik.myzallsteel.requestentity.ReFindAdminData;
import com.fendevik.myzallsteel.utils.GsonUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.RequestUrl;
import com.fendevik.myzallsteel.utils.RequestUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.adapter.FindAdminAdapter;

import java.util.List;

public class MySelectDealDialog extends Dialog {

    public Context context;

    public ImageView closeButton;

    public EditText inputEdit;

    public RecyclerView dealList;

    public FindAdminAdapter adapter;

    public SelectDealListener listener;

    public interface SelectDealListener {
        /**
         * Receives the name and id of the tapped row as the latest search result supplied them.
         */
        void onSelect(String name, Long id);
    }

    public void setListener(SelectDealListener listener) {
        this.listener = listener;
    }

    public MySelectDealDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this.context, R.layout.layout_select_deal, null);
        initViews(view);
        this.setContentView(view);
        configureWindow();

        // Only afterTextChanged does any work, and it runs after every edit, so typing five
        // characters sends five requests, and clearing the field sends one with an empty name.
        this.inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                searchAdmins(text);
            }
        });

        this.adapter = new FindAdminAdapter(this.context);
        this.dealList.setAdapter(this.adapter);

        this.adapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
        this.closeButton.setOnClickListener(v -> closeDialog(v));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's current data, so the position refers to the rows the most
        // recent successful search put on screen.
        List<FindAdminData.DataBean> items = this.adapter.getData();
        Long id = items.get(position).getId();
        String name = items.get(position).getName();
        // With no listener set, the tap is ignored and the dialog stays open.
        if (this.listener != null) {
            this.listener.onSelect(name, id);
            this.dismiss();
        }
    }

    private void closeDialog(View v) {
        this.dismiss();
    }

    public final void initViews(View view) {
        this.closeButton = view.findViewById(R.id.iv_close);
        this.inputEdit = view.findViewById(R.id.et_input_name);
        this.dealList = view.findViewById(R.id.rv_deal_name);
    }

    public final void configureWindow() {
        getWindow().setGravity(Gravity.CENTER);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Runs once per text change; results arrive asynchronously through the callback below and
     * replace whatever the list showed before.
     */
    public final void searchAdmins(String name) {
        //封装请求体
        ReFindAdminData data = new ReFindAdminData();
        // The body carries the typed name and the findAdminService command, and it passes through
        // RequestUtils.populateRequestData before being serialized.
        ReFindAdminData.DataBean d = new ReFindAdminData.DataBean();
        d.setName(name);
        data.setData(d);
        String url = RequestUrl.getInstance().getDomain(this.context);
        String cmd = "findAdminService";
        data.setCmd(cmd);
        RequestUtils.populateRequestData(MySelectDealDialog.this.context, data);
        // Posts the body as JSON to the domain returned by RequestUrl, tags the request with the
        // context and sends the stored user token in a header named token.
        OkGo.<FindAdminData>post(url)
                .tag(MySelectDealDialog.this.context)
                .headers("token", KvUtils.getUserToken(this.context))
                .upJson(GsonUtil.toJson(data))
                .execute(new Callback<FindAdminData>() {

                    @Override
                    public void onStart(Request<FindAdminData, ? extends Request> request) {
                    }

                    @Override
                    public void onCacheSuccess(Response<FindAdminData> response) {
                    }

                    @Override
                    public void onSuccess(Response<FindAdminData> response) {
                        try {
                            // A null body, which convertResponse returns for an empty reply, skips
                            // every UI update.
                            if (response.body() != null) {
                                FindAdminData data = response.body();
                                // The status is compared as the string "200"; a missing status
                                // counts as a failure.
                                if (data.getStatus() != null && data.getStatus().equals("200")) {
                                    if (data.getData() != null && data.getData().size() > 0) {
                                        adapter.setNewData(data.getData());
                                    } else {
                                        ToastUtil.showShortToast(MySelectDealDialog.this.context, "未查询到交易员");
                                        // Passing null empties the list, so matches from an
                                        // earlier query do not linger after a query that found
                                        // nothing.
                                        adapter.setNewData(null);
                                    }
                                } else {
                                    // Falls back to the generic prefix followed by the HTTP code,
                                    // for example the prefix plus 500, unless the server supplied
                                    // its own msg.
                                    String message = "服务器异常" + response.code();
                                    if (!TextUtils.isEmpty(data.getMsg())) {
                                        message = data.getMsg();
                                    }
                                    ToastUtil.showShortToast(MySelectDealDialog.this.context, message);
                                }

                            }
                        } catch (Exception e) {
                            // An exception thrown while the reply is handled is printed and logged
                            // here, so it does not escape the callback.
                            e.printStackTrace();
                            LogUtils.log(Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Response<FindAdminData> response) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                    }

                    @Override
                    public FindAdminData convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the whole body as a string once; an empty body becomes null, which
                        // onSuccess then ignores.
                        String bodyStr = response.body().string();
                        if (TextUtils.isEmpty(bodyStr)) {
                            return null;
                        }
                        Gson g = new Gson();
                        // Gson maps the JSON onto FindAdminData by field name; a malformed body
                        // throws from here instead of producing a result.
                        return g.fromJson(bodyStr, FindAdminData.class);
                    }
                });
    }
}
