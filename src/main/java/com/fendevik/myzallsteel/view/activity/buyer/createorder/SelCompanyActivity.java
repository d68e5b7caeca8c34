/*
 * Lists the user's companies and hands the tapped one back to the caller through EventBus.
 * readExtras supplies the preselected id, and initListener creates the adapter and sends the
 * "memberInfoService" request. onDataSuccess checks the entry whose id equals selectedId before it
 * gives the list to the adapter. A tap clears every check mark, checks the tapped entry, posts it
 * under "SelCompanyTag" and closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.buyer.createorder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MemberInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.SelCompanyAdapter;

import org.simple.eventbus.EventBus;

public class SelCompanyActivity extends BaseActivity {
    public SelCompanyAdapter adapter;
    /**
     * -1 means no preselection. It is replaced by the "memberId" extra or by the id of the tapped
     * entry.
     */
    public long selectedId = -1;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    @Override
    public String getPageTitle() {
        return "我的公司抬头";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Both pull gestures are off, so the list comes only from the single request below and is
        // never paged.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        adapter = new SelCompanyAdapter(context);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemSelected);
        BaseRequestData requestData = new BaseRequestData();
        // The request body carries no fields. The reply comes back to onDataSuccess under the
        // "memberInfoService" key given here.
        NetUtils.postJsonSilent(SelCompanyActivity.this, context, MemberInfoData.class, requestData, "memberInfoService");
    }

    /**
     * The adapter parameter is not used; this.adapter reaches the field that it shadows. position
     * indexes the adapter's current data.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        for (MemberInfoData.DataEntity dataEntity : this.adapter.getData()) {
            dataEntity.setCheck(false);
        }
        selectedId = this.adapter.getData().get(position).getId();
        this.adapter.getData().get(position).setCheck(true);
        this.adapter.notifyDataSetChanged();
        // Subscribers to this tag receive the selected entity object itself, so the caller reads
        // the company details from it.
        EventBus.getDefault().post(this.adapter.getData().get(position), "SelCompanyTag");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDataSuccess(BaseData data, String url) {
        switch (url) {
            case "memberInfoService":
                MemberInfoData memberInfoData = (MemberInfoData) data;
                // Example: with selectedId 12 and entries with ids 7, 12 and 30, only the second
                // entry is checked. With the default of -1, no entry with a real id is checked.
                for (int i = 0; i < memberInfoData.getData().size(); i++) {
                    if (memberInfoData.getData().get(i).getId() == this.selectedId) {
                        memberInfoData.getData().get(i).setCheck(true);
                    } else {
                        memberInfoData.getData().get(i).setCheck(false);
                    }
                }
                adapter.setNewData(memberInfoData.getData());
                break;
        }
    }

    @Override
    public void readExtras(Bundle bundle) {
        // Falls back to -1 when the extra is absent, so no entry starts checked.
        this.selectedId = bundle.getLong("memberId", -1);
    }
}
