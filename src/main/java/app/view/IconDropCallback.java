/*
 * Handles the item popup for one AppIconView. After an edit it shows the new label, redraws the
 * icon and reloads the desktop if Home and its binding are live. It declines renaming, and a
 * cancel clears the pressed state.
 */
package app.view;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import settings.ItemDialogHelper;

/** The item popup's callback for an AppIconView: a changed item is shown on the icon and the desktop. */
class IconDropCallback implements ItemDialogHelper.ActionHandler {
    private final AppIconView view;

    IconDropCallback(AppIconView view) {
        this.view = view;
    }

    @Override
    public void onItemChanged(Item item) {
        view.setLabel(item.getLabel());
        view.invalidate();
        if (Home.instance != null && Home.instance.binding != null) {
            Home.instance.binding.desktop.reload(true);
        }
    }

    @Override
    public boolean onRename(Item item) {
        return false;
    }

    @Override
    public void onCancel() {
        view.setPressed(false);
    }
}
