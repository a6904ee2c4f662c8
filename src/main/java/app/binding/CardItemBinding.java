/*
 * Inflates or wraps one layout and exposes its card and five labels as typed fields. Both inflate
 * overloads end in bind, which looks up each child by resource ID in a fixed order. It either
 * builds the binding or throws, naming the first ID that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import viewutil.ViewFinder;

import com.huyanh.base.view.TextViewExt;

/**
 * Built only through the private constructor called from bind, so each field comes either from a
 * lookup that was checked for null or from the root itself.
 */
public final class CardItemBinding {
  @NonNull
  private final RelativeLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextViewExt label1;

  @NonNull
  public final TextViewExt label2;

  @NonNull
  public final TextViewExt label3;

  @NonNull
  public final TextViewExt label4;

  @NonNull
  public final TextViewExt label5;

  private CardItemBinding(@NonNull RelativeLayout container, @NonNull CardView card,
      @NonNull TextViewExt label1, @NonNull TextViewExt label2, @NonNull TextViewExt label3,
      @NonNull TextViewExt label4, @NonNull TextViewExt label5) {
    this.container = container;
    this.card = card;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  public RelativeLayout getRoot() {
    return this.container;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to derive layout params for the
    // new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than parent; when
    // attaching is asked for, it is done by hand below.
    View root = inflater.inflate(2131558580, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so on a break it holds the ID that came back null.
    int id;
    missingId: {
      id = 2131362433;
      CardView card = (CardView) ViewFinder.find(rootView, 2131362433);
      if (card == null) {
        break missingId;
      }

      id = 2131363979;
      TextViewExt label1 = (TextViewExt) ViewFinder.find(rootView, 2131363979);
      if (label1 == null) {
        break missingId;
      }

      id = 2131364022;
      TextViewExt label2 = (TextViewExt) ViewFinder.find(rootView, 2131364022);
      if (label2 == null) {
        break missingId;
      }

      id = 2131364035;
      TextViewExt label3 = (TextViewExt) ViewFinder.find(rootView, 2131364035);
      if (label3 == null) {
        break missingId;
      }

      id = 2131364087;
      TextViewExt label4 = (TextViewExt) ViewFinder.find(rootView, 2131364087);
      if (label4 == null) {
        break missingId;
      }

      id = 2131364099;
      TextViewExt label5 = (TextViewExt) ViewFinder.find(rootView, 2131364099);
      if (label5 == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new CardItemBinding((RelativeLayout) rootView, card, label1, label2, label3, label4,
          label5);
    }
    // Reached only by a break; for example, if the card is found but label1 is not, id is
    // 2131363979 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
