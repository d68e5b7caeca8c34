/*
 * Shows the result screen after a help-buy submission. It reads the steelGroup id passed by
 * FindGoodsSubmitActivity, requests the items recommended for that id, and lists them. Tapping the
 * cart icon on an item sends a create-cart request for one unit, and when that succeeds it posts
 * refreshCarData. If there are no recommendations, an empty view is shown whose image goes through
 * checkLogin to PublishRequestBuyActivity, and the right-hand 完成 text closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.HelpBuyRecommendData;
import com.fendevik.myzallsteel.entity.MsgAnnouncementData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCreateCarData;
import com.fendevik.myzallsteel.requestentity.ReHelpBuyRecommendData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.MainBuyerGoodsListAdapter;

import org.simple.eventbus.EventBus;

public class FindGoodsSubmitSuccessActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    /**
     * Stays 0 when the extras lack the key, because Bundle.getLong defaults to 0, and that value
     * is then sent as the recommend request's group.
     */
    public long steelGroup;
    public MainBuyerGoodsListAdapter goodsAdapter;

    @Override
    public void readExtras(Bundle extras) {
        steelGroup = extras.getLong("steelGroup");
    }

    @Override
    public String getPageTitle() {
        return "操作完成";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_goods_submit_success;
    }

    @Override
    public void loadData() {
        // no data
    }

    @Override
    public void initView() {
        // 占位
    }

    @Override
    public void initListener() {
        showRightTextWithListener("完成", view -> onFinishClicked(view));
        goodsAdapter = new MainBuyerGoodsListAdapter(context);
        rvContent.setAdapter(goodsAdapter);
        // Only child-view clicks are handled, and among them only iv_car; a tap elsewhere on a row
        // does nothing here.
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        requestRecommendList();
    }

    /**
     * The item id is read from the adapter's current data at the clicked position.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_car:
                // 添加至购物车
                long id = goodsAdapter.getData().get(position).getId();
                addToCart(id);
                break;
            default:
                break;
        }
    }

    /**
     * Always adds quantity 1 of the given item id. The response is parsed as MsgAnnouncementData
     * and arrives in onDataSuccess under createCartService.
     */
    public final void addToCart(long id) {
        ReCreateCarData reCreateCarData = new ReCreateCarData();
        ReCreateCarData.DataEntity dataEntity = new ReCreateCarData.DataEntity();
        dataEntity.setId(id);
        dataEntity.setNum(1);
        reCreateCarData.setData(dataEntity);
        NetUtils.postJson(this, context, MsgAnnouncementData.class, reCreateCarData, "createCartService");
    }

    private void onFinishClicked(View view) {
        finish();
    }

    /**
     * Sent through postJsonSilent, unlike the cart request, which uses postJson. Results arrive in
     * onDataSuccess under helpBuySteelItemService.
     */
    public final void requestRecommendList() {
        ReHelpBuyRecommendData reHelpBuyRecommendData = new ReHelpBuyRecommendData();
        ReHelpBuyRecommendData.DataEntity dataEntity = new ReHelpBuyRecommendData.DataEntity();
        dataEntity.setSteelGroup(steelGroup);
        reHelpBuyRecommendData.setData(dataEntity);
        NetUtils.postJsonSilent(this, context, HelpBuyRecommendData.class, reHelpBuyRecommendData, "helpBuySteelItemService");
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "helpBuySteelItemService":
                showRecommendList((HelpBuyRecommendData) data);
                break;
            case "createCartService":
                ToastUtil.showShortToast(context, "添加成功");
                // Posts an empty-string payload under tag refreshCarData so that subscribers
                // registered for that tag are notified.
                EventBus.getDefault().post("", "refreshCarData");
                break;
            default:
                break;
        }
    }

    /**
     * A list that Tools.isListEmpty counts as empty leads to the empty view; any other list
     * replaces the adapter's data.
     */
    public final void showRecommendList(HelpBuyRecommendData data) {
        if (!Tools.isListEmpty(data.getData())) {
            goodsAdapter.setNewData(data.getData());
        } else {
            // 空数据
            View emptyHolder = LayoutInflater.from(context).inflate(R.layout.home_empty_holder, null);
            // The holder is inflated with no parent, and its release image is the only part given
            // a click listener here.
            ImageView ivHolderRelease = emptyHolder.findViewById(R.id.iv_holder_release);
            ivHolderRelease.setOnClickListener(view -> onReleaseClicked(view));
            // Clearing the data first lets BaseQuickAdapter show the empty view, which it shows
            // only when its data is empty.
            goodsAdapter.setNewData(null);
            goodsAdapter.setEmptyView(emptyHolder);
        }
    }

    private void onReleaseClicked(View view) {
        // checkLogin is given openPublishRequest as a callback, so the publish screen opens only
        // through that callback.
        checkLogin(context, () -> openPublishRequest());
    }

    private void openPublishRequest() {
        openActivity(PublishRequestBuyActivity.class);
    }

}
