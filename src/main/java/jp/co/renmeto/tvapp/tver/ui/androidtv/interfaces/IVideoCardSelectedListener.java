/*
 * Callback for a selected video card, given flagGoFanclub and the item position.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces;

public interface IVideoCardSelectedListener {
    void OnVideoCardSelected(int flagGoFanclub, int itemPosition);
}
