/*
 * Alarms do not survive a reboot, so this calls the same setAlarm path as MainActivity to schedule
 * again.
 */
package com.zalvilix.ktailings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the alarm again after the device boots (the manifest gives it BOOT_COMPLETED).
 */
public class SampleBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new SampleAlarmReceiver().setAlarm(context);
    }
}
