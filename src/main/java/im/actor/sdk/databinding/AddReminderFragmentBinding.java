/*
 * Wraps the view tree of the add_reminder_fragment layout and resolves its eight required children
 * into typed fields. inflate builds the tree and passes it to bind. bind looks up each ID in order
 * and either builds a binding that never changes or throws a NullPointerException naming the first
 * missing ID. getRoot returns the top LinearLayout that the caller displays.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.actor.core.modules.workspace.calendar.view.CalendarEventDateView;
import im.actor.sdk.R;

public final class AddReminderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The date and time fields share the CalendarEventDateView type and differ only by their IDs,
   * addReminderDateDV and addReminderTimeDV.
   */
  @NonNull
  public final CalendarEventDateView addReminderDateDV;

  @NonNull
  public final AppCompatEditText addReminderDescET;

  @NonNull
  public final AppCompatImageView addReminderNextBtnIV;

  @NonNull
  public final CalendarEventDateView addReminderTimeDV;

  @NonNull
  public final AppCompatEditText addReminderTitleET;

  @NonNull
  public final AppCompatTextView addReminderTitleTV;

  @NonNull
  public final AppCompatImageView bottomSheetHandle;

  @NonNull
  public final LinearLayout bottomSheetToolbar;

  /**
   * Only bind calls this constructor, so each field is non-null and comes from the same tree.
   */
  private AddReminderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarEventDateView addReminderDateDV,
      @NonNull AppCompatEditText addReminderDescET,
      @NonNull AppCompatImageView addReminderNextBtnIV,
      @NonNull CalendarEventDateView addReminderTimeDV,
      @NonNull AppCompatEditText addReminderTitleET, @NonNull AppCompatTextView addReminderTitleTV,
      @NonNull AppCompatImageView bottomSheetHandle, @NonNull LinearLayout bottomSheetToolbar) {
    this.rootView = rootView;
    this.addReminderDateDV = addReminderDateDV;
    this.addReminderDescET = addReminderDescET;
    this.addReminderNextBtnIV = addReminderNextBtnIV;
    this.addReminderTimeDV = addReminderTimeDV;
    this.addReminderTitleET = addReminderTitleET;
    this.addReminderTitleTV = addReminderTitleTV;
    this.bottomSheetHandle = bottomSheetHandle;
    this.bottomSheetToolbar = bottomSheetToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout parameters derived from a container.
   */
  @NonNull
  public static AddReminderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; attaching happens on the next line.
    View root = inflater.inflate(R.layout.add_reminder_fragment, parent, false);
    // A true flag with a null parent fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReminderFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id follows the lookup in progress, so a break leaves it on the missing child, and only that
    // first gap is reported even if later views are also absent.
    missingId: {
      id = R.id.addReminderDateDV;
      CalendarEventDateView addReminderDateDV = ViewBindings.findChildViewById(rootView, id);
      if (addReminderDateDV == null) {
        break missingId;
      }

      id = R.id.addReminderDescET;
      AppCompatEditText addReminderDescET = ViewBindings.findChildViewById(rootView, id);
      if (addReminderDescET == null) {
        break missingId;
      }

      id = R.id.addReminderNextBtnIV;
      AppCompatImageView addReminderNextBtnIV = ViewBindings.findChildViewById(rootView, id);
      if (addReminderNextBtnIV == null) {
        break missingId;
      }

      id = R.id.addReminderTimeDV;
      CalendarEventDateView addReminderTimeDV = ViewBindings.findChildViewById(rootView, id);
      if (addReminderTimeDV == null) {
        break missingId;
      }

      id = R.id.addReminderTitleET;
      AppCompatEditText addReminderTitleET = ViewBindings.findChildViewById(rootView, id);
      if (addReminderTitleET == null) {
        break missingId;
      }

      id = R.id.addReminderTitleTV;
      AppCompatTextView addReminderTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (addReminderTitleTV == null) {
        break missingId;
      }

      id = R.id.bottomSheetHandle;
      AppCompatImageView bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.bottomSheetToolbar;
      LinearLayout bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      // This requires the layout root to be a LinearLayout; any other root type makes the cast
      // throw ClassCastException.
      return new AddReminderFragmentBinding((LinearLayout) rootView, addReminderDateDV,
          addReminderDescET, addReminderNextBtnIV, addReminderTimeDV, addReminderTitleET,
          addReminderTitleTV, bottomSheetHandle, bottomSheetToolbar);
    }
    // For example, if bottomSheetToolbar is missing, the message ends with its full resource name,
    // in the form package:id/bottomSheetToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
