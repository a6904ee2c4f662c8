// Stand-in for com.huyanh.base.view.ImageViewExt of the maker's base library (com.huyanh.base), which no registry serves: called members only, doing their work plainly.
package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the maker's base library ImageViewExt (com.huyanh.base, not served by any
 * registry): a plain AppCompatImageView.
 */
public class ImageViewExt extends AppCompatImageView {
    public ImageViewExt(Context context) {
        super(context);
    }

    public ImageViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
