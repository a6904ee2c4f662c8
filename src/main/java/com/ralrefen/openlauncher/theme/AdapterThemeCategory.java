/*
 * Feeds a RecyclerView with plain TextViews built in code, one per string in the list that
 * getList() exposes. A tap on a row moves currentPosition and rebinds every row, so only the new
 * choice shows bold in the primary colour; then the listener is told. Callers who change the list
 * or currentPosition directly must notify the adapter themselves.
 */
package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal category strip of the theme store: one label per category, the one at
 * currentPosition highlighted; a tap reports its position.
 */
public class AdapterThemeCategory extends RecyclerView.Adapter<AdapterThemeCategory.Holder> {

    public interface AdapterThemeCategoryListener {
        void onClick(int position);
    }

    private final Context context;
    private final List<String> list = new ArrayList<>();
    /**
     * Index into list. Public so callers can preselect a category; a value outside the list's
     * range leaves every label unselected.
     */
    public int currentPosition = 0;
    private AdapterThemeCategoryListener listener;

    public AdapterThemeCategory(Context context) {
        this.context = context;
    }

    public List<String> getList() {
        return list;
    }

    public void setAdapterThemeCategoryListener(AdapterThemeCategoryListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // Converts 12 dp to pixels; on a 3x screen that is 36 px of padding on each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        text.setPadding(pad, 0, pad, 0);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The width fits the label and the height fills the strip, so centred labels line up
        // vertically.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(list.get(position));
        boolean selected = position == currentPosition;
        holder.text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setTextColor(selected ? ContextCompat.getColor(context, R.color.myColorPrimary)
                : ContextCompat.getColor(context, R.color.textColor2));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
            text.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // NO_POSITION (-1) is returned while the row is being removed or is not bound;
                // taps then are ignored.
                if (position < 0) return;
                currentPosition = position;
                // Rebinds every row, clearing the old highlight and setting the new one in a
                // single pass.
                notifyDataSetChanged();
                // Called after the highlight has moved; with no listener set, only the highlight
                // changes.
                if (listener != null) listener.onClick(position);
            });
        }
    }
}
