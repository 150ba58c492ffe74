/*
 * Turns dark status-bar icons on or off for an activity, choosing a route by the type RomUtils
 * reports. The two vendor routes set a vendor window flag by reflection and ignore any failure.
 * Each then also applies the stock light-status-bar flag, which does nothing below API 23. For
 * RomUtils.OTHER nothing changes.
 */
package com.norbetro.educationapp.Utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Switches the status bar to dark icons (for light backgrounds) or back, per RomUtils' type.
 */
public final class LightStatusBarUtils {

    private LightStatusBarUtils() {
    }

    /**
     * dark true asks for dark icons on a light bar; false restores light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        switch (RomUtils.getLightStatausBarAvailableRomType()) {
            case RomUtils.MIUI:
                setMiuiLightStatusBar(activity, dark);
                break;
            case RomUtils.FLYME:
                setFlymeLightStatusBar(activity, dark);
                break;
            case RomUtils.ANDROID_M:
                setAndroidMLightStatusBar(activity, dark);
                break;
            default:
                break;
        }
    }

    private static void setAndroidMLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes, so other system UI flags already on the decor
        // view survive.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private static void setMiuiLightStatusBar(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag is a static field, so the object passed to getInt is ignored.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask, which limits the change to this one bit. Passing 0
            // as the value clears it and leaves other extra flags alone.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
        } catch (Exception ignored) {
        }
        // MIUI 9 and later follow the stock flag.
        setAndroidMLightStatusBar(activity, dark);
    }

    private static void setFlymeLightStatusBar(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The dark-icon bit is static, hence the null receiver; the flags field belongs to
            // this window's params instance.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The edited params take effect only once they are set back on the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception ignored) {
        }
        setAndroidMLightStatusBar(activity, dark);
    }
}
