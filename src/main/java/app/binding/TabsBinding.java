/*
 * Inflates a layout resource whose LinearLayout root holds four required LinearLayout tab
 * containers, and stores each one in a final field. inflate inflates without attaching, adds the
 * root to parent only on request, and then calls bind. bind looks up the tabs from the first to
 * the fourth and throws on the first one that is missing. A returned object therefore has all four
 * tabs non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/** Holds the views of an inflated layout with four tab containers. */
public final class TabsBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final LinearLayout tabOne;

  @NonNull public final LinearLayout tabTwo;

  @NonNull public final LinearLayout tabThree;

  @NonNull public final LinearLayout tabFour;

  /**
   * The root and the four tabs are all LinearLayout, so reordering the arguments in a call
   * compiles but binds the wrong containers.
   */
  private TabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabOne,
      @NonNull LinearLayout tabTwo, @NonNull LinearLayout tabThree,
      @NonNull LinearLayout tabFour) {
    this.root = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(2131558651, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362957;
      // findChildViewById searches only below rootView; the root can never match this ID itself.
      LinearLayout tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = 2131362965;
      LinearLayout tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = 2131362998;
      LinearLayout tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = 2131363017;
      LinearLayout tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four tabs are found, so a root of another
      // type throws ClassCastException here.
      return new TabsBinding((LinearLayout) rootView, tabOne, tabTwo, tabThree, tabFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
