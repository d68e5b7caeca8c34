/*
 * Shows the goods home screen from one querySteelItemService page and checks that its search box
 * opens the search screen. ITEMS is that one-page, one-item reply. ZFindGoodsListFragment2Test
 * reuses it, so the same fields are asserted in both layouts.
 */
package com.fendevik.myzallsteel.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.view.activity.main.ZFindGoodsHomeActivity;
import com.fendevik.myzallsteel.view.activity.main.ZSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** 卓找货 goods home (nothing starts it): the goods, then the search page. */
@RunWith(RobolectricTestRunner.class)
public class ZFindGoodsHomeTest {
    /**
     * averageQty 24.5 is shown with both units as 24.5吨/件, and qty 122.5 is shown on its own.
     */
    static final String ITEMS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"categoryName\":\"热轧卷\",\"specName\":\"5.75*1500\","
            + "\"materialName\":\"Q235B\",\"factoryName\":\"鞍钢\",\"areaName\":\"上海\",\"warehouseName\":\"逸仙路库\",\"price\":\"4180\","
            + "\"qty\":\"122.5\",\"averageQty\":\"24.5\",\"quantityUnit\":\"件\",\"weightUnit\":\"吨\",\"adminName\":\"王经理\"}]}";

    @Test
    public void showsTheGoodsAndOpensTheSearch() throws Exception {
        try (Backend backend = new Backend()) {
            backend.reply("querySteelItemService", ITEMS);
            ZFindGoodsHomeActivity home = Robolectric.buildActivity(ZFindGoodsHomeActivity.class).setup().get();
            Backend.idle();
            assertTrue(Screens.texts(home.getWindow().getDecorView()).containsAll(Arrays.asList(
                    "卓找货", "热轧卷  5.75*1500  Q235B", "4180", "鞍钢", "122.5", "24.5吨/件", "王经理")));
            home.findViewById(R.id.search_rl).performClick();
            assertEquals(ZSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
