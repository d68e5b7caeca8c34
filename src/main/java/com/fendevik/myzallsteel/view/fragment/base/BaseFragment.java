/*
 * A base fragment that wraps each subclass layout inside a shared frame with main, loading and
 * error panels, and loads data lazily. onCreateView registers with EventBus, builds the frame,
 * inflates and binds the subclass layout into the main panel, and then calls initViews,
 * initListeners, updateLoadingState and initAdapter in that order before trying lazyLoad. loadData
 * runs once, after both view creation and a visible hint have happened, whichever comes last, and
 * the reload button calls it again. viewStatus records which panel is shown and is reported
 * through getBaseViewStatus. onDestroy cancels requests tagged with this fragment, unbinds views
 * and unregisters from EventBus.
 */
package com.fendevik.myzallsteel.view.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.Action;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.action.valid.LoginValid;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.okhttp.DefaultCallback;
import com.fendevik.myzallsteel.okhttp.EBaseViewStatus;
import com.fendevik.myzallsteel.okhttp.IBaseView;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    public Context mContext;
    public View rootView;
    public View contentView;
    /**
     * Starts as LOADING even though createBaseView shows the main panel. updateLoadingState then
     * brings the panel and the status into line.
     */
    public EBaseViewStatus viewStatus = EBaseViewStatus.LOADING;
    public LinearLayout mainLayout;
    public LinearLayout errorLayout;
    public TextView reloadText;
    public TextView errorText;
    public LinearLayout loadingLayout;
    public TextView loadingMsgText;
    public String tag;
    public TextView errorHintText;
    public Unbinder unbinder;

    /**
     * Cleared after the first lazy load and reset in onCreateView, so a recreated view loads
     * again.
     */
    public boolean firstLoad = true;//是否第一次加载
    public boolean viewCreated;//界面初始化完毕
    public boolean userVisible;//用户可见


    public int pageIndex = 1;

    public int pageSize = 10;

    public int totalCount = 0;

    /**
     * All three flags must be true. Whichever of onCreateView and setUserVisibleHint comes last
     * triggers the load, and clearing firstLoad stops later visibility changes from reloading.
     */
    public void lazyLoad() {
        if (firstLoad && viewCreated && userVisible) {
            loadData();
            firstLoad = false;
        }
    }


    public void openActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    public void openActivityWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    //已存在则移到前台
    public void openActivityWithFlags(Class<?> activity) {
        Intent intent = new Intent(getActivity(), activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * ERROR always shows a fixed message. A value not matched by the switch is only stored.
     */
    public void setViewStatus(EBaseViewStatus viewStatus) {
        this.viewStatus = viewStatus;
        switch (viewStatus) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                onRequestSuccess();
                break;
            case ERROR:
                showErrorView("出错啦");
                break;
        }
    }

    /**
     * Valid only after createBaseView, because both text views are created there.
     */
    public void setErrorMessage(String msg) {
        errorText.setText(msg);
        errorHintText.setText(msg);
    }


    /**
     * 结束刷新 或者 加载更多
     */
    public void finishRefreshOrLoadMore(SmartRefreshLayout srlSearch) {
        // A null layout is ignored. If a refresh is running it is finished, and otherwise a
        // load-more is assumed.
        if (srlSearch != null) {
            if (srlSearch.getState() == RefreshState.Refreshing)
                srlSearch.finishRefresh();
            else

                srlSearch.finishLoadMore();
        }
    }

    /**
     * 结束刷新 或者 无更多数据
     */
    public void finishRefreshOrNoMoreData(SmartRefreshLayout srlSearch) {
        // Same as finishRefreshOrLoadMore, except that a load-more end also marks that no more
        // data follows.
        if (srlSearch != null) {
            if (srlSearch.getState() == RefreshState.Refreshing)
                srlSearch.finishRefresh();
            else
                srlSearch.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 判断是否登录
     */
    public void executeWithLogin(Context mContext, Action action) {
        // Hands the action to the shared SingleCall instance with a LoginValid check attached.
        // When the action runs is decided there.
        SingleCall.getInstance()
                .setAction(action)
                .addValid(new LoginValid(mContext))
                .next();
    }

    public abstract int getLayoutId();


    public abstract void initAdapter();

    /**
     * Each panel method also updates viewStatus, so calling it directly keeps the status in step.
     */
    @Override
    public void showLoading() {
        mainLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        viewStatus = EBaseViewStatus.LOADING;
    }

    @Override
    public void onRequestSuccess() {
        mainLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        viewStatus = EBaseViewStatus.SUCCESS;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Reset here so that a view rebuilt after destruction loads its data again.
        firstLoad = true;
        createBaseView(inflater, container);
        View childView = inflater.inflate(getLayoutId(), container, false);
        contentView = childView;
        unbinder = ButterKnife.bind(this, childView);
        // The subclass layout lives inside the main panel, and rootView, the whole frame, is what
        // gets returned.
        mainLayout.addView(childView);
        initViews();
        initListeners();
        // Runs after initViews and before initAdapter, so subclasses can choose the starting panel
        // before adapters are set up.
        updateLoadingState();
        initAdapter();
        viewCreated = true;
        // Covers the case where visibility was reported before the view existed.
        lazyLoad();

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests whose tag is this fragment object.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            lazyLoad();
        } else {
            userVisible = false;
        }
    }

    @Override
    public void showErrorView(String error) {
        mainLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // A null or empty message keeps the previous text in both error views.
        if (!TextUtils.isEmpty(error)) {
            errorText.setText(error);
            errorHintText.setText(error);
        }
        viewStatus = EBaseViewStatus.ERROR;
    }


    public final void updateLoadingState() {
        // The default shouldShowLoading returns false, so the main panel shows first unless a
        // subclass overrides it.
        if (shouldShowLoading()) {
            showLoading();
        } else {
            onRequestSuccess();
        }
    }

    public final void createBaseView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.ll_error);
        reloadText = (TextView) errorLayout.findViewById(R.id.tv_reload);
        errorText = (TextView) errorLayout.findViewById(R.id.tv_error);
        errorHintText = (TextView) errorLayout.findViewById(R.id.tv_error_hint);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.base_main);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.ll_loading);
        loadingMsgText = loadingLayout.findViewById(R.id.tv_base_loading_msg);

        // The frame starts with only the main panel visible.
        mainLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // Retrying calls loadData directly, without going through the lazy-load flags.
        reloadText.setOnClickListener(this::onReloadClick);
    }

    private void onReloadClick(View view) {
        loadData();
    }

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void loadData();


    public boolean shouldShowLoading() {
        return false;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The four factories differ only in which DefaultCallback constructor they call. The first
     * three pass the host activity, and createCallbackWithTag passes mContext plus an extra
     * object.
     */
    public <T> DefaultCallback<T> createCallback(Class<T> clz, String tag) {
        return new DefaultCallback<>(getActivity(), clz, tag, this);
    }

    /**
     * Returns the value given to setTag, and null until it is set.
     */
    public String getRequestTag() {
        return tag;
    }

    public <T> DefaultCallback<T> createPlainCallback(Class<T> clz, String tag) {
        return new DefaultCallback<>(getActivity(), clz, tag, false, this);
    }

    public <T> DefaultCallback<T> createSilentCallback(Class<T> clz, String tag) {
        return new DefaultCallback<>(getActivity(), clz, tag, false, this, true);
    }

    /**
     * 携带标志
     */
    public <T> DefaultCallback<T> createCallbackWithTag(Class<T> clz, String tag, Object o) {
        return new DefaultCallback<>(mContext, clz, tag, false, this, o);
    }

    /**
     * Empty hooks that subclasses override to react to callback events.
     */
    @Override
    public void onRequestFinish(String tag) {

    }

    @Override
    public void onDataFinished(BaseData data, String tag) {

    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {

    }

    @Override
    public EBaseViewStatus getBaseViewStatus() {
        return viewStatus;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
