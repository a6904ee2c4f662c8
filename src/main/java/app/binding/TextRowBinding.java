/*
 * Binds the text_row layout, whose RelativeLayout root holds five TextViewExt children, into one
 * holder. inflate creates the layout and passes its root to bind. bind looks up the five texts in
 * order and throws naming the first id it cannot find.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class TextRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind stores the root itself here as well as in rootView, so both fields
   * point to one object.
   */
  @NonNull
  public final RelativeLayout containerView;

  @NonNull
  public final TextViewExt labelText;

  @NonNull
  public final TextViewExt valueText;

  @NonNull
  public final TextViewExt detailText;

  @NonNull
  public final TextViewExt hintText;

  @NonNull
  public final TextViewExt footerText;

  private TextRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerView,
      @NonNull TextViewExt labelText, @NonNull TextViewExt valueText,
      @NonNull TextViewExt detailText, @NonNull TextViewExt hintText,
      @NonNull TextViewExt footerText) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row's own root; a given parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.text_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when all five children exist.
    RelativeLayout containerView = (RelativeLayout) rootView;

    int id;
    // The labeled block sends every failed lookup to the error code with id still holding the id
    // that failed.
    missingId: {
      id = R.id.labelText;
      TextViewExt labelText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextViewExt valueText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextViewExt detailText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextViewExt hintText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextViewExt footerText = (TextViewExt) ViewFinder.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The same root is cast again and passed twice, once as rootView and once as containerView.
      return new TextRowBinding((RelativeLayout) rootView, containerView, labelText, valueText,
          detailText, hintText, footerText);
    }
    // Only reached by a break; for example, a row without detailText yields the fixed prefix
    // followed by a name ending in id/detailText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
