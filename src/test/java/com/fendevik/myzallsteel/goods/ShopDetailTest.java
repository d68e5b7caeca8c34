/*
 * Before each test a shop screen for shop 31 is opened with canned shop and goods replies. The
 * tests then drive its price sort, the company introduction, the share dialog's copy action, and
 * the category filter with its "more" spec page. Each sub-screen is built by hand from the intent
 * the previous one recorded, and all of them share one backend. Each check therefore reads the
 * last request of a service after an idle.
 */
package com.fendevik.myzallsteel.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.view.activity.main.CompanyIntroduceActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteel3MoreActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteel3ShopDetailActivity;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A shop: its goods, price sort, category filter with the "more" page, company introduction, share. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
    /**
     * The introduction renders these registration fields. registeredCapital 500 with currency 1 is
     * expected as 500 万人民币, and estiblishTime is epoch milliseconds shown as a day.
     */
    static final String SHOP = "{\"shopId\":31,\"shopName\":\"沙钢直营\",\"logo\":\"a.png\",\"breedNameStr\":\"螺纹钢\",\"creditCode\":\"91320000\","
            + "\"legal\":\"张三\",\"estiblishTime\":946684800000,\"regInstitute\":\"江苏省市场监督管理局\",\"registeredCapital\":\"500\","
            + "\"currency\":1,\"regStatus\":\"存续\",\"regLocation\":\"江苏张家港\"}";

    private final Context app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private ShopDetailActivity shop;

    @Before
    public void open() throws Exception {
        backend = new Backend().reply("getTgShopService", SHOP)
                .reply("querySteelItemService", MatchGoodsListTest.GOODS.replace("\"createTime\"", "\"updateTime\":1700000000000,\"createTime\""));
        // shopId goes in as a long extra and is expected back as shopId in the goods query and the
        // shop query.
        shop = Robolectric.buildActivity(ShopDetailActivity.class, new Intent(app, ShopDetailActivity.class).putExtra("shopId", 31L)).setup().get();
        Backend.idle();
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    @Test
    public void showsTheShopAndItsGoodsSortsIntroducesAndShares() {
        assertEquals(31, backend.last("querySteelItemService").getAsJsonObject("data").get("shopId").getAsLong());
        assertTrue(Screens.texts(shop.getWindow().getDecorView()).containsAll(Arrays.asList("沙钢直营", "螺纹钢", "3900", "2023-11-14")));
        // As on the daily list, the first price-sort tap sends sortOrder asc.
        shop.findViewById(R.id.ll_price_sort).performClick();
        Backend.idle();
        assertEquals("asc", backend.last("querySteelItemService").getAsJsonObject("data").get("sortOrder").getAsString());

        shop.findViewById(R.id.ll_shop_title).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        CompanyIntroduceActivity intro = Robolectric.buildActivity(CompanyIntroduceActivity.class, next).setup().get();
        Backend.idle();
        assertEquals(31, backend.last("getTgShopService").getAsJsonObject("data").get("shopId").getAsLong());
        assertTrue(Screens.texts(intro.getWindow().getDecorView()).containsAll(Arrays.asList("张三", "2000-01-01", "存续", "江苏张家港")));
        assertEquals("500 万人民币", ((TextView) intro.findViewById(R.id.tv_reg_money)).getText().toString());

        // rightLayout opens the share dialog. Its copy entry puts a text ending in the shop id on
        // the clipboard and toasts 复制成功.
        shop.rightLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/company/resource/31"));
    }

    @Test
    public void theCategoryFilterAndItsMorePageNarrowTheShopGoods() {
        backend.reply("queryCategoryService", "[{\"code\":\"01\",\"name\":\"建筑钢材\"}]")
                .reply("querySpecService", "[\"Φ10\",\"Φ12\",\"Φ14\",\"Φ16\",\"Φ18\",\"Φ20\",\"Φ22\",\"Φ25\",\"Φ28\",\"Φ32\",\"Φ36\"]");
        shop.findViewById(R.id.ll_screening).performClick();
        FilterSteel3ShopDetailActivity filter = Robolectric.buildActivity(FilterSteel3ShopDetailActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        Backend.idle();
        ((TagFlowLayout) filter.findViewById(R.id.tf_breed)).getChildAt(0).performClick();
        Backend.idle();
        filter.llDynamicSpec.getChildAt(0).findViewById(R.id.ll_more).performClick();
        FilterSteel3MoreActivity more = Robolectric.buildActivity(FilterSteel3MoreActivity.class,
                shadowOf(filter).getNextStartedActivity()).setup().get();
        ((TagFlowLayout) more.findViewById(R.id.tf_tag)).getChildAt(10).performClick();
        // Confirming on the more page writes Φ36 into the filter's selected-spec text at once,
        // before any idle, as the next assert shows.
        more.findViewById(R.id.tv_ok).performClick();
        assertEquals("Φ36", ((TextView) filter.findViewById(R.id.tv_selected_spec)).getText().toString());
        Backend.idle(); // the buttons take one tap per turn of the main loop

        filter.findViewById(R.id.tv_ok).performClick();
        Backend.idle();
        JsonObject sent = backend.last("querySteelItemService").getAsJsonObject("data");
        // The single category fills the second level too, so 01 is sent as secondCategoryCode.
        assertEquals("01", sent.get("secondCategoryCode").getAsString());
        assertEquals("Φ36", sent.get("specName").getAsString());
        // 建筑钢材 appears twice because that one category serves as both levels, then Φ36 is
        // appended.
        assertEquals("建筑钢材建筑钢材Φ36", ((TextView) shop.findViewById(R.id.tv_screening)).getText().toString());
    }
}
