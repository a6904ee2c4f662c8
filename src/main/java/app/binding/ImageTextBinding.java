/*
 * Binds a layout with two images, an inner section and two text labels to typed fields, either by
 * inflating it or by wrapping a view already inflated. bind looks the children up by ID in a set
 * order and throws with the first missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewutil.ViewFinder;

import com.huyanh.base.view.ImageViewExt;

public final class ImageTextBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout section;

  @NonNull
  public final ImageViewExt image1;

  @NonNull
  public final ImageViewExt image2;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * Parameters follow lookup order (images, section, labels), not field declaration order, and
   * bind passes them in that order.
   */
  private ImageTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewExt image1,
      @NonNull ImageViewExt image2, @NonNull RelativeLayout section, @NonNull TextView label1,
      @NonNull TextView label2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.section = section;
    this.label1 = label1;
    this.label2 = label2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since otherwise addView is called on
    // it.
    View root = inflater.inflate(2131558470, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the failing ID here for the error message.
    int id;
    missingId: {
      id = 2131362800;
      ImageViewExt image1 = (ImageViewExt) ViewFinder.find(rootView, 2131362800);
      if (image1 == null) {
        break missingId;
      }

      id = 2131362825;
      ImageViewExt image2 = (ImageViewExt) ViewFinder.find(rootView, 2131362825);
      if (image2 == null) {
        break missingId;
      }

      id = 2131363533;
      RelativeLayout section = (RelativeLayout) ViewFinder.find(rootView, 2131363533);
      if (section == null) {
        break missingId;
      }

      id = 2131363977;
      TextView label1 = (TextView) ViewFinder.find(rootView, 2131363977);
      if (label1 == null) {
        break missingId;
      }

      id = 2131364087;
      TextView label2 = (TextView) ViewFinder.find(rootView, 2131364087);
      if (label2 == null) {
        break missingId;
      }

      // The root cast comes last, so it is checked only once every child has been found.
      return new ImageTextBinding((RelativeLayout) rootView, image1, image2, section, label1,
          label2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
