/*
 * Holds typed references to the seven text views of the external info fragment layout, whose root
 * is a ConstraintLayout. The layout is either inflated by inflate or supplied to bind, and in both
 * cases bind resolves each text view by id before the constructor stores them. The holder is only
 * built once all seven are found. getRoot returns the ConstraintLayout itself, narrowing the View
 * type that ViewBinding declares.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.actor.sdk.R;

public final class ExternalInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView memberEmailTV;

  @NonNull
  public final AppCompatTextView memberNameTV;

  @NonNull
  public final AppCompatTextView memberPhoneNumberTV;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  private ExternalInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView memberEmailTV, @NonNull AppCompatTextView memberNameTV,
      @NonNull AppCompatTextView memberPhoneNumberTV, @NonNull AppCompatTextView titleTV,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3) {
    this.rootView = rootView;
    this.memberEmailTV = memberEmailTV;
    this.memberNameTV = memberNameTV;
    this.memberPhoneNumberTV = memberPhoneNumberTV;
    this.titleTV = titleTV;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the root is added with
    // parent.addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.external_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalInfoFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, its resource name is reported.
    int id;
    // The id variable is written before each search, so after a break it names the view that was
    // not found; with memberEmailTV present and memberNameTV absent, the lookups stop at the
    // second step and memberPhoneNumberTV onward are never searched.
    missingId: {
      id = R.id.memberEmailTV;
      AppCompatTextView memberEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (memberEmailTV == null) {
        break missingId;
      }

      id = R.id.memberNameTV;
      AppCompatTextView memberNameTV = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTV == null) {
        break missingId;
      }

      id = R.id.memberPhoneNumberTV;
      AppCompatTextView memberPhoneNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneNumberTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Reached only when all seven searches returned a view; the cast fails with
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new ExternalInfoFragmentBinding((ConstraintLayout) rootView, memberEmailTV,
          memberNameTV, memberPhoneNumberTV, titleTV, tv1, tv2, tv3);
    }
    // getResourceName gives a name of the form package:id/entry, so the message reads for example
    // Missing required view with ID: package:id/tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
