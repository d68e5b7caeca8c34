// Stand-in for Baidu Mobile Stat (com.baidu.mobstat), which no registry serves: analytics are not collected, so its calls do nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private StatService() {
    }

    /**
     * The body is empty here, so nothing is traced or sent; the library's autoTrace starts
     * automatic event collection for the app.
     */
    public static void autoTrace(Context context) {
    }
}
