/*
 * Converts between decimal values and longs scaled by 10000, and formats doubles to a fixed number
 * of decimals with DecimalFormat.
 */
package com.fendevik.myzallsteel.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CalculateUtil {
    /**
     * Fixed point with four decimals. Float.toString keeps the float's short decimal text, so
     * 1.2345f gives 12345. The product is truncated toward zero.
     */
    public static long floatToFixed(float f) {
    	BigDecimal bd = new BigDecimal(Float.toString(f));
    	BigDecimal bd2 = new BigDecimal(Float.toString(10000));
        return bd.multiply(bd2).longValue();
    }
    public static long stringToFixed(String f) {
    	// Parses the exact decimal text, so "1.23456" becomes 12345.6 and is truncated to 12345.
    	// Text that BigDecimal cannot parse throws NumberFormatException.
    	BigDecimal bd = new BigDecimal(f);
    	BigDecimal bd2 = new BigDecimal(Float.toString(10000));
    	
        return bd.multiply(bd2).longValue();
    }
    public static String fixedToString(long l) {
    	BigDecimal bd = new BigDecimal(l);
    	BigDecimal bd2 = new BigDecimal(Float.toString(10000));
        // The divisor 10000.0 always gives a terminating quotient, so divide never throws.
        // floatValue then rounds to a float, so 12345 gives "1.2345".
        return String.valueOf(bd.divide(bd2).floatValue());
    }

    public static String formatFourDecimals(double d){
        // The pattern keeps at least one integer digit and exactly four decimals, with
        // DecimalFormat's default HALF_EVEN rounding, so 0.5 gives "0.5000". The decimal separator
        // follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#0.0000");
        return decimalFormat.format(d);
    }
    public static String formatThreeDecimals(double d){
        DecimalFormat decimalFormat = new DecimalFormat("#0.000");
        return decimalFormat.format(d);
    }
    public static String formatTwoDecimals(double d){
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(d);
    }
}
