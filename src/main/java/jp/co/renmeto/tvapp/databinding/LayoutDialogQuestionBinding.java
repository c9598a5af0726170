/*
 * Binds the question dialog layout: a title, two tab texts, background containers, a loading view
 * and two included sections. Each included section is wrapped in its own nested binding. bind
 * looks up each view in order, and for the two includes it hands the found subtree to that
 * section's own bind. The outer binding is built only after every lookup and both nested binds
 * succeed. A missing direct child makes bind throw with its id name, and a nested bind can fail on
 * its own children first.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;

public final class LayoutDialogQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  /**
   * The name reads like a ConstraintLayout, but in this layout the view is a RelativeLayout. The
   * type follows the layout, not the name.
   */
  @NonNull
  public final RelativeLayout constraintLayout14;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatTextView tvTab1;

  @NonNull
  public final AppCompatTextView tvTab2;

  @NonNull
  public final AppCompatTextView tvTitleQuestion;

  @NonNull
  public final RelativeLayout viewBackground;

  /**
   * Holds a whole nested binding for the included section rather than a single view. Its children
   * are reached through this object's own fields.
   */
  @NonNull
  public final FragmentQuestionCategoriesBinding viewCategory;

  @NonNull
  public final FragmentQuestionTutorialBinding viewTutorial;

  private LayoutDialogQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout13, @NonNull RelativeLayout constraintLayout14,
      @NonNull LoadingView loadingView, @NonNull AppCompatTextView tvTab1,
      @NonNull AppCompatTextView tvTab2, @NonNull AppCompatTextView tvTitleQuestion,
      @NonNull RelativeLayout viewBackground,
      @NonNull FragmentQuestionCategoriesBinding viewCategory,
      @NonNull FragmentQuestionTutorialBinding viewTutorial) {
    this.rootView = rootView;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.loadingView = loadingView;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTitleQuestion = tvTitleQuestion;
    this.viewBackground = viewBackground;
    this.viewCategory = viewCategory;
    this.viewTutorial = viewTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, a RelativeLayout, containing every id below including the
   * two include roots.
   */
  @NonNull
  public static LayoutDialogQuestionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in `id`.
    int id;
    // A failed lookup breaks out with id set to the view that was missing. Failures inside the
    // nested binds throw directly from those binds instead.
    missingId: {
      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.constraintLayout14;
      RelativeLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      AppCompatTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      AppCompatTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvTitleQuestion;
      AppCompatTextView tvTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuestion == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      // Found as a plain View because it is the root of an included layout, which is then typed by
      // wrapping it in its own binding.
      View viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }
      // Runs before viewTutorial is looked up. So if a child inside this section is missing and
      // viewTutorial is also absent, the error comes from the nested bind, naming the section's
      // child.
      FragmentQuestionCategoriesBinding binding_viewCategory = FragmentQuestionCategoriesBinding.bind(viewCategory);

      id = R.id.viewTutorial;
      View viewTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorial == null) {
        break missingId;
      }
      // Same pattern as viewCategory: the tutorial section's own bind checks its children and
      // throws if one is missing.
      FragmentQuestionTutorialBinding binding_viewTutorial = FragmentQuestionTutorialBinding.bind(viewTutorial);

      // The nested bindings, not the raw include views, are stored, so callers reach the sections'
      // children through viewCategory and viewTutorial.
      return new LayoutDialogQuestionBinding((RelativeLayout) rootView, constraintLayout13,
          constraintLayout14, loadingView, tvTab1, tvTab2, tvTitleQuestion, viewBackground,
          binding_viewCategory, binding_viewTutorial);
    }
    // Reached only by a break in this method, so the name is always one of the ids looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
