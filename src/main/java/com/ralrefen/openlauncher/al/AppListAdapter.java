/*
 * Feeds a RecyclerView with launcher apps by wrapping each App passed to setList in a
 * listitem.AppItem, kept in one list that both binding and the click handlers read. Each bound row
 * shows the full label as subtitle and the label's first character as a section header, shown only
 * when it differs from the previous row's. A divider is shown only when the next row shares that
 * first character, so dividers separate entries inside a group. A tap launches the app through
 * HomeIntentFactory and a long press opens an item popup on the Home activity, and both then
 * notify the optional OnAppActionListener.
 */
package com.ralrefen.openlauncher.al;

import settings.AppPreferences;
import settings.HomeIntentFactory;
import settings.ItemDialogHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageDividerBinding;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; onBindViewHolder compares each row with its neighbours at position-1
     * and position+1, so headers group correctly only when entries sharing a first character sit
     * next to each other.
     */
    private ArrayList<listitem.AppItem> items = new ArrayList<>();;
    private Context context;
    /**
     * Optional; every use checks for null first, so leaving it unset only skips the notification.
     */
    private OnAppActionListener listener;
    public AppListAdapter(Context context)
    {
        this.context = context;
    }

    private static void setIconDrawable(AppViewHolder viewHolder, Drawable drawable){
        viewHolder.binding.iconImage.setImageDrawable(drawable);
    }
    /**
     * The tag is compared by identity with the AppItem set in onBindViewHolder, and setList builds
     * new AppItem objects, so even the same app re-bound after setList makes older loads stale.
     */
    private static void postIconDrawable(AppViewHolder viewHolder, listitem.AppItem item, Drawable drawable){
        viewHolder.binding.iconImage.post(()-> {
            if (viewHolder.binding.iconImage.getTag() == item) setIconDrawable(viewHolder,drawable);
        });
    }
    /**
     * Replaces all rows with new wrappers in the given order; the input is copied first, so the
     * loop runs over a snapshot of the caller's list.
     */
    public void setList(List<App> list){
        items.clear();
        List<App> apps = new ArrayList<>(list);
        for (App app: apps){
            items.add(new listitem.AppItem(app));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Returns the live backing list rather than a copy, so changes made through it alter the rows
     * directly.
     */
    public ArrayList getList(){
        return items;
    }
    public void setListener(OnAppActionListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AppViewHolder.
        AppViewHolder viewHolder = (AppViewHolder) holder;
        listitem.AppItem item = items.get(position);
        // An empty label leaves the header blank and so avoids getFirstChar, which reads the
        // label's first character.
        if (TextUtils.isEmpty(item.getApp().getLabel())){
            viewHolder.binding.titleText.setText("");
        }else{
            viewHolder.binding.titleText.setText(item.getApp().getFirstChar());
        }
        // Icon loading finishes off the main thread; the drawable is posted back to the view. A
        // late icon from a recycled holder's earlier row is dropped by checking the view's tag.
        viewHolder.binding.iconImage.setTag(item);
        item.loadIcon(drawable -> postIconDrawable(viewHolder, item, drawable));

        viewHolder.binding.subtitleText.setText(item.getApp().getLabel());

        //set title visible
        if (position == 0){
            viewHolder.binding.titleText.setVisibility(View.VISIBLE);
        } else {
            // Example: rows Alarm, Apps, Books show headers A, then nothing (Apps matches Alarm),
            // then B.
            listitem.AppItem itemBefore = items.get(position-1);
            if (itemBefore.getApp().getFirstChar().equals(item.getApp().getFirstChar())){
                viewHolder.binding.titleText.setVisibility(View.GONE);
            }else{
                viewHolder.binding.titleText.setVisibility(View.VISIBLE);
            }
        }

        //set divider visible
        if (position == items.size()-1){
            viewHolder.binding.divider.setVisibility(View.GONE);
        }else {
            // With Alarm, Apps, Books the divider shows under Alarm only; it is hidden under Apps
            // because Books starts a new group, and under Books because it is the last row.
            listitem.AppItem itemNext = items.get(position + 1);
            if (itemNext.getApp().getFirstChar().equals(item.getApp().getFirstChar())) {
                viewHolder.binding.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.divider.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ImageDividerBinding binding = ImageDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    /**
     * Inner, non-static class, so its listeners read the adapter's current items, context and
     * listener at click time.
     */
    class AppViewHolder extends RecyclerView.ViewHolder{

    private ImageDividerBinding binding;
        public AppViewHolder(ImageDividerBinding binding)
        {
            super(binding.getRootView());
            this.binding = binding;

            binding.relativeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The binding position is -1 (RecyclerView.NO_POSITION) while the row is
                    // detached or awaiting a layout pass, and it can exceed the list size if the
                    // list shrank, so both bounds are checked before indexing.
                    if (getBindingAdapterPosition() >=0 && items.size() > getBindingAdapterPosition()){
                        HomeIntentFactory.launchApp(context,items.get(getBindingAdapterPosition()).getApp(),binding.iconImage);
                        if (listener != null){
                            listener.onItemAction();
                        }
                    }
                }
            });
            binding.relativeContent.setOnLongClickListener(view -> onItemLongClick(binding, view));
            // The tint is read once when the holder is created, so a later change reaches only
            // holders created afterwards.
            binding.subtitleText.setTextColor(AppPreferences.getInstance().getIconTint());
        }
    /**
     * Returns true once the popup opens, so the release does not also launch the app. The listener
     * is told before the popup opens, and nothing opens without a Home instance.
     */
    private boolean onItemLongClick(ImageDividerBinding binding, View v) {
        if (getBindingAdapterPosition() < 0) {
            return false;
        }
        if(items.size() <= getBindingAdapterPosition()){
            return false;
        }
        if (listener != null) listener.onItemAction();
        Home home = Home.instance;
        if (home == null) return false;
        // The popup is anchored on the row's icon and given a fresh Item built from the App, with
        // a new PopupCallback to receive the outcome.
        ItemDialogHelper.showPopup(home, binding.iconImage, Item.newAppItem(items.get(getBindingAdapterPosition()).getApp()), new PopupCallback(), true, false);

        return true;
    }

    /**
     * Receives popup outcomes: a change reloads the Home desktop, a rename is declined by
     * returning false, and a cancel notifies the listener a second time, after the notice sent
     * when the popup opened.
     */
    class PopupCallback implements ItemDialogHelper.ActionHandler {

        PopupCallback() {
        }

        @Override
        public void onItemChanged(Item item) {
            Home.instance.binding.desktop.reload(true);
        }

        @Override
        public boolean onRename(Item item) {
            return false;
        }

        @Override
        public void onCancel() {
            if (listener != null) listener.onItemAction();
        }
    }
    }

    /**
     * Fired after a tap launches an app, when a long press on a valid row begins, and when the
     * popup is cancelled.
     */
    public interface OnAppActionListener{
        void onItemAction();
    }

    ;
}
