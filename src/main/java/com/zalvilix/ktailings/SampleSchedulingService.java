/*
 * Runs on the IntentService worker thread for each intent that SampleAlarmReceiver starts, and
 * does nothing except end the wakeful start.
 */
package com.zalvilix.ktailings;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * The service that SampleAlarmReceiver starts; it releases the receiver's wake lock when done.
 */
public class SampleSchedulingService extends IntentService {

    public SampleSchedulingService() {
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Needs the very intent the receiver started, since the held wake lock is found through
        // it.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
