/*
 * Plays the app under Robolectric the way a person with a remote would, keeping the activity task
 * itself in a static stack of ActivityControllers. launch resets the stack and opens the first
 * activity. press either sends one key down and up to the dialog or foreground activity, or
 * carries out a named event such as LINK, ALARMS or OFFLINE. settle then pumps the main looper,
 * opens the activities the app started and removes the ones that finished, handing results down;
 * step records the outcome. open applies the launch-mode rules to every intent, and the static
 * fields stack, shot and lastProvider tie these calls together, so launch must come before press
 * and step.
 */
package jp.co.renmeto.tvapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.manager.IdSdkManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import stubs.server.PlatformApi;
import stubs.server.StubServer;
import stubs.tv.TvProvider;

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
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = jp.co.renmeto.tvapp.tver.TVerApplication.class)
public class Start {
    /**
     * The task from bottom to top; top() reads the last entry. open adds to it, while closeAbove,
     * settle and a clear-task intent remove from it.
     */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Number of the next step. It prefixes the printed line and the PNG name; launch resets it and
     * step increments it.
     */
    private static int shot;
    /**
     * The TV provider line step printed last. step prints a new one only when it differs, and
     * launch clears it so the first step always prints.
     */
    private static String lastProvider;

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    public static class AppExit extends SecurityException {
        AppExit(int status) {
            super("System.exit(" + status + ")");
        }
    }

    @BeforeClass
    @SuppressWarnings("removal")
    public static void startServer() throws Exception {
        StubServer.start(0);
        // The instanceof check installs the guard only once, even if the class runs again in the
        // same JVM.
        if (!(System.getSecurityManager() instanceof ExitGuard)) {
            System.setSecurityManager(new ExitGuard());
        }
    }

