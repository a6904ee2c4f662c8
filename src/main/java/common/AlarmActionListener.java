/*
 * Toggle and delete identify the alarm by id; selection identifies it by list position.
 */
package common;

/** What a row of the alarm list reports to its screen. */
public interface AlarmActionListener {
    void onAlarmToggled(int id, boolean isChecked, String label);

    void delete(int id);

    void onAlarmSelected(int position);
}
