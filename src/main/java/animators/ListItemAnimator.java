package animators;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the notification list for its own changes (swipe, group expand).
 */
public class ListItemAnimator extends DefaultItemAnimator {
}
