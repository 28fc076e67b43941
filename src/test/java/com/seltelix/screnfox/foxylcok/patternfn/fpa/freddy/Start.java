/*
 * Launches the app's launcher activity under Robolectric and prints its visible view tree. start
 * resolves the launcher class from the manifest's launch intent and sets the activity up through
 * Robolectric. print walks the views depth first from the decor view and prints each one that has
 * an id or shows text.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here: launches the manifest's launcher activity and
 * prints each visible view's id name and text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView());
    }
    
    private static void print(View view)
    {
        // Returning here skips the whole subtree, so children of a hidden parent are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with neither an id nor a text are left out.
        if (view.getId() != View.NO_ID || view instanceof TextView) {
            // The class name is used only for a TextView with no id.
            String name = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId())
                    : view.getClass().getSimpleName();
            // The text is quoted, so empty text still shows as a pair of quotes.
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(name + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
