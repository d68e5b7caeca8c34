/*
 * Exercises the mall goods list, opened with a city extra, against a backend that start creates
 * and stop closes for every test. GOODS is the one-row list fixture that the other goods tests
 * reuse and splice extra keys into. open builds the activity and idles so the first query has its
 * reply. tapCart clicks the first row's cart icon and idles so the request it causes has gone out.
 * Filter screens are built by hand from the intent the list recorded, then tapped directly.
 */
package com.fendevik.myzallsteel.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.greendao.bean.CartGreenDaoBean;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.FilterAreaActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteel3Activity;
import com.fendevik.myzallsteel.view.activity.manager.MatchGoodsListActivity;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 帮卖商城 list with its filters, adding its goods to the cart. */
@RunWith(RobolectricTestRunner.class)
public class MatchGoodsListTest {
    /**
     * The only row has id 7, which the tests expect as the id of cart requests and as the local
     * cart key. Its numeric fields are JSON strings, except id and createTime.
     */
    static final String GOODS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":7,\"categoryName\":\"螺纹钢\",\"specName\":\"Φ20\","
            + "\"materialName\":\"HRB400E\",\"factoryName\":\"沙钢\",\"warehouseName\":\"一号库\",\"areaName\":\"武汉\",\"price\":\"3900\","
            + "\"qty\":\"12\",\"averageQty\":\"2.5\",\"num\":\"5\",\"quantityUnit\":\"件\",\"weightUnit\":\"吨\",\"weightWay\":\"理计\","
            + "\"createTime\":1700000000000}]}";

    private final Context app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Each test starts with the goods reply registered. reply returns the backend, so further
        // replies can be chained before open is called.
        backend = new Backend().reply("queryPOPSteelItemService", GOODS);
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    private MatchGoodsListActivity open() {
        // The city extra becomes locationAreaName in the first goods query, as the first test
        // checks.
        Intent intent = new Intent(app, MatchGoodsListActivity.class).putExtra("city", "武汉");
        MatchGoodsListActivity activity = Robolectric.buildActivity(MatchGoodsListActivity.class, intent).setup().get();
        Backend.idle();
        return activity;
    }

    private void tapCart(MatchGoodsListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_content);
        list.getChildAt(0).findViewById(R.id.iv_car).performClick();
        Backend.idle();
    }

    @Test
    public void showsTheGoodsOfTheHomeCityAndFiltersByArea() {
        MatchGoodsListActivity activity = open();
        assertEquals("武汉", backend.last("queryPOPSteelItemService").getAsJsonObject("data").get("locationAreaName").getAsString());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("螺纹钢", "3900", "沙钢")));

        // The reply holds one nameless entry and 苏州 under letter S. 全部 and 上海 are still expected
        // on screen, so they come from the screen itself, not from this reply.
        backend.reply("queryCityService", "[{\"itemType\":1,\"pys\":\"S\"},{\"itemType\":2,\"name\":\"苏州\",\"pys\":\"S\"}]");
        activity.findViewById(R.id.ll_area).performClick();
        FilterAreaActivity area = Robolectric.buildActivity(FilterAreaActivity.class,
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        Backend.idle();
        assertTrue(Screens.texts(area.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("全部", "上海", "S", "苏州")));
        ((TagFlowLayout) area.findViewById(R.id.tf_hot)).getChildAt(1).performClick();
        Backend.idle();
        assertTrue(area.isFinishing());
        assertEquals("上海", backend.last("queryPOPSteelItemService").getAsJsonObject("data").get("areaName").getAsString());
        assertEquals("上海", ((android.widget.TextView) activity.findViewById(R.id.tv_area)).getText().toString());
    }

    @Test
    public void theCategoryFilterNarrowsTheListByBreedAndSpec() {
        backend.reply("queryCategoryService", "[{\"code\":\"01\",\"name\":\"建筑钢材\"},{\"code\":\"02\",\"name\":\"板材\"}]")
                .reply("querySpecService", "[\"Φ20\",\"Φ22\"]").reply("queryMaterialService", "[\"HRB400E\"]");
        MatchGoodsListActivity list = open();
        list.findViewById(R.id.ll_screening).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        FilterSteel3Activity filter = Robolectric.buildActivity(FilterSteel3Activity.class, next).setup().get();
        Backend.idle();
        TagFlowLayout breeds = filter.findViewById(R.id.tf_breed);
        // Breed tag 1 leads to codes 01 and 02 being sent, so it selects 板材 under 建筑钢材. The idle
        // lets the spec reply build the dynamic spec row whose first tag is Φ20.
        breeds.getChildAt(1).performClick();
        Backend.idle();
        TagFlowLayout specs = filter.llDynamicSpec.getChildAt(0).findViewById(R.id.tf_tag);
        specs.getChildAt(0).performClick();
        assertEquals("Φ20", ((TextView) filter.findViewById(R.id.tv_selected_spec)).getText().toString());
        filter.findViewById(R.id.tv_ok).performClick();
        Backend.idle();

        JsonObject sent = backend.last("queryPOPSteelItemService").getAsJsonObject("data");
        assertEquals("01", sent.get("firstCategoryCode").getAsString());
        assertEquals("02", sent.get("secondCategoryCode").getAsString());
        assertEquals("Φ20", sent.get("specName").getAsString());
        // The summary label joins the two category names and the spec with no separator: 建筑钢材 + 板材
        // + Φ20.
        assertEquals("建筑钢材板材Φ20", ((TextView) list.findViewById(R.id.tv_screening)).getText().toString());
    }

    @Test
    public void aGuestAddsToTheLocalCartAfterTheStockCheck() {
        MatchGoodsListActivity activity = open();
        tapCart(activity);
        // With no token the tap runs a stock check first, asking for num 1. The second tap asks
        // for 2, the running count for goods 7.
        assertEquals(1, backend.last("checkSteelItemService").getAsJsonObject("data").get("num").getAsInt());
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        tapCart(activity);
        assertEquals(2, backend.last("checkSteelItemService").getAsJsonObject("data").get("num").getAsInt());
        // The guest cart row is loaded by the goods id. Tapping the same goods twice leaves one
        // row with total count 2, not two rows.
        CartGreenDaoBean row = ((MyApplication) app).getDaoSession().getCartGreenDaoBeanDao().load(7L);
        assertEquals(2, row.getTotalCount());
        assertEquals("螺纹钢", row.getBreedName());
    }

    @Test
    public void aLoggedInUserAddsToTheServerCart() {
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t1");
        backend.reply("queryCartService", "{\"list\":[]}");
        MatchGoodsListActivity activity = open();
        tapCart(activity);
        assertEquals(7, backend.last("createCartService").getAsJsonObject("data").get("id").getAsLong());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // last returns null for a service never called in this test. So the logged-in add skips
        // the stock check and goes straight to createCart.
        assertEquals(null, backend.last("checkSteelItemService"));
    }
}
