/*
 * Declares one no-argument callback, OnClickCatchupDetail, for implementers.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search;

public interface ICatchupDetailListener {
    void OnClickCatchupDetail();
}
