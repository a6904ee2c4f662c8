/*
 * Binds a RelativeLayout-rooted layout with one linear section and a ViewPager. The one-argument
 * inflate creates a detached view, and the three-argument form can also attach it to a parent.
 * Both hand the root to bind. bind requires both children, checks the section before the pager,
 * and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class PagerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ViewPager viewPager;

  private PagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layout = layout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the section is missing, the pager is never searched and the message names 2131362956. If
    // only the pager is missing, it names 2131364187.
    missingId: {
      id = 2131362956;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, 2131362956);
      if (layout == null) {
        break missingId;
      }

      id = 2131364187;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131364187);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PagerBinding((RelativeLayout) rootView, layout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
