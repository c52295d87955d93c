/*
 * Holds typed references to the views of the finalize meeting fragment layout: a ConstraintLayout
 * root holding a LinearLayout, a cancel image, a MaterialButton and a ProgressBar. inflate builds
 * that layout and passes it to bind, and bind can also wrap a view inflated elsewhere. bind checks
 * the four children in declaration order and constructs the holder only when none is missing;
 * otherwise it throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import im.actor.sdk.R;

public final class FinalizeMeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetToolbar;

  @NonNull
  public final AppCompatImageView cancelBtn;

  @NonNull
  public final MaterialButton finalizeBTN;

  @NonNull
  public final ProgressBar progressbar;

  private FinalizeMeetingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetToolbar, @NonNull AppCompatImageView cancelBtn,
      @NonNull MaterialButton finalizeBTN, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.cancelBtn = cancelBtn;
    this.finalizeBTN = finalizeBTN;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalizeMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalizeMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root params from parent without attaching it; addView
    // below then attaches it when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.finalize_meeting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalizeMeetingFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, its resource name is reported.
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

      id = R.id.finalizeBTN;
      // findChildViewById returns the declared type, so a different widget class under this id
      // fails with ClassCastException at this assignment rather than with the missing-view error.
      MaterialButton finalizeBTN = ViewBindings.findChildViewById(rootView, id);
      if (finalizeBTN == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new FinalizeMeetingFragmentBinding((ConstraintLayout) rootView, bottomSheetToolbar,
          cancelBtn, finalizeBTN, progressbar);
    }
    // Reached only through a break, with id left on the first child that was not found, such as
    // cancelBtn when it and progressbar are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
