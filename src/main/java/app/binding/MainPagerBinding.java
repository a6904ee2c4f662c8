/*
 * Inflates a layout resource and looks up a card, an ad banner, a LinearLayout, a RecyclerView,
 * two rows, a title and a ViewPager. bind runs the lookups in a fixed order. It stops at the first
 * missing ID and throws a NullPointerException that names it. Between the lookups, bind casts the
 * root itself to RelativeLayout. That same object is passed both as the root and as rowThree, so
 * getRoot() and rowThree are one instance. inflate never attaches through the inflater; it calls
 * addView itself when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

/** Holds the views of an inflated layout with a view pager, a list and an ad banner. */
public final class MainPagerBinding {
  @NonNull private final RelativeLayout root;

  @NonNull public final CardView cardView;

  @NonNull public final AdsBanner adBanner;

  @NonNull public final LinearLayout listLayout;

  @NonNull public final RecyclerView recyclerList;

  @NonNull public final RelativeLayout rowOne;

  /**
   * Same object as getRoot(), because bind passes the cast root into both constructor slots.
   */
  @NonNull public final RelativeLayout rowThree;

  @NonNull public final RelativeLayout rowTwo;

  @NonNull public final TextViewExt titleText;

  @NonNull public final ViewPager viewPager;

  private MainPagerBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AdsBanner adBanner, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recyclerList, @NonNull RelativeLayout rowOne,
      @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowTwo,
      @NonNull TextViewExt titleText, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.cardView = cardView;
    this.adBanner = adBanner;
    this.listLayout = listLayout;
    this.recyclerList = recyclerList;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws after inflation.
    View root = inflater.inflate(2131558493, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362052;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails at
      // this first lookup and the message names this ID.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362094;
      AdsBanner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131362956;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131363531;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      RelativeLayout rowThree = (RelativeLayout) rootView;

      // The root cast above runs only after five lookups pass. A root that is a ViewGroup of
      // another type throws ClassCastException only when those five children exist.
      id = 2131363548;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364247;
      // The ViewPager is looked up last, so if it alone is missing, all eight earlier steps have
      // succeeded and the message still names this ID.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: rowOne, rowThree, rowTwo, not numeric order.
      // The three RelativeLayout slots sit side by side, so swapping two of them compiles but
      // binds the wrong rows.
      return new MainPagerBinding(rowThree, cardView, adBanner, listLayout, recyclerList, rowOne,
          rowThree, rowTwo, titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
