package com.zaltavik.analysis.sdk.api;

/**
 * Debug switches of the SDK; all off unless set.
 */
public class ALYSDKConstant {
    public static boolean DEBUG_ENABLED = false;
    public static boolean DATA_DIR_EXISTS = false;
    public static boolean sDebugLog = false;
    public static boolean sDebugSend = false;
    public static boolean sVerboseLog = false;
}
