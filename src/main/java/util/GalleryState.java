/*
 * A plain static field, so the value lasts only as long as the process.
 */
package util;

/** Gallery settings that outlive the gallery's views: the column count of the thumbnail grid. */
public final class GalleryState {
    public static int spanCount = 3;

    private GalleryState() {
    }
}
