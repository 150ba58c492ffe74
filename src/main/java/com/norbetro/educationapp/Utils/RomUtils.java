/*
 * Classifies the system for LightStatusBarUtils. The checks run in a fixed order: first a
 * non-empty MIUI version property, then a Build.DISPLAY containing "flyme" in any case, then API
 * 23 or later. A vendor system on API 23+ therefore still gets its vendor type.
 */
package com.norbetro.educationapp.Utils;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Tells which way this system lets an app darken the status bar's icons.
 */
public final class RomUtils {

    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int ANDROID_M = 3;
    public static final int OTHER = 4;

    private RomUtils() {
    }

    /**
     * 1 MIUI, 2 Flyme, 3 stock Android 6.0 or later, 4 anything else.
     */
    public static int getLightStatausBarAvailableRomType() {
        if (!getSystemProperty("ro.miui.ui.version.name").isEmpty()) return MIUI;
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) return FLYME;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return ANDROID_M;
        return OTHER;
    }

    private static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            // Any reflection failure or null value reads as "", which the caller treats as absent.
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
