/*
 * Wraps the onboarding_page layout: an AdsNative container, a frame with left and right images, a
 * LinearLayout, a PagerIndicatorOnboarding, a footer, and four text views. inflate builds
 * R.layout.onboarding_page and hands the root to bind; bind also works on a view already holding
 * that layout. bind finds all eleven children in a fixed order and creates the binding only when
 * every one exists. The root must be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.PagerIndicatorOnboarding;
import com.huyanh.base.ads.AdsNative;
import com.huyanh.base.view.TextViewExt;

public final class OnboardingPageBinding {
  /**
   * Top of the page layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsNative adContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout linear;

  /**
   * A custom indicator view from the launcher's widget package. It is bound like any other child
   * and is found by id pagerIndicator.
   */
  @NonNull
  public final PagerIndicatorOnboarding pagerIndicator;

  /**
   * Bound to id onboardingFooter, not footer. Every other field here shares its view's id.
   */
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt buttonText;

  @NonNull
  public final TextViewExt skipText;

  private OnboardingPageBinding(@NonNull RelativeLayout rootView, @NonNull AdsNative adContainer,
      @NonNull FrameLayout frame, @NonNull ImageView imageLeft, @NonNull ImageView imageRight,
      @NonNull LinearLayout linear, @NonNull PagerIndicatorOnboarding pagerIndicator,
      @NonNull RelativeLayout footer, @NonNull TextViewExt titleText,
      @NonNull TextViewExt subtitleText, @NonNull TextViewExt buttonText,
      @NonNull TextViewExt skipText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.frame = frame;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.linear = linear;
    this.pagerIndicator = pagerIndicator;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.buttonText = buttonText;
    this.skipText = skipText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists. attachToRoot stays false so that the returned root is
    // the page itself; a non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.onboarding_page, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id changes before each of the eleven lookups. A break therefore leaves it at the first
      // absent child in this order: adContainer, frame, imageLeft, imageRight, linear,
      // pagerIndicator, onboardingFooter, titleText, subtitleText, buttonText, skipText.
      id = R.id.adContainer;
      AdsNative adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicatorOnboarding pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.onboardingFooter;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextViewExt buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextViewExt skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // The root is cast only once all eleven children are found, so a root of another class
      // throws ClassCastException instead of the missing-view error.
      return new OnboardingPageBinding((RelativeLayout) rootView, adContainer, frame, imageLeft,
          imageRight, linear, pagerIndicator, footer, titleText, subtitleText, buttonText,
          skipText);
    }
    // Runs only after a break. It resolves the stored id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
