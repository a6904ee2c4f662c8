/*
 * Inflates a settings-style layout resource and looks up thirty-two required children, storing
 * each one in a final field. The children are three item groups of layout, texts and icons, an ad
 * banner, three cards, three check boxes, two LinearLayouts, five rows, a ScrollView, a Switch and
 * four texts. The root itself is cast to RelativeLayout and kept twice, as the private root and as
 * the public rootLayout. bind walks the IDs in a fixed order and throws on the first one it cannot
 * find. A returned object therefore has no null views. Both inflate overloads end in bind, and the
 * one-argument form passes a null parent without attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/** Holds the views of an inflated layout with cards, check boxes, a switch and an ad banner. */
public final class SettingsLayoutBinding {
  /**
   * Same instance as rootLayout; a change made through either one affects the same view.
   */
  @NonNull private final RelativeLayout root;

  @NonNull public final RelativeLayout itemLayoutOne;

  @NonNull public final TextViewExt itemOneTitle;

  @NonNull public final TextViewExt itemOneSummary;

  @NonNull public final ImageViewExt iconFirst;

  @NonNull public final ImageViewExt iconSecond;

  @NonNull public final ImageViewExt iconThird;

  @NonNull public final RelativeLayout itemLayoutTwo;

  @NonNull public final TextViewExt itemTwoTitle;

  @NonNull public final TextViewExt itemTwoSummary;

  @NonNull public final RelativeLayout itemLayoutThree;

  @NonNull public final TextViewExt itemThreeTitle;

  @NonNull public final TextViewExt itemThreeSummary;

  @NonNull public final AdsBanner adBanner;

  @NonNull public final RelativeLayout rootLayout;

  @NonNull public final CardView cardOne;

  @NonNull public final CardView cardTwo;

  @NonNull public final CardView cardThree;

  @NonNull public final AppCompatCheckBox checkOne;

  @NonNull public final AppCompatCheckBox checkTwo;

  @NonNull public final AppCompatCheckBox checkThree;

  @NonNull public final LinearLayout listLayoutOne;

  @NonNull public final LinearLayout listLayoutTwo;

  @NonNull public final RelativeLayout rowOne;

  @NonNull public final RelativeLayout rowTwo;

  @NonNull public final RelativeLayout rowThree;

  @NonNull public final RelativeLayout rowFour;

  @NonNull public final RelativeLayout rowFive;

  @NonNull public final ScrollView scrollContainer;

