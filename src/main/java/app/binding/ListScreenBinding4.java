/*
 * Binds the list_screen_4 layout into one holder of twenty-nine public view references plus a
 * private FrameLayout root. These are an ad view, three images, a progress bar, two RecyclerViews,
 * eight row containers and fourteen text labels. inflate builds the layout and hands its root to
 * bind. bind looks each child up by id in a fixed order, then either constructs the holder or
 * throws at the first id it cannot find. The caller always supplies the parent and the attach flag
 * explicitly.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.ads.AdsNative;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class ListScreenBinding4 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdsNative nativeAd;

  @NonNull
  public final ImageViewExt iconImage;

  @NonNull
  public final ImageViewExt bannerImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageViewExt thumbnailImage;

  /**
   * Both lists are bound as plain RecyclerViews; adapters and layout managers are left for the
   * caller to attach.
   */
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * Rows one to eight and labels one to fourteen are separate fields in numeric order, and the
   * constructor and bind keep that same order.
   */
  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final RelativeLayout rowSix;

  @NonNull
  public final RelativeLayout rowSeven;

  @NonNull
  public final RelativeLayout rowEight;

  @NonNull
  public final TextViewExt labelOne;

  @NonNull
  public final TextViewExt labelTwo;

  @NonNull
  public final TextViewExt labelThree;

  @NonNull
  public final TextViewExt labelFour;

  @NonNull
  public final TextViewExt labelFive;

  @NonNull
  public final TextViewExt labelSix;

  @NonNull
  public final TextViewExt labelSeven;

  @NonNull
  public final TextViewExt labelEight;

  @NonNull
  public final TextViewExt labelNine;

  @NonNull
  public final TextViewExt labelTen;

  @NonNull
  public final TextViewExt labelEleven;

  @NonNull
  public final TextViewExt labelTwelve;

  @NonNull
  public final TextViewExt labelThirteen;

  @NonNull
  public final TextViewExt labelFourteen;

  /**
   * Many parameters share a type: every row is a RelativeLayout and every label a TextViewExt.
   * Swapping two arguments of one type still compiles but stores the wrong view in a field, so the
   * call in bind must follow this list exactly.
   */
  private ListScreenBinding4(@NonNull FrameLayout rootView, @NonNull AdsNative nativeAd,
      @NonNull ImageViewExt iconImage, @NonNull ImageViewExt bannerImage,
      @NonNull ProgressBar progressBar, @NonNull ImageViewExt thumbnailImage,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo,
      @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowFour,
      @NonNull RelativeLayout rowFive, @NonNull RelativeLayout rowSix,
      @NonNull RelativeLayout rowSeven, @NonNull RelativeLayout rowEight,
      @NonNull TextViewExt labelOne, @NonNull TextViewExt labelTwo,
      @NonNull TextViewExt labelThree, @NonNull TextViewExt labelFour,
      @NonNull TextViewExt labelFive, @NonNull TextViewExt labelSix,
      @NonNull TextViewExt labelSeven, @NonNull TextViewExt labelEight,
      @NonNull TextViewExt labelNine, @NonNull TextViewExt labelTen,
      @NonNull TextViewExt labelEleven, @NonNull TextViewExt labelTwelve,
      @NonNull TextViewExt labelThirteen, @NonNull TextViewExt labelFourteen) {
    this.rootView = rootView;
    this.nativeAd = nativeAd;
    this.iconImage = iconImage;
    this.bannerImage = bannerImage;
    this.progressBar = progressBar;
    this.thumbnailImage = thumbnailImage;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the inflater returns the new root
    // itself and bind receives that root.
    View root = inflater.inflate(R.layout.list_screen_4, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding4 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // naming the lookup that failed.
    missingId: {
      id = R.id.nativeAd;
      // The ad view is checked first, so when several views are absent the message reports the
      // earliest one in this order.
      AdsNative nativeAd = (AdsNative) ViewFinder.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageViewExt iconImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageViewExt bannerImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Each cast trusts the class declared in the layout; a view found under this id but of
      // another class raises ClassCastException instead of the missing-view exception.
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageViewExt thumbnailImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.primaryList;
      RecyclerView primaryList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondaryList;
      RecyclerView secondaryList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      // The eight row ids match their field names, so each row's layout id can be read straight
      // from the field.
      id = R.id.rowOne;
      RelativeLayout rowOne = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      RelativeLayout rowTwo = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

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

      id = R.id.rowFive;
      RelativeLayout rowFive = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.rowSix;
      RelativeLayout rowSix = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.rowSeven;
      RelativeLayout rowSeven = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.rowEight;
      RelativeLayout rowEight = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowEight == null) {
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

      id = R.id.labelFour;
      TextViewExt labelFour = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelFive;
      TextViewExt labelFive = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // labelSix is looked up by R.id.valueText, not by an id named after the field. The layout
      // must keep a view with that id here, and an absent one is reported as valueText.
      id = R.id.valueText;
      TextViewExt labelSix = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.labelSeven;
      TextViewExt labelSeven = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.labelEight;
      TextViewExt labelEight = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      // labelNine is resolved through R.id.hintText, so a failure at this step names hintText
      // rather than the field.
      id = R.id.hintText;
      TextViewExt labelNine = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.labelTen;
      TextViewExt labelTen = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.labelEleven;
      TextViewExt labelEleven = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      // labelTwelve comes from R.id.footerText; renaming that id in the layout breaks this lookup
      // even though no field is called footerText.
      id = R.id.footerText;
      TextViewExt labelTwelve = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.labelThirteen;
      TextViewExt labelThirteen = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      // Final lookup: passing it means all twenty-nine children were found.
      id = R.id.labelFourteen;
      TextViewExt labelFourteen = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelFourteen == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a root of another type fails only once
      // all children have been found.
      return new ListScreenBinding4((FrameLayout) rootView, nativeAd, iconImage, bannerImage,
          progressBar, thumbnailImage, primaryList, secondaryList, rowOne, rowTwo, rowThree,
          rowFour, rowFive, rowSix, rowSeven, rowEight, labelOne, labelTwo, labelThree, labelFour,
          labelFive, labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve,
          labelThirteen, labelFourteen);
    }
    // Only reached by a break; for example, a layout without hintText produces the fixed prefix
    // followed by a name ending in id/hintText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
