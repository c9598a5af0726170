/*
 * Single-method callback that receives the View that was clicked.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces;

import android.view.View;

public interface IClickHandlerListener {
    void onClick(View view);
}
