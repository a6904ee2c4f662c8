/*
 * Holds one user wallpaper's folder and its notification-header settings. The lock-screen and home
 * image paths are the folder plus fixed file names, so dir must end with a slash, as the result of
 * dirOf does. getHomeBitmap decodes from disk on every call and caches nothing.
 */
package com.ralrefen.openlauncher.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.Serializable;

/**
 * A wallpaper the user made: a lock-screen image, an optional separate home image, and the header
 * colour and typeface of the notification centre. Its files live under
 * files/wallpaperNew/<id>/ (ls.png, home.png). The id -1 stands for the "add new" card.
 */
public class WallpaperNewItem implements Serializable {
    public static final String LS_FILE = "ls.png";
    public static final String HOME_FILE = "home.png";

    private long id;
    private String dir = "";
    /**
     * Opaque white in ARGB until a colour is set.
     */
    private int headerColor = 0xffffffff;
    private int headerTypefacePosition = 0;
    private int headerTypefaceInt = 0;

    public WallpaperNewItem(long id) {
        this.id = id;
    }

    public WallpaperNewItem(long id, String dir, int headerColor, int headerTypefacePosition, int headerTypefaceInt) {
        this.id = id;
        this.dir = dir;
        this.headerColor = headerColor;
        this.headerTypefacePosition = headerTypefacePosition;
        this.headerTypefaceInt = headerTypefaceInt;
    }

    /** The folder of a wallpaper's files: files/wallpaperNew/<id>/. */
    public static String dirOf(Context context, long id) {
        // For example, id 7 gives <files dir>/wallpaperNew/7/, with the trailing slash included so
        // LS_FILE or HOME_FILE can be appended directly.
        return context.getFilesDir().getPath() + "/wallpaperNew/" + id + "/";
    }

    public long getId() {
        return id;
    }

    public String getDir() {
        return dir;
    }

    public String getLsPath() {
        return dir + LS_FILE;
    }

    public String getHomePath() {
        return dir + HOME_FILE;
    }

    /** The home image, or the lock-screen image when no separate home image was made. */
    public Bitmap getHomeBitmap(Context context) {
        // Falls back to ls.png when home.png does not exist; decodeFile returns null if that file
        // is also missing or cannot be decoded.
        if (new File(getHomePath()).exists()) {
            return BitmapFactory.decodeFile(getHomePath());
        }
        return BitmapFactory.decodeFile(getLsPath());
    }

    public int getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
    }

    public int getHeaderTypefacePosition() {
        return headerTypefacePosition;
    }

    public int getHeaderTypefaceInt() {
        return headerTypefaceInt;
    }

    /**
     * Position and style are set together so the two always stay a matching pair.
     */
    public void setHeaderTypeface(int position, int style) {
        this.headerTypefacePosition = position;
        this.headerTypefaceInt = style;
    }
}
