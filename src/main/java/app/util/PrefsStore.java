package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** A SharedPreferences file by name. */
public class PrefsStore {
    private static final String KEY_AD_TIME = "last_ad_time";
    private final SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** When the last splash ad was shown, 0 if never. */
    public long getLastAdTime() {
        return getLong(KEY_AD_TIME, 0);
    }

    public void recordAdTime() {
        putLong(KEY_AD_TIME, System.currentTimeMillis());
    }
}
