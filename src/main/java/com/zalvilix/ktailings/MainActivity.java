/*
 * Each creation calls SampleAlarmReceiver.setAlarm, and the tests show a repeated call still
 * leaves one scheduled alarm.
 */
package com.zalvilix.ktailings;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen that the splash opens; it sets the alarm.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SampleAlarmReceiver().setAlarm(this);
    }
}
