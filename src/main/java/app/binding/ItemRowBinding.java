/*
 * Holds typed references to the icon and three text views of the item_row layout, so callers reach
 * them without repeated lookups. inflate builds the view tree from the layout without attaching
 * it, adds it to the parent if asked, then hands it to bind. bind looks up each child by id and
 * throws on the first one it cannot find.
 */
package app.binding;

import viewutil.ViewFinder;
import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * Instances are made only through bind, so every public field refers to a view that was found in
 * the bound tree.
 */
public final class ItemRowBinding {
  private final LinearLayout rootView;

  public final ImageViewExt iconImage;

  public final TextViewExt detailText;

  public final TextViewExt subtitleText;

  public final TextViewExt titleText;

  private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageViewExt iconImage,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt detailText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so root is always the inflated row
    // itself. Passing attachToParent as true needs a non-null parent, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. The lookups run in a fixed order, so if several views are missing
    // the message names only the first, iconImage before titleText and so on.
    missingId: {
      id = R.id.iconImage;
      ImageViewExt iconImage = (ImageViewExt) ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextViewExt titleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextViewExt subtitleText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextViewExt detailText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ItemRowBinding((LinearLayout) rootView, iconImage, titleText, subtitleText,
          detailText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
