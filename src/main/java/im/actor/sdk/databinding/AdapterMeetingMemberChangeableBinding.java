/*
 * Turns one inflated layout into an object whose typed fields point at its sixteen named child
 * views, so callers skip repeated lookups. The inflate methods build the view tree from the layout
 * resource and pass it to bind. bind resolves every child in a fixed order and then either builds
 * an instance through the private constructor or throws, naming the first ID it could not find. An
 * instance never changes after it is built, and getRoot returns the top LinearLayout for the
 * caller to place on screen.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import im.actor.sdk.R;
import im.actor.sdk.view.avatar.AvatarView;

public final class AdapterMeetingMemberChangeableBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; it is private and reached only through getRoot, which is
   * the accessor the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor sets each public field once from a bind lookup, and each is non-null because
   * bind throws before construction if any child is absent.
   */
  @NonNull
  public final AppCompatTextView absent;

  @NonNull
  public final AppCompatImageView adminFlag;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ShapeableImageView border;

  @NonNull
  public final AppCompatImageView expandArrow;

  /**
   * This field comes from the XML ID layout_title, and ll_remove likewise becomes llRemove, so
   * search the layout file by the underscored form.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final LinearLayout meetingSelectRoleLL;

  @NonNull
  public final AppCompatSpinner meetingUserRoleSP;

  @NonNull
  public final AppCompatTextView meetingUserRoleTitle;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView present;

  @NonNull
  public final AppCompatTextView roleAndPresence;

  @NonNull
  public final ShapeableImageView shadow;

  @NonNull
  public final ShapeableImageView signBadge;

  @NonNull
  public final ConstraintLayout userRoleStatusCL;

  /**
   * Being private, this constructor is reached only through bind, so every argument was found in
   * the same view tree.
   */
  private AdapterMeetingMemberChangeableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView absent, @NonNull AppCompatImageView adminFlag,
      @NonNull AvatarView avatar, @NonNull ShapeableImageView border,
      @NonNull AppCompatImageView expandArrow, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout llRemove, @NonNull LinearLayout meetingSelectRoleLL,
      @NonNull AppCompatSpinner meetingUserRoleSP, @NonNull AppCompatTextView meetingUserRoleTitle,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView present,
      @NonNull AppCompatTextView roleAndPresence, @NonNull ShapeableImageView shadow,
      @NonNull ShapeableImageView signBadge, @NonNull ConstraintLayout userRoleStatusCL) {
    this.rootView = rootView;
    this.absent = absent;
    this.adminFlag = adminFlag;
    this.avatar = avatar;
    this.border = border;
    this.expandArrow = expandArrow;
    this.layoutTitle = layoutTitle;
    this.llRemove = llRemove;
    this.meetingSelectRoleLL = meetingSelectRoleLL;
    this.meetingUserRoleSP = meetingUserRoleSP;
    this.meetingUserRoleTitle = meetingUserRoleTitle;
    this.name = name;
    this.present = present;
    this.roleAndPresence = roleAndPresence;
    this.shadow = shadow;
    this.signBadge = signBadge;
    this.userRoleStatusCL = userRoleStatusCL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout parameters from XML are not
   * resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static AdapterMeetingMemberChangeableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMeetingMemberChangeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. false keeps
    // the returned view as the layout's own root, which bind needs, and the attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.adapter_meeting_member_changeable, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method can also wrap a view inflated elsewhere, as long as that view is a LinearLayout
   * and contains all sixteen IDs.
   */
  @NonNull
  public static AdapterMeetingMemberChangeableBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and id still holds the
    // ID that was just tried.
    missingId: {
      id = R.id.absent;
      // findChildViewById searches the descendants of rootView but never matches rootView itself.
      AppCompatTextView absent = ViewBindings.findChildViewById(rootView, id);
      if (absent == null) {
        break missingId;
      }

      id = R.id.adminFlag;
      AppCompatImageView adminFlag = ViewBindings.findChildViewById(rootView, id);
      if (adminFlag == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.border;
      ShapeableImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      AppCompatImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_remove;
      LinearLayout llRemove = ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.meetingSelectRoleLL;
      LinearLayout meetingSelectRoleLL = ViewBindings.findChildViewById(rootView, id);
      if (meetingSelectRoleLL == null) {
        break missingId;
      }

      id = R.id.meetingUserRoleSP;
      AppCompatSpinner meetingUserRoleSP = ViewBindings.findChildViewById(rootView, id);
      if (meetingUserRoleSP == null) {
        break missingId;
      }

      id = R.id.meetingUserRoleTitle;
      AppCompatTextView meetingUserRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingUserRoleTitle == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.present;
      AppCompatTextView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.roleAndPresence;
      AppCompatTextView roleAndPresence = ViewBindings.findChildViewById(rootView, id);
      if (roleAndPresence == null) {
        break missingId;
      }

      id = R.id.shadow;
      ShapeableImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.signBadge;
      ShapeableImageView signBadge = ViewBindings.findChildViewById(rootView, id);
      if (signBadge == null) {
        break missingId;
      }

      id = R.id.userRoleStatusCL;
      ConstraintLayout userRoleStatusCL = ViewBindings.findChildViewById(rootView, id);
      if (userRoleStatusCL == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new AdapterMeetingMemberChangeableBinding((LinearLayout) rootView, absent, adminFlag,
          avatar, border, expandArrow, layoutTitle, llRemove, meetingSelectRoleLL,
          meetingUserRoleSP, meetingUserRoleTitle, name, present, roleAndPresence, shadow,
          signBadge, userRoleStatusCL);
    }
    // Example: if absent is found but adminFlag is not, id is R.id.adminFlag at the break, and
    // getResourceName gives a name of the form package:id/adminFlag for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Control reaches this line only through a break, because the block otherwise ends in a
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
