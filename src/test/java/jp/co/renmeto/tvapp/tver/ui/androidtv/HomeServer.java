/*
 * Runs one loopback HTTP server per test JVM with the setting, platform, content and home API
 * handlers. It points the TVerApp SDK at that server and loads the menu tabs, then offers helpers
 * that show a fragment in MainTabActivity, find its card grid, click cards and wait on the main
 * looper. init must run before show, since the screens load their data through the SDK it sets up.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.util.Utils;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.data.TVerAppInitOptions;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.ContentApi;
import stubs.server.HomeApi;
import stubs.server.PlatformApi;

import static org.robolectric.Shadows.shadowOf;

/** The content API on loopback for the home screen tests, and the main screen they run in. */
final class HomeServer {
    /**
     * Base URL of the running server, null until the first init; it is static, so later tests
     * reuse the same server.
     */
    private static String base;

    /** Starts the server once and points the content API client at it. */
    static synchronized void init() throws Exception {
        if (base == null) {
            // Port 0 picks a free port, and the base URL is read from the bound address.
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String b = "http://127.0.0.1:" + s.getAddress().getPort();
            // setting.json sends every API endpoint back to this server, with the member API under
            // /member.
            String setting = "{\"member_api_endpoint\":\"" + b + "/member\",\"platform_api_endpoint\":\"" + b
                    + "\",\"tver_service_api_endpoint\":\"" + b + "\",\"tver_service_static_endpoint\":\"" + b + "\"}";
            s.createContext("/setting.json", e -> {
                byte[] bytes = setting.getBytes(StandardCharsets.UTF_8);
                // The exact body length is sent, so the JDK server sends a fixed-length response
                // rather than a chunked one.
                e.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = e.getResponseBody()) {
                    out.write(bytes);
                }
            });
            PlatformApi.register(s);
            ContentApi.register(s);
            HomeApi.register(s);
            s.start();
            // base is set only after the server has started, so a failure before this point leaves
            // it null and the next init tries again.
            base = b;
        }
        boolean[] ready = new boolean[1];
        // The SDK is initialised on every call, not only the first, so each test starts it afresh
        // against the same base.
        TVerApp.init(new TVerAppInitOptions(base, "4.0.0", TVerApp.PlatformType.ANDROID_TV), response -> {
            ready[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        // await idles the main looper while polling, so a callback delivered through the looper
        // can arrive.
        await(() -> ready[0]);
        TVerApp.setPlatformInfo("pu-home", "pt-home", null);
        // The menu tabs, which the splash screen loads before it opens the main screen.
        boolean[] tabs = new boolean[1];
        TVerApp.callTVMenuTab(response -> {
            Utils.setHomeTabs(response.getResult());
            tabs[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> tabs[0]);
        TVerApplication.context = RuntimeEnvironment.getApplication();
    }

    /** How many catalogue episodes have a broadcast label containing the text ("" for all). */
    static int episodes(String label) throws Exception {
        // The path is relative to the working directory the tests run in.
        org.json.JSONArray episodes = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/data/catalogue.json")), StandardCharsets.UTF_8)).getJSONArray("episodes");
        int n = 0;
        for (int i = 0; i < episodes.length(); i++) {
            // optString gives "" for a missing label, which contains only "", so such episodes
            // count only towards the total that episodes("") returns.
            n += episodes.getJSONObject(i).optString("broadcastDateLabel").contains(label) ? 1 : 0;
        }
        return n;
    }

    /** The main screen showing the fragment. */
    static MainTabActivity show(Fragment fragment) {
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitNow();
        return activity;
    }

    /** The fragment shown last on the main screen. */
    static Fragment current(MainTabActivity activity) {
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Last in the manager's list, or null when none is added.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** The card grid of the shown fragment of that class, once it is there. */
    static VerticalGridView grid(MainTabActivity activity, Class<? extends Fragment> type) {
        Fragment fragment = current(activity);
        // Null until a fragment of that class is the current one and has a view.
        VerticalGridView grid = type.isInstance(fragment) && fragment.getView() != null ? find(fragment.getView(), VerticalGridView.class) : null;
        // A grid without an adapter counts as not there yet, so callers can await a non-null
        // result.
        return grid != null && grid.getAdapter() != null ? grid : null;
    }

    /** Chooses (clicks) the card at that position of a leanback grid. */
    static void click(BaseGridView grid, int position) throws InterruptedException {
        // Selecting the position scrolls the grid there so that its holder gets bound.
        grid.setSelectedPosition(position);
        await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        ((ItemBridgeAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(position)).getViewHolder().view.performClick();
    }

    /** The first view of that class in the tree, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        // Only visible views match; a hidden view of the class is passed over, but its children
        // are still searched, depth first in child order.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is on the wall clock, so looper time that is advanced does not count against
        // it.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs what is due on the main looper, then sleeps 20 ms so server and SDK threads can
            // progress before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
