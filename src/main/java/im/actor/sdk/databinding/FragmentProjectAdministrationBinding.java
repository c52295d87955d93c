/*
 * Gives calling code typed, non-null access to the children of the project-administration layout,
 * so it never looks them up by ID itself. Control runs one way: inflate builds the tree from
 * R.layout.fragment_project_administration and hands it to bind. bind finds fifteen child views by
 * ID and passes them, with the root, to the private constructor. Use inflate when no tree exists
 * yet and bind when one was already inflated elsewhere. Instances keep nothing but these final
 * references, and a missing child stops construction with an exception that names it.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.actor.sdk.R;

/**
 * Holds typed references to the views of R.layout.fragment_project_administration, whose root is a ScrollView.
 */
public final class FragmentProjectAdministrationBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to ScrollView, so getRoot can return it
   * without callers casting.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set once in the constructor. bind passes only references it
   * has already checked against null, so callers can use them for the life of the binding without
   * null checks.
   */
  @NonNull
  public final LinearLayout projectAdministrationBlockedMembersContainerLL;

  @NonNull
  public final LinearLayout projectAdministrationCloneContainerLL;

  @NonNull
  public final LinearLayout projectAdministrationDeleteContainerLL;

  @NonNull
  public final TextView projectAdministrationDeleteHintTV;

  @NonNull
  public final TextView projectAdministrationDeleteTV;

  @NonNull
  public final LinearLayout projectAdministrationExportContainerLL;

  @NonNull
  public final LinearLayout projectAdministrationGroupTypeContainerLL;

  @NonNull
  public final TextView projectAdministrationGroupTypeTitleTV;

  @NonNull
  public final TextView projectAdministrationGroupTypeValueTV;

  @NonNull
  public final LinearLayout projectAdministrationOwnershipContainerLL;

  /**
   * Declared as plain View, not a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View projectAdministrationOwnershipDividerVI;

  @NonNull
  public final TextView projectAdministrationOwnershipTV;

  @NonNull
  public final LinearLayout projectAdministrationReactionContainerLL;

  @NonNull
  public final LinearLayout projectAdministrationSchedulingContainerLL;

  @NonNull
  public final LinearLayout projectAdministrationStatusContainerLL;

  /**
   * Private, so bind is the only way to get an instance. That protects the non-null guarantee,
   * because bind checks every argument before calling here. The parameter order must match the
   * argument order in bind's return statement.
   */
  private FragmentProjectAdministrationBinding(@NonNull ScrollView rootView, @NonNull LinearLayout projectAdministrationBlockedMembersContainerLL, @NonNull LinearLayout projectAdministrationCloneContainerLL, @NonNull LinearLayout projectAdministrationDeleteContainerLL, @NonNull TextView projectAdministrationDeleteHintTV, @NonNull TextView projectAdministrationDeleteTV, @NonNull LinearLayout projectAdministrationExportContainerLL, @NonNull LinearLayout projectAdministrationGroupTypeContainerLL, @NonNull TextView projectAdministrationGroupTypeTitleTV, @NonNull TextView projectAdministrationGroupTypeValueTV, @NonNull LinearLayout projectAdministrationOwnershipContainerLL, @NonNull View projectAdministrationOwnershipDividerVI, @NonNull TextView projectAdministrationOwnershipTV, @NonNull LinearLayout projectAdministrationReactionContainerLL, @NonNull LinearLayout projectAdministrationSchedulingContainerLL, @NonNull LinearLayout projectAdministrationStatusContainerLL) {
    this.rootView = rootView;
    this.projectAdministrationBlockedMembersContainerLL = projectAdministrationBlockedMembersContainerLL;
    this.projectAdministrationCloneContainerLL = projectAdministrationCloneContainerLL;
    this.projectAdministrationDeleteContainerLL = projectAdministrationDeleteContainerLL;
    this.projectAdministrationDeleteHintTV = projectAdministrationDeleteHintTV;
    this.projectAdministrationDeleteTV = projectAdministrationDeleteTV;
    this.projectAdministrationExportContainerLL = projectAdministrationExportContainerLL;
    this.projectAdministrationGroupTypeContainerLL = projectAdministrationGroupTypeContainerLL;
    this.projectAdministrationGroupTypeTitleTV = projectAdministrationGroupTypeTitleTV;
    this.projectAdministrationGroupTypeValueTV = projectAdministrationGroupTypeValueTV;
    this.projectAdministrationOwnershipContainerLL = projectAdministrationOwnershipContainerLL;
    this.projectAdministrationOwnershipDividerVI = projectAdministrationOwnershipDividerVI;
    this.projectAdministrationOwnershipTV = projectAdministrationOwnershipTV;
    this.projectAdministrationReactionContainerLL = projectAdministrationReactionContainerLL;
    this.projectAdministrationSchedulingContainerLL = projectAdministrationSchedulingContainerLL;
    this.projectAdministrationStatusContainerLL = projectAdministrationStatusContainerLL;
  }

  /**
   * Implements ViewBinding with a covariant ScrollView return type. It always returns the same
   * stored root, so callers can use ScrollView methods directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent the inflater cannot
   * build layout params for the root from its XML attributes, so the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static FragmentProjectAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectAdministrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to create the root's
    // layout params while the tree stays detached. Attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_project_administration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The no-parent overload always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same bind path as an external one. A layout missing
    // a required ID therefore fails here too, possibly after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProjectAdministrationBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block works like a jump. Each failed lookup breaks out with id still holding the
    // ID just searched, so the code after the block knows which view was absent. Only the success
    // path returns from inside, so falling out of the block always means failure.
    missingId: {
      // id is assigned before each lookup, not after. That is what keeps the later error message
      // pointing at the lookup that actually failed.
      id = R.id.projectAdministrationBlockedMembersContainerLL;
      LinearLayout projectAdministrationBlockedMembersContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationBlockedMembersContainerLL == null) {
        break missingId;
      }

      id = R.id.projectAdministrationCloneContainerLL;
      LinearLayout projectAdministrationCloneContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationCloneContainerLL == null) {
        break missingId;
      }

      id = R.id.projectAdministrationDeleteContainerLL;
      LinearLayout projectAdministrationDeleteContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationDeleteContainerLL == null) {
        break missingId;
      }

      id = R.id.projectAdministrationDeleteHintTV;
      TextView projectAdministrationDeleteHintTV = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationDeleteHintTV == null) {
        break missingId;
      }

      id = R.id.projectAdministrationDeleteTV;
      TextView projectAdministrationDeleteTV = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationDeleteTV == null) {
        break missingId;
      }

      id = R.id.projectAdministrationExportContainerLL;
      LinearLayout projectAdministrationExportContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationExportContainerLL == null) {
        break missingId;
      }

      id = R.id.projectAdministrationGroupTypeContainerLL;
      LinearLayout projectAdministrationGroupTypeContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationGroupTypeContainerLL == null) {
        break missingId;
      }

      id = R.id.projectAdministrationGroupTypeTitleTV;
      TextView projectAdministrationGroupTypeTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationGroupTypeTitleTV == null) {
        break missingId;
      }

      id = R.id.projectAdministrationGroupTypeValueTV;
      TextView projectAdministrationGroupTypeValueTV = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationGroupTypeValueTV == null) {
        break missingId;
      }

      id = R.id.projectAdministrationOwnershipContainerLL;
      LinearLayout projectAdministrationOwnershipContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationOwnershipContainerLL == null) {
        break missingId;
      }

      id = R.id.projectAdministrationOwnershipDividerVI;
      View projectAdministrationOwnershipDividerVI = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationOwnershipDividerVI == null) {
        break missingId;
      }

      id = R.id.projectAdministrationOwnershipTV;
      TextView projectAdministrationOwnershipTV = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationOwnershipTV == null) {
        break missingId;
      }

      id = R.id.projectAdministrationReactionContainerLL;
      LinearLayout projectAdministrationReactionContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationReactionContainerLL == null) {
        break missingId;
      }

      id = R.id.projectAdministrationSchedulingContainerLL;
      LinearLayout projectAdministrationSchedulingContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationSchedulingContainerLL == null) {
        break missingId;
      }

      id = R.id.projectAdministrationStatusContainerLL;
      LinearLayout projectAdministrationStatusContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAdministrationStatusContainerLL == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes the layout's
      // root element is a ScrollView; any other root type fails here with ClassCastException
      // instead of the missing-ID message.
      return new FragmentProjectAdministrationBinding((ScrollView) rootView, projectAdministrationBlockedMembersContainerLL, projectAdministrationCloneContainerLL, projectAdministrationDeleteContainerLL, projectAdministrationDeleteHintTV, projectAdministrationDeleteTV, projectAdministrationExportContainerLL, projectAdministrationGroupTypeContainerLL, projectAdministrationGroupTypeTitleTV, projectAdministrationGroupTypeValueTV, projectAdministrationOwnershipContainerLL, projectAdministrationOwnershipDividerVI, projectAdministrationOwnershipTV, projectAdministrationReactionContainerLL, projectAdministrationSchedulingContainerLL, projectAdministrationStatusContainerLL);
    }
    // getResourceName turns the integer ID into its package:type/entry form. For example, a
    // missing delete hint yields a name ending in id/projectAdministrationDeleteHintTV, which
    // reads better in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
