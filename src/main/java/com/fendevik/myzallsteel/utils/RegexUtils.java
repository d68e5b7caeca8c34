/*
 * Validates form input against fixed patterns; every check goes through matches, which rejects
 * null and empty strings before any regex runs.
 */
package com.fendevik.myzallsteel.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for phone numbers, passwords and ID card numbers. Null or empty input never passes.
 */
public class RegexUtils {

    /** Mainland mobile number: 11 digits starting 13–19. */
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /** Landline with area code, optionally with a dash: 010-12345678, 057112345678. */
    public static final String REGEX_TEL = "^0\\d{2,3}-?\\d{7,8}$";
    /** 8 to 16 characters, letters and digits only, with at least one of each. */
    public static final String REGEX_PASSWORD = "^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{8,16}$";
    /** 18-character ID card number (last may be X), or the old 15-digit one. */
    public static final String REGEX_ID_CARD = "(^\\d{17}[0-9Xx]$)|(^\\d{15}$)";

    public static boolean isMobile(String input) {
        return matches(REGEX_MOBILE, input);
    }

    public static boolean isMobileNumber(String input) {
        return isMobile(input);
    }

    /** A mobile number or a landline number. */
    public static boolean isPhoneNumber(String input) {
        // e.g. "13812345678" passes as mobile and "010-12345678" as landline, while "12812345678"
        // fails both.
        return isMobile(input) || matches(REGEX_TEL, input);
    }

    public static boolean isValidPassword(String input) {
        // e.g. "abc12345" passes, but "abcdefgh" fails for lacking a digit and "abc_1234" for the
        // underscore.
        return matches(REGEX_PASSWORD, input);
    }

    public static boolean isIdCard(String input) {
        return matches(REGEX_ID_CARD, input);
    }

    private static boolean matches(String regex, String input) {
        // Pattern.matches requires the whole string to match and compiles the pattern on each
        // call; the isEmpty test also keeps null away from it.
        return !TextUtils.isEmpty(input) && Pattern.matches(regex, input);
    }
}
