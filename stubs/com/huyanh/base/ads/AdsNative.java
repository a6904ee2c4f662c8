// Stand-in for com.huyanh.base.ads.AdsNative of the maker's base library (com.huyanh.base), which no registry serves: an ad slot that shows no ad.
package com.huyanh.base.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's base library native ad slot (com.huyanh.base.ads, not served by any
 * registry): {@link #load()} loads no ad, the slot stays hidden, and {@link #adView} holds empty
 * headline and body views that the code may style.
 */
public class AdsNative extends FrameLayout {
    /** The (empty) ad layout, as a native ad view: headline and body views. */
    public final AdView adView;

    public AdsNative(Context context) {
        this(context, null);
    }

    public AdsNative(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsNative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adView = new AdView(context);
        setVisibility(GONE);
    }

    /** No ad is loaded: the slot stays hidden. */
    public void load() {
        setVisibility(GONE);
    }

    /** Removes the slot from view. */
    public void destroy() {
        removeAllViews();
        setVisibility(GONE);
    }

    /** The views of a native ad layout; here empty text views. */
    public static class AdView extends FrameLayout {
        private final TextView headlineView;
        private final TextView bodyView;

        public AdView(Context context) {
            super(context);
            headlineView = new TextView(context);
            bodyView = new TextView(context);
        }

        public View getHeadlineView() {
            return headlineView;
        }

        public View getBodyView() {
            return bodyView;
        }
    }
}
