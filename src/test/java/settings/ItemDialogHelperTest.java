/*
 * Tests two rows of a desktop icon's long-press popup in a Robolectric Home activity: removing the
 * item and saving a new label. Each test gets an app item onto the desktop, finds its icon view by
 * item id and long-presses it. It lays out the popup's RecyclerView so its rows exist, clicks the
 * row whose text matches a string resource, then checks what DataManager stores.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.SlideTestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.view.AppIconView;

@RunWith(RobolectricTestRunner.class)
public class ItemDialogHelperTest {

    @Test
    public void thePopupsRemoveRowRemovesTheItem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SlideTestApps.install(context, "com.example.rm", "Removable");
        App app = SlideTestApps.loaded(context, "com.example.rm");
        Item item = Item.newAppItem(app);
        item.setX(0);
        item.setY(0);
        item.setPage(0);
        item.setItemPosition(HideAppConfig.ItemPosition.Desktop);
        // The item is stored before the activity is built. The reload and idle after it make sure
        // the desktop has bound it as an icon view.
        DataManager.getInstance().saveItem(item);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.binding.desktop.reload(false);
        shadowOf(Looper.getMainLooper()).idle();

        // A long press on the item's icon opens its popup.
        AppIconView icon = findIcon(home.binding.desktop, item.getId());
        assertNotNull(icon);
        icon.performLongClick();
        // The popup is not in the activity's view tree, so it is fetched from the application
        // shadow as the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = (RecyclerView) popup.getContentView();
        // A RecyclerView creates its row views only during layout, so it is measured 800 wide with
        // up to 2000 of height and laid out; without this findRow would see no children.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 800, rows.getMeasuredHeight());

        // The row is matched by the string resource, not by position, so reordering the popup rows
        // does not break the test.
        View remove = findRow(rows, context.getString(R.string.remove_or_uninstall));
        assertNotNull(remove);
        remove.performClick();
        // Idling lets whatever the click posts run before the item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DataManager.getInstance().getItem(item.getId()));
    }

    @Test
    public void aLabelSavedThroughThePopupsEditRowStaysOnTheDesktop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SlideTestApps.install(context, "com.example.beam", "Beam");
        App app = SlideTestApps.loaded(context, "com.example.beam");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // No item is saved by hand here: the test waits until DataManager holds an item for the
        // app's launch intent, placed by the launcher itself.
        SlideTestApps.waitFor(() -> DataManager.getInstance().findItem(Item.toIntent(app)) != null);
        Item item = DataManager.getInstance().findItem(Item.toIntent(app));
        home.binding.desktop.reload(false);
        shadowOf(Looper.getMainLooper()).idle();

        findIcon(home.binding.desktop, item.getId()).performLongClick();
        RecyclerView rows = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 800, rows.getMeasuredHeight());
        findRow(rows, context.getString(R.string.edit)).performClick();
        // The latest AlertDialog is the one the edit row opened; its custom view is expected to be
        // the EditText itself, as the cast below assumes.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Beam Notes");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Beam Notes", DataManager.getInstance().getItem(item.getId()).getLabel());
        // Rebuilding Home checks that the label is read back from storage onto the new icon, not
        // only kept on the old view.
        home.reloadHome();
        assertEquals("Beam Notes", findIcon(home.binding.desktop, item.getId()).getLabel());
    }

    /**
     * Depth-first search from view; returns the first AppIconView whose item has this id, skipping
     * icons with no item, or null when nothing matches.
     */
    private static AppIconView findIcon(View view, int itemId) {
        if (view instanceof AppIconView && ((AppIconView) view).getItem() != null
                && ((AppIconView) view).getItem().getId() == itemId) {
            return (AppIconView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AppIconView found = findIcon(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only direct children are searched, that is the rows laid out at that moment; a row beyond
     * the laid-out height is not found and null comes back.
     */
    private static View findRow(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (hasText(row, text)) return row;
        }
        return null;
    }

    /**
     * Recursive over the subtree. contentEquals compares the characters of any CharSequence, so
     * styled text matches as well.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
