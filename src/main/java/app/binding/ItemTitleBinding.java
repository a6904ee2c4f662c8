/*
 * Inflates a layout resource and looks up two text children, storing them as final fields on a
 * RelativeLayout root. inflate inflates without attaching, adds the root to parent only when
 * asked, and then calls bind. bind checks the subtitle first and then the title. It throws on the
 * first one that is missing, so a returned object never holds null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;

/** Holds the views of an inflated item layout with two texts. */
public final class ItemTitleBinding {
  @NonNull private final RelativeLayout root;

  @NonNull public final TextViewExt subtitleText;

  @NonNull public final TextViewExt titleText;

  /**
   * Both text parameters are TextViewExt, so swapping them in a call compiles but binds subtitle
   * and title the wrong way round.
   */
  private ItemTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt titleText) {
    this.root = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558644, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363978;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // ItemIconBinding2 reads this same ID as textLabel.
      id = 2131364033;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemTitleBinding((RelativeLayout) rootView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
