/*
 * Base for the launcher's widget views; it holds the shown item for subclasses.
 */
package app.clock;

import android.content.Context;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.model.Item;

/**
 * Base of the launcher's own widget views: it keeps the item the view shows and runs init() once
 * from the constructor.
 */
public class BaseWidgetView extends FrameLayout {

    protected final Item item;

    public BaseWidgetView(Context context, Item item) {
        super(context);
        this.item = item;
        // init runs during construction, so an override sees item already set but not yet the
        // subclass's own field initialisers.
        init();
    }

    public void init() {
    }

    public Item getItem() {
        return item;
    }
}
