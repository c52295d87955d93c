/*
 * Holds typed references to the views of the voice attachment item layout: the LinearLayout root,
 * a delete image, a caption text and a VoiceView. Callers go through inflate, which inflates that
 * layout and hands it to bind, or call bind on a view they already have. The holder is built only
 * after bind has found all three children, so its fields never hold null.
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
import im.actor.sdk.controllers.media.view.VoiceView;

public final class AttachAdapterVoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIV;

  @NonNull
  public final AppCompatTextView voiceCaption;

  @NonNull
  public final VoiceView voiceView;

  private AttachAdapterVoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteIV, @NonNull AppCompatTextView voiceCaption,
      @NonNull VoiceView voiceView) {
    this.rootView = rootView;
    this.deleteIV = deleteIV;
    this.voiceCaption = voiceCaption;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachAdapterVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachAdapterVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens separately, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.attach_adapter_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachAdapterVoiceItemBinding bind(@NonNull View rootView) {
    // On the first missing view, its resource name is reported.
    int id;
    // Lookups run as deleteIV, voiceCaption, voiceView; if two are missing, only the first in this
    // order is reported, for example deleteIV when both it and voiceView are absent.
    missingId: {
      id = R.id.deleteIV;
      AppCompatImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.voiceCaption;
      AppCompatTextView voiceCaption = ViewBindings.findChildViewById(rootView, id);
      if (voiceCaption == null) {
        break missingId;
      }

      id = R.id.voiceView;
      VoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new AttachAdapterVoiceItemBinding((LinearLayout) rootView, deleteIV, voiceCaption,
          voiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
