/*
 * Binds the meeting home layout: a CoordinatorLayout root with a FrameLayout named content and a
 * FloatingActionButton under it. inflate creates the tree from R.layout.meeting_home_fragment and
 * passes it to bind, which requires both children and throws, naming the first one absent.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.actor.sdk.R;

/**
 * Holds typed references to the views of R.layout.meeting_home_fragment, whose root is a CoordinatorLayout.
 */
public final class MeetingHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved through this module's R.id.content, not android.R.id.content. The two are distinct
   * IDs, and the search covers only views under this binding's root.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FloatingActionButton fab;

  private MeetingHomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout content, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.content = content;
    this.fab = fab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingHomeFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Only two lookups: if content is missing, fab is never searched, and the message names
    // content. If only fab is missing, the message names fab.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout.
      return new MeetingHomeFragmentBinding((CoordinatorLayout) rootView, content, fab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
