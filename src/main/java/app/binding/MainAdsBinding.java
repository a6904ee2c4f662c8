/*
 * Binds a FrameLayout-rooted screen made of a banner view, an image, three linear sections, a
 * relative container and a second image view. The one-argument inflate covers the case with no
 * parent. The three-argument form inflates the layout and feeds the root to bind. bind checks all
 * seven required children in a fixed order and throws on the first absent one. Only after every
 * lookup succeeds does it build the holder through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.ImageViewExt;

public final class MainAdsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdsBanner bannerAds;

  @NonNull
  public final ImageViewExt imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageViewExt closeButton;

  private MainAdsBinding(@NonNull FrameLayout rootView, @NonNull AdsBanner bannerAds,
      @NonNull ImageViewExt imageView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout,
      @NonNull RelativeLayout container, @NonNull ImageViewExt closeButton) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.container = container;
    this.closeButton = closeButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates a detached view with no layout parameters
    // taken from a parent, and it avoids the addView call below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, so it happens only on request, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(2131558433, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups run in order, and the first null one ends the block with id still set to that
    // view's id. For example, if the first six are found and only closeButton is absent, the
    // message names 2131363677.
    missingId: {
      id = 2131362094;
      AdsBanner bannerAds = ViewBindings.findChildViewById(rootView, 2131362094);
      if (bannerAds == null) {
        break missingId;
      }

      id = 2131362883;
      ImageViewExt imageView = ViewBindings.findChildViewById(rootView, 2131362883);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362963;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362963);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362974;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131362974);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363005;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, 2131363005);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131363548;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, 2131363548);
      if (container == null) {
        break missingId;
      }

      id = 2131363677;
      ImageViewExt closeButton = ViewBindings.findChildViewById(rootView, 2131363677);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all children
      // were found.
      return new MainAdsBinding((FrameLayout) rootView, bannerAds, imageView, contentLayout,
          footerLayout, headerLayout, container, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
