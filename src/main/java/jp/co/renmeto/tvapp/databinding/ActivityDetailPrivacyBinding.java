/*
 * Binds a LinearLayout layout holding a close button and an EulaWebView. inflate builds the tree
 * and passes it to bind, which finds both children and builds the object, or throws naming the
 * first child that is absent.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.widget.EulaWebView;

public final class ActivityDetailPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnClose;

    /**
     * EulaWebView is an app-specific class; bind's cast requires the layout to use it for this id.
     */
    @NonNull
    public final EulaWebView webView;

    private ActivityDetailPrivacyBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnClose, @NonNull EulaWebView webView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; addView with a
        // non-null parent handles attaching.
        View root = inflater.inflate(R.layout.activity_detail_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // If btnClose is missing, webView is never looked up and id stays R.id.btnClose for the
        // message.
        missingId: {
            id = R.id.btnClose;
            AppCompatButton btnClose = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.webView;
                EulaWebView webView = (EulaWebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new ActivityDetailPrivacyBinding((LinearLayout) rootView, btnClose, webView);
                }
            }
        }
        // getResourceName returns the package:type/entry form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
