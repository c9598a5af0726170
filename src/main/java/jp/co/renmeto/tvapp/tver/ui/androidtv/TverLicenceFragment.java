/*
 * Starts with an empty licence view. When the stored config has a license URL, it fetches that URL
 * through Utils.getJson and shows the raw response text. A failed fetch is only logged, so the
 * view stays empty. Each onResume sends the licence screen-view tag, whether or not the text
 * arrived.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentLicenceBinding;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * The settings menu's licence page: the licence text that the config's license URL serves.
 */
public class TverLicenceFragment extends AbsBaseFragment {
    public FragmentLicenceBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLicenceBinding.inflate(inflater, container, false);
        // Cleared first so nothing shows until a fetch succeeds. With no URL, or after an error,
        // it stays empty.
        binding.tvLicence.setText("");
        String url = TverConfigLocalStorageManager.getInstance(requireContext()).getLicense();
        // A null or empty URL skips the request entirely.
        if (!StringUtils.isNullOrEmpty(url)) {
            Utils.getJson(url, new JsonCallback() {
                @Override
                public void success(String result) {
                    // The response is shown as plain text, not parsed as JSON. The callback reads
                    // the binding field when the response arrives, not when the request was made.
                    binding.tvLicence.setText(result);
                }

                @Override
                public void error(String errorMsg) {
                    DebugLog.d("TverLicenceFragment", "licence: " + errorMsg);
                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, not only on creation, so coming back to this page logs another
        // view.
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_SETTING_LICENSE).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }
}
