/*
 * Turns stored liveness preferences into integer codes by comparing them with localized string
 * resources. The difficulty level maps to 1 through 4, or -1 when nothing matches, and the
 * detection list maps to type codes in stored order.
 */
package library.cdpdata.com.cdplibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import library.cdpdata.com.cdplibrary.R;

public enum Settings {
    INSTANCE;

    public int getComplexityLevel(Context context, SharedPreferences preferences) {
        // The key is spelled "comlexity" and must match whatever writes this preference; a missing
        // value defaults to the normal level, which returns 2.
        final String complexityLevel = preferences.getString("comlexity", context.getString(R.string.normal));
        if(context.getString(R.string.easy).equals(complexityLevel)) {
            return 1;
        } else if(context.getString(R.string.normal).equals(complexityLevel)) {
            return 2;
        } else if(context.getString(R.string.hard).equals(complexityLevel)) {
            return 3;
        } else if(context.getString(R.string.hell).equals(complexityLevel)) {
            return 4;
        }

        return -1;
    }

    public int[] getDetectTypes(Context context, SharedPreferences preferences) {
        // Splitting on runs of whitespace keeps the stored order. The default list only maps as
        // intended if the string resources hold those same words.
        final String[] detectTypes = preferences.getString("detectList", "BLINK MOUTH NOD YAW").split("\\s+");
        int[] types = new int[detectTypes.length];
        for(int i = 0; i < types.length; i++) {
            final String type = detectTypes[i];
            if(context.getString(R.string.blink).equals(type)) {
                // The codes do not follow the default list order: yaw is 2 and nod is 3. An
                // unmatched token, including the empty first token from leading whitespace, stays
                // 0, the blink code, because new int arrays start zeroed.
                types[i] = 0;
            } else if(context.getString(R.string.mouth).equals(type)) {
                types[i] = 1;
            } else if(context.getString(R.string.yaw).equals(type)) {
                types[i] = 2;
            } else if(context.getString(R.string.nod).equals(type)) {
                types[i] = 3;
            }
        }

        return types;
    }
}
