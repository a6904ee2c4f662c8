/*
 * Gives typed access to a large layout of images, theme backgrounds, nine sections, twelve labels
 * and three nested sub-layouts, built by inflating the layout or by wrapping an already inflated
 * view. Both inflate overloads end in bind, which finds each child by resource ID in ascending ID
 * order. It stops at the first child that is absent and throws with its resource name. Each of the
 * three item views is wrapped in its own ThemeBackgroundsBinding as soon as it is found, so those
 * nested bindings are built in the middle of the lookup sequence rather than at the end.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewutil.ViewFinder;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Instances come only from bind, through the private constructor, after every child lookup has
 * succeeded.
 */
public final class ThemeItemBinding {
  /**
   * The view passed to bind; unlike the other bindings here, container is looked up by ID rather
   * than taken from this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageViewExt image1;

  @NonNull
  public final ImageViewExt image2;

  @NonNull
  public final ImageViewExt image3;

  @NonNull
  public final ImageViewExt image4;

  @NonNull
  public final ImageViewExt image5;

  @NonNull
  public final ThemeBackground background1;

  @NonNull
  public final ThemeBackground background2;

  @NonNull
  public final ThemeBackground background3;

  /**
   * Nested bindings, one per item view, each made by ThemeBackgroundsBinding.bind on the view
   * found for it. item1 uses the view looked up right after section1, and likewise for item2 and
   * item3.
   */
  @NonNull
  public final ThemeBackgroundsBinding item1;

  @NonNull
  public final ThemeBackgroundsBinding item2;

  @NonNull
  public final ThemeBackgroundsBinding item3;

  @NonNull
  public final RelativeLayout section1;

  @NonNull
  public final RelativeLayout section2;

  @NonNull
  public final RelativeLayout section3;

  @NonNull
  public final RelativeLayout section4;

  @NonNull
  public final RelativeLayout section5;

  @NonNull
  public final RelativeLayout section6;

  @NonNull
  public final RelativeLayout section7;

  @NonNull
  public final RelativeLayout section8;

  @NonNull
  public final RelativeLayout section9;

  @NonNull
  public final TextViewExt label1;

  @NonNull
  public final TextViewExt label2;

  @NonNull
  public final TextViewExt label3;

  @NonNull
  public final TextViewExt label4;

  @NonNull
  public final TextViewExt label5;

  @NonNull
  public final TextViewExt label6;

  @NonNull
  public final TextViewExt label7;

  @NonNull
  public final TextViewExt label8;

  @NonNull
  public final TextViewExt label9;

  @NonNull
  public final TextViewExt label10;

  @NonNull
  public final TextViewExt label11;

  @NonNull
  public final TextViewExt label12;

