/*
 * Binds the workspace_calendar_fragment layout to eighteen typed view references under a
 * RelativeLayout root, including the CalendarLayout and CalendarView classes. inflate builds the
 * tree and calls bind. bind looks each child up by id in a fixed order and calls the private
 * constructor only after all eighteen are found. A missing child aborts the whole bind with an
 * exception naming its id, so a caller never receives a partly filled binding. Every public field
 * is therefore non-null and final for the life of the binding.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.actor.core.modules.workspace.calendar.view.CalendarLayout;
import im.actor.core.modules.workspace.calendar.view.CalendarView;
import im.actor.sdk.R;

public final class WorkspaceCalendarFragmentBinding implements ViewBinding {
  /**
   * Top of the tree in which every child below is found; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's type fixes the class the layout must use for that id, because bind assigns the
   * lookup result straight to a variable of this type; a view of an unrelated class under the id
   * throws ClassCastException inside bind.
   */
  @NonNull
  public final MaterialCardView calendarCurrentDateDescLL;

  @NonNull
  public final TextView calendarCurrentDateTV;

  @NonNull
  public final AppCompatTextView calendarDayOccasionDescTV;

  @NonNull
  public final AppCompatTextView calendarDayTitleTV;

  @NonNull
  public final AppCompatImageView calendarGoToTodayIV;

  @NonNull
  public final AppCompatImageView calendarGoToYearIV;

  @NonNull
  public final RecyclerView calendarItemListRV;

  @NonNull
  public final NestedScrollView calendarItemsNestedSV;

  /**
   * CalendarLayout and CalendarView are classes of this project, so the layout must declare these
   * exact classes, or subclasses of them, for these ids, or bind fails.
   */
  @NonNull
  public final CalendarLayout calendarLayoutCL;

  @NonNull
  public final LinearLayout calendarLoadDataEmptyContainerLL;

  @NonNull
  public final AppCompatImageView calendarLoadDataEmptyImageIV;

  @NonNull
  public final AppCompatTextView calendarLoadDataEmptyTV;

  @NonNull
  public final ProgressBar calendarLoadDataPB;

  @NonNull
  public final ProgressBar calendarLoadOccasionsPB;

  @NonNull
  public final Space calendarLoadOccasionsSP;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout workspaceCalendarAddAlarmFR;

  @NonNull
  public final FloatingActionButton workspaceCalendarFabFB;

  /**
   * Receives only views that bind has already checked for null. Several parameters share a type:
   * three AppCompatTextView, three AppCompatImageView and two ProgressBar. Swapping two arguments
   * of the same type in the call from bind would still compile but bind the wrong views, so the
   * orders must stay matched.
   */
  private WorkspaceCalendarFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView calendarCurrentDateDescLL, @NonNull TextView calendarCurrentDateTV,
      @NonNull AppCompatTextView calendarDayOccasionDescTV,
      @NonNull AppCompatTextView calendarDayTitleTV,
      @NonNull AppCompatImageView calendarGoToTodayIV,
      @NonNull AppCompatImageView calendarGoToYearIV, @NonNull RecyclerView calendarItemListRV,
      @NonNull NestedScrollView calendarItemsNestedSV, @NonNull CalendarLayout calendarLayoutCL,
      @NonNull LinearLayout calendarLoadDataEmptyContainerLL,
      @NonNull AppCompatImageView calendarLoadDataEmptyImageIV,
      @NonNull AppCompatTextView calendarLoadDataEmptyTV, @NonNull ProgressBar calendarLoadDataPB,
      @NonNull ProgressBar calendarLoadOccasionsPB, @NonNull Space calendarLoadOccasionsSP,
      @NonNull CalendarView calendarView, @NonNull FrameLayout workspaceCalendarAddAlarmFR,
      @NonNull FloatingActionButton workspaceCalendarFabFB) {
    this.rootView = rootView;
    this.calendarCurrentDateDescLL = calendarCurrentDateDescLL;
    this.calendarCurrentDateTV = calendarCurrentDateTV;
    this.calendarDayOccasionDescTV = calendarDayOccasionDescTV;
    this.calendarDayTitleTV = calendarDayTitleTV;
    this.calendarGoToTodayIV = calendarGoToTodayIV;
    this.calendarGoToYearIV = calendarGoToYearIV;
    this.calendarItemListRV = calendarItemListRV;
    this.calendarItemsNestedSV = calendarItemsNestedSV;
    this.calendarLayoutCL = calendarLayoutCL;
    this.calendarLoadDataEmptyContainerLL = calendarLoadDataEmptyContainerLL;
    this.calendarLoadDataEmptyImageIV = calendarLoadDataEmptyImageIV;
    this.calendarLoadDataEmptyTV = calendarLoadDataEmptyTV;
    this.calendarLoadDataPB = calendarLoadDataPB;
    this.calendarLoadOccasionsPB = calendarLoadOccasionsPB;
    this.calendarLoadOccasionsSP = calendarLoadOccasionsSP;
    this.calendarView = calendarView;
    this.workspaceCalendarAddAlarmFR = workspaceCalendarAddAlarmFR;
    this.workspaceCalendarFabFB = workspaceCalendarFabFB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on every call: the view that was inflated, or that was passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static WorkspaceCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the new root rather than the
    // parent, which bind needs to find the children and to cast. Passing parent still gives the
    // root layout params that fit that parent.
    View root = inflater.inflate(R.layout.workspace_calendar_fragment, parent, false);
    // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceCalendarFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calendarCurrentDateDescLL;
      // findChildViewById returns null when no view with this id lies under rootView, and the
      // break then sends control to the error path after the block.
      MaterialCardView calendarCurrentDateDescLL = ViewBindings.findChildViewById(rootView, id);
      if (calendarCurrentDateDescLL == null) {
        break missingId;
      }

      id = R.id.calendarCurrentDateTV;
      TextView calendarCurrentDateTV = ViewBindings.findChildViewById(rootView, id);
      if (calendarCurrentDateTV == null) {
        break missingId;
      }

      id = R.id.calendarDayOccasionDescTV;
      AppCompatTextView calendarDayOccasionDescTV = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayOccasionDescTV == null) {
        break missingId;
      }

      id = R.id.calendarDayTitleTV;
      AppCompatTextView calendarDayTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayTitleTV == null) {
        break missingId;
      }

      id = R.id.calendarGoToTodayIV;
      AppCompatImageView calendarGoToTodayIV = ViewBindings.findChildViewById(rootView, id);
      if (calendarGoToTodayIV == null) {
        break missingId;
      }

      id = R.id.calendarGoToYearIV;
      AppCompatImageView calendarGoToYearIV = ViewBindings.findChildViewById(rootView, id);
      if (calendarGoToYearIV == null) {
        break missingId;
      }

      id = R.id.calendarItemListRV;
      RecyclerView calendarItemListRV = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemListRV == null) {
        break missingId;
      }

      id = R.id.calendarItemsNestedSV;
      NestedScrollView calendarItemsNestedSV = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemsNestedSV == null) {
        break missingId;
      }

      id = R.id.calendarLayoutCL;
      // The lookup's result type is inferred from this variable, so the cast to CalendarLayout
      // happens at this assignment and fails here if the layout uses another class for the id.
      CalendarLayout calendarLayoutCL = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayoutCL == null) {
        break missingId;
      }

      id = R.id.calendarLoadDataEmptyContainerLL;
      LinearLayout calendarLoadDataEmptyContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadDataEmptyContainerLL == null) {
        break missingId;
      }

      id = R.id.calendarLoadDataEmptyImageIV;
      AppCompatImageView calendarLoadDataEmptyImageIV = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadDataEmptyImageIV == null) {
        break missingId;
      }

      id = R.id.calendarLoadDataEmptyTV;
      AppCompatTextView calendarLoadDataEmptyTV = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadDataEmptyTV == null) {
        break missingId;
      }

      id = R.id.calendarLoadDataPB;
      ProgressBar calendarLoadDataPB = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadDataPB == null) {
        break missingId;
      }

      id = R.id.calendarLoadOccasionsPB;
      // Although both are ProgressBar, calendarLoadDataPB and calendarLoadOccasionsPB come from
      // distinct ids, so each field gets its own view.
      ProgressBar calendarLoadOccasionsPB = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadOccasionsPB == null) {
        break missingId;
      }

      id = R.id.calendarLoadOccasionsSP;
      Space calendarLoadOccasionsSP = ViewBindings.findChildViewById(rootView, id);
      if (calendarLoadOccasionsSP == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.workspaceCalendarAddAlarmFR;
      FrameLayout workspaceCalendarAddAlarmFR = ViewBindings.findChildViewById(rootView, id);
      if (workspaceCalendarAddAlarmFR == null) {
        break missingId;
      }

      id = R.id.workspaceCalendarFabFB;
      FloatingActionButton workspaceCalendarFabFB = ViewBindings.findChildViewById(rootView, id);
      if (workspaceCalendarFabFB == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException after all the child lookups have already passed.
      return new WorkspaceCalendarFragmentBinding((RelativeLayout) rootView,
          calendarCurrentDateDescLL, calendarCurrentDateTV, calendarDayOccasionDescTV,
          calendarDayTitleTV, calendarGoToTodayIV, calendarGoToYearIV, calendarItemListRV,
          calendarItemsNestedSV, calendarLayoutCL, calendarLoadDataEmptyContainerLL,
          calendarLoadDataEmptyImageIV, calendarLoadDataEmptyTV, calendarLoadDataPB,
          calendarLoadOccasionsPB, calendarLoadOccasionsSP, calendarView,
          workspaceCalendarAddAlarmFR, workspaceCalendarFabFB);
    }
    // Reached only through a break, with id holding the last id tried. If calendarGoToTodayIV is
    // absent, for example, the first five lookups succeed, id is left as R.id.calendarGoToTodayIV,
    // and the twelve views after it are never looked up. getResourceName then turns the number
    // into its full name, ending in id/calendarGoToTodayIV, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException with the resource name in its message, rather than a
    // null binding or a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
