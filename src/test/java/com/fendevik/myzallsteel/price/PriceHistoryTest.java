/*
 * Follows a price detail's history row to the history screen and its Excel download. setUp extends
 * PriceDetailTest.DETAIL with a second history entry, so the detail shows one gated row and one
 * open row. The test puts an OkHttpClient with an interceptor into OkGo to answer requests to the
 * file host. tearDown restores the client saved when the test instance was made, then drains the
 * looper and closes the backend.
 */
package com.fendevik.myzallsteel.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.price.PriceDetailActivity;
import com.fendevik.myzallsteel.view.activity.price.PriceHistoryActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Price history and its Excel download, opened from a price detail's "历史数据". */
@RunWith(RobolectricTestRunner.class)
public class PriceHistoryTest {
    Backend backend;
    /**
     * Taken before any test replaces OkGo's client, so tearDown can put the same one back even
     * when an assertion fails midway.
     */
    OkHttpClient client = OkGo.getInstance().getOkHttpClient();
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // DETAIL ends with "]}]}", which closes the last futuresIndexVOList, its history entry,
        // historyList and the root. The replacement closes the list and entry, adds a stock entry
        // with no futuresIndexVOList, then closes historyList and the root, giving two entries.
        backend = new Backend().reply("getFutureDetailService", PriceDetailTest.DETAIL.replace("]}]}",
                "]},{\"firstCode\":\"03\",\"firstName\":\"供需\",\"secondCode\":\"0301\",\"secondName\":\"库存\","
                        + "\"thirdCode\":\"030101\",\"thirdName\":\"螺纹钢库存\"}]}"));
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "token-1");
    }

    @After
    public void tearDown() throws Exception {
        OkGo.getInstance().setOkHttpClient(client);
        shadowOf(Looper.getMainLooper()).idle();
        backend.close();
    }

    @Test
    public void historyListsTheSeriesAndDownloadsItsExcel() {
        PriceDetailActivity detail = PriceDetailTest.open(context);
        // Stock history needs the supply permission, which is not granted: the gate answers.
        detail.llBottom.getChildAt(1).findViewById(R.id.history_data).performClick();
        // The gate is a popup window, found by PriceMapTest.popup; no activity is started.
        assertTrue(PriceMapTest.popup(detail) != null);
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Idling lets the click re-enable run before the second row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        detail.llBottom.getChildAt(0).findViewById(R.id.history_data).performClick();
        // The open row's intent is kept and used to build PriceHistoryActivity directly.
        Intent intent = shadowOf(detail).getNextStartedActivity();

        // The history and download replies are queued only now, after the detail screen's own
        // requests.
        backend.reply("getAllFutureByCodeService", "[{\"firstCode\":\"01\",\"firstName\":\"价格\",\"secondName\":\"螺纹钢\","
                + "\"thirdName\":\"上海\",\"futuresIndexVOList\":[{\"goodsTimeYL\":\"2026-12-14\",\"valStr\":\"3700\","
                + "\"riseFallVal\":\"-10\",\"riseFallPercent\":\"-0.27\"}]}]")
                .reply("downloadExcelService", "\"files/history.xls\"");
        PriceHistoryActivity history = Robolectric.buildActivity(PriceHistoryActivity.class, intent).setup().get();
        Backend.idle();
        JsonObject series = backend.last("getAllFutureByCodeService").getAsJsonObject("data")
                .getAsJsonArray("futuresIndexVOList").get(0).getAsJsonObject();
        assertEquals("010101", series.get("thirdCode").getAsString());
        assertEquals("价格 螺纹钢 上海", history.tvCategoryName.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        View row = history.rvContent.getLayoutManager().findViewByPosition(0);
        // Row texts are joined with | in view order. The leading date is cut off by length,
        // leaving value, rise and percent, where the percent has a trailing space.
        assertEquals("3700|-10|-0.27% |", PriceMapTest.texts(row).substring("2026-12-14|".length()));

        final String[] downloaded = new String[1];
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            // Requests to other hosts pass through unchanged. The file host gets a 200 with a
            // short body, and its URL is recorded so the address the app built can be checked.
            if (!chain.request().url().host().equals("mfs.pricecenter.example")) return chain.proceed(chain.request());
            downloaded[0] = chain.request().url().toString();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/vnd.ms-excel"), "xls")).build();
        }).build());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        history.tvDownloadTemplate.performClick();
        Backend.idle();
        // The download request carries the same series object as the history request.
        assertEquals(series, backend.last("downloadExcelService").getAsJsonObject("data")
                .getAsJsonArray("futuresIndexVOList").get(0).getAsJsonObject());
        // The file host named by the app can't be reached here: it is answered on the way.
        assertEquals("http://mfs.pricecenter.example/files/history.xls", downloaded[0]);
        Intent open = shadowOf(history).getNextStartedActivity();
        // After saving, the app opens the file with ACTION_VIEW. The file is named 历史数据.xls under
        // download in external storage and is non-empty.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("历史数据.xls", open.getData().getLastPathSegment());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "download/历史数据.xls").length() > 0);
    }
}
