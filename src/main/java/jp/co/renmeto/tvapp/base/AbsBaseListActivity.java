/*
 * Base list activity whose onCreate runs the parent setup, then initAdapter, then initData, so
 * subclasses load data into an adapter that already exists.
 */
package jp.co.renmeto.tvapp.base;

import android.os.Bundle;

public abstract class AbsBaseListActivity extends AbsBaseActivity {

    /**
     * 初期化処理
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * データ初期化
     */
    protected abstract void initData();

    /**
     * アダプターのイニシャル
     */
    protected abstract void initAdapter();
}
