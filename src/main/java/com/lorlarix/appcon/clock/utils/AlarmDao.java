/*
 * Maps Alarm objects to and from rows of the alarms table with plain SQLite calls. Every read goes
 * through query, which orders rows by id and builds each Alarm from its columns by name. Every
 * write goes through values, which stores booleans as 0 or 1. All of it runs on the caller's
 * thread.
 */
package com.lorlarix.appcon.clock.utils;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import model.Alarm;

/** Reads and writes the alarm table of {@link AppDatabase}. */
public class AlarmDao {
    /**
     * Shared with AppDatabase, whose CREATE TABLE uses the same name; the column names used below
     * must match that statement.
     */
    static final String TABLE = "alarms";

    private final AppDatabase database;

    AlarmDao(AppDatabase database) {
        this.database = database;
    }

    public List<Alarm> getAll() {
        return query(null, null);
    }

    public Alarm getById(int id) {
        List<Alarm> list = query("id = ?", new String[]{String.valueOf(id)});
        // Null when no row has the id.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * When several alarms share a time, the one with the lowest id is returned, because query
     * orders by id. Null when none match.
     */
    public Alarm findByTime(int time) {
        List<Alarm> list = query("time = ?", new String[]{String.valueOf(time)});
        return list.isEmpty() ? null : list.get(0);
    }

    public void insert(Alarm alarm) {
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value becomes
        // the alarm's id after being narrowed from long to int.
        long id = database.getWritableDatabase().insert(TABLE, null, values(alarm));
        alarm.setId((int) id);
    }

    public void update(Alarm alarm) {
        // Matches by id; an alarm whose id matches no row changes nothing and reports nothing.
        database.getWritableDatabase().update(TABLE, values(alarm), "id = ?",
                new String[]{String.valueOf(alarm.getId())});
    }

    public void deleteById(int id) {
        database.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    private List<Alarm> query(String selection, String[] args) {
        List<Alarm> list = new ArrayList<>();
        // A null selection returns every row. try-with-resources closes the cursor even if
        // building an Alarm throws.
        try (Cursor c = database.getReadableDatabase().query(TABLE, null, selection, args, null, null, "id")) {
            while (c.moveToNext()) {
                // The arguments follow the Alarm constructor's order, which values mirrors column
                // for column. getColumnIndexOrThrow throws if a column is missing.
                Alarm alarm = new Alarm(c.getInt(c.getColumnIndexOrThrow("time")),
                        c.getInt(c.getColumnIndexOrThrow("days")), bool(c, "one_time"), bool(c, "enabled"),
                        str(c, "ringtone_name"), str(c, "ringtone"), str(c, "flag"),
                        c.getInt(c.getColumnIndexOrThrow("snooze_minutes")), str(c, "label"),
                        bool(c, "option_a"), bool(c, "option_b"), c.getInt(c.getColumnIndexOrThrow("option_value")),
                        bool(c, "vibrate"), bool(c, "option_c"), str(c, "extra1"), str(c, "extra2"),
                        str(c, "extra3"), bool(c, "snooze"));
                alarm.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                list.add(alarm);
            }
        }
        return list;
    }

    private static boolean bool(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column)) != 0;
    }

    private static String str(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static ContentValues values(Alarm alarm) {
        ContentValues v = new ContentValues();
        v.put("time", alarm.getTime());
        v.put("days", alarm.getDays());
        v.put("one_time", alarm.isOneTime() ? 1 : 0);
        v.put("enabled", alarm.isEnabled() ? 1 : 0);
        v.put("ringtone_name", alarm.getRingtoneName());
        v.put("ringtone", alarm.getRingtone());
        v.put("flag", alarm.getFlag());
        v.put("snooze_minutes", alarm.getSnoozeMinutes());
        v.put("label", alarm.getLabel());
        v.put("option_a", alarm.getOptionA() ? 1 : 0);
        v.put("option_b", alarm.getOptionB() ? 1 : 0);
        v.put("option_value", alarm.getOptionValue());
        v.put("vibrate", alarm.getVibrate() ? 1 : 0);
        v.put("option_c", alarm.getOptionC() ? 1 : 0);
        v.put("extra1", alarm.getExtra1());
        v.put("extra2", alarm.getExtra2());
        v.put("extra3", alarm.getExtra3());
        v.put("snooze", alarm.getSnooze() ? 1 : 0);
        return v;
    }
}
