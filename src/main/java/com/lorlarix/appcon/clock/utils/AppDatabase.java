/*
 * Keeps one helper for the whole process and creates the alarms table on first open. The helper is
 * built again whenever the database file is gone. AlarmDao is made once per helper and is reached
 * only through it.
 */
package com.lorlarix.appcon.clock.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Clock app's database (plain SQLite): one table of alarms, reached through {@link #alarmDao()}.
 * Queries run on the calling thread, the main thread included.
 */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String NAME = "clock_alarms.db";
    private static final int VERSION = 1;
    private static AppDatabase instance;

    private final AlarmDao alarmDao;

    /**
     * Private, so instances come only from getInstance.
     */
    private AppDatabase(Context context) {
        super(context, NAME, null, VERSION);
        alarmDao = new AlarmDao(this);
    }

    /** Whether the database file has been made already. */
    public static boolean isCreated(Context context) {
        return context.getDatabasePath(NAME).exists();
    }

    /**
     * synchronized, so two threads cannot build two helpers at the same time.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // A database file removed since (app data cleared) is made anew.
        if (instance == null || !isCreated(context)) {
            // The application context keeps the singleton from holding on to an activity.
            instance = new AppDatabase(context.getApplicationContext());
            // Opening at once runs onCreate and writes the file, so the next isCreated check is
            // true and the same instance is kept.
            instance.getWritableDatabase();
        }
        return instance;
    }

    public AlarmDao alarmDao() {
        return alarmDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + AlarmDao.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time INTEGER, days INTEGER, one_time INTEGER, enabled INTEGER, ringtone_name TEXT, "
                + "ringtone TEXT, flag TEXT, snooze_minutes INTEGER, label TEXT, option_a INTEGER, "
                + "option_b INTEGER, option_value INTEGER, vibrate INTEGER, option_c INTEGER, "
                + "extra1 TEXT, extra2 TEXT, extra3 TEXT, snooze INTEGER)");
    }

    /**
     * Does nothing; with VERSION at 1 there is no older schema to move from.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
