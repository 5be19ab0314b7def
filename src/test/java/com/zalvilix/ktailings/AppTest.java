/*
 * Robolectric tests run the app on a simulated device. The launcher intent opens the splash, which
 * starts MainActivity after three seconds of main-looper time. MainActivity schedules the
 * repeating alarm and enables the boot receiver. ShadowBuild and ShadowAccountManager supply the
 * splash's text, and ShadowAlarmManager and ShadowPowerManager record the alarms and wake locks.
 * Robolectric resets this state between tests, so alarms() counts only what the current test
 * schedules.
 */
package com.zalvilix.ktailings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.*;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.widget.TextView;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The application Robolectric builds for each test, used as the Context for receivers and to
     * reach system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher entry resolves to SplashActivity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create through resume, so any delayed start is already queued on the main
        // looper.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void splashShowsModelAndAccounts() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("X1");
        shadowOf(AccountManager.get(app)).addAccount(new Account("a", "x"));
        shadowOf(AccountManager.get(app)).addAccount(new Account("b", "y"));
        Activity splash = launch();
        // Manufacturer and model are joined by " : " inside a fixed sentence.
        assertEquals("귀하의 스마트폰 모델은 \n Acme : X1 입니다.",
                ((TextView) splash.findViewById(R.id.whatsmodel)).getText().toString());
        // Each account gives one line in the order it was added, each ending in a newline.
        assertEquals("acct.name : a, acct.type : x\nacct.name : b, acct.type : y\n",
                ((TextView) splash.findViewById(R.id.whosyou)).getText().toString());
    }

    @Test
    public void splashOpensMainActivityAfterThreeSeconds() {
        Activity splash = launch();
        // Runs the main-looper tasks due within three seconds, including the splash's delayed
        // start.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backFinishesSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Idling past the delay after back shows that finishing early stops MainActivity from
        // starting.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainActivitySetsRepeatingAlarmAndEnablesBootReceiver() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // get(0) throws if nothing was scheduled.
        ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 300000 ms is five minutes between firings.
        assertEquals(300000, alarm.getIntervalMs());
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(SampleAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, SampleBootReceiver.class)));
        // A second setAlarm must replace the alarm rather than add one, so the count stays at one.
        new SampleAlarmReceiver().setAlarm(app);
        assertEquals(1, alarms().size());
    }

    @Test
    public void alarmStartsServiceThatReleasesWakeLock() {
        new SampleAlarmReceiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SampleSchedulingService.class.getName(), started.getComponent().getClassName());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // onHandleIntent gets the started intent because completeWakefulIntent finds the lock
        // through it.
        Robolectric.buildService(SampleSchedulingService.class, started).get().onHandleIntent(started);
        assertFalse(lock.isHeld());
    }

    @Test
    public void bootSetsAlarm() {
        // onReceive is called directly, so only the scheduling is checked.
        new SampleBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms().size());
    }
}
