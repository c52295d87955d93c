/*
 * Gives typed access to the views of the meeting_decisions_item layout, so callers do not look
 * views up by ID themselves. Callers either use an inflate method, which inflates the layout and
 * hands the root to bind, or call bind on a root they already hold. bind looks up fourteen child
 * views in a fixed order and calls the private constructor only when every lookup returns a view.
 * As a result, every public field of an existing instance is non-null. If any view is missing,
 * bind throws instead of returning a partly filled binding.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import im.actor.sdk.R;

public final class MeetingDecisionsItemBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It stays private, and callers reach it only through getRoot
   * from the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView decisionAttachmentsRV;

  @NonNull
  public final AppCompatImageButton decisionEditIV;

  @NonNull
  public final MaterialCardView meetingDecisionCardCV;

  @NonNull
  public final ConstraintLayout meetingDecisionContentLL;

  @NonNull
  public final AppCompatTextView meetingDecisionDateTV;

  @NonNull
  public final AppCompatTextView meetingDecisionDescriptionTV;

  @NonNull
  public final AppCompatTextView meetingDecisionHeaderTV;

  /**
   * This is the same object as rootView: bind takes it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout meetingDecisionMainContainerLL;

  @NonNull
  public final FlexboxLayout meetingDecisionMembersFBL;

  @NonNull
  public final AppCompatImageView meetingDecisionStatusIV;

  @NonNull
  public final AppCompatTextView meetingDecisionTitleTV;

  @NonNull
  public final LinearLayout meetingExportPdfMembersContainerLL;

  @NonNull
  public final AppCompatTextView meetingExportPdfMembersHeaderTV;

  @NonNull
  public final AppCompatTextView meetingExportPdfMembersTV;

  @NonNull
  public final AppCompatTextView relatedAgendaTitleTV;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MeetingDecisionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView decisionAttachmentsRV, @NonNull AppCompatImageButton decisionEditIV,
      @NonNull MaterialCardView meetingDecisionCardCV,
      @NonNull ConstraintLayout meetingDecisionContentLL,
      @NonNull AppCompatTextView meetingDecisionDateTV,
      @NonNull AppCompatTextView meetingDecisionDescriptionTV,
      @NonNull AppCompatTextView meetingDecisionHeaderTV,
      @NonNull LinearLayout meetingDecisionMainContainerLL,
      @NonNull FlexboxLayout meetingDecisionMembersFBL,
      @NonNull AppCompatImageView meetingDecisionStatusIV,
      @NonNull AppCompatTextView meetingDecisionTitleTV,
      @NonNull LinearLayout meetingExportPdfMembersContainerLL,
      @NonNull AppCompatTextView meetingExportPdfMembersHeaderTV,
      @NonNull AppCompatTextView meetingExportPdfMembersTV,
      @NonNull AppCompatTextView relatedAgendaTitleTV) {
    this.rootView = rootView;
    this.decisionAttachmentsRV = decisionAttachmentsRV;
    this.decisionEditIV = decisionEditIV;
    this.meetingDecisionCardCV = meetingDecisionCardCV;
    this.meetingDecisionContentLL = meetingDecisionContentLL;
    this.meetingDecisionDateTV = meetingDecisionDateTV;
    this.meetingDecisionDescriptionTV = meetingDecisionDescriptionTV;
    this.meetingDecisionHeaderTV = meetingDecisionHeaderTV;
    this.meetingDecisionMainContainerLL = meetingDecisionMainContainerLL;
    this.meetingDecisionMembersFBL = meetingDecisionMembersFBL;
    this.meetingDecisionStatusIV = meetingDecisionStatusIV;
    this.meetingDecisionTitleTV = meetingDecisionTitleTV;
    this.meetingExportPdfMembersContainerLL = meetingExportPdfMembersContainerLL;
    this.meetingExportPdfMembersHeaderTV = meetingExportPdfMembersHeaderTV;
    this.meetingExportPdfMembersTV = meetingExportPdfMembersTV;
    this.relatedAgendaTitleTV = relatedAgendaTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDecisionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params from a container and the root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDecisionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent is still passed
    // so that the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.meeting_decisions_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MeetingDecisionsItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Any break leaves this block and skips the return, landing on the error path below. The block
    // can only end normally through its return.
    missingId: {
      // The lookups run in a fixed order and stop at the first null. If several views are absent,
      // only the first one is reported.
      id = R.id.decisionAttachmentsRV;
      // findChildViewById searches only the descendants of rootView. Its generic result is cast at
      // this assignment, so a view with this ID but a different class throws ClassCastException
      // instead of taking the break.
      RecyclerView decisionAttachmentsRV = ViewBindings.findChildViewById(rootView, id);
      if (decisionAttachmentsRV == null) {
        break missingId;
      }

      id = R.id.decisionEditIV;
      AppCompatImageButton decisionEditIV = ViewBindings.findChildViewById(rootView, id);
      if (decisionEditIV == null) {
        break missingId;
      }

      id = R.id.meetingDecisionCardCV;
      MaterialCardView meetingDecisionCardCV = ViewBindings.findChildViewById(rootView, id);
      if (meetingDecisionCardCV == null) {
        break missingId;
      }

      id = R.id.meetingDecisionContentLL;
      ConstraintLayout meetingDecisionContentLL = ViewBindings.findChildViewById(rootView, id);
      if (meetingDecisionContentLL == null) {
        break missingId;
      }

      id = R.id.meetingDecisionDateTV;
      AppCompatTextView meetingDecisionDateTV = ViewBindings.findChildViewById(rootView, id);
      if (meetingDecisionDateTV == null) {
        break missingId;
      }

      id = R.id.meetingDecisionDescriptionTV;
      AppCompatTextView meetingDecisionDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (meetingDecisionDescriptionTV == null) {
        break missingId;
      }

      id = R.id.meetingDecisionHeaderTV;
      AppCompatTextView meetingDecisionHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (meetingDecisionHeaderTV == null) {
        break missingId;
      }

      // A search of the children can never match the root's own ID, so this container is taken
      // straight from rootView. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout meetingDecisionMainContainerLL = (LinearLayout) rootView;

      id = R.id.meetingDecisionMembersFBL;
      FlexboxLayout meetingDecisionMembersFBL = ViewBindings.findChildViewById(rootView, id);
      if (meetingDecisionMembersFBL == null) {
        break missingId;
      }

      id = R.id.meetingDecisionStatusIV;
      AppCompatImageView meetingDecisionStatusIV = ViewBindings.findChildViewById(rootView, id);
      if (meetingDecisionStatusIV == null) {
        break missingId;
      }

      id = R.id.meetingDecisionTitleTV;
      AppCompatTextView meetingDecisionTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (meetingDecisionTitleTV == null) {
        break missingId;
      }

      id = R.id.meetingExportPdfMembersContainerLL;
      LinearLayout meetingExportPdfMembersContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (meetingExportPdfMembersContainerLL == null) {
        break missingId;
      }

      id = R.id.meetingExportPdfMembersHeaderTV;
      AppCompatTextView meetingExportPdfMembersHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (meetingExportPdfMembersHeaderTV == null) {
        break missingId;
      }

      id = R.id.meetingExportPdfMembersTV;
      AppCompatTextView meetingExportPdfMembersTV = ViewBindings.findChildViewById(rootView, id);
      if (meetingExportPdfMembersTV == null) {
        break missingId;
      }

      id = R.id.relatedAgendaTitleTV;
      AppCompatTextView relatedAgendaTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (relatedAgendaTitleTV == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root is cast again here for
      // the private rootView field.
      return new MeetingDecisionsItemBinding((LinearLayout) rootView, decisionAttachmentsRV,
          decisionEditIV, meetingDecisionCardCV, meetingDecisionContentLL, meetingDecisionDateTV,
          meetingDecisionDescriptionTV, meetingDecisionHeaderTV, meetingDecisionMainContainerLL,
          meetingDecisionMembersFBL, meetingDecisionStatusIV, meetingDecisionTitleTV,
          meetingExportPdfMembersContainerLL, meetingExportPdfMembersHeaderTV,
          meetingExportPdfMembersTV, relatedAgendaTitleTV);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a failure at
    // R.id.decisionEditIV yields a name of the form package:id/decisionEditIV.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller catching it cannot tell a
    // missing view apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
