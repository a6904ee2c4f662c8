/*
 * Lists active status-bar notifications under a fixed header row, grouped by package, with row
 * actions to open, expand, collapse and dismiss them. The static grouping helpers turn a raw
 * StatusBarNotification array into a list of SbnExtNew entries, which the caller stores in items.
 * The adapter always shows one more row than items holds, because adapter position 0 is the
 * header, so every handler subtracts one before indexing items. Dismissals cancel notifications
 * through the running NotificationServiceCustom instance when there is one. The header view is
 * captured when it is bound, and later calls use it to update time, date and media state.
 */
package notifications;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.NHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import core.AppContext;
import app.binding.HeaderBinding;
import app.binding.ImageInfoBinding;
import app.binding.ImageTextItemBinding3;
import app.binding.ThemeItemBinding2;
import app.binding.ThemeItemBinding3;
import app.view.MpController;
import utils.DisplayUtils;
import utils.Logger;
import settings.AppPreferences;
import settings.DeviceInfoUtils;

/**
 * Row types come from SbnExtNew.getType().ordinal(), plus -1 for the header, and the handlers edit
 * items in place before sending the matching notify call so the RecyclerView stays in step.
 */
public class NotificationAdapter extends RecyclerView.Adapter {

    public static long delay = 120L;
    private final PackageManager packageManager;
    /**
     * Raw list of SbnExtNew entries, one per row below the header; the clear-old action replaces
     * it with a new list object, so a reference held elsewhere can go stale.
     */
    public ArrayList items;
    private Context context;
    private NotificationActionListener listener;
    /**
     * Passed to the header on every bind and used to pick the title colour of the section rows
     * when no custom icon pack is active.
     */
    private boolean tinted = false;
    /**
     * Stays null until the header row is first bound; setMpState, requestRefresh and setHeaderInfo
     * do nothing before then.
     */
    private NHeader header = null;

    private MpController mpController;

    public NotificationAdapter(Context context, NotificationActionListener listener, boolean tinted) {
        this.items = new ArrayList();

        this.context = context;
        // Cached once so that binding a package section row can look up the app label without
        // fetching a PackageManager on each bind.
        packageManager = context.getPackageManager();

        this.listener = listener;
        this.tinted = tinted;
    }

    /**
     * Builds one entry per package, ordered by each package's newest notification. Unlike
     * groupWithOldTitle, it does not split by age and adds no TITLE_OLD marker.
     */
    public static ArrayList groupByPackage(StatusBarNotification[] sbns) {
        ArrayList<SbnExtNew> listSbnExt = new ArrayList<>();

        // Sorts the caller's array in place, so the caller also sees the new order.
        Arrays.sort(sbns, new Comparator<StatusBarNotification>() {
            @Override
            public int compare(StatusBarNotification o1, StatusBarNotification o2) {
                // Negating the comparison sorts newest first: post times 100 and 200 compare as
                // -1, flipped to 1, so 200 comes first.
                return Long.compare(o1.getPostTime(), o2.getPostTime()) * -1;
            }
        });

        // Group items by package name
        for (StatusBarNotification sbn : sbns) {
            // Only notifications whose filter result is 0 are kept; any other value drops the
            // notification before grouping.
            if (DeviceInfoUtils.getFilterResult(AppContext.getContext(), sbn) != 0) {
                continue;
            }

            boolean handled = false;
            // Linear search through the groups built so far. Since input is newest first, each
            // package's group is created by its newest notification and keeps that position.
            for (SbnExtNew item : listSbnExt) {
                if (item.getPackageName().equals(sbn.getPackageName())) {
                    item.addSbn(sbn);
                    handled = true;
                    break;
                }
            }

            // The first notification seen for a package starts a new entry; later ones from the
            // same package are added to it through addSbn.
            if (!handled) {
                SbnExtNew sbnExt = new SbnExtNew(sbn);
                listSbnExt.add(sbnExt);
            }
        }

        return listSbnExt;
    }

