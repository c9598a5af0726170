/*
 * Handles the home API response for TopFragment. It parses the JSON into HomeResult, filters the
 * billboard, and pushes the billboard contents to the Android TV home-screen channel. It then
 * either fetches ads or updates the billboard directly. On failure it hides the loading indicator
 * and, if the fragment is still attached, shows the activity's error dialog.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;

import com.google.gson.Gson;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.channel.AndroidTVChannelProgramUtils;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.bean.HomeResult;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

class TopFragmentHomeCallback implements TVerAppCallback<TVerAppResponse, TVerAppError> {
    final TopFragment fragment;
    final String TAG;

    TopFragmentHomeCallback(TopFragment fragment) {
        this.fragment = fragment;
        TAG = "callHome";
    }

    @Override
    public void onSuccess(TVerAppResponse response) {
        DebugLog.d(TAG, "response=" + response.getResult());

        this.fragment.homeResult = new Gson().fromJson(response.getResult(), HomeResult.class);
        // Filtering runs before the null check and the channel update, so both see the filtered
        // billboard.
        this.fragment.homeResult.filterBillboard();
        if (this.fragment.homeResult.getBillboard() != null) {
            AndroidTVChannelProgramUtils.addHomeScreenChannel(TVerApplication.getContext(), this.fragment.homeResult.getBillboard().contents);
        }
        // Ads are requested only when isHasThvBillboard is true; otherwise the billboard is
        // updated straight from homeResult.
        if (this.fragment.homeResult.isHasThvBillboard()) {
            this.fragment.callUrlGetAds();
        } else {
            this.fragment.updateBillBoard();
        }
    }

    @Override
    public void onFailure(TVerAppError error) {
        // The progress indicator is hidden even when the fragment is detached; the dialog cast
        // requires the host to be a MainTabActivity.
        this.fragment.setLoadingProgress(View.GONE);
        if (this.fragment.getActivity() != null) {
            DebugLog.d(TAG, error.getMessage());
            ((MainTabActivity) this.fragment.getActivity()).showDialogErrorFragment(error.getCode(), error.getMessage());
        }
    }
}
