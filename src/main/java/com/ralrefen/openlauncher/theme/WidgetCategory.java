/*
 * Gson data holder for one widget-store category and its widgets, with read-only getters.
 */
package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of the widget store, parsed with Gson from the "category" text of the widget list
 * (launcher_themes_plus.php, type 3). The same widget (id_theme) may stand in several categories,
 * each with its own background.
 */
public class WidgetCategory implements Serializable {
    private int id;
    private String name;
    private List<WidgetItem> list_widgets = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<WidgetItem> getList_widgets() {
        // Never null: a null field yields a fresh empty list that is not stored.
        return list_widgets == null ? new ArrayList<>() : list_widgets;
    }

    public static class WidgetItem implements Serializable {
        /**
         * Gson fills these fields and nothing here sets them, so a key missing from the JSON reads
         * as 0 or null.
         */
        private int id_theme;
        private String name;
        private String thumb;
        private String link_dl;
        private String bg;

        public int getId_theme() {
            return id_theme;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLink_dl() {
            return link_dl;
        }

        public String getBg() {
            return bg;
        }
    }
}
