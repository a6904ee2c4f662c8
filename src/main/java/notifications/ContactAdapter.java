/*
 * Shows the contact list that callers fill through getList, capped at three rows until
 * toggleExpand. Each row binds a name, a number and an optional photo. A tap builds a dial intent
 * from the row's number and starts it, then tells the listener whether or not the start succeeded.
 */
package notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.ContactItem;

import java.util.ArrayList;

import settings.AppPreferences;
import utils.Logger;

/**
 * The slide menu's contact list: starred contacts, or those matching a search, one row per phone
 * number. Collapsed it shows three rows; a tap opens the dialer with the row's number.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    private static final int COLLAPSED_COUNT = 3;

    private final Context context;
    private final ArrayList<ContactItem> list = new ArrayList<>();
    private OnContactClickListener listener;
    /**
     * Private here, unlike in AppAdapter, so the count changes only through toggleExpand, which
     * rebinds.
     */
    private boolean expanded = false;

    public ContactAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<ContactItem> getList() {
        return list;
    }

    public void setListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    /** Switches between three rows and every row; returns whether the list is now expanded. */
    public boolean toggleExpand() {
        expanded = !expanded;
        notifyDataSetChanged();
        return expanded;
    }

    @Override
    public int getItemCount() {
        // Five rows show 3 collapsed and 5 expanded; a single row shows 1 either way.
        return expanded ? list.size() : Math.min(COLLAPSED_COUNT, list.size());
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sm_contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        ContactItem item = list.get(position);
        holder.name.setText(item.getName());
        holder.number.setText(item.getPhoneNumber());
        // The placeholder goes in first so a recycled row never keeps another contact's photo.
        holder.photo.setImageResource(R.drawable.sm_contact_photo);
        if (item.getPhotoUri() == null) return;
        // Opening the stream checks that the URI can be read before it goes to the ImageView;
        // try-with-resources closes the stream again.
        try (java.io.InputStream in = context.getContentResolver().openInputStream(item.getPhotoUri())) {
            if (in != null) holder.photo.setImageURI(item.getPhotoUri());
        } catch (Exception ignored) {
            // no photo: the placeholder stays
        }
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView name;
        final TextView number;

        ContactViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.sm_contact_photo);
            name = view.findViewById(R.id.sm_contact_name);
            number = view.findViewById(R.id.sm_contact_number);
            name.setTextColor(AppPreferences.getInstance().getIconTint());
            number.setTextColor(AppPreferences.getInstance().getIconTint());
            view.setOnClickListener(v -> {
                int pos = getBindingAdapterPosition();
                if (pos < 0 || pos >= list.size()) return;
                // Uri.encode escapes characters such as '#' (to %23) and spaces, so the whole
                // number stays in the tel: URI. ACTION_DIAL fills in the dialer without placing
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(list.get(pos).getPhoneNumber())));
                // Required to start an activity from a context that may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger.error("ContactAdapter dial", e);
                }
                if (listener != null) listener.onClick();
            });
        }
    }
}
