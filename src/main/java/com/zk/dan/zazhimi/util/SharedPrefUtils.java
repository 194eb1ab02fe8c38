/*
 * Reads and writes int settings in one private preferences file; each getInstance call builds a
 * new wrapper, but all of them share that file.
 */
package com.zk.dan.zazhimi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {

    private final SharedPreferences mPrefs;

    private SharedPrefUtils(Context context) {
        // The application context is used so no wrapper holds on to an activity.
        mPrefs = context.getApplicationContext().getSharedPreferences("zazhimi.settings", Context.MODE_PRIVATE);
    }

    public static SharedPrefUtils getInstance(Context context) {
        return new SharedPrefUtils(context);
    }

    /**
     * 0 when nothing is stored under the key.
     */
    public int getInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public void put(String key, int value) {
        // commit writes synchronously, so the value is stored before put returns.
        mPrefs.edit().putInt(key, value).commit();
    }
}
