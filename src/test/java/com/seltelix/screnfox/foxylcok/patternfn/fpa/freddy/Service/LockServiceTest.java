/*
 * Robolectric tests for the lock service, the screen-off receiver it keeps registered, and the
 * overlay service that shows the lock screen. Robolectric does not run services on its own. Each
 * test therefore reads the start intents the application recorded and builds the service from them
 * with Robolectric.buildService. setUp stores the pattern 0125, which every unlock is drawn
 * against.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import static com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.PatternLockTest.assertClockTicks;
import static com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.PatternLockTest.assertDrawerHints;
import static com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.PatternLockTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.MyServiceClass;
import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.PrefSettingActivity;
import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.R;
import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest
{
    private Application app;
    
    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        SettingsStore.init(app);
        SettingsStore.setString("pattern", "0125");
        // The overlay's state is static and would carry over from an earlier test.
        OnTopService.overlayView = null;
    }
    
    private boolean overlayStarted(String action)
    {
        // Clearing first means any started service found afterwards came from this broadcast.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(action));
        // Delivers the broadcast to registered receivers before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        return started != null && started.getComponent().getClassName().equals(OnTopService.class.getName());
    }
    
    private OnTopService startOverlay()
    {
        // launch only records a start intent; the service is built and started by hand from it
        // below.
        OnTopService.launch(app, true);
        Intent started = shadowOf(app).getNextStartedService();
        // Flags 0, start id 1.
        OnTopService service = Robolectric.buildService(OnTopService.class, started).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OnTopService.overlayView.isAttachedToWindow());
        return service;
    }
    
    @Test
    public void screenOffWithLockOnStartsOverlayThroughReceiver()
    {
        PrefSettingActivity settings = Robolectric.setupActivity(PrefSettingActivity.class);
        shadowOf(app).clearStartedServices();
        // The pattern from setUp lets the toggle turn the lock on, which starts MyServiceClass.
        settings.findViewById(R.id.btnEnaOnOff).performClick();
        Intent lockService = shadowOf(app).getNextStartedService();
        assertEquals(MyServiceClass.class.getName(), lockService.getComponent().getClassName());
        // create registers the screen receiver, which the broadcasts below need.
        ServiceController<MyServiceClass> controller = Robolectric.buildService(MyServiceClass.class, lockService).create();
        
        assertTrue(overlayStarted(Intent.ACTION_SCREEN_OFF));
        assertTrue(OnTopService.running);
        // Screen-on is expected not to start the overlay.
        assertFalse(overlayStarted(Intent.ACTION_SCREEN_ON));
        assertTrue(overlayStarted(Intent.ACTION_BOOT_COMPLETED));
        
        SettingsStore.setBoolean("lock", false);
        // With the lock flag off, neither broadcast starts the overlay.
        assertFalse(overlayStarted(Intent.ACTION_SCREEN_OFF));
        assertFalse(overlayStarted(Intent.ACTION_BOOT_COMPLETED));
        
        SettingsStore.setBoolean("lock", true);
        // The flag is back on, so the only change is the unregistered receiver; that is why
        // screen-off no longer starts anything.
        controller.destroy();
        assertFalse(overlayStarted(Intent.ACTION_SCREEN_OFF));
    }
    
    @Test
    public void overlayShowsLockAndGoesAwayOnlyForStoredPattern()
    {
        SettingsStore.setInt("bg_value", 2);
        OnTopService service = startOverlay();
        // bg_value 2 maps to img3.
        assertEquals(R.drawable.img3,
                shadowOf(OnTopService.overlayView.getBackground()).getCreatedFromResId());
        assertClockTicks(service.timeText, service.dateText);
        assertDrawerHints(OnTopService.overlayView.findViewById(R.id.SlidingDrawer), service.slideText);
        
        draw(OnTopService.overlayView.findViewById(R.id.lock_9_view), 0, 1, 2, 4);
        assertTrue(OnTopService.overlayView.isAttachedToWindow());
        assertTrue(OnTopService.running);
        
        draw(OnTopService.overlayView.findViewById(R.id.lock_9_view), 0, 1, 2, 5);
        shadowOf(Looper.getMainLooper()).idle();
        // Unlocking writes a 30 s screen-off timeout to system settings.
        assertEquals(30000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertFalse(OnTopService.overlayView.isAttachedToWindow());
        assertFalse(OnTopService.running);
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.timeText.setText("");
        // The clock must stop once the overlay is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", service.timeText.getText().toString());
        int tasks = AlarmTask.allTasks.size();
        // An alarm after unlocking adds no task, in contrast to the next test.
        app.sendBroadcast(new Intent("com.android.deskclock.ALARM_ALERT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tasks, AlarmTask.allTasks.size());
    }
    
    @Test
    public void alarmAndRingingCallAreRecordedWhileOverlayIsUp()
    {
        OnTopService service = startOverlay();
        // allTasks is static and may still hold tasks from earlier tests, so counts are taken
        // relative to this baseline.
        int tasks = AlarmTask.allTasks.size();
        app.sendBroadcast(new Intent("com.android.deskclock.ALARM_ALERT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tasks + 1, AlarmTask.allTasks.size());
        
        TelephonyManager telephony = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Going idle adds nothing; only the change to ringing records a task.
        assertEquals(tasks + 1, AlarmTask.allTasks.size());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(tasks + 2, AlarmTask.allTasks.size());
    }
}
