package jp.co.renmeto.tvapp.tver.ui.androidtv.details;

import androidx.core.util.Consumer;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/** What the details pages (episode, series, talent) share. */
final class DetailsPages {
    private DetailsPages() {
    }

    /** The API call that registers or unregisters an id in a my-list (favourites, watch later). */
    interface MyListCall {
        void call(String id, TVerAppCallback<TVerAppResponse, TVerAppError> callback);
    }

    /** A my-list button's request: one at a time; registers the id when it is off, unregisters it when on. */
    static final class Toggle {
        private boolean busy;

        /** done runs once the server took the change; a failure is logged under logTag and handed to failed. */
        void toggle(boolean on, String id, MyListCall register, MyListCall unregister, String logTag,
                    Runnable done, Consumer<TVerAppError> failed) {
            if (busy) {
                return;
            }
            busy = true;
            (on ? unregister : register).call(id, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                @Override
                public void onSuccess(TVerAppResponse response) {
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
