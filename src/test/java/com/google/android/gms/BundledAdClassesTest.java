/*
 * Robolectric tests for bundled ad classes. Each class is built directly and driven through its
 * single-letter methods, with assertions on returned values, log lines and listener calls. The
 * first test checks assets and event routing, the second a tracker under a paused clock, the third
 * a dialog fragment's showing and cancelling.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.SimpleArrayMap;

import com.google.android.gms.ads.d.b.f;
import com.google.android.gms.ads.d.b.h;
import com.google.android.gms.e.dl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BundledAdClassesTest
{
    @Test
    public void templateAdServesAssetsAndPassesEventsOnlyToAnAttachedController()
    {
        dl image = new dl();
        SimpleArrayMap<String, Object> images = new SimpleArrayMap<String, Object>();
        images.put("image", image);
        images.put("logo", new dl());
        SimpleArrayMap<String, Object> texts = new SimpleArrayMap<String, Object>();
        texts.put("headline", "Lock it");
        texts.put("cta", "Install");
        f ad = new f("10104", images, texts, null);
        
        assertEquals("10104", ad.k());
        assertSame(image, ad.b("image"));
        assertEquals("Install", ad.a("cta"));
        // The expected order comes from keyAt, so it follows SimpleArrayMap's own key order,
        // images before texts, not insertion order.
        assertEquals(Arrays.asList(images.keyAt(0), images.keyAt(1), texts.keyAt(0), texts.keyAt(1)), ad.a());
        
        final List<String> events = new ArrayList<String>();
        ad.b();
        ad.c("cta");
        // With no listener attached, the two calls are expected to leave one Ads log line each.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        ad.a(new h() {
            public void a()
            {
                events.add("impression");
            }
            
            public void a(String assetName, Object view, Object clickData, Object container)
            {
                events.add("click " + assetName);
            }
        });
        // Once the listener is set, the same two calls are expected to reach it instead, and the
        // log count stays at two.
        ad.b();
        ad.c("cta");
        assertEquals(Arrays.asList("impression", "click cta"), events);
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }
    
    @Test
    public void trackerReturnsPreviousTimeAndPrunesWithHalvingAgeWhenFull()
    {
        com.google.android.gms.c.c.g tracker = new com.google.android.gms.c.c.g(2, 60000L);
        assertNull(tracker.a("one"));
        // Robolectric's clock stands still unless advanced, so this equals the time the first call
        // recorded.
        long oneTime = SystemClock.elapsedRealtime();
        assertEquals(Long.valueOf(oneTime), tracker.a("one"));
        
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        // "two" is recorded at 30 s, when "one" is 30 s old; the tracker is now at its size of 2.
        assertNull(tracker.a("two"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        // Full: nothing is older than 60 s, so the limit halves to 30 s and "one" (50 s) goes.
        assertNull(tracker.a("three"));
        assertFalse(tracker.b("one"));
        assertTrue(tracker.b("two"));
        // A second lookup of "two" is expected to be false, so b is expected to consume the entry
        // it finds.
        assertFalse(tracker.b("two"));
    }
    
    @Test
    public void errorDialogFragmentShowsDialogAndForwardsCancel()
    {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Dialog dialog = new Dialog(activity);
        final List<String> calls = new ArrayList<String>();
        // This listener is set first, so the test can show it is no longer called once the
        // fragment is built.
        dialog.setOnCancelListener(d -> calls.add("dialog's own"));
        
        com.google.android.gms.c.g fragment = com.google.android.gms.c.g.a(dialog, d -> calls.add("cancelled"));
        fragment.show(activity.getSupportFragmentManager(), "error");
        // Commits the show transaction now, so the dialog is up before the assertion.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Dialog.cancel delivers its cancel message through the main looper, so the listener runs
        // only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("cancelled"), calls);
        
        try {
            // A null dialog is expected to fail at once with this exact message.
            com.google.android.gms.c.g.a((Dialog) null, null);
            fail();
        }
        catch (NullPointerException expected) {
            assertEquals("Cannot display null dialog", expected.getMessage());
        }
    }
}
