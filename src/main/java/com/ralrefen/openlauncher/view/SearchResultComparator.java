/*
 * Ranks apps for search results using a query read once, when the comparator is built, from the
 * watcher's search input and passed through DisplayUtils.normalize. Apps whose get_labelSearch
 * starts with that query come first, and within each group apps are ordered by label, ignoring
 * case.
 */
package com.ralrefen.openlauncher.view;

import com.ralrefen.openlauncher.model.App;

import java.util.Comparator;

import utils.DisplayUtils;

/**
 * Orders the search results of a SearchWatcher: apps whose search label starts with the typed
 * query first, then by label, so the first result is the one the completion hint names.
 */
class SearchResultComparator implements Comparator<App> {
    private final String query;

    SearchResultComparator(SearchWatcher watcher) {
        String q = "";
        // Any exception while reading the input is swallowed, and the query keeps its initial
        // value.
        try {
            q = DisplayUtils.normalize(watcher.slideMenu.binding.searchInput.getText().toString(), true, true);
        } catch (Exception ignored) {
        }
        query = q;
    }

    @Override
    public int compare(App a, App b) {
        boolean aStarts = a.get_labelSearch().startsWith(query);
        boolean bStarts = b.get_labelSearch().startsWith(query);
        // A match beats a non-match whatever the labels are. Two matches, or two non-matches, fall
        // through to the label: "Calculator" sorts before "Camera".
        if (aStarts != bStarts) return aStarts ? -1 : 1;
        return a.getLabel().compareToIgnoreCase(b.getLabel());
    }
}
