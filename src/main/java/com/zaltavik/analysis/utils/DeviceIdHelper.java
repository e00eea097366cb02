/*
 * Static helpers that gather what the SDK's reports carry: ids from the identity library, the
 * preferences and the controller, MD5-based derived ids, whole-file reads and writes, and device
 * and network facts from system services. Many of them catch Throwable and fall back to null, "",
 * "none" or the locale instead of throwing. The install id hashes the package name together with
 * its first install time, and getUniqueSuffix takes its first eight hex digits. getGaid reads
 * PrefsUtils, so it gives null until PrefsUtils.initialize has run.
 */
package com.zaltavik.analysis.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ralvodex.sdk.purchase.identity.DeviceIdFetcher;
import com.ralvodex.sdk.purchase.identity.PrimaryIdProvider;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Device ids, hashes, files and device facts the SDK's reports carry.
 */
public class DeviceIdHelper {
    /**
     * Marks that there is no id yet; isReady compares against it by value.
     */
    public static final String NO_DEVICE_ID = "__";

    /**
     * "__" while no id can be had, so that DeviceInfoReport asks again later.
     */
    public static String getDeviceId(Context context) {
        String id = DeviceIdFetcher.getInstance().fetchDeviceId(context);
        // A null id and an empty id both turn into the marker.
        return TextUtils.isEmpty(id) ? NO_DEVICE_ID : id;
    }

    /**
     * Calls the fetcher again on every check; no result is cached here.
     */
    public static boolean isReady(Context context) {
        return !NO_DEVICE_ID.equals(getDeviceId(context));
    }

    /**
     * Any Throwable from the provider, including from getInstance, gives null.
     */
    public static String getAndroidId(Context context) {
        try {
            return PrimaryIdProvider.getInstance(context).getId();
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The advertising id as Google Play services stored it; null when there is none.
     */
    public static String getGaid(Context context) {
        return PrefsUtils.getString(ConfigStrings.GAID_PREF_KEY);
    }

    /**
     * The customer id set on the controller, read afresh on each call.
     */
    public static String getOpenId() {
        return AnalysisController.getInstance().getCustomerId();
    }

    /**
     * A hash of the package and its first install time: the same for the whole life of an install.
     */
    public static String getInstallId(Context context) {
        // Stays 0 when the package lookup fails, so for package "a.b" the hashed text is then
        // "a.b0" instead of "a.b" followed by the install time.
        long installTime = 0;
        try {
            installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Throwable ignore) {
        }
        return hashString(context.getPackageName() + installTime);
    }

    /**
     * Gives the first 8 of the 32 hex digits of the install id; if hashString returned "",
     * substring would throw.
     */
    public static String getUniqueSuffix(Context context) {
        return getInstallId(context).substring(0, 8);
    }

    /**
     * Reads the whole file as UTF-8; gives null when the file is null or missing or when any read
     * fails.
     */
    public static String readFile(File file) {
        if (file == null || !file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from length() up front; the loop stops early at end of stream,
            // and only the bytes read are decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Replaces the file's content; errors are printed, not thrown, so the caller gets no sign of a
     * failed write.
     */
    public static void writeFile(String content, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Checks READ_PHONE_STATE for the calling process or this app.
     */
    public static boolean isPermissionGranted(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Null parts count as empty, so (null, "s") and ("", "s") give the same sign.
     */
    public static String buildProductSign(String productId, String secret) {
        return hashString((productId == null ? "" : productId) + (secret == null ? "" : secret));
    }

    /**
     * MD5 of the UTF-8 bytes as lower-case hex.
     */
    public static String hashString(String text) {
        // A null text throws inside the try and so also gives "", just as a missing MD5 does.
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0 to 255, so each byte becomes two hex digits: byte -1 gives "ff"
                // and 5 gives "05".
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * "wifi", "mobile" or "none".
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A network that exists but is not connected counts as "none".
            if (info == null || !info.isConnected()) return "none";
            // Every connected type other than Wi-Fi, Ethernet included, reports "mobile".
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Throwable t) {
            return "none";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOperator(Context context) {
        try {
            // The MCC+MNC of the registered network; "" when the service call throws.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * The SIM's country, else the locale's.
     */
    public static String getCountryCode(Context context) {
        try {
            String iso = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
            // Upper-cased with Locale.US so the result does not depend on the device's language.
            if (!TextUtils.isEmpty(iso)) return iso.toUpperCase(Locale.US);
        } catch (Throwable ignore) {
        }
        // Also reached when the SIM gives an empty country; the locale may give "" as well.
        return Locale.getDefault().getCountry();
    }

    public static long getBootTime(Context context) {
        // Wall-clock time minus time since boot gives the boot moment in epoch milliseconds; it
        // shifts if the clock is changed.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Gives "" when the Wi-Fi service or its connection info throws.
            return wm.getConnectionInfo().getMacAddress();
        } catch (Throwable t) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return DeviceInfo.getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return DeviceInfo.getDisplayMetrics(context).heightPixels;
    }

    /**
     * Text of a JSON object built from the map; saveDeviceInfo stores this form.
     */
    public static String mapToString(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }
}
