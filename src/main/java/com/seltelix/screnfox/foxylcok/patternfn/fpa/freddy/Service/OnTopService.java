/*
 * Draws the lock screen as a full-screen system overlay window from a started service.
 * onStartCommand calls showOverlay, which inflates the layout, adds it to the window manager and
 * wires up the alarm receiver, clock ticks, background, drawer hints, pattern callback and call
 * listener. A matching pattern calls dismissLock, and shutdown then undoes these steps and stops
 * the service. The static running flag and overlayView let launch avoid starting a second overlay.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.Service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.LockView;
import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.R;
import com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.SettingsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OnTopService extends Service
{
    /**
     * Set to the service object in showOverlay; shutdown does not clear it.
     */
    public static OnTopService instance;
    
    /**
     * launch sets it when it starts the service, and shutdown clears it.
     */
    public static boolean running;
    public static boolean created  = false;
    public static Context appContext;
    
    /**
     * Static so that launch can see whether an overlay was ever shown; removeOverlay does not null
     * it.
     */
    public static RelativeLayout overlayView;
    
    WindowManager windowManager;
    
    TextView slideText;
    private LockView lockView;
    private SlidingDrawer drawer;
    RelativeLayout container;
    
    /**
     * Static; filled by registerAlarmReceiver and cleared by shutdown.
     */
    public static List alarmActions = new ArrayList();
    
    /**
     * Rebuilt by every ClockUpdater tick rather than once here.
     */
    SimpleDateFormat timeFormat, dateFormat;
    TextView     dateText, timeText;
    String       timeString, dateString;
    boolean      enabled = true;
    Handler      clockHandler = new Handler();
    CallStateListener phoneStateListener;
    /**
     * Ten backgrounds indexed by the stored "bg_value", so valid values run from 0 to 9; an unset
     * value reads as 0 and picks the first.
     */
    private int[] backgrounds = new int[] { R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10 };
    
    private BroadcastReceiver alarmReceiver = new AlarmReceiver(this);
    
    @Override
    public IBinder onBind(Intent arg0)
    {
        // Binding is not supported; the service is only started.
        return null;
    }
    
    public static void launch(Context ctx, boolean force)
    {
        // A null overlay means none has been shown, so a stale running flag must not block the
        // start.
        if (OnTopService.overlayView == null)
            running = false;
        // While running is true, further calls do nothing, so repeated launches do not stack
        // overlays through onStartCommand.
        if (running == false) {
            Log.i("Creating service", "Creating service######");
            ctx.startService(new Intent(ctx, OnTopService.class));
            Log.i("service created", "service created");
            running = true;
        }
        
    }
    
    private void showOverlay()
    {
        appContext = this;
        instance = this;
        
        // A full-screen window that shows over the lock screen and asks the system to dismiss a
        // non-secure keyguard; TRANSLUCENT keeps the layout's transparency.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, LayoutParams.TYPE_SYSTEM_ERROR, LayoutParams.FLAG_DISMISS_KEYGUARD | LayoutParams.FLAG_SHOW_WHEN_LOCKED | LayoutParams.FLAG_FULLSCREEN | LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        
        layoutParams.gravity = Gravity.TOP;
        
        if (appContext == null) {
            Log.i("ctx is null", "ctx is null");
        }
        else {
            LayoutInflater inflater;
            // If the inflater cannot be obtained, the method returns before anything is added or
            // registered.
            try {
                inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            catch (Exception ex) {
                Log.i("Probleem a3chiri", "Probleem a3chiri");
                return;
            }
            overlayView = (RelativeLayout) inflater.inflate(R.layout.activity_main, null);
            windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlayView, layoutParams);
            registerAlarmReceiver();
            dateText = (TextView) overlayView.findViewById(R.id.current_date);
            timeText = (TextView) overlayView.findViewById(R.id.current_time);
            // The text views are looked up first because every tick writes into them.
            scheduleClockUpdate();
            container = (RelativeLayout) overlayView.findViewById(R.id.relativeLayout);
            container.setBackgroundResource(backgrounds[SettingsStore.getInt("bg_value")]);
            lockView = (LockView) overlayView.findViewById(R.id.lock_9_view);
            slideText = (TextView) overlayView.findViewById(R.id.txtSlide);
            drawer = (SlidingDrawer) overlayView.findViewById(R.id.SlidingDrawer);
            drawer.setOnDrawerOpenListener(new ServiceDrawerOpenListener(this));
            drawer.setOnDrawerCloseListener(new ServiceDrawerCloseListener(this));
            lockView.setCallBack(new ServicePatternCallback(this));
            
            Log.i("service Command finished", "service Command finished");
            phoneStateListener = new CallStateListener(this);
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
    
    private void registerAlarmReceiver()
    {
        // Standard AlarmClock App
        alarmActions.add("com.android.deskclock.ALARM_ALERT");
        alarmActions.add("com.android.deskclock.ALARM_DISMISS");
        alarmActions.add("com.android.deskclock.ALARM_DONE");
        alarmActions.add("com.android.deskclock.ALARM_SNOOZE");
        
        alarmActions.add("com.android.alarmclock.ALARM_ALERT");
        alarmActions.add("com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT");
        // HTC alarmclock app
        alarmActions.add("com.htc.android.worldclock.ALARM_ALERT");
        // SONY alarmclock app
        alarmActions.add("com.sonyericsson.alarm.ALARM_ALERT");
        // ZTE alarmclock app
        alarmActions.add("zte.com.cn.alarmclock.ALARM_ALERT");
        // MOTOROLA alarmclock app
        alarmActions.add("com.motorola.blur.alarmclock.ALARM_ALERT");
        alarmActions.add("com.mobitobi.android.gentlealarm.ALARM_INFO");
        alarmActions.add("com.urbandroid.sleep.alarmclock.ALARM_ALERT");
        alarmActions.add("com.splunchy.android.alarmclock.ALARM_ALERT");
        
        // The static list gains the same 13 actions on each call, which is why shutdown clears it;
        // every action feeds the one AlarmReceiver.
        IntentFilter filter = new IntentFilter("com.android.deskclock.ALARM_ALERT");
        for (int i = 0; i < alarmActions.size(); i++) {
            filter.addAction((String) alarmActions.get(i));
        }
        registerReceiver(alarmReceiver, filter);
    }
    
    public void dismissLock()
    {
        // Unlocking and stopping share one path: the full teardown in shutdown.
        shutdown();
    }
    
    public void setScreenTimeout(int time)
    {
        // SCREEN_OFF_TIMEOUT is in milliseconds, and writing it changes the system-wide setting,
        // which needs the write-settings permission.
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, time);
    }
    
    public void shutdown()
    {
        // Sets a 30-second screen timeout, whatever value was set before.
        setScreenTimeout(30000);
        unregisterReceiver(alarmReceiver);
        // Clearing the static lists leaves no actions or tasks from this session for the next
        // showOverlay.
        alarmActions.clear();
        AlarmTask.allTasks.clear();
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Drops the pending clock tick, so the clock stops with the overlay.
        clockHandler.removeCallbacksAndMessages(null);
        removeOverlay();
        Log.i("Close service called ", "Close service called ");
        // Cleared before stopSelf so that the next launch starts a fresh service.
        running = false;
        stopForeground(true);
        stopSelf();
    }
    
    public void removeOverlay()
    {
        try {
            // Any failure, such as a view that was never added, is only logged, so shutdown goes
            // on to stop the service.
            windowManager.removeView(overlayView);
        }
        catch (Exception ex) {
            Log.i("cant delete mOverlay", "cant delete mOverlay");
        }
    }
    
    public void scheduleClockUpdate()
    {
        // 999 ms between ticks, so the shown minute changes within about a second of the real
        // change.
        final int UPDATE_DELAY = 999;
        // The handler is on the main thread's looper, where the service was created.
        clockHandler.postDelayed(new ClockUpdater(this), UPDATE_DELAY);
    }
    
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Each start command shows the overlay again; launch's running flag keeps this to one.
        showOverlay();
        return super.onStartCommand(intent, flags, startId);
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
}
