/*
 * Tests PriceDetailActivity and its landscape PriceDetailHorizontalActivity, with one canned
 * getFutureDetailService reply queued in setUp. The package-visible static helpers bean, open and
 * text build the PriceThreeBean extra, open the detail and read a TextView. Tests check the
 * request body, the figures copied from avgData, the history rows and the javascript: URL that
 * hands chart data to the WebView. They then drive comparisons over EventBus, the landscape screen
 * and the picture share.
 */
package com.fendevik.myzallsteel.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PriceAllScreenBean;
import com.fendevik.myzallsteel.entity.PriceThreeBean;
import android.os.Environment;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.price.PriceDetailActivity;
import com.fendevik.myzallsteel.view.activity.price.PriceDetailHorizontalActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;

/** Price detail chart (and its landscape view), opened as the price map and market data open it after their gate. */
@RunWith(RobolectricTestRunner.class)
public class PriceDetailTest {
    /**
     * One avgData block and one history series with two points. The series codes match the ones
     * open() passes through bean("0101", ..., "010101", ...).
     */
    static final String DETAIL = "{\"avgData\":{\"avgVal\":\"3700\",\"avgRiseFall\":\"5\",\"avgPercent\":\"0.1\",\"maxVal\":\"3800\","
            + "\"maxRiseFall\":\"20\",\"maxPercent\":\"0.5\",\"minVal\":\"3600\",\"minRiseFall\":\"-10\",\"minPercent\":\"-0.27\"},"
            + "\"historyList\":[{\"firstCode\":\"01\",\"firstName\":\"价格\",\"secondCode\":\"0101\",\"secondName\":\"螺纹钢\","
            + "\"thirdCode\":\"010101\",\"thirdName\":\"上海\",\"futuresIndexVOList\":["
            + "{\"goodsTimeYL\":\"2026-12-14\",\"valStr\":\"3700\",\"riseFallVal\":\"10\",\"riseFallPercent\":\"0.27\"},"
            + "{\"goodsTimeYL\":\"2026-12-13\",\"valStr\":\"3690\",\"riseFallVal\":\"0\",\"riseFallPercent\":\"0\"}]}]}";
    Backend backend;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Every test gets the same detail reply, however many times the screen queries.
        backend = new Backend().reply("getFutureDetailService", DETAIL);
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "token-1");
    }

    @After
    public void tearDown() throws Exception {
        // Queued main-thread work is drained before the backend closes.
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    /**
     * The first level is fixed as "01"/"价格". The three names later appear joined by spaces, as "价格
     * 螺纹钢 上海".
     */
    static PriceThreeBean bean(String twoCode, String twoName, String threeCode, String threeName, String unit) {
        PriceThreeBean bean = new PriceThreeBean();
        bean.setOneCode("01");
        bean.setOneName("价格");
        bean.setTwoCode(twoCode);
        bean.setTwoName(twoName);
        bean.setThreeCode(threeCode);
        bean.setThreeName(threeName);
        bean.setThreeUnit(unit);
        return bean;
    }

    static PriceDetailActivity open(Context context) {
        Intent intent = new Intent(context, PriceDetailActivity.class)
                .putExtra("priceThreeBean", bean("0101", "螺纹钢", "010101", "上海", "元/吨"));
        PriceDetailActivity activity = Robolectric.buildActivity(PriceDetailActivity.class, intent).setup().get();
        Backend.idle();
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void chartShowsTheSeriesAndComparesAnother() {
        PriceDetailActivity activity = open(context);
        assertEquals("价格 螺纹钢 上海", activity.tvDefault.getText().toString());
        JsonObject sent = backend.last("getFutureDetailService").getAsJsonObject("data");
        // The third-level code goes as thirdCode, and the third-level name is sent as cityName.
        assertEquals("010101", sent.get("thirdCode").getAsString());
        assertEquals("上海", sent.get("cityName").getAsString());
        // The Java escape "\\x22" is the literal text \x22, a JavaScript escape for a double
        // quote, so the JSON inside the javascript: call carries no raw quotes. The landscape
        // check below instead expects a raw quote.
        assertTrue(shadowOf(activity.webView).getLastLoadedUrl().startsWith("javascript:changeMapByData('{\\x22beginTime"));
        assertEquals("3700", activity.tvAverage.getText().toString());
        // Negative values keep their own sign ("-10"), while positive ones get "+": "20" becomes
        // "+20". The low percent "-0.27" is shown as "-0.27% " with a trailing space, and the
        // history row's "0.27" becomes "+0.27%" without one.
        assertEquals("-10", activity.tvLowUpDown.getText().toString());
        assertEquals("-0.27% ", activity.tvLowPercent.getText().toString());
        assertEquals("+20", activity.tvHeightUpDown.getText().toString());
        View history = activity.llBottom.getChildAt(0);
        assertEquals("价格 螺纹钢 上海", text(history, R.id.tv_category_name));
        View row = ((android.view.ViewGroup) history.findViewById(R.id.ll_history_list)).getChildAt(0);
        assertEquals("2026-12-14", text(row, R.id.tv_time));
        assertEquals("+0.27%", text(row, R.id.tv_percent));

        activity.findViewById(R.id.iv_year_compare).performClick();
        Backend.idle();
        // Year comparison re-queries with compareYearNormal "1".
        assertEquals("1", backend.last("getFutureDetailService").getAsJsonObject("data").get("compareYearNormal").getAsString());

        // A series picked in the price search comes back over the bus and is drawn beside the first.
        EventBus.getDefault().post(bean("0102", "热轧", "010201", "北京", "元/吨"), "priceSearchBus");
        Backend.idle();
        // The added series shows up as one chip, and the next request lists both series.
        assertEquals(1, activity.flSearchHistory.getChildCount());
        assertEquals(2, backend.last("getFutureDetailService").getAsJsonObject("data").getAsJsonArray("futuresIndexVOList").size());
        // Posting the same codes a second time is refused with a toast.
        EventBus.getDefault().post(bean("0102", "热轧", "010201", "北京", "元/吨"), "priceSearchBus");
        assertEquals("不能重复添加数据", ShadowToast.getTextOfLatestToast());

        // A start date after the end date is refused before any request.
        activity.tvStartTime.setText("2026-12-20");
        activity.tvEndTime.setText("2026-12-01");
        // validateDates is called directly with end before start.
        activity.validateDates();
        assertEquals("请选择正确的时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void landscapeViewShowsTheSameChartAndFigures() {
        PriceDetailActivity activity = open(context);
        activity.findViewById(R.id.ll_all_screen).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The landscape screen is started with a PriceAllScreenBean carrying the current title.
        PriceAllScreenBean bean = (PriceAllScreenBean) intent.getSerializableExtra("priceAllScreenBean");
        assertEquals("价格 螺纹钢 上海", bean.getCurrentStr());

        // The same started intent is reused, so the landscape activity receives exactly the bean
        // the detail sent.
        PriceDetailHorizontalActivity horizontal = Robolectric.buildActivity(PriceDetailHorizontalActivity.class, intent).setup().get();
        assertEquals("https://mobile.pricecenter.example/#/charts", shadowOf(horizontal.myWebView).getLastLoadedUrl());
        assertEquals("3700", horizontal.tvAverage.getText().toString());
        assertEquals("-0.27% ", horizontal.tvLowPercent.getText().toString());
        // The landscape view starts on the "公历" calendar type.
        assertEquals("公历", horizontal.tvCalType.getText().toString());
        // The page has loaded: the app hands it the chart's data.
        shadowOf(horizontal.myWebView).getWebViewClient().onPageFinished(horizontal.myWebView, "https://mobile.pricecenter.example/#/charts");
        assertTrue(shadowOf(horizontal.myWebView).getLastLoadedUrl().startsWith("javascript:changeMapByData('{\"beginTime"));
    }

    @Test
    public void shareSendsTheChartAsAPicture() {
        // A phone with WeChat, where the app may write to storage (not paid entitlements).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(context.getPackageManager()).installPackage(wechat);
        PriceDetailActivity activity = open(context);
        activity.findViewById(R.id.ll_share).performClick();
        MyShareDialog dialog = (MyShareDialog) ShadowDialog.getLatestDialog();
        assertEquals("priceShare", dialog.shareType);
        assertEquals("价格 螺纹钢 上海", dialog.priceData.getCurrentStr());
        assertEquals("3700", dialog.priceData.getAvgVal());
        dialog.findViewById(R.id.ll_wx).performClick();
        Backend.idle();
        // Only files whose names start with "share_" in the app's external pictures directory
        // count.
        File[] shared = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.startsWith("share_"));
        // The figures and chart are drawn to a picture, which goes to the share (the stand-in has no WeChat client).
        assertEquals(1, shared.length);
        // A non-empty file and a dismissed dialog show the picture was written and the dialog
        // closed after the share.
        assertTrue(shared[0].length() > 0);
        assertTrue(!dialog.isShowing());

        // Another series is picked in the price search (which names it) and shared: the share carries its title.
        PriceThreeBean other = bean("0102", "热轧", "010201", "北京", "元/吨");
        // The search string set here is what the share's title carries once its chip is clicked
        // and the series becomes current.
        other.setSearchStr("价格 热轧 北京");
        EventBus.getDefault().post(other, "priceSearchBus");
        Backend.idle();
        activity.flSearchHistory.getChildAt(0).performClick();
        Backend.idle();
        activity.findViewById(R.id.ll_share).performClick();
        assertEquals("价格 热轧 北京", ((MyShareDialog) ShadowDialog.getLatestDialog()).priceData.getCurrentStr());
    }
}
