/*
 * Lets the user pick a city for filtering and returns it over the event bus. It shows as a
 * bottom-anchored window 80% of the screen height over a dimmed background and closes on an
 * outside touch. It offers a near tag holding the stored location city, hot tags, and a
 * server-loaded alphabetical list with a letter side bar. Choosing any entry goes through
 * submitCity, which posts the city under tag filterAreaCity and finishes with a slide-down
 * animation.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CityData;
import com.fendevik.myzallsteel.entity.QueryCityData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CityAdapter;
import com.fendevik.myzallsteel.view.ui.sidebar.WaveSideBarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FilterAreaActivity extends BaseActivity {

    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.tf_near)
    public TagFlowLayout tfNear;
    @BindView(R.id.tf_hot)
    public TagFlowLayout tfHot;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.side_view)
    public WaveSideBarView sideView;

    public CityAdapter cityAdapter;

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_area;
    }

    @Override
    public void initView() {

    }

    /**
     * Window attributes are set once the content exists; e.g. a 2000 px tall display gives a 1600
     * px window at full width, aligned to the bottom.
     */
    @Override
    public void initListener() {
        hideHeadLayout();
        setFinishOnTouchOutside(true);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.height = (int) (display.getHeight() * 0.8);
        wl.width = display.getWidth();
        wl.alpha = 1.0f;
        wl.dimAmount = 0.5f;
        getWindow().setAttributes(wl);
        setupHotTags();
        // The near row is filled only when a location city has been stored; otherwise it stays
        // empty.
        if (!TextUtils.isEmpty(KvUtils.getString(context, "com.fendevik.myzallsteel.locationCity"))) {
            setupNearTags(KvUtils.getString(context, "com.fendevik.myzallsteel.locationCity"));
        }
        requestCityList();
    }

    @Override
    public void loadData() {

    }

    /**
     * The transition is set after super.finish so the exit uses the slide-out-bottom animation
     * instead of the default.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_slide, R.anim.slide_out_bottom);
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "queryCityService":
                renderCityList(((QueryCityData) data));
                break;

            default:
                break;
        }
    }

    /**
     * Single-item tag row; the click listener reads the same list the adapter renders, so position
     * maps directly to the city.
     */
    public final void setupNearTags(String city) {
        List<String> nearList = new ArrayList<>();
        nearList.add(city);
        TagAdapter nearAdapter = new TagAdapter<String>(nearList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_area_text,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        };
        tfNear.setAdapter(nearAdapter);
        tfNear.setOnTagClickListener((view, position, parent) -> {
            submitCity(nearList.get(position));
            return true;
        });
    }

    /**
     * The first entry is turned into an empty string by submitCity, meaning no city filter.
     */
    public final void setupHotTags() {
        List<String> hotList = new ArrayList<>();
        hotList.add("全部");
        hotList.add("上海");
        TagAdapter hotAdapter = new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_area_text,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        };
        tfHot.setAdapter(hotAdapter);
        tfHot.setOnTagClickListener((view, position, parent) -> {
            submitCity(hotList.get(position));
            return true;
        });
    }

    /**
     * A null reply or an empty list leaves the list and side bar untouched. Otherwise the pinned
     * decoration keeps type 1 headers at the top while scrolling. Header items supply the side-bar
     * letters in list order, and only type 2 rows are selectable.
     */
    public final void renderCityList(QueryCityData data) {
        if (data != null) {
            if (Tools.isListEmpty(data.getData())) {
                return;
            }

            rvContent.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).
                    disableHeaderClick(false).setClickIds(null).create());

            cityAdapter = new CityAdapter(context, null);
            List<CityData> cityList = data.getData();
            List<String> letters = new ArrayList<>();
            // item type 1 is a letter header, 2 is a city
            for (CityData cityData : data.getData()
                    ) {
                if (cityData.getItemType() == 1) {
                    letters.add(cityData.getPys());
                }
            }
            sideView.setLetters(letters);
            cityAdapter.setNewData(cityList);
            rvContent.setAdapter(cityAdapter);
            cityAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (cityList.get(position).getItemType() == 2) {
                    submitCity(cityList.get(position).getName());
                }
            });
            //sidebar event binding
            sideView.setOnTouchLetterChangeListener(this::scrollToLetter);
        }
    }

    /**
     * findHeaderPosition returns -1 for a letter with no header, which is ignored; scrolling with
     * offset 0 puts the header at the top edge rather than merely on screen.
     */
    private void scrollToLetter(String s) {
        int position = cityAdapter.findHeaderPosition(s);
        if (position != -1) {
            rvContent.scrollToPosition(position);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvContent.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * The receiver gets an empty string for the all-cities choice, and the screen closes after
     * every post.
     */
    public final void submitCity(String city) {
        if (city.equals("全部")) {
            city = "";
        }
        EventBus.getDefault().post(city, "filterAreaCity");
        finish();
    }

    /**
     * Sends an empty base request; the reply is handled in onDataSuccess under queryCityService.
     */
    public final void requestCityList() {
        BaseRequestData requestData = new BaseRequestData();
        NetUtils.postJsonSilent(FilterAreaActivity.this, context,
                QueryCityData.class, requestData,
                "queryCityService");
    }
}
