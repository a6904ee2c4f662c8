/*
 * Wraps the card_item layout: a CardView with an icon, a title, a thumbnail, a subtitle and a
 * detail text. The root RelativeLayout is stored twice, as rootView and as content. inflate builds
 * R.layout.card_item and passes the root to bind. bind looks up six children by id and requires
 * all of them, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class CardItemBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageViewExt icon;

  @NonNull
  public final TextViewExt title;

  @NonNull
  public final ImageViewExt thumbnail;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * getRoot() and content always refer to one view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextViewExt subtitle;

  @NonNull
  public final TextViewExt detail;

  private CardItemBinding2(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageViewExt icon, @NonNull TextViewExt title, @NonNull ImageViewExt thumbnail,
      @NonNull RelativeLayout content, @NonNull TextViewExt subtitle, @NonNull TextViewExt detail) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.title = title;
    this.thumbnail = thumbnail;
    this.content = content;
    this.subtitle = subtitle;
    this.detail = detail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent layout params apply and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the card layout itself; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageViewExt icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The title field is bound to id cardTitle, subtitle to cardSubtitle, and detail to label.
      id = R.id.cardTitle;
      TextViewExt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageViewExt thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // This cast runs after card, icon, cardTitle and thumbnail are found. A missing one of those
      // is reported first; otherwise a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.cardSubtitle;
      TextViewExt subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewExt detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      return new CardItemBinding2((RelativeLayout) rootView, card, icon, title, thumbnail, content,
          subtitle, detail);
    }
    // Runs only after a break. The last id assigned names the missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
