/*
 * Finishes the terms-of-use activity it was built with, whichever view was clicked.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;

class TermOfUseCloseClickListener implements View.OnClickListener {
    final TermOfUseActivity activity;

    TermOfUseCloseClickListener(TermOfUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
