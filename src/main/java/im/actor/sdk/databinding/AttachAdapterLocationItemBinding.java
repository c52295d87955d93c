/*
 * Binds the attach_adapter_location_item layout to its two children, attachLocationSDV and
 * deleteIV. inflate builds the tree and bind resolves both children by ID. bind throws a
 * NullPointerException naming the first missing one, or returns an instance whose fields never
 * change.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import im.actor.sdk.R;

public final class AttachAdapterLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a SimpleDraweeView from the Fresco library; bind fails with ClassCastException if the
   * view with this ID is of another class.
   */
  @NonNull
  public final SimpleDraweeView attachLocationSDV;

  @NonNull
  public final AppCompatImageView deleteIV;

  private AttachAdapterLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView attachLocationSDV, @NonNull AppCompatImageView deleteIV) {
    this.rootView = rootView;
    this.attachLocationSDV = attachLocationSDV;
    this.deleteIV = deleteIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachAdapterLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachAdapterLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attaching is done manually on the
    // next lines.
    View root = inflater.inflate(R.layout.attach_adapter_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachAdapterLocationItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // attachLocationSDV is checked before deleteIV, so if both are missing, only attachLocationSDV
    // is named in the exception.
    missingId: {
      id = R.id.attachLocationSDV;
      SimpleDraweeView attachLocationSDV = ViewBindings.findChildViewById(rootView, id);
      if (attachLocationSDV == null) {
        break missingId;
      }

      id = R.id.deleteIV;
      AppCompatImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new AttachAdapterLocationItemBinding((LinearLayout) rootView, attachLocationSDV,
          deleteIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
