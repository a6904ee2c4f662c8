/*
 * Builds a typed view holder for the fragment_theme_picker layout: inflate or inflateAndAttach
 * creates the tree, and bind walks it, looking up each required child by id and passing the
 * results to the private constructor. A single missing id aborts bind with an exception naming
 * that id, so every object that exists holds a complete set of non-null references. The layout's
 * root RelativeLayout is both the value of getRoot and the itemLayoutB field. No other state is
 * kept.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.BannerTheme;
import com.ralrefen.openlauncher.widget.SMChild;
import com.ralrefen.openlauncher.widget.ScrollViewExt;
import com.huyanh.base.ads.AdsNative;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Final and constructed only through bind, so the checks there are the one gate every instance
 * passes.
 */
public final class ThemePickerBinding {
  /**
   * Like every public field here, assigned once in the constructor from a reference bind has
   * already tested against null.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AdsNative nativeAd;

  @NonNull
  public final ImageViewExt iconImage;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final ImageViewExt arrowImage;

  @NonNull
  public final RelativeLayout arrowLayout;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final EditTextExt searchInput;

  @NonNull
  public final TextViewExt hintText;

  @NonNull
  public final ImageViewExt closeImage;

  @NonNull
  public final ImageViewExt checkImage;

  @NonNull
  public final ImageViewExt starImage;

  @NonNull
  public final ImageViewExt shareImage;

  @NonNull
  public final ImageViewExt deleteImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout itemLayoutA;

  /**
   * Not found by id: it receives the root view itself, the same object getRoot returns, so unlike
   * itemLayoutA it is not a descendant found in the tree.
   */
  @NonNull
  public final RelativeLayout itemLayoutB;

  @NonNull
  public final BannerTheme bannerTheme;

  @NonNull
  public final RelativeLayout itemLayoutC;

  @NonNull
  public final RelativeLayout itemLayoutD;

  @NonNull
  public final RelativeLayout itemLayoutE;

  @NonNull
  public final RelativeLayout itemLayoutF;

  @NonNull
  public final RelativeLayout itemLayoutG;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final ScrollViewExt scrollContainer;

  @NonNull
  public final TextViewExt captionText;

  @NonNull
  public final SMChild smChild;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextViewExt footerText;

