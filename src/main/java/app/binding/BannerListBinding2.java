/*
 * Gives typed access to the views of one layout whose root is a RelativeLayout: an ad banner, a
 * content LinearLayout, a progress bar, a RecyclerView, section containers and a title. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id through ViewFinder, stops at the first lookup that returns null and throws with that
 * id's resource name. An instance therefore exists only when every looked-up view was found, and
 * sectionLayout2 is not looked up at all because it receives the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class BannerListBinding2 {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AdsBanner adsBanner;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sectionLayout1;

  /**
   * Holds the root view, not a separate child. Visibility, padding or background set through this
   * field therefore apply to the whole layout.
   */
  @NonNull
  public final RelativeLayout sectionLayout2;

  @NonNull
  public final RelativeLayout sectionLayout3;

  @NonNull
  public final TextViewExt titleText;

  private BannerListBinding2(@NonNull RelativeLayout root, @NonNull AdsBanner adsBanner,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout sectionLayout1,
      @NonNull RelativeLayout sectionLayout2, @NonNull RelativeLayout sectionLayout3,
      @NonNull TextViewExt titleText) {
    this.root = root;
    this.adsBanner = adsBanner;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BannerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes produce no LayoutParams until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
    // stays false because with true the call would return the parent instead of the new root that
    // bind needs. When attachToParent is true, parent must be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerListBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362094;
      AdsBanner adsBanner = (AdsBanner) ViewFinder.findView(rootView, id);
      if (adsBanner == null) {
        break missingId;
      }

      id = 2131362956;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363433;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363531;
      RelativeLayout sectionLayout1 = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (sectionLayout1 == null) {
        break missingId;
      }

      // The root is cast only after sectionLayout1 has been found. If one of the first five views
      // is missing, that is reported before any ClassCastException from a root that is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = 2131363548;
      RelativeLayout sectionLayout3 = (RelativeLayout) ViewFinder.findView(rootView, id);
      if (sectionLayout3 == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt titleText = (TextViewExt) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // root is passed twice, once as the binding's root and once as sectionLayout2.
      return new BannerListBinding2(root, adsBanner, contentLayout, progressBar, recyclerView,
          sectionLayout1, root, sectionLayout3, titleText);
    }
    // id still holds the value set just before the failed lookup. For example, if contentLayout is
    // missing, the name of 2131362956 is reported. getResourceName throws
    // Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
