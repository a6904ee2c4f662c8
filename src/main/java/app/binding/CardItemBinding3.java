/*
 * Inflates one layout resource and looks up three required child views, storing them in final
 * fields so callers get typed views without searching again. inflate never lets the inflater
 * attach the root. It adds the root to parent itself when asked, then hands off to bind, so both
 * entry points run the same checks. bind either returns an object whose fields are all non-null or
 * throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/** Holds the views of an inflated item layout with a divider, an icon and a text. */
public final class CardItemBinding3 {
  @NonNull private final RelativeLayout root;

  @NonNull public final View dividerView;

  @NonNull public final ImageViewExt iconImage;

  @NonNull public final TextViewExt textLabel;

  private CardItemBinding3(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull ImageViewExt iconImage, @NonNull TextViewExt textLabel) {
    this.root = rootView;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.textLabel = textLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a non-null parent still supplies layout params for the root. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(2131558650, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so a break leaves id holding the first
      // missing view in this order; the message names only that one.
      id = 2131362652;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362834;
      ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364007;
      TextViewExt textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout; it is
      // reached only after all three lookups succeed.
      return new CardItemBinding3((RelativeLayout) rootView, dividerView, iconImage, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
