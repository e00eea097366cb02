/*
 * Coordinates event recording, stored user settings and a remote switch configuration around one
 * shared instance. initialize must run first: it opens the per-device database, registers this
 * object for table callbacks, sets initialized and posts freshValues to a private handler thread.
 * freshValues restores stored ids, settings and the cached config, starts the data processor, and
 * replays events that were buffered before start-up. After that, processEvent turns each event
 * into a DbOrder and enqueues it on the DbWorker. The processor calls back through onDataChanged
 * and createOrder, while sdkSettings holds the customer id, user id, device id, refresh time and
 * switch map that the other methods share.
 */
package com.zaltavik.analysis.controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.ConversionDataManager;
import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.core.startup.StartupManager;
import com.zaltavik.analysis.event.AnalysisEvent;
import com.zaltavik.analysis.event.EventConverter;
import com.zaltavik.analysis.processor.AnalysisListener;
import com.zaltavik.analysis.processor.DataProcessor;
import com.zaltavik.analysis.processor.internal.base.DataProcessorImpl;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkInitListener;
import com.zaltavik.analysis.sdk.api.SdkTracker;
import com.zaltavik.analysis.uff3f.database.AnalysisCallback;
import com.zaltavik.analysis.uff3f.order.DbOrder;
import com.zaltavik.analysis.storage.order.OrderDataType;
import com.zaltavik.analysis.uff3f.order.OrderFactory;
import com.zaltavik.analysis.uff3f.order.OrderType;
import com.zaltavik.analysis.uff3f.worker.DbOrderQueue;
import com.zaltavik.analysis.uff3f.worker.DbWorker;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.ALYSDCardUtil;
import com.zaltavik.analysis.utils.AnalysisLogger;
import com.zaltavik.analysis.utils.ConversionDataUtil;
import com.zaltavik.analysis.utils.DeviceIdHelper;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalysisController implements AnalysisListener, AnalysisCallback {
    private Context mContext;
    private DbOrderQueue dbOrderQueue;
    /**
     * Bound for the pre-initialization buffer. The check is "greater than", so the buffer can hold
     * 513 events before any are dropped.
     */
    private static final int MAX_PENDING_EVENTS = 512;
    /**
     * Holds events that arrive before initialization, in arrival order. The Vector's own lock also
     * guards the copy-and-clear step in freshValues.
     */
    private Vector<AnalysisEvent> pendingEvents = new Vector<>(10);
    private SdkSettings sdkSettings = new SdkSettings();
    private String customerId;
    private boolean disableAccessPrivacyInfo;
    private SdkInitListener sdkInitListener;
    private Handler handler;
    private boolean initialized;
    private DataProcessor dataProcessor;
    /**
     * Time of the last accepted onDataChanged call, used only for throttling. It is separate from
     * sdkSettings.lastUpdateTime, which drives session refreshes.
     */
    private long lastUpdateTime;
    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance
     * to another thread.
     */
    private static volatile AnalysisController instance;
    private List<GetUerIdListener> userIdListeners;
    private ConversionDataManager conversionDataManager;
    private AFConversionDataResultListener conversionDataResultListener;

    public static AnalysisController getInstance() {
        if (instance == null) {
            synchronized (AnalysisController.class) {
                if (instance == null) {
                    instance = new AnalysisController();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, but setCustomerId, getCustomerId and
     * disableAccessPrivacyInformation read and write the singleton's settings through
     * getInstance(), not necessarily this object's.
     */
    public AnalysisController() {
        dbOrderQueue = new DbWorker();
        dataProcessor = new DataProcessorImpl();
    }

    /**
     * Keeps the application context so no shorter-lived context is held. Starts the single handler
     * thread that runs freshValues and the delayed callbacks. Any failure is swallowed, which
     * leaves handler or prefs unset.
     */
    private void init(Context context) {
        try {
            mContext = context.getApplicationContext();
            HandlerThread thread = new HandlerThread("analysis_controller");
            thread.start();
            handler = new Handler(thread.getLooper());
            dataProcessor.setListener(this);
            if (!PrefsUtils.isInitialized()) {
                PrefsUtils.initialize(mContext);
            }
        } catch (Throwable t) {
        }
    }

    public SdkSettings getSdkSettings() {
        return sdkSettings;
    }

    /**
     * initialize
     *
     * @param context            Context
     * @param appKey             appKey
     * @param appId              appId
     * @param isDebug            isDebug
     * @param sdkInitListener    sdkInitListener
     */
    public void initialize(final Context context, final String appKey, final String appId, boolean isDebug, SdkInitListener sdkInitListener) {
        // Later calls are ignored. initialized is set only if the steps before the post did not
        // throw, so a failed attempt can be repeated.
        if (initialized) return;
        try {
            init(context);
            this.sdkInitListener = sdkInitListener;
            ALYSDKConstant.DEBUG_ENABLED = isDebug;
            sdkSettings.appKey = appKey;
            sdkSettings.appId = appId;
            // The database file name carries a device-specific suffix, so each device suffix gets
            // its own file.
            dbOrderQueue.open(mContext, ConfigStrings.DB_NAME_PREFIX + DeviceIdHelper.getUniqueSuffix(mContext) + ".db", 4);
            dbOrderQueue.registerCallback(ConfigStrings.TABLE_NAME, this);
            // Set before the post: freshValues reads it.
            initialized = true;
            // A zero delay still moves freshValues onto the handler thread, so initialize returns
            // without waiting for disk and prefs work. Errors in that work are swallowed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        freshValues(sdkInitListener);
                    } catch (Throwable e) {}
                }
            }, 0);
        } catch (Throwable t) {
        }
    }

    /**
     * Sets the flag only when the external data directory exists and contains the marker file.
     * Once the flag is true it is never checked again. The flag gates the verbose logs in this
     * class.
     */
    private void checkExternalDataDir() {
        if (!ALYSDKConstant.DATA_DIR_EXISTS) {
            try {
                String dataDir = ALYSDCardUtil.getExternalSDPath(mContext);
                AnalysisLogger.log("xxx ==> dataDir: " + dataDir);
                if (!TextUtils.isEmpty(dataDir)) {
                    File dataDirectory = new File(dataDir);
                    if (dataDirectory.exists()) {
                        ALYSDKConstant.DATA_DIR_EXISTS = new File(dataDirectory, ConfigStrings.DATA_DIR_MARKER_FILE).exists();
                        AnalysisLogger.log("xxx ==> dataDir exist: " + ALYSDKConstant.DATA_DIR_EXISTS);
                    } else {
                        AnalysisLogger.log("xxx ==> dataDir path not exist ");
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    private void freshValues(SdkInitListener listener) {

        // A failed string load is only logged, and the rest of start-up still runs.
        if (!ConfigStrings.loadStrings()) {
            AnalysisLogger.log("freshValues failed, exist empty values.");
        }

        checkExternalDataDir();
        // The send-state reset is enqueued before the processor starts and before buffered events
        // are replayed below.
        resetSendState();
        if (!StartupManager.getInstance().isReady()) {
            StartupManager.getInstance().init(mContext);
        }

        // Disabling privacy access is sticky in both directions. A true in-memory flag is
        // persisted as 1, and a stored 1 turns the flag on even if it was never set in this
        // process.
        if (!this.disableAccessPrivacyInfo) {
            this.disableAccessPrivacyInfo = PrefsUtils.getInt(ConfigStrings.KEY_DISABLE_PRIVACY) == 1;
        } else {
            PrefsUtils.putInt(ConfigStrings.KEY_DISABLE_PRIVACY, 1);
        }
        sdkSettings.disableAccessPrivacyInfo = this.disableAccessPrivacyInfo;

        // The in-memory customer id wins only when it is nonempty and differs from the stored one.
        // For example, stored "A" with "B" set before start-up persists "B", while stored "A" with
        // nothing set adopts "A".
        String oldCustomerId = PrefsUtils.getString(ConfigStrings.KEY_CUSTOMER_ID);
        if (!TextUtils.isEmpty(oldCustomerId)) {
            if (!TextUtils.isEmpty(this.customerId) && !oldCustomerId.equals(this.customerId)) {
                oldCustomerId = this.customerId;
                PrefsUtils.putString(ConfigStrings.KEY_CUSTOMER_ID, oldCustomerId);
            } else {
                this.customerId = oldCustomerId;
            }
        } else if (!TextUtils.isEmpty(this.customerId)) {
            oldCustomerId = this.customerId;
            PrefsUtils.putString(ConfigStrings.KEY_CUSTOMER_ID, oldCustomerId);
        }
        sdkSettings.customerId = oldCustomerId;

        if (ALYSDKConstant.DATA_DIR_EXISTS) {
            AnalysisLogger.log("===> xxx customerid: " + oldCustomerId);
            AnalysisLogger.log("===> xxx customerid: " + oldCustomerId);
            AnalysisLogger.log("===> xxx disableAccessPrivacyInfo: " + disableAccessPrivacyInfo);
            AnalysisLogger.log("===> xxx disableAccessPrivacyInfo: " + disableAccessPrivacyInfo);
        }

        sdkSettings.userId = PrefsUtils.getString(ConfigStrings.KEY_USER_ID);
        // A log report made before this point waits for the stored id.
        notifyUserIdListeners();
        sdkSettings.deviceId = DeviceIdHelper.getAndroidId(mContext);
        sdkSettings.lastUpdateTime = PrefsUtils.getLong(ConfigStrings.KEY_LAST_UPDATE);

        // Any nonempty stored value is overwritten with a fixed marker, and an empty one is left
        // as it is.
        String ci = PrefsUtils.getString(ConfigStrings.KEY_CI);
        if (!TextUtils.isEmpty(ci)) {
            PrefsUtils.putString(ConfigStrings.KEY_CI, "_CI");
        }
        // Runs after ids and settings are filled in, so the processor sees the restored values.
        dataProcessor.process();

        if (conversionDataManager == null) {
            conversionDataManager = new ConversionDataManager();
        }
        // The advertising-id check runs on at most three start-ups. Each empty result resets the
        // conversion data and adds one to the count, and a found id sets the count to 3 at once.
        // For example, two misses then a hit give counts 1, 2 and 3. No user id means a reset on
        // every start-up.
        if (TextUtils.isEmpty(sdkSettings.userId)) {
            conversionDataManager.reset();
        } else {
            int retryCount = PrefsUtils.getInt(ConfigStrings.KEY_RETRY_COUNT);
            if (retryCount < 3) {
                String advertisingId = DeviceIdHelper.getGaid(mContext);
                if (TextUtils.isEmpty(advertisingId)) {
                    conversionDataManager.reset();
                    PrefsUtils.putInt(ConfigStrings.KEY_RETRY_COUNT, retryCount + 1);
                } else {
                    PrefsUtils.putInt(ConfigStrings.KEY_RETRY_COUNT, 3);
                }
            }
        }

        // Restores the last configuration that saveConfig wrote, so switches apply before any new
        // config arrives. saveConfig writes the same text back to the file.
        File parentDir = mContext.getFilesDir();
        if (parentDir.exists()) {
            File file = new File(parentDir, ConfigStrings.FILE_NAME_PREFIX + "_" + DeviceIdHelper.getUniqueSuffix(mContext) + ".txt");
            String oldInitResponse = DeviceIdHelper.readFile(file);
            if (!TextUtils.isEmpty(oldInitResponse)) {
                saveConfig(oldInitResponse);
            }
        }
        conversionDataManager.load();
        // The background init callback and the session report happen only when
        // DeviceIdHelper.isReady says so.
        if (DeviceIdHelper.isReady(mContext)) {
            if (listener != null) {
                listener.doBackgroundOnInting(PrefsUtils.getString(ConfigStrings.KEY_INIT_DATA), sdkSettings.userId);
            }

            // On the very first run, shouldRefresh also stamps the refresh time.
            if (shouldRefresh()) {
                SdkTracker.reportSession();
            }
        }
        // flush events queued before initialization finished
        if (pendingEvents.size() > 0) {
            try {
                // The flush works on a copy and clears the shared buffer first, under the buffer's
                // lock, so no event is added in between. The size is read once, so the loop
                // handles exactly the copied events, in arrival order.
                Vector<AnalysisEvent> v;
                synchronized (pendingEvents) {
                    v = new Vector<>(pendingEvents);
                    pendingEvents.clear();
                }
                int size = v.size();
                while (size-- > 0) {
                    processEvent(v.remove(0));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Persists a nonempty id only when it differs from the stored settings, and then resets
     * conversion data so it is fetched again for the new id. An empty id changes only the field.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
        if (getInstance().getSdkSettings() != null && !TextUtils.isEmpty(this.customerId)) {
            String temp = getInstance().getSdkSettings().customerId;
            if (TextUtils.isEmpty(temp) || !temp.equals(this.customerId)) {
                temp = this.customerId;
                PrefsUtils.putString(ConfigStrings.KEY_CUSTOMER_ID, temp);
                getInstance().getSdkSettings().customerId = temp;
                if (conversionDataManager != null) {
                    conversionDataManager.reset();
                }
            }
        }
    }

    /**
     * Prefers the id held in the settings, which freshValues may have loaded from prefs, and falls
     * back to the raw field.
     */
    public String getCustomerId() {
        if (getInstance().getSdkSettings() == null) {
            return this.customerId;
        }
        String ci = getInstance().getSdkSettings().customerId;
        return TextUtils.isEmpty(ci) ? this.customerId : ci;
    }

    /**
     * Called before initialization, this still reaches prefs, because the settings object always
     * exists. PrefsUtils must already be initialized for that write.
     */
    public void disableAccessPrivacyInformation() {
        this.disableAccessPrivacyInfo = true;
        if (getInstance().getSdkSettings() != null) {
            PrefsUtils.putInt(ConfigStrings.KEY_DISABLE_PRIVACY, 1);
            getInstance().getSdkSettings().disableAccessPrivacyInfo = true;
        }
    }

    /**
     * Returns false until initialize has run. A zero stored time means there has never been a
     * refresh: the time is stamped now and true is returned. Otherwise the method does not update
     * the time; updateRefreshTime must be called separately.
     */
    public boolean shouldRefresh() {
        if (sdkSettings == null || !initialized) {
            return false;
        }
        if (sdkSettings.lastUpdateTime == 0) {
            updateRefreshTime();
            return true;
        }
        long mills = System.currentTimeMillis() - sdkSettings.lastUpdateTime;
        // For example, an elapsed time of 21595001 ms returns true and 21595000 returns false.
        if (mills > 21595000L) {
            return true;
        }
        return false;
    }

    /**
     * The stored and in-memory times come from two separate clock reads, so they may differ by a
     * few milliseconds.
     */
    public void updateRefreshTime() {
        if (sdkSettings != null) {
            PrefsUtils.putLong(ConfigStrings.KEY_LAST_UPDATE, System.currentTimeMillis());
            sdkSettings.lastUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * Nothing happens if no listener was ever registered, because the list is created lazily.
     */
    public void unregistGetUserIdListener(GetUerIdListener listener) {
        if (listener == null || userIdListeners == null) {
            return;
        }
        synchronized (userIdListeners) {
            if (userIdListeners.contains(listener)) {
                userIdListeners.remove(listener);
            }
        }
    }

    /**
     * The list is created lazily with double-checked locking on this object. Adding the same
     * listener twice does not duplicate it.
     */
    public void registGetUserIdListener(GetUerIdListener listener) {
        if (listener == null) return;
        if (userIdListeners == null) {
            synchronized (this) {
                if (userIdListeners == null) {
                    userIdListeners = new ArrayList<>();
                }
            }
        }

        synchronized (userIdListeners) {
            if (!userIdListeners.contains(listener)) {
                userIdListeners.add(listener);
            }
        }

        // A listener registered after the user id is known is called at once, on the caller's
        // thread, and again on every call, including repeated registrations.
        if (!TextUtils.isEmpty(sdkSettings.userId)) {
            listener.onSuccess(sdkSettings.userId);
        }
    }

    /**
     * Empty ids are ignored. Persisting, notifying the processor and calling listeners happen only
     * when the id actually changes.
     */
    public void setUserId(String userId) {
        if (TextUtils.isEmpty(userId)) return;

        if (TextUtils.isEmpty(sdkSettings.userId) || !sdkSettings.userId.equals(userId)) {

            sdkSettings.userId = userId;
            PrefsUtils.putString(ConfigStrings.KEY_USER_ID, userId);

            if (!TextUtils.isEmpty(userId)) {
                dataProcessor.onConfigChanged();
                notifyUserIdListeners();
            }
        }

        // Runs even when the id did not change, so every call can schedule another callback one
        // second later on the handler thread. This requires that initialize created the handler.
        if (sdkInitListener != null && (sdkInitListener.isApkPromotion() ||
                !TextUtils.isEmpty(PrefsUtils.getString(ConfigStrings.KEY_INIT_DATA)))) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sdkInitListener != null) sdkInitListener.doSomethingAfterInit();
                }
            }, 1000);
        }
    }

    /**
     * Listeners are called on a snapshot taken under the list's lock, so they can register or
     * unregister during the callback without a concurrent modification error. Exceptions from
     * listeners are swallowed.
     */
    private void notifyUserIdListeners() {
        if (userIdListeners == null || TextUtils.isEmpty(sdkSettings.userId)) return;

        try {
            ArrayList<GetUerIdListener> list = new ArrayList<>();
            synchronized (userIdListeners) {
                list.addAll(userIdListeners);
            }

            for (GetUerIdListener listener : list) {
                listener.onSuccess(sdkSettings.userId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Accepts keys of 1 to 128 characters that are all printable ASCII (0x20 to 0x7e). For
     * example, "page view" passes, and a key containing a tab or an accented letter fails.
     */
    private boolean isValidKey(String key) {
        if (TextUtils.isEmpty(key)) return false;
        int len = key.length();
        if (len > 128) {
            if (ALYSDKConstant.DATA_DIR_EXISTS)
                AnalysisLogger.log("the key's length: " + len);
            return false;
        }

        char[] chars = key.toCharArray();
        for (char ch : chars) {
            if (ch < 0x20 || ch >= 0x7f) {
                if (ALYSDKConstant.DATA_DIR_EXISTS)
                    AnalysisLogger.log("the key invalid char: " + ch);
                return false;
            }
        }

        return true;
    }

    /**
     * Invalid keys are always disabled. A valid key is disabled only when the loaded params map
     * has a JSONObject entry for it whose flag is not "1". Missing config, a missing map or a
     * missing entry all leave the key enabled.
     */
    public boolean isKeyEnabled(String key) {
        if (!isValidKey(key)) return false;

        if (sdkSettings == null || sdkSettings.configMap == null)
            return true;

        Object object = sdkSettings.configMap.get(ConfigStrings.KEY_PARAMS_MAP);
        if (object == null || !(object instanceof Map)) return true;

        Map map = (Map) object;
        if (!map.containsKey(key)) return true;

        object = map.get(key);
        if (object instanceof JSONObject) {
            // optString returns an empty string for a missing flag, so an entry without a flag
            // disables the key.
            String flag = ((JSONObject) object).optString(ConfigStrings.JSON_KEY_FLAG);
            if (flag != null)
                return flag.equals("1");
        }
        return true;
    }

    /**
     * Writes the raw text to the cache file before parsing it. A string that is not valid JSON is
     * therefore still cached, and it fails again when freshValues replays it on the next start-up.
     */
    public void saveConfig(String config) {
        try {
            if (TextUtils.isEmpty(config) || "null".equals(config)) return;

            File parentDir = mContext.getFilesDir();
            if (!parentDir.exists())
                parentDir.mkdirs();
            File file = new File(parentDir, ConfigStrings.FILE_NAME_PREFIX + "_" + DeviceIdHelper.getUniqueSuffix(mContext) + ".txt");
            DeviceIdHelper.writeFile(config, file);

            JSONObject jsonObject = new JSONObject(config);
            String version = jsonObject.optString(ConfigStrings.JSON_KEY_VERSION);

            String paramsString = jsonObject.optString(ConfigStrings.JSON_KEY_PARAMS);
            //开关集合

            if (sdkSettings.configMap == null) {
                sdkSettings.configMap = new ConcurrentHashMap<>();
            }

            // Parsing happens outside the lock. Only the clear and the two puts run under it, so
            // the version and params map are replaced together.
            Map<String, JSONObject> paramsMap = parseConfigMap(paramsString);
            synchronized (sdkSettings.configMap) {
                sdkSettings.configMap.clear();
                sdkSettings.configMap.put(ConfigStrings.KEY_VERSION, version);
                sdkSettings.configMap.put(ConfigStrings.KEY_PARAMS_MAP, paramsMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only entries whose value is itself a JSON object. Other values throw JSONException and
     * are skipped one by one. Bad or empty input gives an empty map, never null.
     */
    private Map<String, JSONObject> parseConfigMap(String paramsString) {
        Map<String, JSONObject> paramsMap = new ConcurrentHashMap<>();
        if (TextUtils.isEmpty(paramsString)) {
            return paramsMap;
        }
        try {
            JSONObject paramsJson = new JSONObject(paramsString);
            Iterator<String> keys = paramsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = paramsJson.get(key).toString();
                try {
                    paramsMap.put(key, new JSONObject(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsMap;
    }

    public Context getContext() {
        return mContext;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns false when the context is missing or the lookup throws, as well as when there is no
     * connected network.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Sets sendState to '1' and failtime to 0 on every row where either differs, so earlier
     * failures start again from a clean state.
     */
    private void resetSendState() {
        String sql = "UPDATE " + ConfigStrings.TABLE_NAME
                + " set sendState='1',failtime=0 WHERE sendState!='1' OR failtime!=0";
        DbOrder dbOrder = OrderFactory.createSqlOrder(sql, OrderType.ALYDBOrderTypeResetSendState);
        addDbOrder(dbOrder);
    }

    /**
     * Null orders are dropped, and so is every order when no queue exists.
     */
    public void addDbOrder(final DbOrder dbOrder) {
        if (dbOrder != null && dbOrderQueue != null) {
            dbOrderQueue.enqueue(dbOrder);
        }
    }

    /**
     * Processes the given event.
     *
     * @param event The event to process.
     */
    public void processEvent(AnalysisEvent event) {
        // Events are stored only once initialization has succeeded. Before that, they go to the
        // buffer that freshValues replays.
        if (event != null && dbOrderQueue != null && initialized) {
            DbOrder order = EventConverter.convert(event);
            dbOrderQueue.enqueue(order);
        } else if (event != null) {
            // When over the bound, the loop runs while clearNum is 1 to 7, removing the 7 oldest
            // events. For example, 513 queued events become 506, and then the new event makes 507.
            if (pendingEvents.size() > MAX_PENDING_EVENTS) {
                int clearNum = 1;
                while (clearNum++ < 8) {
                    pendingEvents.remove(0);
                }
            }
            pendingEvents.add(event);
        }
    }

    @Override
    public void onDataChanged(String deviceInfo) {

        // Calls that arrive less than 12 ms after the last accepted one are dropped, so bursts of
        // changes lead to one process run.
        if (lastUpdateTime > 0) {
            long offset = System.currentTimeMillis() - lastUpdateTime;
            if (offset < 12) {
                return;
            }
        }

        lastUpdateTime = System.currentTimeMillis();
        if (dataProcessor != null) {
            dataProcessor.process();
        }
    }

    @Override
    public void createOrder(OrderDataType dataType, Object data) {
        if (dbOrderQueue != null) {
            // 1、获取基础数据
            DbOrder order = OrderFactory.createOrder(dataType, data);
            // 2、base数据写入数据库中
            dbOrderQueue.enqueue(order);
        }
    }

    @Override
    public boolean isPermissionGranted() {
        // Returns true before init sets the context.
        if (mContext == null) return true;
        return DeviceIdHelper.isPermissionGranted(mContext);
    }

    @Override
    public boolean hasCustomerId() {
        // Reports whether a user id is known; the customer id is not checked.
        return !TextUtils.isEmpty(getSdkSettings().userId);
    }

    /**
     * Null or empty input is logged and dropped. Otherwise the map is flattened into a parameter
     * string and handed to fetchConversionData.
     */
    public void getConversionData(Map<String, Object> conversionData, AFConversionDataResultListener listener) {
        if (conversionData == null || conversionData.isEmpty()) {
            AnalysisLogger.logError("conversionData should not be null or empty");
            return;
        }
        String paramString = ConversionDataUtil.toParamString(conversionData);
        fetchConversionData(paramString, listener);
    }

    /**
     * Without a listener, nothing is fetched and no manager is created. The manager is otherwise
     * created lazily, as in the other fetch methods.
     */
    public void fetchConversionData(String extra, AFConversionDataResultListener listener) {
        if (listener == null) return;

        if (conversionDataManager == null) {
            conversionDataManager = new ConversionDataManager();
        }
        conversionDataManager.fetchData(extra, listener);
    }

    public void fetchPayUserLayerData(PayUserLayerDataListener listener) {
        if (listener == null) return;
        if (conversionDataManager == null) {
            conversionDataManager = new ConversionDataManager();
        }
        conversionDataManager.fetchPayUserLayer(listener);
    }

    public void fetchUserAdLayerData(UserAdLayerDataListener listener) {
        if (listener == null) return;
        if (conversionDataManager == null) {
            conversionDataManager = new ConversionDataManager();
        }
        conversionDataManager.fetchUserAdLayer(listener);
    }

    /**
     * Unlike the fetch methods, this has no guard, so it always creates the manager if it is
     * missing.
     */
    public void setChannel(String channel) {
        if (conversionDataManager == null) {
            conversionDataManager = new ConversionDataManager();
        }
        conversionDataManager.setChannel(channel);
    }
}
