/*
 * Callback asking the implementer to show or hide a loading indicator.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces;

public interface IsLoadingListener {
    void onShowLoading(boolean isShow);
}
