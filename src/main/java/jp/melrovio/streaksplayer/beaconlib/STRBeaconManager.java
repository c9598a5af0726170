package jp.melrovio.streaksplayer.beaconlib;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconHandler;
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconManager;

/**
 * Beacon SDK Entry point
 *
 * First initialize it by calling STRBeaconManager.create().
 *
 * Next get an STRBeaconHandler for each player by calling STRBeaconManager.attach().
 *
 * For disposal call STRBeaconManager.release().
 */
public final class STRBeaconManager {

    private static STRBeaconManager instance;
    private final STRBeaconConfig config;
    private final BeaconFactory beaconManagerFactory;
    private final BeaconHandlerFactory beaconHandlerFactory;
    private final Context context;
    private final BeaconManager beaconManager;

    private STRBeaconManager(
            STRBeaconConfig strBeaconConfig,
            BeaconFactory beaconManagerFactory,
            BeaconHandlerFactory beaconHandlerFactory,
            Context context,
            BeaconManager beaconManager
    ) {
        this.config = strBeaconConfig;
        this.beaconManagerFactory = beaconManagerFactory;
        this.beaconHandlerFactory = beaconHandlerFactory;
        this.context = context;
        this.beaconManager = beaconManager;
    }

    /**
     * Creates the singleton instance. Does nothing if it has already been created.
     *
     * @param mActivity Activity whose application context is used.
     * @param strBeaconConfig Account information for beacon SDK.
     */
    public static void create(
            AppCompatActivity mActivity,
            STRBeaconConfig strBeaconConfig
    ) {
        create(
                mActivity,
                strBeaconConfig,
                new BeaconFactory(),
                new BeaconHandlerFactory()
        );
    }

    /**
     * Creates the singleton instance with the given factories.
     */
    public static void create(
            AppCompatActivity mActivity,
            STRBeaconConfig strBeaconConfig,
            BeaconFactory beaconManagerFactory,
            BeaconHandlerFactory beaconHandlerFactory
    ) {
        // Unsynchronized fast path; because instance is not volatile, another thread may still see
        // null and fall through to the locked check.
        if (instance != null) return;

        // The second check under the lock makes only the first concurrent caller create the
        // instance.
        synchronized (STRBeaconManager.class) {
            if (instance == null) {
                instance = createManager(mActivity, strBeaconConfig, beaconManagerFactory, beaconHandlerFactory);
            }
        }
    }

    private static STRBeaconManager createManager(
            AppCompatActivity activity,
            STRBeaconConfig strBeaconConfig,
            BeaconFactory beaconManagerFactory,
            BeaconHandlerFactory beaconHandlerFactory
    ) {
        // The application context is kept rather than the activity, so the manager does not hold
        // the activity.
        var context = Objects.requireNonNull(activity.getApplicationContext());
        var beaconManager = beaconManagerFactory.createBeaconManager(strBeaconConfig, activity.getApplicationContext());
        // Only this first activity is attached; later create calls are ignored.
        beaconManager.attach(activity);
        return new STRBeaconManager(
                strBeaconConfig,
                beaconManagerFactory,
                beaconHandlerFactory,
                context,
                beaconManager
        );
    }

    /**
     * Create a new Beacon sending handler bound to the specified fragment.
     *
     * @param fragment Fragment which has player view as a member of it.
     */
    public static STRBeaconHandler attach(Fragment fragment) {
        // Read once into a local so a concurrent release() cannot null it between check and use.
        STRBeaconManager manager = instance;
        if (manager == null) {
            throw new IllegalStateException("STRBeaconManager: Instance Not Created");
        }
        return manager.attachFragmentHandler(fragment);
    }

    /**
     * Drops the instance created with STRBeaconManager.create(), so that it can be created again.
     */
    public static void release() {
        // Only drops the reference; the beacon manager and handlers already handed out are not
        // released.
        if (instance == null) return;
        instance = null;
    }

    private STRBeaconHandler attachFragmentHandler(Fragment fragment) {
        BeaconHandler handler = beaconHandlerFactory.createBeaconHandler(
                config,
                context,
                beaconManager.getVrRepository()
        );
        // A null fragment is allowed and gives a handler not bound to any fragment lifecycle.
        if (fragment != null) {
            handler.observeFragment(fragment);
        }
        STRBeaconHandler strBeaconHandler = new STRBeaconHandler(config, handler);
        // Each attach replaces the manager's UUID listener, so only the most recently attached
        // handler receives UUID updates.
        beaconManager.setUuidListener(strBeaconHandler);
        return strBeaconHandler;
    }

}
