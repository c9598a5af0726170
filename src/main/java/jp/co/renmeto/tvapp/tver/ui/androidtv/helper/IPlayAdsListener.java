/*
 * Callback pair signalling that ad playback has started or stopped.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.helper;

public interface IPlayAdsListener {
    void onStartPlayAds();
    void onStopPlayAds();
}
