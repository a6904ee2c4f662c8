/*
 * Binds a RelativeLayout-rooted pager screen with a frame, a pager indicator, an inner relative
 * layout, three text views and a ViewPager. The inflate overloads create the layout, optionally
 * attach it to a parent, and pass the root to bind. bind resolves seven required children in a
 * fixed order and throws on the first one that is absent. It constructs the holder only after all
 * seven are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.PagerIndicatorNormal;
import com.huyanh.base.view.TextViewExt;

public final class PagerFrameBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PagerIndicatorNormal pagerIndicator;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt actionText;

  @NonNull
  public final ViewPager viewPager;

  private PagerFrameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull PagerIndicatorNormal pagerIndicator, @NonNull RelativeLayout layout,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt actionText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.pagerIndicator = pagerIndicator;
    this.layout = layout;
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
  public static PagerFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view because there is no parent and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attaching happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(2131558443, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first missing child. For example, if the frame, indicator and inner
    // layout exist but the first text view does not, id holds 2131363948 and that name is
    // reported, while the remaining children are never checked.
    missingId: {
      id = 2131362603;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131362603);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131363422;
      PagerIndicatorNormal pagerIndicator = ViewBindings.findChildViewById(rootView, 2131363422);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = 2131363554;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, 2131363554);
      if (layout == null) {
        break missingId;
      }

      id = 2131363948;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131363948);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363968;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131363968);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364022;
      TextViewExt actionText = ViewBindings.findChildViewById(rootView, 2131364022);
      if (actionText == null) {
        break missingId;
      }

      id = 2131364247;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131364247);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // lookups succeeded.
      return new PagerFrameBinding((RelativeLayout) rootView, frameLayout, pagerIndicator, layout,
          titleText, subtitleText, actionText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
