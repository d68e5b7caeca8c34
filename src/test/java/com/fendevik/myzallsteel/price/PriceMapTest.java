/*
 * Covers both tabs of PriceMapActivity, the map at index 0 and the data page at index 1, against a
 * scripted Backend whose getJsonService returns PRICE_TREE. It also covers the detail dialogs that
 * the data lists open. popup() finds a gate's popup window, texts() flattens a row's texts, and
 * settle() advances frames and replies; the first two are shared with PriceHistoryTest. Tests that
 * reach a paid feature check only that the gate's popup appears and that no activity is started.
 */
package com.fendevik.myzallsteel.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.WindowManager;
import android.webkit.WebView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.DeepData;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.price.PriceMapActivity;
import com.fendevik.myzallsteel.view.fragment.main.PriceMapFragment;
import com.fendevik.myzallsteel.view.fragment.main.ZallDataFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyDeepDetailDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyFastNewsDetailDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyOpenVipDialog;
import com.google.gson.Gson;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Price map and market data: both tabs of PriceMapActivity, opened from the buyer home. */
@RunWith(RobolectricTestRunner.class)
public class PriceMapTest {
    /**
     * A three-level tree with one node at each level, whose codes match the series used by the
     * detail tests. Opening the activity stores it under the priceJson key.
     */
    static final String PRICE_TREE = "[{\"code\":\"01\",\"name\":\"价格\",\"listOne\":[{\"code\":\"0101\",\"name\":\"螺纹钢\","
            + "\"listTwo\":[{\"code\":\"010101\",\"name\":\"上海\",\"originalName\":\"上海\",\"unit\":\"元/吨\"}]}]}]";
    Backend backend;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new Backend().reply("getJsonService", PRICE_TREE);
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "token-1");
    }

    @After
    public void tearDown() throws Exception {
        // ButterKnife re-enables clicks through a posted runnable: run it before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    static View popup(Context context) {
        // Popups are windows, not dialogs, so ShadowDialog cannot see them. Every view held by the
        // shadow window manager is searched instead, and the first containing rl_pop_main is
        // returned, or null when no gate popup is open.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.findViewById(R.id.rl_pop_main) != null) return v;
        }
        return null;
    }

    @Test
    public void mapTabLoadsTheMapAndItsBridgeIsGated() {
        PriceMapActivity activity = Robolectric.buildActivity(PriceMapActivity.class,
                new Intent(context, PriceMapActivity.class)).setup().get();
        Backend.idle();
        assertTrue(KvUtils.getString(context, "priceJson").contains("螺纹钢"));
        assertEquals("价格地图", activity.titleText.getText().toString());
        PriceMapFragment map = (PriceMapFragment) activity.fragments.get(0);
        // The WebView is read by position, as the first child of fl_webView.
        WebView web = (WebView) ((android.view.ViewGroup) map.contentView.findViewById(R.id.fl_webView)).getChildAt(0);
        assertEquals("https://mobile.example/#/map", shadowOf(web).getLastLoadedUrl());
        // The fragment itself is registered as the page's Android_native bridge, which is why its
        // bridge method can be called directly next.
        assertEquals(map, shadowOf(web).getJavascriptInterface("Android_native"));

        // The page asks for a price detail: the data permission is not granted, so the gate's popup shows.
        map.jumpPriceDetailApp("0101", "螺纹钢", "上海");
        assertTrue(popup(activity) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        map.contentView.findViewById(R.id.cd_share).performClick();
        MyShareDialog share = (MyShareDialog) ShadowDialog.getLatestDialog();
        // Sharing from the map tab uses the map page's URL.
        assertEquals("https://mobile.example/#/map", share.shareUrl);
    }

    static String texts(View item) {
        // A depth-first walk that appends each TextView's text followed by |, while other views
        // add nothing. For example, a row with name 螺纹钢成本, value 3400 and change text yields
        // "螺纹钢成本|3400|-5  --%|".
        StringBuilder sb = new StringBuilder();
        if (item instanceof TextView) sb.append(((TextView) item).getText()).append('|');
        if (item instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) item).getChildCount(); i++) sb.append(texts(((ViewGroup) item).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Lets frames run (the pager lays out and starts loading), the replies arrive and the lists lay out. */
    static void settle() {
        // Ten rounds of 100 ms. Each clock advance releases the paused Choreographer frames, and
        // Backend.idle delivers replies to the loads those frames started.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Backend.idle();
        }
    }

    @Test
    public void dataTabShowsHotRollingAndCategoryLists() {
        // Four priceList entries make the rolling view need two pages. The empty permission list
        // grants nothing, so every gate stays closed.
        backend.reply("getHotAndRollDataService", "{\"hostList\":[{\"name\":\"螺纹钢期货\",\"valStr\":\"3650\",\"riseFallVal\":\"12\","
                + "\"riseFallPercent\":\"0.33\",\"firstCode\":\"01\",\"firstName\":\"价格\",\"secondCode\":\"0102\",\"secondName\":\"期货\","
                + "\"thirdCode\":\"010201\",\"thirdName\":\"螺纹钢\",\"unit\":\"元/吨\"}],\"priceList\":["
                + "{\"cityName\":\"上海\",\"categoryName\":\"螺纹钢\",\"price\":\"3700\",\"priceIimit\":\"-10\"},"
                + "{\"cityName\":\"北京\",\"categoryName\":\"螺纹钢\",\"price\":\"3680\",\"priceIimit\":\"0\"},"
                + "{\"cityName\":\"天津\",\"categoryName\":\"热轧\",\"price\":\"3900\",\"priceIimit\":\"20\"},"
                + "{\"cityName\":\"广州\",\"categoryName\":\"中板\",\"price\":\"4100\",\"priceIimit\":\"5\"}]}")
                .reply("queryUserRPermissionService", "[]")
                .reply("queryFutureByTypeService", "[{\"name\":\"螺纹钢成本\",\"valStr\":\"3400\",\"riseFallVal\":\"-5\",\"riseFallPercent\":\"\"}]");
        // The rolling prices animate for ever: frames only come as the clock moves.
        ShadowChoreographer.setPaused(true);
        // index 1 opens the data tab.
        Intent intent = new Intent(context, PriceMapActivity.class).putExtra("index", 1);
        PriceMapActivity activity = Robolectric.buildActivity(PriceMapActivity.class, intent).setup().get();
        settle();
        assertEquals("鑫源数据", activity.titleText.getText().toString());
        ZallDataFragment data = (ZallDataFragment) activity.fragments.get(1);
        // Rise and percent share one text: +12 and 0.33% joined by two spaces.
        assertEquals("螺纹钢期货|3650|+12  0.33%|", texts(data.rvHot.getLayoutManager().findViewByPosition(0)));
        // An empty riseFallPercent shows as --%.
        assertEquals("螺纹钢成本|3400|-5  --%|", texts(data.rvCategory.getLayoutManager().findViewByPosition(0)));
        // Four prices roll three to a page.
        assertEquals(2, data.rlNewestDynamic.getChildCount());
        // The second page holds only the fourth price, with city and category joined into one
        // text.
        assertTrue(texts(data.rlNewestDynamic.getChildAt(1)).startsWith("广州中板|4100|+5|"));
        // Without the fast-news permission the list stays hidden; "more" offers the VIP dialog.
        assertEquals(View.VISIBLE, data.rlNoFastNews.getVisibility());
        data.contentView.findViewById(R.id.tv_more_fast_news).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyOpenVipDialog);

        ((ViewGroup) data.ctlCategory.getChildAt(0)).getChildAt(1).performClick();
        Backend.idle();
        // The second category tab sends a new queryFutureByTypeService request with type "04".
        assertEquals("04", backend.last("queryFutureByTypeService").getAsJsonObject("data").get("type").getAsString());

        // A hot item opens the price detail behind the data-permission gate.
        data.rvHot.getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(popup(activity) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deepAndFastNewsDialogsShowTheirItem() {
        // Both lists sit behind paid gates (deep data, fast-news permission 6): the dialogs are opened
        // as the lists open them, with an item of each.
        PriceMapActivity activity = Robolectric.buildActivity(PriceMapActivity.class,
                new Intent(context, PriceMapActivity.class)).setup().get();
        Gson gson = new Gson();
        MyDeepDetailDialog deep = new MyDeepDetailDialog(activity);
        deep.show();
        deep.bindData(gson.fromJson("{\"topicDescribe\":\"钢厂检修增多\",\"createTime\":0}", DeepData.DataEntity.class));
        assertEquals("钢厂检修增多", deep.contentView.getText().toString());
        // createTime 0 is formatted with the same DateUtils pattern, so the expected text follows
        // the test machine's time zone rather than a fixed string.
        assertEquals(DateUtils.formatTime(0, "yyyy-MM-dd HH:mm"), deep.timeView.getText().toString());

        MyFastNewsDetailDialog news = new MyFastNewsDetailDialog(activity);
        news.show();
        news.bindListData(gson.fromJson("{\"content\":\"快讯正文\",\"type\":3,\"originalUrl\":\"https://news.example/a\","
                + "\"topicFiles\":[{\"url\":\"a.png\"},{\"url\":\"b.png\"}]}", FindFastNewsListData.DataBean.ListBean.class));
        // type 3 shows as the label 原料, and the content view is gone for this item.
        assertEquals("原料", news.typeView.getText().toString());
        assertEquals(View.GONE, news.contentView.getVisibility());
        news.originalLinkView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicWebActivity.class.getName(), web.getComponent().getClassName());
        // The original link opens PublicWebActivity with originalUrl in the url extra.
        assertEquals("https://news.example/a", web.getStringExtra("url"));
        // Idling lets the image list lay out so that position 1 has a view.
        shadowOf(Looper.getMainLooper()).idle();
        news.imageList.getLayoutManager().findViewByPosition(1).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The second image opens PhotoActivity at currentIndex 1, its position in topicFiles.
        assertEquals(1, photo.getIntExtra("currentIndex", -1));
    }
}
