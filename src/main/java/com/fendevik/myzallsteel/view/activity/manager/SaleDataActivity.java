/*
 * Shows sales data in two tabs and keeps a list of companies fetched from "memberInfoService" for
 * a selection popup. loadData posts the request, and onDataSuccess matches the same task id and
 * fills companyAdapter. showCompanyPopup reads that adapter together with selectedIndex to mark
 * and update the chosen company. The switch button that would open the popup is hidden in
 * initListener, and the back button closes the screen.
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
import java.util.List;

public class SaleDataActivity extends BaseActivity {

  // data
  public SwitchCompanyAdapter companyAdapter;
  /**
   * Position in companyAdapter's data of the chosen company; it starts at the first entry and
   * changes only when a popup row is tapped.
   */
  public int selectedIndex = 0;
  @BindView(R.id.title_back)
  public Button titleBack;
  @BindView(R.id.sliding_tab_layout)
  public SlidingTabLayout slidingTabLayout;
  @BindView(R.id.viewpager)
  public NoScrollViewPager viewpager;
  @BindView(R.id.btn_switch)
  public Button btnSwitch;

  @Override
  public String getPageTitle() {
    return "销售数据";
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_sale_data;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initListener() {
    hideHeadLayout();
    btnSwitch.setVisibility(View.GONE);
    // Both onDataSuccess and showCompanyPopup dereference this adapter, so it has to exist before
    // the member-info response arrives.
    companyAdapter = new SwitchCompanyAdapter(context);
    //TAB切换
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    // Both pages get 2 as their second argument; the strings from sale_data_tags become the tab
    // titles, matched to the fragments in list order.
    fragmentList.add(OrderDataFragment.newInstance("销售数据", 2));
    fragmentList.add(CompareAllFragment.newInstance("同环比", 2));
    String[] tags = getResources().getStringArray(R.array.sale_data_tags);
    slidingTabLayout.setViewPager(viewpager, tags, this, fragmentList);
  }

  @Override
  public void loadData() {
    // The last argument is the task id that onDataSuccess switches on; the response is parsed as
    // MemberInfoData.
    NetUtils.postJsonSilent(this, context, MemberInfoData.class, new BaseRequestData(), "memberInfoService");
  }

  @OnClick({R.id.title_back, R.id.btn_switch})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_back:
        finish();
        break;
      case R.id.btn_switch:
        showCompanyPopup();
        break;
      default:
        break;
    }
  }

  @Override
  public void onDataSuccess(BaseData data, String taskId) {
    switch (taskId) {
      case "memberInfoService":
        // Safe cast only because this task id was posted with MemberInfoData.class in loadData.
        MemberInfoData memberInfoData = (MemberInfoData) data;
        companyAdapter.setNewData(memberInfoData.getData());
        break;
      default:
        break;
    }
  }

  public final void showCompanyPopup() {
    List<MemberInfoData.DataEntity> companyList = companyAdapter.getData();
    // With no companies loaded yet, the method returns and no popup appears.
    if (Tools.isListEmpty(companyList)) {
      return;
    } else {
      // Marks the current choice before display; e.g. after picking the third company
      // selectedIndex is 2 and that entry shows as checked.
      companyList.get(selectedIndex).setCheck(true);
    }
    final ListPopUtil mListPopUtil = new ListPopUtil(context);
    // On a tap: store the position, clear every check flag, check the tapped entry and close the
    // popup, so exactly one entry is left checked.
    companyAdapter.setOnItemClickListener((adapter, view, position) -> {
      selectedIndex = position;
      List<MemberInfoData.DataEntity> companies = companyAdapter.getData();
      for (MemberInfoData.DataEntity company : companies) {
        company.setCheck(false);
      }
      companies.get(selectedIndex).setCheck(true);
      mListPopUtil.dismiss();
    });
    mListPopUtil.show(companyAdapter);
  }
}
