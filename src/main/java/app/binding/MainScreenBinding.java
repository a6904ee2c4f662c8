/*
 * Binds the main_screen layout: it inflates the layout and wraps the root plus nineteen child
 * references in one holder, whose public final fields give callers typed access to the header,
 * search box, ad banner, list, rows and labels. The one-argument inflate delegates with no parent
 * and no attach. The three-argument form inflates detached, adds the view to the parent if asked,
 * then calls bind. bind looks up eighteen views by id in a fixed order and stops at the first
 * absent one, reporting its resource name. The rowTwo slot is not looked up and is filled by the
 * root view itself.
 */
package app.binding;

import viewutil.ViewFinder;
import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Instances are constructed only through bind, so each field holds a view taken from the bound
 * tree.
 */
public final class MainScreenBinding {
  /**
   * This is the view returned by getRoot. bind passes the same object as rowTwo.
   */
  private final RelativeLayout rootView;

  public final AdsBanner adBanner;

  public final ImageViewExt backImage;

  public final ImageViewExt closeImage;

  public final FrameLayout contentFrame;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final ImageViewExt iconImage;

  public final TextViewExt labelOne;

  public final TextViewExt labelThree;

  public final TextViewExt labelTwo;

  public final ImageViewExt menuImage;

  public final RelativeLayout rowFour;

  public final RelativeLayout rowOne;

  public final RelativeLayout rowThree;

  /**
   * rowTwo is not found by id: it is the root view cast to RelativeLayout, so it and getRoot()
   * refer to the same object.
   */
  public final RelativeLayout rowTwo;

  public final RecyclerView recyclerList;

  public final EditTextExt searchInput;

  public final TextViewExt subtitleText;

  public final TextViewExt titleText;

  /**
   * Arguments are positional and many share a type, so swapping two ImageViewExt, TextViewExt or
   * RelativeLayout arguments would still compile and would silently assign views to the wrong
   * fields.
   */
  private MainScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull ImageViewExt iconImage, @NonNull TextViewExt titleText,
      @NonNull TextViewExt subtitleText, @NonNull AdsBanner adBanner,
      @NonNull EditTextExt searchInput, @NonNull FrameLayout contentFrame,
      @NonNull ImageViewExt backImage, @NonNull ImageViewExt closeImage,
      @NonNull ImageViewExt menuImage, @NonNull LinearLayout footerLayout,
      @NonNull RecyclerView recyclerList, @NonNull RelativeLayout rowOne,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout rowThree,
      @NonNull RelativeLayout rowFour, @NonNull TextViewExt labelOne,
      @NonNull TextViewExt labelTwo, @NonNull TextViewExt labelThree) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.adBanner = adBanner;
    this.searchInput = searchInput;
    this.contentFrame = contentFrame;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.menuImage = menuImage;
    this.footerLayout = footerLayout;
    this.recyclerList = recyclerList;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so root is always the inflated view.
    // Passing attachToParent as true requires a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // Because the order runs from headerLayout to labelThree, only the first missing view in that
    // order is reported.
    missingId: {
      id = R.id.headerLayout;
      // Each cast assumes the layout declares the id on a view of the matching class. A view of a
      // different class would throw ClassCastException here instead of the missing-view error.
      LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageViewExt iconImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextViewExt subtitleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.adBanner;
      AdsBanner adBanner = (AdsBanner) ViewFinder.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditTextExt searchInput = (EditTextExt) ViewFinder.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageViewExt backImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageViewExt closeImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageViewExt menuImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.rowOne;
      RelativeLayout rowOne = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      // Using the root itself as rowTwo means this cast also requires the main_screen root to be a
      // RelativeLayout. No id check can fail for this slot.
      RelativeLayout rowTwo = (RelativeLayout) rootView;

      id = R.id.rowThree;
      RelativeLayout rowThree = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.rowFour;
      RelativeLayout rowFour = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextViewExt labelOne = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextViewExt labelTwo = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextViewExt labelThree = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The same root object goes into two parameters: first as the root view and again as the
      // rowTwo field.
      return new MainScreenBinding(rowTwo, headerLayout, iconImage, titleText,
          subtitleText, adBanner, searchInput, contentFrame, backImage, closeImage, menuImage,
          footerLayout, recyclerList, rowOne, rowTwo, rowThree, rowFour, labelOne, labelTwo,
          labelThree);
    }
    // getResourceName resolves the id to its package:type/entry name. If the resources do not know
    // the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
