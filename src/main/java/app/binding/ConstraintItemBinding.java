/*
 * Inflates or wraps a layout whose root is itself the container, and exposes that root plus a
 * guideline, an image, a title and three dividers. Both inflate overloads funnel into bind. It
 * casts the root first, then checks each child ID in order, throwing with the resource name of the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import viewutil.ViewFinder;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class ConstraintItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageViewExt image;

  @NonNull
  public final TextViewExt title;

  /**
   * Dividers are typed as plain View, so bind checks only that they exist, not their class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  private ConstraintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull ImageViewExt image, @NonNull TextViewExt title, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.image = image;
    this.title = title;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself is returned; parent must be non-null if
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(2131558579, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not searched for but cast up front, so a root of another type throws
      // ClassCastException before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131362649;
      Guideline guideline = (Guideline) ViewFinder.find(rootView, 2131362649);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362830;
      ImageViewExt image = (ImageViewExt) ViewFinder.find(rootView, 2131362830);
      if (image == null) {
        break missingId;
      }

      id = 2131364022;
      TextViewExt title = (TextViewExt) ViewFinder.find(rootView, 2131364022);
      if (title == null) {
        break missingId;
      }

      id = 2131364181;
      View divider1 = ViewFinder.find(rootView, 2131364181);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131364183;
      View divider2 = ViewFinder.find(rootView, 2131364183);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131364184;
      View divider3 = ViewFinder.find(rootView, 2131364184);
      if (divider3 == null) {
        break missingId;
      }

      return new ConstraintItemBinding(container, container, guideline, image, title,
          divider1, divider2, divider3);
    }
    // id names the lookup that broke out; for example, a missing title gives 2131364022, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
