package jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.renmeto.tvapp.databinding.ViewholderOfWarningBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.top.home.holders.CopyRightViewHolder;

public class ViewHolderOfWarning  extends RecyclerView.ViewHolder {
    private ViewholderOfWarningBinding binding;
    private Activity mActivity;

    public ViewHolderOfWarning(ViewholderOfWarningBinding binding, Activity activity) {
        super(binding.getRoot());
        this.binding = binding;
        this.mActivity = activity;

        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {

                // The listener fires for both down and up events, and returning false lets the key
                // event keep propagating.
                if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN && mActivity != null) {
                    // Back is triggered only on key-down and only from MainTabActivity, and the
                    // event is still returned unconsumed.
                    if (mActivity instanceof MainTabActivity) {
                        mActivity.onBackPressed();
                    }
                }
                return false;
            }
        });
    }

    public void onBindItemViewHolder() {
        // The text view itself cannot take focus in either mode.
        binding.txtWarning.setFocusable(false);
        binding.txtWarning.setFocusableInTouchMode(false);
        binding.txtWarning.setText(CopyRightViewHolder.getWarningContent(mActivity, 100));
    }

}
