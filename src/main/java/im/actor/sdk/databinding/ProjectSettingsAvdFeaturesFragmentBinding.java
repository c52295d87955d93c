/*
 * Binds the views of the project_settings_avd_features_fragment layout to typed fields, mostly
 * checkboxes plus a spinner, a button, a container and a hint text. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up all fifteen required children by
 * id in a fixed order and constructs the binding only if every one is present. Otherwise it throws
 * with the resource name of the first missing id. The root is held as a ScrollView and every field
 * is final, assigned once in the private constructor.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import im.actor.sdk.R;

public final class ProjectSettingsAvdFeaturesFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox budget;

  @NonNull
  public final CheckBox checklist;

  @NonNull
  public final MaterialButton customFields;

  @NonNull
  public final CheckBox dueDate;

  @NonNull
  public final CheckBox estimatedTime;

  @NonNull
  public final CheckBox list;

  @NonNull
  public final LinearLayout preferredDisplayedPercentLL;

  @NonNull
  public final AppCompatSpinner preferredDisplayedPercentSp;

  @NonNull
  public final CheckBox progress;

  @NonNull
  public final CheckBox projectAdvFeatureSupervisionCB;

  @NonNull
  public final CheckBox spentTime;

  @NonNull
  public final CheckBox startDate;

  @NonNull
  public final CheckBox taskNum;

  @NonNull
  public final TextView upgradeHint;

  @NonNull
  public final CheckBox weight;

  /**
   * Private so that every instance is produced by bind and holds fifteen verified non-null views
   * plus the root.
   */
  private ProjectSettingsAvdFeaturesFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox budget, @NonNull CheckBox checklist, @NonNull MaterialButton customFields,
      @NonNull CheckBox dueDate, @NonNull CheckBox estimatedTime, @NonNull CheckBox list,
      @NonNull LinearLayout preferredDisplayedPercentLL,
      @NonNull AppCompatSpinner preferredDisplayedPercentSp, @NonNull CheckBox progress,
      @NonNull CheckBox projectAdvFeatureSupervisionCB, @NonNull CheckBox spentTime,
      @NonNull CheckBox startDate, @NonNull CheckBox taskNum, @NonNull TextView upgradeHint,
      @NonNull CheckBox weight) {
    this.rootView = rootView;
    this.budget = budget;
    this.checklist = checklist;
    this.customFields = customFields;
    this.dueDate = dueDate;
    this.estimatedTime = estimatedTime;
    this.list = list;
    this.preferredDisplayedPercentLL = preferredDisplayedPercentLL;
    this.preferredDisplayedPercentSp = preferredDisplayedPercentSp;
    this.progress = progress;
    this.projectAdvFeatureSupervisionCB = projectAdvFeatureSupervisionCB;
    this.spentTime = spentTime;
    this.startDate = startDate;
    this.taskNum = taskNum;
    this.upgradeHint = upgradeHint;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Gives callers the top-level view, for example to return from a fragment's view-creation
    // callback, typed as ScrollView.
    return rootView;
  }

  @NonNull
  public static ProjectSettingsAvdFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectSettingsAvdFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so inflate returns the layout root
    // itself and not parent. When attaching is requested, the root is added to parent separately,
    // which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.project_settings_avd_features_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and externally supplied roots are validated identically.
    return bind(root);
  }

  @NonNull
  public static ProjectSettingsAvdFeaturesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that breaking out leaves it pointing at the view just
      // searched for. For example, if budget and checklist are found but customFields is not, id
      // ends as R.id.customFields and the remaining twelve lookups are skipped.
      id = R.id.budget;
      CheckBox budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.checklist;
      CheckBox checklist = ViewBindings.findChildViewById(rootView, id);
      if (checklist == null) {
        break missingId;
      }

      id = R.id.customFields;
      MaterialButton customFields = ViewBindings.findChildViewById(rootView, id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.dueDate;
      CheckBox dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.estimatedTime;
      CheckBox estimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTime == null) {
        break missingId;
      }

      id = R.id.list;
      CheckBox list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.preferredDisplayedPercentLL;
      LinearLayout preferredDisplayedPercentLL = ViewBindings.findChildViewById(rootView, id);
      if (preferredDisplayedPercentLL == null) {
        break missingId;
      }

      id = R.id.preferredDisplayedPercentSp;
      AppCompatSpinner preferredDisplayedPercentSp = ViewBindings.findChildViewById(rootView, id);
      if (preferredDisplayedPercentSp == null) {
        break missingId;
      }

      id = R.id.progress;
      CheckBox progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.projectAdvFeatureSupervisionCB;
      CheckBox projectAdvFeatureSupervisionCB = ViewBindings.findChildViewById(rootView, id);
      if (projectAdvFeatureSupervisionCB == null) {
        break missingId;
      }

      id = R.id.spentTime;
      CheckBox spentTime = ViewBindings.findChildViewById(rootView, id);
      if (spentTime == null) {
        break missingId;
      }

      id = R.id.startDate;
      CheckBox startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.taskNum;
      CheckBox taskNum = ViewBindings.findChildViewById(rootView, id);
      if (taskNum == null) {
        break missingId;
      }

      id = R.id.upgradeHint;
      TextView upgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (upgradeHint == null) {
        break missingId;
      }

      id = R.id.weight;
      CheckBox weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block. Casting rootView throws
      // ClassCastException if the supplied view is not a ScrollView.
      return new ProjectSettingsAvdFeaturesFragmentBinding((ScrollView) rootView, budget, checklist,
          customFields, dueDate, estimatedTime, list, preferredDisplayedPercentLL,
          preferredDisplayedPercentSp, progress, projectAdvFeatureSupervisionCB, spentTime,
          startDate, taskNum, upgradeHint, weight);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the
    // missing layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception aborts the bind entirely; callers never receive a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
