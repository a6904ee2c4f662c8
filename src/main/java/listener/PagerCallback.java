package listener;

/** Callbacks from the viewer's pages to the viewer. */
public interface PagerCallback {
    /** A page was tapped. */
    void onTap();

    /** A video page finished playing. */
    void onReset();
}
