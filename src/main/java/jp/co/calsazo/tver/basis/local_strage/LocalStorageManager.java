/*
 * Wraps one named SharedPreferences file with typed reads and writes for subclasses. The file name
 * is fixed at construction, but the Context arrives later through setApplicationContext. Until a
 * Context is set, every read returns the caller's default and every write or removal returns false
 * without storing anything. Each accessor fetches the preferences again through
 * getSharedPreferences, and each write opens its own editor for a single key.
 */
package jp.co.calsazo.tver.basis.local_strage;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorageManager {
    @SuppressWarnings("unused")
    private static final String TAG = LocalStorageManager.class.getSimpleName();

    /**
     * Name of the preferences file. It is private and has no setter, so it keeps the value given
     * to the constructor.
     */
    private String fileName;
    /**
     * Null until setApplicationContext is called. getSharedPreferences checks it on every call.
     */
    private Context applicationContext;

    protected LocalStorageManager(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Replaces any earlier Context, and later reads and writes use the new one. Passing null puts
     * the object back in the state where nothing is stored.
     */
    protected void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Returns null when no Context is set. Every typed accessor below tests for that null and
     * falls back.
     */
    protected SharedPreferences getSharedPreferences() {
        if (this.applicationContext == null) {
            return null;
        }

        // MODE_PRIVATE limits the file to this app. The platform hands back the same instance for
        // the same name, so calling this on every access is cheap.
        return this.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * If the key holds a value of another type, the platform's getString throws ClassCastException
     * rather than returning the default.
     */
    protected String getStringValue(String key, String defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        if (sp == null) {
            return defaultValue;
        }

        return sp.getString(key, defaultValue);
    }

    /**
     * A missing key and a missing Context both give null, so callers cannot tell the two apart.
     */
    protected String getStringValue(String key) {
        return getStringValue(key, null);
    }

    protected boolean getBooleanValue(String key, boolean defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        if (sp == null) {
            return defaultValue;
        }

        return sp.getBoolean(key, defaultValue);
    }

    protected boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    protected int getIntValue(String key, int defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        if (sp == null) {
            return defaultValue;
        }

        return sp.getInt(key, defaultValue);
    }

    protected int getIntValue(String key) {
        return getIntValue(key, 0);
    }

    protected float getFloatValue(String key, float defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        if (sp == null) {
            return defaultValue;
        }

        return sp.getFloat(key, defaultValue);
    }

    /**
     * The int literal 0 widens to 0.0f.
     */
    protected float getFloatValue(String key) { return getFloatValue(key, 0); }

    protected long getLongValue(String key, long defaultValue) {
        SharedPreferences sp = getSharedPreferences();
        if (sp == null) {
            return defaultValue;
        }

        return sp.getLong(key, defaultValue);
    }

    protected long getLongValue(String key) {
        return getLongValue(key, 0);
    }

    protected boolean saveValue(String key, String value) {
        SharedPreferences sp = getSharedPreferences();
        // The editor is null only when no Context is set.
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor == null) {
            return false;
        }

        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so true
        // means the change was queued, not that it reached disk.
        editor.apply();
        return true;
    }

    protected boolean saveValue(String key, int value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor == null) {
            return false;
        }

        editor.putInt(key, value);
        editor.apply();
        return true;
    }

    protected boolean saveValue(String key, boolean value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor == null) {
            return false;
        }

        editor.putBoolean(key, value);
        editor.apply();
        return true;
    }

    protected boolean saveValue(String key, float value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor == null) {
            return false;
        }

        editor.putFloat(key, value);
        editor.apply();
        return true;
    }

    protected boolean saveValue(String key, long value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor == null) {
            return false;
        }

        editor.putLong(key, value);
        editor.apply();
        return true;
    }

    /**
     * Returns true even when the key was absent, because only a missing Context yields false.
     */
    protected boolean remove(String key) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp == null ? null : sp.edit();
        if (editor == null) {
            return false;
        }

        editor.remove(key);
        editor.apply();
        return true;
    }
}
