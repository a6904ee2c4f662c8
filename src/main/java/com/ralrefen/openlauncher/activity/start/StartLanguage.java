/*
 * Lists the device's system locales, each named in its own language, in a plain ListView. A tap
 * applies that one locale app-wide through AppCompatDelegate, then the screen finishes. Only when
 * it was started with the "splash" extra does it open PermissionActivity first.
 */
package com.ralrefen.openlauncher.activity.start;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks the app's language among the device's languages. Opened from onboarding with "splash",
 * it then goes on to the overlay-permission screen.
 */
public class StartLanguage extends BaseStartActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(com.ralrefen.openlauncher.R.string.language_title);
        List<Locale> locales = new ArrayList<>();
        // Resources.getSystem reads the device's own locale list rather than the app's override,
        // so the choices stay the same after a pick.
        LocaleListCompat system = LocaleListCompat.wrap(Resources.getSystem().getConfiguration().getLocales());
        for (int i = 0; i < system.size(); i++) {
            locales.add(system.get(i));
        }
        List<String> names = new ArrayList<>();
        for (Locale locale : locales) {
            // Each locale is named in its own language, so German shows as "Deutsch".
            names.add(locale.getDisplayName(locale));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position indexes locales directly, because names was built in the same
            // order.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locales.get(position)));
            next();
        });
        setContentView(list);
    }

    private void next() {
        if (getIntent().getBooleanExtra("splash", false)) {
            startActivity(new Intent(this, PermissionActivity.class));
        }
        finish();
    }
}
