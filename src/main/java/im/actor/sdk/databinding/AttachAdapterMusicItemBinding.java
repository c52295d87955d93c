/*
 * Holds typed references to the views of the music attachment item layout: a LinearLayout root, an
 * AudioView, a delete image and a caption text. Both inflate overloads inflate that layout and
 * pass the result to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up the three children by id in a fixed order and builds the holder only when every one is
 * found, so the public fields are set once and are never null.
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
import im.actor.sdk.controllers.media.view.AudioView;

public final class AttachAdapterMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final AppCompatImageView deleteIV;

  @NonNull
  public final AppCompatTextView musicCaption;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private AttachAdapterMusicItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioView audioView, @NonNull AppCompatImageView deleteIV,
      @NonNull AppCompatTextView musicCaption) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.deleteIV = deleteIV;
    this.musicCaption = musicCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachAdapterMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachAdapterMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.attach_adapter_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachAdapterMusicItemBinding bind(@NonNull View rootView) {
    // On the first missing view, its resource name is reported.
    int id;
    // A break jumps past the return to the throw below with id still set to the failed lookup, so
    // a layout lacking musicCaption reports that id.
    missingId: {
      id = R.id.audioView;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.deleteIV;
      AppCompatImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.musicCaption;
      AppCompatTextView musicCaption = ViewBindings.findChildViewById(rootView, id);
      if (musicCaption == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new AttachAdapterMusicItemBinding((LinearLayout) rootView, audioView, deleteIV,
          musicCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
