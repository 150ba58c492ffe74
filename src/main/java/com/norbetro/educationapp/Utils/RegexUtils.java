package com.norbetro.educationapp.Utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** Mainland China mobile numbers: 11 digits with a known 13x-19x prefix. */
    private static final String REGEX_MOBILE_EXACT =
            "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$";

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    /**
     * True when the whole of input matches regex.
     */
    public static boolean isLetterDigit(String input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }

    /** True when input has at least one digit. */
    public static boolean isContainsNumber(String input) {
        return input != null && Pattern.compile("[0-9]").matcher(input).find();
    }
}
