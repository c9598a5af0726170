/*
 * Fragment that inflates the companion ad layout and marks its host activity's window secure.
 * newInstance stores the given Context in a static field, so the context from the latest call is
 * shared by every instance. The binding exists only after onCreateView has run with a non-null
 * container. setVisibility must be called after that point. The play-ads listener is only stored.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.renmeto.tvapp.databinding.ItemViewpagerAdsTopBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.IPlayAdsListener;

public class CompanionFragment extends Fragment {

    private static final String TAG="CompanionFragment";
    private static Context mContext;

    private ItemViewpagerAdsTopBinding binding;

    public static CompanionFragment newInstance(Context context) {
        Bundle args = new Bundle();
        mContext = context;
        CompanionFragment fragment = new CompanionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private IPlayAdsListener mIPlayAdsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWidthAndHeight();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a container no view is created and binding stays null.
        if (container == null) return null;
        // Inflated without attaching, because the container attaches the returned root. The secure
        // flag is set on the whole activity window, and this fragment never clears it.
        binding = ItemViewpagerAdsTopBinding.inflate(getLayoutInflater(), container, false);
        //block screen capture
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        addCompanionAds(false);

        return binding.getRoot();
    }

    private void getWidthAndHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getActivity() must be non-null here, which holds once the fragment is attached by
        // onCreate. The metrics are written into the local object.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Needs the binding from onCreateView. It hides or shows the whole ad layout root.
     */
    public void setVisibility(int state) {
        binding.viewRoot.setVisibility(state);
    }

    private void addCompanionAds(boolean isShow) {

    }

    public void setPlayAdsListener(IPlayAdsListener listener) {
        mIPlayAdsListener = listener;
    }

    public void onClickPauseBtn() {

    }

    public void onClickPlayBtn() {

    }
}
