/*
 * Loads a list of staff from queryEmployeeService and shows it in a RecyclerView. initViews
 * creates and attaches the adapter, loadData sends the request, and onDataSuccess fills the
 * adapter or shows an empty view. The adapter therefore has to exist before a response arrives.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.WaiterData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.adapter.WaiterListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

public class ZWaiterFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    public WaiterListAdapter adapter;



    /**
     * The argument string becomes the fragment tag.
     */
    public static ZWaiterFragment newInstance(String str) {
        ZWaiterFragment fragment = new ZWaiterFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(str);
        bundle.putString("", str);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.waiter_list;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void loadData() {
        requestWaiters();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDataSuccess(BaseData data, String requestCode) {
        // Only the queryEmployeeService response is handled; other request codes fall through
        // without effect.
        switch (requestCode) {
            case "queryEmployeeService":
                WaiterData baseData=(WaiterData)data;
                if(!Tools.isListEmpty(baseData.getData())) {
                    adapter.setNewData(baseData.getData());
                }else{
                    // Clearing before setting the empty view drops rows left from an earlier load.
                    adapter.setNewData(null);
                    adapter.setEmptyView(Tools.getEmptyView(mContext));
                }
                break;
        }
    }

    @Override
    public void initViews() {
        adapter=new WaiterListAdapter(mContext);
        rvContent.setAdapter(adapter);
    }

    public final void requestWaiters() {
        BaseRequestData data=new BaseRequestData();
        NetUtils.postJsonSilent(this,mContext, WaiterData.class,data,"queryEmployeeService");
    }
}
