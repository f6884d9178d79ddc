/*
 * Delegates to TextUtils.isEmpty: true for null or zero-length text.
 */
package com.yundangbao.commoncore.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
