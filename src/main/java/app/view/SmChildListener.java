/*
 * A single-method callback that receives the current drag point as two floats.
 */
package app.view;

/** Reports a drag moving over the slide menu's widget area, in scroll-content coordinates. */
public interface SmChildListener {
    void onDrag(float x, float y);
}
