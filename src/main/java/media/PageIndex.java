/*
 * Holds one static page number shared by the gallery and the viewer.
 */
package media;

/** The page the viewer shows: set by the gallery when an item is tapped, then by the viewer. */
public final class PageIndex {
    public static int index;

    private PageIndex() {
    }
}
