/*
 * Binds the group-type picker layout: three selector rows for internal, private and public, each
 * with a container, an AppCompatRadioButton and a title. It also binds a public-link prefix, an
 * edit text and its container, a screen title, and a MaterialButton. inflate produces the tree
 * from R.layout.group_type_picker_fragment and passes it to bind. bind resolves all fourteen IDs
 * before building the object, so callers get either a complete set of references or an exception.
 * This class holds no selection state of its own; it only exposes the views.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import im.actor.sdk.R;

/**
 * Holds typed references to the views of R.layout.group_type_picker_fragment, whose root is a LinearLayout.
 */
public final class GroupTypePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AppCompat and Material classes are the declared types the lookups are assigned to. If the
   * layout uses a different widget class under the same ID, the assignment in bind fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final AppCompatRadioButton groupTypePickerInternalRadioRB;

  @NonNull
  public final LinearLayout groupTypePickerInternalSelectorContainerLL;

  @NonNull
  public final AppCompatTextView groupTypePickerInternalTitleTV;

  @NonNull
  public final MaterialButton groupTypePickerNextBtnIV;

  @NonNull
  public final AppCompatRadioButton groupTypePickerPrivateRadioRB;

  @NonNull
  public final LinearLayout groupTypePickerPrivateSelectorContainerLL;

  @NonNull
  public final AppCompatTextView groupTypePickerPrivateTitleTV;

  @NonNull
  public final LinearLayout groupTypePickerPublicLinkContainerLL;

  /**
   * Typed as AppCompatEditText so its text is reachable without a cast. The binding never reads or
   * checks what the user typed.
   */
  @NonNull
  public final AppCompatEditText groupTypePickerPublicLinkET;

  @NonNull
  public final AppCompatTextView groupTypePickerPublicLinkPrefixTV;

  @NonNull
  public final AppCompatRadioButton groupTypePickerPublicRadioRB;

  @NonNull
  public final LinearLayout groupTypePickerPublicSelectorContainerLL;

  @NonNull
  public final AppCompatTextView groupTypePickerPublicTitleTV;

  @NonNull
  public final AppCompatTextView groupTypePickerTitleTV;

  /**
   * Private, so bind is the only way to create an instance. The argument order in bind's return
   * must match these parameters exactly, because several share a type and a swap would still
   * compile.
   */
  private GroupTypePickerFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatRadioButton groupTypePickerInternalRadioRB, @NonNull LinearLayout groupTypePickerInternalSelectorContainerLL, @NonNull AppCompatTextView groupTypePickerInternalTitleTV, @NonNull MaterialButton groupTypePickerNextBtnIV, @NonNull AppCompatRadioButton groupTypePickerPrivateRadioRB, @NonNull LinearLayout groupTypePickerPrivateSelectorContainerLL, @NonNull AppCompatTextView groupTypePickerPrivateTitleTV, @NonNull LinearLayout groupTypePickerPublicLinkContainerLL, @NonNull AppCompatEditText groupTypePickerPublicLinkET, @NonNull AppCompatTextView groupTypePickerPublicLinkPrefixTV, @NonNull AppCompatRadioButton groupTypePickerPublicRadioRB, @NonNull LinearLayout groupTypePickerPublicSelectorContainerLL, @NonNull AppCompatTextView groupTypePickerPublicTitleTV, @NonNull AppCompatTextView groupTypePickerTitleTV) {
    this.rootView = rootView;
    this.groupTypePickerInternalRadioRB = groupTypePickerInternalRadioRB;
    this.groupTypePickerInternalSelectorContainerLL = groupTypePickerInternalSelectorContainerLL;
    this.groupTypePickerInternalTitleTV = groupTypePickerInternalTitleTV;
    this.groupTypePickerNextBtnIV = groupTypePickerNextBtnIV;
    this.groupTypePickerPrivateRadioRB = groupTypePickerPrivateRadioRB;
    this.groupTypePickerPrivateSelectorContainerLL = groupTypePickerPrivateSelectorContainerLL;
    this.groupTypePickerPrivateTitleTV = groupTypePickerPrivateTitleTV;
    this.groupTypePickerPublicLinkContainerLL = groupTypePickerPublicLinkContainerLL;
    this.groupTypePickerPublicLinkET = groupTypePickerPublicLinkET;
    this.groupTypePickerPublicLinkPrefixTV = groupTypePickerPublicLinkPrefixTV;
    this.groupTypePickerPublicRadioRB = groupTypePickerPublicRadioRB;
    this.groupTypePickerPublicSelectorContainerLL = groupTypePickerPublicSelectorContainerLL;
    this.groupTypePickerPublicTitleTV = groupTypePickerPublicTitleTV;
    this.groupTypePickerTitleTV = groupTypePickerTitleTV;
  }

  /**
   * Returns the LinearLayout root stored at construction, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attachment to the caller. The root then gets no layout
   * params derived from a container.
   */
  @NonNull
  public static GroupTypePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTypePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params here. attachToRoot is always false,
    // so attachment happens once, below, under the caller's control.
    View root = inflater.inflate(R.layout.group_type_picker_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTypePickerFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Fourteen lookups share one exit. Any null breaks out of the block with id naming the view
    // just searched, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.groupTypePickerInternalRadioRB;
      AppCompatRadioButton groupTypePickerInternalRadioRB = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerInternalRadioRB == null) {
        break missingId;
      }

      id = R.id.groupTypePickerInternalSelectorContainerLL;
      LinearLayout groupTypePickerInternalSelectorContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerInternalSelectorContainerLL == null) {
        break missingId;
      }

      id = R.id.groupTypePickerInternalTitleTV;
      AppCompatTextView groupTypePickerInternalTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerInternalTitleTV == null) {
        break missingId;
      }

      id = R.id.groupTypePickerNextBtnIV;
      MaterialButton groupTypePickerNextBtnIV = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerNextBtnIV == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPrivateRadioRB;
      AppCompatRadioButton groupTypePickerPrivateRadioRB = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPrivateRadioRB == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPrivateSelectorContainerLL;
      LinearLayout groupTypePickerPrivateSelectorContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPrivateSelectorContainerLL == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPrivateTitleTV;
      AppCompatTextView groupTypePickerPrivateTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPrivateTitleTV == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPublicLinkContainerLL;
      LinearLayout groupTypePickerPublicLinkContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPublicLinkContainerLL == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPublicLinkET;
      AppCompatEditText groupTypePickerPublicLinkET = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPublicLinkET == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPublicLinkPrefixTV;
      AppCompatTextView groupTypePickerPublicLinkPrefixTV = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPublicLinkPrefixTV == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPublicRadioRB;
      AppCompatRadioButton groupTypePickerPublicRadioRB = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPublicRadioRB == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPublicSelectorContainerLL;
      LinearLayout groupTypePickerPublicSelectorContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPublicSelectorContainerLL == null) {
        break missingId;
      }

      id = R.id.groupTypePickerPublicTitleTV;
      AppCompatTextView groupTypePickerPublicTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerPublicTitleTV == null) {
        break missingId;
      }

      // Checked last, so groupTypePickerTitleTV is reported only when every earlier ID was found.
      id = R.id.groupTypePickerTitleTV;
      AppCompatTextView groupTypePickerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (groupTypePickerTitleTV == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other root type fails here with
      // ClassCastException.
      return new GroupTypePickerFragmentBinding((LinearLayout) rootView, groupTypePickerInternalRadioRB, groupTypePickerInternalSelectorContainerLL, groupTypePickerInternalTitleTV, groupTypePickerNextBtnIV, groupTypePickerPrivateRadioRB, groupTypePickerPrivateSelectorContainerLL, groupTypePickerPrivateTitleTV, groupTypePickerPublicLinkContainerLL, groupTypePickerPublicLinkET, groupTypePickerPublicLinkPrefixTV, groupTypePickerPublicRadioRB, groupTypePickerPublicSelectorContainerLL, groupTypePickerPublicTitleTV, groupTypePickerTitleTV);
    }
    // Example: if groupTypePickerPublicLinkET is missing, the first eight lookups succeed, id
    // holds R.id.groupTypePickerPublicLinkET, and the message is the fixed prefix plus a name
    // ending in id/groupTypePickerPublicLinkET.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
