/*
 * Wraps the quad_text_image layout: one ImageViewExt and three TextViewExt views under a
 * RelativeLayout root. inflate builds R.layout.quad_text_image and passes the root to bind. bind
 * looks up image, title, subtitle and description in that order, and returns a binding only when
 * all four are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class QuadTextImageBinding {
  /**
   * Top of the layout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageViewExt image;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final TextViewExt subtitle;

  @NonNull
  public final TextViewExt description;

  private QuadTextImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewExt image,
      @NonNull TextViewExt title, @NonNull TextViewExt subtitle, @NonNull TextViewExt description) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuadTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuadTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.quad_text_image, parent, false);
    // Asking to attach while parent is null throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuadTextImageBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each child's id matches its field name. If several are missing, the first in the order
      // image, title, subtitle, description is the one reported.
      id = R.id.image;
      ImageViewExt image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextViewExt subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewExt description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException.
      return new QuadTextImageBinding((RelativeLayout) rootView, image, title, subtitle,
          description);
    }
    // Reached only by a break. Converts the id of the absent view into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
