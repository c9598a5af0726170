/*
 * Creates an OldTableRepositoryImpl for the given Android Context and forwards drop and exists to
 * it; drop's boolean result is not returned.
 */
package jp.co.cylaro.interactive.housekeeper;

import android.content.Context;

import jp.co.cylaro.interactive.infra.OldTableRepositoryImpl;

public class HouseKeeper {

    private OldTableRepository repo;

    public HouseKeeper(Context context) {
        repo = new OldTableRepositoryImpl(context);
    }

    public void drop() {
        repo.drop();
    }

    public boolean exists() {
        return repo.exists();
    }
}
