/*
 * Uses PagerIndicator's dot row unchanged; the count, current page and colours are set by whoever
 * holds it.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots of the onboarding screens.
 */
public class PagerIndicatorOnboarding extends PagerIndicator {

    public PagerIndicatorOnboarding(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
