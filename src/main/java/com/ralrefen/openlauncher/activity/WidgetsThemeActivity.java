/*
 * Writes the "widgets" extra onto the launching intent before ThemeActivity's onCreate runs, so
 * the parent reads it as though the caller had sent it.
 */
package com.ralrefen.openlauncher.activity;

import android.os.Bundle;

/**
 * The widgets gallery (the built-in WidgetsTheme entry and the widget reminder): the theme store
 * opened on its widgets tab.
 */
public class WidgetsThemeActivity extends ThemeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("widgets", true);
        super.onCreate(savedInstanceState);
    }
}
