/*
 * Robolectric tests for pattern entry on the grid, pattern setup, background choice and the lock
 * activity, plus helpers that the service tests also use. touch and draw feed synthetic
 * MotionEvents at dot centres. assertClockTicks and assertDrawerHints check the clock and the
 * slide drawer on any lock view. SettingsStore is initialised before each test, so the stored
 * pattern, background and lock values come from the test application's preferences.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import static com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy.SettingsScreenTest.interstitialsShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatternLockTest
{
    @Before
    public void setUp()
    {
        SettingsStore.init(RuntimeEnvironment.getApplication());
    }
    
    private static void touch(LockView view, int action, int dot)
    {
        PatternDot node = (PatternDot) view.getChildAt(dot);
        // The coordinates are the dot's centre in the grid's own space, so the event lands on that
        // dot; down time and event time are both zero.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, node.centerX(), node.centerY(), 0));
    }
    
    /** Draws the dots in order with one finger, as a user would. */
    public static void draw(LockView view, int... dots)
    {
        // The DOWN already lights the first dot, so the MOVE over it in the loop adds nothing.
        touch(view, MotionEvent.ACTION_DOWN, dots[0]);
        for (int dot : dots) {
            touch(view, MotionEvent.ACTION_MOVE, dot);
        }
        // The UP ends the pattern, clears the grid and fires the callback.
        touch(view, MotionEvent.ACTION_UP, dots[dots.length - 1]);
    }
    
    /** Checks that the clock shows the time as hh:mm and today's date, and is refreshed. */
    public static void assertClockTicks(TextView time, TextView date)
    {
        // Two rounds show that the refresh repeats rather than running once.
        for (int tick = 0; tick < 2; tick++) {
            // Clearing the text first means a non-empty result after idling proves the clock
            // rewrote it.
            time.setText("");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Hours 01 to 12 with two-digit minutes, so a 12-hour clock; the date uses the default
            // locale.
            assertTrue(time.getText().toString().matches("(0[1-9]|1[0-2]):[0-5][0-9]"));
            assertEquals(new SimpleDateFormat("EEEE, MMMM dd").format(new Date()), date.getText().toString());
        }
    }
    
    /** Checks the drawer's hints, leaving it open. */
    public static void assertDrawerHints(SlidingDrawer drawer, TextView hint)
    {
        drawer.open();
        assertEquals("Down to Lock", hint.getText().toString());
        drawer.close();
        assertEquals("Up to Unlock", hint.getText().toString());
        drawer.open();
        // Flushes anything the drawer posted, leaving it open for the caller.
        shadowOf(Looper.getMainLooper()).idle();
    }
    
    @Test
    public void gridLightsAndVibratesForDrawnDotsAndReportsThemInOrder()
    {
        PasswordSetting activity = Robolectric.setupActivity(PasswordSetting.class);
        LockView grid = activity.findViewById(R.id.lock_9_view);
        final List<String> patterns = new ArrayList<String>();
        grid.setCallBack(pattern -> patterns.add(pattern));
        
        touch(grid, MotionEvent.ACTION_DOWN, 6);
        touch(grid, MotionEvent.ACTION_MOVE, 4);
        // Returning to 6 is ignored because that dot is already lit, so the pattern below is 642,
        // not 6462.
        touch(grid, MotionEvent.ACTION_MOVE, 6);
        touch(grid, MotionEvent.ACTION_MOVE, 2);
        for (int i = 0; i < 9; i++) {
            assertEquals("dot " + i, i == 6 || i == 4 || i == 2, ((PatternDot) grid.getChildAt(i)).isActive());
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records the last vibration length, which should equal the grid's vibrateTime.
        assertEquals(grid.vibrateTime, shadowOf(vibrator).getMilliseconds());
        
        touch(grid, MotionEvent.ACTION_UP, 2);
        assertEquals("642", patterns.get(0));
        for (int i = 0; i < 9; i++) {
            assertFalse(((PatternDot) grid.getChildAt(i)).isActive());
        }
    }
    
    @Test
    public void setupStoresPatternDrawnTwice()
    {
        PasswordSetting activity = Robolectric.setupActivity(PasswordSetting.class);
        LockView grid = activity.findViewById(R.id.lock_9_view);
        draw(grid, 0, 1, 2, 5);
        // The first drawing is held and the user is asked to repeat it; the retry button appears.
        assertEquals("Draw pattern again to confirm", activity.patternTitleView.getText().toString());
        assertEquals(View.VISIBLE, activity.retryButton.getVisibility());
        
        draw(grid, 0, 1, 2, 5);
        assertEquals("0125", SettingsStore.getString("pattern"));
        // Saving shows one interstitial, counted through its log tag.
        assertEquals(1, interstitialsShown());
        assertTrue(activity.isFinishing());
    }
    
    @Test
    public void setupRejectsShortAndUnmatchedPatternsAndRetryStartsOver()
    {
        PasswordSetting activity = Robolectric.setupActivity(PasswordSetting.class);
        LockView grid = activity.findViewById(R.id.lock_9_view);
        // A three-dot pattern is rejected, while the four-dot patterns below are accepted.
        draw(grid, 0, 1, 2);
        assertEquals("Not valid. Try again..", ShadowToast.getTextOfLatestToast());
        assertEquals("Draw an unlock pattern", activity.patternTitleView.getText().toString());
        
        draw(grid, 0, 1, 2, 5);
        // This differs from 0125, so nothing is stored and the activity stays open.
        draw(grid, 0, 3, 6, 7);
        assertEquals("Pattern not matched. Try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        
        // Retry drops the held first drawing, so the next two drawings start a fresh pair.
        activity.retryButton.performClick();
        assertEquals("Draw an unlock pattern", activity.patternTitleView.getText().toString());
        assertEquals(View.GONE, activity.retryButton.getVisibility());
        draw(grid, 0, 3, 6, 7);
        draw(grid, 0, 3, 6, 7);
        assertEquals("0367", SettingsStore.getString("pattern"));
    }
    
    @Test
    public void backgroundTileStoresItsIndexAndCloses()
    {
        BackgroundSetting activity = Robolectric.setupActivity(BackgroundSetting.class);
        activity.findViewById(R.id.backs7).performClick();
        // Tile backs7 stores 6: tile names count from 1 and stored values from 0. The lock screen
        // below follows the same rule, with bg_value 9 showing img10.
        assertEquals(6, SettingsStore.getInt("bg_value"));
        assertEquals(1, interstitialsShown());
        assertTrue(activity.isFinishing());
    }
    
    @Test
    public void lockScreenShowsBackgroundClockAndHintsAndUnlocksOnlyWithStoredPattern()
    {
        SettingsStore.setInt("bg_value", 9);
        SettingsStore.setString("pattern", "0125");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockActivity.class);
        ActivityController<LockActivity> controller = Robolectric.buildActivity(LockActivity.class, intent).setup();
        LockActivity activity = controller.get();
        
        View background = activity.findViewById(R.id.relativeLayout);
        assertEquals(R.drawable.img10, shadowOf(background.getBackground()).getCreatedFromResId());
        assertClockTicks(activity.timeView, activity.dateView);
        assertDrawerHints(activity.findViewById(R.id.SlidingDrawer), activity.slideHintView);
        
        // Back as key events and back through onBackPressed must both leave the lock screen up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        
        LockView grid = activity.findViewById(R.id.lock_9_view);
        // This differs from the stored 0125 only in the last dot.
        draw(grid, 0, 1, 2, 4);
        assertFalse(activity.isFinishing());
        draw(grid, 0, 1, 2, 5);
        assertTrue(activity.isFinishing());
        controller.destroy();
        // After destroy, idling for two seconds leaves the cleared text alone, so the clock
        // updates stop with the activity.
        activity.timeView.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", activity.timeView.getText().toString());
    }
}
