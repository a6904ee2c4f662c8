/*
 * Plain data holder for one alarm: the constructor takes every column except the id, which is set
 * afterwards with setId. Time, days and enabled are also public fields, so code can read or write
 * them directly as well as through the accessors. Besides those, only the one-time flag and the
 * label have setters; the other fields are fixed after construction.
 */
package model;

/**
 * One alarm of the Clock app, a row of the clock database's alarm table. Times are minutes after
 * midnight; days is a bit mask of the days it rings on, bit 0 Monday to bit 6 Sunday.
 */
public class Alarm {
    /**
     * Not a constructor argument; stays 0 until setId.
     */
    private int id;
    /**
     * e.g. 7:30 is 450 and 23:59 is 1439.
     */
    public int time;
    /**
     * e.g. Monday and Friday is 1 | 16 = 17; every day is 127.
     */
    public int days;
    private boolean oneTime;
    public boolean enabled;
    private String ringtoneName;
    private String ringtone;
    private String flag;
    private int snoozeMinutes;
    private String label;
    private boolean optionA;
    private boolean optionB;
    private int optionValue;
    private boolean vibrate;
    private boolean optionC;
    private String extra1;
    private String extra2;
    private String extra3;
    /**
     * Kept apart from snoozeMinutes; both are read-only after construction.
     */
    private boolean snooze;

    /**
     * Arguments follow the field order, with id left out.
     */
    public Alarm(int time, int days, boolean oneTime, boolean enabled, String ringtoneName,
                 String ringtone, String flag, int snoozeMinutes, String label, boolean optionA,
                 boolean optionB, int optionValue, boolean vibrate, boolean optionC, String extra1,
                 String extra2, String extra3, boolean snooze) {
        this.time = time;
        this.days = days;
        this.oneTime = oneTime;
        this.enabled = enabled;
        this.ringtoneName = ringtoneName;
        this.ringtone = ringtone;
        this.flag = flag;
        this.snoozeMinutes = snoozeMinutes;
        this.label = label;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionValue = optionValue;
        this.vibrate = vibrate;
        this.optionC = optionC;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.snooze = snooze;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getTime() { return time; }
    public void setTime(int time) { this.time = time; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
    public boolean isOneTime() { return oneTime; }
    public void setOneTime(boolean oneTime) { this.oneTime = oneTime; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getRingtoneName() { return ringtoneName; }
    public String getRingtone() { return ringtone; }
    public String getFlag() { return flag; }
    public int getSnoozeMinutes() { return snoozeMinutes; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public boolean getOptionA() { return optionA; }
    public boolean getOptionB() { return optionB; }
    public int getOptionValue() { return optionValue; }
    public boolean getVibrate() { return vibrate; }
    public boolean getOptionC() { return optionC; }
    public String getExtra1() { return extra1; }
    public String getExtra2() { return extra2; }
    public String getExtra3() { return extra3; }
    public boolean getSnooze() { return snooze; }

    @Override
    public String toString() {
        // Prints id, time, days, oneTime, enabled and label only; ringtone, snooze and option
        // fields are left out.
        return "Alarm{id=" + id + ", time=" + time + ", days=" + days + ", oneTime=" + oneTime
                + ", enabled=" + enabled + ", label=" + label + "}";
    }
}
