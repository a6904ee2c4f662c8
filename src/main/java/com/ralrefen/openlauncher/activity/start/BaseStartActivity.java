/*
 * Runs BaseAdsActivity's setup first and only then asks the overridable isTransparentStatusBar, so
 * a subclass that returns false keeps the window's default status-bar colour.
 */
package com.ralrefen.openlauncher.activity.start;

import android.graphics.Color;
import android.os.Bundle;

import com.huyanh.base.BaseAdsActivity;

/**
 * Base of the first-run screens: they draw under a transparent status bar unless they say
 * otherwise.
 */
public class BaseStartActivity extends BaseAdsActivity {

    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTransparentStatusBar()) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
