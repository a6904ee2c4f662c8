/*
 * Builds the rows of an item's popup: the app's launcher shortcuts first, then a set of action
 * rows that depends on the item's type, on showExtras and on whether the item is this launcher's
 * own package. getItemCount decides how many rows exist. getItemViewType maps each position to a
 * code, 1 to 10 for actions counted back from the last row. onBindViewHolder and the click handler
 * both use that code to pick the label, the icon and the PopupActionListener callback, and
 * getPopupHeight derives a pixel height from the same count.
 */
package notifications;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.theme.ThemeConfig;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.TwoActionItemBinding;
import utils.DisplayUtils;
import utils.Logger;
import settings.AppPreferences;
import settings.DataManager;
import settings.HideAppConfig;


public class PopupItemAdapter extends RecyclerView.Adapter {
    /**
     * Holds ShortcutInfo objects and is filled only for APP items, so for every other type
     * shortcuts.size() is 0 and the counts below reduce to their constants.
     */
    private ArrayList shortcuts = new ArrayList();
    private Context context;
    private PopupActionListener actionListener;
    private Item item;
    private boolean showExtras;
    /**
     * True when item.intValue is one of the widget ids bound to the three photo widget providers;
     * it adds the resize row for WIDGET and WGC items.
     */
    private boolean hasWidget = false;
    public PopupItemAdapter(Context context, Item item, PopupActionListener actionListener, boolean showExtras) {
        this.item = item;
        this.context = context;
        this.actionListener = actionListener;
        this.showExtras = showExtras;

        // Shortcuts are read once here; a later change to the app's shortcuts is not shown until a
        // new adapter is built.
        if (item.getType() == Item.Type.APP) {
            shortcuts.addAll(queryShortcuts(context,item.getPackageName()));
        }
        // Gathers the ids of all three providers into one list, so a single contains call,
        // comparing by value, can test item.intValue.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(Application.getInstance().getApplicationContext());
        ArrayList<Integer> allAppWidgetIds = new ArrayList<>();
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this.context, Photo11Provider.class))) {
            allAppWidgetIds.add(appWidgetId);
        }
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this.context, Photo21Provider.class))) {
            allAppWidgetIds.add(appWidgetId);
        }
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this.context, Photo22Provider.class))) {
            allAppWidgetIds.add(appWidgetId);
        }
        if(allAppWidgetIds.contains(item.intValue)){
            hasWidget = true;
        }
    }

    private List queryShortcuts(Context context,String packageName){
        ArrayList shortcuts = new ArrayList();
        // Launcher shortcuts need API 25 (N_MR1); on older systems the popup has no shortcut rows.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return shortcuts;
        try {
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
            // Asks for dynamic, pinned and manifest shortcuts of the package, for the current user
            // only.
            query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
            query.setPackage(packageName);
            // Any exception, including a null result rejected by requireNonNull, is swallowed and
            // leaves the list empty, so the popup shows action rows only.
            shortcuts.addAll(Objects.requireNonNull(((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE)).getShortcuts(query, android.os.Process.myUserHandle())));
        }catch (Exception exception) {

        }

        return shortcuts;

    }



    /**
     * Returns pixels. Each row counts as 44dp plus a 1dp divider, with 6dp more when shortcut rows
     * exist and 1dp less otherwise. Example: 4 rows and no shortcuts give 4*44+4-1 = 179dp; 2
     * shortcuts plus 7 actions give 9*44+9+6 = 411dp.
     */
    public int getPopupHeight() {
        int paddingHeight = 0;
        // Padding applies only with a custom icon pack, and its top and bottom values are added
        // after the dp conversion, as pixels.
        if(IconPackManager.get().customIconPack()){
            ThemeConfig.Padding line_padding = IconPackManager.get().themeConfig.popup_touch.getPadding();
            paddingHeight = line_padding.getTop() + line_padding.getBottom();
        }
        if(shortcuts.size()>0) {
            return DisplayUtils.dpToPx(context, getItemCount() * 44 + getItemCount() + 6) + paddingHeight;
        }else{
            return DisplayUtils.dpToPx(context, getItemCount() * 44 + getItemCount() - 1) + paddingHeight;
        }
    }

    @Override
    public int getItemCount() {
        // Each branch must match the number of positions that getItemViewType maps from the end of
        // the list. When showExtras is true, the item's package name must be non-null for this
        // equals call.
        if(showExtras && !item.getPackageName().equals(context.getPackageName())){
            if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.AppAds) {
                return 2;
            } else if (item.getType() == Item.Type.GROUP) {
                return 2 + shortcuts.size();
            }else if(item.getType() == Item.Type.WIDGET || item.getType() == Item.Type.WGC){
                // Four widget actions, plus the resize row when hasWidget is set; shortcuts.size()
                // is 0 here because only APP items query shortcuts.
                return 4 + shortcuts.size() + (hasWidget ? 1 : 0);
            }else{
                // Seven action rows: theme, app info, reorder, settings, edit, share, and remove
                // or uninstall.
                return 7 + shortcuts.size();
            }
        }else{
            if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.AppAds) {
                return 2;
            } else if(item.getType() == Item.Type.APP && DataManager.getInstance().getHideMode(item) == HideAppConfig.HideMode.Delete.ordinal()){
                return 5 + shortcuts.size();
            } else {
                return 4 + shortcuts.size();
            }
        }
    }

    // 0 is an app shortcut; the other types are the popup actions counted from the end of the list
    @Override
    public int getItemViewType(int position) {
        // Shortcut rows are tested first, so a shortcut wins where the from-the-end rules reach
        // into the shortcut range. Example: an APP with 2 shortcuts and no Delete mode has 6 rows;
        // position 1 equals count-5 but stays a shortcut.
        if(position < shortcuts.size()){
            return 0;
        }
        // The two rows are edit, then delete.
        if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.AppAds) {
            if (position == getItemCount() - 1) {
                return 5;
            }
            if (position == getItemCount() - 2) {
                return 4;
            }
        } else if (item.getType() == Item.Type.GROUP) {
            // A group with extras ends with edit, preceded by type 1, which is labelled open
            // folder.
            if(showExtras) {
                if (position == getItemCount() - 1) {
                    return 4;
                }
                if (position == getItemCount() - 2) {
                    return 1;
                }
            }
        } else if (item.getType() == Item.Type.WIDGET || item.getType() == Item.Type.WGC) {
            // With hasWidget set, the 5 rows are: 0 resize (10), 1 open folder (1), 2 customize
            // (6), 3 edit (4), 4 remove widget (5).
            if(showExtras) {
                if (position == getItemCount() - 1) {
                    return 5;
                }
                if (position == getItemCount() - 2) {
                    return 4;
                }
                // With hasWidget false, the row 5 from the end (the resize row) is a shortcut slot
                // or nothing, because the count only reserves 4 action rows plus shortcuts.
                if (position == getItemCount() - 3) {
                    return 6;
                }
                if (position == getItemCount() - 4) {
                    return 1;
                }
                if (position == getItemCount() - 5) {
                    return 10;
                }
            }
        } else {
            // Example: an APP with 2 shortcuts and extras has 9 rows: 0–1 shortcuts, then theme
            // (7), app info (1), reorder (2), settings (3), edit (4), share (9) and remove or
            // uninstall (5).
            if(showExtras && !item.getPackageName().equals(context.getPackageName())){
                if (position == getItemCount() - 1) {
                    return 5;
                }
                if (position == getItemCount() - 2) {
                    return 9;
                }
                if (position == getItemCount() - 3) {
                    return 4;
                }
                if (position == getItemCount() - 4) {
                    return 3;
                }
                if (position == getItemCount() - 5) {
                    return 2;
                }
                if (position == getItemCount() - 6) {
                    return 1;
                }
                if (position == getItemCount() - 7) {
                    return 7;
                }
            }else {
                // Without extras, or for this launcher's own package, the rows are remove or
                // uninstall, settings, reorder and app info, plus the chart row when the count
                // reserved a fifth action.
                if (position == getItemCount() - 1) {
                    return 5;
                }
                if (position == getItemCount() - 2) {
                    return 3;
                }
                if (position == getItemCount() - 3) {
                    return 2;
                }
                if (position == getItemCount() - 4) {
                    return 1;
                }
                if (position == getItemCount() - 5) {
                    return 8;
                }
            }
        }
        // -1 matches no branch in onBindViewHolder or the click handler, so such a row gets only
        // the styling and divider handling and ignores taps.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Styling is read from the current icon pack or dark-mode setting on every bind, so rows
        // follow whichever is active when they are bound.
        PopupItemViewHolder viewHolder = (PopupItemViewHolder) holder;
        if(IconPackManager.get().customIconPack()){
            viewHolder.binding.titleText.setTextColor(IconPackManager.get().themeConfig.popup_touch.getText_color());
            // Icons are tinted only when the theme's icon_style is 0; other styles keep the
            // drawable's own colours.
            if(IconPackManager.get().themeConfig.popup_touch.icon_style == 0){
                viewHolder.binding.imageFirst.setColorFilter(IconPackManager.get().themeConfig.popup_touch.getIcon_color());
            }
            viewHolder.binding.viewFirst.setBackgroundColor(IconPackManager.get().themeConfig.popup_touch.getLine_color());
            viewHolder.binding.viewSecond.setBackgroundColor(IconPackManager.get().themeConfig.popup_touch.getLine1_color());
            ThemeConfig.Padding line_padding = IconPackManager.get().themeConfig.popup_touch.getLine_padding();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.binding.viewFirst.getLayoutParams();
            // Divider heights come from the theme in dp, while the side margins are used as
            // pixels.
            params.height = DisplayUtils.dpToPx(context, IconPackManager.get().themeConfig.popup_touch.line_size);
            params.leftMargin = line_padding.getLeft();
            params.rightMargin = line_padding.getRight();
            params = (RelativeLayout.LayoutParams) viewHolder.binding.viewSecond.getLayoutParams();
            params.height = DisplayUtils.dpToPx(context, IconPackManager.get().themeConfig.popup_touch.line1_size);
            params.leftMargin = line_padding.getLeft();
            params.rightMargin = line_padding.getRight();
        }else if(AppPreferences.getInstance().isDarkMode()){
            viewHolder.binding.titleText.setTextColor (Color.WHITE);
            viewHolder.binding.imageFirst.setColorFilter ( Color.WHITE);
            viewHolder.binding.viewFirst.setBackgroundColor(ContextCompat.getColor(context, R.color.dialogHorizontalDivider));
            viewHolder.binding.viewSecond.setBackgroundColor(ContextCompat.getColor(context, R.color.dialogSecondDivider));
        }else{
            viewHolder.binding.titleText.setTextColor ( Color.BLACK);
            viewHolder.binding.imageFirst.clearColorFilter ( );
            // In light mode the first divider keeps the colour set in the layout; only the second
            // is recoloured.
            viewHolder.binding.viewSecond.setBackgroundColor ( Color.parseColor ( "#b9b8b6" ));
        }
        // A shortcut row's position is also its index in shortcuts, because shortcut rows come
        // first.
        if(getItemViewType(position)==0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutInfo shortcutInfo = (ShortcutInfo) shortcuts.get(position);
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                // The tint set above is cleared so the shortcut's own icon colours show.
                viewHolder.binding.imageFirst.clearColorFilter();
                viewHolder.binding.imageFirst.setImageDrawable(launcherApps.getShortcutIconDrawable(shortcutInfo, context.getResources().getDisplayMetrics().densityDpi));
                viewHolder.binding.titleText.setText(shortcutInfo.getShortLabel());
            }
        }else if (getItemViewType(position) == 1) {
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_app_info));
            // Type 1 reads open folder for groups and widgets, and app info otherwise.
            if (item.getType() == Item.Type.GROUP || item.getType() == Item.Type.WIDGET || item.getType() == Item.Type.WGC ) {
                viewHolder.binding.titleText.setText(context.getString(R.string.open_folder));
            } else {
                viewHolder.binding.titleText.setText(context.getString(R.string.app_info));
            }
        } else if (getItemViewType(position) == 2) {
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_rate_up));
            viewHolder.binding.titleText.setText(context.getString(R.string.reorder));
        } else if (getItemViewType(position) == 3) {
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_settings));
            viewHolder.binding.titleText.setText(context.getString(R.string.setting_title));
        } else if (getItemViewType(position) == 4) {
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_edit));
            viewHolder.binding.titleText.setText(context.getString(R.string.edit));
        } else if (getItemViewType(position) == 5) {
            // The remove row uses its own colours: the theme's uninstall text and icon colours, or
            // red text with no tint.
            if(IconPackManager.get().customIconPack()){
                viewHolder.binding.titleText.setTextColor(IconPackManager.get().themeConfig.popup_touch.getText_colorUnInstall());
                if (IconPackManager.get().themeConfig.popup_touch.icon_style_uninstall == 0) {
                    viewHolder.binding.imageFirst.setColorFilter(IconPackManager.get().themeConfig.popup_touch.getIcon_colorUnInstall());
                }
            }else{
                viewHolder.binding.imageFirst.clearColorFilter();
                viewHolder.binding.titleText.setTextColor(Color.parseColor("#F53634"));
            }

            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_clear));
            // The remove label names a widget for WIDGET and WGC, reads delete for actions,
            // shortcuts and ads, and for apps depends on showExtras.
            if (item.getType() == Item.Type.WIDGET || item.getType() == Item.Type.WGC ) {
                viewHolder.binding.titleText.setText(context.getString(R.string.pref_remove_home_dialog_title) + " \"" + context.getString(R.string.desktop_widget) + "\"");

            }else if (item.getType() == Item.Type.ACTION || item.getType() == Item.Type.SHORTCUT || item.getType() == Item.Type.AppAds) {
                viewHolder.binding.titleText.setText(R.string.delete);
            } else {
                if(showExtras){
                    viewHolder.binding.titleText.setText(R.string.remove_or_uninstall);
                }else{
                    viewHolder.binding.titleText.setText(R.string.uninstall);
                }
            }
        } else if (getItemViewType(position) == 6) {
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_preference));
            viewHolder.binding.titleText.setText(context.getString(R.string.pref_customize_desktop_or_drawer_title));
        } else if (getItemViewType(position) == 7) {
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_theming));
            viewHolder.binding.titleText.setText(context.getString(R.string.theme));
        }
        else if (getItemViewType(position) == 8) {
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.baseline_bar_chart_24));
            viewHolder.binding.titleText.setText(context.getString(R.string.chart));
        }
        else if (getItemViewType(position) == 9) {
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_share));
            viewHolder.binding.titleText.setText(context.getString(R.string.share));
        }
        else if (getItemViewType(position) == 10) {
            viewHolder.binding.titleText.setText(context.getString(R.string.widget_resize));
            viewHolder.binding.imageFirst.setImageDrawable(IconPackManager.get().themeConfig.popup_touch.getIc(R.drawable.ic_app_info));
        }
        // Divider order matters: viewFirst is hidden on the last row, then the last shortcut row
        // swaps it for viewSecond, which separates shortcuts from action rows.
        if(position == getItemCount()-1){
            viewHolder.binding.viewFirst.setVisibility(View.GONE);
        }else{
            viewHolder.binding.viewFirst.setVisibility(View.VISIBLE);
        }
        // Example: with 2 shortcuts, position 1 shows viewSecond and hides viewFirst; every other
        // row hides viewSecond.
        if(getItemViewType(position) == 0 && position == shortcuts.size()-1){
            viewHolder.binding.viewSecond.setVisibility(View.VISIBLE);
            viewHolder.binding.viewFirst.setVisibility(View.GONE);
        }else{
            viewHolder.binding.viewSecond.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the type codes only keep RecyclerView from
        // reusing a holder across row kinds.
        return new PopupItemViewHolder(TwoActionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class PopupItemViewHolder extends RecyclerView.ViewHolder {
        private TwoActionItemBinding binding;

        public PopupItemViewHolder(TwoActionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A negative position means the holder is detached from a row, so the tap is
                    // ignored.
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    // With no listener set, taps do nothing, and shortcut rows are not launched
                    // either.
                    if (actionListener != null) {
                        if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 0) {
                            // Below API 25 there are no shortcut rows, and the listener is not
                            // notified.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return;
                            try {
                                LauncherApps l = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                                if(l!=null) {
                                    // Starts the shortcut with no source bounds or options.
                                    // Failures are only logged, and onShortcutStarted is still
                                    // called afterwards.
                                    l.startShortcut((ShortcutInfo) shortcuts.get(getBindingAdapterPosition()), null, null);
                                }
                            } catch (Exception e) {
                                Logger.error("startShortcut",e);
                            }
                            actionListener.onShortcutStarted();
                        } else {
                            // Action codes 1 to 10 map one to one onto onActionOne to onActionTen;
                            // -1 matches none and is ignored.
                            if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 1) {
                                actionListener.onActionOne();
                            } else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 2) {
                                actionListener.onActionTwo();
                            } else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 3) {
                                actionListener.onActionThree();
                            } else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 4) {
                                actionListener.onActionFour();
                            } else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 5) {
                                actionListener.onActionFive();
                            } else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 6) {
                                actionListener.onActionSix();
                            } else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 7) {
                                actionListener.onActionSeven();
                            } else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 8) {
                                actionListener.onActionEight();
                            }else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 9) {
                                actionListener.onActionNine();
                            }else if (PopupItemAdapter.this.getItemViewType(getBindingAdapterPosition()) == 10) {
                                actionListener.onActionTen();
                            }
                        }
                    }
                }
            });

            // The typeface is set once at creation, so a theme change affects only holders created
            // afterwards.
            binding.titleText.setTypeFaceInt(IconPackManager.get().themeConfig.popup_touch.text_typeface);
        }
    }
}
