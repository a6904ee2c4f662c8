/*
 * Builds a focusable PopupWindow whose RecyclerView rows come from PopupItemAdapter, and routes
 * each row tap to a method of Actions. Each of those methods closes the popup first, then starts
 * an activity, shows a rename dialog, or edits the item through DataManager. Actions and the
 * dismiss listener share the acted flag, so onCancel reaches the handler only when the popup
 * closed without a row being chosen. The handler may be null, and then nothing is reported.
 */
package settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.model.Item;

import notifications.PopupActionListener;
import notifications.PopupItemAdapter;
import utils.DisplayUtils;
import utils.Logger;

/**
 * The long-press popup of a launcher item (an app icon, a list row, a widget): its shortcuts and
 * actions (PopupItemAdapter) in a PopupWindow beside the pressed view. The rows do what they say;
 * the caller hears of changed items through its ActionHandler.
 */
public final class ItemDialogHelper {
    /**
     * Converted with the screen density; at density 2.0 the popup is 500 px wide.
     */
    private static final int POPUP_WIDTH_DP = 250;

    private ItemDialogHelper() {
    }

    /** What the popup tells its caller. */
    public interface ActionHandler {
        /** The item was changed or removed. */
        void onItemChanged(Item item);

        /** Rename asked for; true when the caller renames it itself, false to use the popup's dialog. */
        boolean onRename(Item item);

        /** The popup closed without a row being chosen. */
        void onCancel();
    }