  /**
   * Parameters group views by kind rather than by lookup order, with frame after container even
   * though frame is found first; bind must pass them in exactly this order.
   */
  private ThemeItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull FrameLayout frame,
      @NonNull ImageViewExt image1, @NonNull ImageViewExt image2, @NonNull ImageViewExt image3,
      @NonNull ImageViewExt image4, @NonNull ImageViewExt image5,
      @NonNull ThemeBackground background1, @NonNull ThemeBackground background2,
      @NonNull ThemeBackground background3, @NonNull ThemeBackgroundsBinding item1,
      @NonNull ThemeBackgroundsBinding item2, @NonNull ThemeBackgroundsBinding item3,
      @NonNull RelativeLayout section1, @NonNull RelativeLayout section2,
      @NonNull RelativeLayout section3, @NonNull RelativeLayout section4,
      @NonNull RelativeLayout section5, @NonNull RelativeLayout section6,
      @NonNull RelativeLayout section7, @NonNull RelativeLayout section8,
      @NonNull RelativeLayout section9, @NonNull TextViewExt label1, @NonNull TextViewExt label2,
      @NonNull TextViewExt label3, @NonNull TextViewExt label4, @NonNull TextViewExt label5,
      @NonNull TextViewExt label6, @NonNull TextViewExt label7, @NonNull TextViewExt label8,
      @NonNull TextViewExt label9, @NonNull TextViewExt label10, @NonNull TextViewExt label11,
      @NonNull TextViewExt label12) {
    this.rootView = rootView;
    this.container = container;
    this.frame = frame;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.background1 = background1;
    this.background2 = background2;
    this.background3 = background3;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.section7 = section7;
    this.section8 = section8;
    this.section9 = section9;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
  }

  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root. When attachToParent is true the
    // root is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(2131558878, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; a break out of the labeled block leaves it holding the ID
    // that was not found, which the error below turns into a resource name.
    int id;
    missingId: {
      // frame is found before container even though the constructor takes container first; for
      // example, if both are absent, the error names 2131362606, the frame's ID.
      id = 2131362606;
      FrameLayout frame = (FrameLayout) ViewFinder.find(rootView, 2131362606);
      if (frame == null) {
        break missingId;
      }

      id = 2131362607;
      RelativeLayout container = (RelativeLayout) ViewFinder.find(rootView, 2131362607);
      if (container == null) {
        break missingId;
      }

      // The five images are checked one by one; a missing image stops the lookups before any
      // section, item or label is searched for.
      id = 2131362835;
      ImageViewExt image1 = (ImageViewExt) ViewFinder.find(rootView, 2131362835);
      if (image1 == null) {
        break missingId;
      }

      id = 2131362836;
      ImageViewExt image2 = (ImageViewExt) ViewFinder.find(rootView, 2131362836);
      if (image2 == null) {
        break missingId;
      }

      id = 2131362837;
      ImageViewExt image3 = (ImageViewExt) ViewFinder.find(rootView, 2131362837);
      if (image3 == null) {
        break missingId;
      }

      id = 2131362840;
      ImageViewExt image4 = (ImageViewExt) ViewFinder.find(rootView, 2131362840);
      if (image4 == null) {
        break missingId;
      }

      id = 2131362841;
      ImageViewExt image5 = (ImageViewExt) ViewFinder.find(rootView, 2131362841);
      if (image5 == null) {
        break missingId;
      }

      // Sections 1 to 3 alternate with the item views, each section checked just before the item
      // view that follows it.
      id = 2131363521;
      RelativeLayout section1 = (RelativeLayout) ViewFinder.find(rootView, 2131363521);
      if (section1 == null) {
        break missingId;
      }

      id = 2131363522;
      // Fetched as a plain View and checked only for null; its own children are resolved by the
      // nested binding, not here.
      View item1 = ViewFinder.find(rootView, 2131363522);
      if (item1 == null) {
        break missingId;
      }
      // Runs right after item1 is found and before section2 is looked up; any exception it throws
      // passes straight out of bind, bypassing the missing-view message below.
      ThemeBackgroundsBinding item1Binding = ThemeBackgroundsBinding.bind(item1);

      id = 2131363523;
      RelativeLayout section2 = (RelativeLayout) ViewFinder.find(rootView, 2131363523);
      if (section2 == null) {
        break missingId;
      }

      id = 2131363524;
      View item2 = ViewFinder.find(rootView, 2131363524);
      if (item2 == null) {
        break missingId;
      }
      // Same pattern for item2: the nested binding is built before section3 is searched for.
      ThemeBackgroundsBinding item2Binding = ThemeBackgroundsBinding.bind(item2);

      id = 2131363525;
      RelativeLayout section3 = (RelativeLayout) ViewFinder.find(rootView, 2131363525);
      if (section3 == null) {
        break missingId;
      }

      id = 2131363526;
      View item3 = ViewFinder.find(rootView, 2131363526);
      if (item3 == null) {
        break missingId;
      }
      // item3 is wrapped before sections 4 to 9 are looked up.
      ThemeBackgroundsBinding item3Binding = ThemeBackgroundsBinding.bind(item3);

      // Sections 4 to 9 are checked only for presence; the cast throws ClassCastException if a
      // found view is not a RelativeLayout.
      id = 2131363549;
      RelativeLayout section4 = (RelativeLayout) ViewFinder.find(rootView, 2131363549);
      if (section4 == null) {
        break missingId;
      }

      id = 2131363550;
      RelativeLayout section5 = (RelativeLayout) ViewFinder.find(rootView, 2131363550);
      if (section5 == null) {
        break missingId;
      }

      id = 2131363551;
      RelativeLayout section6 = (RelativeLayout) ViewFinder.find(rootView, 2131363551);
      if (section6 == null) {
        break missingId;
      }

      id = 2131363571;
      RelativeLayout section7 = (RelativeLayout) ViewFinder.find(rootView, 2131363571);
      if (section7 == null) {
        break missingId;
      }

      id = 2131363572;
      RelativeLayout section8 = (RelativeLayout) ViewFinder.find(rootView, 2131363572);
      if (section8 == null) {
        break missingId;
      }

      id = 2131363573;
      RelativeLayout section9 = (RelativeLayout) ViewFinder.find(rootView, 2131363573);
      if (section9 == null) {
        break missingId;
      }

      // The three ThemeBackground views are found after all sections and before any label.
      id = 2131363865;
      ThemeBackground background1 = (ThemeBackground) ViewFinder.find(rootView, 2131363865);
      if (background1 == null) {
        break missingId;
      }

      id = 2131363866;
      ThemeBackground background2 = (ThemeBackground) ViewFinder.find(rootView, 2131363866);
      if (background2 == null) {
        break missingId;
      }

      id = 2131363867;
      ThemeBackground background3 = (ThemeBackground) ViewFinder.find(rootView, 2131363867);
      if (background3 == null) {
        break missingId;
      }

      // Twelve labels follow in ascending ID order. Their field numbers track lookup order, not ID
      // spacing, so label6 is 2131364038 while label5 is 2131364027.
      id = 2131364023;
      TextViewExt label1 = (TextViewExt) ViewFinder.find(rootView, 2131364023);
      if (label1 == null) {
        break missingId;
      }

      id = 2131364024;
      TextViewExt label2 = (TextViewExt) ViewFinder.find(rootView, 2131364024);
      if (label2 == null) {
        break missingId;
      }

      id = 2131364025;
      TextViewExt label3 = (TextViewExt) ViewFinder.find(rootView, 2131364025);
      if (label3 == null) {
        break missingId;
      }

      id = 2131364026;
      TextViewExt label4 = (TextViewExt) ViewFinder.find(rootView, 2131364026);
      if (label4 == null) {
        break missingId;
      }

      id = 2131364027;
      TextViewExt label5 = (TextViewExt) ViewFinder.find(rootView, 2131364027);
      if (label5 == null) {
        break missingId;
      }

      id = 2131364038;
      TextViewExt label6 = (TextViewExt) ViewFinder.find(rootView, 2131364038);
      if (label6 == null) {
        break missingId;
      }

      id = 2131364083;
      TextViewExt label7 = (TextViewExt) ViewFinder.find(rootView, 2131364083);
      if (label7 == null) {
        break missingId;
      }

      id = 2131364084;
      TextViewExt label8 = (TextViewExt) ViewFinder.find(rootView, 2131364084);
      if (label8 == null) {
        break missingId;
      }

      id = 2131364085;
      TextViewExt label9 = (TextViewExt) ViewFinder.find(rootView, 2131364085);
      if (label9 == null) {
        break missingId;
      }

      id = 2131364088;
      TextViewExt label10 = (TextViewExt) ViewFinder.find(rootView, 2131364088);
      if (label10 == null) {
        break missingId;
      }

      id = 2131364089;
      TextViewExt label11 = (TextViewExt) ViewFinder.find(rootView, 2131364089);
      if (label11 == null) {
        break missingId;
      }

      id = 2131364090;
      TextViewExt label12 = (TextViewExt) ViewFinder.find(rootView, 2131364090);
      if (label12 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup and all three nested
      // bindings, so a wrong root type surfaces as ClassCastException rather than the missing-view
      // error.
      return new ThemeItemBinding((RelativeLayout) rootView, container, frame, image1, image2,
          image3, image4, image5, background1, background2, background3, item1Binding,
          item2Binding, item3Binding, section1, section2, section3, section4, section5, section6,
          section7, section8, section9, label1, label2, label3, label4, label5, label6, label7,
          label8, label9, label10, label11, label12);
    }
    // Reached only via a break, so id is always set; for example, if only label12 is missing, id
    // is 2131364090.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
