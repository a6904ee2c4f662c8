/*
 * Gives typed access to the views of a RelativeLayout-rooted layout that combines an ad banner,
 * ImageViewExt and TextViewExt views, a content LinearLayout, a progress bar, a RecyclerView, an
 * RlSplash view, a ViewPager and a logo ImageView. The inflate overloads create the tree and pass
 * its root to bind. bind resolves thirteen children one by one through ViewFinder and leaves at
 * the first null, throwing with that id's resource name. On success, sectionLayout is the root
 * itself rather than a separate child, so getRoot and sectionLayout return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.RlSplash;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class SplashBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AdsBanner adsBanner;

  /**
   * First of four ImageViewExt slots. They are looked up in a row right after the banner, so a
   * missing slot stops bind before any text, list or pager view is checked.
   */
  @NonNull
  public final ImageViewExt imageSlot1;

  @NonNull
  public final ImageViewExt imageSlot2;

  @NonNull
  public final ImageViewExt imageSlot3;

  @NonNull
  public final ImageViewExt imageSlot4;

  @NonNull
  public final TextViewExt labelText1;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id in bind; it receives the root view. It is therefore typed RelativeLayout
   * only because the root is cast to one, and changes made through it affect the whole layout.
   */
  @NonNull
  public final RelativeLayout sectionLayout;

  /**
   * Typed as RlSplash, so the view at its id must be that class or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RlSplash splash;

  @NonNull
  public final TextViewExt labelText2;

  /**
   * Held as a ViewPager. The lookup only checks that the view exists and has this type; any
   * adapter or pages come from code outside this binding.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Declared as the platform ImageView rather than ImageViewExt like the image slots, so any
   * ImageView subclass at this id fits.
   */
  @NonNull
  public final ImageView logoImage;

  private SplashBinding(@NonNull RelativeLayout root, @NonNull AdsBanner adsBanner,
      @NonNull ImageViewExt imageSlot1, @NonNull ImageViewExt imageSlot2,
      @NonNull ImageViewExt imageSlot3, @NonNull ImageViewExt imageSlot4,
      @NonNull TextViewExt labelText1, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout sectionLayout, @NonNull RlSplash splash,
      @NonNull TextViewExt labelText2, @NonNull ViewPager pager, @NonNull ImageView logoImage) {
    this.root = root;
    this.adsBanner = adsBanner;
    this.imageSlot1 = imageSlot1;
    this.imageSlot2 = imageSlot2;
    this.imageSlot3 = imageSlot3;
    this.imageSlot4 = imageSlot4;
    this.labelText1 = labelText1;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionLayout = sectionLayout;
    this.splash = splash;
    this.labelText2 = labelText2;
    this.pager = pager;
    this.logoImage = logoImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes yield no LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself. Attaching, when asked for, is
    // done by addView on a parent that must then be non-null.
    View root = inflater.inflate(2131558512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362094;
      AdsBanner adsBanner = (AdsBanner) ViewFinder.findView(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      // The four slots are checked in sequence. If imageSlot3 is missing, imageSlot1 and
      // imageSlot2 are found but discarded, and the exception names imageSlot3's id.
      id = 2131362193;
      ImageViewExt imageSlot1 = (ImageViewExt) ViewFinder.findView(rootView, id);
      if (imageSlot1 == null) {
        break missingId;
      }

      id = 2131362194;
      ImageViewExt imageSlot2 = (ImageViewExt) ViewFinder.findView(rootView, id);
      if (imageSlot2 == null) {
        break missingId;
      }

      id = 2131362195;
      ImageViewExt imageSlot3 = (ImageViewExt) ViewFinder.findView(rootView, id);
      if (imageSlot3 == null) {
        break missingId;
      }

      id = 2131362196;
      ImageViewExt imageSlot4 = (ImageViewExt) ViewFinder.findView(rootView, id);
      if (imageSlot4 == null) {
        break missingId;
      }

      id = 2131362213;
      TextViewExt labelText1 = (TextViewExt) ViewFinder.findView(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = 2131362963;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363433;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363474;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast sits after the RecyclerView lookup, so a root that is not a RelativeLayout
      // is reported only once the first nine children exist.
      RelativeLayout root = (RelativeLayout) rootView;

      id = 2131363610;
      RlSplash splash = (RlSplash) ViewFinder.findView(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = 2131363992;
      TextViewExt labelText2 = (TextViewExt) ViewFinder.findView(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = 2131364187;
      ViewPager pager = (ViewPager) ViewFinder.findView(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131364253;
      ImageView logoImage = (ImageView) ViewFinder.findView(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // root fills both the root parameter and the sectionLayout parameter.
      return new SplashBinding(root, adsBanner, imageSlot1, imageSlot2, imageSlot3, imageSlot4,
          labelText1, contentLayout, progressBar, recyclerView, root, splash, labelText2, pager,
          logoImage);
    }
    // id holds the last value assigned before the break, which names the first view found missing.
    // If that id has no resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
