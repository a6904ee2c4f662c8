/*
 * Binds a layout whose root doubles as its section to typed fields for a rounded image, a second
 * image, a divider and a label. bind checks each child ID in turn and throws with the resource
 * name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewutil.ViewFinder;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout section;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageViewExt image2;

  @NonNull
  public final View divider;

  @NonNull
  public final TextViewExt label;

  /**
   * Arguments follow lookup order, with the section placed between divider and label, which is
   * where bind casts it.
   */
  private RoundedItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView image,
      @NonNull ImageViewExt image2, @NonNull View divider, @NonNull RelativeLayout section,
      @NonNull TextViewExt label) {
    this.rootView = rootView;
    this.section = section;
    this.image = image;
    this.image2 = image2;
    this.divider = divider;
    this.label = label;
  }

  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is then called on it.
    View root = inflater.inflate(2131558879, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362769;
      RoundedImageView image = (RoundedImageView) ViewFinder.find(rootView, 2131362769);
      if (image == null) {
        break missingId;
      }

      id = 2131362784;
      ImageViewExt image2 = (ImageViewExt) ViewFinder.find(rootView, 2131362784);
      if (image2 == null) {
        break missingId;
      }

      id = 2131362931;
      View divider = ViewFinder.find(rootView, 2131362931);
      if (divider == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by ID, so id is not updated. A root of another
      // type throws ClassCastException here, after the divider lookup and before the label lookup.
      RelativeLayout section = (RelativeLayout) rootView;

      id = 2131363926;
      TextViewExt label = (TextViewExt) ViewFinder.find(rootView, 2131363926);
      if (label == null) {
        break missingId;
      }

      return new RoundedItemBinding(section, image, image2, divider, section, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
