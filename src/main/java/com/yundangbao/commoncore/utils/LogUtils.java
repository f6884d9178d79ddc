/*
 * Passes an error-level message with its tag straight to Android's Log.e.
 */
package com.yundangbao.commoncore.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
