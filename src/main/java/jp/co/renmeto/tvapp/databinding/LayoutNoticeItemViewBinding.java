/*
 * Holds the views of the layout_notice_item_view layout: the RelativeLayout root, the lnTop row, a
 * separator view and three text views. inflate builds the tree and hands the root to bind, which
 * looks up each required child in turn and throws naming the first one absent, else calls the
 * private constructor. noticeItem is never looked up, because bind uses the root itself for it, so
 * getRoot and noticeItem return the same object.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class LayoutNoticeItemViewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind; the same reference is also stored in noticeItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnTop;

  @NonNull
  public final RelativeLayout noticeItem;

  @NonNull
  public final View seperator;

  @NonNull
  public final AppCompatTextView settingTxtDateTwo;

  @NonNull
  public final AppCompatTextView settingTxtNewsTwo;

  @NonNull
  public final AppCompatTextView settingTxtUpdate;

  private LayoutNoticeItemViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lnTop,
      @NonNull RelativeLayout noticeItem, @NonNull View seperator,
      @NonNull AppCompatTextView settingTxtDateTwo, @NonNull AppCompatTextView settingTxtNewsTwo,
      @NonNull AppCompatTextView settingTxtUpdate) {
    this.rootView = rootView;
    this.lnTop = lnTop;
    this.noticeItem = noticeItem;
    this.seperator = seperator;
    this.settingTxtDateTwo = settingTxtDateTwo;
    this.settingTxtNewsTwo = settingTxtNewsTwo;
    this.settingTxtUpdate = settingTxtUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater here; attaching happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out jumps to the throw, with id holding the lookup that came back null.
    missingId: {
      id = R.id.lnTop;
      LinearLayout lnTop = ViewBindings.findChildViewById(rootView, id);
      if (lnTop == null) {
        break missingId;
      }

      // noticeItem is the root itself, so it is cast rather than searched and needs no null check;
      // a root that is not a RelativeLayout throws ClassCastException here, after lnTop has been
      // found.
      RelativeLayout noticeItem = (RelativeLayout) rootView;

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.setting_txt_date_two;
      AppCompatTextView settingTxtDateTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtDateTwo == null) {
        break missingId;
      }

      id = R.id.setting_txt_news_two;
      AppCompatTextView settingTxtNewsTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtNewsTwo == null) {
        break missingId;
      }

      id = R.id.setting_txt_update;
      AppCompatTextView settingTxtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtUpdate == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new LayoutNoticeItemViewBinding((RelativeLayout) rootView, lnTop, noticeItem, seperator,
          settingTxtDateTwo, settingTxtNewsTwo, settingTxtUpdate);
    }
    // For instance, if seperator is missing, lnTop was found first, id equals R.id.seperator, and
    // the message ends with package:id/seperator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
