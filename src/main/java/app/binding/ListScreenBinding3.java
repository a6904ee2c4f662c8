/*
 * Inflates a screen layout resource and looks up six required children: an ad banner, an icon, a
 * RecyclerView, two RelativeLayout rows and a title text. Both inflate overloads end in bind. The
 * one-argument form passes a null parent and no attachment. bind checks the children in a fixed
 * order and throws for the first one it cannot find. A returned object therefore holds every view
 * non-null, under a RelativeLayout root. Nothing here configures the views; the caller must set up
 * the list, the banner and the text after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/** Holds the views of an inflated screen layout with a list and an ad banner. */
public final class ListScreenBinding3 {
  @NonNull private final RelativeLayout root;

  @NonNull public final AdsBanner adBanner;

  @NonNull public final ImageViewExt iconImage;

  @NonNull public final RecyclerView recyclerList;

  @NonNull public final RelativeLayout rowLayoutOne;

  @NonNull public final RelativeLayout rowLayoutTwo;

  @NonNull public final TextViewExt titleText;

  /**
   * rowLayoutOne and rowLayoutTwo share a type, so swapping them in a call compiles silently and
   * binds each row to the other's field.
   */
  private ListScreenBinding3(@NonNull RelativeLayout rootView, @NonNull AdsBanner adBanner,
      @NonNull ImageViewExt iconImage, @NonNull RecyclerView recyclerList,
      @NonNull RelativeLayout rowLayoutOne, @NonNull RelativeLayout rowLayoutTwo,
      @NonNull TextViewExt titleText) {
    this.root = rootView;
    this.adBanner = adBanner;
    this.iconImage = iconImage;
    this.recyclerList = recyclerList;
    this.rowLayoutOne = rowLayoutOne;
    this.rowLayoutTwo = rowLayoutTwo;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(2131558491, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error: if both adBanner and titleText are missing, the message names
      // this ID, because this lookup runs first.
      id = 2131362094;
      AdsBanner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131362785;
      ImageViewExt iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363481;
      // This class sets no adapter or layout manager on the list; the caller must supply both
      // before it shows rows.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363531;
      RelativeLayout rowLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutOne == null) {
        break missingId;
      }

      id = 2131363548;
      RelativeLayout rowLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutTwo == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all six lookups pass, so a root of
      // another ViewGroup type fails here with ClassCastException.
      return new ListScreenBinding3((RelativeLayout) rootView, adBanner, iconImage, recyclerList,
          rowLayoutOne, rowLayoutTwo, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
