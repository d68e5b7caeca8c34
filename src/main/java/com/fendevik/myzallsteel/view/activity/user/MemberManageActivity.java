/*
 * Shows the companies linked to the logged-in user and lets them make one of them the default
 * member company, or start a buyer verification. loadData asks for the list, and tapping a company
 * that is not yet the member company asks the server to switch to it. The add button first checks
 * whether an application is already pending. Every response comes back through onDataSuccess,
 * picked by the path string given to the request, so a request path and its case label must match
 * exactly.
 */
package com.fendevik.myzallsteel.view.activity.user;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.IsCheckingData;
import com.fendevik.myzallsteel.entity.MemberInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReIsCheckingData;
import com.fendevik.myzallsteel.requestentity.ReMemberInfoChange;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CompanyAdapter;

import org.simple.eventbus.EventBus;

public class MemberManageActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    /**
     * Created in initView. A memberInfoService response that arrived before initView had run would
     * have no adapter to fill.
     */
    public CompanyAdapter adapter;

    @Override
    public String getPageTitle() {
        return "会员管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_manage;
    }

    @Override
    public void initView() {
        adapter = new CompanyAdapter(context);
        rvContent.setAdapter(adapter);
        // Tapping the company that is already the member company (isMember true) does nothing. Any
        // other row sends a change request with its id and name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MemberInfoData.DataEntity entity = (MemberInfoData.DataEntity) adapter.getData().get(position);
            if(!entity.isMember()){
                changeDefaultMember(entity.getId(),entity.getCompanyName());
            }
        });
    }

    @Override
    public void loadData() {
        // The response comes back in onDataSuccess under "memberInfoService" and fills the
        // list.
        NetUtils.postJson(MemberManageActivity.this, context, MemberInfoData.class,
                new BaseRequestData(), "memberInfoService");
    }

    @Override
    public void initListener() {

    }

    /**
     * Marks this page as one that needs a logged-in user; the user id that requestMemberApply
     * reads comes from the same stored session.
     */
    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onDataSuccess(BaseData baseData, String path) {
        // Paths not listed here are ignored, and unlike MsgAnnouncementActivity this override does
        // not call super.
        switch (path) {
            case "memberInfoService":
                MemberInfoData memberData = (MemberInfoData) baseData;
                adapter.setNewData(memberData.getData());
                break;
            case "changeDefaultService":
                ToastUtil.showShortToast(context, "修改成功");
                // Posts an empty string tagged "changeSuccess" so subscribers can reload, and then
                // this page closes.
                EventBus.getDefault().post("", "changeSuccess");
                finish();
                break;
            case "getMemberApplyService":
                IsCheckingData model = (IsCheckingData) baseData;
                // A response with null data produces neither a toast nor navigation.
                if (model.getData() != null) {
                    // An application already under review blocks a second one. Otherwise the buyer
                    // company verification screen opens.
                    if (model.getData().isApply()) {
                        ToastUtil.showShortToast(context, "您有正在审核中的买家认证");
                    } else {
                        openActivity(BuyerCompanyCheckActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Starts the pending-application check. It does not open the form directly.
     */
    @OnClick({R.id.tv_add_member})
    public void onViewClicked() {
        requestMemberApply();
    }

    public final void requestMemberApply() {
        ReIsCheckingData data = new ReIsCheckingData();
        ReIsCheckingData.DataBean dataBean = new ReIsCheckingData.DataBean();
        // The user id is read from local key-value storage under the key shown.
        dataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        data.setData(dataBean);
        // Sent with the silent variant; the answer is handled under "getMemberApplyService" above.
        NetUtils.postJsonSilent(MemberManageActivity.this, context, IsCheckingData.class, data, "getMemberApplyService");
    }

    public final void changeDefaultMember(Long memberId,String companyName) {
        ReMemberInfoChange data = new ReMemberInfoChange();
        ReMemberInfoChange.DataEntity dataEntity = new ReMemberInfoChange.DataEntity(memberId);
        dataEntity.setCompanyName(companyName);
        data.setData(dataEntity);
        // The response is parsed as MemberInfoData, but onDataSuccess only toasts, posts the event
        // and finishes for this path and never reads the body.
        NetUtils.postJsonList(MemberManageActivity.this, context, MemberInfoData.class,
                data, "changeDefaultService");
    }

}
