/*
 * Builds one picker row: a label, a search key made from the label by DisplayUtils.normalizeText,
 * a provider component and the provider list shown under the row. The String constructor starts an
 * empty group with no provider. The info constructor names the row after the owning app and seeds
 * the list with that provider. getList() returns the live list, so providers added to it appear
 * under this row.
 */
package com.ralrefen.openlauncher.model;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import core.AppContext;
import utils.DisplayUtils;

/**
 * One entry of the widget picker: an app (or a built-in family) with the widget providers it
 * offers.
 */
public class WidgetChooseItem {
    private final List<AppWidgetProviderInfo> list = new ArrayList<>();
    private final CharSequence label;
    private final String searchName;
    private ComponentName provider;

    public WidgetChooseItem(String label) {
        this.label = label;
        // Computed once; label is final, so the search key always matches the label.
        this.searchName = DisplayUtils.normalizeText(label, true, true);
    }

    /** An app's entry, named after the app that offers the provider. */
    public WidgetChooseItem(AppWidgetProviderInfo info) {
        PackageManager pm = AppContext.getContext().getPackageManager();
        CharSequence name;
        try {
            // Uses the label of the app that owns the provider's package, not the widget's own
            // label.
            name = pm.getApplicationLabel(pm.getApplicationInfo(info.provider.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the provider's own label is used instead.
            name = info.loadLabel(pm);
        }
        this.label = name;
        this.searchName = DisplayUtils.normalizeText(name.toString(), true, true);
        // Holds the first provider's component. A row made with the String constructor keeps null
        // here until setProvider is called.
        this.provider = info.provider;
        list.add(info);
    }

    public List<AppWidgetProviderInfo> getList() {
        return list;
    }

    public ComponentName getProvider() {
        return provider;
    }

    public void setProvider(ComponentName provider) {
        this.provider = provider;
    }

    public CharSequence getLabel() {
        return label;
    }

    public String getSearchName() {
        return searchName;
    }
}
