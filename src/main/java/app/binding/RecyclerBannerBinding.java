/*
 * Wraps the recycler_banner layout: an AdsBanner in a LinearLayout, a ProgressBar, a RecyclerView,
 * a header, a footer and a label. The root RelativeLayout is also stored as container. inflate
 * builds R.layout.recycler_banner and hands the root to bind. bind looks up seven children by id
 * and requires all of them, so a returned binding has no null field.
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
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

public final class RecyclerBannerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AdsBanner banner;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextViewExt label;

  private RecyclerBannerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull AdsBanner banner, @NonNull LinearLayout bannerContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout header, @NonNull RelativeLayout footer, @NonNull TextViewExt label) {
    this.rootView = rootView;
    this.container = container;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.header = header;
    this.footer = footer;
    this.label = label;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root; attachment is done
    // by addView below.
    View root = inflater.inflate(R.layout.recycler_banner, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBannerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException even when children are also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.banner;
      AdsBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The bannerContainer field is found by id banner_container. Every other id matches its
      // field name.
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewExt label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // id is only consulted after a break. If both progressBar and label are missing, the break
      // at progressBar leaves id at R.id.progressBar, so only that one is reported.
      return new RecyclerBannerBinding((RelativeLayout) rootView, container, banner, bannerContainer,
          progressBar, recyclerView, header, footer, label);
    }
    // Entered only through a break. It turns the missing view's id into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
