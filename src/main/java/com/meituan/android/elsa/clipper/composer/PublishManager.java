/*
 * A single process-wide instance bridges actions published on the PublishCenter bus and the
 * compose tasks held by ComposeTaskManager, answering each action by publishing an event back on
 * the same bus. A composite request for a key is marked in flight in requestStates and in a
 * persisted "request_composer" flag. The cover is published, and then the task's running state
 * decides the next step: publish the result at once, poll on a worker thread until the task leaves
 * the running state, or release the key. The same instance also receives clipper listener
 * callbacks, which record the latest result code and video path and report timing metrics. The
 * lock object serialises changes to requestStates together with the persisted flag, and it is the
 * monitor the worker thread waits on between polls.
 */
package com.meituan.android.elsa.clipper.composer;

import android.content.Context;
import android.util.Log;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.elsa.clipper.composer.intf.Listener;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperStatistics;
import com.meituan.android.elsa.clipper.utils.StorageUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.intf.clipper.ClipperListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.titans.protocol.utils.PublishCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with PublishCenter as its action callback, and also serves as the ClipperListener
 * whose onResult feeds the metrics and the RESULT tag used by notifyResult.
 */
public class PublishManager implements PublishCenter.ReceivedActionCallback, ClipperListener {
    public static final String LOG_TAG = "PublishManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One flag shared by all keys: set true when a request is accepted and set false after its
     * result is published or its state is rejected, including from the worker thread through
     * setRequesting.
     */
    public volatile boolean requesting;
    /**
     * Holds the application context, so the long-lived singleton does not keep a shorter-lived
     * context reachable.
     */
    public final Context context;
    /**
     * Written by onComposeStarted and read by onResult to get the video duration and compose type,
     * so it always refers to the most recently started compose.
     */
    public String videoPath;
    /**
     * The last code passed to onResult; notifyResult reports it for whichever key it is
     * publishing.
     */
    public int resultCode;
    /**
     * Held around every change to requestStates that also updates the persisted flag, and waited
     * on by the polling worker with a 10 second timeout.
     */
    public final Object lock = new Object();
    /**
     * Maps a task key to whether a composite request for it is in flight. Entries are set to true
     * when a request is accepted and back to false once its result is published or its state is
     * unusable. They are never
     * removed here.
     */
    public ConcurrentHashMap<String, Boolean> requestStates;

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    public volatile static PublishManager instance;

    static {
        Paladin.record(4648564888392792162L);
    }

    /**
     * Private; getInstance is the only way to create the instance.
     */
    private PublishManager(Context context) {
        this.context = context.getApplicationContext();
        if (requestStates == null) {
            requestStates = new ConcurrentHashMap<>();
        }

        // Clears a flag left over from an earlier process before any new request can set it again,
        // so a stale true is reported once and then reset.
        recoverFromExitError();

        // Registration comes last, after the map exists and the stale flag is cleared, so incoming
        // actions find that state ready.
        registerCallback2();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static PublishManager getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        // When PatchProxy reports support for this method, the call is handed to accessDispatch
        // and the body below does not run; the methods below all use the same check.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "78eb9481854458ecd542f808705ae8ac", 4611686018427387904L)) {
            return (PublishManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "78eb9481854458ecd542f808705ae8ac");
        }

