/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a FrameLayout container, a
 * RecyclerView, a title TextView and a TextViewExt action text. inflate creates the view tree and
 * hands its root to bind. bind checks the four children in a fixed order, starting with the frame
 * container, and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, so later children are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.view.TextViewExt;

import viewutil.ViewFinder;

public final class ListFrameBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as the platform TextView, so any TextView subclass at this id passes the cast,
   * whereas actionText must be a TextViewExt.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextViewExt actionText;

  private ListFrameBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextViewExt actionText) {
    this.root = root;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to produce LayoutParams. Attaching is a separate addView step, so
    // bind always receives the new root, and that step needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(2131558510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362603;
      FrameLayout frameContainer = (FrameLayout) ViewFinder.findView(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363968;
      TextView titleText = (TextView) ViewFinder.findView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when the other three lookups have succeeded.
      id = 2131364022;
      TextViewExt actionText = (TextViewExt) ViewFinder.findView(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view message.
      return new ListFrameBinding((ConstraintLayout) rootView, frameContainer, recyclerView,
          titleText, actionText);
    }
    // The statement label and this local variable share the name missingId. Java keeps labels
    // apart from variable names, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
