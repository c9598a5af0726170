/*
 * Shared helpers for the episode, series and talent detail pages. They show errors through the
 * host activity, log screen views to both analytics channels, and fetch a description JSON for
 * display. Toggle serialises my-list register and unregister calls for one button. Each page keeps
 * its own Toggle instance and passes in the SDK calls, so the busy flag is per button and per
 * page. Callbacks check the page's view or binding before touching any UI, because answers can
 * arrive after the view is destroyed.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.details;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContent;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.util.Utils;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/** What the details pages (episode, series, talent) share. */
final class DetailsPages {
    private DetailsPages() {
    }

    /** The error dialog of the page's activity. */
    static void showError(Fragment page, int code, String message) {
        // Does nothing when the fragment is detached or hosted by another activity type, so a late
        // network failure cannot crash.
        if (page.getActivity() instanceof AbsBaseActivity) {
            ((AbsBaseActivity) page.getActivity()).showDialogErrorFragment(code, message);
        }
    }

    /** Logs the page's screen view under screen. */
    static void logScreenView(Fragment page, String screen) {
        // The same screen name goes to Firebase, with the fragment's simple class name as its
        // class, and to TVerTag as a "screen_view" action.
        FirebaseAnalyticsEvent.getInstance().analyticsView(page.getActivity(), screen, page.getClass().getSimpleName());
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName(screen)
                .setAction("screen_view"));
    }

    /** Hands the description of the content data at url to show while the page's view lives; a failure is logged under logTag. */
    static void loadDescription(Fragment page, String url, String logTag, Consumer<String> show) {
        Utils.getJson(url, new JsonCallback() {
            @Override
            public void success(String result) {
                // A null view means onDestroyView has already run, so the answer is dropped rather
                // than written into released views.
                if (page.getView() == null) {
                    return;
                }
                // The JSON is parsed as EpisodeContent even for series and talent pages; only its
                // description field is passed on.
                show.accept(new Gson().fromJson(result, EpisodeContent.class).getDescription());
            }

            @Override
            public void error(String errorMsg) {
                // Failures are only logged, so the description field keeps whatever text the page
                // set before.
                DebugLog.d(logTag, errorMsg);
            }
        });
    }

    /** The API call that registers or unregisters an id in a my-list (favourites, watch later). */
    interface MyListCall {
        void call(String id, TVerAppCallback<TVerAppResponse, TVerAppError> callback);
    }

    /** A my-list button's request: one at a time; registers the id when it is off, unregisters it when on. */
    static final class Toggle {
        /**
         * True from the moment a request is sent until either callback clears it; presses made in
         * between are ignored.
         */
        private boolean busy;

        /** done runs once the server took the change; a failure is logged under logTag and handed to failed. */
        void toggle(boolean on, String id, MyListCall register, MyListCall unregister, String logTag,
                    Runnable done, Consumer<TVerAppError> failed) {
            // A double press while a request is in flight would otherwise register and then
            // unregister, or send the same change twice.
            if (busy) {
                return;
            }
            busy = true;
            (on ? unregister : register).call(id, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                @Override
                public void onSuccess(TVerAppResponse response) {
                    // busy is cleared before done runs, so done may start a new toggle straight
                    // away.
                    busy = false;
                    done.run();
                }

                @Override
                public void onFailure(TVerAppError error) {
                    busy = false;
                    DebugLog.w(logTag, "TVerAppError " + error.getMessage());
                    failed.accept(error);
                }
            });
        }
    }
}
