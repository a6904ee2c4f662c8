/*
 * Flattens sections into one list, where section s takes one header row followed by its items. The
 * position helpers walk the sections from the start on every call, so each lookup costs time in
 * proportion to the number of sections. View type, creation and binding are all derived from those
 * helpers.
 */
package com.lorlarix.appcon.photo.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A sectioned adapter for {@link StickyHeaderGridLayoutManager}: each section is a header row
 * followed by its items. Subclasses give the sections; the flat adapter positions are worked out
 * here.
 */
public abstract class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position);

    /**
     * Sections of sizes [2, 3] give 3 + 4 = 7 rows.
     */
    @Override
    public final int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += 1 + getSectionItemCount(s);
        }
        return count;
    }

    /** The section of an adapter position, or -1 when it is out of range. */
    public int getSection(int adapterPosition) {
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // end is one past the section's last row. With sections [2, 3], position 4 passes
            // section 0 (end 3) and falls in section 1, rows 3 to 6.
            int end = start + 1 + getSectionItemCount(s);
            if (adapterPosition < end) {
                return adapterPosition >= start ? s : -1;
            }
            start = end;
        }
        return -1;
    }

    /** The item index inside its section, or -1 for a header row. */
    public int getPositionInSection(int adapterPosition) {
        int start = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            int end = start + 1 + getSectionItemCount(s);
            if (adapterPosition < end) {
                // A header row gives -1. With sections [2, 3], position 4 gives 4 - 3 - 1 = 0, and
                // position 3 gives -1.
                return adapterPosition - start - 1;
            }
            start = end;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any negative index counts as a header.
        return getPositionInSection(position) < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent) : onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int section = getSection(position);
        int inSection = getPositionInSection(position);
        // Both lookups repeat the walk; a negative index binds the header of the section found.
        if (inSection < 0) {
            onBindHeaderViewHolder(holder, section);
        } else {
            onBindItemViewHolder(holder, section, inSection);
        }
    }
}
