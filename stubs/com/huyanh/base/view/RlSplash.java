// Stand-in for com.huyanh.base.view.RlSplash of the maker's base library (com.huyanh.base), which no registry serves: called members only, doing their work plainly.
package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the maker's base library RlSplash (com.huyanh.base, not served by any registry):
 * the full-screen layer shown while an interstitial ad would load; a plain RelativeLayout here.
 */
public class RlSplash extends RelativeLayout {
    public RlSplash(Context context) {
        super(context);
    }

    public RlSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RlSplash(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
