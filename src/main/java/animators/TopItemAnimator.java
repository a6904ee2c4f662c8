package animators;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the notification list while the top stack changes (clear all, expand).
 */
public class TopItemAnimator extends DefaultItemAnimator {
    public TopItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
