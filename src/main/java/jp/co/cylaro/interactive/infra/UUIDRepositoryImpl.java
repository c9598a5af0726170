/*
 * Stores a single UUID string in a private shared preferences file whose name equals the key. save
 * writes only when nothing is stored yet and update only when something is; remove deletes the
 * value, and load returns null when it is absent. Writes use commit, so they run synchronously and
 * report success.
 */
package jp.co.cylaro.interactive.infra;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.cylaro.interactive.domain.UUIDRepository;

public class UUIDRepositoryImpl implements UUIDRepository {

    private static final String KEY = "vr_interactive_tracking_uuid";

    private Context ctx;

    private SharedPreferences pref;

    /**
     * One editor is reused by every write, and each commit applies its pending changes.
     */
    private SharedPreferences.Editor prefEditor;

    public UUIDRepositoryImpl(Context ctx) {
        this.ctx = ctx;
        pref = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        prefEditor = pref.edit();
    }

    @Override
    public boolean save(String uuid) {
        if (load() != null) {
            return false;
        }
        return prefEditor.putString(KEY, uuid).commit();
    }

    @Override
    public boolean update(String uuid) {
        if (load() != null) {
            return prefEditor.putString(KEY, uuid).commit();
        } else {
            return false;
        }
    }

    @Override
    public boolean remove() {
        return prefEditor.remove(KEY).commit();
    }

    @Override
    public String load() {
        return pref.getString(KEY, null);
    }
}
