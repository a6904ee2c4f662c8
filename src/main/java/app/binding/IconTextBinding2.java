/*
 * Binds one layout holding an image and a text view to a holder with typed fields. inflate creates
 * the layout from resources and delegates to bind. bind looks up both children in order and fails
 * on the first one that is missing before constructing the holder, whose root is the layout's
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class IconTextBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewExt imageView;

  @NonNull
  public final TextViewExt textView;

  private IconTextBinding2(@NonNull LinearLayout rootView, @NonNull ImageViewExt imageView,
      @NonNull TextViewExt textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below, and only when
    // requested, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131558498, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The image is checked before the text. If the image is found but the text is not, id is
    // 2131364033 when the block exits, and that name is reported.
    missingId: {
      id = 2131362834;
      ImageViewExt imageView = ViewBindings.findChildViewById(rootView, 2131362834);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364033;
      TextViewExt textView = ViewBindings.findChildViewById(rootView, 2131364033);
      if (textView == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout, otherwise it throws ClassCastException.
      return new IconTextBinding2((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
