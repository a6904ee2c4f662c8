/*
 * Binds a layout rooted in a LinearLayout and keeps references to a RecyclerView and two text
 * views. inflate builds the layout from its resource and passes the root to bind. bind resolves
 * the three children by id in ascending order and throws on the first missing one, so a built
 * binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;

public final class RecyclerPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExt textSecond;

  @NonNull
  public final TextViewExt textFirst;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull TextViewExt textSecond,
      @NonNull TextViewExt textFirst, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.textSecond = textSecond;
    this.textFirst = textFirst;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(2131558502, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the missing view. For
    // example, a null result for 2131364033 drops the RecyclerView already found and reports that
    // id.
    missingId: {
      id = 2131363482;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364033;
      TextViewExt textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131364055;
      TextViewExt textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed; a root that is not a
      // LinearLayout throws a ClassCastException.
      return new RecyclerPanelBinding((LinearLayout) rootView, textSecond, textFirst, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
