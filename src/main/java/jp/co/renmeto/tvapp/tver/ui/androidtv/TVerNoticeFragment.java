/*
 * Shows the notice list. On view creation it sets the title, draws the notice site URL as text and
 * as a QR code, attaches the list adapter and starts an asynchronous fetch of the notice JSON. The
 * fetch callback parses the response with Gson into a NewsList and hands it to the adapter, and a
 * progress view covers the wait. Each resume sends a screen view log.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import jp.co.calsazo.tver.basis.constant.ServerInfo;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentTverNoticeBinding;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.ui.androidtv.adapter.NoticeAdapter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.tver.ui.setting.NewsList;
import jp.co.renmeto.tvapp.util.TverUtils;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * The settings menu's notice page: the notices of the notice JSON in a list (a row opens the
 * notice), with the notice site's URL as text and QR code.
 */
public class TVerNoticeFragment extends AbsBaseFragment {
    public FragmentTverNoticeBinding binding;
    /**
     * Created once per fragment instance and set on each new RecyclerView, so the same adapter
     * object outlives a recreated view.
     */
    private final NoticeAdapter adapter = new NoticeAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTverNoticeBinding.inflate(inflater, container, false);
        binding.txtTitle.setText(R.string.setting_notice_title);
        String url = getString(R.string.setting_notice_url);
        binding.txtUrl.setText(url);
        // The same string feeds both the text and the QR code, so the two always show one address.
        TverUtils.setQRCode(binding.imgQRcode, url);
        binding.rvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvNotice.setAdapter(adapter);
        loadNotices();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_NOTICE).setAction(ConstTverTag.SCREEN_VIEW_ACTION));
    }

    private void loadNotices() {
        // Stays visible until one of the two callbacks hides it; nothing else hides it.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        Utils.getJson(ServerInfo.TVER_NOTICE_JSON_URL, new JsonCallback() {
            @Override
            public void success(String result) {
                binding.loadingProgress.setVisibility(View.GONE);
                // Gson returns null for an empty body, hence the null check below.
                NewsList newsList = new Gson().fromJson(result, NewsList.class);
                // With no parsed list or no news field, the adapter is not touched and the list
                // stays as it was.
                if (newsList != null && newsList.news != null) {
                    adapter.setDatas(newsList);
                }
            }

            @Override
            public void error(String errorMsg) {
                DebugLog.d("TVerNoticeFragment", "notice: " + errorMsg);
                // On failure only the spinner goes away; no message or retry is shown.
                binding.loadingProgress.setVisibility(View.GONE);
            }
        });
    }
}
