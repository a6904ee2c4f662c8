/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout: an ad
 * banner, an icon, a content layout, a RecyclerView, a footer layout and two texts. Callers either
 * go through inflate, which always ends in bind, or call bind on a view inflated elsewhere. bind
 * looks up all seven children by ID in a fixed order and builds an instance only when every one is
 * found, so a constructed binding holds no null view. Otherwise it throws, naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * View binding for a layout with an ad banner and a list.
 */
public final class ListScreenBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given view to RelativeLayout only
   * after all lookups succeed, so a root of another type fails there with a ClassCastException.
   */
  private final RelativeLayout rootView;

  public final AdsBanner adsBanner;

  public final ImageViewExt iconImage;

  public final LinearLayout contentLayout;

  public final RecyclerView itemList;

  public final RelativeLayout footerLayout;

  public final TextViewExt titleText;

  public final TextViewExt subtitleText;

  private ListScreenBinding(RelativeLayout rootView, AdsBanner adsBanner, ImageViewExt iconImage,
      LinearLayout contentLayout, RecyclerView itemList, RelativeLayout footerLayout,
      TextViewExt titleText, TextViewExt subtitleText) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which is the view bind needs. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(2131558526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found. Later views are never looked up.
      id = 2131362094;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, 2131362094);
      if (adsBanner == null) {
        break missingId;
      }

      id = 2131362785;
      ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, 2131362785);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362977;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362977);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, 2131363481);
      if (itemList == null) {
        break missingId;
      }

      id = 2131363531;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, 2131363531);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363985;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131363985);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363986;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131363986);
      if (subtitleText == null) {
        break missingId;
      }

      return new ListScreenBinding((RelativeLayout) rootView, adsBanner, iconImage, contentLayout,
          itemList, footerLayout, titleText, subtitleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
