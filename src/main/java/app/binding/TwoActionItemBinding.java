/*
 * Binds a small item layout rooted in a RelativeLayout and keeps references to an image view, two
 * plain Views and a title text view. inflate builds it from its layout resource and passes the
 * root to bind. bind resolves the four children in ascending id order and stops at the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class TwoActionItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt imageFirst;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final TextViewExt titleText;

  private TwoActionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewExt imageFirst,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull TextViewExt titleText) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(2131558836, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoActionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so a break leaves the missing one in id. For example, if
    // 2131362932 is not found, the image view and first View already resolved are dropped and that
    // id is reported.
    missingId: {
      id = 2131362834;
      ImageViewExt imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362930;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131362932;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = 2131364007;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws a
      // ClassCastException.
      return new TwoActionItemBinding((RelativeLayout) rootView, imageFirst, viewFirst, viewSecond,
          titleText);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
