package jp.co.renmeto.tvapp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android TV would (not part of the test suite: the name does not end in Test):
 * starts the stand-in server, launches the manifest's launcher activity (or delivers -Dlink to the
 * activity that takes it), plays -Dkeys (UP DOWN LEFT RIGHT CENTER BACK ...), and after each step
 * prints the foreground activity and visible fragments and writes target/screens/NN-STEP.png.
 * The tests drive the app through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class Start {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static int shot;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void run() throws Exception {
        launch(System.getProperty("link", ""));
        step("start");
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!key.isEmpty()) {
                press(key);
                step(key);
            }
        }
    }

    /** Launches the launcher activity, or the activity the manifest gives a VIEW of link to. */
    public static Activity launch(String link) {
        stack.clear();
        shot = 0;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        if (link == null || link.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        }
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no activity in the manifest takes " + intent);
        }
        intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        open(intent);
        settle();
        return top();
    }

    /** Presses one D-pad key (UP, DOWN, LEFT, RIGHT, CENTER, BACK, ENTER or any KEYCODE_ name). */
    public static void press(String key) {
        String name = key.toUpperCase();
        int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name
                : (name.matches("UP|DOWN|LEFT|RIGHT|CENTER") ? "KEYCODE_DPAD_" : "KEYCODE_") + name);
        Activity activity = top();
        if (activity == null) {
            throw new IllegalStateException("no activity is running");
        }
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        settle();
    }

    /** The foreground activity, or null once the app has ended. */
    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the app's own threads run until nothing changes for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + Long.getLong("settle.ms", 15000);
        int quiet = 0;
        while (quiet < 12 && System.currentTimeMillis() < end) {
            boolean changed = false;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            Intent next;
            while ((next = app.getNextStartedActivity()) != null) {
                open(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    c.pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume().visible();
                    }
                    changed = true;
                }
            }
            quiet = changed ? 0 : quiet + 1;
        }
    }

    private static void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("[start] not handled inside the app: " + intent);
                return;
            }
            component = new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] activity class not in the build: " + component.getClassName());
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                c.pause().stop().destroy();
            }
            stack.clear();
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Prints the foreground activity, visible fragments and focus, and writes a PNG of the screen. */
    public static String step(String name) throws Exception {
        Activity activity = top();
        StringBuilder line = new StringBuilder("[screen] ").append(String.format("%02d %-8s ", shot, name));
        if (activity == null) {
            line.append("(app ended)");
            System.out.println(line);
            shot++;
            return line.toString();
        }
        line.append(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            visible(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
            line.append(" fragments=").append(names);
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            line.append(" focus=").append(focus.getId() == View.NO_ID ? focus.getClass().getSimpleName()
                    : activity.getResources().getResourceEntryName(focus.getId()));
        }
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() > 0 ? decor.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shot, name.toLowerCase()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        line.append(" -> ").append(png.getPath());
        System.out.println(line);
        shot++;
        return line.toString();
    }

    private static void visible(List<Fragment> fragments, List<String> names) {
        for (Fragment f : fragments) {
            if (f.isVisible()) {
                names.add(f.getClass().getSimpleName());
                visible(f.getChildFragmentManager().getFragments(), names);
            }
        }
    }
}
