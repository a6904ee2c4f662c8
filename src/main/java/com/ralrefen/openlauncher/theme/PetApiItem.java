/*
 * Gson-filled pet entry with read-only getters; because it is Serializable it can be put whole
 * into an Intent.
 */
package com.ralrefen.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One pet of the pet store. It travels whole to ThemeDetailActivity as the "data" extra.
 */
public class PetApiItem implements Serializable {
    private int id;
    private String name;
    private String desc;
    private String icon;
    private String link_dl;
    /**
     * Starts empty for JSON that has no screenshot key.
     */
    private List<String> screenshot = new ArrayList<>();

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

    public String getLink_dl() {
        return link_dl;
    }

    public List<String> getScreenshot() {
        // Never null: a null field yields a fresh empty list that is not stored, so adding to it
        // does not change this item.
        return screenshot == null ? new ArrayList<>() : screenshot;
    }

    @Override
    public String toString() {
        return "PetApiItem{" + id + ", " + name + "}";
    }
}
