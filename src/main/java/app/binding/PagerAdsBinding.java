/*
 * Binds a RelativeLayout-rooted screen combining a banner view, a frame, left and right sections,
 * a pager indicator, a container, three text views and a ViewPager. Callers either use the
 * one-argument inflate for a detached view or pass a parent to the three-argument form. Both end
 * in bind. bind locates all ten required children in a fixed order, throws on the first that is
 * absent, and builds the holder only when every lookup succeeds. getRoot exposes the
 * RelativeLayout for insertion into a hierarchy.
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
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.PagerIndicatorNormal;
import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

public final class PagerAdsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBanner bannerAds;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final PagerIndicatorNormal pagerIndicator;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt actionText;

  @NonNull
  public final ViewPager viewPager;

  private PagerAdsBinding(@NonNull RelativeLayout rootView, @NonNull AdsBanner bannerAds,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull PagerIndicatorNormal pagerIndicator,
      @NonNull RelativeLayout container, @NonNull TextViewExt titleText,
      @NonNull TextViewExt subtitleText, @NonNull TextViewExt actionText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.frameLayout = frameLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.pagerIndicator = pagerIndicator;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout parameters. The addView below is
    // the only attach step, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(2131558496, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step writes its id before searching, so the exception always names the first child that
    // was not found. For example, if everything through actionText is present but the ViewPager is
    // missing, id is 2131364187 when the block exits, and the later construction is skipped.
    missingId: {
      id = 2131362094;
      AdsBanner bannerAds = ViewBindings.findChildViewById(rootView, 2131362094);
      if (bannerAds == null) {
        break missingId;
      }

      id = 2131362609;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131362609);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362956;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, 2131362956);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131362968;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, 2131362968);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131363422;
      PagerIndicatorNormal pagerIndicator = ViewBindings.findChildViewById(rootView, 2131363422);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = 2131363531;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, 2131363531);
      if (container == null) {
        break missingId;
      }

      id = 2131363936;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131363936);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363969;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131363969);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt actionText = ViewBindings.findChildViewById(rootView, 2131364087);
      if (actionText == null) {
        break missingId;
      }

      id = 2131364187;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131364187);
      if (viewPager == null) {
        break missingId;
      }

      // Succeeds only for a RelativeLayout root. The ten found views are passed in the same order
      // as the constructor's parameters.
      return new PagerAdsBinding((RelativeLayout) rootView, bannerAds, frameLayout, leftLayout,
          rightLayout, pagerIndicator, container, titleText, subtitleText, actionText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
