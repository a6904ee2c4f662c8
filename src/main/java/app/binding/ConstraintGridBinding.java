/*
 * Wraps the constraint_grid layout, giving direct access to twelve slot views placed in a
 * ConstraintLayout. inflate builds R.layout.constraint_grid and sends the root to bind, or bind
 * can be used on a view that already holds the layout. bind resolves slotOne to slotTwelve in
 * order and builds the object only when all twelve exist. The slots are typed as plain View, so
 * any view class under those ids is accepted; only the root's class is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

public final class ConstraintGridBinding {
  /**
   * Top of the layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each slot is typed as View, so callers must cast it to use anything more specific than View
   * methods.
   */
  @NonNull
  public final View slotOne;

  @NonNull
  public final View slotTwo;

  @NonNull
  public final View slotThree;

  @NonNull
  public final View slotFour;

  @NonNull
  public final View slotFive;

  @NonNull
  public final View slotSix;

  @NonNull
  public final View slotSeven;

  @NonNull
  public final View slotEight;

  @NonNull
  public final View slotNine;

  @NonNull
  public final View slotTen;

  @NonNull
  public final View slotEleven;

  @NonNull
  public final View slotTwelve;

  private ConstraintGridBinding(@NonNull ConstraintLayout rootView, @NonNull View slotOne,
      @NonNull View slotTwo, @NonNull View slotThree, @NonNull View slotFour,
      @NonNull View slotFive, @NonNull View slotSix, @NonNull View slotSeven,
      @NonNull View slotEight, @NonNull View slotNine, @NonNull View slotTen,
      @NonNull View slotEleven, @NonNull View slotTwelve) {
    this.rootView = rootView;
    this.slotOne = slotOne;
    this.slotTwo = slotTwo;
    this.slotThree = slotThree;
    this.slotFour = slotFour;
    this.slotFive = slotFive;
    this.slotSix = slotSix;
    this.slotSeven = slotSeven;
    this.slotEight = slotEight;
    this.slotNine = slotNine;
    this.slotTen = slotTen;
    this.slotEleven = slotEleven;
    this.slotTwelve = slotTwelve;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. This keeps the return value equal to the grid's root; a
    // non-null parent only influences the root's layout params.
    View root = inflater.inflate(R.layout.constraint_grid, parent, false);
    // Requesting attachment with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintGridBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run from slotOne to slotTwelve, reassigning id each time. If slots five and nine
      // are both absent, id still holds R.id.slotFive at the break, so only slotFive is reported.
      id = R.id.slotOne;
      View slotOne = ViewBindings.findChildViewById(rootView, id);
      if (slotOne == null) {
        break missingId;
      }

      id = R.id.slotTwo;
      View slotTwo = ViewBindings.findChildViewById(rootView, id);
      if (slotTwo == null) {
        break missingId;
      }

      id = R.id.slotThree;
      View slotThree = ViewBindings.findChildViewById(rootView, id);
      if (slotThree == null) {
        break missingId;
      }

      id = R.id.slotFour;
      View slotFour = ViewBindings.findChildViewById(rootView, id);
      if (slotFour == null) {
        break missingId;
      }

      id = R.id.slotFive;
      View slotFive = ViewBindings.findChildViewById(rootView, id);
      if (slotFive == null) {
        break missingId;
      }

      id = R.id.slotSix;
      View slotSix = ViewBindings.findChildViewById(rootView, id);
      if (slotSix == null) {
        break missingId;
      }

      id = R.id.slotSeven;
      View slotSeven = ViewBindings.findChildViewById(rootView, id);
      if (slotSeven == null) {
        break missingId;
      }

      id = R.id.slotEight;
      View slotEight = ViewBindings.findChildViewById(rootView, id);
      if (slotEight == null) {
        break missingId;
      }

      id = R.id.slotNine;
      View slotNine = ViewBindings.findChildViewById(rootView, id);
      if (slotNine == null) {
        break missingId;
      }

      id = R.id.slotTen;
      View slotTen = ViewBindings.findChildViewById(rootView, id);
      if (slotTen == null) {
        break missingId;
      }

      id = R.id.slotEleven;
      View slotEleven = ViewBindings.findChildViewById(rootView, id);
      if (slotEleven == null) {
        break missingId;
      }

      id = R.id.slotTwelve;
      View slotTwelve = ViewBindings.findChildViewById(rootView, id);
      if (slotTwelve == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a wrong
      // root class raises ClassCastException rather than the missing-view exception.
      return new ConstraintGridBinding((ConstraintLayout) rootView, slotOne, slotTwo, slotThree,
          slotFour, slotFive, slotSix, slotSeven, slotEight, slotNine, slotTen, slotEleven,
          slotTwelve);
    }
    // Entered only by a break. It converts the stored id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
