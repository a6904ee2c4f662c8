/*
 * Plain data holder for one media-store image or video row, filled through setters after the
 * no-argument constructor. Being Serializable, it can travel whole in an intent or bundle; Gson in
 * FavoriteStore also writes all its fields, the selection flag included. Besides the row data it
 * carries a mutable selected flag for the gallery's multi-select.
 */
package model;

import java.io.Serializable;

/**
 * One image or video row of the media store, as the loaders of {@link app.media.MediaQuery} fill
 * it. Day and month are the grouping keys of the date tabs.
 */
public class MediaItem implements Serializable {
    private int id;
    private String path;
    private String uri;
    private String day;
    private String month;
    private String year;
    private long dateMillis;
    private long dateAdded;
    private long size;
    private String folderName;
    private long folderId;
    /**
     * Kept as text, not as a number of milliseconds.
     */
    private String duration;
    /**
     * Pixel size of the row; 0 until set.
     */
    private int width;
    private int height;
    /**
     * Per-item UI state, cleared in bulk by MediaActionHelper.clearSelection.
     */
    private boolean selected;

    public MediaItem() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public long getDateMillis() { return dateMillis; }
    public void setDateMillis(long dateMillis) { this.dateMillis = dateMillis; }
    public long getDateAdded() { return dateAdded; }
    public void setDateAdded(long dateAdded) { this.dateAdded = dateAdded; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    /** The bucket (folder) name stored with {@link #setFolderName}. */
    public String getFolder() { return folderName; }
    public void setFolderName(String folderName) { this.folderName = folderName; }
    public long getFolderId() { return folderId; }
    public void setFolderId(long folderId) { this.folderId = folderId; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    /** Videos are told by their file name, as the viewer does. */
    public boolean isVideo() {
        // e.g. "/x/clip.mp4" counts as a video and "/x/a.jpg" does not; a null path is never a
        // video. The match is case-sensitive.
        return path != null && path.contains(".mp4");
    }
}
