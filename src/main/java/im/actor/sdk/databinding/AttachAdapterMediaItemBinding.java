/*
 * Turns the attach_adapter_media_item layout into typed references to its four children. inflate
 * creates the tree and passes it to bind, which looks up deleteIV, mediaAttachContainer,
 * mediaCaption and mediaView in that order. A missing child stops bind with a NullPointerException
 * naming its ID, and otherwise bind builds an immutable binding around the LinearLayout root.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.actor.sdk.R;
import im.actor.sdk.controllers.media.view.MediaView;

public final class AttachAdapterMediaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIV;

  /**
   * This is a LinearLayout child that is separate from the root, also a LinearLayout, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mediaAttachContainer;

  @NonNull
  public final AppCompatTextView mediaCaption;

  /**
   * MediaView is the project's own view class; a view of any other class under this ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final MediaView mediaView;

  private AttachAdapterMediaItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteIV, @NonNull LinearLayout mediaAttachContainer,
      @NonNull AppCompatTextView mediaCaption, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.deleteIV = deleteIV;
    this.mediaAttachContainer = mediaAttachContainer;
    this.mediaCaption = mediaCaption;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachAdapterMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachAdapterMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attach_adapter_media_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachAdapterMediaItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block sends any failed lookup to the throw below, with id still set to that
    // lookup's ID.
    missingId: {
      id = R.id.deleteIV;
      AppCompatImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.mediaAttachContainer;
      LinearLayout mediaAttachContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaAttachContainer == null) {
        break missingId;
      }

      id = R.id.mediaCaption;
      AppCompatTextView mediaCaption = ViewBindings.findChildViewById(rootView, id);
      if (mediaCaption == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast still throws if the root is not a
      // LinearLayout.
      return new AttachAdapterMediaItemBinding((LinearLayout) rootView, deleteIV,
          mediaAttachContainer, mediaCaption, mediaView);
    }
    // Example: if only mediaView is missing, the three earlier lookups succeed, and the message
    // ends with package:id/mediaView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
