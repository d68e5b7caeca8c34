/*
 * Company picker shown as a panel on the right side of the screen, 80% of the screen wide, with
 * the rest dimmed. It reads the current company id from its extras, loads the finance-company
 * list, and marks the entry whose id equals that id as selected. Tapping an entry that is not
 * selected returns its id with RESULT_OK under "companyId" and closes the panel; tapping the
 * selected entry does nothing. The close button, or a touch outside the panel, also closes it, and
 * each finish plays a slide-out animation.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.LendSelectCompanyData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.LendSelectCompanyAdapter;

import java.util.List;

/**
 * @Description:选择公司列表
 */
public class LendSelectCompanyActivity extends BaseActivity {
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    public LendSelectCompanyAdapter adapter;
    public Long companyId;

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // -1 stands for no current company when the extra is missing.
        companyId = bundle.getLong("companyId", -1l);
    }

    @Override
    public void initListener() {
        hideHeadLayout();
        // A touch outside the window closes the picker without returning a result.
        setFinishOnTouchOutside(true);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes(); // 获取窗口当前的参数值
        attributes.gravity = Gravity.END;
        attributes.height = display.getHeight(); // 高度设置为屏幕
        // For example, on a screen 1080 pixels wide the panel is (int)(1080 * 0.8) = 864 pixels
        // wide, anchored to the end edge and as tall as the screen.
        attributes.width = (int) (display.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        attributes.alpha = 1f; // 设置透明度
        attributes.dimAmount = 0.5f;
        getWindow().setAttributes(attributes);

        adapter = new LendSelectCompanyAdapter(context);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onCompanyItemClick(adapter,
                view, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lend_select_company;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        // The request carries no fields of its own, so the list does not depend on companyId.
        NetUtils.postJson(this, context, LendSelectCompanyData.class, new BaseRequestData(),
                "queryFinanceCompany");
    }

    @Override
    public void onDataSuccess(BaseData t, String method) {
        switch (method) {
            case "queryFinanceCompany":
                LendSelectCompanyData selectCompanyData = (LendSelectCompanyData) t;
                if (selectCompanyData != null && selectCompanyData.getData() != null) {
                    List<LendSelectCompanyData.DataBean> dataBeans = selectCompanyData.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        for (LendSelectCompanyData.DataBean dataBean : dataBeans) {
                            // Long.equals matches only the same id value; at most the entries with
                            // that id get marked, and with -1 no entry is marked unless an entry
                            // has id -1.
                            if (dataBean.getCompanyId().equals(companyId)) {
                                dataBean.setSelected(true);
                            }
                        }
                        // An empty or missing list leaves the adapter as it was.
                        adapter.setNewData(dataBeans);
                    }
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }

    private void onCompanyItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LendSelectCompanyData.DataBean> dataBeans = adapter.getData();
        LendSelectCompanyData.DataBean dataBean = dataBeans.get(position);
        boolean isSelected = dataBean.isSelected();
        // Picking the already-selected company ends without a result, so the caller does not
        // reload.
        if (!isSelected) {
            long companyId = dataBean.getCompanyId();
            Intent intent = getIntent();
            // The launching intent is reused as the result; the caller reads this long with
            // getLongExtra("companyId", ...).
            intent.putExtra("companyId", companyId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The no_slide and slide_out_right transition runs on every call to finish, including from
        // the close button and after a selection.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_out_right);
    }
}
