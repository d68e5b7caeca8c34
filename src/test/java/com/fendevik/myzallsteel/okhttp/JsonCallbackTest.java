/*
 * Sends a real POST through OkGo to a local MockWebServer. It checks that JsonCallback turns a
 * nested JSON reply into a BuyerOrderListData and calls onSuccess on the main thread. The server
 * is started before each test and shut down after it. Robolectric's main looper only runs when
 * told to, so the test pumps it in a polling loop until the callback has stored its result. It
 * then inspects both the request the server recorded and the parsed body.
 */
package com.fendevik.myzallsteel.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A reply travels OkGo → OkHttp → JsonCallback and arrives parsed, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {
    /**
     * One server per test instance; its url is only valid between start and shutdown.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void nestedOrderListReplyIsParsedOnTheMainThread() throws Exception {
        // The single order's item list holds one empty object, so the size check below counts
        // entries without depending on any item fields.
        server.enqueue(new MockResponse().setBody("{\"status\":\"200\",\"msg\":\"ok\",\"data\":{\"pageNum\":1,\"pages\":3,"
                + "\"list\":[{\"id\":42,\"orderCode\":\"DD001\",\"statusCode\":2,\"appBuyersOrderItemDTOS\":[{}]}]}}"));
        // Both holders are written from the callback and read by the test thread, hence
        // AtomicReference.
        AtomicReference<BuyerOrderListData> body = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        OkGo.<BuyerOrderListData>post(server.url("/external").toString())
                .upJson("{\"cmd\":\"queryBuyersOrderService\"}")
                .execute(new JsonCallback<BuyerOrderListData>(BuyerOrderListData.class) {
                    @Override
                    public void onSuccess(Response<BuyerOrderListData> response) {
                        body.set(response.body());
                        thread.set(Thread.currentThread());
                    }
                });
        // Polls for up to ten seconds: each pass runs queued main-thread work, where the parsed
        // result is delivered, then sleeps 10 ms to let the network thread progress. If time runs
        // out, body stays null and the getData call below fails.
        long deadline = System.currentTimeMillis() + 10_000;
        while (body.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // takeRequest blocks until the server has received a request, so the upJson string can be
        // checked as the raw request body.
        RecordedRequest request = server.takeRequest();
        assertEquals("{\"cmd\":\"queryBuyersOrderService\"}", request.getBody().readUtf8());
        BuyerOrderListData.DataBean data = body.get().getData();
        assertEquals("200", body.get().getStatus());
        assertEquals(3, data.getPages());
        assertEquals("DD001", data.getList().get(0).getOrderCode());
        assertEquals(1, data.getList().get(0).getAppBuyersOrderItemDTOS().size());
        // Identity comparison of threads shows onSuccess ran on the main looper, not on an OkHttp
        // worker.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
    }
}
