/*
 * Runs a MockWebServer whose dispatcher, on the server's thread, parses each JSON body, records it
 * in sent, and answers with the reply registered for its cmd or with a default success. The
 * constructor also clears static state left by earlier tests and stores the server's URLs as the
 * app's domains, so a Backend must be created before the activity under test. Tests then call idle
 * to let requests and replies finish, read sent or last to check what was posted, and call close
 * to cancel calls and stop the server.
 */
package com.fendevik.myzallsteel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fendevik.myzallsteel.utils.KvUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test helper: a local server that answers the app's POSTs by their cmd (a reply set with {@link #reply},
 * else a plain success), keeps what was sent, and is where KvUtils points the app.
 */
public final class Backend implements AutoCloseable {
    private final MockWebServer server = new MockWebServer();
    /**
     * Keyed by cmd. It is concurrent because the dispatcher reads it on the server thread while
     * the test writes it.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /** Bodies of the JSON requests, in the order they arrived. */
    public final List<JsonObject> sent = new CopyOnWriteArrayList<>();

    public Backend() throws IOException {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is consumed here, so afterwards it exists only in parsed form.
                String body = request.getBody().readUtf8();
                String cmd = "";
                // Only bodies starting with "{" are parsed and recorded. Form posts and file
                // uploads get cmd "" and are not added to sent, though a reply registered for ""
                // would answer them.
                if (body.startsWith("{")) {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    sent.add(json);
                    cmd = json.has("cmd") ? json.get("cmd").getAsString() : "";
                }
                String reply = replies.get(cmd);
                // A cmd with no registered reply, including a missing cmd, gets a bare success
                // with no data field.
                return new MockResponse().setBody(reply != null ? reply : "{\"status\":\"200\",\"msg\":\"success\"}");
            }
        });
        // The server is started before the URLs below are taken, so they carry its bound port.
        server.start();
        // ButterKnife ignores clicks until a runnable it posted after the last click has run; Robolectric drops
        // that runnable when a test ends, which would leave every later click of the run ignored.
        // Each test also starts as a fresh app: no activity or subscriber of an earlier test is still around.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null.
            enabled.setBoolean(null, true);
            java.lang.reflect.Field subscribers = org.simple.eventbus.EventBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((List<?>) subscribers.get(org.simple.eventbus.EventBus.getDefault())).clear();
            java.lang.reflect.Field activities = com.fendevik.myzallsteel.application.MyApplication.class.getDeclaredField("activities");
            activities.setAccessible(true);
            ((List<?>) activities.get(null)).clear();
            java.lang.reflect.Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            ((Map<?, ?>) fileRoots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If any of these fields is missing or inaccessible, construction fails at once
            // instead of leaving stale state in place.
            throw new IllegalStateException(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        KvUtils.putString(context, "com.fendevik.myzallsteel.domain", server.url("/app/restapi/external").toString());
        KvUtils.putString(context, "com.fendevik.myzallsteel.domainFile", server.url("/app/restapi/uploadFile").toString());
    }

    /** The reply for a cmd: {"status":"200","msg":"success","data":<data>}. */
    public Backend reply(String cmd, String data) {
        // data is pasted in as raw JSON text, so it must be a valid JSON value. For example,
        // reply("x", "[1]") registers {"status":"200","msg":"success","data":[1]}; a plain string
        // needs its own quotes.
        return replyRaw(cmd, "{\"status\":\"200\",\"msg\":\"success\",\"data\":" + data + "}");
    }

    public Backend replyRaw(String cmd, String json) {
        // A later reply for the same cmd replaces the earlier one. The method returns this so
        // calls can chain.
        replies.put(cmd, json);
        return this;
    }

    /** The last request sent with the cmd, or null. */
    public JsonObject last(String cmd) {
        // Scans from the newest body to the oldest and skips bodies that have no cmd.
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject json = sent.get(i);
            if (json.has("cmd") && cmd.equals(json.get("cmd").getAsString())) {
                return json;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until no request has been under way for a while (at most 10 s), so that replies
     * which start further requests are waited for too.
     */
    public static void idle() {
        // Only calls made through OkGo's client are counted. Requests from any other client are
        // not waited for.
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        // Five quiet passes in a row are needed. Any running or queued call resets the count to 0,
        // so a reply that triggers a further request keeps the loop going. Once the 10 s real-time
        // deadline passes, the loop stops even if calls remain.
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            // Each pass gives 10 ms of virtual time to deliver replies posted to the main thread.
            // The 5 ms real sleep lets the network threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
        // A final idle runs whatever is already due once the calls have stopped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void close() throws IOException {
        // Requests still under way would answer into the next test.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        // Shutting down frees the port. After close, the stored domains point at a closed server
        // until the next Backend overwrites them.
        server.shutdown();
    }
}
