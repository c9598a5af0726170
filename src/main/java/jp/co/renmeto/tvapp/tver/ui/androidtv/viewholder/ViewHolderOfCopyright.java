package jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder;

import android.app.Activity;
import android.os.Build;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.databinding.ViewholderOfCopyrightBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.top.home.holders.CopyRightViewHolder;
import jp.co.renmeto.tvapp.util.Utils;

/**
 * androidTV
 */
public class ViewHolderOfCopyright extends RecyclerView.ViewHolder {

    private ViewholderOfCopyrightBinding binding;
    /**
     * Used only by the key listener; back navigation happens only when this is a MainTabActivity.
     */
    private Activity mActivity;

    public ViewHolderOfCopyright(
            ViewholderOfCopyrightBinding binding,
            Activity activity){
        super(binding.getRoot());
        this.binding = binding;
        this.mActivity = activity;

        // A D-pad left key down triggers back navigation, so one press calls onBackPressed once.
        // Returning false leaves the event to normal focus handling.
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN
                        && mActivity != null && mActivity instanceof MainTabActivity) {
                    mActivity.onBackPressed();
                }
                return false;
            }
        });
    }

    /**
     * Null or absent content leaves the text view untouched, yet the resolved value is still
     * logged below.
     */
    public void onBindItemViewHolder(Object copyRight){
        String copyRightContent = CopyRightViewHolder.getCopyrightContent(copyRight);
        if(Utils.checkNotNull(copyRightContent)){
            binding.txtCopyright.setFocusable(false);
            binding.txtCopyright.setFocusableInTouchMode(false);
            binding.txtCopyright.setText(copyRightContent);
            // setTextSize(float) is in scaled pixels, so 6.0f means 6sp; the margins set below are
            // raw pixels on every side.
            binding.txtCopyright.setTextSize(6.0f);
            // The simple break strategy is applied only when the device runs API 26 exactly, not
            // on any later version.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                binding.txtCopyright.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5,5,5,5);
            binding.txtCopyright.setLayoutParams(params);

        }
        DebugLog.d("ViewHolderOfCopyright", "copyRight=" + copyRightContent);
    }

    /**
     * Unlike the Object overload, this one leaves the text size and layout params as they already
     * are.
     */
    public void onBindItemViewHolder(String copyRightContent){
        if(Utils.checkNotNull(copyRightContent)){
            binding.txtCopyright.setFocusable(false);
            binding.txtCopyright.setFocusableInTouchMode(false);
            binding.txtCopyright.setText(copyRightContent);

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                binding.txtCopyright.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
        }
    }
}
