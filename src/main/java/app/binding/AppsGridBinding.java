/*
 * Wraps the app_grid layout so callers reach its eight SHAppsItem cells and its two column
 * LinearLayouts through final fields instead of repeated lookups. There are two ways in: inflate
 * builds R.layout.app_grid and passes the root to bind, or bind is called directly on a view that
 * already holds that layout. bind resolves all ten children before it creates an instance, so a
 * returned binding has every field set. The root view must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.SHAppsItem;

public final class AppsGridBinding {
  /**
   * Top view of the layout; it is not itself one of the looked-up children and is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SHAppsItem appOne;

  @NonNull
  public final SHAppsItem appTwo;

  @NonNull
  public final SHAppsItem appThree;

  @NonNull
  public final SHAppsItem appFour;

  @NonNull
  public final SHAppsItem appFive;

  @NonNull
  public final SHAppsItem appSix;

  @NonNull
  public final SHAppsItem appSeven;

  @NonNull
  public final SHAppsItem appEight;

  /**
   * Container views for the cells. They are looked up after all eight cells, so a missing cell is
   * reported before a missing column.
   */
  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  private AppsGridBinding(@NonNull LinearLayout rootView, @NonNull SHAppsItem appOne,
      @NonNull SHAppsItem appTwo, @NonNull SHAppsItem appThree, @NonNull SHAppsItem appFour,
      @NonNull SHAppsItem appFive, @NonNull SHAppsItem appSix, @NonNull SHAppsItem appSeven,
      @NonNull SHAppsItem appEight, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn) {
    this.rootView = rootView;
    this.appOne = appOne;
    this.appTwo = appTwo;
    this.appThree = appThree;
    this.appFour = appFour;
    this.appFive = appFive;
    this.appSix = appSix;
    this.appSeven = appSeven;
    this.appEight = appEight;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppsGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when given, only supplies layout params for the
    // root. Attaching is done below with addView so that inflate returns the layout's own root
    // rather than the parent, and bind always sees that root.
    View root = inflater.inflate(R.layout.app_grid, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppsGridBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that was
      // missing. For example, if appThree is absent, id holds R.id.appThree and the message
      // carries that resource's name.
      id = R.id.appOne;
      SHAppsItem appOne = ViewBindings.findChildViewById(rootView, id);
      if (appOne == null) {
        break missingId;
      }

      id = R.id.appTwo;
      SHAppsItem appTwo = ViewBindings.findChildViewById(rootView, id);
      if (appTwo == null) {
        break missingId;
      }

      id = R.id.appThree;
      SHAppsItem appThree = ViewBindings.findChildViewById(rootView, id);
      if (appThree == null) {
        break missingId;
      }

      id = R.id.appFour;
      SHAppsItem appFour = ViewBindings.findChildViewById(rootView, id);
      if (appFour == null) {
        break missingId;
      }

      id = R.id.appFive;
      SHAppsItem appFive = ViewBindings.findChildViewById(rootView, id);
      if (appFive == null) {
        break missingId;
      }

      id = R.id.appSix;
      SHAppsItem appSix = ViewBindings.findChildViewById(rootView, id);
      if (appSix == null) {
        break missingId;
      }

      id = R.id.appSeven;
      SHAppsItem appSeven = ViewBindings.findChildViewById(rootView, id);
      if (appSeven == null) {
        break missingId;
      }

      id = R.id.appEight;
      SHAppsItem appEight = ViewBindings.findChildViewById(rootView, id);
      if (appEight == null) {
        break missingId;
      }

      id = R.id.leftColumn;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.rightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new AppsGridBinding((LinearLayout) rootView, appOne, appTwo, appThree, appFour,
          appFive, appSix, appSeven, appEight, leftColumn, rightColumn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
