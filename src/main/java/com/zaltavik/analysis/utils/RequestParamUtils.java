package com.zaltavik.analysis.utils;

import android.content.Context;

import com.zaltavik.analysis.strings.ConfigStrings;

public class RequestParamUtils {
    /**
     * The query part every log report carries: package, app version, platform and SDK version.
     */
    public static String getRequestParam(Context context) {
        return "pkg=" + context.getPackageName() + "&vc=" + DeviceInfo.getAppVersionCode(context)
                + "&pf=" + ConfigStrings.PLATFORM + "&sdk_ver=4008";
    }
}