        // Double-checked locking: the outer test skips the monitor once the instance exists, and
        // the inner test stops two racing first callers from each constructing one.
        if (instance == null) {
            synchronized (PublishManager.class) {
                if (instance == null) {
                    instance = new PublishManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 如果上一次因为异常退出，则需要恢复request_composer标志站位
     */
    private void recoverFromExitError() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "0208a1a0d2b8a67fed4dc240a7230aab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "0208a1a0d2b8a67fed4dc240a7230aab");
            return;
        }
        // A stored true means a request set the flag and the process ended before finishRequest
        // cleared it, so one exit-error value of 1 is reported before the flag is reset.
        if (StorageUtils.getStorage(context).getBoolean("request_composer", false)) {
            ClipperLogger.logInfo(LOG_TAG, "exit error before");
            ClipperStatistics.getInstance(context).reportValue("elsaclipper_exit_error", 1.0F);
            setRequestComposer(false);
        }


    }

    /**
     * 标记正在合成中，异常退出后恢复
     */
    private void setRequestComposer(boolean request) {
        // The boolean is boxed as a Byte, 1 or 0, only for the patch-dispatch argument array.
        Object[] objArr = {new Byte(request ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "ac765232fb479dd0a87d966f3e9a0a44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "ac765232fb479dd0a87d966f3e9a0a44");
            return;
        }
        // Persisted through StorageUtils so that the value outlives the process and can be read
        // back by recoverFromExitError on the next start.
        StorageUtils.getStorage(context).setBoolean("request_composer", request);
    }

    /**
     * Marks the key as done, then clears the persisted flag only if no other key is still true,
     * all under the lock. Example: with keys A and B in flight, finishing A leaves B true and the
     * flag set; finishing B then clears it.
     */
    private void finishRequest(String key) {
        synchronized (lock) {
            requestStates.put(key, false);
            if (!requestStates.containsValue(true)) {
                setRequestComposer(false);
            }
        }
    }

    /**
     * Reads data.data.key. It returns an empty string when the inner object is absent, and
     * optString also gives an empty string when the key is missing, so all keyless requests share
     * the "" entry.
     */
    private String getKey(JSONObject data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "e64499fc66e89e4feb402fd428f4e940", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "e64499fc66e89e4feb402fd428f4e940");
        }
        JSONObject recData = data.optJSONObject("data");
        if (recData == null) {
            return "";
        }
        return recData.optString("key");
    }

