/*
 * Binds a RelativeLayout-rooted item layout and keeps references to eight children: a FrameLayout,
 * an image view, a LinearLayout, a ProgressBar and four text views. inflate builds the view from
 * its layout resource and passes the root to bind, which can also be called on an existing tree.
 * bind looks the children up by id in ascending order and aborts at the first missing one with a
 * NullPointerException that names it. Every field is final and filled once by the private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class ProgressItemBinding {
  /**
   * Private, returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt textFourth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextViewExt textFirst;

  @NonNull
  public final TextViewExt textSecond;

  @NonNull
  public final TextViewExt textThird;

  @NonNull
  public final ImageViewExt imageView;

  private ProgressItemBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt textFourth,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextViewExt textFirst,
      @NonNull TextViewExt textSecond, @NonNull TextViewExt textThird,
      @NonNull ImageViewExt imageView) {
    this.rootView = rootView;
    this.textFourth = textFourth;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.imageView = imageView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with a null parent the inflater has no container for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflater the parent's layout params without attaching;
    // the attach, if requested, follows. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that was not
    // found. For example, if the ProgressBar lookup for 2131363433 returns null, the three views
    // found first are discarded and that id is reported.
    missingId: {
      id = 2131362603;
      // A child with this id but a different widget type fails with a ClassCastException at this
      // assignment, not with the missing-view message.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362832;
      ImageViewExt imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362968;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363433;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363934;
      TextViewExt textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131364022;
      TextViewExt textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131364061;
      TextViewExt textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above, so each value must sit in its matching position.
      return new ProgressItemBinding((RelativeLayout) rootView, textFourth, progressBar,
          linearLayout, frameLayout, textFirst, textSecond, textThird, imageView);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