    /**
     * Splits notifications by age: each one from the last 15 minutes becomes its own entry, and
     * older ones are grouped per package. The result is the recent entries newest first, then a
     * TITLE_OLD marker, then the older groups.
     */
    public static ArrayList groupWithOldTitle(StatusBarNotification[] sbns) {
        ArrayList<SbnExtNew> listSbnExt = new ArrayList<>();

        Arrays.sort(sbns, new Comparator<StatusBarNotification>() {
            @Override
            public int compare(StatusBarNotification o1, StatusBarNotification o2) {
                return Long.compare(o1.getPostTime(), o2.getPostTime()) * -1;
            }
        });
        // Holds the recent single entries. They are placed ahead of the older groups at the end,
        // so the older groups keep their own relative order.
        ArrayList<SbnExtNew> listPerSbnExt = new ArrayList<>();

        // Group items by package name and by time: older than 15 minutes are grouped per package
        for (StatusBarNotification sbn : sbns) {

            if (DeviceInfoUtils.getFilterResult(AppContext.getContext(), sbn) != 0) {
                continue;
            }

            // 900000 ms is 15 minutes. With now at 12:30, a notification posted at 12:20 counts as
            // recent, and one posted at 12:10 goes to its package group.
            boolean per = (System.currentTimeMillis() - sbn.getPostTime()) <= 900000L;
            if (!per) {
                boolean handled = false;
                for (SbnExtNew item : listSbnExt) {
                    if (item.getPackageName().equals(sbn.getPackageName())) {
                        item.addSbn(sbn);
                        handled = true;
                        break;
                    }
                }

                if (!handled) {
                    SbnExtNew sbnExt = new SbnExtNew(sbn);
                    listSbnExt.add(sbnExt);
                }
            } else {
                // Recent notifications are never merged, even when several come from the same
                // package.
                SbnExtNew sbnExt = new SbnExtNew(sbn);
                listPerSbnExt.add(sbnExt);
            }

        }

        // The marker is only added when at least one older group exists, so a list that holds only
        // recent notifications has no separator row.
        if (listSbnExt.size() > 0) {
            SbnExtNew sbnExt = new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_OLD);
            listPerSbnExt.add(sbnExt);
        }

        // Inserting at index 0 gives, for example, [recent A, recent B, TITLE_OLD, old group X,
        // old group Y].
        listSbnExt.addAll(0, listPerSbnExt);

