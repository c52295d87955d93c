/*
 * Binds the attach_adapter_document_item layout to its three children: deleteIV, documentCaption
 * and fileView. inflate builds the tree and hands it to bind, which looks each child up by ID. A
 * missing ID ends in a NullPointerException carrying the resource name, and otherwise bind returns
 * a binding whose fields are fixed.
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
import im.actor.sdk.view.FileView;

public final class AttachAdapterDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIV;

  @NonNull
  public final AppCompatTextView documentCaption;

  /**
   * If the view with this ID is of another class, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FileView fileView;

  private AttachAdapterDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView deleteIV, @NonNull AppCompatTextView documentCaption,
      @NonNull FileView fileView) {
    this.rootView = rootView;
    this.deleteIV = deleteIV;
    this.documentCaption = documentCaption;
    this.fileView = fileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachAdapterDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachAdapterDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attach_adapter_document_item, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachAdapterDocumentItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id on the lookup that failed, which the code after the block turns into a
    // readable name.
    missingId: {
      id = R.id.deleteIV;
      AppCompatImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.documentCaption;
      AppCompatTextView documentCaption = ViewBindings.findChildViewById(rootView, id);
      if (documentCaption == null) {
        break missingId;
      }

      id = R.id.fileView;
      FileView fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      return new AttachAdapterDocumentItemBinding((LinearLayout) rootView, deleteIV,
          documentCaption, fileView);
    }
    // Example: if documentCaption is absent, the thrown message names the documentCaption ID in
    // the form package:id/documentCaption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
