/*
 * Provides typed references for the reaction-management layout: three RadioButtons, a RadioGroup
 * and a RecyclerView under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_reaction_management and delegates to bind. bind can also be called directly on
 * a tree inflated elsewhere. bind resolves the five children by ID and passes them to the private
 * constructor, or throws if any one is absent, so no partly filled object exists.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.actor.sdk.R;

/**
 * Holds typed references to the views of R.layout.fragment_reaction_management, whose root is a LinearLayout.
 */
public final class FragmentReactionManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names start with a capital letter because they copy the view IDs as written. They
   * are still ordinary instance fields, not types or constants.
   */
  @NonNull
  public final RadioButton AllReactionRadioRB;

  @NonNull
  public final RadioButton NoneReactionRadioRB;

  @NonNull
  public final RecyclerView ReactionRV;

  @NonNull
  public final RadioGroup ReactionTypeRG;

  @NonNull
  public final RadioButton SomeReactionRadioRB;

  private FragmentReactionManagementBinding(@NonNull LinearLayout rootView, @NonNull RadioButton AllReactionRadioRB, @NonNull RadioButton NoneReactionRadioRB, @NonNull RecyclerView ReactionRV, @NonNull RadioGroup ReactionTypeRG, @NonNull RadioButton SomeReactionRadioRB) {
    this.rootView = rootView;
    this.AllReactionRadioRB = AllReactionRadioRB;
    this.NoneReactionRadioRB = NoneReactionRadioRB;
    this.ReactionRV = ReactionRV;
    this.ReactionTypeRG = ReactionTypeRG;
    this.SomeReactionRadioRB = SomeReactionRadioRB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params for the root while the
    // tree stays detached. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_reaction_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionManagementBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks here with id left on the failing ID. For example, if ReactionRV is
    // absent, the first two lookups succeed, id equals R.id.ReactionRV at the break, and the
    // thrown message ends in id/ReactionRV.
    missingId: {
      id = R.id.AllReactionRadioRB;
      RadioButton AllReactionRadioRB = ViewBindings.findChildViewById(rootView, id);
      if (AllReactionRadioRB == null) {
        break missingId;
      }

      id = R.id.NoneReactionRadioRB;
      RadioButton NoneReactionRadioRB = ViewBindings.findChildViewById(rootView, id);
      if (NoneReactionRadioRB == null) {
        break missingId;
      }

      id = R.id.ReactionRV;
      RecyclerView ReactionRV = ViewBindings.findChildViewById(rootView, id);
      if (ReactionRV == null) {
        break missingId;
      }

      id = R.id.ReactionTypeRG;
      RadioGroup ReactionTypeRG = ViewBindings.findChildViewById(rootView, id);
      if (ReactionTypeRG == null) {
        break missingId;
      }

      id = R.id.SomeReactionRadioRB;
      RadioButton SomeReactionRadioRB = ViewBindings.findChildViewById(rootView, id);
      if (SomeReactionRadioRB == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. If the layout's root is not a LinearLayout, it
      // fails here with ClassCastException, not with the missing-view message.
      return new FragmentReactionManagementBinding((LinearLayout) rootView, AllReactionRadioRB, NoneReactionRadioRB, ReactionRV, ReactionTypeRG, SomeReactionRadioRB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
