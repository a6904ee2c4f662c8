package app.clock;

import android.content.Context;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.model.Item;

/**
 * A built-in widget placed on the desktop for an item: holds the item and calls {@link #init()}
 * once, from the constructor, where a subclass sets itself up.
 */
public class BaseWidgetView extends FrameLayout {
    protected Item item;

    public BaseWidgetView(Context context, Item item) {
        super(context);
        this.item = item;
        init();
    }

    public Item getItem() {
        return item;
    }

    public void init() {
    }
}
