/*
 * Shows an emergency notice row at the top of the Android TV home list, built from a
 * HomeResult.Popup given at construction. Binding with no popup hides the whole frame. Otherwise
 * one item view is inflated fresh into the container and filled with the popup's title and label.
 * Focus, D-pad left and click on that item all report back to the owning TopFragment.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentEmergencyBinding;
import jp.co.renmeto.tvapp.tver.bean.HomeResult;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TopFragment;

/**
 * androidTV
 */
public class ViewHolderOfEmergency extends RecyclerView.ViewHolder {

    private FragmentEmergencyBinding binding;
    private TopFragment mTopFragment;
    /**
     * Fixed for the life of this holder; binding takes no new data, so showing a different popup
     * needs a new holder.
     */
    private HomeResult.Popup popup;

    public ViewHolderOfEmergency(FragmentEmergencyBinding binding,
                                 TopFragment topFragment,
                                 HomeResult.Popup popup){
        super(binding.getRoot());
        this.binding = binding;
        this.mTopFragment = topFragment;
        this.popup = popup;
    }

    public void onBindItemViewHolder(){
        if(popup == null){
            binding.emergencyFramelayoutParent.setVisibility(View.GONE);
            return;
        }
        binding.emergencyFramelayoutParent.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated binds from stacking several item views in the container.
        binding.emergencyLayout.removeAllViews();
        View layout = mTopFragment.getLayoutInflater().inflate(R.layout.fragment_emergency_item, null);
        binding.emergencyLayout.addView(layout);
        // TopFragment is told the emergency row is in use on both focus gain and focus loss; only
        // the selected state follows hasFocus.
        layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mTopFragment.setTopEmegency(true);
                layout.findViewById(R.id.rl_emergency_item).setSelected(hasFocus);
            }
        });
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both key down and key up of D-pad left are consumed, so focus never moves left
                // from this item; only the down event triggers back.
                if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        mTopFragment.getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });

        // フォーカス可能にするのはレイアウト後に行う
        layout.post(() -> {
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
        });

        AppCompatTextView txtEmergencyContent = layout.findViewById(R.id.emergency_content);
        txtEmergencyContent.setText(popup.title);
        AppCompatTextView txtEmergencyHref = layout.findViewById(R.id.emergency_href);
        txtEmergencyHref.setText(popup.label);
        // A click passes the clicked item view itself to TopFragment.showWebViewEmergency.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTopFragment.showWebViewEmergency(v);
            }
        });
    }
}
