// Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.ZXingLibrary): the real one records the
// screen size for its camera preview; the stand-in's scan screen has no preview, so nothing is kept.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
