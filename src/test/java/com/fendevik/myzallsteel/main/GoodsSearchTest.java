/*
 * Tests goods search and its results with Robolectric: the search screen's ranking, suggestions
 * and history, the results screen's goods list and price sort, the staff tab, and the call flows
 * that end in a tel: dial intent. setUp stores no token, so the user starts signed out; one test
 * signs in partway through to unmask seller phones. openResults builds the results screen directly
 * with a searchContent extra, as the search screen starts it, after registering the goods reply
 * that screen loads.
 */
package com.fendevik.myzallsteel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.ZFindGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.ZSearchActivity;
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

import java.time.Duration;
import java.util.Arrays;

/** Goods search and results, platform staff, calling the seller of a goods line. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // CALL_PHONE is granted up front so any permission check on the call path finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private ZFindGoodsListActivity openResults(String keyword) {
        // num 5 in quantityUnit and averageQty 2 per piece are expected to appear as 5件 and 2吨/件;
        // linker and phone feed the seller sheet.
        backend.reply("querySteelItemService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":5,\"itemType\":2,\"categoryName\":\"螺纹钢\","
                + "\"specName\":\"HRB400 20\",\"materialName\":\"Q235\",\"price\":\"3900\",\"qty\":\"10\",\"averageQty\":\"2\",\"num\":\"5\","
                + "\"quantityUnit\":\"件\",\"weightUnit\":\"吨\",\"warehouseName\":\"武汉库\",\"shopName\":\"钢铁商店\",\"linker\":\"王五\","
                + "\"phone\":\"13812345678\"}]}");
        Intent intent = new Intent(app, ZFindGoodsListActivity.class).putExtra("searchContent", keyword);
        ZFindGoodsListActivity activity = Robolectric.buildActivity(ZFindGoodsListActivity.class, intent).setup().get();
        Backend.idle();
        return activity;
    }

    @Test
    public void searchesAndBrowsesResults() {
        backend.reply("queryCategoryRankingService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"breedName\":\"热轧卷板\",\"realWeight\":\"1200\"}]}");
        backend.reply("queryTLCategoryService", "[\"螺纹钢\"]");
        ZSearchActivity search = Robolectric.setupActivity(ZSearchActivity.class);
        Backend.idle();
        assertTrue(Screens.texts(search.getWindow().getDecorView()).containsAll(Arrays.asList("TOP 1", "热轧卷板", "1200吨")));
        EditText box = search.findViewById(R.id.et_search_content);
        // Searching from the keyboard with an empty box is refused with a toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // Typing fires the suggestion query with the typed text as categoryName.
        box.setText("螺");
        Backend.idle();
        assertEquals("螺", backend.last("queryTLCategoryService").getAsJsonObject("data").get("categoryName").getAsString());
        ((RecyclerView) search.findViewById(R.id.rv_search_result)).getChildAt(0).performClick();
        assertEquals("[\"螺纹钢\"]", KvUtils.getString(app, "com.fendevik.myzallsteel.recentSearchGoods"));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("螺纹钢", next.getStringExtra("searchContent"));

        ZFindGoodsListActivity results = openResults("螺纹钢");
        // The results screen sends searchContent as keywords.
        assertEquals("螺纹钢", backend.last("querySteelItemService").getAsJsonObject("data").get("keywords").getAsString());
        assertTrue(Screens.texts(results.getWindow().getDecorView()).containsAll(Arrays.asList("螺纹钢", "3900", "5件", "2吨/件", "钢铁商店")));
        // The first tap on the price sort asks for ascending price.
        results.findViewById(R.id.ll_price_sort).performClick();
        Backend.idle();
        JsonObject sorted = backend.last("querySteelItemService").getAsJsonObject("data");
        assertEquals("price", sorted.get("sortField").getAsString());
        assertEquals("asc", sorted.get("sortOrder").getAsString());
    }

    @Test
    public void clearsSearchHistory() {
        // History is stored as a JSON array string; seeding it before the screen opens makes it
        // render.
        KvUtils.putString(app, "com.fendevik.myzallsteel.recentSearchGoods", "[\"盘螺\"]");
        ZSearchActivity search = Robolectric.setupActivity(ZSearchActivity.class);
        Backend.idle();
        assertTrue(Screens.texts(search.getWindow().getDecorView()).contains("盘螺"));
        // Delete asks for confirmation. Confirming clears the history, shows a toast and removes
        // the entry from the screen.
        search.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals("清除搜索历史成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!Screens.texts(search.getWindow().getDecorView()).contains("盘螺"));
    }

    /**
     * Both result tabs keep their list under rv_content in the fragment's view.
     */
    private static RecyclerView list(androidx.fragment.app.Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv_content);
    }

    @Test
    public void callsPlatformStaff() {
        backend.reply("queryEmployeeService", "[{\"name\":\"小悦\",\"mobile\":\"13900001111\",\"introduction\":\"螺纹钢专员\",\"sex\":2}]");
        ZFindGoodsListActivity results = openResults("螺纹钢");
        // The tab layout's first child holds the tabs; child 1 is the second, staff tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) results.findViewById(R.id.common_tab_layout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        Backend.idle();
        assertEquals(1, results.viewpager.getCurrentItem());
        // Forty 20 ms steps give 800 ms of main-looper time, with a computeScroll after each, so
        // the page change settles before the staff text is read.
        for (int frame = 0; frame < 40; frame++) { // the pager scrolls as it is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            results.viewpager.computeScroll();
        }
        assertTrue(Screens.texts(results.getWindow().getDecorView()).containsAll(Arrays.asList("小悦", "螺纹钢专员")));
        // The staff list is in fragment index 1. Its first row's phone icon opens a call dialog
        // with name and number, and confirming starts a tel: intent.
        list(results.getSupportFragmentManager().getFragments().get(1)).getChildAt(0).findViewById(R.id.iv_phone).performClick();
        Backend.idle();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(call.getWindow().getDecorView()).containsAll(Arrays.asList("小悦", "13900001111")));
        call.findViewById(R.id.confirm_btn).performClick();
        Intent dial = shadowOf(results).getNextStartedActivity();
        assertEquals("tel:13900001111", dial.getData().toString());
    }

    @Test
    public void callsTheSellerOfAGoodsLine() {
        ZFindGoodsListActivity results = openResults("螺纹钢");
        RecyclerView goods = list(results.getSupportFragmentManager().getFragments().get(0));
        // While signed out, the seller sheet masks the middle four digits of the phone, and its
        // jump action asks the user to log in.
        goods.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        Backend.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(sheet.getWindow().getDecorView()).containsAll(Arrays.asList("王五", "138 **** 5678")));
        sheet.findViewById(R.id.tv_jump).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Storing a token and role signs the user in, so the next sheet lists the full phone
        // grouped 3-4-4.
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        goods.getChildAt(0).findViewById(R.id.iv_phone).performClick();
        Backend.idle();
        sheet = ShadowDialog.getLatestDialog();
        RecyclerView phones = sheet.findViewById(R.id.rv_content);
        android.widget.TextView phone = phones.getChildAt(0).findViewById(R.id.tv_phone);
        assertEquals("138 1234 5678", phone.getText().toString());
        // Tapping the number opens a confirm dialog, and confirming dials it.
        phone.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals("tel:13812345678", shadowOf(results).getNextStartedActivity().getData().toString());
    }
}
