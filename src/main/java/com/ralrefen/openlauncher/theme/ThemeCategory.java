/*
 * An outer class with no members of its own that nests ThemeDetail, the Gson-filled data of one
 * theme's detail.
 */
package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holder of the theme-detail answer (detail_launcher_themes.php?id=..).
 */
public class ThemeCategory {

    /** One theme's detail, parsed with Gson. packageName is the theme app to install or apply. */
    public static class ThemeDetail implements Serializable {
        private int id;
        private String name;
        private String desc;
        private String icon;
        private String packageName;
        private List<String> list_thumb = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getPackageName() {
            return packageName;
        }

        public List<String> getList_thumb() {
            // Never null: a null field yields a fresh empty list that is not stored, so adding to
            // it does not change the detail.
            return list_thumb == null ? new ArrayList<>() : list_thumb;
        }
    }
}
