/*
 * Keeps install-attribution state (referrer, referrer source, promotion flag and a cached value)
 * in static fields backed by PrefsUtils, and reports an install once through a shared
 * ReferrerTask. loadConfig reads a JSON config from the assets or an absolute path; when it holds
 * a promotion object, loadConfig calls setPromotion, setReferrer and setReferrerSource in that
 * order. setPromotion(true) calls sendInstall, which creates the task when needed, attaches a
 * result callback and starts the task if the network is up. It also registers networkListener to
 * start the task later. A 200 result marks the install as sent in prefs, after which both
 * sendInstall and loadConfig return early.
 */
package com.calsario.referrer;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zaltavik.analysis.basicdata.BasicDataCallback;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.uff3f.database.AnalysisCallback;
import com.zaltavik.analysis.events.database.CallbackHub;
import com.zaltavik.analysis.utils.AnalysisLogger;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;
import com.zaltavik.sdk.ALYAnalysis;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import org.json.JSONObject;

public class ReferrerManager {
    private static String referrer;
    private static String referrerSource;
    private static boolean isPromotion;

    /**
     * Shared by sendInstall, its result callback and networkListener; the callback sets it to null
     * so the next sendInstall builds a fresh task.
     */
    private static ReferrerTask referrerTask;
    private static String cachedValue;

    /**
     * Writes both the cache and prefs so getReferrer still finds the value after the process
     * restarts.
     */
    private static void setReferrer(String value) {
        referrer = value;
        PrefsUtils.putString(ConfigStrings.KEY_REFERRER,value);
    }

    /**
     * Returns the in-memory value when it is non-empty; otherwise it rereads prefs and caches
     * whatever comes back, which may itself be null or empty, so later calls keep rereading until
     * a value exists.
     */
    public static String getReferrer() {
        if (!TextUtils.isEmpty(referrer))
        {
            return referrer;
        }

        referrer = PrefsUtils.getString(ConfigStrings.KEY_REFERRER);
        return referrer;
    }

    public static String getReferrerSource() {
        if (!TextUtils.isEmpty(referrerSource))
        {
            return referrerSource;
        }

        referrerSource = PrefsUtils.getString(ConfigStrings.KEY_REFERRER_SOURCE);
        return referrerSource;
    }

    private static void setReferrerSource(String referrer_source) {
        referrerSource = referrer_source;
        PrefsUtils.putString(ConfigStrings.KEY_REFERRER_SOURCE, referrer_source);
    }

