/*
 * Keeps typed references to the children of a layout whose root is a LinearLayout: two CardViews,
 * an image, two LinearLayouts, a RelativeLayout and a text view. inflate creates the view tree and
 * passes it to bind. bind looks up each child by ID and builds the binding only once all seven are
 * found; otherwise it throws, naming the first missing ID. The root is cast last, after the
 * lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;

/**
 * View binding for an inflated layout.
 */
public final class CardPairBinding {
    /**
     * Exposed through getRoot; it is the view passed to bind.
     */
    private final LinearLayout root;

    public final CardView cvFirst;

    public final CardView cvSecond;

    public final ImageViewExt imgSite;

    public final LinearLayout llFirst;

    public final LinearLayout llSecond;

    public final RelativeLayout rlAll;

    public final TextViewExt txtSite;

    /**
     * Private, so a binding exists only after bind has found each child.
     */
    private CardPairBinding(LinearLayout root, CardView cvFirst, CardView cvSecond,
                            ImageViewExt imgSite, LinearLayout llFirst, LinearLayout llSecond,
                            RelativeLayout rlAll, TextViewExt txtSite) {
        this.root = root;
        this.cvFirst = cvFirst;
        this.cvSecond = cvSecond;
        this.imgSite = imgSite;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.rlAll = rlAll;
        this.txtSite = txtSite;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPairBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params for that
        // parent without adding it; addView below attaches only when asked. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(2131558516, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPairBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one names the error.
        int id;
        // break missingId leaves the block with id set to the lookup that failed. For example, if
        // cvSecond and txtSite are both absent, the message names cvSecond's ID, since it is tried
        // earlier.
        missingId: {
            id = 2131362440;
            CardView cvFirst = ViewBindings.findChildViewById(rootView, 2131362440);
            if (cvFirst == null) {
                break missingId;
            }

            id = 2131362441;
            CardView cvSecond = ViewBindings.findChildViewById(rootView, 2131362441);
            if (cvSecond == null) {
                break missingId;
            }

            id = 2131362785;
            ImageViewExt imgSite = ViewBindings.findChildViewById(rootView, 2131362785);
            if (imgSite == null) {
                break missingId;
            }

            id = 2131362992;
            LinearLayout llFirst = ViewBindings.findChildViewById(rootView, 2131362992);
            if (llFirst == null) {
                break missingId;
            }

            id = 2131362994;
            LinearLayout llSecond = ViewBindings.findChildViewById(rootView, 2131362994);
            if (llSecond == null) {
                break missingId;
            }

            id = 2131363531;
            RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, 2131363531);
            if (rlAll == null) {
                break missingId;
            }

            id = 2131364087;
            TextViewExt txtSite = ViewBindings.findChildViewById(rootView, 2131364087);
            if (txtSite == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a missing child is reported before a root of
            // the wrong type can throw ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            return new CardPairBinding(root, cvFirst, cvSecond, imgSite, llFirst, llSecond, rlAll,
                    txtSite);
        }
        // getResourceName resolves the ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
