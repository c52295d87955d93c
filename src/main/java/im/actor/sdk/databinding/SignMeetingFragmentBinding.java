/*
 * Binds the sign_meeting_fragment layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up five required children by id and then calls the
 * private constructor. bind returns a binding only after every child has been found; otherwise it
 * throws before any object is created. So every public field is non-null once a caller holds a
 * binding.
 */
package im.actor.sdk.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import im.actor.sdk.R;

public final class SignMeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetToolbar;

  @NonNull
  public final AppCompatImageView cancelBtn;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final MaterialButton signBTN;

  @NonNull
  public final AppCompatTextView signDescription;

  /**
   * Private, so instances come only from bind after all lookups succeed; each field is assigned
   * once here and never changes.
   */
  private SignMeetingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetToolbar, @NonNull AppCompatImageView cancelBtn,
      @NonNull ProgressBar progressbar, @NonNull MaterialButton signBTN,
      @NonNull AppCompatTextView signDescription) {
    this.rootView = rootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.cancelBtn = cancelBtn;
    this.progressbar = progressbar;
    this.signBTN = signBTN;
    this.signDescription = signDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent but still
    // return the inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.sign_meeting_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignMeetingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomSheetToolbar;
      LinearLayout bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      AppCompatImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.signBTN;
      MaterialButton signBTN = ViewBindings.findChildViewById(rootView, id);
      if (signBTN == null) {
        break missingId;
      }

      id = R.id.signDescription;
      AppCompatTextView signDescription = ViewBindings.findChildViewById(rootView, id);
      if (signDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SignMeetingFragmentBinding((ConstraintLayout) rootView, bottomSheetToolbar,
          cancelBtn, progressbar, signBTN, signDescription);
    }
    // Reached only through a break, so id still holds the first id in lookup order whose view was
    // absent, and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
