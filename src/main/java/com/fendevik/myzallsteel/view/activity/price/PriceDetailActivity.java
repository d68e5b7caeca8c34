/*
 * Shows a price-detail screen for one base series received in the extras, plus up to four extra
 * comparison tags. Any change of date range, display mode, calendar type, tags or tag selection
 * goes through loadDetail. That method rebuilds the request, pushes its JSON to the chart page in
 * the web view through updateChart, and posts it to "getFutureDetailService". onDataSuccess then
 * fills the average/min/max panel and the per-series history rows. readExtras must set
 * priceThreeBean before initListener runs, and allScreenBean collects stats, chart JSON and title
 * for the share dialog and the full-screen activity.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.PriceAllScreenBean;
import com.fendevik.myzallsteel.entity.PriceDetailData;
import com.fendevik.myzallsteel.entity.PriceThreeBean;
import com.fendevik.myzallsteel.entity.PriceThreeJsonData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.RePriceDetailData;
import com.fendevik.myzallsteel.requestentity.RePriceHistoryData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GsonUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.PriceUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;
import com.fendevik.myzallsteel.view.ui.webview.MyWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * describe:价格详情
 */
public class PriceDetailActivity extends BaseActivity {
    @BindView(R.id.tv_add_new)
    public ImageView tvAddNew;
    @BindView(R.id.fl_search_history)
    public FlexboxLayout flSearchHistory;
    @BindView(R.id.tv_default)
    public TextView tvDefault;
    @BindView(R.id.iv_normal_branch)
    public ImageView ivNormalBranch;
    @BindView(R.id.iv_year_compare)
    public ImageView ivYearCompare;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.iv_change_calendar)
    public ImageView ivChangeCalendar;
    @BindView(R.id.ll_charts)
    public LinearLayout llCharts;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_all_screen)
    public LinearLayout llAllScreen;
    @BindView(R.id.tv_avg_title)
    public TextView tvAvgTitle;
    @BindView(R.id.tv_average)
    public TextView tvAverage;
    @BindView(R.id.tv_average_up_down)
    public TextView tvAverageUpDown;
    @BindView(R.id.ll_average)
    public LinearLayout llAverage;
    @BindView(R.id.tv_low)
    public TextView tvLow;
    @BindView(R.id.tv_low_up_down)
    public TextView tvLowUpDown;
    @BindView(R.id.tv_low_percent)
    public TextView tvLowPercent;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_height_up_down)
    public TextView tvHeightUpDown;
    @BindView(R.id.tv_height_percent)
    public TextView tvHeightPercent;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.iv_test)
    public ImageView ivTest;
    @BindView(R.id.web_view)
    public MyWebView webView;
    //标签集合
    public List<PriceThreeBean> priceTags = new ArrayList<>();
    //是否普通展示
    public boolean normalBranch;
    //是否年度对比
    public boolean yearCompare;
    //是否农历
    public boolean lunarCalendar;
    //开始时间
    public String startTime;
    //结束时间
    public String endTime;
    /**
     * Base series from the extras; it is always the first entry of the request's channel list,
     * supplies the main request fields when no tag is selected, and is compared against in
     * canAddTag.
     */
    public PriceThreeBean priceThreeBean;
    /**
     * Replaced by every loadDetail call and read by updateChart, including when the chart page
     * finishes loading, so the page always receives the most recently built request.
     */
    public RePriceDetailData requestData;
    /**
     * Created on the first share tap and reused afterwards; setPriceData is only called at
     * creation, with the same allScreenBean instance that later code keeps mutating.
     */
    public MyShareDialog shareDialog;
    /**
     * One shared instance that is filled piecemeal: stats in onDataSuccess, chart JSON in
     * updateChart, title on share, and range, mode and calendar label before opening the
     * full-screen activity.
     */
    public PriceAllScreenBean allScreenBean=new PriceAllScreenBean();
    //单位集合
    public List<String> units = new ArrayList<>();

    /**
     * Search string of whichever series supplies the main request fields; bindRiseFall also checks
     * it for "宏观" to decide whether rise/fall values get a "%" suffix.
     */
    public String currentTitle;

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // The bundle must carry "priceThreeBean", since every later method dereferences it; the
        // label skips the second level when that level is "套利", e.g. one "A", two "套利", three "C"
        // gives "A C", otherwise "A B C".
        priceThreeBean = (PriceThreeBean) bundle.getSerializable("priceThreeBean");
        if (priceThreeBean.getTwoName().equals("套利")) {
            priceThreeBean.setSearchStr(priceThreeBean.getOneName() + " " + priceThreeBean.getThreeName());
        } else {
            priceThreeBean.setSearchStr(priceThreeBean.getOneName() + " " + priceThreeBean.getTwoName() + " " + priceThreeBean.getThreeName());
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_detail;
    }

    @Override
    public void initListener() {
        // The two date text views are the source of truth that loadDetail and validateDates read
        // back, so the default range (one year ago to today) must be written before loadDetail at
        // the end of this method.
        tvDefault.setText(priceThreeBean.getSearchStr());
        tvStartTime.setText(DateUtils.getLastYearDate());
        tvEndTime.setText(DateUtils.toDateString(DateUtils.getTodayStart()));
        showRightSearchButton(this::openSearch);
        // Starts with no comparison tags, so the first request carries only the base series.
        priceTags = new ArrayList<>();
        refreshTags();
        // The web view is set up before the first loadDetail; if the page finishes later,
        // onPageFinished re-sends the request built here.
        initWebView();
        loadDetail();
    }

    /**
     * Only opens the search screen marked as coming from "detail"; tags arriving on the
     * "priceSearchBus" event are handled separately in getPriceSearchBus.
     */
    private void openSearch(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("comeFrom", "detail");
        openActivityWithExtras(PriceSearchActivity.class,bundle);
    }

    /**
     * 添加Tag
     */
    private void addPriceTag(Object o, Object o1, Object o2) {
        // Callback from the three-level picker: the three objects are the level-one, level-two and
        // level-three picks. The stored third name is the original name, while the non-"套利" label
        // uses the level-three display name.
        PriceThreeJsonData jsonData = ((PriceThreeJsonData) o);
        PriceThreeJsonData.ListOneBean oneBean = ((PriceThreeJsonData.ListOneBean) o1);
        PriceThreeJsonData.ListOneBean.ListTwoBean twoBean = ((PriceThreeJsonData.ListOneBean.ListTwoBean) o2);
        PriceThreeBean priceThreeBean = new PriceThreeBean();
        priceThreeBean.setOneCode(jsonData.getCode());
        priceThreeBean.setOneName(jsonData.getName());
        priceThreeBean.setTwoCode(oneBean.getCode());
        priceThreeBean.setTwoName(oneBean.getName());
        priceThreeBean.setThreeName(twoBean.getOriginalName());
        priceThreeBean.setThreeCode(twoBean.getCode());
        priceThreeBean.setThreeUnit(twoBean.getUnit());
        if (oneBean.getName().equals("套利")) {
            priceThreeBean.setSearchStr(jsonData.getName() + " " + twoBean.getOriginalName());
        } else {
            priceThreeBean.setSearchStr(jsonData.getName() + " " + oneBean.getName() + " " + twoBean.getName());
        }
        // canAddTag returns true when the tag is refused (duplicate, a third unit, or already four
        // tags); in that case the list, the chips and the chart stay unchanged.
        if (canAddTag(priceThreeBean)) return;
        priceTags.add(priceThreeBean);
        refreshTags();
        loadDetail();
    }


    /**
     * 刷新标签集合
     */
    public final void refreshTags() {
        // Rebuilds every chip from priceTags; each chip's view tag is its PriceThreeBean, which
        // both listeners below use to find the bean.
        flSearchHistory.removeAllViews();
        for (int i = 0; i < priceTags.size(); i++) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_price_tag, null, false);
            TextView tvContent = inflate.findViewById(R.id.tv_content);
            ImageView ivClose = inflate.findViewById(R.id.iv_close);
            LinearLayout llContent = inflate.findViewById(R.id.ll_content);
            tvContent.setText(priceTags.get(i).getSearchStr());
            inflate.setTag(priceTags.get(i));
            flSearchHistory.addView(inflate);
            // Tapping a chip resets every chip's look and clears every select flag before marking
            // this one, so at most one tag is selected, and loadDetail then uses it for the main
            // fields.
            inflate.setOnClickListener(v -> {
                for (int j = 0; j < flSearchHistory.getChildCount(); j++) {
                    View childAt = flSearchHistory.getChildAt(j);
                    TextView tvContent1 = childAt.findViewById(R.id.tv_content);
                    tvContent1.setTextColor(ContextCompat.getColor(context, R.color.color333333));
                    childAt.findViewById(R.id.ll_content)
                            .setBackgroundResource(R.drawable.shape_16px_solid_white);
                }
                for (int j = 0; j < priceTags.size(); j++) {
                    priceTags.get(j).setSelect(false);
                }
                ((PriceThreeBean) v.getTag()).setSelect(true);
                llContent.setBackgroundResource(R.drawable.shape_15px_stroke_blue_solid_blue);
                tvDefault.setBackgroundResource(R.drawable.shape_16px_solid_white);
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
                loadDetail();
            });
            // Removing a chip removes its bean too; if that bean was the selected one, no tag
            // remains selected and loadDetail falls back to the base series.
            ivClose.setOnClickListener(v -> {
                flSearchHistory.removeView(inflate);
                priceTags.remove(inflate.getTag());
                loadDetail();
            });
        }
    }

    /**
     * 加载详情
     */
    public final void loadDetail() {
        // A fresh request is built on every call, so nothing from an earlier selection or range
        // leaks into the next one.
        requestData = new RePriceDetailData();
        RePriceDetailData.DataEntity data = new RePriceDetailData.DataEntity();
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        if (!TextUtils.isEmpty(startTime)) {
            // The start date is sent as epoch milliseconds in string form, taken at the start of
            // that day.
            data.setBeginTime(DateUtils.parseDate(startTime).getTime() + "");
        }
        if (!TextUtils.isEmpty(endTime)) {
            // The end date is pushed to 23:59:59 so the whole end day is inside the range; an
            // empty end text leaves the end time unset.
            Date date = DateUtils.parseDateWithFormat(endTime + " 23:59:59", DateUtils.fullDateTimeFormat);
            assert date != null;
            data.setEndTime(date.getTime() + "");
        }
        data.setIsNL(lunarCalendar ? 1 : 0);
        // Mode code: "" when neither toggle is on, "2" for normal branch, "1" for year compare; if
        // both were true "1" would win, though onViewClicked keeps them exclusive.
        String str = "";
        if (normalBranch) {
            str = "2";
        }
        if (yearCompare) {
            str = "1";
        }
        List<RePriceDetailData.DataEntity.ChannelBean> futuresIndexVOList = new ArrayList<>();
        futuresIndexVOList.clear();
        String s1 = "";
        // A city name is only sent for series whose first level is "价格" and whose second level is
        // not "期货"; the same rule repeats for tags and main fields below.
        if (priceThreeBean.getOneName().equals("价格") && !priceThreeBean.getTwoName().equals("期货")) {
            s1 = priceThreeBean.getThreeName();
        }
        // The list always has the base series first, then every tag in insertion order, so it
        // holds 1 + priceTags.size() entries, at most five given canAddTag's limit.
        futuresIndexVOList.add(new RePriceDetailData.DataEntity.ChannelBean(priceThreeBean.getOneCode(),
                priceThreeBean.getOneName(), priceThreeBean.getTwoCode(),
                priceThreeBean.getTwoName(), priceThreeBean.getThreeCode(),
                priceThreeBean.getThreeName(), s1,
                priceThreeBean.getThreeUnit()));
        boolean select = false;
        for (PriceThreeBean priceTag : priceTags) {
            if (priceTag.isSelect()) {
                select = true;
            }
            RePriceDetailData.DataEntity.ChannelBean channelBean = new RePriceDetailData.DataEntity.ChannelBean();
            channelBean.setFirstCode(priceTag.getOneCode());
            channelBean.setFirstName(priceTag.getOneName());
            channelBean.setSecondCode(priceTag.getTwoCode());
            channelBean.setSecondName(priceTag.getTwoName());
            channelBean.setThirdCode(priceTag.getThreeCode());
            channelBean.setThirdName(priceTag.getThreeName());
            channelBean.setUnit(priceTag.getThreeUnit());
            if (priceTag.getOneName().equals("价格") && !priceTag.getTwoName().equals("期货")) {
                channelBean.setCityName(priceTag.getThreeName());
            }
            futuresIndexVOList.add(channelBean);
        }
        data.setFuturesIndexVOList(futuresIndexVOList);
        data.setCompareYearNormal(str);
        // Main fields come from the selected tag (the last one with the flag if several had it),
        // otherwise from the base series; e.g. selecting the second tag makes currentTitle that
        // tag's search string.
        if (select) {
            for (PriceThreeBean tag : priceTags) {
                if (tag.isSelect()) {
                    data.setChannelCode(tag.getOneCode());
                    data.setFirstCode(tag.getOneCode());
                    data.setFirstName(tag.getOneName());
                    data.setSecondCode(tag.getTwoCode());
                    data.setSecondName(tag.getTwoName());
                    data.setThirdCode(tag.getThreeCode());
                    data.setThirdName(tag.getThreeName());
                    data.setUnit(tag.getThreeUnit());
                    if (tag.getOneName().equals("价格") && !tag.getTwoName().equals("期货")) {
                        data.setCityName(tag.getThreeName());
                    }
                    currentTitle = tag.getSearchStr();
                }
            }
        } else {
            data.setChannelCode(priceThreeBean.getOneCode());
            data.setFirstCode(priceThreeBean.getOneCode());
            data.setFirstName(priceThreeBean.getOneName());
            data.setSecondCode(priceThreeBean.getTwoCode());
            data.setSecondName(priceThreeBean.getTwoName());
            data.setThirdCode(priceThreeBean.getThreeCode());
            data.setThirdName(priceThreeBean.getThreeName());
            data.setUnit(priceThreeBean.getThreeUnit());
            if (priceThreeBean.getOneName().equals("价格") && !priceThreeBean.getTwoName().equals("期货")) {
                data.setCityName(priceThreeBean.getThreeName());
            }
            currentTitle = priceThreeBean.getSearchStr();
        }
        tvAvgTitle.setText(currentTitle);
        requestData.setData(data);
        // The chart is redrawn straight from the request before the network call, so it does not
        // wait for the response; the response only feeds the panel and the history list.
        updateChart();
        // This activity is the callback; the result comes back in onDataSuccess under the same tag
        // string.
        NetUtils.postJson(this, this.context, PriceDetailData.class, requestData, "getFutureDetailService");
    }

    /**
     * 初始化加载Web
     */
    @SuppressLint("JavascriptInterface")
    public final void initWebView() {
        // Loads the chart page and exposes this activity to its scripts as "Android_native".
        webView.loadUrl("https://mobile.example/#/charts");
        webView.addJavascriptInterface(this, "Android_native");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                LogUtils.log("加载出错!!!");
            }

            // Every navigation is logged and loaded inside the same web view, and returning true
            // stops the default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.log(url);
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Re-sends the current request once the page is ready, because a changeMapByData
                // call made before the page loaded has no function to reach.
                PriceDetailActivity.this.updateChart();
            }
        });

    }

    /**
     * 校验时间问题
     */
    public final void validateDates() {
        // Runs after a date pick; it reads both dates back from the text views rather than from
        // the fields.
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();
        // A half-filled range shows a prompt and returns without reloading; equal start and end
        // dates pass, only a start later than the end is refused.
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(this.context, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(this.context, "请选择开始时间");
            return;
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            Date dateStart = DateUtils.parseDateWithFormat(startTime, DateUtils.ymdformat);
            assert dateStart != null;
            long startLong = dateStart.getTime();
            Date dateEnd = DateUtils.parseDateWithFormat(endTime, DateUtils.ymdformat);
            assert dateEnd != null;
            if (startLong > dateEnd.getTime()) {
                ToastUtil.showShortToast(this.context, "请选择正确的时间");
                return;
            }
        }
        loadDetail();
    }


    @OnClick({R.id.tv_add_new, R.id.tv_default, R.id.iv_normal_branch, R.id.iv_year_compare
            , R.id.tv_start_time, R.id.tv_end_time, R.id.iv_change_calendar, R.id.ll_share,
            R.id.ll_all_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_new:
                // Opens the three-level picker, whose result goes through addPriceTag.
                PriceUtils.showThreeLevelPicker(this.context, this::addPriceTag);
                break;
            case R.id.tv_default:
                // Clearing every select flag makes loadDetail fall back to the base series, and
                // the default chip is highlighted while every tag chip is reset.
                for (int i = 0; i < priceTags.size(); i++) {
                    priceTags.get(i).setSelect(false);
                }
                tvDefault.setBackgroundResource(R.drawable.shape_15px_stroke_blue_solid_blue);
                for (int i = 0; i < flSearchHistory.getChildCount(); i++) {
                    View childAt = flSearchHistory.getChildAt(i);
                    TextView tvContent = childAt.findViewById(R.id.tv_content);
                    tvContent.setTextColor(ContextCompat.getColor(context, R.color.color333333));
                    childAt.findViewById(R.id.ll_content)
                            .setBackgroundResource(R.drawable.shape_16px_solid_white);
                }
                loadDetail();
                break;
            case R.id.iv_normal_branch:
                // Normal branch and year compare exclude each other: switching one on turns the
                // other off, and both may be off at once.
                if (yearCompare) {
                    yearCompare = false;
                    ivYearCompare.setImageResource(R.mipmap.price_compare_normal);
                }
                normalBranch = !normalBranch;
                ivNormalBranch.setImageResource(normalBranch ? R.mipmap.price_normal_branch_select :
                        R.mipmap.price_normal_branch_normal);
                loadDetail();
                break;
            case R.id.iv_year_compare:
                if (normalBranch) {
                    normalBranch = false;
                    ivNormalBranch.setImageResource(R.mipmap.price_normal_branch_normal);
                }
                yearCompare = !yearCompare;
                ivYearCompare.setImageResource(yearCompare ? R.mipmap.price_compare_select :
                        R.mipmap.price_compare_normal);
                loadDetail();
                break;
            case R.id.tv_start_time:
                // The picker writes into the given text view and then calls validateDates, which
                // reloads only when the range is consistent.
                Tools.showDatePickerFrom2018(context, tvStartTime, this::validateDates);
                break;
            case R.id.tv_end_time:
                Tools.showDatePickerFrom2018(context, tvEndTime, this::validateDates);
                break;
            case R.id.iv_change_calendar:
                // Flips between the lunar and the standard calendar; loadDetail sends it as isNL 1
                // or 0.
                lunarCalendar = !lunarCalendar;
                ivChangeCalendar.setImageResource(lunarCalendar ? R.mipmap.calendar_change2 :
                        R.mipmap.calendar_change1);
                loadDetail();
                break;
            case R.id.ll_share:
                // Captures the chart as a picture; the file is only written when both dimensions
                // are positive, as JPEG quality 80 in RGB_565 to "echarts.jpg" in external
                // storage, replacing any earlier copy.
                Picture picture = webView.capturePicture();
                int width = picture.getWidth();
                int height = picture.getHeight();
                if (width > 0 && height > 0) {
                    Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    picture.draw(new Canvas(bmp));
                    File avaterFile = new File(Environment.getExternalStorageDirectory(), "echarts.jpg");
                    try {
                        FileOutputStream fos = new FileOutputStream(avaterFile);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The title is refreshed on every tap, because the dialog keeps the allScreenBean
                // it got at creation.
                allScreenBean.setCurrentStr(currentTitle);
                if (shareDialog == null) {
                    shareDialog=new MyShareDialog(context,"priceShare");
                    shareDialog.setPriceData(allScreenBean);
                }
                shareDialog.show();
                break;
            case R.id.ll_all_screen:
                // Same mode code as in loadDetail: "2" normal branch, "1" year compare, ""
                // neither.
                String ynb="";
                if (normalBranch) {
                    ynb = "2";
                }
                if (yearCompare) {
                    ynb = "1";
                }
                allScreenBean.setStartTime(tvStartTime.getText().toString());
                allScreenBean.setEndTime(tvEndTime.getText().toString());
                allScreenBean.setCompareYearNormal(ynb);
                allScreenBean.setCurrentStr(currentTitle);
                allScreenBean.setCalStr(lunarCalendar?"农历":"公历");
                Bundle bundle = new Bundle();
                // allScreenBean already holds the stats and chart JSON from the last response and
                // updateChart; the fields above add range, mode, title and calendar label before
                // it is passed on.
                bundle.putSerializable("priceAllScreenBean", allScreenBean);
                openActivityWithExtras(PriceDetailHorizontalActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        // Only the detail response is handled; other tags are ignored.
        switch (tag) {
            case "getFutureDetailService":
                PriceDetailData.DataBean detailBean = ((PriceDetailData) baseData).getData();
                //均值
                PriceDetailData.DataBean.AvgDataBean avgData = detailBean.getAvgData();
                // When avgData is null the panel and allScreenBean keep the values from the
                // previous response.
                if (avgData != null) {
                    allScreenBean.setAvgVal(avgData.getAvgVal());
                    allScreenBean.setAvgPercent(avgData.getAvgPercent());
                    allScreenBean.setAvgRiseFall(avgData.getAvgRiseFall());
                    allScreenBean.setMaxVal(avgData.getMaxVal());
                    allScreenBean.setMaxPercent(avgData.getMaxPercent());
                    allScreenBean.setMaxRiseFall(avgData.getMaxRiseFall());
                    allScreenBean.setMinVal(avgData.getMinVal());
                    allScreenBean.setMinPercent(avgData.getMinPercent());
                    allScreenBean.setMinRiseFall(avgData.getMinRiseFall());

                    tvAverage.setText(avgData.getAvgVal());
                    tvLow.setText(avgData.getMinVal());
                    bindRiseFall(tvLowUpDown, tvLowPercent, avgData.getMinRiseFall(), avgData.getMinPercent());
                    tvHeight.setText(avgData.getMaxVal());
                    bindRiseFall(tvHeightUpDown, tvHeightPercent, avgData.getMaxRiseFall(), avgData.getMaxPercent());
                }
                //历史价格
                llBottom.removeAllViews();
                List<PriceDetailData.DataBean.HistoryListBean> historyList = detailBean.getHistoryList();
                if (historyList != null && historyList.size() > 0) {
                    for (PriceDetailData.DataBean.HistoryListBean bean : historyList) {
                        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_history_price_item, null);
                        TextView tvCategoryName = inflate.findViewById(R.id.tv_category_name);
                        TextView tvHistoryData = inflate.findViewById(R.id.history_data);
                        TextView tvPercentTitle = inflate.findViewById(R.id.tv_percent_title);
                        // For "宏观" series the percent column title becomes "同环比".
                        if(bean.getFirstName().equals("宏观")){
                            tvPercentTitle.setText("同环比");
                        }
                        LinearLayout llHistoryList = inflate.findViewById(R.id.ll_history_list);
                        llHistoryList.removeAllViews();
                        // Same labelling rule as the search string: the second level is left out
                        // when it is "套利".
                        if (bean.getSecondName().equals("套利")) {
                            tvCategoryName.setText(bean.getFirstName() + " " + bean.getThirdName());
                        } else {
                            tvCategoryName.setText(bean.getFirstName() + " " + bean.getSecondName() + " " + bean.getThirdName());
                        }

                        List<PriceDetailData.DataBean.HistoryListBean.FuturesIndexVOListBean> futuresIndexVOList = bean.getFuturesIndexVOList();
                        // With entries, the history link is shown and one row is added per entry;
                        // with none, the link is hidden and a single "--" placeholder row is
                        // added.
                        if (futuresIndexVOList != null && futuresIndexVOList.size() > 0) {
                            tvHistoryData.setVisibility(View.VISIBLE);
                            for (PriceDetailData.DataBean.HistoryListBean.FuturesIndexVOListBean vo : futuresIndexVOList) {
                                View inflateHistory = LayoutInflater.from(context).inflate(R.layout.item_price_history, null);
                                TextView tvTime = inflateHistory.findViewById(R.id.tv_time);
                                TextView tvNumber = inflateHistory.findViewById(R.id.tv_number);
                                TextView tvUpDown = inflateHistory.findViewById(R.id.tv_up_down);
                                TextView tvPercent = inflateHistory.findViewById(R.id.tv_percent);
                                tvTime.setText(vo.getGoodsTimeYL());
                                tvNumber.setText(vo.getValStr());
                                bindRiseFall(tvUpDown, tvPercent, vo.getRiseFallVal(), vo.getRiseFallPercent());
                                llHistoryList.addView(inflateHistory);
                            }
                        } else {
                            tvHistoryData.setVisibility(View.GONE);
                            View inflateHistory = LayoutInflater.from(context).inflate(R.layout.item_price_history, null);
                            llHistoryList.removeAllViews();
                            TextView tvTime = inflateHistory.findViewById(R.id.tv_time);
                            TextView tvNumber = inflateHistory.findViewById(R.id.tv_number);
                            TextView tvUpDown = inflateHistory.findViewById(R.id.tv_up_down);
                            tvTime.setText("--");
                            tvNumber.setText("--");
                            tvUpDown.setText("--");
                            llHistoryList.addView(inflateHistory);
                        }
                        // Builds a history request for this one series only, with an empty unit,
                        // and opens the history screen.
                        tvHistoryData.setOnClickListener(v -> {
                            Bundle bundle1 = new Bundle();
                            String s1 = "";
                            if (bean.getFirstName().equals("价格") && !bean.getSecondName().equals("期货"))
                                s1 = bean.getThirdName();
                            RePriceHistoryData rePriceHistoryData = new RePriceHistoryData();
                            RePriceHistoryData.DataEntity data = new RePriceHistoryData.DataEntity();
                            List<RePriceDetailData.DataEntity.ChannelBean> futuresIndexVO = new ArrayList<>();
                            futuresIndexVO.clear();
                            futuresIndexVO.add(new RePriceDetailData.DataEntity.ChannelBean(
                                    bean.getFirstCode(),
                                    bean.getFirstName(), bean.getSecondCode(),
                                    bean.getSecondName(), bean.getThirdCode(),
                                    bean.getThirdName(), s1, ""));
                            data.setFuturesIndexVOList(futuresIndexVO);
                            rePriceHistoryData.setData(data);
                            // "供需" series under "库存", "产量" or "表需" need the stored permission
                            // value to be non-zero; at 0 a permission popup is shown and the
                            // screen is not opened.
                            if (bean.getFirstName().equals("供需")&&
                                    (bean.getSecondName().equals("库存")||bean.getSecondName().equals("产量")||
                                                            bean.getSecondName().equals("表需"))&&
                                    KvUtils.getInt(context, "com.fendevik.myzallsteel.permission.supply") == 0) {
                                Tools.showPriceMapPermissionPopup(context);
                                return;
                            }
                            bundle1.putSerializable("rePriceHistoryData", rePriceHistoryData);
                            openActivityWithExtras(PriceHistoryActivity.class, bundle1);
                        });
                        llBottom.addView(inflate);
                    }
                }
                break;
        }
    }

    /**
     * 绑定涨跌
     */
    public final void bindRiseFall(TextView tvLowUpDown, TextView tvLowPercent, String riseFallVal, String riseFallPercent) {
        // Both views are coloured by sign first; the texts are filled in below.
        setChangeColor(tvLowUpDown, riseFallVal);
        setChangeColor(tvLowPercent, riseFallPercent);
        // Empty inputs show "--" and "--%"; non-numeric text throws NumberFormatException from
        // Float.parseFloat.
        String s1 = TextUtils.isEmpty(riseFallVal) ? "--" : "";
        String s2 = TextUtils.isEmpty(riseFallPercent) ? "--%" : "";

        // Positive values get "+", e.g. "1.5" gives "+1.5". When currentTitle contains "宏观" a "%"
        // is added ("+1.5%", "-2%"), and this depends on the current title, not on the row's own
        // series.
        if (!TextUtils.isEmpty(riseFallVal)) {
            if (Float.parseFloat(riseFallVal) > 0) {
                if (currentTitle.contains("宏观")) {
                    s1 = "+"+riseFallVal+"%";
                } else {
                    s1 = "+"+riseFallVal;
                }
            } else if (Float.parseFloat(riseFallVal) < 0) {
                if (currentTitle.contains("宏观")) {
                    s1 = riseFallVal+"%";
                } else {
                    s1 = riseFallVal;
                }
            } else {
                if (currentTitle.contains("宏观")) {
                    s1 = riseFallVal + "%";
                } else {
                    s1 = riseFallVal;
                }
            }
        }

        // Positive percents read "+3.2%"; zero or negative ones get a trailing space, e.g. "-3.2%
        // " or "0% ".
        if (!TextUtils.isEmpty(riseFallPercent)) {
            s2 = Float.parseFloat(riseFallPercent) > 0 ?
                    "+" + riseFallPercent + "%" : riseFallPercent + "% ";
        }
        tvLowUpDown.setText(s1);
        tvLowPercent.setText(s2);
    }


    /**
     * Values above zero get colorFF3F3F, below zero color169E4C, and zero or empty color999999.
     */
    public final void setChangeColor(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (Float.parseFloat(value) > 0) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFF3F3F));
            } else if (Float.parseFloat(value) < 0) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color169E4C));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            }
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color999999));
        }
    }

    @Override
    public String getPageTitle() {
        return "行情数据-详情";
    }

    //刷新Chart数据
    public final void updateChart() {
        // The JSON is stored in allScreenBean as well, so the share dialog and the full-screen
        // activity get the same data the chart received.
        String jsonStr = GsonUtil.toJson(requestData.getData());

        LogUtils.log(jsonStr);
        allScreenBean.setJsDataStr(jsonStr);
        if (webView != null) {
            // The JSON is passed as a single-quoted literal to changeMapByData, so it has to be
            // escaped for that context first.
            webView.loadUrl("javascript:changeMapByData('" + escapeJsString(jsonStr) + "')");
        }
    }

    /**
     * 转义为JS单引号字符串内容
     */
    private static String escapeJsString(String value) {
        // Null gives an empty string, so the chart receives an empty literal.
        if (value == null) {
            return "";
        }
        // Backslashes are doubled and quotes become hex escapes so nothing closes the literal
        // early, e.g. {"a":"it's"} becomes {\x22a\x22:\x22it\x27s\x22}. Line breaks and
        // U+2028/U+2029 are escaped because raw ones end a JS string line.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\x27");
                    break;
                case '"':
                    sb.append("\\x22");
                    break;
                // A literal percent sign never reaches the javascript: URL; \x25 restores it
                // inside the script.
                case '%':
                    sb.append("\\x25");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Event-bus entry for tags sent on "priceSearchBus"; it runs the same checks and reload as
     * addPriceTag.
     */
    @Subscriber(tag = "priceSearchBus")
    public void getPriceSearchBus(PriceThreeBean priceThreeBean) {
        if (canAddTag(priceThreeBean)) return;
        priceTags.add(priceThreeBean);
        refreshTags();
        loadDetail();
    }

    /**
     * 校验能否添加，重复或超出限制时提示并返回true
     */
    public final boolean canAddTag(PriceThreeBean priceThreeBean) {
        // Returns true when the tag is refused. units is rebuilt on each call from the base unit,
        // the candidate unit and every tag unit, keeping distinct values only.
        units.clear();
        boolean contain = false;
        // Duplicates are matched on the three names, not the codes, against the base series and
        // every existing tag.
        if (this.priceThreeBean.getOneName().equals(priceThreeBean.getOneName()) &&
                this.priceThreeBean.getTwoName().equals(priceThreeBean.getTwoName())
                && this.priceThreeBean.getThreeName().equals(priceThreeBean.getThreeName()))
            contain = true;
        units.add(this.priceThreeBean.getThreeUnit());
        if (!units.contains(priceThreeBean.getThreeUnit()))
            units.add(priceThreeBean.getThreeUnit());
        for (PriceThreeBean tag : priceTags) {
            if (!units.contains(tag.getThreeUnit())) {
                units.add(tag.getThreeUnit());
            }
            if (tag.getOneName().equals(priceThreeBean.getOneName()) &&
                    tag.getTwoName().equals(priceThreeBean.getTwoName())
                    && tag.getThreeName().equals(priceThreeBean.getThreeName())) {
                contain = true;
            }
        }

        // Checks run in order: duplicate, then units, then count, and only the first failing one
        // shows its prompt.
        if (contain) {
            ToastUtil.showShortToast(context, "不能重复添加数据");
            return true;
        }
        // e.g. base unit U1 with tags in U1 and U2, plus a candidate in U3, gives units {U1, U3,
        // U2}, size 3, so it is refused.
        if (units.size() > 2) {
            ToastUtil.showShortToast(context, "最多只能添加两个单位的数据");
            return true;
        }
        // Four tags plus the base series make five series, so a fifth tag is refused.
        if (priceTags.size() >= 4) {
            ToastUtil.showShortToast(context, "最多只能展示五条数据");
            return true;
        }
        return false;
    }
}
