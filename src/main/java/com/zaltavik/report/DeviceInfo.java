/*
 * Captures the device's id, OS version, model, brand, active network type, SIM country, screen
 * size, language and time zone when constructed from a Context. It renders that snapshot either as
 * a separator-joined line or as a JSON object string. All fields are set once in the public
 * constructor. Failures in the telephony or connectivity lookups are swallowed and leave the
 * affected fields null. LogReporter puts the JSON form into every report's parameters.
 */
package com.zaltavik.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceIdHelper;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device information attached to every log report.
 *
 */
public class DeviceInfo implements Serializable {
    /**
     * Pinned so serialization compatibility does not depend on a UID computed from the class
     * shape.
     */
    private static final long serialVersionUID = 6052268655231655894L;
    private String deviceId;
    private String imei;
    private String imsi;
    private String systemOs;
    private String productModel;
    private String phoneModel;
    private String netStatus;
    private String localCountry;
    private String resolution;
    private String language;
    private String timezone;

    private DeviceInfo() {
    }

    public DeviceInfo(Context ctxt) {
        deviceId = DeviceIdHelper.getDeviceId(ctxt);

        try {
            TelephonyManager tm = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
            // These two are set to empty strings rather than read from the manager. Only the SIM
            // country comes from the telephony service, and if that lookup throws (for example on
            // a null manager), localCountry stays null.
            imei = "";
            imsi = "";
            localCountry = tm.getSimCountryIso();
        } catch (Throwable e) {
            // nothing
        }

        // Joins release and API level; for example, release 13 with SDK 33 gives "13:33".
        systemOs = Build.VERSION.RELEASE + ":" + Build.VERSION.SDK_INT;
        productModel = Build.MODEL;
        phoneModel = Build.BRAND;

        try {
            ConnectivityManager conn = (ConnectivityManager) ctxt.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = conn.getActiveNetworkInfo();
            // The type name of the active network, such as WIFI or MOBILE. It is null when no
            // network is active or when the lookup throws.
            netStatus = (info != null) ? info.getTypeName() : null;
        } catch (Exception e) {
            // nothing
        }

        DisplayMetrics dm = ctxt.getResources().getDisplayMetrics();
        // Pixel width and height as reported now, e.g. 1080x2400. Unlike the lookups above, this
        // step is not guarded, so a failure here propagates out of the constructor.
        resolution = dm.widthPixels + "x" + dm.heightPixels;
        language = Locale.getDefault().getLanguage();
        TimeZone tz = TimeZone.getDefault();
        // getDisplayName(false, SHORT) gives the standard-time short name even during daylight
        // saving, and the zone id follows it.
        timezone = "TimeZone " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone id " + tz.getID();
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, and null fields appear as the text null.
        return deviceId + ConfigStrings.FIELD_SEPARATOR + imei + ConfigStrings.FIELD_SEPARATOR + imsi + ConfigStrings.FIELD_SEPARATOR + systemOs + ConfigStrings.FIELD_SEPARATOR + productModel + ConfigStrings.FIELD_SEPARATOR
                + phoneModel + ConfigStrings.FIELD_SEPARATOR + netStatus + ConfigStrings.FIELD_SEPARATOR + localCountry + ConfigStrings.FIELD_SEPARATOR + resolution + ConfigStrings.FIELD_SEPARATOR + language
                + ConfigStrings.FIELD_SEPARATOR + timezone;
    }


    /**
     * String values are quoted and escaped, and null fields appear as null.
     */
    public String toJson() {
        StringBuffer sb = new StringBuffer();
        sb.append("{\"device_id\":").append(quote(deviceId)).append(",\"imei\":").append(quote(imei)).append(",\"imsi\":").append(quote(imsi)).append(",\"system_os\":")
                .append(quote(systemOs)).append(",\"product_model\":").append(quote(productModel)).append(",\"phone_model\":").append(quote(phoneModel))
                .append(",\"net_status\":").append(quote(netStatus)).append(",\"local_country\":").append(quote(localCountry)).append(",\"resolution\":").append(quote(resolution))
                .append(",\"language\":").append(quote(language)).append(",\"timezone\":").append(quote(timezone)).append("}");
        return sb.toString();
    }

    private static String quote(String value) {
        // JSONObject.quote wraps the value in quotes and escapes quotes, backslashes and control
        // characters. Null becomes the bare JSON literal, so the key stays present in the object.
        return value == null ? "null" : JSONObject.quote(value);
    }
}
