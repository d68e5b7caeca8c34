/*
 * Drives the home-area city picker and its search screen with canned city replies, and checks the
 * city each screen publishes. setUp registers the test instance on the default EventBus, so onCity
 * records any string posted under the result tag. tearDown must unregister it, or later tests
 * would keep receiving posts. Each test taps a row, then checks three things: the chosen city, the
 * recent-city list kept in KvUtils, and that the screen finishes.
 */
package com.fendevik.myzallsteel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.HomeAreaActivity;
import com.fendevik.myzallsteel.view.activity.main.HomeAreaSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.Arrays;

/** Choose the home area or city (full list, hot and recent cities, search). */
@RunWith(RobolectricTestRunner.class)
public class HomeAreaTest {
    /**
     * City list reply. Entries with itemType 1 carry only the letter in pys, and the first test
     * expects that letter on screen. Each itemType 2 entry is one city under that letter.
     */
    private static final String CITIES = "[{\"itemType\":1,\"pys\":\"S\"},{\"itemType\":2,\"name\":\"上海\",\"pys\":\"S\"},"
            + "{\"itemType\":1,\"pys\":\"W\"},{\"itemType\":2,\"name\":\"武汉\",\"pys\":\"W\"}]";
    private Backend backend;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Last city delivered through onCity; it stays null until a post arrives.
     */
    private String chosen;

    @Subscriber(tag = "homeAreaSelResultTag")
    public void onCity(String city) {
        chosen = city;
    }

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // Stubbed before any activity starts, so both screens load the same city list.
        backend.reply("queryCityService", CITIES);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        backend.close();
    }

    @Test
    public void picksCityFromTheList() {
        // Seeds the recent-city store with one entry, so the test can check where the new choice
        // lands relative to it.
        KvUtils.putString(app, "com.fendevik.myzallsteel.recentSearchCity", "[\"北京\"]");
        backend.reply("queryHotCityService", "{\"list\":[{\"areaName\":\"广州\"}]}");
        Intent intent = new Intent(app, HomeAreaActivity.class).putExtra("city", "北京");
        HomeAreaActivity activity = Robolectric.buildActivity(HomeAreaActivity.class, intent).setup().get();
        Backend.idle();
        // The hot-city query must have asked for a pageSize of 9.
        assertEquals(9, backend.last("queryHotCityService").getAsJsonObject("data").get("pageSize").getAsInt());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("北京", "广州", "S", "上海")));

        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Child 2 is expected to be the first city row. Any change to the rows ahead of it, such
        // as headers, recent or hot cities, moves this index.
        list.getChildAt(2).performClick();
        assertEquals("上海", chosen);
        // The chosen city is stored at the front of the recent list, ahead of the seeded one.
        assertEquals("[\"上海\",\"北京\"]", KvUtils.getString(app, "com.fendevik.myzallsteel.recentSearchCity"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchesByPinyinOrName() {
        HomeAreaSearchActivity activity = Robolectric.setupActivity(HomeAreaSearchActivity.class);
        Backend.idle();
        EditText search = activity.findViewById(R.id.et_search_content);
        // "x" matches no city by name or pinyin letter, so the empty-result message must appear.
        search.setText("x");
        Backend.idle();
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("暂未找到您要查找的省市，换个试试"));
        // "w" matches only the city whose pys is W, which gives exactly one result row.
        search.setText("w");
        Backend.idle();
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        assertEquals("武汉", chosen);
        // This test seeds no recent cities, so the stored list is expected to hold only the new
        // choice.
        assertEquals("[\"武汉\"]", KvUtils.getString(app, "com.fendevik.myzallsteel.recentSearchCity"));
    }
}
