// Stand-in for com.huyanh.base.view.TextViewExt of the maker's base library (com.huyanh.base), which no registry serves: called members only, doing their work plainly.
package com.huyanh.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huyanh.base.dao.BaseTypeface;

/**
 * Stand-in for the maker's base library TextViewExt (com.huyanh.base, not served by any registry): a
 * AppCompatTextView drawn in the launcher's typeface, bold when its text style asks for bold.
 */
public class TextViewExt extends AppCompatTextView {
    public TextViewExt(Context context) {
        this(context, null);
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public TextViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface current = getTypeface();
        boolean bold = current != null && current.isBold();
        setTypeface(bold ? BaseTypeface.getBold() : BaseTypeface.getRegular());
    }

    /**
     * A theme's typeface: the weight index (0 regular, 1 medium, 2 bold, 3 light, 4 thin) of the
     * launcher's face, or the font family named by ext when the theme gives one.
     */
    public void applyTypeface(int typeface, String ext) {
        if (ext != null && !ext.isEmpty()) {
            setTypeface(Typeface.create(ext, Typeface.NORMAL));
        } else {
            setTypeface(BaseTypeface.getTypeface(0, typeface));
        }
    }

    /** Sets the launcher's typeface in the weight of the given index (a theme's text_typeface). */
    public void setTypeFaceInt(int weight) {
        setTypeface(BaseTypeface.getTypeface(0, weight));
    }
}
