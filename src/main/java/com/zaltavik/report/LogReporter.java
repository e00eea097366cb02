/*
 * Builds analytics log reports from caller events plus common device, project, user and referrer
 * parameters, and sends each one as a retryable GET request task. Each public logReport variant
 * fills a parameter map, wraps it in a ReportTask, adds the task to a shared list, tells an
 * optional listener and calls sendTask. sendTask defers a task until a user id arrives or the
 * network returns, and gives up once canRetry fails. A task leaves the list and stops hearing
 * network events when it completes or is given up; callers reach everything through the
 * getInstance singleton.
 */
package com.zaltavik.report;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.basicdata.BaseReport;
import com.zaltavik.analysis.basicdata.RequestCallback;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.network.state.NetworkStateListener;
import com.zaltavik.analysis.network.state.NetworkStateMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.AnalysisLogger;
import com.zaltavik.analysis.utils.DeviceIdHelper;
import com.zaltavik.analysis.utils.RequestParamUtils;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;
import com.zaltavik.zflog.ZFReportListener;
import com.calsario.referrer.ReferrerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LogReporter {

    /**
     * Optional observer for progress and failure messages. Every notify path checks it for null,
     * so leaving it unset only silences those messages.
     */
    private ZFReportListener listener;
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile LogReporter instance = null;

    // add a list to keep report tasks
    private ArrayList<ReportTask> tasks = new ArrayList<ReportTask>();

    public static LogReporter getInstance() {
        // The unsynchronized first check keeps the common path lock-free. The second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    /**
     * define a interface, make why report faield can preview from the listener
     *
     * @param r
     */
    public void setListener(ZFReportListener r) {
        listener = r;
    }

    private void notifyListener(String key, String content) {
        if (listener != null) listener.onReport(key, content);
    }

    private void reportSummary(Map<String, String> params) {
        if (listener == null) return;
        // Builds one line of key :value pairs ended by semicolons, starting with the current task
        // count. Absent keys print as null; for example, a report with no referrer shows the
        // referrer key followed by " :null;".
        String paramSummary = ConfigStrings.LOG_TASK_COUNT + tasks.size() + ";" + ConfigStrings.KEY_POINT_UNCONSUMED + " :" + params.get(ConfigStrings.KEY_POINT_UNCONSUMED) + ";"
                + ConfigStrings.KEY_REVIVE_INFO + " :" + params.get(ConfigStrings.KEY_REVIVE_INFO) + ";" + ConfigStrings.KEY_CHANNEL_ID + " :" + params.get(ConfigStrings.KEY_CHANNEL_ID) + ";"
                + ConfigStrings.KEY_LABEL + " :" + params.get(ConfigStrings.KEY_LABEL) + ";" + ConfigStrings.KEY_CATEGORY + " :" + params.get(ConfigStrings.KEY_CATEGORY) + ";"
                + ConfigStrings.KEY_REFERRER_SOURCE + " :" + params.get(ConfigStrings.KEY_REFERRER_SOURCE) + ";" + ConfigStrings.KEY_REFERRER + " :" + params.get(ConfigStrings.KEY_REFERRER) + ";"
                + ConfigStrings.KEY_ACTION_TIP + " :" + params.get(ConfigStrings.KEY_ACTION_TIP) + ";";

        listener.onReport(ConfigStrings.KEY_LOG_REPORT_PARAMS, paramSummary);
    }

    /**
     * 发送报告任务；没有userId时等待获取后再发送，网络不可用时不发送，超过最大重试次数则放弃并移除任务。
     */
    protected void sendTask(ReportTask task) {
        // A task already in flight is left alone, so overlapping triggers from the network and
        // user-id callbacks don't send it twice.
        if (task.isRunning()) return;

        // Without a user id the task waits; ReportTask.onSuccess stores the id and calls back
        // here.
        if (!task.hasUserId()) {
            task.registerUserIdListener();
            AnalysisLogger.e("logReportRequest() The userId is not exist, wait to send after got it");
            notifyListener(ConfigStrings.KEY_LOG_REPORT_INFO, "logReportRequest() The userId is not exist, wait to send after got it.");
            return;
        }
        // An offline task stays in the list and stays registered for network changes, so
        // onNetworkChanged resends it on reconnect.
        if (!AnalysisController.getInstance().isNetworkAvailable()) {
            return;
        }

        // canRetry needs both a retry count of at most 3 and an available network. Since the
        // network was just checked, reaching the give-up branch normally means the count is above
        // 3.
        if (task.canRetry()) {
            notifyListener(ConfigStrings.KEY_LOG_REPORT_INFO, "logReportRequest() start, left retry times: " + task.getRetryCount());
            task.execute();
        } else {
            // The task leaves the list and stops its network callbacks, as in onComplete.
            notifyListener(ConfigStrings.KEY_LOG_REPORT_GIVE_UP, "logReportRequest() give up after max retry times.");
            removeTask(task);
            NetworkStateMonitor.getInstance().removeListener(task);
        }
    }


    /**
     * Uses the same lock as the additions, since callbacks may remove tasks from other threads.
     * Removing a task that is absent does nothing.
     */
    protected void removeTask(ReportTask task) {
        synchronized (tasks) {
            if (tasks.contains(task)) tasks.remove(task);
        }
    }

    /**
     * @param action   事件行为
     * @param category 事件种类
     * @param label    事件说明
     * @return
     */
    public boolean logReport(Context context, String action, String actionTip, String category, String label) {
        // Forwards with null extras, so no extras key is added.
        return logReportWithExtras(context, action, actionTip, category, label, null);
    }

    /**
     * 此方法上传的log带额外信息，若无额外信息，请使用无该参数的接口
     *
     * @param action    事件行为
     * @param actionTip 事件说明
     * @param category  事件种类
     * @param label     事件备注
     * @param extras    额外参数
     * @return 是否添加成功
     */
    public boolean logReportWithExtras(Context context, String action, String actionTip, String category, String label, HashMap<String, String> extras) {

        Map<String, String> params = new HashMap<String, String>(14);
        // Common keys go in first, and the action-specific entries are put after them.
        fillCommonParams(params, context, category, label);

        params.put(ConfigStrings.KEY_ACTION, action);
        params.put(ConfigStrings.KEY_ACTION_TIP, actionTip);

        // Extras are flattened into one string value. A null or empty map adds no extras key at
        // all.
        if (extras != null && extras.size() > 0)
            params.put(ConfigStrings.KEY_EXTRAS, DeviceIdHelper.mapToString(extras));

        //以上生成单次报告的参数列表，下面再做真正的报告。
        ReportTask task = new ReportTask(params.hashCode(), params, 0);

        // 将报告加入任务队列
        synchronized (tasks) {
            // The task is added before sending, so it is tracked even when sendTask defers it for
            // a user id or the network.
            tasks.add(task);
        }

        // The summary runs before the send, so the task count it reports includes this new task.
        reportSummary(params);

        sendTask(task); //send report request now!

        // Always true: the result only means the task was queued, not that the send succeeded.
        return true;
    }

    /**
     * This call is deprecated because gameId is not necessary, use logReportRequest method without gameId.
     * The gameId is ignored and the call is forwarded to the method without it.
     *
     * @param action
     * @param gameId
     * @param category
     * @param label
     * @return
     */
    public boolean logReportWithGameId(Context context, String action, String gameId, String category, String label) {

        // The deprecation notice is logged only when verbose logging is on.
        if (ALYSDKConstant.sVerboseLog) {
            AnalysisLogger.e("Method deprecated, gameId is not necessary any more, use logReportRequest method without gameId");
        }

        // gameId is dropped, and the call goes through the path that carries no action tip.
        return logReportBasic(context, action, category, label);
    }

    /**
     * 此方法上传的log不带额外信息，若带额外信息，请使用带额外信息的接口
     *
     * @param action   事件行为
     * @param category 事件种类
     * @param label    事件说明
     * @return
     */
    public boolean logReportBasic(Context context, String action, String category, String label) {

        return logReportBasicWithExtras(context, action, category, label, null);

    }

    /**
     * 此方法上传的log带额外信息，若无额外信息，请使用无该参数的接口
     *
     * @param action   事件行为
     * @param category 事件种类
     * @param label    事件说明
     * @param extras   额外参数
     * @return
     */
    public boolean logReportBasicWithExtras(Context context, String action, String category, String label, HashMap<String, String> extras) {

        // Same flow as logReportWithExtras, but no action-tip entry is put.
        Map<String, String> params = new HashMap<String, String>(14);
        fillCommonParams(params, context, category, label);

        params.put(ConfigStrings.KEY_ACTION, action);

        if (extras != null && extras.size() > 0)
            params.put(ConfigStrings.KEY_EXTRAS, DeviceIdHelper.mapToString(extras));

        //以上生成单次报告的参数列表，下面再做真正的报告。
        ReportTask task = new ReportTask(params.hashCode(), params, 0);

        // 将报告加入任务队列
        synchronized (tasks) {
            tasks.add(task);
        }

        reportSummary(params);

        sendTask(task); //send report request now!

        return true;
    }

    /**
     * 向params传入通用参数
     *
     * @param params
     * @param context
     * @param category
     * @param label
     */
    private void fillCommonParams(Map<String, String> params, Context context, String category, String label) {
        // 公共参数
        params.put(ConfigStrings.KEY_DEVICE_INFO, new DeviceInfo(context).toJson());
        // Project id, user id and channel id are read from the controller's SDK settings at the
        // moment the report is built.
        params.put(ConfigStrings.KEY_PROJECT_ID, String.valueOf(AnalysisController.getInstance().getSdkSettings().projectId));
        params.put(ConfigStrings.KEY_PACKAGE_NAME, context.getPackageName());
        // This may be empty before the user id is known; sendTask then defers the task until it
        // arrives.
        params.put(ConfigStrings.KEY_USER_ID, AnalysisController.getInstance().getSdkSettings().userId);
        params.put(ConfigStrings.KEY_REFERRER_SOURCE, ReferrerManager.getReferrerSource());
        params.put(ConfigStrings.KEY_REFERRER, ReferrerManager.getReferrer());
        // Uses the fixed extra from the API's extra map when present, and otherwise an empty
        // string, so this key always has a non-null value.
        params.put(ConfigStrings.KEY_FIXED_EXTRA, AnalysisApi.getExtraMap().containsKey(ConfigStrings.EXTRA_FIXED_PARAM) ? (String) AnalysisApi.getExtraMap().get(ConfigStrings.EXTRA_FIXED_PARAM) : "");

        String pointUnconsumed = PrefsUtils.getString(ConfigStrings.PREF_POINT_UNCONSUMED);
        // Missing stored preferences become empty strings instead of null.
        pointUnconsumed = (null == pointUnconsumed) ? "" : pointUnconsumed;
        params.put(ConfigStrings.KEY_POINT_UNCONSUMED, pointUnconsumed);

        String reviveInfo = PrefsUtils.getString(ConfigStrings.PREF_REVIVE_INFO);
        reviveInfo = (null == reviveInfo) ? "" : reviveInfo;
        params.put(ConfigStrings.KEY_REVIVE_INFO, reviveInfo);

        params.put(ConfigStrings.KEY_CHANNEL_ID, AnalysisController.getInstance().getSdkSettings().channelId);
        params.put(ConfigStrings.KEY_LABEL, label);
        params.put(ConfigStrings.KEY_CATEGORY, category);
        params.put(ConfigStrings.KEY_INSTALL_ID, DeviceIdHelper.getInstallId(context));
    }


    /**
     * ReportTask holds the parameters of one report and supports retrying it.
     *
     */
    private class ReportTask extends BaseReport implements NetworkStateListener, RequestCallback, GetUerIdListener {

        /**
         * The params hash at creation time; it is not recomputed when onSuccess later adds the
         * user id.
         */
        public int key;
        public Map<String, String> params;
        /**
         * The starting retry count given by the creator; both creators in this class pass 0.
         */
        public int retryCount;

        public ReportTask(int key, Map<String, String> params, int retryCount) {
            super();
            this.key = key;
            this.params = params;
            this.retryCount = retryCount;

            // Because registration happens in the constructor, every task hears network changes
            // until onComplete or the give-up path in sendTask removes it.
            NetworkStateMonitor.getInstance().addListener(this);
            // Routes request outcomes to this task's own onComplete and onFailed.
            setRequestCallback(this);
        }

        @Override
        public void onComplete(String result, int state) {
            if (ALYSDKConstant.sVerboseLog) AnalysisLogger.e("ZFLogReport complete: " + result);
            LogReporter.this.notifyListener(ConfigStrings.KEY_LOG_REPORT_RESULT, "result: " + result);
            // Completion ends the task whatever the result text is. It leaves the list and stops
            // listening, so it is not resent.
            removeTask(this);
            NetworkStateMonitor.getInstance().removeListener(this);
        }

        @Override
        public void onFailed(String result, int state) {
        }

        @Override
        public Map getParams() {
            return params;
        }

        @Override
        public String getRequestParam() {
            // Query parameters are built from the controller's context at send time, not from the
            // context passed to logReport.
            return RequestParamUtils.getRequestParam(AnalysisController.getInstance().getContext());
        }

        @Override
        public boolean isGetRequest() {
            return true;
        }

        @Override
        public boolean canRetry() {
            // For example, a count of 3 still allows a send and a count of 4 does not. An
            // unavailable network also refuses.
            return (getRetryCount() <= 3) && AnalysisController.getInstance().isNetworkAvailable();
        }

        @Override
        public void onNetworkChanged(boolean isConnected, boolean isWifi) {
            // Only reconnections act; on a disconnect the task simply keeps waiting.
            if (isConnected) {
                if (isRunning()) return;
                if (ALYSDKConstant.sDebugLog) AnalysisLogger.e("ZFLogReport after network ok, request again!");
                // If retries are exhausted at reconnect, the task completes with a fixed result
                // text, which removes it just like a normal completion.
                if (canRetry())
                    LogReporter.this.sendTask(this);
                else
                    onComplete(ConfigStrings.RESULT_RETRY_EXHAUSTED, 0);
            }
        }

        @Override
        public void onSuccess(String userid) {
            //指定userid后再发送一次请求
            params.put(ConfigStrings.KEY_USER_ID, userid);
            if (ALYSDKConstant.sDebugLog)
                AnalysisLogger.e("ZFLogReport getUserid: " + userid);

            // Unregistered before resending, so later user-id callbacks can't trigger this task
            // again.
            AnalysisApi.unregistGetUserIdListener(this);
            if (isRunning()) return;
            if (ALYSDKConstant.sDebugLog)
                AnalysisLogger.e("ZFLogReport after getuser, request again!");
            LogReporter.this.sendTask(this);
        }

        @Override
        public boolean needNetworkType() {
            // Sends over any connection type.
            return false;
        }

        @Override
        public String getUrl() {
            // Fixed HTTPS endpoint used for every report.
            return "https://ssl08.analytics.example/p/ggdirect";
        }

        boolean hasUserId() {
            // A user id counts only when its key is present with a non-empty value.
            if (params != null && params.containsKey(ConfigStrings.KEY_USER_ID) && !TextUtils.isEmpty(params.get(ConfigStrings.KEY_USER_ID)))
                return true;

            return false;
        }

        void registerUserIdListener() {
            // The API holds this task as a listener until onSuccess unregisters it.
            AnalysisApi.registGetUserIdListener(this);
        }

    }

}
