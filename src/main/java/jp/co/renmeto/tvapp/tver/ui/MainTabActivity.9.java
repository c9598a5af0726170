package jp.co.renmeto.tvapp.tver.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import java.util.List;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.RecommendedPlayObject;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.receiver.NetWorkChangeBroadcastReceiver;
import jp.co.renmeto.tvapp.tver.ui.androidtv.HomeTabFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.util.Utils;

public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener, IClickHandlerListener {

    private NetWorkChangeBroadcastReceiver netWorkChangeBroadcastReceiver;
    private int requestCode, resultCode;
    private Fragment fragment = null;
    private List<HomeTabFragment> mFragmentCache;
    private ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private ActivityMainTvBinding binding;


    public void setShowLiveAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);


        final View customLayout = getLayoutInflater().inflate(R.layout.dialog_watched_late, null);
        builder.setView(customLayout);


        final AppCompatButton btnOk = customLayout.findViewById(R.id.btnOk);
        final AppCompatTextView tvTitle = customLayout.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.alert_live_content));


        AlertDialog dialog = builder.create();
        // A transparent window background lets the custom layout's own shape show as the dialog.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onStop() {
        DebugLog.d("MainTab", "onStop");
        // If the full menu is still open when the screen stops, it is collapsed to the short menu
        // before super.onStop.
        if(binding.layoutMenu.lnFullMenu != null && binding.layoutMenu.lnFullMenu.getVisibility() == View.VISIBLE) {
            showShortMenu();
        }
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        DebugLog.d("MainTab", "onDestroy");
        // Receiver and network callback are unregistered only when they were set up, since
        // unregistering an unknown registration throws.
        if (netWorkChangeBroadcastReceiver != null) {
            unregisterReceiver(netWorkChangeBroadcastReceiver);
        }
        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(networkCallback);
        }
        // The cached fragment list is cleared and dropped so it does not keep fragments alive past
        // this activity.
        if (mFragmentCache != null) {
            mFragmentCache.clear();
            mFragmentCache = null;
        }
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment is handled in turn; a matching play result on request code 121 returns
        // before any fragment gets the callback, so with a result present no fragment sees it.
        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
            Fragment f = getSupportFragmentManager().getFragments().get(i);
            // A null result intent or any other request code is only forwarded to the fragments,
            // with no navigation here.
            if (requestCode == 121 && resultCode == RESULT_OK && data != null) {
                // The parcelable is assumed to be present; a missing extra would fail on the
                // following getContent call.
                RecommendedPlayObject recommendedPlay = data.getParcelableExtra("recommendedPlayObject");
                String contentId = recommendedPlay.getContent().getId();
                String type = recommendedPlay.getType();
                if (Utils.isSpecial(type)) {
                    String seriesName = recommendedPlay.getContent().getSeriesTitle();
                    String playingEpiName = recommendedPlay.getContent().getTitle();
                    String specialMainId = recommendedPlay.getContent().specialMainID;
                    // The content version is passed on as the list position.
                    int position = recommendedPlay.getContent().getVersion();
                    String episodeName = "";
                    // The stored request and result codes are reset to zero before navigating, so
                    // a later check of those fields does not act on this result a second time.
                    this.requestCode = 0;
                    this.resultCode = 0;
                    changeAreaList(seriesName, playingEpiName, false, type, contentId, specialMainId, position, episodeName);
                    return;
                } else if (Utils.isSeries(type)) {
                    this.requestCode = 0;
                    this.resultCode = 0;
                    addSeriesDetailFragment(type, contentId, false, false, 0);
                    return;
                }

            }
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPageChanged(String fragmentName, Fragment fragment) {

    }


}
