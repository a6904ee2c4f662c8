/*
 * Gives typed access to an ImageViewExt icon and a TextViewExt label inside a LinearLayout root.
 * Either inflate overload builds the tree and calls bind, which finds both children through
 * ViewFinder and throws with the resource name of the first one that comes back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class ImageTextBinding2 {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageViewExt iconImage;

  @NonNull
  public final TextViewExt labelText;

  private ImageTextBinding2(@NonNull LinearLayout root, @NonNull ImageViewExt iconImage,
      @NonNull TextViewExt labelText) {
    this.root = root;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root rather than the parent, while the
    // parent still supplies suitable LayoutParams. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(2131558855, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362834;
      ImageViewExt iconImage = (ImageViewExt) ViewFinder.findView(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt labelText = (TextViewExt) ViewFinder.findView(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // then fails with ClassCastException rather than the missing-view message.
      return new ImageTextBinding2((LinearLayout) rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