    /**
     * Shows the popup for the item under the anchor view. showExtras adds the launcher's own rows
     * (theme, reorder, share, ...); placeAbove puts the popup above the anchor instead of below it.
     */
    public static PopupWindow showPopup(Activity activity, View anchor, Item item, ActionHandler handler, boolean showExtras, boolean placeAbove) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The last argument makes the popup focusable, so it takes key input and the back key
        // dismisses it.
        PopupWindow popup = new PopupWindow(list, DisplayUtils.dpToPx(activity, POPUP_WIDTH_DP), RecyclerView.LayoutParams.WRAP_CONTENT, true);
        // Actions gets the popup before the adapter exists, so every row callback can dismiss it.
        Actions actions = new Actions(activity, item, handler, popup);
        PopupItemAdapter adapter = new PopupItemAdapter(activity, item, actions, showExtras);
        list.setAdapter(adapter);
        // The height comes from the adapter's own measure of its rows, not from WRAP_CONTENT, and
        // the same value is used below to place the popup above the anchor.
        popup.setHeight(adapter.getPopupHeight());
        // The background colour follows the dark-mode preference as it is when the popup opens.
        popup.setBackgroundDrawable(new ColorDrawable(AppPreferences.getInstance().isDarkMode() ? 0xF0303033 : 0xF0FFFFFF));
        popup.setOutsideTouchable(true);
        popup.setElevation(DisplayUtils.dpToPx(activity, 8));
        // Registered before showing, so every way the popup can close passes through
        // Actions.onDismiss.
        popup.setOnDismissListener(actions::onDismiss);
        if (placeAbove) {
            // A drop-down starts at the anchor's bottom edge. Shifting it up by the anchor's
            // height plus the popup's height puts the popup's bottom at the anchor's top: an
            // anchor of 120 px and a popup of 400 px give a y offset of -520, so the popup spans
            // the 400 px above the anchor.
            popup.showAsDropDown(anchor, 0, -anchor.getHeight() - adapter.getPopupHeight());
        } else {
            popup.showAsDropDown(anchor);
        }
        return popup;
    }

    /** The popup's rows, by the meaning PopupItemAdapter gives each one. */
    static final class Actions implements PopupActionListener {
        private final Activity activity;
        private final Item item;
        private final ActionHandler handler;
        private final PopupWindow popup;
        /**
         * True once a row was chosen; onDismiss reads it to tell a chosen row from a cancel.
         */
        private boolean acted = false;

        Actions(Activity activity, Item item, ActionHandler handler, PopupWindow popup) {
            this.activity = activity;
            this.item = item;
            this.handler = handler;
            this.popup = popup;
        }

        /**
         * acted is set before dismiss, so the dismiss listener that dismiss triggers already sees
         * a row as chosen and does not call onCancel.
         */
        private void close() {
            acted = true;
            popup.dismiss();
        }

        /**
         * Runs on every dismissal; only a dismissal with no chosen row reports a cancel, and only
         * when a handler was given.
         */
        void onDismiss() {
            if (!acted && handler != null) handler.onCancel();
        }

        /**
         * Only a missing target activity is caught and logged; the popup is already closed, so the
         * tap then does nothing visible.
         */
        private void start(Intent intent) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.error("ItemDialogHelper start", e);
            }
        }

        private void changed() {
            if (handler != null) handler.onItemChanged(item);
        }

        @Override
        public void onShortcutStarted() {
            // Only closes the popup, which marks it as acted on so no cancel is reported.
            close();
        }

        /** App info; for a folder or widget, opens its app. */
        @Override
        public void onActionOne() {
            close();
            // For these three types, the package's launch activity opens instead of a details
            // screen. getLaunchIntentForPackage gives null for a package without one, and then
            // nothing starts.
            if (item.getType() == Item.Type.GROUP || item.getType() == Item.Type.WIDGET || item.getType() == Item.Type.WGC) {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                if (launch != null) start(launch);
            } else {
                start(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + item.getPackageName())));
            }
        }

        /** Reorder: the home screen's edit mode, where items are dragged. */
        @Override
        public void onActionTwo() {
            close();
            if (Home.instance != null) Home.instance.setEditMode(true);
        }

        /** The launcher's settings. */
        @Override
        public void onActionThree() {
            close();
            start(new Intent(activity, SettingsActivity.class));
        }

        /** Rename, through the caller or a dialog here. */
        @Override
        public void onActionFour() {
            close();
            // When the handler renames the item itself, no dialog is shown; a null handler always
            // gets the dialog.
            if (handler != null && handler.onRename(item)) return;
            EditText input = new EditText(activity);
            input.setText(item.getLabel());
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.edit)
                    .setView(input)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        // The text is trimmed, so a label of only spaces counts as empty and OK
                        // leaves the item unchanged.
                        String label = input.getText().toString().trim();
                        if (TextUtils.isEmpty(label)) return;
                        item.setLabel(label);
                        // Saved before the handler hears of it, so the caller reads the stored
                        // label.
                        DataManager.getInstance().saveItem(item);
                        changed();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        /**
         * Remove: an item placed on the home screen (saved) is deleted with its children; an app
         * that is not placed anywhere is offered for uninstall.
         */
        @Override
        public void onActionFive() {
            close();
            // Only an item that DataManager finds by its id is deleted; an item it does not find,
            // of any type other than APP, makes this row do nothing.
            if (DataManager.getInstance().getItem(item.getId()) != null) {
                DataManager.getInstance().deleteItem(item, true);
                changed();
            } else if (item.getType() == Item.Type.APP) {
                // ACTION_DELETE with a package URI asks the system to confirm uninstalling that
                // app.
                start(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.getPackageName())));
            }
        }

        /** Customize the desktop: the launcher's settings. */
        @Override
        public void onActionSix() {
            close();
            start(new Intent(activity, SettingsActivity.class));
        }

        @Override
        public void onActionSeven() {
            close();
            start(new Intent(activity, ThemeActivity.class));
        }

        /** Usage chart: the system's usage access screen. */
        @Override
        public void onActionEight() {
            close();
            start(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }

        /** Shares the app's store page. */
        @Override
        public void onActionNine() {
            close();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // The string resource gets the label and the package name as its two format arguments.
            send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.popup_share_text, item.getLabel(), item.getPackageName()));
            start(Intent.createChooser(send, activity.getString(R.string.share)));
        }

        /** Widget resize: the home screen's edit mode, where widgets are resized. */
        @Override
        public void onActionTen() {
            close();
            // Same edit mode as onActionTwo; resizing happens there, not in the popup.
            if (Home.instance != null) Home.instance.setEditMode(true);
        }
    }
}
