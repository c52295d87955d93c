/*
 * Holds typed references to fifteen views of the dialogs fragment layout under a RelativeLayout
 * root: a RecyclerView, a divider, a HorizontalDragListView with its buttons and containers, an
 * empty-state group, and a group of progress and text views. inflate builds the layout and passes
 * it to bind, or bind wraps a view inflated elsewhere. bind looks up all fifteen ids in one fixed
 * sequence and constructs the holder only if each lookup succeeds, so a layout missing any of
 * these views cannot be bound at all and the first absent id is reported in the exception.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import im.actor.sdk.R;
import im.actor.sdk.view.DividerView;
import im.actor.sdk.view.dragablerecyclerview.HorizontalDragListView;

public final class FragmentDialogsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addFilter;

  @NonNull
  public final RecyclerView collection;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final AppCompatImageView editFilterBackground;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final HorizontalDragListView filters;

  @NonNull
  public final RelativeLayout filtersContainer;

  @NonNull
  public final MaterialButton filtersSetting;

  @NonNull
  public final LinearLayout filtersSettingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout syncInProgress;

  @NonNull
  public final TextView syncText;

  @NonNull
  public final TextView waitText;

  private FragmentDialogsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addFilter, @NonNull RecyclerView collection,
      @NonNull DividerView divider, @NonNull AppCompatImageView editFilterBackground,
      @NonNull ConstraintLayout empty, @NonNull AppCompatImageView emptyImage,
      @NonNull TextView emptyText, @NonNull HorizontalDragListView filters,
      @NonNull RelativeLayout filtersContainer, @NonNull MaterialButton filtersSetting,
      @NonNull LinearLayout filtersSettingContainer, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout syncInProgress, @NonNull TextView syncText,
      @NonNull TextView waitText) {
    // Private, so instances come only from bind, which passes views already checked for null.
    this.rootView = rootView;
    this.addFilter = addFilter;
    this.collection = collection;
    this.divider = divider;
    this.editFilterBackground = editFilterBackground;
    this.empty = empty;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.filters = filters;
    this.filtersContainer = filtersContainer;
    this.filtersSetting = filtersSetting;
    this.filtersSettingContainer = filtersSettingContainer;
    this.progressBar = progressBar;
    this.syncInProgress = syncInProgress;
    this.syncText = syncText;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogsBinding bind(@NonNull View rootView) {
    // On the first missing view, its resource name is reported.
    int id;
    // Each step records its id and then searches; the first null breaks out with id left on that
    // view and skips later lookups, so when both filters and waitText are absent only filters is
    // reported, since it is checked eighth and waitText last.
    missingId: {
      id = R.id.addFilter;
      MaterialButton addFilter = ViewBindings.findChildViewById(rootView, id);
      if (addFilter == null) {
        break missingId;
      }

      id = R.id.collection;
      RecyclerView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editFilterBackground;
      AppCompatImageView editFilterBackground = ViewBindings.findChildViewById(rootView, id);
      if (editFilterBackground == null) {
        break missingId;
      }

      id = R.id.empty;
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Ids written with underscores, such as empty_image, sync_in_progress and wait_text, are
      // looked up as written and stored in camel-case fields.
      id = R.id.empty_image;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filters;
      // The view under this id must be a HorizontalDragListView, or the assignment throws
      // ClassCastException instead of reaching the missing-view check.
      HorizontalDragListView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.filtersContainer;
      RelativeLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.filtersSetting;
      MaterialButton filtersSetting = ViewBindings.findChildViewById(rootView, id);
      if (filtersSetting == null) {
        break missingId;
      }

      id = R.id.filtersSettingContainer;
      LinearLayout filtersSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersSettingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sync_in_progress;
      LinearLayout syncInProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncInProgress == null) {
        break missingId;
      }

      id = R.id.sync_text;
      TextView syncText = ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      id = R.id.wait_text;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root passed to bind
      // to be a RelativeLayout.
      return new FragmentDialogsBinding((RelativeLayout) rootView, addFilter, collection, divider,
          editFilterBackground, empty, emptyImage, emptyText, filters, filtersContainer,
          filtersSetting, filtersSettingContainer, progressBar, syncInProgress, syncText, waitText);
    }
    // Runs only after a break; getResourceName turns the int id back into a name such as
    // package:id/sync_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
