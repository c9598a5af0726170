/*
 * Keyboard callbacks: a key press with its label, OK, and clear.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces;

public interface IKeyboardClick {
    void OnNormalButton(String strTiltle);

    void OnOk();

    void OnClear();
}
