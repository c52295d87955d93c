/*
 * Gives typed access to the fourteen required child views of the network_bar_conversation layout,
 * whose root is a LinearLayout. The inflate methods inflate the layout and hand the root to bind.
 * bind checks every ID in a fixed order and calls the constructor only when all of them resolve;
 * the first missing ID ends the lookup with an exception that names it. Because
 * networkToolbarRootLL is found by a child search, it is always a different view from the root
 * that getRoot returns.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.actor.sdk.R;
import im.actor.sdk.view.avatar.AvatarView;

import pl.tajchert.waitingdots.DotsTextView;

public final class NetworkBarConversationBinding implements ViewBinding {
  /**
   * The inflated root. It is exposed only through getRoot, not as a named field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarPreview;

  @NonNull
  public final TextView counter;

  @NonNull
  public final AppCompatImageView homeImage;

  @NonNull
  public final FrameLayout homeImageRoot;

  @NonNull
  public final FrameLayout networkMoreOptionsFL;

  @NonNull
  public final LinearLayout networkToolbarRootLL;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FrameLayout subtitleContainer;

  /**
   * Typed as the third-party DotsTextView. If the layout puts a different class under this ID, the
   * cast at the lookup fails.
   */
  @NonNull
  public final DotsTextView subtitleLoadingDTV;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView typing;

  @NonNull
  public final LinearLayout typingContainer;

  @NonNull
  public final ImageView typingImage;

  /**
   * Private, so only bind can create an instance, after it has checked every argument.
   */
  private NetworkBarConversationBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarPreview, @NonNull TextView counter,
      @NonNull AppCompatImageView homeImage, @NonNull FrameLayout homeImageRoot,
      @NonNull FrameLayout networkMoreOptionsFL, @NonNull LinearLayout networkToolbarRootLL,
      @NonNull TextView subtitle, @NonNull FrameLayout subtitleContainer,
      @NonNull DotsTextView subtitleLoadingDTV, @NonNull AppCompatTextView title,
      @NonNull LinearLayout titleContainer, @NonNull TextView typing,
      @NonNull LinearLayout typingContainer, @NonNull ImageView typingImage) {
    this.rootView = rootView;
    this.avatarPreview = avatarPreview;
    this.counter = counter;
    this.homeImage = homeImage;
    this.homeImageRoot = homeImageRoot;
    this.networkMoreOptionsFL = networkMoreOptionsFL;
    this.networkToolbarRootLL = networkToolbarRootLL;
    this.subtitle = subtitle;
    this.subtitleContainer = subtitleContainer;
    this.subtitleLoadingDTV = subtitleLoadingDTV;
    this.title = title;
    this.titleContainer = titleContainer;
    this.typing = typing;
    this.typingContainer = typingContainer;
    this.typingImage = typingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkBarConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkBarConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and attaches by hand below. The parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.network_bar_conversation, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, it throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static NetworkBarConversationBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, the error path knows which ID was
    // being looked up.
    int id;
    missingId: {
      // Each lookup sets id first and then breaks on null. The order here decides which ID gets
      // reported when several are absent.
      id = R.id.avatarPreview;
      AvatarView avatarPreview = ViewBindings.findChildViewById(rootView, id);
      if (avatarPreview == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The layout IDs home_image and home_image_root are snake_case, while the fields are
      // camelCase. Renaming either ID in the layout means changing the matching R.id reference
      // here.
      id = R.id.home_image;
      AppCompatImageView homeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeImage == null) {
        break missingId;
      }

      id = R.id.home_image_root;
      FrameLayout homeImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (homeImageRoot == null) {
        break missingId;
      }

      id = R.id.networkMoreOptionsFL;
      FrameLayout networkMoreOptionsFL = ViewBindings.findChildViewById(rootView, id);
      if (networkMoreOptionsFL == null) {
        break missingId;
      }

      // Searched among the descendants of the root, not matched against the root itself, so a
      // layout whose root carries this ID would still fail this lookup.
      id = R.id.networkToolbarRootLL;
      LinearLayout networkToolbarRootLL = ViewBindings.findChildViewById(rootView, id);
      if (networkToolbarRootLL == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitleContainer;
      FrameLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.subtitleLoadingDTV;
      DotsTextView subtitleLoadingDTV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLoadingDTV == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.typing;
      TextView typing = ViewBindings.findChildViewById(rootView, id);
      if (typing == null) {
        break missingId;
      }

      id = R.id.typingContainer;
      LinearLayout typingContainer = ViewBindings.findChildViewById(rootView, id);
      if (typingContainer == null) {
        break missingId;
      }

      id = R.id.typingImage;
      ImageView typingImage = ViewBindings.findChildViewById(rootView, id);
      if (typingImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout here, so a root
      // of another type throws ClassCastException.
      return new NetworkBarConversationBinding((LinearLayout) rootView, avatarPreview, counter,
          homeImage, homeImageRoot, networkMoreOptionsFL, networkToolbarRootLL, subtitle,
          subtitleContainer, subtitleLoadingDTV, title, titleContainer, typing, typingContainer,
          typingImage);
    }
    // Converts the failed numeric ID into its package:id/name form for the message. For example, a
    // failure at R.id.typingImage reports the name ending in id/typingImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
