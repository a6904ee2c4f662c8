/*
 * Holds direct references to the sixteen required child views of the movies card layout plus its
 * root, all found once by bind. inflate creates the layout detached, attaches it if asked, and
 * passes it to bind. bind looks each child up by ID in a fixed order and constructs the binding
 * only if none is missing; otherwise it throws, naming the first absent ID. relativeSecond is not
 * looked up at all: it is the root view itself, so one object fills both rootView and
 * relativeSecond.
 */
package app.binding;

import com.ralrefen.openlauncher.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.ads.AdsBanner;
import com.huyanh.base.view.ImageViewExt;
import com.huyanh.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for <code>content_view_movies_card.xml</code>.
 */
public final class CardListBinding {

    /**
     * Same instance as relativeSecond, both taken from the cast root in bind.
     */
    private final RelativeLayout rootView;

    public final AdsBanner adsBanner;
    public final CardView cardView;
    public final ImageViewExt imageView;
    /**
     * Looked up under R.id.image, not an ID named after the field.
     */
    public final RoundedImageView roundedImage;
    public final LinearLayout linearFirst;
    public final LinearLayout linearSecond;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerList;
    public final RelativeLayout relativeFirst;
    /**
     * Not a child view: bind fills it with the root, so changes made through it affect the whole
     * card.
     */
    public final RelativeLayout relativeSecond;
    public final TextViewExt labelOne;
    public final TextViewExt labelTwo;
    public final TextViewExt labelThree;
    /**
     * Looked up under R.id.title.
     */
    public final TextViewExt labelFour;
    public final TextViewExt labelFive;
    /**
     * Looked up under R.id.footerText.
     */
    public final TextViewExt labelSix;

    private CardListBinding(
            RelativeLayout rootView,
            AdsBanner adsBanner,
            CardView cardView,
            ImageViewExt imageView,
            RoundedImageView roundedImage,
            LinearLayout linearFirst,
            LinearLayout linearSecond,
            ProgressBar loadingBar,
            RecyclerView recyclerList,
            RelativeLayout relativeFirst,
            RelativeLayout relativeSecond,
            TextViewExt labelOne,
            TextViewExt labelTwo,
            TextViewExt labelThree,
            TextViewExt labelFour,
            TextViewExt labelFive,
            TextViewExt labelSix) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.cardView = cardView;
        this.imageView = imageView;
        this.roundedImage = roundedImage;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.loadingBar = loadingBar;
        this.recyclerList = recyclerList;
        this.relativeFirst = relativeFirst;
        this.relativeSecond = relativeSecond;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Binds the content view {@code content_view_movies_card.xml}.
     */
    public static CardListBinding bind(View rootView) {
        // Tracks the ID under lookup so the error path can name it.
        int id;
        // Any break leaves this block before the constructor call and falls into the throw below.
        missingId:
        {
            id = R.id.adsBanner;
            AdsBanner adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) break missingId;
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) break missingId;
            id = R.id.imageView;
            ImageViewExt imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            // Field name and ID differ here; renaming either side means changing this line.
            id = R.id.image;
            RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView,
                    id);
            if (roundedImage == null) break missingId;
            id = R.id.linearFirst;
            LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
            if (linearFirst == null) break missingId;
            id = R.id.linearSecond;
            LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
            if (linearSecond == null) break missingId;
            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) break missingId;
            id = R.id.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) break missingId;
            id = R.id.relativeFirst;
            RelativeLayout relativeFirst = ViewBindings.findChildViewById(rootView, id);
            if (relativeFirst == null) break missingId;
            // The cast runs before the label lookups, so a root that is not a RelativeLayout
            // throws ClassCastException here, before labelOne is searched; no ID check covers this
            // step.
            RelativeLayout relativeSecond = (RelativeLayout) rootView;
            id = R.id.labelOne;
            TextViewExt labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) break missingId;
            id = R.id.labelTwo;
            TextViewExt labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) break missingId;
            id = R.id.labelThree;
            TextViewExt labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) break missingId;
            // labelFour is found under R.id.title and labelSix under R.id.footerText, so the
            // layout must declare those IDs.
            id = R.id.title;
            TextViewExt labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) break missingId;
            id = R.id.labelFive;
            TextViewExt labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) break missingId;
            id = R.id.footerText;
            TextViewExt labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) break missingId;

            // relativeSecond is passed twice, once as the root and once as the field of the same
            // name.
            return new CardListBinding(relativeSecond, adsBanner, cardView, imageView,
                    roundedImage, linearFirst, linearSecond, loadingBar, recyclerList,
                    relativeFirst, relativeSecond, labelOne, labelTwo, labelThree, labelFour,
                    labelFive, labelSix);
        }
        // e.g. a missing cardView yields the prefix followed by the resource's package:id/cardView
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // False keeps the inflated view as the return value; with true LayoutInflater would return
        // root, and bind would search the wrong tree.
        View view = inflater.inflate(R.layout.content_view_movies_card, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true.
            root.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRootView() {
        return rootView;
    }
}
