/*
 * Lets the user choose which goods categories to follow. loadData posts queryAttentionService, and
 * the reply fills a three-column grid or shows an empty view when the list is empty. Tapping a
 * cell flips that item's isAttention flag in the adapter's own data. The submit button gathers
 * every item flagged 1 into name and code pairs and posts them to createAttentionService, whose
 * success shows a toast and closes the screen. The adapter's data list holds the selection between
 * taps and the submit.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.QueryFocusGoodsData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.AddFocusGoodsData;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.FocusGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class FocusGoodsActivity extends BaseActivity {

    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    public FocusGoodsAdapter adapter;

    @Override
    public String getPageTitle() {
        return "关注物资";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_goods;
    }

    @Override
    public void loadData() {
        queryAttention();
    }

    @Override
    public void initView() {

    }

    public final void queryAttention() {
        // The request carries only what BaseRequestData holds by default; no query fields are set.
        BaseRequestData baseRequestData = new BaseRequestData();
        NetUtils.postJsonSilent(this, context, QueryFocusGoodsData.class, baseRequestData, "queryAttentionService");
    }

    @Override
    public void initListener() {
        // The adapter is built here and fed later by the query reply in onDataSuccess.
        adapter = new FocusGoodsAdapter(this);
        rvContent.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> toggleAttention(adapter1, view, position));
    }

    /**
     * Works on the adapter field's data, not the adapter1 argument. A flag of 1 becomes 0 and any
     * other value becomes 1; then only that cell is redrawn.
     */
    private void toggleAttention(BaseQuickAdapter adapter1, View view, int position) {
        List<QueryFocusGoodsData.DataBean> data = adapter.getData();
        data.get(position).setIsAttention(data.get(position).getIsAttention() == 1 ? 0 : 1);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDataSuccess(BaseData data, String serviceName) {
        super.onDataSuccess(data, serviceName);
        switch (serviceName) {
            case "queryAttentionService":
                QueryFocusGoodsData fgData = (QueryFocusGoodsData) data;
                // When Tools.isListEmpty reports no items, the adapter is cleared and the empty
                // view is shown instead of the old items.
                if (!Tools.isListEmpty(fgData.getData())) {
                    adapter.setNewData(fgData.getData());
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(Tools.getEmptyView(context));
                }
                break;
            case "createAttentionService":
                ToastUtil.showShortToast(context, "提交成功");
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        submitAttention();
    }

    /**
     * Only items flagged exactly 1 are sent. For example, three items flagged 1, 0, 1 give two
     * entries. If no item is flagged, a toast appears and no request is posted.
     */
    public final void submitAttention() {
        AddFocusGoodsData addFgData = new AddFocusGoodsData();
        List<QueryFocusGoodsData.DataBean> data = adapter.getData();
        List<AddFocusGoodsData.DataBean> dataBeans = new ArrayList<>();
        for (QueryFocusGoodsData.DataBean dataBean : data) {
            if (dataBean.getIsAttention() == 1) {
                AddFocusGoodsData.DataBean dataBean1 = new AddFocusGoodsData.DataBean();
                dataBean1.setCategoryName(dataBean.getName());
                dataBean1.setCategoryCode(dataBean.getCode());
                dataBeans.add(dataBean1);
            }
        }
        if (dataBeans.size() == 0) {
            ToastUtil.showShortToast(context, "请选择要关注的物资");
            return;
        }
        addFgData.setData(dataBeans);
        NetUtils.postJsonList(this, context, BaseData.class, addFgData, "createAttentionService");
    }
}
