/*
 * Reads app settings from the private setting_sp preferences file, opened through the running
 * AppActivity, giving the caller's default for any missing key.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.javascript.AppActivity;

/**
 * The app's settings, kept in one SharedPreferences file. Each getter returns the stored value, or
 * the given default when the key is missing.
 */
public class SettingSp {
    private static final String PREFS_NAME = "setting_sp";

    private final SharedPreferences sp;

    private SettingSp(Context context) {
        sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context is the running AppActivity's. Android caches the preferences file itself, so a
     * new instance per call reads the same values.
     */
    public static SettingSp getInstance() {
        // AppActivity.activity is null until onCreate sets it, so there is no context to open the
        // file before then.
        return new SettingSp(AppActivity.activity);
    }

    public String getStringValue(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key, int def) {
        // A key stored under another type throws ClassCastException here rather than returning
        // def.
        return sp.getInt(key, def);
    }
}
