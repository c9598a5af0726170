/*
 * Stores and reads one UUID string in a private SharedPreferences file. The UUID is kept under a
 * fixed key, and load gives null until save has run.
 */
package jp.melrovio.streaksplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

/** 品質モニタに送る端末の UUID を保存します. */
public final class DeviceUuidStore {
    private static final String PREFS = "jp.melrovio.streaksplayer.device";
    private static final String KEY = "device_uuid";

    private DeviceUuidStore() {
    }

    /** 保存された UUID. 無ければ null です. */
    public static String load(Context context) {
        return prefs(context).getString(KEY, null);
    }

    public static void save(Context context, String uuid) {
        // apply commits the change in memory at once and writes it to disk in the background.
        prefs(context).edit().putString(KEY, uuid).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
