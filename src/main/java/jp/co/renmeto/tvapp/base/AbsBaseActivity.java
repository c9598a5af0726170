/*
 * Base activity that fixes the order of setup: onCreate installs the view returned by setLayout
 * before calling initView, so initView can look up views in it. It also offers helpers that start
 * another screen on top, as the only screen of a new task, or in place of this one. Detail
 * requests reach MainTabActivity only when this activity is one, and errors are shown through
 * DialogErrorFragment.
 */
package jp.co.renmeto.tvapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.error.DialogErrorFragment;

/**
 * Base of the app's screens: the subclass gives its content view (setLayout) and wires it
 * (initView); clicks it registers with setOnClickListener(this) arrive in onClick.
 */
public abstract class AbsBaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected abstract View setLayout();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        initView();
    }

    @Override
    public void onClick(View v) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Starts the screen as the only one of a new task. */
    public void startActivityClearTask(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // CLEAR_TASK takes effect only together with NEW_TASK; the pair drops every screen in the
        // task, so Back from the new screen leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** Starts the screen in place of this one. */
    public void startActivityWithFinish(Class<?> cls) {
        startActivity(cls);
        finish();
    }

    /** Opens the details of an episode or live episode on the main screen. */
    public void toCatchupDetail(String type, String id, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        // On any other screen the request is silently dropped.
        if (this instanceof MainTabActivity) {
            ((MainTabActivity) this).addCatchupDetailFragment(type, id, autoPlay, isWatchNext, playHeadTime);
        }
    }

    /** Opens the details of a series on the main screen. */
    public void toSeriesDetail(String type, String id, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        if (this instanceof MainTabActivity) {
            ((MainTabActivity) this).addSeriesDetailFragment(type, id, autoPlay, isWatchNext, playHeadTime);
        }
    }

    /** Shows an error with its code; OK closes it. */
    public void showDialogErrorFragment(int errorCode, String message) {
        DialogErrorFragment dialogErrorFragment = DialogErrorFragment.newInstance(errorCode, message);
        // OK only dismisses the dialog; nothing else follows from it.
        dialogErrorFragment.setListener(view -> dialogErrorFragment.dismiss());
        dialogErrorFragment.show(getSupportFragmentManager(), DialogErrorFragment.class.getSimpleName());
    }
}
