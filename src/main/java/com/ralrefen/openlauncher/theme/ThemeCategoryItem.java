/*
 * Gson data holder for one theme-store category and its ThemeChildItem entries; each entry gives
 * the id, name and thumbnail text of one theme.
 */
package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of the theme store, parsed with Gson from the "category" text of the theme list
 * (launcher_themes_plus.php, type 1).
 */
public class ThemeCategoryItem implements Serializable {
    private int id;
    private String name;
    private List<ThemeChildItem> list_themes = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ThemeChildItem> getList_themes() {
        // Never null: a null field yields a fresh empty list that is not stored.
        return list_themes == null ? new ArrayList<>() : list_themes;
    }

    /** One theme of a category: its id opens the detail screen. */
    public static class ThemeChildItem implements Serializable {
        private int id;
        private String name;
        private String thumb_v2;

        /**
         * Gson fills the fields and nothing here sets them, so a key missing from the JSON reads
         * as 0 or null.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb_v2() {
            return thumb_v2;
        }
    }
}
