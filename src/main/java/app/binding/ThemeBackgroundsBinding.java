/*
 * Binds a LinearLayout section holding two ThemeBackground views and two text views. It has no
 * inflate methods, so it can only wrap a view that already exists. ThemeItemBinding3 uses it for
 * its included section. bind finds the four children in order, throws naming the first absent one,
 * and then stores them in fields whose names differ from the local names used during lookup.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.TextViewExt;

public final class ThemeBackgroundsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes the first background found by bind, the one with id 2131363859.
   */
  @NonNull
  public final ThemeBackground backgroundStart;

  /**
   * Takes the second background found by bind, the one with id 2131363870.
   */
  @NonNull
  public final ThemeBackground backgroundEnd;

  @NonNull
  public final TextViewExt options;

  @NonNull
  public final TextViewExt clear;

  private ThemeBackgroundsBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeBackground backgroundOne, @NonNull ThemeBackground backgroundTwo,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText) {
    this.rootView = rootView;
    this.backgroundStart = backgroundOne;
    this.backgroundEnd = backgroundTwo;
    this.options = titleText;
    this.clear = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBackgroundsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The two backgrounds are checked before the two text views. For example, if both backgrounds
    // exist but the first text view does not, id is 2131363964 when the block exits.
    missingId: {
      id = 2131363859;
      ThemeBackground backgroundOne = ViewBindings.findChildViewById(rootView, 2131363859);
      if (backgroundOne == null) {
        break missingId;
      }

      id = 2131363870;
      ThemeBackground backgroundTwo = ViewBindings.findChildViewById(rootView, 2131363870);
      if (backgroundTwo == null) {
        break missingId;
      }

      id = 2131363964;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131363964);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364041;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131364041);
      if (subtitleText == null) {
        break missingId;
      }

      // Requires a LinearLayout root. When this holder is built for an included section, that
      // section's root must therefore be a LinearLayout.
      return new ThemeBackgroundsBinding((LinearLayout) rootView, backgroundOne, backgroundTwo,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
