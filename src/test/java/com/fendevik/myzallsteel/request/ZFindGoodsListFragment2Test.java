/*
 * Hosts ZFindGoodsListFragment2 in a bare AppCompatActivity and checks that each filter resends
 * querySteelItemService with its fields added. The search text comes in the fragment arguments and
 * is sent as keywords. The sort screen sets type, the preference screen sets a price range, and
 * the steel screen sets category and material. Filters accumulate: after the steel filter the
 * earlier sort type is still sent. The filter screens are started from the host, so next() reads
 * the host's started intents.
 */
package com.fendevik.myzallsteel.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.view.activity.main.FilterIntelligentSortActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterPreferenceActivity;
import com.fendevik.myzallsteel.view.activity.main.FilterSteelActivity;
import com.fendevik.myzallsteel.view.fragment.main.ZFindGoodsListFragment2;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The older goods list (nothing hosts it): searched goods narrowed by sort, price range and category. */
@RunWith(RobolectricTestRunner.class)
public class ZFindGoodsListFragment2Test {

    /**
     * Returns the body of the most recent goods query; each check reads it again after its filter.
     */
    private static JsonObject sent(Backend backend) {
        return backend.last("querySteelItemService").getAsJsonObject("data");
    }

    @Test
    public void searchedGoodsAreSortedAndNarrowedByTheFilters() throws Exception {
        try (Backend backend = new Backend()) {
            backend.reply("querySteelItemService", ZFindGoodsHomeTest.ITEMS);
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ZFindGoodsListFragment2 list = new ZFindGoodsListFragment2();
            Bundle args = new Bundle();
            args.putString("searchContent", "热轧");
            list.setArguments(args);
            list.setUserVisibleHint(true);
            // commitNow attaches the fragment to the content view at once, so its first query is
            // served by the idle that follows.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
            Backend.idle();
            assertEquals("热轧", sent(backend).get("keywords").getAsString());
            assertTrue(Screens.texts(host.getWindow().getDecorView()).containsAll(Arrays.asList(
                    "热轧卷  Q235B  5.75*1500", "提货地：上海", "件重：24.5吨", "￥4180")));

            list.llIntelligent.performClick();
            FilterIntelligentSortActivity sort = PublishRequestBuyTest.next(host, FilterIntelligentSortActivity.class);
            // Row 2 of the sort list sends type 2 and labels the sort 低价优先.
            PublishRequestBuyTest.tapRow(sort, R.id.rv_content, 2);
            assertEquals(2, sent(backend).get("type").getAsInt());
            assertEquals("低价优先", list.tvIntelligent.getText().toString());

            list.llPreference.performClick();
            FilterPreferenceActivity preference = PublishRequestBuyTest.next(host, FilterPreferenceActivity.class);
            ((TagFlowLayout) preference.findViewById(R.id.tf_price)).getChildAt(1).performClick();
            preference.findViewById(R.id.tv_ok).performClick();
            Backend.idle();
            assertEquals(3500, sent(backend).get("minPrice").getAsLong());
            assertEquals(4500, sent(backend).get("maxPrice").getAsLong());
            assertEquals("3500-4500", list.tvPreference.getText().toString());

            // The category, spec and material lists for the steel filter are queued before its
            // screen is built.
            backend.reply("queryCategoryService", "[{\"code\":\"02\",\"name\":\"板材\"}]")
                    .reply("querySpecService", "[\"5.75*1500\"]").reply("queryMaterialService", "[\"Q235B\"]");
            list.llSteel.performClick();
            FilterSteelActivity steel = PublishRequestBuyTest.next(host, FilterSteelActivity.class);
            ((TagFlowLayout) steel.findViewById(R.id.tf_material)).getChildAt(0).performClick();
            steel.findViewById(R.id.tv_ok).performClick();
            Backend.idle();
            // The one category, code 02, is sent here as firstCategoryCode, whereas the hall's
            // filter sends secondCategoryCode.
            assertEquals("02", sent(backend).get("firstCategoryCode").getAsString());
            assertEquals("Q235B", sent(backend).get("materialName").getAsString());
            // The sort type chosen earlier is still sent.
            assertEquals(2, sent(backend).get("type").getAsInt());
            assertEquals("板材", ((TextView) list.tvSteel).getText().toString());
        }
    }
}
