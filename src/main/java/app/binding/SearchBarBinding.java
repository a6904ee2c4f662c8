/*
 * Binds a search-bar layout rooted in a RelativeLayout. It keeps references to an edit field, an
 * image view, a divider View, a ProgressBar, a RecyclerView and a text view, plus the root again
 * as the layout field. inflate builds the layout from its resource and passes the root to bind.
 * bind looks up the children in ascending id order and throws at the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

public final class SearchBarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextExt searchEdit;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextViewExt textView;

  @NonNull
  public final ImageViewExt imageView;

  private SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull EditTextExt searchEdit,
      @NonNull View divider, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout layout, @NonNull TextViewExt textView,
      @NonNull ImageViewExt imageView) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.divider = divider;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.layout = layout;
    this.textView = textView;
    this.imageView = imageView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent: no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below, and requires a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the view that was absent; for
    // example, a null result for 2131362931 discards the edit field and image view already found.
    missingId: {
      id = 2131362580;
      EditTextExt searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131362785;
      // This id and the ones used for progressBar and recyclerView also appear in other bindings;
      // each lookup searches only under this rootView, so the same id in another layout does not
      // interfere.
      ImageViewExt imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362931;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363433;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363481;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself doubles as the layout field
      RelativeLayout layout = (RelativeLayout) rootView;

      // No lookup is done for layout, so the cast above can fail only with a ClassCastException,
      // never with the missing-view message.
      id = 2131364036;
      TextViewExt textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and layout are the same object, so getRoot() and the layout field return one
      // view.
      return new SearchBarBinding((RelativeLayout) rootView, searchEdit, divider, progressBar,
          recyclerView, layout, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
