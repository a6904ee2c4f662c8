/*
 * Wraps the banner_list layout: a header with text, an AdsBanner inside a LinearLayout, a framed
 * RecyclerView, a footer, and two more text views. inflate builds R.layout.banner_list and hands
 * its root to bind; bind can also be called on any view already holding that layout. bind finds
 * all nine children before it creates the object, so no field of a returned binding is null. The
 * root must be a RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

public final class BannerListBinding {
  /**
   * Top of the layout, returned by getRoot and never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt headerText;

  @NonNull
  public final AdsBanner banner;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  private BannerListBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt headerText,
      @NonNull AdsBanner banner, @NonNull FrameLayout frame, @NonNull LinearLayout linear,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout header,
      @NonNull RelativeLayout footer, @NonNull TextViewExt titleText,
      @NonNull TextViewExt subtitleText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.banner = banner;
    this.frame = frame;
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.header = header;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root keeps no parent-based layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's root and not the parent,
    // which bind needs. When parent is non-null it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.banner_list, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id in force at a break is the one reported. Lookups run in field order, so with both
      // headerText and banner missing, only headerText's name appears in the error.
      id = R.id.headerText;
      TextViewExt headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.banner;
      AdsBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Several fields do not share their view's id: frame is listFrame, linear is
      // banner_container, titleText is listTitleText and subtitleText is label. Search the layout
      // by these ids, not by the field names.
      id = R.id.listFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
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

      id = R.id.listTitleText;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root of another class therefore
      // throws ClassCastException, not the missing-view error.
      return new BannerListBinding((RelativeLayout) rootView, headerText, banner, frame, linear,
          recyclerView, header, footer, titleText, subtitleText);
    }
    // Runs only after a break and converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
