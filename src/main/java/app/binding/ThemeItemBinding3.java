/*
 * Binds a themed list item with two image views, three linear sections, an included section, a
 * container, a ThemeBackground, a plain spacer view and three text views. inflate creates the
 * layout and calls bind. bind looks up the children in order and, for the included section, builds
 * a nested ThemeBackgroundsBinding from that view. It constructs the holder only when every
 * lookup, including the nested one, succeeds. The root is kept as a plain View, so no root type is
 * required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ThemeItemBinding3 {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageViewExt icon;

  @NonNull
  public final RoundedImageView iconSmall;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Holds a nested holder rather than a view. Its own getRoot returns the included section.
   */
  @NonNull
  public final ThemeBackgroundsBinding menu;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ThemeBackground background;

  /**
   * Typed as a plain View, so no cast or specific view class is needed for it.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final TextViewExt time;

  @NonNull
  public final TextViewExt message;

  private ThemeItemBinding3(@NonNull View rootView, @NonNull ImageViewExt imageView,
      @NonNull RoundedImageView roundedImage, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout centerLayout, @NonNull LinearLayout rightLayout,
      @NonNull ThemeBackgroundsBinding colorsInclude, @NonNull RelativeLayout container,
      @NonNull ThemeBackground themeBackground, @NonNull View divider,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt actionText) {
    this.rootView = rootView;
    this.icon = imageView;
    this.iconSmall = roundedImage;
    this.leftLayout = leftLayout;
    this.centerLayout = centerLayout;
    this.rightLayout = rightLayout;
    this.menu = colorsInclude;
    this.content = container;
    this.background = themeBackground;
    this.topSpace = divider;
    this.title = titleText;
    this.time = subtitleText;
    this.message = actionText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. The explicit addView below is the only attach
    // step, and it needs a non-null parent.
    View root = inflater.inflate(2131558813, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order, and the first missing one ends the block with its id recorded. For
    // example, if the two image views are found but leftLayout is not, the message names
    // 2131362999 and none of the later children are searched.
    missingId: {
      id = 2131362834;
      ImageViewExt imageView = ViewBindings.findChildViewById(rootView, 2131362834);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362839;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, 2131362839);
      if (roundedImage == null) {
        break missingId;
      }

      id = 2131362999;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, 2131362999);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131363012;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, 2131363012);
      if (centerLayout == null) {
        break missingId;
      }

      id = 2131363375;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, 2131363375);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131363369;
      View colorsInclude = ViewBindings.findChildViewById(rootView, 2131363369);
      if (colorsInclude == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups. If the included view lacks one of its own
      // children, this nested bind throws its own exception naming the inner id, so the outer
      // lookups that follow never run. It also requires the included view to be a LinearLayout.
      ThemeBackgroundsBinding colorsIncludeBinding = ThemeBackgroundsBinding.bind(colorsInclude);

      id = 2131363533;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, 2131363533);
      if (container == null) {
        break missingId;
      }

      id = 2131363864;
      ThemeBackground themeBackground = ViewBindings.findChildViewById(rootView, 2131363864);
      if (themeBackground == null) {
        break missingId;
      }

      // The spacer is looked up as a plain View, so any view class with this id satisfies the
      // check.
      id = 2131363876;
      View divider = ViewBindings.findChildViewById(rootView, 2131363876);
      if (divider == null) {
        break missingId;
      }

      id = 2131364022;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131364022);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364082;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131364082);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt actionText = ViewBindings.findChildViewById(rootView, 2131364087);
      if (actionText == null) {
        break missingId;
      }

      // No cast is applied to the root. The nested holder is stored in place of the included view
      // itself.
      return new ThemeItemBinding3(rootView, imageView, roundedImage, leftLayout, centerLayout,
          rightLayout, colorsIncludeBinding, container, themeBackground, divider, titleText,
          subtitleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
