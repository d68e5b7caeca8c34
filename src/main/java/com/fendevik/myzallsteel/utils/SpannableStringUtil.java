/*
 * Colours matches of a keyword inside a text by setting foreground-colour spans on a
 * SpannableString copy.
 */
package com.fendevik.myzallsteel.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Builds texts with parts coloured, e.g. the search keyword inside search results.
 */
public class SpannableStringUtil {

    /**
     * The text with every occurrence of the keyword (ignoring case) in the colour. A null text
     * gives "", and an empty keyword leaves the text plain.
     */
    public static CharSequence highlightKeyword(int color, CharSequence text, String keyword) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        String plain = text.toString();
        int length = keyword.length();
        int start = 0;
        // Scans left to right and jumps past each match, so matches never overlap; e.g. keyword
        // "aa" in "aaa" colours only the first two characters, and "Ab" in "abAB" colours both
        // pairs.
        while (start + length <= plain.length()) {
            // The true argument makes the comparison ignore case.
            if (plain.regionMatches(true, start, keyword, 0, length)) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the colour.
                spannable.setSpan(new ForegroundColorSpan(color), start, start + length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += length;
            } else {
                start++;
            }
        }
        return spannable;
    }
}
