/*
 * Uses the default item animations but turns off change animations, so an updated item is redrawn
 * in place instead of cross-fading.
 */
package animators;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the notification list: the default add/remove/move animations, without the
 * cross-fade on item changes (a changed notification is redrawn in place).
 */
public class ListItemAnimator extends DefaultItemAnimator {
    public ListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
