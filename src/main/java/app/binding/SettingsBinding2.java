/*
 * Builds a typed view holder for the activity_settings layout, so callers reach each child view
 * through a final field instead of repeated lookups. Control flows from inflate to
 * inflateAndAttach to bind, and bind alone invokes the private constructor. bind stops at the
 * first absent id and throws, so a half-filled binding never exists. The object keeps no state
 * beyond these references, and headerLayout and the value of getRoot are the same RelativeLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.TextViewExt;

/**
 * Final with a private constructor, so the static factories are the only way to obtain one and
 * nothing can change the lookup order.
 */
public final class SettingsBinding2 {
  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * against null, which is what keeps the NonNull annotations true for the life of the object.
   */
  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final LinearLayout rowLayoutA;

  @NonNull
  public final TextViewExt labelText;

  @NonNull
  public final LinearLayout rowLayoutB;

  @NonNull
  public final LinearLayout rowLayoutC;

  @NonNull
  public final LinearLayout rowLayoutD;

  @NonNull
  public final LinearLayout rowLayoutE;

  @NonNull
  public final LinearLayout rowLayoutF;

  @NonNull
  public final LinearLayout rowLayoutG;

  @NonNull
  public final TextViewExt captionText;

  @NonNull
  public final TextViewExt summaryText;

  @NonNull
  public final AdsBanner adBanner;

  /**
   * Not looked up by id: bind passes the layout's root view here, so this field and getRoot refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CardView cardA;

  @NonNull
  public final CardView cardB;

  @NonNull
  public final CardView cardC;

  @NonNull
  public final AppCompatCheckBox checkBoxA;

  @NonNull
  public final AppCompatCheckBox checkBoxB;

  @NonNull
  public final AppCompatCheckBox checkBoxC;

  @NonNull
  public final AppCompatCheckBox checkBoxD;

  @NonNull
  public final AppCompatCheckBox checkBoxE;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RelativeLayout itemLayoutA;

  @NonNull
  public final RelativeLayout itemLayoutB;

  @NonNull
  public final RelativeLayout itemLayoutC;

  @NonNull
  public final RelativeLayout itemLayoutD;

  @NonNull
  public final RelativeLayout itemLayoutE;

  @NonNull
  public final RelativeLayout itemLayoutF;

  @NonNull
  public final RelativeLayout itemLayoutG;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextViewExt valueText;

  @NonNull
  public final TextViewExt helpText;

  /**
   * Receives references already resolved by bind and only stores them. Many parameters share a
   * type, such as the LinearLayout rows and the RelativeLayout items, so an argument moved out of
   * order in the call inside bind would still compile yet bind the wrong view to a field; the
   * order here and there must change together.
   */
  private SettingsBinding2(@NonNull RelativeLayout rootView, @NonNull TextViewExt titleText,
      @NonNull TextViewExt subtitleText, @NonNull LinearLayout rowLayoutA,
      @NonNull TextViewExt labelText, @NonNull LinearLayout rowLayoutB,
      @NonNull LinearLayout rowLayoutC, @NonNull LinearLayout rowLayoutD,
      @NonNull LinearLayout rowLayoutE, @NonNull LinearLayout rowLayoutF,
      @NonNull LinearLayout rowLayoutG, @NonNull TextViewExt captionText,
      @NonNull TextViewExt summaryText, @NonNull AdsBanner adBanner,
      @NonNull RelativeLayout headerLayout, @NonNull CardView cardA, @NonNull CardView cardB,
      @NonNull CardView cardC, @NonNull AppCompatCheckBox checkBoxA,
      @NonNull AppCompatCheckBox checkBoxB, @NonNull AppCompatCheckBox checkBoxC,
      @NonNull AppCompatCheckBox checkBoxD, @NonNull AppCompatCheckBox checkBoxE,
      @NonNull LinearLayout optionsLayout, @NonNull RelativeLayout itemLayoutA,
      @NonNull RelativeLayout itemLayoutB, @NonNull RelativeLayout itemLayoutC,
      @NonNull RelativeLayout itemLayoutD, @NonNull RelativeLayout itemLayoutE,
      @NonNull RelativeLayout itemLayoutF, @NonNull RelativeLayout itemLayoutG,
      @NonNull ScrollView scrollView, @NonNull Switch toggleSwitch, @NonNull TextViewExt valueText,
      @NonNull TextViewExt helpText) {
    this.root = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rowLayoutA = rowLayoutA;
    this.labelText = labelText;
    this.rowLayoutB = rowLayoutB;
    this.rowLayoutC = rowLayoutC;
    this.rowLayoutD = rowLayoutD;
    this.rowLayoutE = rowLayoutE;
    this.rowLayoutF = rowLayoutF;
    this.rowLayoutG = rowLayoutG;
    this.captionText = captionText;
    this.summaryText = summaryText;
    this.adBanner = adBanner;
    this.headerLayout = headerLayout;
    this.cardA = cardA;
    this.cardB = cardB;
    this.cardC = cardC;
    this.checkBoxA = checkBoxA;
    this.checkBoxB = checkBoxB;
    this.checkBoxC = checkBoxC;
    this.checkBoxD = checkBoxD;
    this.checkBoxE = checkBoxE;
    this.optionsLayout = optionsLayout;
    this.itemLayoutA = itemLayoutA;
    this.itemLayoutB = itemLayoutB;
    this.itemLayoutC = itemLayoutC;
    this.itemLayoutD = itemLayoutD;
    this.itemLayoutE = itemLayoutE;
    this.itemLayoutF = itemLayoutF;
    this.itemLayoutG = itemLayoutG;
    this.scrollView = scrollView;
    this.toggleSwitch = toggleSwitch;
    this.valueText = valueText;
    this.helpText = helpText;
  }

