/*
 * Shows purchase data in two tabs and lets the user switch which member company the data belongs
 * to. loadData posts memberInfoService without a loading indicator. onDataSuccess checks the first
 * entry flagged as a member, records its id in selectedMemberId and loads the list into adapter.
 * showMemberPopup shows that list in a popup; a choice moves the check mark, updates
 * selectedMemberId and posts the id on the "purchaseChangeMemberId" tag. adapter is created by
 * initListener and used by both onDataSuccess and showMemberPopup.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MemberInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.SwitchCompanyAdapter;
import com.fendevik.myzallsteel.view.fragment.manager.CompareAllFragment;
import com.fendevik.myzallsteel.view.fragment.manager.OrderDataFragment;
import com.fendevik.myzallsteel.view.ui.popwindow.ListPopUtil;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollViewPager;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 采购数据
 */

public class PurchaseDataActivity extends BaseActivity {


    @BindView(R.id.title_back)
    public Button titleBack;
    @BindView(R.id.btn_switch)
    public Button btnSwitch;
    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public NoScrollViewPager viewpager;


    @Override
    public void loadData() {


        // The response comes back through onDataSuccess under this path name.
        NetUtils.postJsonSilent(this, context, MemberInfoData.class, new BaseRequestData(), "memberInfoService");

    }

    @Override
    public void initListener() {

        hideHeadLayout();
        adapter = new SwitchCompanyAdapter(context);//切换公司adapter

        ArrayList<Fragment> fragments = new ArrayList<>();
        //采购数据
        OrderDataFragment orderDataFragment = OrderDataFragment.newInstance("采购数据", 1);
        // Fragments and tab titles pair up by position, so the order they are added must match the
        // string array.
        fragments.add(orderDataFragment);
        //同环比
        CompareAllFragment compareAllFragment = CompareAllFragment.newInstance("同环比", 1);
        fragments.add(compareAllFragment);

        // The array needs one title per fragment, two in total.
        String[] tabs = getResources().getStringArray(R.array.purchase_data_tags);
        slidingTabLayout.setViewPager(viewpager, tabs, this, fragments);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_data;
    }

    @Override
    public void initView() {

    }

    @Override
    public String getPageTitle() {
        return "采购数据";
    }

    /**
     * Holds the member list from the server; also the source of truth for which entry is checked.
     */
    public SwitchCompanyAdapter adapter;

    /**
     * 选择公司id
     */
    public long selectedMemberId = -1;

    /**
     * The back button is bound directly here, since initListener hides the base header layout.
     */
    @OnClick({R.id.btn_switch, R.id.title_back})
    public void onViewClicked(View view) {


        switch (view.getId()) {


            case R.id.btn_switch: //切换公司

                showMemberPopup();

                break;


            case R.id.title_back://返回

                finish();
                break;
        }

    }


    @Override
    public void onDataSuccess(BaseData data, String path) {
        switch (path) {
            case "memberInfoService":

                MemberInfoData memberInfoData = (MemberInfoData) data;

                // Only the first member entry is checked before the loop stops; if none is found,
                // selectedMemberId keeps its previous value and nothing is checked.
                for (int i = 0; i < memberInfoData.getData().size(); i++) {
                    if (memberInfoData.getData().get(i).isMember()) {
                        memberInfoData.getData().get(i).setCheck(true);
                        selectedMemberId = memberInfoData.getData().get(i).getId();
                        break;
                    }
                }

                adapter.setNewData(memberInfoData.getData());


                break;

        }

    }


    /**
     * 显示账号popup
     */
    public final void showMemberPopup() {

        // Nothing is shown before the member list arrives or when it is empty.
        if (Tools.isListEmpty(adapter.getData())) {
            return;
        }

        ListPopUtil listPopUtil = new ListPopUtil(context);

        // The listener is replaced each time the popup opens so that it dismisses this popup
        // instance.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            // All checks are cleared before one is set, so exactly one entry stays checked after a
            // choice.
            for (MemberInfoData.DataEntity entity : this.adapter.getData()) {
                entity.setCheck(false);
            }

            selectedMemberId = this.adapter.getData().get(position).getId();
            // The id is posted as an int, so subscribers on this tag receive an Integer.
            EventBus.getDefault().post((int) selectedMemberId, "purchaseChangeMemberId");
            this.adapter.getData().get(position).setCheck(true);
            this.adapter.notifyDataSetChanged();


            listPopUtil.dismiss();


        });

        listPopUtil.show(adapter);

    }

}
