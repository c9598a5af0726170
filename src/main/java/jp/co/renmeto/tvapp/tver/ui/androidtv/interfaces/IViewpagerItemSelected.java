/*
 * Callback reporting the position of the selected view pager item.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces;

public interface IViewpagerItemSelected {
    void onSelected(int position);
}
