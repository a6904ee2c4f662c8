// Stand-in for com.huyanh.base.BaseAdsActivity of the maker's base library (com.huyanh.base), which no registry serves: a plain activity, no ad is shown.
package com.huyanh.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's base library activity with ads (com.huyanh.base, not served by any
 * registry): a plain AppCompatActivity, since no ad is shown.
 */
public class BaseAdsActivity extends AppCompatActivity {

    /** Once the screen is built, screens recolour themselves for the current mode. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyThemeColors();
    }

    /** Recolouring hook of the screens; the base keeps the layout's colours. */
    public void applyThemeColors() {
    }
}