  /**
   * This field is the platform Switch, while the check boxes are AppCompatCheckBox. The view with
   * this ID must be a Switch or a subclass of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull public final Switch toggleSwitch;

  @NonNull public final TextViewExt captionText;

  @NonNull public final TextViewExt descriptionText;

  @NonNull public final TextViewExt labelText;

  @NonNull public final TextViewExt titleText;

  /**
   * All arguments are positional. There are ten TextViewExt and ten RelativeLayout parameters, so
   * swapping two of the same type compiles and silently binds the wrong views.
   */
  private SettingsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayoutOne, @NonNull TextViewExt itemOneTitle,
      @NonNull TextViewExt itemOneSummary, @NonNull ImageViewExt iconFirst,
      @NonNull ImageViewExt iconSecond, @NonNull ImageViewExt iconThird,
      @NonNull RelativeLayout itemLayoutTwo, @NonNull TextViewExt itemTwoTitle,
      @NonNull TextViewExt itemTwoSummary, @NonNull RelativeLayout itemLayoutThree,
      @NonNull TextViewExt itemThreeTitle, @NonNull TextViewExt itemThreeSummary,
      @NonNull AdsBanner adBanner, @NonNull RelativeLayout rootLayout, @NonNull CardView cardOne,
      @NonNull CardView cardTwo, @NonNull CardView cardThree, @NonNull AppCompatCheckBox checkOne,
      @NonNull AppCompatCheckBox checkTwo, @NonNull AppCompatCheckBox checkThree,
      @NonNull LinearLayout listLayoutOne, @NonNull LinearLayout listLayoutTwo,
      @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowTwo,
      @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowFour,
      @NonNull RelativeLayout rowFive, @NonNull ScrollView scrollContainer,
      @NonNull Switch toggleSwitch, @NonNull TextViewExt captionText,
      @NonNull TextViewExt descriptionText, @NonNull TextViewExt labelText,
      @NonNull TextViewExt titleText) {
    this.root = rootView;
    this.itemLayoutOne = itemLayoutOne;
    this.itemOneTitle = itemOneTitle;
    this.itemOneSummary = itemOneSummary;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.itemLayoutTwo = itemLayoutTwo;
    this.itemTwoTitle = itemTwoTitle;
    this.itemTwoSummary = itemTwoSummary;
    this.itemLayoutThree = itemLayoutThree;
    this.itemThreeTitle = itemThreeTitle;
    this.itemThreeSummary = itemThreeSummary;
    this.adBanner = adBanner;
    this.rootLayout = rootLayout;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.checkOne = checkOne;
    this.checkTwo = checkTwo;
    this.checkThree = checkThree;
    this.listLayoutOne = listLayoutOne;
    this.listLayoutTwo = listLayoutTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.scrollContainer = scrollContainer;
    this.toggleSwitch = toggleSwitch;
    this.captionText = captionText;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView adds the root to parent once. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(2131558490, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in ascending numeric order of their IDs, and the first miss ends the
      // search. For example, if checkTwo and titleText are both absent, the message names only the
      // checkTwo ID, because that check comes earlier.
      id = 2131362037;
      RelativeLayout itemLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutOne == null) {
        break missingId;
      }

      id = 2131362038;
      TextViewExt itemOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOneTitle == null) {
        break missingId;
      }

      id = 2131362039;
      TextViewExt itemOneSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemOneSummary == null) {
        break missingId;
      }

      id = 2131362040;
      // Each assignment casts the generic result of findChildViewById. A view that has this ID but
      // a type other than ImageViewExt throws ClassCastException instead of being reported as
      // missing.
      ImageViewExt iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = 2131362041;
      ImageViewExt iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = 2131362042;
      ImageViewExt iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = 2131362045;
      RelativeLayout itemLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTwo == null) {
        break missingId;
      }

      id = 2131362046;
      TextViewExt itemTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoTitle == null) {
        break missingId;
      }

      id = 2131362047;
      TextViewExt itemTwoSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoSummary == null) {
        break missingId;
      }

      id = 2131362048;
      RelativeLayout itemLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutThree == null) {
        break missingId;
      }

      id = 2131362049;
      TextViewExt itemThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeTitle == null) {
        break missingId;
      }

      id = 2131362050;
      TextViewExt itemThreeSummary = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeSummary == null) {
        break missingId;
      }

      id = 2131362094;
      // ListScreenBinding3 and MainPagerBinding look up this same ID for their banners; each
      // search is confined to its own root.
      AdsBanner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The root cast above runs after thirteen lookups. A ViewGroup root of another class gets
      // through those lookups and then fails with ClassCastException. A root that is not a
      // ViewGroup at all fails earlier, at the first lookup.
      id = 2131362265;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = 2131362266;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = 2131362267;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = 2131362276;
      // The view must be an AppCompatCheckBox or a subclass of it. A plain CheckBox with this ID
      // would throw ClassCastException here.
      AppCompatCheckBox checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = 2131362289;
      AppCompatCheckBox checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = 2131362292;
      AppCompatCheckBox checkThree = ViewBindings.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = 2131362956;
      LinearLayout listLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutOne == null) {
        break missingId;
      }

      id = 2131362959;
      LinearLayout listLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutTwo == null) {
        break missingId;
      }

      // The same row IDs appear in ListScreenBinding3 and MainPagerBinding. Here all five rows are
      // children found by lookup.
      id = 2131363531;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = 2131363548;
      RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // Unlike MainPagerBinding, where rowThree is the root itself, this rowThree is a separate
      // child found by ID.
      id = 2131363560;
      RelativeLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131363585;
      RelativeLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = 2131363609;
      RelativeLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = 2131363805;
      // findChildViewById searches the whole subtree of each direct child, so views inside this
      // ScrollView are found like any other. If an ID appears more than once, the match in the
      // earliest child subtree wins.
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131363810;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131363984;
      TextViewExt captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131364017;
      TextViewExt descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131364059;
      TextViewExt labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // This is the last lookup: if only titleText is missing, thirty-one earlier lookups have
      // succeeded and their results are dropped when the exception is thrown.
      id = 2131364087;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootLayout fills both the first slot (the root) and the fifteenth (the public rootLayout
      // field), which is why the two fields refer to one object.
      return new SettingsLayoutBinding(rootLayout, itemLayoutOne, itemOneTitle, itemOneSummary,
          iconFirst, iconSecond, iconThird, itemLayoutTwo, itemTwoTitle, itemTwoSummary,
          itemLayoutThree, itemThreeTitle, itemThreeSummary, adBanner, rootLayout, cardOne,
          cardTwo, cardThree, checkOne, checkTwo, checkThree, listLayoutOne, listLayoutTwo,
          rowOne, rowTwo, rowThree, rowFour, rowFive, scrollContainer, toggleSwitch, captionText,
          descriptionText, labelText, titleText);
    }
    // getResourceName renders the ID that id held at the break as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
