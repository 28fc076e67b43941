/*
 * Static wrapper over one private SharedPreferences file named "LOCKSCREEN". init must run before
 * any other call: the setters do nothing until it has, and each setter writes its key with commit.
 * For a missing key the getters return 0, false or an empty string and also store that default, so
 * contains reports the key from then on.
 */
package com.seltelix.screnfox.foxylcok.patternfn.fpa.freddy;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    
    private static SharedPreferences prefs = null;
    
    public static void init(Context ctx)
    {
        prefs = ctx.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE);
    }
    
    public static void setInt(String key, int val) {
        if (key == null)
            return;
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, val);
        edit.commit();
    }
    
    public static void setString(String key, String val) {
        if (key == null)
            return;
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, val);
        edit.commit();
    }
    
    public static void setBoolean(String key, boolean val) {
        if (key == null)
            return;
        if (prefs == null)
            return;
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, val);
        edit.commit();
    }
    
    public static boolean getBoolean(String key) {
        // Same missing-key handling as getInt and getString.
        if (prefs == null || !prefs.contains(key)) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(key, false);
            edit.commit();
        }
        return prefs.getBoolean(key, false);
    }
    
    public static int getInt(String key)
    {
        // For example, on a fresh install getInt("bg_value") stores 0 and returns 0, which selects
        // the first overlay background.
        if (prefs == null || !prefs.contains(key)) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(key, 0);
            edit.commit();
        }
        return prefs.getInt(key, 0);
    }
    
    public static String getString(String key)
    {
        if (prefs == null || !prefs.contains(key)) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(key, "");
            edit.commit();
        }
        return prefs.getString(key, "");
    }
}