  /**
   * Returns the outermost RelativeLayout stored at construction; it is the same instance as
   * headerLayout, so changes made through either name affect one view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Declared after the methods that read it, which Java permits for instance fields; the
   * constructor assigns it first and nothing reassigns it.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Inflates without a parent, so the root's own layout_ attributes have no parent to generate
   * LayoutParams from; use inflateAndAttach with a parent when those attributes matter.
   */
  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it directly;
   * when it is false, parent may be null and only serves to build LayoutParams for the root.
   */
  @NonNull
  public static SettingsBinding2 inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the layout's own root view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in a fixed order and hands them to the constructor.
   * It works on a tree inflated elsewhere as well as one from inflateAndAttach, but rootView has
   * to be a RelativeLayout and each id must be present among its views.
   */
  @NonNull
  public static SettingsBinding2 bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, for the error message below.
    int id;
    // Labeled block used as a single exit: any break jumps past the constructor call to the
    // exception, while a full pass returns from inside the block.
    missingId: {
      id = R.id.title_text;
      // findChildViewById returns null when no matching view exists; its generic result is cast to
      // the declared type on assignment, so a view of a different class under this id fails with
      // ClassCastException instead of the missing-id error.
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first failure, so only that id is reported; for example, if title_text
      // is present but subtitle_text is missing, id still equals R.id.subtitle_text when control
      // reaches the throw and no later id is checked.
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.row_layout_a;
      LinearLayout rowLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutA == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextViewExt labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.row_layout_b;
      LinearLayout rowLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutB == null) {
        break missingId;
      }

      id = R.id.row_layout_c;
      LinearLayout rowLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutC == null) {
        break missingId;
      }

      id = R.id.row_layout_d;
      LinearLayout rowLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutD == null) {
        break missingId;
      }

      id = R.id.row_layout_e;
      LinearLayout rowLayoutE = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutE == null) {
        break missingId;
      }

      id = R.id.row_layout_f;
      LinearLayout rowLayoutF = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutF == null) {
        break missingId;
      }

      id = R.id.row_layout_g;
      LinearLayout rowLayoutG = ViewBindings.findChildViewById(rootView, id);
      if (rowLayoutG == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextViewExt captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextViewExt summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.ad_banner;
      AdsBanner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // The root view itself is also exposed as headerLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      // The cast just above runs only after every earlier lookup, through ad_banner, has
      // succeeded; a root view of another class therefore fails there with ClassCastException, not
      // with the missing-id message.
      id = R.id.card_a;
      CardView cardA = ViewBindings.findChildViewById(rootView, id);
      if (cardA == null) {
        break missingId;
      }

      id = R.id.card_b;
      CardView cardB = ViewBindings.findChildViewById(rootView, id);
      if (cardB == null) {
        break missingId;
      }

      id = R.id.card_c;
      CardView cardC = ViewBindings.findChildViewById(rootView, id);
      if (cardC == null) {
        break missingId;
      }

      id = R.id.check_box_a;
      AppCompatCheckBox checkBoxA = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxA == null) {
        break missingId;
      }

      id = R.id.check_box_b;
      AppCompatCheckBox checkBoxB = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxB == null) {
        break missingId;
      }

      id = R.id.check_box_c;
      AppCompatCheckBox checkBoxC = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxC == null) {
        break missingId;
      }

      id = R.id.check_box_d;
      AppCompatCheckBox checkBoxD = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxD == null) {
        break missingId;
      }

      id = R.id.check_box_e;
      AppCompatCheckBox checkBoxE = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxE == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.item_layout_a;
      RelativeLayout itemLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutA == null) {
        break missingId;
      }

      id = R.id.item_layout_b;
      RelativeLayout itemLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutB == null) {
        break missingId;
      }

      id = R.id.item_layout_c;
      RelativeLayout itemLayoutC = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutC == null) {
        break missingId;
      }

      id = R.id.item_layout_d;
      RelativeLayout itemLayoutD = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutD == null) {
        break missingId;
      }

      id = R.id.item_layout_e;
      RelativeLayout itemLayoutE = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutE == null) {
        break missingId;
      }

      id = R.id.item_layout_f;
      RelativeLayout itemLayoutF = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutF == null) {
        break missingId;
      }

      id = R.id.item_layout_g;
      RelativeLayout itemLayoutG = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutG == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextViewExt valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextViewExt helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // rootView appears twice: as the cast first argument that becomes root, and as the local
      // root that fills the headerLayout slot.
      return new SettingsBinding2((RelativeLayout) rootView, titleText, subtitleText, rowLayoutA,
          labelText, rowLayoutB, rowLayoutC, rowLayoutD, rowLayoutE, rowLayoutF, rowLayoutG,
          captionText, summaryText, adBanner, root, cardA, cardB, cardC, checkBoxA, checkBoxB,
          checkBoxC, checkBoxD, checkBoxE, optionsLayout, itemLayoutA, itemLayoutB, itemLayoutC,
          itemLayoutD, itemLayoutE, itemLayoutF, itemLayoutG, scrollView, toggleSwitch, valueText,
          helpText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message identifies the absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate methods to their caller, and no
    // binding object is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
