package com.ralterel.maike.youDeliver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralterel.maike.youDeliver.MyApplication;

/**
 * String settings of the app (the login token), kept in SharedPreferences.
 */
public class SPUtils {
    private static final SPUtils instance = new SPUtils();

    public static SPUtils getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences("youDeliver", Context.MODE_PRIVATE);
    }

    /** "" when the key was never written. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return preferences().getString(key, def);
    }

    public void put(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
