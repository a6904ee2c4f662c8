/*
 * Binds a list of alarms to rows that show the alarm's time, its label and an on/off switch, and
 * passes taps, toggles and deletes to an AlarmActionListener. The list is kept as given and not
 * copied, so a change made to it elsewhere appears only after the matching notify call.
 * setEditMode rebinds every row to swap the switch for a delete button. removeItem changes the
 * shared list and animates only the row that was removed.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;

import java.util.List;

import app.alarm.AlarmHelper;
import common.AlarmActionListener;
import model.Alarm;

/**
 * The rows of the alarm list: time, label and an on/off switch; in edit mode a delete button.
 * A tap on a row opens the alarm in the editor.
 */
public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.Holder> {
    private final Context context;
    private final List alarms;
    private final AlarmActionListener listener;
    private boolean editMode;

    public AlarmAdapter(Context context, List alarms, AlarmActionListener listener) {
        this.context = context;
        this.alarms = alarms;
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The position must be valid in the list, or remove throws. notifyItemRemoved shifts the
        // rows below it without rebinding the whole list.
        alarms.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.clock_item_alarm, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Alarm alarm = (Alarm) alarms.get(position);
        // The stored time is multiplied by 60 before it is formatted, so a stored 450 is passed to
        // the helper as 27000.
        holder.time.setText(AlarmHelper.INSTANCE.buildSuffixedTimeText(context, alarm.getTime() * 60, false, false));
        holder.label.setText(alarm.getLabel());
        // The old listener is cleared before setChecked. Otherwise a recycled holder's listener
        // for the previous alarm would fire onAlarmToggled when the checked state is restored.
        holder.enabled.setOnCheckedChangeListener(null);
        holder.enabled.setChecked(alarm.isEnabled());
        holder.enabled.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.enabled.setOnCheckedChangeListener((CompoundButton button, boolean checked) ->
                listener.onAlarmToggled(alarm.getId(), checked, alarm.getLabel()));
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(v -> listener.delete(alarm.getId()));
        // The position is read when the row is clicked, not captured when it is bound, so it stays
        // correct after removeItem shifts the rows. The toggle and delete handlers capture the
        // Alarm itself.
        holder.itemView.setOnClickListener(v -> listener.onAlarmSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView label;
        final CompoundButton enabled;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.clock_alarm_time);
            label = itemView.findViewById(R.id.clock_alarm_label);
            enabled = itemView.findViewById(R.id.clock_alarm_switch);
            delete = itemView.findViewById(R.id.clock_alarm_delete);
        }
    }
}
