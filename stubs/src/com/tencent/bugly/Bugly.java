// Stand-in for the Bugly crash-report service: init only records its arguments.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {

    public static Context context;
    public static String appId;
    public static boolean isDebug;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.context = context;
        Bugly.appId = appId;
        Bugly.isDebug = isDebug;
    }
}
