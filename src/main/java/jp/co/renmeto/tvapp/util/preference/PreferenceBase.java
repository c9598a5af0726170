/*
 * Gives subclasses typed read, write and remove helpers over one private SharedPreferences file
 * named by FILE_NAME. The context is taken from the application once, when the object is built.
 * Each save and remove method returns without writing when that context is null. Writes go through
 * an editor and apply, and a null string is stored as an empty one.
 */
package jp.co.renmeto.tvapp.util.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import jp.co.renmeto.tvapp.tver.TVerApplication;

public class PreferenceBase {
	private static final String FILE_NAME = "tver.status";
	/**
	 * Captured at construction, so an instance built before the application context exists keeps
	 * null and its writes do nothing.
	 */
	private Context context = TVerApplication.getContext();
	
	protected long getPreference(String key, long longDefault) {
		return getSharePreference(context).getLong(key, longDefault);
	}
	
	protected int getPreference(String key, int intDefault) {
		return getSharePreference(context).getInt(key, intDefault);
	}
	
	protected String getPreference(String key, String stringDefault) {
		return getSharePreference(context).getString(key, stringDefault);
	}
	
	protected Boolean getPreference(String key, Boolean booleanDefault) {
		return getSharePreference(context).getBoolean(key, booleanDefault);
	}
	
	protected void savePreference(String key, int value) {
		if (context == null) return;
		
		SharedPreferences pref = getSharePreference(context);
		Editor editor = pref.edit();
		editor.putInt(key, value);
		// apply updates the in-memory values at once and writes the file in the background, so a
		// read right after sees the new value.
		editor.apply();
	}

	protected void savePreference(String key, long value) {
		if (context == null) return;
		
		SharedPreferences pref = getSharePreference(context);
		Editor editor = pref.edit();
		editor.putLong(key, value);
		editor.apply();
	}
	
	protected void savePreference(String key, Boolean value) {
		if (context == null) return;
		
		SharedPreferences pref = getSharePreference(context);
		Editor editor = pref.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}
	
	protected void savePreference(String key, String value) {
		if (context == null)
			return;
		
		SharedPreferences pref = getSharePreference(context);
		Editor editor = pref.edit();
		// Null becomes an empty string, so a later getPreference returns "" for this key rather
		// than the caller's default.
		if (value == null) {
			editor.putString(key, "");
		} else {
			editor.putString(key, value);
		}
		editor.apply();
	}
	
	protected SharedPreferences getSharePreference(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}
	
	protected void removePreference(String key) {
		if (context == null) return;
		
		SharedPreferences pref = getSharePreference(context);
		Editor editor = pref.edit();
		editor.remove(key);
		editor.apply();
	}
}
