/*
 * Gives typed access to a layout with three container sections and eleven text views, built either
 * by inflating the layout or by wrapping an inflated view. Both inflate overloads end in bind,
 * which finds each view by resource ID in a fixed order: the two linear sections, then the
 * relative section, then the texts. The first ID that is not found stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewutil.ViewFinder;

public final class RelativeTextBinding {
  /**
   * The view given to bind; section3 is a separate child found by ID, not this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout section3;

  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  /**
   * Takes the sections in lookup order (section1, section2, section3) even though the fields
   * declare section3 first; the assignments below go by name, so the order difference has no
   * effect.
   */
  private RelativeTextBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout section1,
      @NonNull LinearLayout section2, @NonNull RelativeLayout section3, @NonNull TextView text1,
      @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull TextView text9, @NonNull TextView text10, @NonNull TextView text11) {
    this.rootView = rootView;
    this.section3 = section3;
    this.section1 = section1;
    this.section2 = section2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
  }

  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root gets no layout params from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which therefore returns the new root. When
    // attachToParent is true the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(2131558469, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, after a break out of the labeled block, the error can
    // name it.
    int id;
    missingId: {
      // Every lookup is guarded, so the texts are never searched for if one of the sections is
      // missing; for example, with section2 absent the message names 2131363008.
      id = 2131362956;
      LinearLayout section1 = (LinearLayout) ViewFinder.find(rootView, 2131362956);
      if (section1 == null) {
        break missingId;
      }

      id = 2131363008;
      LinearLayout section2 = (LinearLayout) ViewFinder.find(rootView, 2131363008);
      if (section2 == null) {
        break missingId;
      }

      id = 2131363531;
      RelativeLayout section3 = (RelativeLayout) ViewFinder.find(rootView, 2131363531);
      if (section3 == null) {
        break missingId;
      }

      // text1 to text7 use consecutive IDs from 2131363927 to 2131363933, but each is still looked
      // up and checked on its own.
      id = 2131363927;
      TextView text1 = (TextView) ViewFinder.find(rootView, 2131363927);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363928;
      TextView text2 = (TextView) ViewFinder.find(rootView, 2131363928);
      if (text2 == null) {
        break missingId;
      }

      id = 2131363929;
      TextView text3 = (TextView) ViewFinder.find(rootView, 2131363929);
      if (text3 == null) {
        break missingId;
      }

      id = 2131363930;
      TextView text4 = (TextView) ViewFinder.find(rootView, 2131363930);
      if (text4 == null) {
        break missingId;
      }

      id = 2131363931;
      TextView text5 = (TextView) ViewFinder.find(rootView, 2131363931);
      if (text5 == null) {
        break missingId;
      }

      id = 2131363932;
      TextView text6 = (TextView) ViewFinder.find(rootView, 2131363932);
      if (text6 == null) {
        break missingId;
      }

      id = 2131363933;
      TextView text7 = (TextView) ViewFinder.find(rootView, 2131363933);
      if (text7 == null) {
        break missingId;
      }

      id = 2131364062;
      TextView text8 = (TextView) ViewFinder.find(rootView, 2131364062);
      if (text8 == null) {
        break missingId;
      }

      id = 2131364063;
      TextView text9 = (TextView) ViewFinder.find(rootView, 2131364063);
      if (text9 == null) {
        break missingId;
      }

      id = 2131364087;
      TextView text10 = (TextView) ViewFinder.find(rootView, 2131364087);
      if (text10 == null) {
        break missingId;
      }

      id = 2131364096;
      TextView text11 = (TextView) ViewFinder.find(rootView, 2131364096);
      if (text11 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fourteen children are found, so a wrong
      // root type throws ClassCastException instead of the missing-view error.
      return new RelativeTextBinding((RelativeLayout) rootView, section1, section2, section3,
          text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
