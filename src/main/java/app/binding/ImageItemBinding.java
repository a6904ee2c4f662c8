/*
 * Binds a single-image layout whose root is a FrameLayout. inflate creates the layout and passes
 * it to bind, which looks up the one required child and throws, naming it, if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;

public final class ImageItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewExt imageView;

  private ImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageViewExt imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The explicit addView below is the only attach step, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558500, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, the id reported on failure is always 2131362862.
    missingId: {
      id = 2131362862;
      ImageViewExt imageView = ViewBindings.findChildViewById(rootView, 2131362862);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ImageItemBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
