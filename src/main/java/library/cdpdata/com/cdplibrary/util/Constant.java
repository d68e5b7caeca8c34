/*
 * Holds process-wide static state: two intent-extra names and public, non-final strings that any
 * code can overwrite.
 */
package library.cdpdata.com.cdplibrary.util;

/**
 * Values the key check stores and liveness reads. The keys stay null until the vendor's
 * checkUser reply fills them.
 */
public class Constant {
    /** Intent extras MotionLivenessActivity reads the keys from. */
    public static final String EXTRA_API_KEY = "extra_api_key";
    public static final String EXTRA_API_SECRET = "extra_api_secret";

    /**
     * Nothing here synchronises or clears these fields, so a reader sees whatever the last write
     * left there, or null.
     */
    public static String apiKey;
    public static String apiSecret;

    public static String productValue1985;
    public static String productValue1882;
    public static String productValue2061;
    public static String extraProductValue1882;
    public static String extraProductValue2061;
}
