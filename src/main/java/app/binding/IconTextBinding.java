/*
 * Inflates a layout resource and looks up its icon and text children, storing them in final
 * fields. The one-argument inflate passes null and false, so the root stays detached and gets no
 * layout params from a parent. The three-argument form can attach it. Both paths end in bind,
 * which returns only when both children are found and otherwise throws, naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/** Holds the views of an inflated layout with an icon and a text. */
public final class IconTextBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final ImageViewExt iconImage;

  @NonNull public final TextViewExt textLabel;

  private IconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageViewExt iconImage,
      @NonNull TextViewExt textLabel) {
    this.root = rootView;
    this.iconImage = iconImage;
    this.textLabel = textLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so a leaf root fails here with this ID in the message.
      id = 2131362785;
      ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This is the same ID that ListScreenBinding3, MainPagerBinding and SettingsLayoutBinding
      // read as titleText. Each binding searches only its own root, so they do not clash.
      id = 2131364087;
      TextViewExt textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new IconTextBinding((LinearLayout) rootView, iconImage, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
