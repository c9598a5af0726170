/*
 * Binds the fragment_tver_notice layout: a root ConstraintLayout holding a nested
 * constraintLayout, a QR image, a progress bar, a RecyclerView, a title container and two text
 * views. inflate creates the root detached, attaches it only on request, and delegates to bind.
 * bind resolves the seven children in order and throws on the first missing one. Each field is
 * therefore non-null once an instance exists.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentTverNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imgQRcode;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtUrl;

  private FragmentTverNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imgQRcode,
      @NonNull ProgressBar loadingProgress, @NonNull RecyclerView rvNotice,
      @NonNull LinearLayout titleContainer, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtUrl) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgQRcode = imgQRcode;
    this.loadingProgress = loadingProgress;
    this.rvNotice = rvNotice;
    this.titleContainer = titleContainer;
    this.txtTitle = txtTitle;
    this.txtUrl = txtUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTverNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload for callers with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTverNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root itself. attachToParent adds it
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tver_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTverNoticeBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the shared error path below can name whichever view was
    // missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. For
    // instance, a layout without rvNotice stops after loadingProgress, so titleContainer, txtTitle
    // and txtUrl are never searched.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgQRcode;
      AppCompatImageView imgQRcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRcode == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.rvNotice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUrl;
      AppCompatTextView txtUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtUrl == null) {
        break missingId;
      }

      // Runs only after all seven children are found. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentTverNoticeBinding((ConstraintLayout) rootView, constraintLayout, imgQRcode,
          loadingProgress, rvNotice, titleContainer, txtTitle, txtUrl);
    }
    // id still holds the ID of the failed lookup, and its resource name is put into the unchecked
    // exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
