// Stand-in for SafeDK's logger (com.safedk.android.utils.Logger): writes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
