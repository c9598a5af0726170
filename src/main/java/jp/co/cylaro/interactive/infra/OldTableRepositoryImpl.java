/*
 * Deletes database files of an older storage layout and records that with a boolean flag in shared
 * preferences. drop checks that flag through exists, names one file by the SHA-512 digest of the
 * stored UUID and one by a fixed name, deletes both along with their -journal files, then commits
 * the flag. An exception is logged and drop returns false with the flag unset, so a later drop
 * tries again.
 */
package jp.co.cylaro.interactive.infra;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import jp.co.cylaro.interactive.commons.LOG;
import jp.co.cylaro.interactive.domain.SHA512;
import jp.co.cylaro.interactive.domain.TrackingContent;
import jp.co.cylaro.interactive.domain.UUID;
import jp.co.cylaro.interactive.housekeeper.OldTableRepository;

public class OldTableRepositoryImpl implements OldTableRepository {

    private Context ctx;

    public OldTableRepositoryImpl(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public boolean drop() {
        final SharedPreferences pref = ctx.getSharedPreferences(TrackingContent.VR_PREF.toString(), Context.MODE_PRIVATE);
        try {

            // 存在確認
            if (exists()) {
                // The flag is already set, meaning the files were removed before, so nothing is
                // done and false is returned.
                return false;
            }

            String uuid = new UUID(ctx).load();

            File oldDb = new File(ctx.getDatabasePath(new SHA512().digest(uuid) + ".db").getPath());
            delete(oldDb);
            delete(new File(ctx.getDatabasePath(TrackingContent.DB_NAME.toString()).getPath()));
            delete(new File(ctx.getDatabasePath(new SHA512().digest(uuid) + ".db").getPath() + "-journal"));
            delete(new File(ctx.getDatabasePath(TrackingContent.DB_NAME.toString()).getPath() + "-journal"));

            LOG.d("delete success");

            return pref.edit().putBoolean(TrackingContent.DELETE_FLG_NAME.toString(), true).commit();

        } catch (Exception e) {
            LOG.e("OldTableRepositoryImpl drop error", e);
        }

        return false;
    }

    @Override
    public boolean exists() {
        SharedPreferences pref = this.ctx.getSharedPreferences(TrackingContent.VR_PREF.toString(), Context.MODE_PRIVATE);
        return pref.getBoolean(TrackingContent.DELETE_FLG_NAME.toString(), false);
    }

    /**
     * Missing files are skipped, so drop still sets the flag when no old files exist.
     */
    private void delete(File oldDb) {
        if (oldDb.exists()) {
            oldDb.delete();
        }
    }
}
