/*
 * Calls applyThemeColors from onPostCreate. That runs after a subclass's onCreate has called
 * setContentView, so the root view to recolour already exists. The colour getters read the
 * dark-mode flag and the accent colour from AppPreferences on each call rather than keeping them.
 * This lets subclasses call them again when they colour their own views.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.R;

import settings.AppPreferences;

/**
 * Base of the settings screens. Once the screen is built it recolours it for light or dark mode
 * through {@link #applyThemeColors()}, which screens extend with their own views.
 */
public class SettingsActivityBase extends AppCompatActivity {

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyThemeColors();
    }

    /** Screen background and status bar in the settings colours of the current mode. */
    public void applyThemeColors() {
        int background = getSettingsBackgroundColor();
        getWindow().setStatusBarColor(background);
        ViewGroup content = findViewById(android.R.id.content);
        // With no content view yet there is nothing to colour. Only the first child, the screen's
        // own root view, gets the background.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setBackgroundColor(background);
        }
    }

    public int getSettingsBackgroundColor() {
        return ContextCompat.getColor(this, AppPreferences.getInstance().isDarkMode()
                ? R.color.setting_bg_night : R.color.setting_bg);
    }

    public int getSettingsCardColor() {
        // Uses the same dark-mode choice as the background, so cards and screen always switch
        // together.
        return ContextCompat.getColor(this, AppPreferences.getInstance().isDarkMode()
                ? R.color.setting_bg_card_night : R.color.setting_bg_card);
    }

    /** Colour of tinted icons. */
    public int getTintColor() {
        return AppPreferences.getInstance().getAccentColor();
    }
}
