/*
 * Shows the goods matched to one purchase request and, when its status is 5, offers a bottom bar
 * that hands the request to the platform. readExtras takes the id and status sent by the list
 * screen, then loadData posts "demandMatchingService" with that id, and onDataSuccess fills the
 * list or shows an empty view. Submitting posts "modifyDemandService" with status code 1. On
 * success it posts the "RequestBuySuccess" event so an open list screen reloads, opens the list
 * screen if none is open, and closes this one.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.RequestBuyMatchData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonIdData;
import com.fendevik.myzallsteel.requestentity.ReModifyDemandData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.RequestBuyMatchListAdapter;

import org.simple.eventbus.EventBus;

public class MyRequestBuyMatchListActivity extends BaseActivity {
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    /**
     * Stays 0 unless readExtras supplies an id.
     */
    public long demandId = 0L;
    public int demandStatus = 0;
    //匹配列表适配器
    public RequestBuyMatchListAdapter matchAdapter;

    @Override
    public String getPageTitle() {
        return "匹配结果";
    }

    @Override
    public void readExtras(Bundle bundle) {
        demandId = bundle.getLong("id");
        demandStatus = bundle.getInt("status");
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_request_buy_match;
    }

    @Override
    public void loadData() {
        requestMatchList();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Only status 5 shows the submit bar, and any other value hides it; the status is the one
        // taken from the extras.
        if(demandStatus == 5){
            rlBottom.setVisibility(View.VISIBLE);
        }else{
            rlBottom.setVisibility(View.GONE);
        }
        matchAdapter = new RequestBuyMatchListAdapter(this);
        rvContent.setAdapter(matchAdapter);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_submit:
                // Submits the request whose id came in the extras.
                requestModifyDemand(demandId);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String requestUrl) {
        super.onDataSuccess(data, requestUrl);
        switch (requestUrl) {
            case "modifyDemandService":
                // The message is empty because the list screen's subscriber ignores it and reacts
                // only to the tag.
                EventBus.getDefault().post("", "RequestBuySuccess");
                ToastUtil.showImageToast(context, "您的委托平台已受理，我们会立即与您联系", R.mipmap.toast_success);
                // An open list screen has already been refreshed by the event; if none is open, a
                // new one is started so the user still lands on their list after finish.
                if(MyApplication.findActivity(MyRequestBuyListActivity.class) == null){
                    openActivity(MyRequestBuyListActivity.class);
                }
                finish();
                break;
            case "demandMatchingService":
                RequestBuyMatchData requestBuyMatchData = (RequestBuyMatchData) data;
                // A non-empty result fills the list and the guidance text; an empty one clears the
                // old rows and shows the same no-match message both in the empty view and in the
                // tip.
                if(!Tools.isListEmpty(requestBuyMatchData.getData().getList())){
                    matchAdapter.setNewData(requestBuyMatchData.getData().getList());
                    tvTips.setText("根据您的需求，我们为您匹配到以下物资，如您有其他需求，可委托平台为您找货");
                }else{
                    matchAdapter.setNewData(null);
                    matchAdapter.setEmptyView(Tools.getEmptyViewWithText(context, "没有找到符合条件的物资"));
                    tvTips.setText("没有找到符合条件的物资");
                }
                break;
        }
    }

    /**
     * 请求匹配信息
     */
    public final void requestMatchList(){
        ReCommonIdData reCommonIdData = new ReCommonIdData();
        ReCommonIdData.DataEntity dataEntity = new ReCommonIdData.DataEntity();
        dataEntity.setId(demandId);
        reCommonIdData.setData(dataEntity);
        NetUtils.postJson(this, context, RequestBuyMatchData.class,reCommonIdData,"demandMatchingService");
    }

    /**
     * 修改采购需求
     * @param id  求购ID
     */
    public final void requestModifyDemand(long id){
        ReModifyDemandData reModifyDemandData = new ReModifyDemandData();
        // The same service as the list screen's delete, but with status code 1 and sent through
        // postJsonList rather than postJson.
        ReModifyDemandData.DataEntity dataEntity = new ReModifyDemandData.DataEntity(id, 1);
        reModifyDemandData.setData(dataEntity);
        NetUtils.postJsonList(this, context, BaseData.class, reModifyDemandData, "modifyDemandService");
    }
}
