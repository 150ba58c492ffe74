package com.norbetro.educationapp.Utils;

import android.os.Build;

import androidx.cardview.widget.CardView;

/**
 * Colours of a CardView's elevation shadow. Android draws coloured shadows from API 28 on;
 * on older systems the default shadow stays.
 */
public final class CardUtil {

    private static boolean sShadowColorSupported;

    private CardUtil() {
    }

    /**
     * Checks once whether the system can colour shadows.
     */
    public static void init() {
        sShadowColorSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * @param startColor the ambient (outer) shadow colour
     * @param endColor   the spot (direct) shadow colour
     */
    public static void setCardShadowColor(CardView cardView, int startColor, int endColor) {
        if (sShadowColorSupported) {
            cardView.setOutlineAmbientShadowColor(startColor);
            cardView.setOutlineSpotShadowColor(endColor);
        }
    }
}
