/*
 * Gives typed access to the six required child views of the meeting_item_adapter_member layout,
 * whose root is a ConstraintLayout. The inflate methods inflate the layout and pass the root to
 * bind. bind resolves each ID in order and builds the binding only when all six views are found;
 * otherwise it throws with the name of the first missing ID.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import im.actor.sdk.R;
import im.actor.sdk.view.avatar.AvatarView;

public final class MeetingItemAdapterMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView border;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final AvatarView meetingItemMemberAvatarAV;

  @NonNull
  public final AppCompatTextView meetingItemMemberMoreBadgeTV;

  @NonNull
  public final ShapeableImageView shadow;

  @NonNull
  public final ShapeableImageView signBadge;

  /**
   * Private, so only bind can create an instance, and it does so after its null checks.
   */
  private MeetingItemAdapterMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView border, @NonNull LinearLayout llAvatar,
      @NonNull AvatarView meetingItemMemberAvatarAV,
      @NonNull AppCompatTextView meetingItemMemberMoreBadgeTV,
      @NonNull ShapeableImageView shadow, @NonNull ShapeableImageView signBadge) {
    this.rootView = rootView;
    this.border = border;
    this.llAvatar = llAvatar;
    this.meetingItemMemberAvatarAV = meetingItemMemberAvatarAV;
    this.meetingItemMemberMoreBadgeTV = meetingItemMemberMoreBadgeTV;
    this.shadow = shadow;
    this.signBadge = signBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingItemAdapterMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingItemAdapterMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent by hand when asked. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.meeting_item_adapter_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingItemAdapterMemberBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block, so the error path can still read which lookup broke
    // out.
    int id;
    missingId: {
      id = R.id.border;
      ShapeableImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      // The field is llAvatar, but the layout ID is ll_avatar. This snake_case ID is the one that
      // must exist in the layout.
      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.meetingItemMemberAvatarAV;
      AvatarView meetingItemMemberAvatarAV = ViewBindings.findChildViewById(rootView, id);
      if (meetingItemMemberAvatarAV == null) {
        break missingId;
      }

      id = R.id.meetingItemMemberMoreBadgeTV;
      AppCompatTextView meetingItemMemberMoreBadgeTV = ViewBindings.findChildViewById(rootView, id);
      if (meetingItemMemberMoreBadgeTV == null) {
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

      // The root is cast to ConstraintLayout only here, after every lookup. A root of another type
      // throws ClassCastException even when all the children are present.
      return new MeetingItemAdapterMemberBinding((ConstraintLayout) rootView, border, llAvatar,
          meetingItemMemberAvatarAV, meetingItemMemberMoreBadgeTV, shadow, signBadge);
    }
    // id still holds the ID from the lookup that broke out, which names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
