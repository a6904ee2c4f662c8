/*
 * Binds a layout with one image view and one text view, stored in the fields delete and title.
 * inflate creates the layout and hands its root to bind. bind finds the image first and the text
 * second, and throws naming the first one it cannot find. The root is kept as a plain View, so
 * bind accepts a root of any view type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class ImageTextItemBinding3 {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageViewExt delete;

  @NonNull
  public final TextViewExt title;

  private ImageTextItemBinding3(@NonNull View rootView, @NonNull ImageViewExt imageView,
      @NonNull TextViewExt textView) {
    this.rootView = rootView;
    this.delete = imageView;
    this.title = textView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only. The view is attached below solely when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131558829, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the image lookup fails, the text is never searched, and the message names 2131362816. If
    // only the text is missing, it names 2131364087.
    missingId: {
      id = 2131362816;
      ImageViewExt imageView = ViewBindings.findChildViewById(rootView, 2131362816);
      if (imageView == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt textView = ViewBindings.findChildViewById(rootView, 2131364087);
      if (textView == null) {
        break missingId;
      }

      // No cast is applied to the root here, unlike holders that require a specific layout type.
      return new ImageTextItemBinding3(rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
