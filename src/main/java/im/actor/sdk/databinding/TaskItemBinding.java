/*
 * Gives typed access to a task row's due date, status and title texts and the inner LinearLayout
 * that holds them. Both inflate forms end in bind, which looks the children up in a fixed order
 * and builds the holder only when all four are found. Callers read the public fields and place the
 * row through getRoot.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.actor.sdk.R;

/**
 * Holds typed references to the views of R.layout.task_item, whose root is a FrameLayout.
 */
public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private TaskItemBinding(@NonNull FrameLayout rootView, @NonNull TextView dueDate, @NonNull LinearLayout itemLayout, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.dueDate = dueDate;
    this.itemLayout = itemLayout;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the row rather than the
    // parent. When attaching is asked for, addView does it explicitly.
    View root = inflater.inflate(R.layout.task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order dueDate, itemLayout, status, title, and id is left at the first one
    // not found. For example, if both status and title are missing, the message names status.
    missingId: {
      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be the layout's FrameLayout root; another root
      // type throws ClassCastException.
      return new TaskItemBinding((FrameLayout) rootView, dueDate, itemLayout, status, title);
    }
    // Resolves the numeric ID to its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
