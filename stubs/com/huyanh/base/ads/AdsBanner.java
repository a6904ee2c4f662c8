// Stand-in for com.huyanh.base.ads.AdsBanner of the maker's base library (com.huyanh.base), which no registry serves: an ad slot that shows no ad.
package com.huyanh.base.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the maker's base library banner ad slot (com.huyanh.base.ads, not served by any
 * registry): shows no ad and takes no space.
 */
public class AdsBanner extends RelativeLayout {
    public AdsBanner(Context context) {
        this(context, null);
    }

    public AdsBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }
}