    /**
     * Falls back to the literal default when the stored raw value is empty or decoding throws.
     */
    private static String readReferrerRaw() {
        String result = "unknow";
        try {
            String orig = PrefsUtils.getString(ConfigStrings.KEY_RAW_REFERRER);
            if (!TextUtils.isEmpty(orig))
            {
                result = URLDecoder.decode(orig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Compares with equals on s, so a null s throws NullPointerException; both variants accept the
     * same two not-set spellings and differ only in the config constant they check.
     */
    static boolean isUnsetReferrer(String s) {
        return s.equals(ConfigStrings.UNSET_REFERRER) || s.equals("(not set)") || s.equals("(not+set)");
    }

    static boolean isUnsetReferrerAlt(String s) {
        return s.equals(ConfigStrings.UNSET_REFERRER_ALT) || s.equals("(not set)") || s.equals("(not+set)");
    }

    /**
     * Recomputes the flag from prefs on every call; only the stored string "1" counts as true, so
     * "0", null or any other value yields false.
     */
    public static boolean isApkPromotion() {
        String s = PrefsUtils.getString(ConfigStrings.KEY_APK_PROMOTION);
        if (s != null && !s.isEmpty())
        {
            isPromotion = s.equals("1");
        }
        else
        {
            isPromotion = false;
        }
        return isPromotion;
    }

    private static void setPromotion(boolean promotion) {
        // isApkPromotion reads the previous stored flag because the new one is written afterwards;
        // when that flag goes from on to off, the referrer is logged with the second comma field
        // of the raw referrer, for example b for a raw value of a,b,c, or an empty suffix when
        // there are fewer than two fields.
        if (isApkPromotion() && !promotion) {
            String r = readReferrerRaw();
            String[] vs = r.split(",");
            String v = "";
            if (vs.length >= 2) {
                v = vs[1];
            }
            ALYAnalysis.log("D1", getReferrer() + "_" + v);
        }
        isPromotion = promotion;
        // Stored as "1" or "0" to match the parsing in isApkPromotion.
        PrefsUtils.putString(ConfigStrings.KEY_APK_PROMOTION,isPromotion ? "1" : "0");

        if (isPromotion)
        {
            sendInstall();
        }
    }

    public static void setSendCount(int count) {
        PrefsUtils.putInt(ConfigStrings.KEY_SEND_COUNT, count);
    }

    public static int getSendCount(Context context) {
        return PrefsUtils.getInt(ConfigStrings.KEY_SEND_COUNT);
    }

    public static String getCachedValue() {
        if (!TextUtils.isEmpty(cachedValue))
            return cachedValue;

        cachedValue = PrefsUtils.getString(ConfigStrings.KEY_CACHED_VALUE);
        return cachedValue;
    }

    // Restarts a stopped referrer task once the network becomes available.
    private static AnalysisCallback networkListener = new AnalysisCallback() {
        @Override
        public void onNetworkChanged(boolean isNetworkAvailble, boolean isRegistored) {
            if (isNetworkAvailble && referrerTask != null && !referrerTask.isRunning() &&
                    !TextUtils.isEmpty(AnalysisController.getInstance().getSdkSettings().installUrl)) {
                if (ALYSDKConstant.sDebugLog) {
                    AnalysisLogger.debug("===> Reffer GetterTask will restart after network ok.");
                }
                referrerTask.start();
            }
        }
    };

    public static void sendInstall() {
        boolean isSend;
        // Only the exact prefs value "1" counts as already sent; null or anything else allows a
        // send.
        String s = PrefsUtils.getString(ConfigStrings.KEY_INSTALL_SENT);
        if (s != null && s.equals("1"))
        {
            isSend = true;
        }
        else
        {
            isSend = false;
        }

        if (ALYSDKConstant.sDebugSend)
        {
            AnalysisLogger.debug("====> will sendInstall,isSend: " +isSend);
        }

        if (!isSend && !TextUtils.isEmpty(AnalysisController.getInstance().getSdkSettings().installUrl))
        {
            // Does nothing while a task is running, so repeated calls do not attach a second
            // callback or start the task twice.
            if (referrerTask == null || !referrerTask.isRunning())
            {
                if (referrerTask == null) {
                    // Double-checked creation under the class lock, the same lock the result
                    // callback uses to clear the field.
                    synchronized (ReferrerManager.class) {
                        if (referrerTask == null)
                            referrerTask = new ReferrerTask();
                    }
                }

                // The callback is attached before start is called, both here and later from
                // networkListener.
                referrerTask.execute(new BasicDataCallback() {
                    @Override
                    public void onResult(String result, int errorcode) {
                        try {
                            if (ALYSDKConstant.sDebugSend) {
                                AnalysisLogger.debug("===> Reffer GetterTask result: " + result);
                            }

                            synchronized (ReferrerManager.class) {
                                // Cleared for every result code; only 200 goes on to reset the
                                // retry and error counters and mark the install as sent.
                                referrerTask = null;
                            }

                            if (errorcode == 200) {
                                PrefsUtils.putString(ConfigStrings.KEY_INSTALL_RETRY_COUNT, "0");
                                PrefsUtils.putString(ConfigStrings.KEY_INSTALL_ERROR_COUNT, "0");
                                PrefsUtils.putString(ConfigStrings.KEY_INSTALL_SENT, "1");

                                // After a successful send the listener is removed; for other codes
                                // it stays registered.
                                CallbackHub.getInstance().removeListener(networkListener);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String errorMsg, int errorcode) {

                    }
                });

                // Without a network the task is left for networkListener to start.
                if (AnalysisController.getInstance().isNetworkAvailable()) {
                    referrerTask.start();
                }
                // Registered even when the task has just started, so a task that is not running is
                // started again when the network comes back.
                CallbackHub.getInstance().addListener(networkListener);
            }
        }
    }

    public static void loadConfig() {
        // The context supplies the Resources used to open assets; without it nothing is read or
        // stored.
        if (AnalysisController.getInstance().getContext() == null)
        {
            return;
        }

        boolean isSend;
        String s = PrefsUtils.getString(ConfigStrings.KEY_INSTALL_SENT);
        if (s != null && s.equals("1"))
        {
            isSend = true;
        }
        else
        {
            isSend = false;
        }
        // The config is ignored once the install has been reported.
        if (isSend)
            return;

        String JSONData = readConfigFile(ConfigStrings.CONFIG_FILE_NAME, AnalysisController.getInstance().getContext().getResources());
        if (TextUtils.isEmpty(JSONData))
            return;
        
        try {
            JSONObject jsonObj = new JSONObject(JSONData);

            Log.i("aly_alex", "getConfig: " + JSONData);

            // optString returns the entry as text even when it is a nested object, so the text is
            // parsed again into promotionObj; a missing entry gives an empty string and skips the
            // block.
            String promotionData = jsonObj.optString(ConfigStrings.KEY_PROMOTION_CONFIG);
            if (!TextUtils.isEmpty(promotionData)) {
                JSONObject promotionObj = new JSONObject(promotionData);
                // optBoolean yields false when the key is absent, which turns promotion off.
                boolean lc = promotionObj.optBoolean(ConfigStrings.KEY_IS_PROMOTION);
                // Runs before the referrer is stored, so the log in setPromotion uses the
                // previously stored referrer.
                setPromotion(lc);

                String referrer = promotionObj.optString(ConfigStrings.KEY_CONFIG_REFERRER);
                if (!TextUtils.isEmpty(referrer)) {
                    setReferrer(referrer);
                }

                String referrer_source = promotionObj.optString(ConfigStrings.KEY_CONFIG_REFERRER_SOURCE);
                if (!TextUtils.isEmpty(referrer_source)) {
                    setReferrerSource(referrer_source);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Absolute paths are read from the file system, anything else from the assets.
    private static String readConfigFile(String filename, Resources r) {
        String configData = null;
        try {
            // For example, config.json is opened from the assets, while /data/x.json is opened as
            // a file.
            boolean sdcardFile = filename.startsWith("/")
                    || filename.startsWith("\\")
                    || filename.startsWith(Environment
                    .getExternalStorageDirectory().getAbsolutePath());
            InputStream in;

            if (sdcardFile) {
                File f = new File(filename);
                in = new FileInputStream(f);
            } else {
                AssetManager am = r.getAssets();
                in = am.open(filename);
            }
            configData = readStreamToString(in);
        } catch (Exception e) {
            // Any failure, including a null Resources on the asset path, leaves null, which
            // loadConfig treats as having no config.
            Log.i("===>", "Configuration file does not exist.");
        }

        return configData;
    }

    private static String readStreamToString(InputStream inputStream) {

        ByteArrayOutputStream bos = null;
        String result = null;
        try {
            bos = new ByteArrayOutputStream();
            int c;
            // Reads one byte at a time into memory, then decodes the bytes as UTF-8 and turns each
            // CRLF pair into LF.
            while ((c = inputStream.read()) != -1) {
                bos.write(c);
            }
            result = new String(bos.toByteArray(), "UTF-8");
            result = result.replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The caller's stream is always closed here, even after a read error, so callers must
            // not reuse it.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
