/*
 * Holds typed references to a layout whose root is a LinearLayout: six dividers and three option
 * rows, plus the root again as contentLayout. inflate builds the tree and passes it to bind, and
 * bind can also wrap an existing view. bind resolves the nine children by ID, stopping at the
 * first missing one and throwing a NullPointerException with its resource name, so no field of a
 * constructed binding is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with six dividers and three option rows.
 */
public final class ThemeOptionsBinding {
  /**
   * Same object as contentLayout, because bind passes the root for both.
   */
  private final LinearLayout rootView;

  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  public final View fourthDivider;

  public final View fifthDivider;

  public final View sixthDivider;

  /**
   * The root itself, not a child looked up by ID. findChildViewById searches only descendants of
   * the root.
   */
  public final LinearLayout contentLayout;

  public final RelativeLayout firstOptionLayout;

  public final RelativeLayout secondOptionLayout;

  public final RelativeLayout thirdOptionLayout;

  private ThemeOptionsBinding(LinearLayout rootView, View firstDivider, View secondDivider,
      View thirdDivider, View fourthDivider, View fifthDivider, View sixthDivider,
      LinearLayout contentLayout, RelativeLayout firstOptionLayout,
      RelativeLayout secondOptionLayout, RelativeLayout thirdOptionLayout) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.contentLayout = contentLayout;
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.thirdOptionLayout = thirdOptionLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThemeOptionsBinding inflate(LayoutInflater inflater) {
    // Uses no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  public static ThemeOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root and not parent. addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(2131558872, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      // The six divider lookups come first. Each accepts a view of any type because the fields are
      // plain View.
      id = 2131362811;
      View firstDivider = ViewBindings.findChildViewById(rootView, 2131362811);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131362812;
      View secondDivider = ViewBindings.findChildViewById(rootView, 2131362812);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131362813;
      View thirdDivider = ViewBindings.findChildViewById(rootView, 2131362813);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131362873;
      View fourthDivider = ViewBindings.findChildViewById(rootView, 2131362873);
      if (fourthDivider == null) {
        break missingId;
      }

      id = 2131362874;
      View fifthDivider = ViewBindings.findChildViewById(rootView, 2131362874);
      if (fifthDivider == null) {
        break missingId;
      }

      id = 2131362875;
      View sixthDivider = ViewBindings.findChildViewById(rootView, 2131362875);
      if (sixthDivider == null) {
        break missingId;
      }

      // The cast comes after the six divider lookups and before the last three. A root that is not
      // a LinearLayout throws a ClassCastException here, once the dividers have already been
      // found.
      LinearLayout rootView_ = (LinearLayout) rootView;
      LinearLayout contentLayout = rootView_;

      id = 2131363521;
      RelativeLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, 2131363521);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = 2131363523;
      RelativeLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, 2131363523);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = 2131363525;
      RelativeLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, 2131363525);
      if (thirdOptionLayout == null) {
        break missingId;
      }

      return new ThemeOptionsBinding(rootView_, firstDivider, secondDivider, thirdDivider,
          fourthDivider, fifthDivider, sixthDivider, contentLayout, firstOptionLayout,
          secondOptionLayout, thirdOptionLayout);
    }
    // Example: if only thirdOptionLayout is absent, every earlier check passes, id holds
    // 2131363525, and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
