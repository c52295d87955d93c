/*
 * Binds the project board list header layout: a LinearLayout root with a TaskListProgressView and
 * a title TextView. inflate turns R.layout.project_board_list_header into views, and bind collects
 * the two children or throws an exception naming the first one it cannot find.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import im.actor.core.modules.project.view.TaskListProgressView;

import im.actor.sdk.R;

/**
 * Holds typed references to the views of R.layout.project_board_list_header, whose root is a LinearLayout.
 */
public final class ProjectBoardListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks only that this ID resolves. A view of another class under the same ID fails at the
   * assignment with ClassCastException.
   */
  @NonNull
  public final TaskListProgressView progress;

  @NonNull
  public final TextView title;

  private ProjectBoardListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TaskListProgressView progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectBoardListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because it receives addView directly. With
   * false, parent only supplies layout params for the root.
   */
  @NonNull
  public static ProjectBoardListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_board_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectBoardListHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progress;
      TaskListProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ProjectBoardListHeaderBinding((LinearLayout) rootView, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