  /**
   * Typed as plain View, so the lookup for it accepts any view class under that id and needs no
   * narrowing cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextViewExt actionText;

  /**
   * Only stores the references. Several parameters share a type, such as the ImageViewExt icons,
   * the TextViewExt labels and the RelativeLayout items, so reordering arguments here or in the
   * call inside bind still compiles but maps views to the wrong fields; both lists must change
   * together.
   */
  private ThemePickerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout containerLayout,
      @NonNull AdsNative nativeAd, @NonNull ImageViewExt iconImage,
      @NonNull RelativeLayout iconLayout, @NonNull TextViewExt titleText,
      @NonNull ImageViewExt arrowImage, @NonNull RelativeLayout arrowLayout,
      @NonNull TextViewExt subtitleText, @NonNull EditTextExt searchInput,
      @NonNull TextViewExt hintText, @NonNull ImageViewExt closeImage,
      @NonNull ImageViewExt checkImage, @NonNull ImageViewExt starImage,
      @NonNull ImageViewExt shareImage, @NonNull ImageViewExt deleteImage,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout footerLayout,
      @NonNull RelativeLayout itemLayoutA, @NonNull RelativeLayout itemLayoutB,
      @NonNull BannerTheme bannerTheme, @NonNull RelativeLayout itemLayoutC,
      @NonNull RelativeLayout itemLayoutD, @NonNull RelativeLayout itemLayoutE,
      @NonNull RelativeLayout itemLayoutF, @NonNull RelativeLayout itemLayoutG,
      @NonNull RecyclerView recyclerPrimary, @NonNull RecyclerView recyclerSecondary,
      @NonNull ScrollViewExt scrollContainer, @NonNull TextViewExt captionText,
      @NonNull SMChild smChild, @NonNull NestedScrollView nestedScroll,
      @NonNull TextViewExt footerText, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull TextViewExt actionText) {
    this.root = rootView;
    this.containerLayout = containerLayout;
    this.nativeAd = nativeAd;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.arrowLayout = arrowLayout;
    this.subtitleText = subtitleText;
    this.searchInput = searchInput;
    this.hintText = hintText;
    this.closeImage = closeImage;
    this.checkImage = checkImage;
    this.starImage = starImage;
    this.shareImage = shareImage;
    this.deleteImage = deleteImage;
    this.listLayout = listLayout;
    this.footerLayout = footerLayout;
    this.itemLayoutA = itemLayoutA;
    this.itemLayoutB = itemLayoutB;
    this.bannerTheme = bannerTheme;
    this.itemLayoutC = itemLayoutC;
    this.itemLayoutD = itemLayoutD;
    this.itemLayoutE = itemLayoutE;
    this.itemLayoutF = itemLayoutF;
    this.itemLayoutG = itemLayoutG;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.scrollContainer = scrollContainer;
    this.captionText = captionText;
    this.smChild = smChild;
    this.nestedScroll = nestedScroll;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.actionText = actionText;
  }

  /**
   * Returns the top-level RelativeLayout stored at construction, the same instance exposed as
   * itemLayoutB.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Declared below the methods that read it, which Java allows for instance fields; the
   * constructor sets it first and nothing changes it afterwards.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Passes no parent and no attach request, so the root's layout_ attributes are not turned into
   * LayoutParams at this point; the caller attaches the view later.
   */
  @NonNull
  public static ThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it without a
   * check; when supplied, parent lets LayoutInflater build LayoutParams for the root from its
   * layout_ attributes.
   */
  @NonNull
  public static ThemePickerBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, because LayoutInflater returns the parent
    // rather than the new root when that flag is true, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_theme_picker, parent, false);
    if (attachToParent) {
      // Attaching happens before bind; the lookups give the same result on an attached or a
      // detached tree, so this order only affects when the view joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView, in field declaration order except for itemLayoutB,
   * and returns a binding only if all are found. rootView must be the root of this layout: it is
   * cast to RelativeLayout, and an id absent from its views aborts the call.
   */
  @NonNull
  public static ThemePickerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the id that failed, is still readable
    // after a break.
    int id;
    // Labeled block giving one failure exit: each break skips the remaining lookups and the
    // return, landing at the exception below.
    missingId: {
      id = R.id.container_layout;
      // findChildViewById yields null when no view with the id is found; the result is cast to the
      // declared type on assignment, so a view of another class under the same id throws
      // ClassCastException rather than reaching the missing-id path.
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.native_ad;
      AdsNative nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // Ids here do not always match the field names, such as theme_title_text for titleText;
      // field and id are linked only by this assignment pair.
      id = R.id.theme_title_text;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageViewExt arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.arrow_layout;
      RelativeLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.theme_subtitle_text;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditTextExt searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextViewExt hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageViewExt closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageViewExt checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.star_image;
      ImageViewExt starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageViewExt shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageViewExt deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.item_layout_a;
      RelativeLayout itemLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutA == null) {
        break missingId;
      }

      // The root view itself is also exposed as itemLayoutB.
      RelativeLayout root = (RelativeLayout) rootView;

      // The RelativeLayout cast just above runs once itemLayoutA is found; if rootView is some
      // other class the call fails there with ClassCastException, and any id checked earlier would
      // already have been reported if missing.
      id = R.id.banner_theme;
      BannerTheme bannerTheme = ViewBindings.findChildViewById(rootView, id);
      if (bannerTheme == null) {
        break missingId;
      }

      id = R.id.theme_item_layout_c;
      RelativeLayout itemLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutC == null) {
        break missingId;
      }

      id = R.id.theme_item_layout_d;
      RelativeLayout itemLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutD == null) {
        break missingId;
      }

      id = R.id.theme_item_layout_e;
      RelativeLayout itemLayoutE = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutE == null) {
        break missingId;
      }

      id = R.id.theme_item_layout_f;
      RelativeLayout itemLayoutF = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutF == null) {
        break missingId;
      }

      id = R.id.theme_item_layout_g;
      RelativeLayout itemLayoutG = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutG == null) {
        break missingId;
      }

      id = R.id.recycler_primary;
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = R.id.recycler_secondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollViewExt scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.theme_caption_text;
      TextViewExt captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.sm_child;
      SMChild smChild = ViewBindings.findChildViewById(rootView, id);
      if (smChild == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextViewExt actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // rootView is passed twice: cast as the first argument, which becomes root, and as the local
      // root in the itemLayoutB position right after itemLayoutA.
      return new ThemePickerBinding((RelativeLayout) rootView, containerLayout, nativeAd, iconImage,
          iconLayout, titleText, arrowImage, arrowLayout, subtitleText, searchInput, hintText,
          closeImage, checkImage, starImage, shareImage, deleteImage, listLayout, footerLayout,
          itemLayoutA, root, bannerTheme, itemLayoutC, itemLayoutD, itemLayoutE, itemLayoutF,
          itemLayoutG, recyclerPrimary, recyclerSecondary, scrollContainer, captionText, smChild,
          nestedScroll, footerText, dividerTop, dividerBottom, actionText);
    }
    // Only a break reaches here. For example, if every view up to star_image exists but
    // share_image does not, id equals R.id.share_image and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through bind, inflate and inflateAndAttach to their caller; no
    // partially built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
