/*
 * Holds the root and four child views of the attach_adapter_contact_item layout. inflate creates
 * the tree, and bind resolves the children by ID. bind throws a NullPointerException naming the
 * first missing one, or returns an instance whose fields never change.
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

public final class AttachAdapterContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name is the camel-case form of its XML ID, so attach_contact_avatar becomes
   * attachContactAvatar.
   */
  @NonNull
  public final AppCompatImageView attachContactAvatar;

  @NonNull
  public final AppCompatTextView attachContactName;

  @NonNull
  public final AppCompatTextView attachContactNumber;

  @NonNull
  public final AppCompatImageView deleteIV;

  private AttachAdapterContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView attachContactAvatar,
      @NonNull AppCompatTextView attachContactName,
      @NonNull AppCompatTextView attachContactNumber, @NonNull AppCompatImageView deleteIV) {
    this.rootView = rootView;
    this.attachContactAvatar = attachContactAvatar;
    this.attachContactName = attachContactName;
    this.attachContactNumber = attachContactNumber;
    this.deleteIV = deleteIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachAdapterContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters, and it must be non-null when attachToParent is true.
   */
  @NonNull
  public static AttachAdapterContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attach_adapter_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachAdapterContactItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order avatar, name, number and deleteIV, so when several views are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.attach_contact_avatar;
      AppCompatImageView attachContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (attachContactAvatar == null) {
        break missingId;
      }

      id = R.id.attach_contact_name;
      AppCompatTextView attachContactName = ViewBindings.findChildViewById(rootView, id);
      if (attachContactName == null) {
        break missingId;
      }

      id = R.id.attach_contact_number;
      AppCompatTextView attachContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (attachContactNumber == null) {
        break missingId;
      }

      // Other item bindings in this package also use the deleteIV ID, so each layout that declares
      // it must be bound with its own binding class.
      id = R.id.deleteIV;
      AppCompatImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new AttachAdapterContactItemBinding((LinearLayout) rootView, attachContactAvatar,
          attachContactName, attachContactNumber, deleteIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
