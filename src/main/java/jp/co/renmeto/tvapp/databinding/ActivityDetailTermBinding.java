/*
 * Binds a LinearLayout layout holding a close button, a QR image, a relative container, a title
 * container, a URL text view and an EulaWebView. inflate creates the tree and calls bind. bind
 * looks up the six children in a fixed order and builds the object only when all are present. On
 * the first absent child it throws a NullPointerException naming that child's resource.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.widget.EulaWebView;

public final class ActivityDetailTermBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnClose;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final RelativeLayout relativeLayout2;

    /**
     * Typed as a LinearLayout container, not a text view; the cast in bind fails if the layout
     * gives this id to another view class.
     */
    @NonNull
    public final LinearLayout title;

    @NonNull
    public final AppCompatTextView txtUrl;

    @NonNull
    public final EulaWebView webView;

    private ActivityDetailTermBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnClose, @NonNull ImageView qrCode,
            @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout title,
            @NonNull AppCompatTextView txtUrl, @NonNull EulaWebView webView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.qrCode = qrCode;
        this.relativeLayout2 = relativeLayout2;
        this.title = title;
        this.txtUrl = txtUrl;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailTermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailTermBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value this layout's root. attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_detail_term, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailTermBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before looking it up, so leaving the block early leaves id naming the
        // view that was not found. For example, with qrCode absent, id is R.id.qrCode and the
        // later four lookups are skipped.
        missingId: {
            id = R.id.btnClose;
            AppCompatButton btnClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.qrCode;
                ImageView qrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (qrCode != null) {
                    id = R.id.relativeLayout2;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (relativeLayout2 != null) {
                        // A view under this id that is not a LinearLayout raises
                        // ClassCastException here instead of the missing-view exception.
                        id = R.id.title;
                        LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.txtUrl;
                            AppCompatTextView txtUrl = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtUrl != null) {
                                id = R.id.webView;
                                EulaWebView webView = (EulaWebView) ViewBindings.findChildViewById(rootView, id);
                                if (webView != null) {
                                    // The root is cast only after all six children are found; a
                                    // root of another class fails here with ClassCastException.
                                    return new ActivityDetailTermBinding((LinearLayout) rootView, btnClose, qrCode, relativeLayout2, title, txtUrl, webView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by leaving the labelled block early, so id always holds a lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