    @SuppressWarnings("removal")
    private static class ExitGuard extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // An exit requested from surefire's own code passes, so the test runner can still end
            // the JVM.
            for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                if (e.getClassName().startsWith("org.apache.maven.surefire")) {
                    return;
                }
            }
            throw new AppExit(status);
        }

        /**
         * Both permission checks allow everything, so installing the guard affects nothing but
         * exit.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkPermission(java.security.Permission perm, Object context) {
        }
    }


    @Test
    public void run() throws Exception {
        // keys defaults to empty; after trim and split that gives one empty string, which the
        // isEmpty check skips.
        String keys = System.getProperty("keys", "");
        // With the key LINK in -Dkeys, -Dlink is followed at that point (a fresh install first shows the terms).
        launch(keys.contains("LINK") ? "" : System.getProperty("link", ""));
        step("start");
        for (String key : keys.trim().split("\\s+")) {
            if (!key.isEmpty()) {
                press(key);
                // Each step is named after its key, so a press of DOWN writes NN-down.png.
                step(key);
            }
        }
    }

    /** What the app keeps in the system's TV provider: its channels, the channels' programmes, Watch Next. */
    private static String tvProvider() {
        StringBuilder line = new StringBuilder("[start] tv provider");
        // One query per table; each table becomes table=[rows] in the printed line.
        for (Uri table : new Uri[]{TvContract.Channels.CONTENT_URI, TvContract.PreviewPrograms.CONTENT_URI, TvContract.WatchNextPrograms.CONTENT_URI}) {
            List<String> rows = new ArrayList<>();
            try (android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table, null, null, null, null)) {
                while (c.moveToNext()) {
                    // Only the channels table has the display-name column. In the other two,
                    // getColumnIndex returns -1 and the row is shown by its intent URI.
                    int name = c.getColumnIndex(TvContract.Channels.COLUMN_DISPLAY_NAME);
                    rows.add(c.getString(name >= 0 ? name : c.getColumnIndex(TvContract.PreviewPrograms.COLUMN_INTENT_URI)));
                }
            }
            line.append(' ').append(table.getLastPathSegment()).append('=').append(rows);
        }
        return line.toString();
    }

    /** The intent Android delivers for a link: a VIEW of it to the activity whose filter takes it. */
    private static Intent linkIntent(String link) {
        // Android matches an intent only to filters that list all of its categories, so BROWSABLE
        // limits it to activities that declare links may open them.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /** Launches the launcher activity, or the activity the manifest gives a VIEW of link to. */
    public static Activity launch(String link) {
        // launch does not destroy the controllers it drops; RELAUNCH and RESTART close them before
        // calling it.
        stack.clear();
        shot = 0;
        lastProvider = null;
        // A TV has no touch screen: focus shows and D-pad keys move it.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Application app = RuntimeEnvironment.getApplication();
        // The system's TV provider (part of the host) keeps what the app wrote across launches.
        if (app.getContentResolver().acquireContentProviderClient(TvContract.AUTHORITY) == null) {
            // Registered only when no provider answers the authority, so a second launch in the
            // same run finds the rows the first one wrote.
            Robolectric.setupContentProvider(TvProvider.class, TvContract.AUTHORITY);
        }
        Intent intent;
        if (link == null || link.isEmpty()) {
            // The category a TV launcher uses to find the app's entry activity.
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        } else {
            intent = linkIntent(link);
        }
        // Restricting the package keeps resolution to the app's own activities.
        intent.setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no activity in the manifest takes " + intent);
        }
        // The first match is made explicit, so open does not resolve the intent again.
        intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        open(intent);
        settle();
        return top();
    }

    /** Presses one D-pad key (UP, DOWN, LEFT, RIGHT, CENTER, BACK, ENTER or any KEYCODE_ name). */
    public static void press(String key) {
        String name = key.toUpperCase();
        // Example: up becomes UP and then KEYCODE_DPAD_UP, back becomes KEYCODE_BACK, and
        // KEYCODE_ENTER is used as given. A name that is not a key code yields KEYCODE_UNKNOWN;
        // the named events below return before the code is used.
        int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name
                : (name.matches("UP|DOWN|LEFT|RIGHT|CENTER") ? "KEYCODE_DPAD_" : "KEYCODE_") + name);
        Activity activity = top();
        if (activity == null && !name.equals("LINK")) { // after the app ended, a link starts it
            throw new IllegalStateException("no activity is running");
        }
        // Captured once, so the key's down and up events both go to the window that was in front
        // when the press began.
        Dialog dialog = dialog();
        Application app = RuntimeEnvironment.getApplication();
        if (name.equals("LINK")) {
            // The person opens -Dlink (from the home screen's channel, say) while the app runs.
            open(linkIntent(System.getProperty("link")).setPackage(app.getPackageName()));
            settle();
            return;
        } else if (name.equals("CAST")) {
            // A phone casts: the Cast framework hands -Dcast.load (the load request's JSON) to the app.
            open(new Intent("com.google.android.gms.cast.tv.action.LOAD").setPackage(app.getPackageName())
                    .putExtra("com.google.android.gms.cast.tv.EXTRA_LOAD", System.getProperty("cast.load")));
            settle();
            return;
        } else if (name.equals("ALARMS")) {
            // Time passes until the alarms the app set go off.
            org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf(app.getSystemService(android.app.AlarmManager.class));
            // The schedule is copied before firing, so alarms the app sets while handling one are
            // not fired in this pass.
            for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
                alarms.fireAlarm(alarm);
            }
            settle();
            return;
        } else if (name.equals("RELAUNCH") || name.equals("RESTART")) {
            // The person leaves the app and starts it again from the launcher. RELAUNCH keeps the process;
            // RESTART is a new one: the SDK starts anew (as the Application does) and the app's
            // per-process flags (PIN entered, cast session) are new.
            closeAll();
            if (name.equals("RESTART")) {
                IdSdkManager.INSTANCE = null;
                IdSdkManager.getInstance();
                TVerApplication.inputPincode = TVerApplication.isCastSelecting = false;
                TVerApplication.isLoginWhenFavorite = TVerApplication.isFromProfileManager = false;
                TVerApplication.castType = -1;
                TVerApplication.memberIdHashForCast = TVerApplication.profileIdForCast = "";
            }
            // launch resets shot to 0, so the value is saved and restored. A RELAUNCH pressed when
            // shot is 6 still writes 06-relaunch.png.
            int at = shot;
            launch("");
            shot = at;
            return;
        } else if (name.equals("WAIT")) {
            // The person watches for a minute without touching the remote.
            for (int i = 0; i < 240; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            settle();
            return;
        } else if (name.equals("SUSPEND")) {
            // The service suspends the account: its member info answers so from now on.
            PlatformApi.suspended = true;
            return;
        } else if (name.equals("REVISE")) {
            // The service publishes the next privacy policy revision: the configs answer it from now on.
            StubServer.revised = true;
            return;
        } else if (name.equals("OFFLINE")) {
            // The network goes: the system tells the app's network callbacks and broadcasts the change.
            android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
            // The active network is read before it is cleared, so onLost gets the network that
            // went away.
            android.net.Network lost = cm.getActiveNetwork();
            shadowOf(cm).setActiveNetworkInfo(null);
            // The callbacks are copied, so one that unregisters itself during onLost does not
            // disturb the loop.
            for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
                callback.onLost(lost);
            }
            app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            settle();
            return;
        }
        try {
            // A press is a down event followed by an up event, both stamped with the current
            // uptime.
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent event = new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, code, 0);
                // A showing dialog takes the keys instead of the activity under it.
                boolean handled = dialog != null ? dialog.dispatchKeyEvent(event) : activity.dispatchKeyEvent(event);
                // direction stays 0 for keys that are not arrows, so only arrow keys move the
                // focus by hand.
                int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                        : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
                // This happens only on the down event, so one unhandled press moves the focus one
                // step, not two.
                if (!handled && action == KeyEvent.ACTION_DOWN && direction != 0) {
                    // What the window does with an arrow key nobody took: move the focus that way.
                    View focused = (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView().findFocus();
                    View next = focused == null ? null : focused.focusSearch(direction);
                    if (next != null) {
                        next.requestFocus(direction);
                    }
                }
            }
            settle();
        } catch (AppExit e) {
            ended();
        }
    }

    /** The app called System.exit: every activity goes. */
    private static void ended() {
        System.out.println("[start] the app ended (System.exit)");
        closeAll();
    }

    /** Every activity goes. */
    private static void closeAll() {
        // Index -1 closes every entry, the bottom one included.
        closeAbove(-1);
    }

    /** The activities above stack position index go. */
    private static void closeAbove(int index) {
        // Works from the top down to just above index: with four activities and index 1, entries 3
        // and 2 go.
        for (int i = stack.size() - 1; i > index; i--) {
            try {
                stack.remove(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already torn down by the app
            }
        }
    }

    /** The dialog showing over the foreground activity, or null. */
    public static Dialog dialog() {
        // Only the latest dialog is checked; once it is dismissed this returns null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The foreground activity, or null once the app has ended. */
    public static Activity top() {
        // The top controller's activity, or null when the stack is empty.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper and the app's own threads run until nothing changes for a while. */
    public static void settle() {
        // The whole loop ends after settle.ms, 15000 ms unless the property says otherwise, even
        // if the app is still busy.
        long end = System.currentTimeMillis() + Long.getLong("settle.ms", 15000);
        // quiet counts rounds in a row without a stack change, and changedAt is when the stack
        // last changed. Example: after 12 quiet rounds, if the server answered 1 s ago, the loop
        // runs about 0.5 s more.
        int quiet = 0;
        long changedAt = System.currentTimeMillis();
        // round is when the looper was last advanced, so the first round advances it by roughly
        // the 25 ms slept.
        long round = changedAt;
        // Quiet: a dozen rounds and 1.5 s with no screen change and no request to the stand-in server.
        while ((quiet < 12 || System.currentTimeMillis() - Math.max(changedAt, StubServer.lastRequest()) < 1500)
                && System.currentTimeMillis() < end) {
            boolean changed = false;
            try {
                // The sleep gives the app's background threads time to run between looper passes.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try {
                // App time runs as the wall clock does (at most 250 ms a round): a step takes the app
                // about the time a person takes to see the screen settle and press the next key.
                long now = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(250, now - round)));
                round = now;
            } catch (AppExit e) {
                ended();
                return;
            }
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            Intent next;
            // Activities the app started with startActivity are queued by the shadow application
            // and opened here in order.
            while ((next = app.getNextStartedActivity()) != null) {
                open(next);
                changed = true;
            }
            // The scan runs from the top down, so removing an entry does not shift the ones still
            // to be checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    // The one below comes back to the foreground only when the finished activity
                    // was in front; a finished activity lower down simply leaves.
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    c.pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) {
                        // The activity below was stopped when the finished one opened over it, so
                        // it is restarted before it resumes.
                        ActivityController<? extends Activity> below = stack.get(stack.size() - 1).restart();
                        try {
                            // A screen started for a result hands it to the one under it.
                            shadowOf(below.get()).receiveResult(c.get().getIntent(),
                                    shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                        } catch (NullPointerException notForResult) {
                            // started without asking for a result
                        }
                        below.resume().visible().windowFocusChanged(true);
                    }
                    changed = true;
                }
            }
            // A change resets both the quiet count and the 1.5 s clock.
            quiet = changed ? 0 : quiet + 1;
            if (changed) {
                changedAt = System.currentTimeMillis();
            }
        }
    }

    private static void open(Intent intent) {
        ComponentName component = intent.getComponent();
        // Implicit intents are resolved against the manifest, taking the first match; with no
        // match the intent is reported and dropped.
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
            // A component named in the manifest but missing from the build is reported and
            // dropped.
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] activity class not in the build: " + component.getClassName());
            return;
        }
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // An activity not found in the manifest is treated as standard, so it always gets a
            // new instance.
            mode = ActivityInfo.LAUNCH_MULTIPLE;
        }
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        // Unless the task is cleared, a singleTask activity in the stack (a singleTop one on top)
        // takes the intent itself: the activities above it go, and it gets onNewIntent and resumes.
        for (int i = stack.size() - 1; i >= 0 && !clearTask; i--) {
            boolean onTop = i == stack.size() - 1;
            ActivityController<? extends Activity> running = stack.get(i);
            // && binds tighter than ||, so a singleTask activity matches anywhere in the stack, a
            // singleTop one only on top, and one already finishing never.
            if ((mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && onTop)
                    && running.get().getClass() == type && !running.get().isFinishing()) {
                closeAbove(i);
                // The activity in front is paused before onNewIntent; one lower down is already
                // stopped, so it is restarted afterwards.
                if (onTop) {
                    running.pause();
                }
                running.newIntent(intent);
                if (!onTop) {
                    running.restart();
                }
                running.resume().visible().windowFocusChanged(true);
                return;
            }
        }
        if (clearTask) {
            // A clear-task intent destroys the whole stack before the new activity is built.
            for (ActivityController<? extends Activity> c : stack) {
                c.pause().stop().destroy();
            }
            stack.clear();
        } else if (!stack.isEmpty()) {
            ActivityController<? extends Activity> previous = stack.get(stack.size() - 1);
            // The covered activity is paused and stopped. If its manifest entry sets noHistory it
            // is also finished, and the next settle removes it.
            previous.pause().stop();
            try {
                ActivityInfo info = previous.get().getPackageManager().getActivityInfo(previous.get().getComponentName(), 0);
                if ((info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0) {
                    previous.get().finish();
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // not in the manifest: kept
            }
        }
        // The foreground window has the input focus, as on a device (keys the app sends through an
        // input connection reach it).
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        // Robolectric's activity answers getCurrentFocus() from a field of its own; a device answers
        // the window's focused view.
        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // Seeds the focus once after setup; the listener below keeps it current as the focus
        // moves.
        shadowOf(activity).setCurrentFocus(decor.findFocus());
        decor.getViewTreeObserver().addOnGlobalFocusChangeListener((old, now) -> shadowOf(activity).setCurrentFocus(now));
        stack.add(controller);
    }

    /** Prints the foreground activity, visible fragments and focus, and writes a PNG of the screen. */
    public static String step(String name) throws Exception {
        Activity activity = top();
        // Example: shot 3 and name DOWN give "[screen] 03 DOWN    ", with the name padded to eight
        // characters.
        StringBuilder line = new StringBuilder("[screen] ").append(String.format("%02d %-8s ", shot, name));
        // An ended app still uses up a step number, so the later screenshots keep their numbers.
        if (activity == null) {
            line.append("(app ended)");
            System.out.println(line);
            shot++;
            return line.toString();
        }
        line.append(activity.getClass().getSimpleName());
        // Fragments are listed only for a FragmentActivity, whose support manager holds them.
        if (activity instanceof FragmentActivity) {
            List<String> names = new ArrayList<>();
            visible(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), names);
            line.append(" fragments=").append(names);
        }
        View focus = activity.getWindow().getDecorView().findFocus();
        if (focus != null) {
            line.append(" focus=").append(name(focus));
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            line.append(" dialog=").append(dialog.getClass().getSimpleName());
            View dialogFocus = dialog.getWindow().getDecorView().findFocus();
            if (dialogFocus != null) {
                line.append(" dialogFocus=").append(name(dialogFocus));
            }
        }
        View decor = activity.getWindow().getDecorView();
        // A window that is not yet laid out has width or height 0, so the display size is used
        // instead.
        int w = decor.getWidth() > 0 ? decor.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getHeight() > 0 ? decor.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // The screen is dimmed with translucent black over the activity's drawing, and the
            // dialog's window is then drawn centred on top.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dialogDecor.getWidth()) / 2f, (h - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file takes the same number as the printed line, with the name in lower case, for
        // example 03-down.png.
        File png = new File(dir, String.format("%02d-%s.png", shot, name.toLowerCase()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        line.append(" -> ").append(png.getPath());
        System.out.println(line);
        // The provider contents are read after every step but printed only when they differ from
        // the last print.
        String provider = tvProvider();
        if (!provider.equals(lastProvider)) {
            System.out.println(provider);
            lastProvider = provider;
        }
        shot++;
        return line.toString();
    }

    /** The view's resource id name, or its class (and the id the app gave it in code). */
    private static String name(View view) {
        try {
            // Ids from resources have an entry name; ids set in code have none, and they throw
            // NotFoundException, as NO_ID does.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // Example: a view without an id gives its simple class name alone, and one given id 5
            // in code gives its class name followed by #5.
            return view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : "#" + view.getId());
        }
    }

    private static void visible(List<Fragment> fragments, List<String> names) {
        // Depth first: a visible fragment's children follow it, and a hidden fragment's children
        // are skipped along with it.
        for (Fragment f : fragments) {
            if (f.isVisible()) {
                names.add(f.getClass().getSimpleName());
                visible(f.getChildFragmentManager().getFragments(), names);
            }
        }
    }
}
