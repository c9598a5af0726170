/*
 * Gives the SDK tests one loopback HTTP server, created on the first call to base() and reused for
 * the rest of the JVM, plus helpers that run the SDK against it. The server answers setting.json
 * with endpoints that all point back at itself, and also serves the PlatformApi and ContentApi
 * handlers. initSdk builds a test database, starts TVerTV with this server's base URL and pumps
 * the main looper until the first profile arrives. approve plays the sign-in site's part, and
 * await is the polling loop every test uses to wait for callbacks.
 */
package jp.co.renmeto.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import jp.co.renmeto.sdk.callback.TVerSDKErrorListener;
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener;
import jp.co.renmeto.sdk.data.InitConfig;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import org.robolectric.RuntimeEnvironment;
import stubs.server.ContentApi;
import stubs.server.PlatformApi;

/** One loopback server for the SDK tests (the SDK keeps the first setting.json it reads). */
public final class SdkServer {
    /**
     * Null until the first call to base(); it is set only after the server has started and is
     * never reset.
     */
    private static String base;

    public static synchronized String base() throws Exception {
        if (base == null) {
            // Port 0 takes a free port, which then becomes part of every URL below.
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String b = "http://127.0.0.1:" + s.getAddress().getPort();
            // Every endpoint in the settings points at this same server, some under a path prefix
            // such as /member or /analytics.
            String setting = "{\"member_api_endpoint\":\"" + b + "/member\",\"platform_api_endpoint\":\"" + b
                    + "\",\"analytics_api_endpoint\":\"" + b + "/analytics\",\"acl_domains\":[\"renmeto.jp\"],"
                    + "\"tver_service_api_endpoint\":\"" + b + "\",\"tver_service_static_endpoint\":\"" + b + "\"}";
            s.createContext("/setting.json", e -> {
                byte[] bytes = setting.getBytes(StandardCharsets.UTF_8);
                // The length is known up front, so the body is sent with a fixed Content-Length.
                e.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = e.getResponseBody()) {
                    out.write(bytes);
                }
            });
            PlatformApi.register(s);
            ContentApi.register(s);
            s.start();
            base = b;
        }
        return base;
    }

    /** Starts the SDK on a fresh database and waits for its first profile. */
    public static void initSdk(TVerSDKErrorListener errors) throws Exception {
        TVerSDKProfile[] first = new TVerSDKProfile[1];
        // The test database is built on its own thread and joined, so it is complete before init
        // starts.
        Thread db = new Thread(() -> TVerTV.Develop.buildTestDB(RuntimeEnvironment.getApplication()));
        db.start();
        db.join();
        TVerTV.init(RuntimeEnvironment.getApplication(), new InitConfig("test", base()), new TVerSDKProfileListener() {
            public void onLoginStateChange(TVerSDKProfile profile) {
            }

            public void onUpdate(TVerSDKProfile profile) {
                first[0] = profile;
            }

            public void onDelete(TVerSDKProfile profile) {
            }
        }, errors);
        // await idles the main looper between checks, so callbacks posted there can run and set
        // first[0].
        await(() -> first[0] != null);
    }

    /** What a person does on the sign-in site: approve the code shown on the TV. */
    public static void approve(String authcode) throws Exception {
        // Any status other than 200 fails the calling test.
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "/_stub/login/approve?authcode=" + authcode).openConnection();
        if (c.getResponseCode() != 200) {
            throw new AssertionError("approve " + c.getResponseCode());
        }
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 20_000 ms is the 20 s limit. The condition is checked before each pass, so a condition
        // that already holds returns at once without idling.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the main-looper tasks that are due now; the 20 ms sleep gives the SDK's
            // background threads time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