    private void registerCallback2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "45093dbf0eb17f207a091d8cdc53bcc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "45093dbf0eb17f207a091d8cdc53bcc2");
            return;
        }
        PublishCenter.getInstance().registerCallback(this);
    }

    @Override
    public void onReceivedAction(String action, JSONObject data) {
        Log.d(LOG_TAG, "onReceivedAction: " + action);
        switch (action) {
            case "ugcClearComposeTask":
                clearComposeTask(data);
                break;
            case "ugcStopCompose":
                stopCompose(data);
                break;
            case "ugcGetTaskSate":
                getTaskState(data);
                break;
            case "ugcRestartCompose":
                restartCompose(data);
                break;
            case "requestVideoComposite":
                requestVideoComposite(data);
                break;
            default:
                break;
        }
    }

    /**
     * Restarts the tasks listed under data.data.keys; the null listener means this path publishes
     * no reply of its own.
     */
    private void restartCompose(JSONObject data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "bd4d5a23526ed90081b0299ceb8e0b87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "bd4d5a23526ed90081b0299ceb8e0b87");
            return;
        }

        ClipperLogger.logInfo(LOG_TAG, "ugcRestartCompose: ");
        JSONObject keyData = data.optJSONObject("data");
        ArrayList<String> keys = parseKeys(keyData);
        // An empty key list is still passed on when the data or keys array is missing.
        ComposeTaskManager.getInstance(context).restartComposes(keys, null);
    }

    /**
     * Publishes one notifyTaskState event with an entry per requested key. Unknown tasks get state
     * 1002 and empty cover and uri. A repeated key yields a single entry, because put overwrites
     * it, and an empty key list publishes an empty object.
     */
    private void getTaskState(JSONObject data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "2ea77f851cb721b9ea4b27a86eefce3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "2ea77f851cb721b9ea4b27a86eefce3c");
            return;
        }

        JSONObject keyData = data.optJSONObject("data");
        ArrayList<String> keys = parseKeys(keyData);
        try {
            JSONObject data2 = new JSONObject();
            for (String key : keys) {
                JSONObject result = new JSONObject();
                ClipperLogger.logInfo(LOG_TAG, "ugcGetTaskState: " + key);
                ComposeTaskInfo info = ComposeTaskManager.getInstance(context).getComposeTask(key);
                // 1002 is also the state notifyResult publishes when no task info is found.
                result.put("state", info == null ? 1002 : info.composeResultCode);
                result.put("cover", info == null ? "" : info.coverPath);
                result.put("uri", info == null ? "" : info.outputPath);

                data2.put(key, result);
            }
            // json: {"key1":{"state":1,"cover":"/xxx/xx.png","uri":"/xxx/xx.mp4"},"key2":{...}}
            PublishCenter.getInstance().publish("notifyTaskState", data2);
            ClipperLogger.logInfo(LOG_TAG, "notifyTaskState: " + data2);
        } catch (JSONException e) {
            ClipperLogger.logException(LOG_TAG, e);
        }
    }

    /**
     * Never returns null: a missing object or a missing "keys" array gives an empty list, and
     * otherwise elements are read in array order through optString.
     */
    private ArrayList<String> parseKeys(JSONObject keyData) {
        Object[] objArr = {keyData};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "14ed066203640fe7d7832062d5a05b58", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "14ed066203640fe7d7832062d5a05b58");
        }
        ArrayList<String> keys = new ArrayList<>();
        if (keyData == null) {
            return keys;
        }

        JSONArray jsonArray = keyData.optJSONArray("keys");
        if (jsonArray == null) {
            return keys;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            keys.add(jsonArray.optString(i));
        }
        return keys;
    }

    /**
     * Unlike restart, the inner data object, possibly null, is passed on unparsed for
     * ComposeTaskManager to interpret.
     */
    private void clearComposeTask(JSONObject data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "211e217e290a4b8afdab12ac3ed79295", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "211e217e290a4b8afdab12ac3ed79295");
            return;
        }

        ClipperLogger.logInfo(LOG_TAG, "ugcClearComposeTask: ");
        JSONObject keyData = data.optJSONObject("data");
        ComposeTaskManager.getInstance(context).clearComposeTasks(keyData, null);
    }

    /**
     * Stopping is asynchronous; the code delivered to the listener is published later as
     * notifyStopCompose, together with the key captured here.
     */
    private void stopCompose(JSONObject data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "a02b48a9de5df711ad3f53498ee27ee8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "a02b48a9de5df711ad3f53498ee27ee8");
            return;
        }

        String key = getKey(data);
        ClipperLogger.logInfo(LOG_TAG, "ugcStopCompose: " + key);
        ComposeTaskManager.getInstance(context).stopCompose(key, new Listener<Integer>() {
            @Override
            public void onResult(Integer payload) {
                notifyStopCompose(payload);
            }

            // The patch check here passes the anonymous listener, not the PublishManager, as the
            // receiver.
            private void notifyStopCompose(Integer payload) {
                Object[] objArr = {payload};
                ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                        "29310159d6d8a84390eb81503ac9b207", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                            "29310159d6d8a84390eb81503ac9b207");
                    return;
                }

                try {
                    JSONObject data = new JSONObject();
                    data.put("key", key);
                    data.put("code", payload);
                    PublishCenter.getInstance().publish("notifyStopCompose", data);
                    ClipperLogger.logInfo(LOG_TAG, "notifyStopCompose: " + data);
                } catch (JSONException e) {
                    ClipperLogger.logError(LOG_TAG, "ugcStopCompose commandExecutedCallback: error " + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Accepts at most one in-flight request per key: a key already marked true is dropped without
     * any event, so repeated requests for a running task get only the first reply.
     */
    private void requestVideoComposite(JSONObject data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "f161cc1accc25f542ba0887604b1b736", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "f161cc1accc25f542ba0887604b1b736");
            return;
        }

        String key = getKey(data);
        // A key never seen before counts as not requesting.
        requesting = requestStates.containsKey(key) ? requestStates.get(key) : false;
        ClipperLogger.logInfo(LOG_TAG, "requestVideoComposite key: " + key + " ,isRequesting " + requesting);
        if (requesting) {
            ClipperLogger.logError(LOG_TAG, "drop request");
            return;
        }
        requesting = true;
        ClipperLogger.logInfo(LOG_TAG, "onReceive Composer Action");
        // The map entry and the persisted flag change under the lock, so finishRequest on another
        // key cannot clear the flag between the two steps.
        synchronized (lock) {
            requestStates.put(key, true);
            setRequestComposer(true);
        }
        // Every accepted request is counted and gets a notifyCover event, even when its state
        // later turns out to be unusable.
        ClipperStatistics.getInstance(context).reportValue("elsaclipper_request_compose_state", 1.0F);
        notifyCover(key);

        // State 3 means the task has finished: the result is published at once and the key is
        // cleared; the persisted flag is cleared once no key is in flight. State 1 means it is
        // still running: a background wait takes over.
        int runningState = getTaskRunningState(key);
        if (runningState == 3) {
            notifyResult(key);
            requesting = false;
            finishRequest(key);
        } else if (runningState == 1) {
            runComposeTask(key);
        } else {
            ClipperLogger.logError(LOG_TAG, "state error");
            requesting = false;
            finishRequest(key);
        }
    }

    /**
     * Returns the running state of the compose task.
     */
    private int getTaskRunningState(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "db9af6959ab47031789a2ea114af40e4", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "db9af6959ab47031789a2ea114af40e4");
        }
        ClipperLogger.logInfo(LOG_TAG, "requestTaskRunningState: " + key + " state: " + ComposeTaskManager
                .getInstance(context).getRunningState(key));
        return ComposeTaskManager.getInstance(context).getRunningState(key);
    }

    /**
     * Waits on a worker thread while the task is running, then notifies the result.
     */
    private void runComposeTask(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "b820712e9b51a9d196464208893a27d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "b820712e9b51a9d196464208893a27d9");
            return;
        }

        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                while (queryComposeState(PublishManager.this, key) == 1) {
                    synchronized (getLock(PublishManager.this)) {
                        try {
                            getLock(PublishManager.this).wait(10000);// wait 10second
                        } catch (InterruptedException e) {
                            // An interrupt is only logged; the loop goes on polling.
                            ClipperLogger.logException(LOG_TAG, e);
                        }
                    }
                }

                // Order matters: the result is published first, then the shared flag is cleared,
                // then the key is released, which may also clear the persisted flag.
                notifyResultTask(PublishManager.this, key);
                setRequesting(PublishManager.this, false);
                // after notify result，just assume the requesting as false
                finishRequest(key);
            }
        });
    }

    /**
     * 返回该任务状态
     */
    public static int queryComposeState(PublishManager publishManager, String key) {
        return publishManager.getTaskRunningState(key);
    }

    /**
     * @return return the lock.
     */
    public static Object getLock(PublishManager publishManager) {
        return publishManager.lock;
    }

    public static void notifyResultTask(PublishManager publishManager, String key) {
        publishManager.notifyResult(key);
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setRequesting(PublishManager publishManager, boolean request) {
        publishManager.requesting = request;
        return request;
    }

    public static boolean isRequesting(PublishManager publishManager) {
        return publishManager.requesting;
    }

    /**
     * Returns the live map itself, so callers see and affect the same entries this class uses.
     */
    public static ConcurrentHashMap getRequestStates(PublishManager publishManager) {
        return publishManager.requestStates;
    }

    public static void setRequestComposerFlag(PublishManager publishManager, boolean request) {
        publishManager.setRequestComposer(request);
    }

    /**
     * Publishes the key and its cover path, or an empty cover when the task is unknown; a JSON
     * failure is logged and nothing is published.
     */
    private void notifyCover(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "8f2ec8fba481ed6113b3e47e6fc6bc64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "8f2ec8fba481ed6113b3e47e6fc6bc64");
            return;
        }

        ComposeTaskInfo composeTask = ComposeTaskManager.getInstance(context).getComposeTask(key);
        try {
            JSONObject data = new JSONObject();
            data.put("key", key);
            data.put("cover", composeTask == null ? "" : composeTask.coverPath);
            PublishCenter.getInstance().publish("notifyCover", data);
            ClipperLogger.logInfo(LOG_TAG, "notifyCover: " + data);
        } catch (JSONException e) {
            ClipperLogger.logError(LOG_TAG, "notifyCover error " + e.getLocalizedMessage());
        }
    }

    /**
     * Publishes notifyVideoCompositeComplete with the state, output uri, cover and key, or 1002
     * and empty strings when the task is unknown. The metric then reports this.resultCode from the
     * latest onResult call, not the task's own composeResultCode.
     */
    private void notifyResult(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "e727b795555d28574eb7aca2564af276", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "e727b795555d28574eb7aca2564af276");
            return;
        }

        ComposeTaskInfo composeTask = ComposeTaskManager.getInstance(context).getComposeTask(key);
        if (composeTask == null) {
            ClipperLogger.logWarning(LOG_TAG, "notifyResult: compose task info is null.");
        }

        try {
            JSONObject data = new JSONObject();
            data.put("state", composeTask == null ? 1002 : composeTask.composeResultCode);
            data.put("uri", composeTask == null ? "" : composeTask.outputPath);
            data.put("cover", composeTask == null ? "" : composeTask.coverPath);
            data.put("key", key);
            PublishCenter.getInstance().publish("notifyVideoCompositeComplete", data);
            ClipperLogger.logInfo(LOG_TAG, "notifyResult: " + data);
        } catch (JSONException e) {
            ClipperLogger.logError(LOG_TAG, "notifyResult error " + e.getLocalizedMessage());
        }

        Map<String, String> metric = new HashMap<>(2);

        metric.put("RESULT", String.valueOf(this.resultCode));
        metric.put("TASK_KEY", key);
        ClipperStatistics.getInstance(context).reportMetric(
                "elsaclipper_notify_state",
                1f,
                metric);
    }

    /**
     * Stores the path for the later onResult and publishes notifyStartCompose with code 1 for the
     * key.
     */
    public final void onComposeStarted(String videoPath, String key) {
        Object[] objArr = {videoPath, key};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "fccd4552a6c1d80cb10c69265b0933fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "fccd4552a6c1d80cb10c69265b0933fc");
            return;
        }

        this.videoPath = videoPath;
        try {

            JSONObject data = new JSONObject();
            data.put("key", key);
            data.put("code", 1);
            PublishCenter.getInstance().publish("notifyStartCompose", data);
            ClipperLogger.logInfo(LOG_TAG, "onComposeStarted");
        } catch (JSONException e) {
            ClipperLogger.logError(LOG_TAG, "onComposeStarted error: " + e.getLocalizedMessage());
        }
        ClipperStatistics.getInstance(context).reportValue("elsaclipper_start_compose", 1.0F);
    }

    @Override
    public final void onComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "060f9571f49e625eefa4ed3280f49052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "060f9571f49e625eefa4ed3280f49052");
            return;
        }

        // Completion only logs "onStop" at error level; results are handled in onResult.
        ClipperLogger.logError(LOG_TAG, "onStop");
    }

    @Override
    public final void onResult(boolean supported, int resultCode, String message, long cost) {
        Object[] objArr = {new Byte(supported ? (byte) 1 : (byte) 0), new Integer(resultCode), message, new Long(cost)};
        ChangeQuickRedirect changeQuickRedirect = PublishManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "69e5a46dd60b90ba41b937c19c02ad5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "69e5a46dd60b90ba41b937c19c02ad5d");
            return;
        }
        long duration = LoadLogger.getVideoDuration(videoPath);
        ClipperLogger.logInfo(LOG_TAG,
                "onFinished, code:" + resultCode + " ,cost:" + cost + " ,duration:" + duration + " ,output:"
                        + message);
        this.resultCode = resultCode;

        float composeRate = 0;
        if (duration != 0 && supported) {
            composeRate = (cost * 1f / duration);
            ClipperLogger.logInfo(LOG_TAG, "compose_rate:" + composeRate);
        }
        HashMap<String, String> tags = new HashMap<>();
        tags.put("RESULT", String.valueOf(resultCode));
        // TYPE is "2" when supported and "1" otherwise; the compose-only metric below is sent only
        // in the supported case.
        tags.put("TYPE", supported ? "2" : "1");
        ClipperStatistics.getInstance(context).reportMetric("elsaclipper_composercost",
                composeRate, tags);
        ClipperStatistics.getInstance(context).reportValue("elsacliper_total_composed_video",
                (duration * 1f / 1000f));
        if (supported) {
            HashMap<String, String> tag2 = new HashMap<>();
            tag2.put("RESULT", String.valueOf(resultCode));
            ClipperStatistics.getInstance(context).reportMetric("elsaclipper_only_compose",
                    composeRate, tag2);
        }

        // The page info key comes from this instance and is passed with the compose type and
        // status to the techportal channel's model click.
        String id = AppUtil.generatePageInfoKey(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type", LoadLogger.getComposeType(videoPath));
        map.put("status", resultCode);
        Statistics.getChannel("techportal").writeModelClick(
                id,
                "b_techportal_0jo0aftv_mc", map,
                "c_techportal_ve5ehfcr");
    }

    @Override
    public final void onError(String errMsg) {
    }

    @Override
    public final void onProgress(int progress) {
    }
}
