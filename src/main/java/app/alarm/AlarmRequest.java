/*
 * Holds an alarm manager, a trigger time, a pending intent and a callback together. Every field is
 * public and can be reassigned after construction.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;

public class AlarmRequest {

    public AlarmManager alarmManager;
    /**
     * Stored exactly as given, with no range check.
     */
    public long triggerAtMillis;
    public PendingIntent pendingIntent;
    public AlarmCallback callback;


    public AlarmRequest(AlarmManager alarmManager, long triggerAtMillis, PendingIntent pendingIntent, AlarmCallback callback) {
        this.alarmManager = alarmManager;
        this.triggerAtMillis = triggerAtMillis;
        this.pendingIntent = pendingIntent;
        this.callback = callback;
    }
}
