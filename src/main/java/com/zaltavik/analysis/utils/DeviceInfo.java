/*
 * Collects device, app, locale, storage and battery facts for analytics, mostly as strings with a
 * fallback value when a lookup throws. getDeviceInfoMap is the main entry point: it calls the
 * getters in this class and in DeviceIdHelper, turns each result into text, and stores it in one
 * map under a ConfigStrings key. The user agent is handled apart from the rest. getUserAgent keeps
 * a process-wide cache. fetchUserAgent tries three ways to read the agent, and one of them posts
 * work to the main thread that fills the same cache later.
 */
package com.zaltavik.analysis.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltavik.analysis.strings.ConfigStrings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DeviceInfo {
    /**
     * Fallback that the getters below return when a lookup fails.
     */
    private static final String EMPTY_STRING = "";
    private static final Uri ATTRIBUTION_URI = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
    /**
     * Guards the main-thread post in fetchUserAgent. Nothing resets it, so at most one background
     * WebView fetch is ever queued.
     */
    private static boolean userAgentFetching;
    /**
     * Volatile because the main-thread runnable in fetchUserAgent writes it while other threads
     * read it.
     */
    private static volatile String cachedUserAgent = "";

    /**
     * Any failure, including the package-not-found exception, is reported as not installed.
     */
    private static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable ex) {
            return false;
        }
    }

    public static boolean isFirstPackageInstalled(Context context) {
        return isPackageInstalled(ConfigStrings.FIRST_PACKAGE_NAME, context);
    }

    public static boolean isSecondPackageInstalled(Context context) {
        return isPackageInstalled(ConfigStrings.SECOND_PACKAGE_NAME, context);
    }

    /**
     * Reads the column named columnName from the first row of the provider at ATTRIBUTION_URI. A
     * null cursor or an empty result gives EMPTY_STRING, and the finally block closes the cursor
     * on every path.
     */
    private static String getAttributionId(Context context) {
        String columnName = EMPTY_STRING;
        String[] projection = {columnName};
        Cursor c = context.getContentResolver().query(ATTRIBUTION_URI, projection, null, null, null);
        try {
            if (c == null || !c.moveToFirst()) {
                return EMPTY_STRING;
            }
            return c.getString(c.getColumnIndex(columnName));
        } finally {
            if (c != null) c.close();
        }
    }

    /**
     * Tri-state result: 1 when charging, 0 when not, and -1 when BatteryHelper throws.
     */
    public static int getChargingState(Context context) {
        try {
            return BatteryHelper.getInstance(context).isCharging()?1:0;
        }catch (Throwable ignore){

            return -1;
        }
    }

    public static String getLocale() {
        try {
            return Locale.getDefault().toString();
        } catch (Throwable ex) {
            return EMPTY_STRING;
        }
    }

    public static String getConfigLocale(Context context) {
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            return locale.toString();
        } catch (Throwable ex) {
            return EMPTY_STRING;
        }
    }

    /**
     * Picks the daylight or standard short name according to whether the current moment falls in
     * daylight time for the default zone.
     */
    public static String getTimeZoneName() {
        try {
            TimeZone tz = TimeZone.getDefault();
            return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
        } catch (Throwable ex) {
            return EMPTY_STRING;
        }
    }

    public static String getTimeZoneId() {
        try {
            return TimeZone.getDefault().getID();
        } catch (Throwable ex) {
            return EMPTY_STRING;
        }
    }


    /**
     * Spaces become underscores, so a value such as "Acme Phone" is returned as "Acme_Phone".
     */
    public static String getManufacturer() {
        String manufacturer = EMPTY_STRING;
        try {
            manufacturer = Build.MANUFACTURER.replace(" ", "_");
        } catch (Throwable ignored) {
        }
        return manufacturer;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so a missing service, a null name or an empty
     * name all give "NoCarrier".
     */
    public static String getCarrierName(Context context) {
        String carrierName = EMPTY_STRING;
        try {
            carrierName =
                    ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        } catch (Throwable ignore) {
        }
        return TextUtils.isEmpty(carrierName) ? "NoCarrier" : carrierName;
    }

    /**
     * Uses getDisplayMetrics, which never throws and returns the metrics object even when filling
     * it failed.
     */
    public static double getDensity(Context context) {
        try {
            return getDisplayMetrics(context).density;
        } catch (Throwable ex) {
            return 0;
        }
    }

    public static int getSdkVersion() {
        int version = 0;
        try {
            version = Build.VERSION.SDK_INT;
        } catch (Throwable ignore) {
        }
        return version;
    }

    public static String getOsVersion() {
        String version = EMPTY_STRING;
        try {
            version = Build.VERSION.RELEASE;
        } catch (Throwable ignore) {
        }
        return version;
    }

    /**
     * Returns 0 when the package lookup throws.
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (Throwable ignore) {
            return 0;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return pinfo.versionName;
        } catch (Throwable ignore) {
            return EMPTY_STRING;
        }
    }

    /**
     * Always returns a non-null object; if the window service or display lookup throws, the
     * metrics are returned as constructed.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
        } catch (Throwable ignore) {
        }
        return metrics;
    }


    public static String getBuildId() {
        return "Build/" + Build.ID;
    }

    /**
     * Clamped to at least 1; 0 appears only if the runtime call itself throws.
     */
    public static int getCpuCount() {
        int n = 0;
        try {
            n = Runtime.getRuntime().availableProcessors();
            n = Math.max(n, 1);
        } catch (Throwable ignore) {
        }
        return n;
    }

    /**
     * Total RAM in bytes from /proc/meminfo; 0 when it can't be read.
     */
    public static long getTotalMemory() {
        // Assumes the first line has the form "MemTotal: 3891234 kB": split on whitespace gives
        // parts[1] = "3891234", and multiplying by 1024 turns kB into bytes.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String[] parts = reader.readLine().trim().split("\\s+");
            return Long.parseLong(parts[1]) * 1024;
        } catch (Throwable ignore) {
            return 0;
        }
    }

    public static String getCpuAbi() {
        // The first entry of SUPPORTED_ABIS is the device's preferred ABI.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : EMPTY_STRING;
    }

    /**
     * Despite the byte-named variable, the result is whole gigabytes of free space on external
     * storage, rounded. It is 0 when storage is not mounted or the stat call throws.
     */
    public static long getAvailableStorage() {
        long availableBytes = 0;
        try {
            if (isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                availableBytes = availableBlocks * blockSize;
            }
            // Rounds rather than truncates. For example, 1,700,000,000 bytes is about 1.58 GB and
            // becomes 2; it also turns the unmounted case's 0 into 0.
            availableBytes = bytesToGb(availableBytes);
        } catch (Throwable ignore) {
        }
        return availableBytes;
    }

    /**
     * Same steps as getAvailableStorage, but uses the total block count, so the result is the
     * capacity in rounded gigabytes.
     */
    public static long getTotalStorage() {
        long allBytes = 0;
        try {
            if (isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                allBytes = totalBlocks * blockSize;
            }
            allBytes = bytesToGb(allBytes);
        } catch (Throwable ignore) {
        }
        return allBytes;
    }

    private static boolean isExternalStorageMounted() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(extStorageState);
    }

    /**
     * Divides by 1024^3 and rounds half up via Math.round, so 0.5 GB or more counts as 1.
     */
    private static long bytesToGb(double bytes) {
        long unit = 1024 * 1024 * 1024;
        return Math.round(bytes / unit);
    }

    /**
     * Returns 0 for a null context. On newer releases it reads the capacity property directly. On
     * older ones it reads the sticky battery broadcast and scales it to a percentage.
     */
    public static int getBatteryLevel(Context context) {
        if (context == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } else {
            // Registering with a null receiver only returns the last sticky ACTION_BATTERY_CHANGED
            // intent; no receiver is left registered.
            Intent intent = new ContextWrapper(context.getApplicationContext()).
                    registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // For example, level 45 and scale 50 give 45 * 100 / 50 = 90.
            return level * 100 / scale;
        }
    }

    /**
     * 设备信息
     */
    public static Map<String, String> getDeviceInfoMap(Context context){
        // The map is built fresh on each call and holds every key below. The "" + prefix turns
        // null values into the text "null". The device id, open id and MAC address are stored as
        // returned, so they may be null.
        Map<String, String> deviceMap = new HashMap<>();
        String deviceId = DeviceIdHelper.getDeviceId(context);
        deviceMap.put(ConfigStrings.KEY_DEVICE_ID, deviceId);
        String openId = DeviceIdHelper.getOpenId();
        deviceMap.put(ConfigStrings.KEY_OPEN_ID, openId);
        String macAddr = DeviceIdHelper.getMacAddress(context);
        deviceMap.put(ConfigStrings.KEY_MAC_ADDRESS, macAddr);
        // 系统版本号
        deviceMap.put(ConfigStrings.KEY_OS_VERSION, DeviceInfo.getOsVersion());
        deviceMap.put(ConfigStrings.KEY_SDK_VERSION, "" + DeviceInfo.getSdkVersion());
        // 硬件制造商
        deviceMap.put(ConfigStrings.KEY_MANUFACTURER, DeviceInfo.getManufacturer());
        deviceMap.put(ConfigStrings.KEY_ANDROID_ID, "" + DeviceIdHelper.getAndroidId(context));
        deviceMap.put(ConfigStrings.KEY_MODEL, DeviceInfo.getModel());
        deviceMap.put(ConfigStrings.KEY_APP_VERSION_CODE,"" +  DeviceInfo.getAppVersionCode(context));
        deviceMap.put(ConfigStrings.KEY_APP_VERSION_NAME, "" + DeviceInfo.getAppVersionName(context));
        deviceMap.put(ConfigStrings.KEY_SCREEN_WIDTH, "" + DeviceIdHelper.getScreenWidth(context));
        deviceMap.put(ConfigStrings.KEY_SCREEN_HEIGHT, "" + DeviceIdHelper.getScreenHeight(context));
        // The country code is stored under both KEY_COUNTRY_CODE and KEY_LOCALE_COUNTRY.
        deviceMap.put(ConfigStrings.KEY_COUNTRY_CODE, "" + DeviceIdHelper.getCountryCode(context));
        deviceMap.put(ConfigStrings.KEY_CONFIG_LOCALE, getConfigLocale(context));
        deviceMap.put(ConfigStrings.KEY_LOCALE_COUNTRY, "" + DeviceIdHelper.getCountryCode(context));
        deviceMap.put(ConfigStrings.KEY_ATTRIBUTION_ID, "" + getAttributionId(context));
        deviceMap.put(ConfigStrings.KEY_LOCALE, "" + getLocale());
        deviceMap.put(ConfigStrings.KEY_TIME_ZONE_NAME, "" + getTimeZoneName());
        deviceMap.put(ConfigStrings.KEY_TIME_ZONE_ID, "" + getTimeZoneId());
        deviceMap.put(ConfigStrings.KEY_CARRIER, "" + getCarrierName(context));
        deviceMap.put(ConfigStrings.KEY_DENSITY, "" + getDensity(context));
        deviceMap.put(ConfigStrings.KEY_CPU_COUNT, "" + getCpuCount());
        deviceMap.put(ConfigStrings.KEY_TOTAL_STORAGE, "" + getTotalStorage());
        deviceMap.put(ConfigStrings.KEY_AVAILABLE_STORAGE, "" + getAvailableStorage());
        deviceMap.put(ConfigStrings.KEY_BUILD_ID, "" + getBuildId());
        deviceMap.put(ConfigStrings.KEY_EXTRA, "");
        // Fixed constant sent with every map; KEY_EXTRA is always an empty string.
        deviceMap.put(ConfigStrings.KEY_CLIENT_VERSION,"4008");
        return deviceMap;
    }

    /**
     * Fetches only while the cache is empty and a context is given. Once a non-empty agent is
     * cached, it is returned from then on without fetching again.
     */
    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(cachedUserAgent) && context != null) {
            // An empty answer, as from a fetch still pending on the main thread, keeps what that
            // fetch has set.
            String userAgent = fetchUserAgent(context);
            if (!TextUtils.isEmpty(userAgent)) cachedUserAgent = userAgent;
        }
        return cachedUserAgent;
    }

    /**
     * Tries three sources in order: the platform default on API 17 and later, reflection on older
     * releases, then a WebView. On API 17 and later, a failure returns "" without trying the other
     * two.
     */
    private static String fetchUserAgent(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try{
                return WebSettings.getDefaultUserAgent(context);
            }catch (Throwable t){
                return "";
            }
        }
        // below API 17 the user agent is read through reflection
        try {
            // The class, constructor parameter type and method name all come from ConfigStrings.
            // The constructor is made accessible before use, and a failure here falls through to
            // the WebView path.
            final Class<?> webSettingsClassicClass = Class.forName(ConfigStrings.WEB_SETTINGS_CLASS);
            final Constructor<?> constructor = webSettingsClassicClass.getDeclaredConstructor(Context.class, Class.forName(ConfigStrings.WEB_SETTINGS_PARAM_CLASS));

            constructor.setAccessible(true);

            final Method userAgentMethod = webSettingsClassicClass.getMethod(ConfigStrings.USER_AGENT_METHOD);
            Object obj = constructor.newInstance(context, null);
            return (String) userAgentMethod.invoke(obj);
        } catch (final Throwable e) {
        }
        // no choice but to use a WebView to obtain the user-agent
        try {
            // the webview constructor needs to run on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return new WebView(context).getSettings().getUserAgentString();
            } else {
                // Off the main thread, a WebView is created once through a main-thread post. This
                // call returns the current cache, which is usually still empty, and a later
                // getUserAgent call picks up the value the runnable stored.
                if (!userAgentFetching) {
                    userAgentFetching = true;
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                cachedUserAgent = new WebView(context).getSettings().getUserAgentString();
                            } catch (final Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    });
                }
                return cachedUserAgent;
            }
        } catch (final Throwable t) {
            return "";
        }
    }

}
