/*
 * Shows a bottom sheet with three sort options. It checks the option whose code matches the
 * "intelligentCode" intent extra, and when an option is tapped it posts that option on the
 * EventBus under the "filterIntelligentSort" tag and closes. The window sizing and the list are
 * both built in initListener, which reads selectedCode, so readExtras must have set that field
 * before initListener runs.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.IntelligentSortAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FilterIntelligentSortActivity extends BaseActivity {
    /**
     * Starts at 0, which matches the first option's code "0", so the first option is checked when
     * no extra is given.
     */
    public int selectedCode = 0;
    public List<BaseCheckData> sortOptions;
    public IntelligentSortAdapter sortAdapter;

    @BindView(R.id.tv_sort_type)
    public TextView tvSortType;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_intelligent_sort;
    }

    @Override
    public void readExtras(Bundle bundle) {
        // This reads the launching intent rather than the bundle argument; getIntExtra returns the
        // default 0 when the key is absent.
        selectedCode = getIntent().getIntExtra("intelligentCode", 0);
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        hideHeadLayout();
        setFinishOnTouchOutside(true);

        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        // The cast truncates, so on a 2000 px tall display the sheet is 1600 px.
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        p.alpha = 1.0f;      // 设置本身透明度
        p.dimAmount = 0.5f;      // 设置黑暗度
        getWindow().setAttributes(p);     //设置生效

        sortOptions = new ArrayList<>();
        sortAdapter = new IntelligentSortAdapter(context);
        sortOptions.add(new BaseCheckData("0", "智能排序", false));
        sortOptions.add(new BaseCheckData("1", "高价优先", false));
        sortOptions.add(new BaseCheckData("2", "低价优先", false));

        // Each code string is parsed and compared with selectedCode, stopping at the first match,
        // so at most one option is checked. For example, selectedCode 2 checks "低价优先"; a value
        // outside 0 to 2 leaves every option unchecked.
        for (int i = 0; i < sortOptions.size(); i++) {
            if (Integer.parseInt(sortOptions.get(i).getCode()) == selectedCode) {
                sortOptions.get(i).setCheck(true);
                break;
            }
        }

        // The check flags are set before the list is handed to the adapter, so the first render
        // already shows the mark.
        sortAdapter.addData(sortOptions);
        rvContent.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(sortAdapter);

        sortAdapter.setOnItemClickListener(this::onSortItemClick);
    }

    private void onSortItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The option object itself is posted, with its code, label and flag; its flag is true only
        // if it was the preselected option, not because it was tapped.
        EventBus.getDefault().post(sortOptions.get(position), "filterIntelligentSort");
        finish();
    }

    /**
     * Every close that goes through finish(), including an item tap, gets the slide-out-bottom
     * exit. overridePendingTransition has to come right after super.finish() to replace the
     * default animation.
     */
    @Override
    public void finish() {
        super.finish();
        //定义动画切换
        overridePendingTransition(R.anim.no_slide, R.anim.slide_out_bottom);
    }

    @Override
    public String getPageTitle() {
        return "";
    }
}
