/*
 * Wraps the image_text_item layout, a RelativeLayout holding one image and one text view. inflate
 * builds R.layout.image_text_item and passes the root to bind. bind looks up both children and
 * returns a binding only when both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class ImageTextItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt icon;

  @NonNull
  public final TextViewExt title;

  private ImageTextItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewExt icon,
      @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here. attachToRoot is always false, and attaching is
    // done by addView below, which throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The icon field maps to id itemIcon and title maps to itemTitle. A missing itemIcon is
      // reported before itemTitle is checked.
      id = R.id.itemIcon;
      ImageViewExt icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException.
      return new ImageTextItemBinding((RelativeLayout) rootView, icon, title);
    }
    // Runs only after a break and names the missing view in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
