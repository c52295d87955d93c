/*
 * Binds the views of the project_home_fragment layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each of twelve required children by id in a fixed order and builds the binding only
 * when all are found; otherwise it throws, naming the first missing id. Every view field is final
 * and set once by the private constructor, so a binding object refers to exactly one view tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.woxthebox.draglistview.BoardView;

import im.actor.sdk.R;
import im.actor.sdk.controllers.conversation.KeyboardLayout;

public final class ProjectHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as KeyboardLayout rather
   * than a plain View.
   */
  @NonNull
  private final KeyboardLayout rootView;

  @NonNull
  public final BoardView boardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView emptyPanel;

  @NonNull
  public final ExtendedFloatingActionButton projectAddItemFAB;

  @NonNull
  public final AppCompatTextView projectAddListTV;

  @NonNull
  public final AppCompatImageView projectCancelNewListIV;

  @NonNull
  public final AppCompatImageView projectEmojiNewListIV;

  @NonNull
  public final FrameLayout projectSearchFL;

  @NonNull
  public final LinearLayout projectStreamLL;

  @NonNull
  public final TextView projectStreamTV;

  @NonNull
  public final AppCompatImageView projectSubmitNewListIV;

  @NonNull
  public final AppCompatEditText projectTitleNewListET;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ProjectHomeFragmentBinding(@NonNull KeyboardLayout rootView, @NonNull BoardView boardView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView emptyPanel,
      @NonNull ExtendedFloatingActionButton projectAddItemFAB,
      @NonNull AppCompatTextView projectAddListTV,
      @NonNull AppCompatImageView projectCancelNewListIV,
      @NonNull AppCompatImageView projectEmojiNewListIV, @NonNull FrameLayout projectSearchFL,
      @NonNull LinearLayout projectStreamLL, @NonNull TextView projectStreamTV,
      @NonNull AppCompatImageView projectSubmitNewListIV,
      @NonNull AppCompatEditText projectTitleNewListET) {
    this.rootView = rootView;
    this.boardView = boardView;
    this.container = container;
    this.emptyPanel = emptyPanel;
    this.projectAddItemFAB = projectAddItemFAB;
    this.projectAddListTV = projectAddListTV;
    this.projectCancelNewListIV = projectCancelNewListIV;
    this.projectEmojiNewListIV = projectEmojiNewListIV;
    this.projectSearchFL = projectSearchFL;
    this.projectStreamLL = projectStreamLL;
    this.projectStreamTV = projectStreamTV;
    this.projectSubmitNewListIV = projectSubmitNewListIV;
    this.projectTitleNewListET = projectTitleNewListET;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    // Returns the same view that was handed to bind, which is the inflated layout root when an
    // inflate overload was used.
    return rootView;
  }

  @NonNull
  public static ProjectHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the layout root has no parent to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent. The parent still supplies layout parameters. Attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.project_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any externally supplied view.
    return bind(root);
  }

  @NonNull
  public static ProjectHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before searching, so when the null check after it breaks out, id
      // still names that view. For example, if boardView is found but container is not, the block
      // exits with id equal to R.id.container, and the later lookups never run.
      id = R.id.boardView;
      BoardView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyPanel;
      AppCompatImageView emptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = R.id.projectAddItemFAB;
      ExtendedFloatingActionButton projectAddItemFAB = ViewBindings.findChildViewById(rootView, id);
      if (projectAddItemFAB == null) {
        break missingId;
      }

      id = R.id.projectAddListTV;
      AppCompatTextView projectAddListTV = ViewBindings.findChildViewById(rootView, id);
      if (projectAddListTV == null) {
        break missingId;
      }

      id = R.id.projectCancelNewListIV;
      AppCompatImageView projectCancelNewListIV = ViewBindings.findChildViewById(rootView, id);
      if (projectCancelNewListIV == null) {
        break missingId;
      }

      id = R.id.projectEmojiNewListIV;
      AppCompatImageView projectEmojiNewListIV = ViewBindings.findChildViewById(rootView, id);
      if (projectEmojiNewListIV == null) {
        break missingId;
      }

      id = R.id.projectSearchFL;
      FrameLayout projectSearchFL = ViewBindings.findChildViewById(rootView, id);
      if (projectSearchFL == null) {
        break missingId;
      }

      id = R.id.projectStreamLL;
      LinearLayout projectStreamLL = ViewBindings.findChildViewById(rootView, id);
      if (projectStreamLL == null) {
        break missingId;
      }

      id = R.id.projectStreamTV;
      TextView projectStreamTV = ViewBindings.findChildViewById(rootView, id);
      if (projectStreamTV == null) {
        break missingId;
      }

      id = R.id.projectSubmitNewListIV;
      AppCompatImageView projectSubmitNewListIV = ViewBindings.findChildViewById(rootView, id);
      if (projectSubmitNewListIV == null) {
        break missingId;
      }

      id = R.id.projectTitleNewListET;
      AppCompatEditText projectTitleNewListET = ViewBindings.findChildViewById(rootView, id);
      if (projectTitleNewListET == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // given root is not a KeyboardLayout.
      return new ProjectHomeFragmentBinding((KeyboardLayout) rootView, boardView, container,
          emptyPanel, projectAddItemFAB, projectAddListTV, projectCancelNewListIV,
          projectEmojiNewListIV, projectSearchFL, projectStreamLL, projectStreamTV,
          projectSubmitNewListIV, projectTitleNewListET);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message identifies the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; one absent view fails the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
