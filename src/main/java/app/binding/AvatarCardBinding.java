/*
 * Gives typed, final references to the views of the avatar_card layout, so callers reach them
 * without repeated lookups. The inflate methods create the layout and pass its root to bind. bind
 * finds each required child by id, wraps the nested content view in its own LinearItemBinding and
 * builds the holder. If any child is absent, it throws an exception naming that id. An instance
 * always describes the one view tree it was bound from.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

import viewutil.ViewFinder;

public final class AvatarCardBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearItemBinding contentBinding;

  @NonNull
  public final ImageViewExt imageView;

  @NonNull
  public final ImageViewExt secondImageView;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final RoundedImageView avatarImage;

  private AvatarCardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LinearItemBinding contentBinding, @NonNull ImageViewExt imageView,
      @NonNull ImageViewExt secondImageView, @NonNull TextViewExt titleText,
      @NonNull RoundedImageView avatarImage) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentBinding = contentBinding;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the XML root are ignored, and the caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.avatar_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves behind the id that
    // failed. Lookups stop at the first absent view.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.contentBinding;
      View contentBinding = ViewFinder.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Runs as soon as the nested root is found; an exception from the nested bind propagates
      // before the remaining ids are checked.
      LinearItemBinding binding_contentBinding = LinearItemBinding.bind(contentBinding);

      id = R.id.imageView;
      ImageViewExt imageView = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageViewExt secondImageView = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundedImageView avatarImage = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AvatarCardBinding((RelativeLayout) rootView, frameLayout, binding_contentBinding,
          imageView, secondImageView, titleText, avatarImage);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
