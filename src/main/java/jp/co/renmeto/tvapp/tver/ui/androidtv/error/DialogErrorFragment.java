/*
 * Error dialog fragment. The message comes from the arguments and the title from resources. The
 * host attaches a click listener for OK and a key listener for the dialog before the fragment is
 * shown. Without a click listener, OK just dismisses the dialog.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.error;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.CustomDialogErrorBinding;

/**
 * Error dialog with a message and an OK button; the host decides what OK does (setListener).
 */
public class DialogErrorFragment extends DialogFragment {
    private static final String ARG_ERROR_CODE = "error_code";
    private static final String ARG_MESSAGE = "message";

    /**
     * Held in a field, not in the arguments, so it must be set on the instance that will be shown.
     */
    private View.OnClickListener listener;
    private DialogInterface.OnKeyListener onKeyListener;

    public static DialogErrorFragment newInstance(int errorCode, String message) {
        DialogErrorFragment fragment = new DialogErrorFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ERROR_CODE, errorCode);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * It takes effect only when set before onCreateDialog runs, because that is the only place it
     * is applied.
     */
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window background means only the inflated layout's own background is
            // drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CustomDialogErrorBinding binding = CustomDialogErrorBinding.inflate(inflater, container, false);
        binding.tvTitle.setText(getString(R.string.error_title));
        binding.tvMessage.setText(requireArguments().getString(ARG_MESSAGE));
        // A host listener replaces the default dismiss, so that host has to close the dialog
        // itself.
        binding.btnOK.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        });
        // Focus starts on OK so the remote's centre button confirms straight away.
        binding.btnOK.requestFocus();
        return binding.getRoot();
    }
}
