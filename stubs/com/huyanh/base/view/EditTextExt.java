// Stand-in for com.huyanh.base.view.EditTextExt of the maker's base library (com.huyanh.base), which no registry serves: called members only, doing their work plainly.
package com.huyanh.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.huyanh.base.dao.BaseTypeface;

/**
 * Stand-in for the maker's base library EditTextExt (com.huyanh.base, not served by any registry): a
 * AppCompatEditText drawn in the launcher's typeface, bold when its text style asks for bold.
 */
public class EditTextExt extends AppCompatEditText {
    public EditTextExt(Context context) {
        this(context, null);
    }

    public EditTextExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public EditTextExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface current = getTypeface();
        boolean bold = current != null && current.isBold();
        setTypeface(bold ? BaseTypeface.getBold() : BaseTypeface.getRegular());
    }
}