        return listSbnExt;
    }

    private void applyMpState(boolean checkPlaying) {
        // Runs on the header's message queue through setMpState; passes the controller stored by
        // setMpController, which may still be null.
        header.setMpState(checkPlaying, mpController);
    }

    private void refreshHeader() {
        header.refresh();

    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty items list still shows the header.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // -1 cannot clash with an enum ordinal, and onCreateViewHolder uses it to pick the header
        // holder.
        if (position == 0) {
            return -1;
        }

        // Item rows are shifted by one: adapter position 1 reads items index 0.
        return ((SbnExtNew) items.get(position - 1)).getType().ordinal();
    }

    /**
     * Dismisses the whole entry behind a holder and is shared by swipe and the per-row clear
     * buttons. For a group every notification it holds is cancelled, and for a single row its one
     * notification. If the service is not running, nothing is cancelled but the row is still
     * removed from the list.
     */
    public void onSwiped(RecyclerView.ViewHolder h) {
        try {
            // An unbound holder reports NO_POSITION (-1), which gives -2 here; items.get then
            // throws, the outer catch logs it, and the list is left unchanged.
            int pos = h.getBindingAdapterPosition() - 1;

            for (StatusBarNotification sbn : ((SbnExtNew) items.get(pos)).getList()) {
                NotificationListenerService ns = NotificationServiceCustom.myService;
                if (ns != null) {
                    ns.cancelNotification(sbn.getKey());
                }
            }

            // Removes by index after the loop, so the entry's notification list is read before the
            // entry leaves items.
            items.remove(pos);


            try {
                // A TITLE_OLD marker left as the last entry has no older groups beneath it, so it
                // is dropped too. It has its own catch so that a failure here still reaches
                // notifyDataSetChanged.
                if (items.size() > 0) {
                    SbnExtNew sbnExt = (SbnExtNew) items.get(items.size() - 1);
                    if (sbnExt.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD) {
                        items.remove(sbnExt);
                    }
                }
            } catch (Exception e) {
                Logger.logError("onSwipe Notification Adapter 0", e);
            }

            // A full refresh is used because one or two entries may have been removed.
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logError("onSwipe Notification Adapter", e);
        }
    }

    public void setMpController(MpController mpController) {
        this.mpController = mpController;
    }

    /**
     * Posting to the header defers the update to the header's UI queue, so callers on other
     * threads do not touch the view directly. The call is ignored until the header has been bound.
     */
    public void setMpState(boolean checkPlaying) {
        if (header != null) {
            header.post(() -> applyMpState(checkPlaying));
        }
    }

    /**
     * Same deferral and null rule as setMpState, but for a general header refresh.
     */
    public void requestRefresh() {
        if (header != null) {
            header.post(() -> refreshHeader());
        }
    }

    /**
     * Unlike the two methods above, this updates the header directly without posting, so it is
     * meant to be called on the UI thread.
     */
    public void setHeaderInfo(String date, String day) {
        if (header != null) {
            header.setTimeAndDate(date, day);
        }
    }

    /**
     * Holds the header row; the header widget inside it is picked up in onBindViewHolder.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private HeaderBinding binding;

        public HeaderViewHolder(HeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // A no-op listener makes the root clickable, so a tap on the header is taken by the
            // row and does nothing.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Single-notification row: tapping its content opens the notification, the options button
     * opens its settings, and clear dismisses it.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        private ThemeItemBinding3 binding;

        public NotificationViewHolder(ThemeItemBinding3 binding) {
            super(binding.getRoot());

            this.binding = binding;

            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Method references bind each button to this holder, so each handler reads its own
            // current adapter position when clicked.
            binding.content.setOnClickListener(this::onItemClick);
            binding.menu.options.setOnClickListener(this::onItemOptions);
            binding.menu.clear.setOnClickListener(this::onItemDelete);

            // With a custom icon pack, fonts and backgrounds come from the theme config; without
            // one, the layout's own styling stays and only the text colours set below apply.
            if (IconPackManager.get().customIconPack()) {
                binding.title.applyTypeface(IconPackManager.get().themeConfig.notification.item_title_typeface, IconPackManager.get().themeConfig.notification.item_title_typeface_ext);
                binding.time.applyTypeface(IconPackManager.get().themeConfig.notification.item_time_typeface, IconPackManager.get().themeConfig.notification.item_time_typeface_ext);
                binding.message.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.menu.options.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.menu.clear.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);

                // A theme background with top padding sets the height of the top spacer view, so
                // the content starts below the padded area.
                if (IconPackManager.get().themeConfig.notification.getBackground_item() != null && IconPackManager.get().themeConfig.notification.getBackground_item().getPaddingTop() > 0) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.topSpace.getLayoutParams();
                    param.height = IconPackManager.get().themeConfig.notification.getBackground_item().getPaddingTop();
                    binding.topSpace.setLayoutParams(param);
                }

                binding.background.setBg(IconPackManager.get().themeConfig.notification.getBackground_item());

                // The menu background's top padding is added to each button's existing padding.
                // This runs once per holder when it is created, not on each bind, so it is not
                // added again.
                if (IconPackManager.get().themeConfig.notification.getBackground_Menu() != null && IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop() > 0) {
                    int pT = IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop();

                    binding.menu.clear.setPadding(binding.menu.clear.getPaddingLeft(), binding.menu.clear.getPaddingTop() + pT, binding.menu.clear.getPaddingRight(), binding.menu.clear.getPaddingBottom());
                    binding.menu.options.setPadding(binding.menu.options.getPaddingLeft(), binding.menu.options.getPaddingTop() + pT, binding.menu.options.getPaddingRight(), binding.menu.options.getPaddingBottom());
                }

                binding.menu.backgroundStart.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
                binding.menu.backgroundEnd.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());

            }

            // Text colours are read from preferences when the holder is created, so a later change
            // only shows on newly created holders.
            binding.title.setTextColor(AppPreferences.getInstance().getBackgroundColor());
            binding.time.setTextColor(AppPreferences.getInstance().getIconTextColor());
            binding.message.setTextColor(AppPreferences.getInstance().getIconColor());
            binding.menu.options.setTextColor(AppPreferences.getInstance().getIconColor());
            binding.menu.clear.setTextColor(AppPreferences.getInstance().getIconColor());
        }

        /**
         * Opens the entry's first notification through the listener, then removes the entry from
         * the list without cancelling it through the service.
         */
        private void onItemClick(View view) {
            int pos = getBindingAdapterPosition() - 1;
            if (pos < 0) return;
            try {

                // For a group entry this opens only the first notification in its list.
                StatusBarNotification item = ((SbnExtNew) items.get(pos)).getList().get(0);
                if (item != null && listener != null) {
                    listener.onOpenNotification(item);
                }

                // The entry is removed even when listener is null. A failing get or remove is
                // logged and leaves the list unchanged.
                items.remove(pos);
                // adapter positions are shifted by one because of the header row
                notifyItemRemoved(pos + 1);

            } catch (Exception e) {
                Logger.logError("itemHolder", e);
            }
        }

        /**
         * Only asks the listener to show settings for the first notification; the list is not
         * changed.
         */
        private void onItemOptions(View view) {
            int pos = getBindingAdapterPosition() - 1;
            if (pos < 0) return;
            try {
                StatusBarNotification item = ((SbnExtNew) items.get(pos)).getList().get(0);
                if (item != null && listener != null) {
                    listener.onOpenSettings(item);
                }
            } catch (Exception e) {
                Logger.logError("itemHolder options", e);
            }
        }

        /**
         * Same as swiping the row away: every notification in the entry is cancelled.
         */
        private void onItemDelete(View view) {
            onSwiped(this);
        }
    }

    /**
     * Collapsed package group row: tapping its content expands it in place, options opens settings
     * for its first notification, and clear dismisses the whole group.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private ThemeItemBinding2 binding;

        public GroupViewHolder(ThemeItemBinding2 binding) {
            super(binding.getRoot());

            this.binding = binding;

            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            binding.content.setOnClickListener(this::onGroupExpand);
            binding.menu.options.setOnClickListener(this::onGroupOptions);
            binding.menu.clear.setOnClickListener(this::onGroupDelete);

            // The group's clear button shows its own label in place of the layout default.
            binding.menu.clear.setText(R.string.notification_group_clear);

            // Same theming as the single row, except that the card background and spacer height
            // come from the group background.
            if (IconPackManager.get().customIconPack()) {
                binding.title.applyTypeface(IconPackManager.get().themeConfig.notification.item_title_typeface, IconPackManager.get().themeConfig.notification.item_title_typeface_ext);
                binding.time.applyTypeface(IconPackManager.get().themeConfig.notification.item_time_typeface, IconPackManager.get().themeConfig.notification.item_time_typeface_ext);
                binding.message.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.menu.options.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);
                binding.menu.clear.applyTypeface(IconPackManager.get().themeConfig.notification.item_des_typeface, IconPackManager.get().themeConfig.notification.item_des_typeface_ext);

                if (IconPackManager.get().themeConfig.notification.getBackground_group() != null && IconPackManager.get().themeConfig.notification.getBackground_group().getPaddingTop() > 0) {
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.topSpace.getLayoutParams();
                    param.height = IconPackManager.get().themeConfig.notification.getBackground_group().getPaddingTop();
                    binding.topSpace.setLayoutParams(param);
                }

                binding.background.setBg(IconPackManager.get().themeConfig.notification.getBackground_group());
                if (IconPackManager.get().themeConfig.notification.getBackground_Menu() != null && IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop() > 0) {
                    int pT = IconPackManager.get().themeConfig.notification.getBackground_Menu().getPaddingTop();

                    binding.menu.clear.setPadding(binding.menu.clear.getPaddingLeft(), binding.menu.clear.getPaddingTop() + pT, binding.menu.clear.getPaddingRight(), binding.menu.clear.getPaddingBottom());
                    binding.menu.options.setPadding(binding.menu.options.getPaddingLeft(), binding.menu.options.getPaddingTop() + pT, binding.menu.options.getPaddingRight(), binding.menu.options.getPaddingBottom());
                }
                binding.menu.backgroundStart.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());
                binding.menu.backgroundEnd.setBg(IconPackManager.get().themeConfig.notification.getBackground_Menu());

            }

            binding.title.setTextColor(AppPreferences.getInstance().getBackgroundColor());
            binding.time.setTextColor(AppPreferences.getInstance().getIconTextColor());
            binding.message.setTextColor(AppPreferences.getInstance().getIconColor());
            binding.menu.options.setTextColor(AppPreferences.getInstance().getIconColor());
            binding.menu.clear.setTextColor(AppPreferences.getInstance().getIconColor());
        }

        /**
         * Expands in place. The group row becomes a TITLE_GROUP header at the same index, and the
         * group's single rows are inserted right after it. The adapter position pos equals items
         * index p + 1, so pos is the insert index and pos + 1 the first new adapter position.
         */
        private void onGroupExpand(View view) {
            int pos = getBindingAdapterPosition();
            int p = pos - 1;
            if (p >= 0 && items.size() > p) {
                try {
                    // The listener is told before items changes, so anything it does runs against
                    // the unexpanded list.
                    if (listener != null) {
                        listener.onListChanged();
                    }

                    SbnExtNew sbnExt = (SbnExtNew) items.get(p);
                    items.set(p, new SbnExtNew(SbnExtNew.ITEM_TYPE.TITLE_GROUP, sbnExt.getPackageName()));
                    // Worked case: a group at adapter position 3 (index 2) holding four
                    // notifications gives a header at index 2 and children at indices 3 to 6,
                    // shown at adapter positions 4 to 7.
                    items.addAll(pos, sbnExt.getListSbnExtNew());
                    notifyItemChanged(pos);
                    // The inserted count comes from getList(), which assumes getListSbnExtNew
                    // yields exactly one entry per notification in the group.
                    notifyItemRangeInserted(pos + 1, sbnExt.getList().size());


                } catch (Exception e) {
                    Logger.logError("expand groupItem", e);
                }
            }
        }

        /**
         * Reads the first notification of the group; an empty group list throws on get(0), and the
         * exception is logged.
         */
        private void onGroupOptions(View view) {
            int p = getBindingAdapterPosition() - 1;

            if (p >= 0 && items.size() > p) {
                try {
                    SbnExtNew sbnExt = (SbnExtNew) items.get(p);
                    if (sbnExt.getList().get(0) != null && listener != null) {
                        listener.onOpenSettings(sbnExt.getList().get(0));
                    }
                } catch (Exception e) {
                    Logger.logError("GroupHolder options", e);
                }
            }
        }

        /**
         * Swipe path again, so every notification in the group is cancelled, not only the first.
         */
        private void onGroupDelete(View view) {
            onSwiped(this);
        }
    }

    /**
     * Section header shown for an expanded package group, with a collapse button that folds the
     * children back into one row and a delete button that dismisses the whole section.
     */
    class TitleGroupViewHolder extends RecyclerView.ViewHolder {

        private ImageInfoBinding binding;

        public TitleGroupViewHolder(ImageInfoBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            binding.collapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getBindingAdapterPosition();
                    int p = pos - 1;
                    // An unbound holder gives -2 here, so it returns early as well.
                    if (p < 0) return;

                    SbnExtNew sbnExtGroup = (SbnExtNew) items.get(p);
                    // The guard stops a stale click from collapsing a row that is no longer a
                    // section header.
                    if (sbnExtGroup.getType() != SbnExtNew.ITEM_TYPE.TITLE_GROUP)
                        return;

                    SbnExtNew sbnExt = new SbnExtNew(SbnExtNew.ITEM_TYPE.NOTIFICATION);
                    // The first child sits at items index pos, just after the header at p. Because
                    // each removal shifts the next entry into that index, posi is never
                    // incremented.
                    int posi = pos;

                    int sizeRef = items.size();
                    // Children are taken while they are NOTIFICATION entries of the same package.
                    // The scan stops at the next section, marker or other package.
                    while (posi < items.size()) {
                        Object item = items.get(posi);
                        SbnExtNew child = (SbnExtNew) item;

                        if (child.getType() != SbnExtNew.ITEM_TYPE.NOTIFICATION)
                            break;
                        if (!child.getPackageName().equals(sbnExtGroup.getPackageName()))
                            break;

                        // Only each child's first notification is folded back into the rebuilt
                        // entry. A child with an empty list is dropped without adding anything.
                        if (child.getList().size() > 0) {
                            sbnExt.addSbn(child.getList().get(0));
                        }

                        items.remove(child);
                    }

                    // The header slot is reused for the rebuilt entry. Its view type comes from
                    // that entry's getType(), which decides which holder shows it next.
                    items.set(p, sbnExt);
                    // Worked case: a header at index 2 with three children at indices 3 to 5
                    // shrinks items by 3, so adapter positions 4 to 6 are reported removed.
                    int count = sizeRef - items.size();
                    notifyItemChanged(pos);
                    notifyItemRangeRemoved(pos + 1, count);
                }
            });
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The scan starts at the header itself, which carries the same package name,
                    // so the header is removed along with its children.
                    int p = getBindingAdapterPosition() - 1;
                    if (p < 0) return;

                    SbnExtNew sbnExtGroup = (SbnExtNew) items.get(p);
                    if (sbnExtGroup.getType() != SbnExtNew.ITEM_TYPE.TITLE_GROUP)
                        return;

                    // Entries are removed while they belong to the header's package. As with
                    // collapse, p stays fixed because each removal shifts the next entry into
                    // place.
                    while (p < items.size()) {

                        Object item = items.get(p);
                        SbnExtNew sbnExtN = (SbnExtNew) item;

                        if (!sbnExtN.getPackageName().equals(sbnExtGroup.getPackageName()))
                            break;

                        // Only NOTIFICATION entries are cancelled, and only their first
                        // notification; the header entry is removed without cancelling anything.
                        if (sbnExtN.getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION) {
                            if (sbnExtN.getList().size() > 0) {
                                StatusBarNotification sbn = sbnExtN.getList().get(0);

                                NotificationListenerService ns = NotificationServiceCustom.myService;
                                if (ns != null) {
                                    ns.cancelNotification(sbn.getKey());
                                }

                            }
                        }

                        items.remove(item);

                    }

                    // No TITLE_OLD clean-up happens here, unlike onSwiped, so a marker left at the
                    // end stays visible.
                    notifyDataSetChanged();
                }
            });

            // With a custom icon pack, title_icon_style 0 tints the default delete icon; any other
            // value swaps in the theme's delete drawable. The collapse button's background must be
            // a GradientDrawable, or the cast below throws in this constructor.
            if (IconPackManager.get().customIconPack()) {
                binding.title.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());

                if (IconPackManager.get().themeConfig.notification.title_icon_style == 0) {
                    binding.delete.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());
                } else {
                    binding.delete.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.notification_delete_ic));
                }
                ((GradientDrawable) binding.collapse.getBackground()).setColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());

                binding.collapseText.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_less_text_color());
                binding.collapseIcon.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_less_text_color());
            } else {
                // Without a custom icon pack, the dark-mode branch also swaps the collapse
                // background and recolours its icon and text; the other branch only tints the
                // delete icon.
                if (AppPreferences.getInstance().isDarkMode()) {
                    binding.delete.setColorFilter(Color.BLACK);

                    binding.collapse.setBackgroundResource(R.drawable.expand_more_ic);
                    binding.collapseIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray));
                    binding.collapseText.setTextColor(ContextCompat.getColor(context, R.color.button_text_color));
                } else {
                    binding.delete.setColorFilter(Color.WHITE);
                }
            }
        }
    }

    /**
     * Separator row placed between recent notifications and older groups. Its delete button clears
     * every entry from the marker to the end of the list.
     */
    class TitleOldViewHolder extends RecyclerView.ViewHolder {

        private ImageTextItemBinding3 binding;

        public TitleOldViewHolder(ImageTextItemBinding3 binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Worked case: [A, B, TITLE_OLD, G1, G2] becomes [A, B], and the notifications of G1
            // and G2 are cancelled.
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList list = new ArrayList();

                    boolean showTitle = true;
                    // Iterates over a copy so the loop is not affected when items is replaced
                    // afterwards.
                    for (Object item : new ArrayList<>(items)) {
                        SbnExtNew sbn = (SbnExtNew) item;
                        // Once the marker is seen, showTitle stays false, so the marker and
                        // everything after it go to the cancel branch.
                        if (sbn.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD) {
                            showTitle = false;
                        }

                        // Entries before the marker are kept in their original order.
                        if (showTitle) {
                            list.add(sbn);
                        } else {
                            // Each entry has its own catch, so one failure, for example from the
                            // marker's own list, does not stop the entries after it from being
                            // cancelled.
                            try {
                                for (StatusBarNotification s : sbn.getList()) {

                                    NotificationListenerService ns = NotificationServiceCustom.myService;
                                    if (ns != null) {
                                        ns.cancelNotification(s.getKey());
                                    }
                                }
                            } catch (Exception e) {
                                Logger.logError("ivDelete", e);
                            }
                        }
                    }
                    // Replaces the list object instead of editing it, then redraws everything.
                    items = list;
                    notifyDataSetChanged();
                }
            });

            // Same delete-icon theming as the section header, without the collapse button.
            if (IconPackManager.get().customIconPack()) {
                binding.title.setTextColor(IconPackManager.get().themeConfig.notification.getTitle_text_color());

                if (IconPackManager.get().themeConfig.notification.title_icon_style == 0) {
                    binding.delete.setColorFilter(IconPackManager.get().themeConfig.notification.getTitle_icon_color());
                } else {
                    binding.delete.setImageDrawable(IconPackManager.get().themeConfig.notification.getTitleIcDelete(R.drawable.notification_delete_ic));
                }
            } else {
                if (AppPreferences.getInstance().isDarkMode()) {
                    binding.delete.setColorFilter(Color.BLACK);
                } else {
                    binding.delete.setColorFilter(Color.WHITE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type from getItemViewType maps to its own holder and layout; attachToParent is
        // false because the RecyclerView attaches the row itself.
        if (viewType == -1) {
            return new HeaderViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == SbnExtNew.ITEM_TYPE.NOTIFICATION.ordinal()) {
            return new NotificationViewHolder(ThemeItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == SbnExtNew.ITEM_TYPE.GROUP.ordinal()) {
            return new GroupViewHolder(ThemeItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == SbnExtNew.ITEM_TYPE.TITLE_GROUP.ordinal()) {
            return new TitleGroupViewHolder(ImageInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            // Any type not matched above, including TITLE_OLD, gets the separator holder.
            return new TitleOldViewHolder(ImageTextItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * One catch covers the whole bind, so a failure logs the error and leaves the holder partly
     * updated with its previous content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {

            if (viewHolder instanceof NotificationAdapter.HeaderViewHolder) {
                HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

                // Each header bind stores the widget in the header field; that field is how
                // setMpState, requestRefresh and setHeaderInfo reach the header later.
                header = holder.binding.header;
                header.setTinted(tinted);

                String time = AppPreferences.getInstance().getCurrentTime();
                String day = AppPreferences.getInstance().getDateText();
                header.setTimeAndDate(time, day);

                // Media state is only set when the notification service is running; otherwise the
                // header keeps its last state.
                NotificationServiceCustom ns = NotificationServiceCustom.myService;
                if (ns != null) {
                    header.setMpState(ns.checkMpController(), mpController);
                }

                header.applyTint(tinted);

            } else if (viewHolder instanceof NotificationAdapter.NotificationViewHolder) {
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
                SbnExtNew sbnExt = (SbnExtNew) items.get(position - 1);

                // For 14:05 this shows "14:05" with the 24-hour preference and "02:05 PM" without
                // it.
                String timeFormat = "hh:mm a";
                notificationViewHolder.binding.time.setText(DisplayUtils.formatDate(sbnExt.getPostTime(), AppPreferences.getInstance().isUse24HourFormat() ? "HH:mm" : timeFormat));

                notificationViewHolder.binding.icon.setImageDrawable(sbnExt.getIcon());

                // Holders are recycled, so VISIBLE must be set again in the other branch;
                // otherwise a row that once had an empty title would stay hidden.
                if (TextUtils.isEmpty(sbnExt.getTitle())) {
                    notificationViewHolder.binding.title.setVisibility(View.GONE);
                } else {
                    notificationViewHolder.binding.title.setVisibility(View.VISIBLE);
                    notificationViewHolder.binding.title.setText(sbnExt.getTitle());
                }

                if (TextUtils.isEmpty(sbnExt.getMsg())) {
                    notificationViewHolder.binding.message.setVisibility(View.GONE);
                } else {
                    notificationViewHolder.binding.message.setVisibility(View.VISIBLE);
                    notificationViewHolder.binding.message.setText(sbnExt.getMsg());
                }

                notificationViewHolder.binding.iconSmall.setImageDrawable(sbnExt.getIconSmall());

            } else if (viewHolder instanceof NotificationAdapter.GroupViewHolder) {

                GroupViewHolder holder = (GroupViewHolder) viewHolder;
                SbnExtNew sbnExt = (SbnExtNew) items.get(position - 1);


                String timeFormat = "hh:mm a";
                holder.binding.time.setText(DisplayUtils.formatDate(sbnExt.getPostTime(), AppPreferences.getInstance().isUse24HourFormat() ? "HH:mm" : timeFormat));

                holder.binding.icon.setImageDrawable(sbnExt.getIcon());

                if (TextUtils.isEmpty(sbnExt.getTitle())) {
                    holder.binding.title.setVisibility(View.GONE);
                } else {
                    holder.binding.title.setVisibility(View.VISIBLE);
                    holder.binding.title.setText(sbnExt.getTitle());
                }

                if (TextUtils.isEmpty(sbnExt.getMsg())) {
                    holder.binding.message.setVisibility(View.GONE);
                } else {
                    holder.binding.message.setVisibility(View.VISIBLE);
                    holder.binding.message.setText(sbnExt.getMsg());
                }

                holder.binding.iconSmall.setImageDrawable(sbnExt.getIconSmall());

            } else if (viewHolder instanceof NotificationAdapter.TitleGroupViewHolder) {

                TitleGroupViewHolder holder = (TitleGroupViewHolder) viewHolder;

                try {
                    // If the package cannot be resolved, the lookup throws, the error is logged,
                    // and a recycled title keeps whatever text it showed before.
                    String name = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(((SbnExtNew) items.get(position - 1)).getPackageName(), PackageManager.GET_META_DATA));
                    holder.binding.title.setText(name);
                } catch (Exception e) {
                    Logger.logError("titleGroupViewHolder", e);
                }

                // Title colour is only forced when tinted and no custom icon pack is active;
                // otherwise the colour set at creation or by the theme stays.
                if (tinted && !IconPackManager.get().customIconPack()) {
                    if (AppPreferences.getInstance().isDarkWallpaperOverride()) {
                        holder.binding.title.setTextColor(Color.WHITE);
                    } else {
                        holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.notification_title_text));
                    }
                }


            } else if (viewHolder instanceof NotificationAdapter.TitleOldViewHolder) {
                TitleOldViewHolder holder = (TitleOldViewHolder) viewHolder;

                // Same tinted colour rule as the package section header.
                if (tinted && !IconPackManager.get().customIconPack()) {
                    if (AppPreferences.getInstance().isDarkWallpaperOverride()) {
                        holder.binding.title.setTextColor(Color.WHITE);
                    } else {
                        holder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.notification_title_text));
                    }
                }
            }
        } catch (Exception e) {
            // Binding errors are only logged, so a bad entry shows as a stale or partly filled row
            // instead of crashing the list.
            Logger.logError("onBindViewHolder Notification Adapter", e);
        }
    }
}
