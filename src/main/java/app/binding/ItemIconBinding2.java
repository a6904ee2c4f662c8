/*
 * Inflates a layout resource and looks up an icon, a divider and a text child in that order,
 * storing them in final fields. inflate hands the detached root to bind after an optional addView.
 * bind returns only when every lookup succeeds. Otherwise it throws, naming the ID of the first
 * view it could not find.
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

/** Holds the views of an inflated item layout with an icon, a divider and a text. */
public final class ItemIconBinding2 {
  @NonNull private final LinearLayout root;

  @NonNull public final ImageViewExt iconImage;

  @NonNull public final View dividerView;

  @NonNull public final TextViewExt textLabel;

  private ItemIconBinding2(@NonNull LinearLayout rootView, @NonNull ImageViewExt iconImage,
      @NonNull View dividerView, @NonNull TextViewExt textLabel) {
    this.root = rootView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.textLabel = textLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIconBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws; inflating with false
    // keeps the inflater from adding the view a second time.
    View root = inflater.inflate(2131558492, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362800;
      // The generic result of findChildViewById is cast by this assignment. A view that has this
      // ID but another type throws ClassCastException instead of breaking out.
      ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362930;
      // Because dividerView is typed as a plain View, a view of any class with this ID is
      // accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131364033;
      TextViewExt textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new ItemIconBinding2((LinearLayout) rootView, iconImage, dividerView, textLabel);
    }
    // getResourceName turns the ID held at the break into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
