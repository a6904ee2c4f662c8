/*
 * Holds typed references to the 14 child views of a layout with a RelativeLayout root: an ad
 * banner, two AppCompat check boxes, a Switch, four section layouts, two row layouts, a separator
 * and three texts. inflate always routes through bind, and bind can also be used alone on a view
 * inflated elsewhere. bind looks up each child in ascending ID order and builds the binding only
 * when all are present. Otherwise the first absent ID is reported by name in a
 * NullPointerException, so a constructed binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

/**
 * View binding for a layout with an ad banner, check boxes and a switch.
 */
public final class SettingsBinding {
  /**
   * Unlike the view fields, this is not public and is reached through getRoot.
   */
  private final RelativeLayout rootView;

  public final AdsBanner adsBanner;

  public final AppCompatCheckBox firstCheckBox;

  public final AppCompatCheckBox secondCheckBox;

  public final View separatorView;

  public final LinearLayout firstSectionLayout;

  public final LinearLayout secondSectionLayout;

  public final LinearLayout thirdSectionLayout;

  public final LinearLayout fourthSectionLayout;

  public final RelativeLayout firstRowLayout;

  public final RelativeLayout secondRowLayout;

  public final Switch toggleSwitch;

  public final TextViewExt titleText;

  public final TextViewExt descriptionText;

  public final TextViewExt footerText;

  /**
   * Private, so instances come only from bind, which passes each view only after finding it.
   */
  private SettingsBinding(RelativeLayout rootView, AdsBanner adsBanner,
      AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, View separatorView,
      LinearLayout firstSectionLayout, LinearLayout secondSectionLayout,
      LinearLayout thirdSectionLayout, LinearLayout fourthSectionLayout,
      RelativeLayout firstRowLayout, RelativeLayout secondRowLayout, Switch toggleSwitch,
      TextViewExt titleText, TextViewExt descriptionText, TextViewExt footerText) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.separatorView = separatorView;
    this.firstSectionLayout = firstSectionLayout;
    this.secondSectionLayout = secondSectionLayout;
    this.thirdSectionLayout = thirdSectionLayout;
    this.fourthSectionLayout = fourthSectionLayout;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's root
    // rather than parent, which is the view bind needs. The separate addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(2131558465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    missingId: {
      // This ID is shared with the ad banner lookups in ListScreenBinding and OnboardingBinding.
      id = 2131362094;
      AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, 2131362094);
      if (adsBanner == null) {
        break missingId;
      }

      id = 2131362281;
      AppCompatCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, 2131362281);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131362287;
      AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, 2131362287);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131362930;
      View separatorView = ViewBindings.findChildViewById(rootView, 2131362930);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131362956;
      LinearLayout firstSectionLayout = ViewBindings.findChildViewById(rootView, 2131362956);
      if (firstSectionLayout == null) {
        break missingId;
      }

      id = 2131362968;
      LinearLayout secondSectionLayout = ViewBindings.findChildViewById(rootView, 2131362968);
      if (secondSectionLayout == null) {
        break missingId;
      }

      id = 2131362972;
      LinearLayout thirdSectionLayout = ViewBindings.findChildViewById(rootView, 2131362972);
      if (thirdSectionLayout == null) {
        break missingId;
      }

      id = 2131362989;
      LinearLayout fourthSectionLayout = ViewBindings.findChildViewById(rootView, 2131362989);
      if (fourthSectionLayout == null) {
        break missingId;
      }

      id = 2131363531;
      // ListScreenBinding binds this same ID as footerLayout. Here it is bound as firstRowLayout.
      RelativeLayout firstRowLayout = ViewBindings.findChildViewById(rootView, 2131363531);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = 2131363548;
      RelativeLayout secondRowLayout = ViewBindings.findChildViewById(rootView, 2131363548);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = 2131363809;
      // Typed as android.widget.Switch, so the view at this ID must be a Switch or a subclass of
      // it. A view of another type fails with a ClassCastException at this assignment rather than
      // with the missing-view error.
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, 2131363809);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131363951;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131363951);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363952;
      TextViewExt descriptionText = ViewBindings.findChildViewById(rootView, 2131363952);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, 2131364087);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only here, after all 14 lookups. A root that is not a RelativeLayout
      // throws a ClassCastException instead of the missing-view error.
      return new SettingsBinding((RelativeLayout) rootView, adsBanner, firstCheckBox, secondCheckBox,
          separatorView, firstSectionLayout, secondSectionLayout, thirdSectionLayout,
          fourthSectionLayout, firstRowLayout, secondRowLayout, toggleSwitch, titleText,
          descriptionText, footerText);
    }
    // For example, if firstCheckBox is absent, the ad banner check passes, id still holds
    // 2131362281, and that ID's resource name goes into the message. None of the later views are
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
