package com.ralterel.maike.youDeliver.util;

import android.os.Build;
import android.provider.Settings;

import com.ralterel.maike.youDeliver.MyApplication;

public class CommonUtil {

    /** The ANDROID_ID, "" when the system has none. */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /** Drops trailing zeros after the dot, then a trailing dot: "1.50" gives "1.5", "2.00" gives "2". */
    public static String subZeroAndDot(String number) {
        if (number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }
}
