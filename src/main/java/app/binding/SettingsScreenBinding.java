/*
 * Binds the settings_screen layout into a holder of nineteen typed view references under a
 * RelativeLayout root. These are a header image and two texts, an ad banner, a card and content
 * layout, two RecyclerViews, six row containers, three checkboxes, a switch and a footer. Both
 * inflate overloads end in bind, which resolves every id in a fixed order and throws naming the
 * first one it cannot find. All fields are final and public, so code that configures the screen
 * reads them directly once binding returns.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class SettingsScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt iconImage;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  /**
   * AdsBanner comes from the base library and is only held as a reference here.
   */
  @NonNull
  public final AdsBanner adBanner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  /**
   * The checkboxes are declared between the rows, and the constructor and bind follow this same
   * interleaved order.
   */
  @NonNull
  public final AppCompatCheckBox checkOne;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final AppCompatCheckBox checkTwo;

  @NonNull
  public final RelativeLayout rowSix;

  @NonNull
  public final AppCompatCheckBox checkThree;

  /**
   * A framework Switch, unlike the AppCompat checkboxes; the cast in bind needs the layout view to
   * be that class or a subclass.
   */
  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextViewExt footerText;

  /**
   * Six of the parameters are RelativeLayouts and three are AppCompatCheckBoxes, so mixing up
   * same-typed arguments compiles silently; the call in bind must match this order.
   */
  private SettingsScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewExt iconImage,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText, @NonNull AdsBanner adBanner,
      @NonNull CardView cardView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo,
      @NonNull RelativeLayout rowThree, @NonNull AppCompatCheckBox checkOne,
      @NonNull RelativeLayout rowFour, @NonNull RelativeLayout rowFive,
      @NonNull AppCompatCheckBox checkTwo, @NonNull RelativeLayout rowSix,
      @NonNull AppCompatCheckBox checkThree, @NonNull Switch toggleSwitch,
      @NonNull TextViewExt footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.adBanner = adBanner;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.checkOne = checkOne;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.checkTwo = checkTwo;
    this.rowSix = rowSix;
    this.checkThree = checkThree;
    this.toggleSwitch = toggleSwitch;
    this.footerText = footerText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and the returned view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the inflated root as the return value; a given
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that just failed, and execution moves
    // to the exception below.
    missingId: {
      // Several ids carry a settings prefix that the field names lack, while others match their
      // field names. For example, iconImage is looked up by settingsIconImage but subtitleText by
      // subtitleText, so check each R.id here before renaming layout ids.
      id = R.id.settingsIconImage;
      ImageViewExt iconImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.settingsTitleText;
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
      // A view under this id that is not an AdsBanner fails the cast with ClassCastException, not
      // the missing-view exception.
      AdsBanner adBanner = (AdsBanner) ViewFinder.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.settingsPrimaryList;
      RecyclerView primaryList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.settingsSecondaryList;
      RecyclerView secondaryList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.settingsRowOne;
      RelativeLayout rowOne = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.settingsRowTwo;
      RelativeLayout rowTwo = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.settingsRowThree;
      RelativeLayout rowThree = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.checkOne;
      // The cast requires an AppCompatCheckBox or a subclass; the same holds for checkTwo and
      // checkThree.
      AppCompatCheckBox checkOne = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.settingsRowFour;
      RelativeLayout rowFour = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.settingsRowFive;
      RelativeLayout rowFive = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.checkTwo;
      AppCompatCheckBox checkTwo = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.settingsRowSix;
      RelativeLayout rowSix = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.checkThree;
      AppCompatCheckBox checkThree = (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      Switch toggleSwitch = (Switch) ViewFinder.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Last lookup; once it passes, all nineteen children exist with the expected types.
      id = R.id.settingsFooterText;
      TextViewExt footerText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // RelativeLayout fails here last.
      return new SettingsScreenBinding((RelativeLayout) rootView, iconImage, titleText, subtitleText,
          adBanner, cardView, contentLayout, primaryList, secondaryList, rowOne, rowTwo,
          rowThree, checkOne, rowFour, rowFive, checkTwo, rowSix, checkThree, toggleSwitch,
          footerText);
    }
    // Reached only through a break; the message ends with the resource name of the first id that
    // failed, such as the settingsFooterText entry when only the footer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
