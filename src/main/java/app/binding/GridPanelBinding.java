/*
 * Wraps an inflated layout whose root is a RelativeLayout and keeps direct references to eight of
 * its child views: a RecyclerView, two image views, two inner RelativeLayouts and three text
 * views. An instance comes from inflate, which builds the layout from its resource and passes the
 * root to bind, or from bind on a tree the caller already has. bind resolves the children by id in
 * ascending id order and stops at the first one absent, so a built binding never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class GridPanelBinding {
  /**
   * Private and reached only through getRoot; bind casts the incoming view to RelativeLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextViewExt textThird;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final ImageViewExt imageFirst;

  @NonNull
  public final ImageViewExt imageSecond;

  @NonNull
  public final RelativeLayout layoutFirst;

  @NonNull
  public final TextViewExt textFirst;

  @NonNull
  public final TextViewExt textSecond;

  private GridPanelBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextViewExt textThird, @NonNull RelativeLayout layoutSecond,
      @NonNull ImageViewExt imageFirst, @NonNull ImageViewExt imageSecond,
      @NonNull RelativeLayout layoutFirst, @NonNull TextViewExt textFirst,
      @NonNull TextViewExt textSecond) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textThird = textThird;
    this.layoutSecond = layoutSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutFirst = layoutFirst;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching; any attach is done just below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(2131558842, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // missing view. For example, if the lookup for 2131363531 returns null, the three views found
    // before it are discarded and the error reports that id.
    missingId: {
      id = 2131362785;
      ImageViewExt imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362815;
      ImageViewExt imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363531;
      RelativeLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131363547;
      RelativeLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131363953;
      TextViewExt textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131363963;
      TextViewExt textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131363974;
      TextViewExt textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      return new GridPanelBinding((RelativeLayout) rootView, recyclerView, textThird, layoutSecond,
          imageFirst, imageSecond, layoutFirst, textFirst, textSecond);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
