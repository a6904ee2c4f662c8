/*
 * Holds typed references to the 22 public views of a layout with a RelativeLayout root, among them
 * an ad banner, three page layouts, a search input, a progress bar, a list, a page indicator and a
 * ViewPager. inflate builds the view tree and hands it to bind, which can also be called on a view
 * that is already inflated. bind resolves 21 children one at a time in ascending ID order and
 * constructs the binding only after all are found. The first missing one ends the search and is
 * reported by resource name in a NullPointerException. The root view itself is stored twice, as
 * rootView and as buttonLayoutOne.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for a layout with an ad banner, a list, a page indicator and a pager.
 */
public final class OnboardingBinding {
  /**
   * Also passed to the constructor as buttonLayoutOne, so both fields refer to the same
   * RelativeLayout, which getRoot returns.
   */
  private final RelativeLayout rootView;

  public final AdsBanner adsBanner;

  public final View overlayView;

  public final ImageViewExt imageFirst;

  public final ImageViewExt imageSecond;

  public final LinearLayout optionsLayout;

  public final RelativeLayout pageOneLayout;

  public final RelativeLayout pageTwoLayout;

  public final RelativeLayout pageThreeLayout;

  public final TextViewExt titleText;

  public final EditTextExt searchInput;

  public final View dividerView;

  public final ImageViewExt closeImage;

  public final DotsIndicator pageIndicator;

  public final ProgressBar progressBar;

  public final RecyclerView itemList;

  /**
   * Not looked up by ID: bind assigns the root view itself, because findChildViewById searches
   * only the root's descendants.
   */
  public final RelativeLayout buttonLayoutOne;

  public final RelativeLayout buttonLayoutTwo;

  public final RelativeLayout buttonLayoutThree;

  public final RelativeLayout buttonLayoutFour;

  public final ImageViewExt iconImage;

  public final TextViewExt subtitleText;

  public final ViewPager pager;

  private OnboardingBinding(RelativeLayout rootView, AdsBanner adsBanner, View overlayView,
      ImageViewExt imageFirst, ImageViewExt imageSecond, LinearLayout optionsLayout,
      RelativeLayout pageOneLayout, RelativeLayout pageTwoLayout, RelativeLayout pageThreeLayout,
      TextViewExt titleText, EditTextExt searchInput, View dividerView, ImageViewExt closeImage,
      DotsIndicator pageIndicator, ProgressBar progressBar, RecyclerView itemList,
      RelativeLayout buttonLayoutOne, RelativeLayout buttonLayoutTwo,
      RelativeLayout buttonLayoutThree, RelativeLayout buttonLayoutFour, ImageViewExt iconImage,
      TextViewExt subtitleText, ViewPager pager) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.overlayView = overlayView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.optionsLayout = optionsLayout;
    this.pageOneLayout = pageOneLayout;
    this.pageTwoLayout = pageTwoLayout;
    this.pageThreeLayout = pageThreeLayout;
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.dividerView = dividerView;
    this.closeImage = closeImage;
    this.pageIndicator = pageIndicator;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.buttonLayoutOne = buttonLayoutOne;
    this.buttonLayoutTwo = buttonLayoutTwo;
    this.buttonLayoutThree = buttonLayoutThree;
    this.buttonLayoutFour = buttonLayoutFour;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.pager = pager;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OnboardingBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so layout attributes on the root that need a parent
    // container are not applied.
    return inflate(inflater, null, false);
  }

  public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, so the result is the layout's root rather than parent, and bind
    // needs that root. addView attaches it afterwards only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(2131558525, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so breaking out of the labeled block
      // leaves id at the view that was not found. ListScreenBinding and SettingsBinding look up
      // this same ID for their ad banner.
      id = 2131362094;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, 2131362094);
      if (adsBanner == null) {
        break missingId;
      }

      id = 2131362150;
      // Bound as a plain View, so a view of any type with this ID passes the check.
      View overlayView = ViewBindings.findChildViewById(rootView, 2131362150);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131362151;
      ImageViewExt imageFirst = ViewBindings.findChildViewById(rootView, 2131362151);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362152;
      ImageViewExt imageSecond = ViewBindings.findChildViewById(rootView, 2131362152);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362153;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, 2131362153);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131362154;
      RelativeLayout pageOneLayout = ViewBindings.findChildViewById(rootView, 2131362154);
      if (pageOneLayout == null) {
        break missingId;
      }

      id = 2131362155;
      RelativeLayout pageTwoLayout = ViewBindings.findChildViewById(rootView, 2131362155);
      if (pageTwoLayout == null) {
        break missingId;
      }

      id = 2131362156;
      RelativeLayout pageThreeLayout = ViewBindings.findChildViewById(rootView, 2131362156);
      if (pageThreeLayout == null) {
        break missingId;
      }

      id = 2131362157;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131362157);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362580;
      EditTextExt searchInput = ViewBindings.findChildViewById(rootView, 2131362580);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362654;
      View dividerView = ViewBindings.findChildViewById(rootView, 2131362654);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362870;
      ImageViewExt closeImage = ViewBindings.findChildViewById(rootView, 2131362870);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131363422;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, 2131363422);
      if (pageIndicator == null) {
        break missingId;
      }

      id = 2131363433;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131363433);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363481;
      // ListScreenBinding binds the same ID as its itemList.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, 2131363481);
      if (itemList == null) {
        break missingId;
      }

      // The cast comes after 15 lookups. If the root is not a RelativeLayout, those lookups still
      // run and a ClassCastException is thrown here instead of the missing-view
      // NullPointerException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // The root layout itself doubles as the first button layout.
      RelativeLayout buttonLayoutOne = rootView_;

      id = 2131363548;
      // SettingsBinding binds this same ID as secondRowLayout.
      RelativeLayout buttonLayoutTwo = ViewBindings.findChildViewById(rootView, 2131363548);
      if (buttonLayoutTwo == null) {
        break missingId;
      }

      id = 2131363553;
      RelativeLayout buttonLayoutThree = ViewBindings.findChildViewById(rootView, 2131363553);
      if (buttonLayoutThree == null) {
        break missingId;
      }

      id = 2131363602;
      RelativeLayout buttonLayoutFour = ViewBindings.findChildViewById(rootView, 2131363602);
      if (buttonLayoutFour == null) {
        break missingId;
      }

      id = 2131363677;
      ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, 2131363677);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363714;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131363714);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364248;
      // This is the last and highest ID checked. Reaching the constructor means all 21 lookups
      // returned non-null views.
      ViewPager pager = ViewBindings.findChildViewById(rootView, 2131364248);
      if (pager == null) {
        break missingId;
      }

      return new OnboardingBinding(rootView_, adsBanner, overlayView, imageFirst, imageSecond,
          optionsLayout, pageOneLayout, pageTwoLayout, pageThreeLayout, titleText, searchInput,
          dividerView, closeImage, pageIndicator, progressBar, itemList, buttonLayoutOne,
          buttonLayoutTwo, buttonLayoutThree, buttonLayoutFour, iconImage, subtitleText, pager);
    }
    // Reached only through a break. getResourceName turns the numeric ID in id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
