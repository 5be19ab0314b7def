package com.zalvilix.ktailings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.Calendar;

/*
     * Implementation of the BroadcastReceiver that starts the SampleSchedulingService with the
     * provided Intent. startWakefulService(Context, Intent) holds a PARTIAL_WAKE_LOCK until the
     * service finishes, at which point the service should call
     * WakefulBroadcastReceiver.completeWakefulIntent(Intent).

    */
public class SampleAlarmReceiver extends WakefulBroadcastReceiver  {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Start the service, keeping the device awake while it is launching.
        Intent mIntent = new Intent(context, SampleSchedulingService.class);
        // The partial wake lock is held until the service calls completeWakefulIntent with this
        // intent; no extras from the alarm are passed on.
        startWakefulService(context, mIntent);
    }
    /**
     * Schedules an RTC_WAKEUP alarm that fires now and then every 300000 ms (5 minutes), then
     * enables the boot receiver.
     */
    public void setAlarm(Context context) {

        // Alarmmanager 인스턴스 생성
        AlarmManager alarmManager =
                ( AlarmManager ) context.getSystemService( Context. ALARM_SERVICE );
        // BroadcastReceiver 설정
        Intent intent = new Intent(context, SampleAlarmReceiver.class);
        // Same request code and flags each call give a matching PendingIntent, so setRepeating
        // replaces the earlier alarm rather than adding another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        // 타이머 설정
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), 300000, alarmIntent);

        // 부팅 후에도 알람을 다시 걸 수 있도록 SampleBootReceiver 를 활성화
        ComponentName component = new ComponentName( context, SampleBootReceiver. class );
        // This setting persists across restarts; DONT_KILL_APP keeps the running process alive
        // while the component state changes.
        context.getPackageManager().setComponentEnabledSetting( component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP );

    }

}
