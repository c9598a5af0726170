/*
 * Shows a leanback guided-step confirmation whose title and description come from string
 * resources, with two actions: confirm and decline. Confirming fires an ACTION_VIEW intent at an
 * app-store details URI chosen by device type. Both choices then close the guided steps and finish
 * the host activity. Any other action id falls through to the leanback default handling.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;

import java.util.List;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.util.Utils;

public class ConfirmOpenStoreConfirmDialogFragment extends GuidedStepSupportFragment implements TraceFieldInterface {
    /**
     * onCreateActions gives these ids to the two actions and onGuidedActionClicked matches against
     * them, so the two values must stay distinct.
     */
    private static final long ACTION_OK = 1;
    private static final long ACTION_CANCEL = 2;
    private static final String FOD_PLAY_STORE_URL = "market://details?id=air.jp.co.fujitv.fodviewer.tv";
    private static final String FOD_AMAZON_URL = "amzn://apps/android?asin=B07DC7RS7S";
    /**
     * Set through _nr_setTrace by the tracing agent; this class only stores it.
     */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        String title = getString(R.string.confirm_open_FOD_title);
        String description = getString(R.string.confirm_open_FOD_on_store);
        return new GuidanceStylist.Guidance(title, description, null, null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        super.onCreateActions(actions, savedInstanceState);

        // ok
        addAction(actions, ACTION_OK, getString(R.string.confirm_open_FOD_yes), "");

        // cancel
        addAction(actions, ACTION_CANCEL, getString(R.string.no), "");
    }

    /**
     * Builds one action from the given id, title and description and appends it; the raw List type
     * accepts any element.
     */
    private void addAction(List actions, long id, String title, String desc) {
        GuidedAction action = new GuidedAction.Builder(getActivity())
                .id(id)
                .title(title)
                .description(desc)
                .build();
        actions.add(action);
    }

    /**
     * Uses the guidedstep_second_guidance layout for the guidance panel.
     *
     * @return GuidanceStylist
     */
    @NonNull
    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        // Anonymous subclass that overrides only the layout id, so the rest of the guidance
        // styling stays the leanback default.
        GuidanceStylist stylist = new GuidanceStylist() {
            @Override
            public int onProvideLayoutId() {
                return R.layout.guidedstep_second_guidance;
            }
        };

        return stylist;
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        // The store intent is started before finishing, while the activity still exists to launch
        // it.
        if (action.getId() == ACTION_OK) {
            openStore();
            finishGuidedStepSupportFragments();
            finishActivity();
        } else if (action.getId() == ACTION_CANCEL) {
            finishGuidedStepSupportFragments();
            finishActivity();
        } else {
            super.onGuidedActionClicked(action);
        }
    }

    private void openStore() {
        // Both URIs use store-specific schemes. If no installed app handles them, startActivity
        // throws, and the empty catch lets the dialog close anyway.
        try {
            Intent svc = new Intent(Intent.ACTION_VIEW);
            if (Utils.isAmazonfireTV(getActivity())) {
                svc.setData(Uri.parse(FOD_AMAZON_URL));
            } else {
                svc.setData(Uri.parse(FOD_PLAY_STORE_URL));
            }
            startActivity(svc);
        } catch (Exception e) {
        }
    }

    private void finishActivity() {
        // getActivity() returns null once the fragment is detached, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
