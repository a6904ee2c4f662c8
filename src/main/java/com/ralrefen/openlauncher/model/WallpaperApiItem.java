/*
 * A Serializable holder with getters only. getList_images never returns null: it gives an empty
 * list when list_images is missing, so callers can loop without a check.
 */
package com.ralrefen.openlauncher.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One wallpaper category of launcher_wallpapers.php: its name and its images, each with a large
 * and a small URL. Travels as the "data" extra to SettingsWallpaperSeeAll.
 */
public class WallpaperApiItem implements Serializable {
    private int id;
    private String name;
    private ArrayList<ListImages> list_images = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ListImages> getList_images() {
        // The empty list given for null is new on each call, so adding to it changes nothing
        // stored.
        return list_images == null ? new ArrayList<>() : list_images;
    }

    public static class ListImages implements Serializable {
        private String large;
        private String small;

        public String getLarge() {
            return large;
        }

        public String getSmall() {
            return small;
        }
    }
}
