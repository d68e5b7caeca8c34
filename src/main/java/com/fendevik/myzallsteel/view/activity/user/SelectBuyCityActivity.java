/*
 * Lets the user pick a province and then a city from one reused list shown as a bottom sheet, and
 * posts the chosen pair on the EventBus. provinceName, cityName and level are the shared state:
 * readExtras and onItemClick set them, and refreshLevel rebuilds the header tabs and the list rows
 * from them. initListener sizes the window, then calls initAdapter, which must create the lists
 * and adapter before any refreshLevel call. Tapping a province fills the list with that province's
 * cities, and tapping a city sends the result and closes the screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.CityJsonBean;
import com.fendevik.myzallsteel.entity.SelectCityData;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.SelBuyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectBuyCityActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.v_indication1)
    public View vIndication1;
    @BindView(R.id.rl_province)
    public RelativeLayout rlProvince;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.v_indication2)
    public View vIndication2;
    @BindView(R.id.rl_city)
    public RelativeLayout rlCity;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    /**
     * One adapter serves both steps: refreshLevel hands it either provinceItems or cityItems, so
     * its data always matches the current level.
     */
    public SelBuyAdapter cityAdapter;
    public List<BaseCheckData> provinceItems;
    public List<BaseCheckData> cityItems;
    /**
     * onItemClick reads level to decide whether a tap picks a province (and moves on) or picks a
     * city (and finishes).
     */
    public int level = 1; //1：省；2：市
    /**
     * An empty string means nothing is chosen yet. Both names are compared with equals() and
     * checked with TextUtils.isEmpty, so they are kept non-null, and readExtras falls back to ""
     * for that reason.
     */
    public String provinceName = "";
    public String cityName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_buy_city;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initListener() {
        hideHeadLayout();
        // A tap outside the shrunken window closes the screen without posting anything.
        setFinishOnTouchOutside(true);
        //获取屏幕宽高
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // The sheet takes 80% of the display height, truncated to int: a 2000 px tall display
        // gives a 1600 px window pinned to the bottom at full width.
        attributes.height = (int) (display.getHeight() * 0.8);
        attributes.width = display.getWidth();
        attributes.alpha = 1f;
        attributes.dimAmount = 0.5f;
        getWindow().setAttributes(attributes);
        // The window is repainted with the rounded white shape because the window is resized and
        // the area behind it is dimmed by half.
        getWindow().getDecorView().setBackgroundResource(R.drawable.shape_8px_solid_white);

        // initAdapter must come first, because refreshLevel clears provinceItems and cityItems and
        // calls cityAdapter, all of which it creates.
        initAdapter();
        // A city name already present (only readExtras can have set one at this point) opens the
        // sheet on the city step instead of the province step.
        if (!TextUtils.isEmpty(cityName)) {
            refreshLevel(2);
        } else {
            refreshLevel(1);
        }
    }

    @OnClick({R.id.iv_close, R.id.rl_province, R.id.rl_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_province:
                refreshLevel(1);
                break;
            case R.id.rl_city:
                refreshLevel(2);
                break;
            default:
                break;
        }
    }

    /**
     * Redraws both header tabs from provinceName and cityName, bolds and underlines the active
     * tab, and refills the shared list for level i. Here 1 means provinces, and any other value
     * means the cities of provinceName.
     */
    public final void refreshLevel(int i) {
        level = i;
        vIndication1.setVisibility(View.GONE);
        vIndication2.setVisibility(View.GONE);
        // The city tab is hidden until a province is known, so with no province the user can only
        // reach the province step from the header.
        if (!TextUtils.isEmpty(provinceName)) {
            tvProvince.setText(provinceName);
            rlCity.setVisibility(View.VISIBLE);
        } else {
            tvProvince.setText("请选择");
            rlCity.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cityName)) {
            tvCity.setText(cityName);
        } else {
            tvCity.setText("请选择");
        }

        // Both tabs are reset to the normal weight first, so only the tab chosen below ends up
        // bold.
        tvProvince.setTypeface(Typeface.DEFAULT);
        tvCity.setTypeface(Typeface.DEFAULT);

        if (i == 1) {
            tvProvince.setTypeface(Typeface.DEFAULT_BOLD);
            provinceItems.clear();
            for (CityJsonBean bean : provinces) {
                // A row is pre-checked when its name equals the current provinceName, so reopening
                // with a saved province highlights it.
                provinceItems.add(new BaseCheckData("", bean.getName(), provinceName.equals(bean.getName())));
            }
            vIndication1.setVisibility(View.VISIBLE);
            cityAdapter.setNewData(provinceItems);
        } else {
            tvCity.setTypeface(Typeface.DEFAULT_BOLD);
            vIndication2.setVisibility(View.VISIBLE);
            cityItems.clear();

            // Cities come from every province whose name equals provinceName. With an empty
            // provinceName none match and the list stays empty.
            for (CityJsonBean bean : provinces) {
                if (bean.getName().equals(provinceName)) {
                    List<CityJsonBean.CityBean> list = bean.getCityList();
                    for (CityJsonBean.CityBean cityBean : list) {
                        cityItems.add(new BaseCheckData("", cityBean.getName(), cityName.equals(cityBean.getName())));
                    }
                }
            }
            cityAdapter.setNewData(cityItems);
        }
    }

    /**
     * Builds the list data holders and the adapter once and attaches the item click handler. The
     * earlier initCityData call comes before anything reads provinces.
     */
    public final void initAdapter() {
        initCityData();
        //初始化列表数据
        provinceItems = new ArrayList<>();
        cityItems = new ArrayList<>();
        cityAdapter = new SelBuyAdapter(context);
        rvContent.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (level == 1) {
            // The name is read from the adapter's current data, which at level 1 is provinceItems,
            // so the position maps to the row that was tapped.
            provinceName = cityAdapter.getData().get(position).getName();
            cityItems.clear();
            // The previous city is dropped when a new province is picked, so a city from another
            // province can never be sent alongside it.
            cityName = "";
            refreshLevel(2);
        } else {
            cityName = cityAdapter.getData().get(position).getName();
            SelectCityData data = new SelectCityData(provinceName, cityName);
            // Listeners subscribe by the "SelectCityData" tag, so this string must match on the
            // receiving side. Only this branch posts, and only after both names are set.
            EventBus.getDefault().post(data, "SelectCityData");
            finish();
        }
    }

    @Override
    public void readExtras(Bundle bundle) {
        // Missing extras default to "" rather than null, which keeps the equals() calls in
        // refreshLevel from failing.
        provinceName = bundle.getString("provinceName", "");
        cityName = bundle.getString("cityName", "");
    }

    @Override
    public String getPageTitle() {
        return null;
    }
}
