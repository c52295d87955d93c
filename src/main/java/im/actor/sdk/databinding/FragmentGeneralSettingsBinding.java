package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.actor.sdk.R;

/**
 * Holds typed references to the views of R.layout.fragment_general_settings, whose root is a FrameLayout.
 */
public final class FragmentGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox projectGSettingsCanAdminsEditCheckCB;

  @NonNull
  public final LinearLayout projectGSettingsCanAdminsEditContainerLL;

  @NonNull
  public final AppCompatTextView projectGSettingsCanAdminsEditTitleTV;

  @NonNull
  public final CheckBox projectGSettingsCanMembersEditCheckCB;

  @NonNull
  public final AppCompatTextView projectGSettingsCanMembersEditTitleTV;

  @NonNull
  public final CheckBox projectGSettingsCanMembersInviteCheckCB;

  @NonNull
  public final AppCompatTextView projectGSettingsCanMembersInviteTitleTV;

  @NonNull
  public final CheckBox projectGSettingsMakeMembersGuestAtJoinCheckCB;

  @NonNull
  public final ProgressBar projectGSettingsProgressPB;

  @NonNull
  public final ScrollView projectGSettingsScrollContainerSV;

  @NonNull
  public final CheckBox projectGSettingsShowJoinLeaveCheckCB;

  @NonNull
  public final CheckBox projectGSettingsShowMembersToMembersCheckCB;

  private FragmentGeneralSettingsBinding(@NonNull FrameLayout rootView, @NonNull CheckBox projectGSettingsCanAdminsEditCheckCB, @NonNull LinearLayout projectGSettingsCanAdminsEditContainerLL, @NonNull AppCompatTextView projectGSettingsCanAdminsEditTitleTV, @NonNull CheckBox projectGSettingsCanMembersEditCheckCB, @NonNull AppCompatTextView projectGSettingsCanMembersEditTitleTV, @NonNull CheckBox projectGSettingsCanMembersInviteCheckCB, @NonNull AppCompatTextView projectGSettingsCanMembersInviteTitleTV, @NonNull CheckBox projectGSettingsMakeMembersGuestAtJoinCheckCB, @NonNull ProgressBar projectGSettingsProgressPB, @NonNull ScrollView projectGSettingsScrollContainerSV, @NonNull CheckBox projectGSettingsShowJoinLeaveCheckCB, @NonNull CheckBox projectGSettingsShowMembersToMembersCheckCB) {
    this.rootView = rootView;
    this.projectGSettingsCanAdminsEditCheckCB = projectGSettingsCanAdminsEditCheckCB;
    this.projectGSettingsCanAdminsEditContainerLL = projectGSettingsCanAdminsEditContainerLL;
    this.projectGSettingsCanAdminsEditTitleTV = projectGSettingsCanAdminsEditTitleTV;
    this.projectGSettingsCanMembersEditCheckCB = projectGSettingsCanMembersEditCheckCB;
    this.projectGSettingsCanMembersEditTitleTV = projectGSettingsCanMembersEditTitleTV;
    this.projectGSettingsCanMembersInviteCheckCB = projectGSettingsCanMembersInviteCheckCB;
    this.projectGSettingsCanMembersInviteTitleTV = projectGSettingsCanMembersInviteTitleTV;
    this.projectGSettingsMakeMembersGuestAtJoinCheckCB = projectGSettingsMakeMembersGuestAtJoinCheckCB;
    this.projectGSettingsProgressPB = projectGSettingsProgressPB;
    this.projectGSettingsScrollContainerSV = projectGSettingsScrollContainerSV;
    this.projectGSettingsShowJoinLeaveCheckCB = projectGSettingsShowJoinLeaveCheckCB;
    this.projectGSettingsShowMembersToMembersCheckCB = projectGSettingsShowMembersToMembersCheckCB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.projectGSettingsCanAdminsEditCheckCB;
      CheckBox projectGSettingsCanAdminsEditCheckCB = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsCanAdminsEditCheckCB == null) {
        break missingId;
      }

      id = R.id.projectGSettingsCanAdminsEditContainerLL;
      LinearLayout projectGSettingsCanAdminsEditContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsCanAdminsEditContainerLL == null) {
        break missingId;
      }

      id = R.id.projectGSettingsCanAdminsEditTitleTV;
      AppCompatTextView projectGSettingsCanAdminsEditTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsCanAdminsEditTitleTV == null) {
        break missingId;
      }

      id = R.id.projectGSettingsCanMembersEditCheckCB;
      CheckBox projectGSettingsCanMembersEditCheckCB = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsCanMembersEditCheckCB == null) {
        break missingId;
      }

      id = R.id.projectGSettingsCanMembersEditTitleTV;
      AppCompatTextView projectGSettingsCanMembersEditTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsCanMembersEditTitleTV == null) {
        break missingId;
      }

      id = R.id.projectGSettingsCanMembersInviteCheckCB;
      CheckBox projectGSettingsCanMembersInviteCheckCB = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsCanMembersInviteCheckCB == null) {
        break missingId;
      }

      id = R.id.projectGSettingsCanMembersInviteTitleTV;
      AppCompatTextView projectGSettingsCanMembersInviteTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsCanMembersInviteTitleTV == null) {
        break missingId;
      }

      id = R.id.projectGSettingsMakeMembersGuestAtJoinCheckCB;
      CheckBox projectGSettingsMakeMembersGuestAtJoinCheckCB = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsMakeMembersGuestAtJoinCheckCB == null) {
        break missingId;
      }

      id = R.id.projectGSettingsProgressPB;
      ProgressBar projectGSettingsProgressPB = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsProgressPB == null) {
        break missingId;
      }

      id = R.id.projectGSettingsScrollContainerSV;
      ScrollView projectGSettingsScrollContainerSV = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsScrollContainerSV == null) {
        break missingId;
      }

      id = R.id.projectGSettingsShowJoinLeaveCheckCB;
      CheckBox projectGSettingsShowJoinLeaveCheckCB = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsShowJoinLeaveCheckCB == null) {
        break missingId;
      }

      id = R.id.projectGSettingsShowMembersToMembersCheckCB;
      CheckBox projectGSettingsShowMembersToMembersCheckCB = ViewBindings.findChildViewById(rootView, id);
      if (projectGSettingsShowMembersToMembersCheckCB == null) {
        break missingId;
      }

      return new FragmentGeneralSettingsBinding((FrameLayout) rootView, projectGSettingsCanAdminsEditCheckCB, projectGSettingsCanAdminsEditContainerLL, projectGSettingsCanAdminsEditTitleTV, projectGSettingsCanMembersEditCheckCB, projectGSettingsCanMembersEditTitleTV, projectGSettingsCanMembersInviteCheckCB, projectGSettingsCanMembersInviteTitleTV, projectGSettingsMakeMembersGuestAtJoinCheckCB, projectGSettingsProgressPB, projectGSettingsScrollContainerSV, projectGSettingsShowJoinLeaveCheckCB, projectGSettingsShowMembersToMembersCheckCB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
