/*
 * Makes the activity's return button selected exactly while the watched view lacks focus, clearing
 * that state once the view gains focus.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;

class TermOfUseReturnFocusListener implements View.OnFocusChangeListener {
    final TermOfUseActivity activity;

    TermOfUseReturnFocusListener(TermOfUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (!focused) {
            activity.btnReturn.setSelected(true);
        } else {
            activity.btnReturn.setSelected(false);
        }
    }
}
