/*
 * Binds the fragment_question_categories layout: a ConstraintLayout root with a next button, a
 * RecyclerView of categories and two text views for an error and a title. Both inflate overloads
 * end in bind, which looks up the four children in order and returns a binding holding them, or
 * throws naming the first missing id. The binding keeps no state beyond those references.
 */
package jp.co.renmeto.tvapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.renmeto.tvapp.R;

public final class FragmentQuestionCategoriesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnNextQuestion;

  public final RecyclerView rcvCategories;

  public final AppCompatTextView tvErrorInterest;

  public final AppCompatTextView tvTitleInterest;

  private FragmentQuestionCategoriesBinding(ConstraintLayout rootView,
      AppCompatButton btnNextQuestion, RecyclerView rcvCategories,
      AppCompatTextView tvErrorInterest, AppCompatTextView tvTitleInterest) {
    this.rootView = rootView;
    this.btnNextQuestion = btnNextQuestion;
    this.rcvCategories = rcvCategories;
    this.tvErrorInterest = tvErrorInterest;
    this.tvTitleInterest = tvTitleInterest;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentQuestionCategoriesBinding inflate(LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentQuestionCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false whatever the flag says, so the inflater returns the inflated root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_question_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentQuestionCategoriesBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checking stops at the first absent view, so if tvErrorInterest is missing, tvTitleInterest
    // is never looked up.
    missingId: {
      id = R.id.btnNextQuestion;
      AppCompatButton btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.rcvCategories;
      RecyclerView rcvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategories == null) {
        break missingId;
      }

      id = R.id.tvErrorInterest;
      AppCompatTextView tvErrorInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInterest == null) {
        break missingId;
      }

      id = R.id.tvTitleInterest;
      AppCompatTextView tvTitleInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInterest == null) {
        break missingId;
      }

      // All four children were found by this point, and a root of another type throws
      // ClassCastException at this cast.
      return new FragmentQuestionCategoriesBinding((ConstraintLayout) rootView, btnNextQuestion,
          rcvCategories, tvErrorInterest, tvTitleInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
