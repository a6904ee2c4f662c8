package listener;

/** Taps on a photo page of the viewer: a single tap, and a zoom reset. */
public interface PagerCallback {
    void onTap();

    void onReset();
}
