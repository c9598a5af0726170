/*
 * Keeps the one running Application in a static field so code with no Context at hand can reach
 * it. Both getters return that same object, typed as Context or as Application.
 */
package cc.popin.aladdin.common;

import android.app.Application;
import android.content.Context;

/**
 * The library's Application: keeps the running instance for code without a Context at hand.
 */
public class CommonApp extends Application {

    /**
     * Stays null until onCreate has run, so either getter returns null if called before then.
     */
    private static CommonApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Context getApp() {
        return app;
    }

    public static Application getApplication() {
        return app;
    }
}
