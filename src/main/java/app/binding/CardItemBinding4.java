/*
 * Holds direct references to the child views of one card layout, so callers can reach them without
 * repeating id lookups. inflate builds the layout from resources and passes its root to bind. bind
 * finds each required child, stops at the first one that is absent, and only then builds the
 * holder through the private constructor. getRoot returns the card view itself so it can be placed
 * in a hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class CardItemBinding4 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageViewExt imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  private CardItemBinding4(@NonNull CardView rootView, @NonNull ImageViewExt imageView,
      @NonNull LinearLayout layout, @NonNull TextViewExt titleText,
      @NonNull TextViewExt subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. The view is
    // added explicitly below only when requested, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block sends every failed lookup to the single error path after it, and the
    // return inside the block skips that path on success. Lookups run in the listed order, so only
    // the first missing view is reported. For example, with the image present but the layout
    // absent, id still holds 2131363014 when the block exits.
    missingId: {
      id = 2131362862;
      ImageViewExt imageView = ViewBindings.findChildViewById(rootView, 2131362862);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363014;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, 2131363014);
      if (layout == null) {
        break missingId;
      }

      id = 2131363972;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131363972);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364082;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131364082);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView. Any other root type throws ClassCastException
      // here, even after all children were found.
      return new CardItemBinding4((CardView) rootView, imageView, layout, titleText, subtitleText);
    }
    // Converts the id recorded at the failing step into its resource name, so the exception names
    // the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
