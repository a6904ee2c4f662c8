/*
 * Holds one database row: id, style and path are fixed at construction, and only status can change
 * to mark the active entry. equals and hashCode look at the id alone, so a copy whose status has
 * changed still matches its row in lists and sets.
 */
package com.ralrefen.openlauncher.model;

import java.io.Serializable;

import settings.WidgetConfig;

/**
 * A lock-screen wallpaper registered in the database: the device wallpaper, a shuffle of
 * wallpapers or a single image file. status 1 marks the one in use.
 */
public class WallpaperDBItem implements Serializable {
    private long id;
    private WidgetConfig.WallpaperMode lsWallpaperStyle;
    private String path;
    private int status;

    public WallpaperDBItem(long id, WidgetConfig.WallpaperMode lsWallpaperStyle, String path, int status) {
        this.id = id;
        this.lsWallpaperStyle = lsWallpaperStyle;
        this.path = path;
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public WidgetConfig.WallpaperMode getLsWallpaperStyle() {
        return lsWallpaperStyle;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WallpaperDBItem && ((WallpaperDBItem) o).id == id;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit id into an int, keeping it consistent with equals on the
        // id.
        return Long.hashCode(id);
    }
}
