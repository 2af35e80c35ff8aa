/*
 * Manages video compose tasks, each identified by a key with a matching draft directory, and
 * persists the task map so that tasks survive process restarts. initComposeTask copies a
 * protocol's assets into a new draft directory and registers the task, and startCompose then runs
 * that task with a composer chosen from the protocol. Only one composer is active at a time;
 * requests that arrive while it is composing are queued in pendingKeys, and runNextTask starts the
 * next one when a run ends. The other public methods stop, clear, query and restart tasks through
 * the same shared composeTasks map and storage keys.
 */
package com.meituan.android.elsa.clipper.composer;

import android.content.Context;
import android.os.ConditionVariable;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.elsa.clipper.composer.intf.ClipComposer;
import com.meituan.android.elsa.clipper.composer.intf.Listener;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.core.ClipperBootstrap;
import com.meituan.android.elsa.clipper.horn.HornManager;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperStatistics;
import com.meituan.android.elsa.clipper.utils.FileUtils2;
import com.meituan.android.elsa.clipper.utils.StorageUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.intf.clipper.ClipperListener;
import com.meituan.elsa.intf.resource.ResourcePathListener;
import com.meituan.elsa.video.jni.VideoJNI;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComposeTaskManager {

    public static final String TAG = "ComposeTaskManager";
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";
    /**
     * Volatile so that the double-checked locking in getInstance never exposes a partly built
     * instance.
     */
    public static volatile ComposeTaskManager INSTANCE;
    public Context appContext;

    /**
     * Guards assignment of composer and the start/stop of each run, so runs on executor threads
     * happen one at a time.
     */
    public final Object lock = new Object();

    public File draftDir;
    public ClipComposer composer;
    public Map<String, Listener> callbacks;
    /**
     * Starts open, but the constructor closes it before resource loading and waits on it.
     */
    public ConditionVariable condition = new ConditionVariable(true);
    /**
     * Type token that loadTaskMap and storeTaskMap both pass to storage to read and write the task
     * map.
     */
    public ComposeTaskInfo.TaskMapType taskMapType;
    public ConcurrentHashMap<String, ComposeTaskInfo> composeTasks;
    /**
     * Queue of keys waiting for the composer; the head is started next, and a key leaves the queue
     * only after its own run ends.
     */
    public List<String> pendingKeys;

    static {
        Paladin.record(7443075774283452365L);
    }

    private ComposeTaskManager(Context context) {
        this.appContext = context.getApplicationContext();
        ClipperLogger.logInfo(TAG, "ComposeTaskManager: init clipper begin");
        // Closing the condition first makes block() wait until one of the resource callbacks opens
        // it.
        condition.close();
        ClipperBootstrap.init(appContext);
        ClipperBootstrap.initResources(appContext, new ResourcePathListener() {
            @Override
            public void onResourceLoaded(String resourcePath) {
                condition.open();
            }

            @Override
            public void onResourceFailed(String resourcePath) {
                condition.open();
            }
        });
        // Waits at most 1000 ms; after that, construction continues whether or not resources have
        // finished loading.
        condition.block(1000);
        ClipperLogger.logInfo(TAG, "ComposeTaskManager: init clipper end");

        loadTaskMap();

        if (callbacks == null) {
            callbacks = Collections.synchronizedMap(new HashMap<String, Listener>());
        }

        if (pendingKeys == null) {
            pendingKeys = new CopyOnWriteArrayList<>();
        }
    }

    /**
     * The context is used only by the call that creates the instance; later calls return the same
     * instance and ignore their argument.
     */
    public static ComposeTaskManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ComposeTaskManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ComposeTaskManager(context);
                }
            }
        }
        return INSTANCE;
    }

    private void loadTaskMap() {
        taskMapType = new ComposeTaskInfo.TaskMapType();
        // Reads the same "compose_task_map" entry that storeTaskMap writes, and yields null when
        // nothing has been stored yet.
        composeTasks = StorageUtils.getStorage(appContext).getObject("compose_task_map", taskMapType);

        if (composeTasks == null) {
            composeTasks = new ConcurrentHashMap<>();
        } else {
            // 未完成的任务重置状态
            for (ComposeTaskInfo info : composeTasks.values()) {
                // Any task not in state 3 is reset to state 0 with result code 1001, so state that
                // was loaded from storage starts out idle.
                if (info.runningState != 3) {
                    info.runningState = 0;
                    info.composeResultCode = 1001;
                }
            }
        }
    }

    /**
     * Resolves the draft root lazily and caches it; later calls reuse the cached File.
     */
    private File getDraftDir() {
        if (draftDir != null) {
            ClipperLogger.logInfo(TAG, "createDraftDir: dir is exist.");
            return draftDir;
        }
        draftDir = CIPStorageCenter.requestExternalFilePath(appContext, ClipperConstants.MODULE_NAME, "elsa_draft");
        return draftDir;
    }

    public final void initComposeTask(final String protocol, final Listener<ComposeTaskInfo> listener) {
        // All work runs on the shared executor, and the listener is called from that thread.
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject protocolJsonObject = new JSONObject(protocol);
                    JSONArray assets = protocolJsonObject.optJSONArray("assets");
                    // A protocol without an "assets" array reports null and creates no directory.
                    if (assets == null) {
                        if (listener != null) {
                            listener.onResult(null);
                        }
                        ClipperLogger.logWarning(TAG, "initComposeTask protocol is error return.");
                        return;
                    }

                    // The key has one-second resolution. When that key is already taken, a suffix
                    // is appended so each task gets its own key and draft directory.
                    // 拷贝视频
                    File draftKeyDir = reserveKeyDir(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date()));
                    // On this return, and on the two failure returns below, the listener is not
                    // called.
                    if (draftKeyDir == null) {
                        ClipperLogger.logWarning(TAG, "init task draftKeyDir is null.");
                        return;
                    }
                    // The directory name is the final key, so it carries any suffix that
                    // reserveKeyDir added.
                    String timeFormat = draftKeyDir.getName();

                    for (int i = 0; i < assets.length(); i++) {
                        JSONObject jsonObject = assets.optJSONObject(i);
                        String localPath = jsonObject.optString("local_path");
                        if (TextUtils.isEmpty(localPath)) {
                            continue;
                        }
                        File srcVideo = new File(localPath);
                        File dstVideo = new File(draftKeyDir, srcVideo.getName());

                        // Only existing regular files are copied; their local_path is rewritten to
                        // the copy inside the draft directory, while empty or missing paths are
                        // left as they are.
                        if (srcVideo.exists() && !srcVideo.isDirectory()) {
                            FileUtils2.copyFile(srcVideo, dstVideo);
                            jsonObject.put("local_path", dstVideo.getAbsolutePath());
                        }
                    }

                    File outputFile = FileUtils2.createFile(ComposeProtocol.getOutputFilePath(protocol));
                    if (outputFile == null) {
                        ClipperLogger.logWarning(TAG, "init task outputFile is null.");
                        return;
                    }

                    String mp4FileName = outputFile.getName();
                    // The output path becomes draftDir/key/output/<name>, where <name> is the file
                    // name of the protocol's output path.
                    File outPutDirFile = FileUtils2.createSubDirectory(draftKeyDir, "output");
                    File outPutPathFile  = FileUtils2.createSubDirectory(outPutDirFile, mp4FileName);

                    if (outPutPathFile == null) {
                        ClipperLogger.logWarning(TAG, "init task outPutPathFile is null.");
                        return;
                    }

                    String outPutPath = outPutPathFile.getAbsolutePath();
                    JSONObject jsonObject = protocolJsonObject.optJSONObject("output");

                    // The rewritten protocol, with copied asset paths and this out_path, is what
                    // gets stored and later used by startCompose.
                    jsonObject.put("out_path", outPutPath);

                    ComposeTaskInfo composeTaskInfo = new ComposeTaskInfo();
                    composeTaskInfo.rootDir = draftKeyDir.getAbsolutePath();
                    composeTaskInfo.key = timeFormat;
                    composeTaskInfo.timeStamp = System.currentTimeMillis();
                    composeTaskInfo.runningState = 0;
                    composeTaskInfo.outputPath = outPutPath;
                    composeTaskInfo.protocol = protocolJsonObject.toString();
                    // The protocol is also stored under its own key, so startCompose can reload it
                    // when the persisted task has an empty protocol.
                    StorageUtils.getStorage(appContext).setString("compose_task_protocol" + composeTaskInfo.key, composeTaskInfo.protocol);

                    composeTasks.put(timeFormat, composeTaskInfo);
                    storeTaskMap("initComposeTask");

                    ClipperLogger.logInfo(TAG, "run: initComposeTask " + composeTaskInfo.key);
                    if (listener != null) {
                        listener.onResult(composeTaskInfo);
                    }
                } catch (Exception e) {
                    // Any exception, including JSON errors, ends the task with a null result.
                    ClipperLogger.logWithFlag(TAG, "initComposeTask: error " + e.getLocalizedMessage(), true);
                    if (listener != null) {
                        listener.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * Creates the draft directory that claims the key; its name is the key. Null when it cannot be
     * created.
     */
    private synchronized File reserveKeyDir(String base) {
        String key = base;
        int suffix = 1;
        while (composeTasks.containsKey(key) || new File(getDraftDir(), key).exists()) {
            key = base + "_" + suffix++;
        }
        return FileUtils2.createSubDirectory(getDraftDir(), key);
    }

    public final void startCompose(String key, final String coverImagePath, boolean isPublish, Listener<ComposeTaskInfo> listener) {
        ClipperLogger.logDebug(TAG, "startCompose: " + key);
        // The listener is registered before any checks, so runNextTask can find it later for a
        // queued key.
        this.callbacks.put(key, listener);
        ComposeTaskInfo composeTaskInfo = composeTasks.get(key);
        if (composeTaskInfo == null) {
            ClipperLogger.logWarning(TAG, "startCompose: composeTaskInfo is null.");
            if (listener != null) {
                listener.onResult(null);
            }
            return;
        }

        // A task that is already running reports null and is neither queued nor restarted.
        if (composeTaskInfo.isRunning()) {
            ClipperLogger.logWarning(TAG, "startCompose: compose task info is running state return " + composeTaskInfo.key);
            if (listener != null) {
                listener.onResult(null);
            }
            return;
        }

        composeTaskInfo.isPublish = isPublish;
        // The cover is copied before the queue check, so queued tasks already carry their
        // coverPath when runNextTask restarts them.
        copyCover(coverImagePath, composeTaskInfo);

        // 正在合成时排队等待
        ClipComposer runningComposer = composer;
        // Publish requests are appended to the tail, while other requests go to the head and
        // therefore run next.
        if (runningComposer != null && runningComposer.isComposing()) {
            if (isPublish) {
                pendingKeys.add(key);
            } else {
                pendingKeys.add(0, key);
            }
            ClipperLogger.logDebug(TAG, "startCompose: addFront " + isPublish + " executeKeys size " + pendingKeys.size());
            return;
        }

        if (TextUtils.isEmpty(composeTaskInfo.protocol)) {
            ClipperLogger.logInfo(TAG, "startCompose: read protocol from storage.");
            composeTaskInfo.protocol = StorageUtils.getStorage(appContext).getString("compose_task_protocol" + composeTaskInfo.key, "");
        }

        final boolean isFallback = ComposeProtocol.shouldFallback(composeTaskInfo.protocol);

        final ClipComposer taskComposer;
        // The new composer is published under lock and also kept in taskComposer, so the callbacks
        // and runnable below act on this task's composer even if the field changes later.
        synchronized (lock) {
            if (isFallback) {
                composer = new FallbackComposer(appContext);
            } else {
                // Without fallback, the source video comes from the protocol's "sourceVideo"
                // parameter.
                String sourceVideo = ComposeProtocol.getParam(composeTaskInfo.protocol, "sourceVideo");
                composer = new EmptyComposer(sourceVideo);
            }
            taskComposer = composer;
        }
        taskComposer.setCallback(new ClipperListener() {
            @Override
            public void onError(String videoPath) {
                // Records state 1 with result code 0, persists the map, and forwards the path and
                // key to PublishManager.onComposeStarted.
                composeTaskInfo.runningState = 1;
                composeTaskInfo.composeResultCode = 0;
                storeTaskMap("onComposeStarted");
                PublishManager.getInstance(appContext).onComposeStarted(videoPath, composeTaskInfo.key);
            }

            @Override
            public void onComplete() {
                // Records state 2, persists the map, and notifies PublishManager.
                composeTaskInfo.runningState = 2;
                storeTaskMap("onComposeCanceled");
                PublishManager.getInstance(appContext).onComplete();
            }

            @Override
            public void onResult(boolean success, int resultCode, String videoPath, long duration) {
                // State 3 is the only state that loadTaskMap keeps across restarts; the result
                // code and the final video path are saved with it.
                composeTaskInfo.runningState = 3;
                composeTaskInfo.composeResultCode = resultCode;
                composeTaskInfo.outputPath = videoPath;
                storeTaskMap("onComposeFinished");

                if (listener != null) {
                    listener.onResult(composeTaskInfo);
                }

                if (isPublish) {
                    PublishManager.getInstance(appContext).onResult(success, resultCode, videoPath, duration);
                } else {
                    // For example, a duration of 5000 against a video duration of 10000 gives a
                    // ratio of 0.5; when the video duration is 0, the ratio stays 0.
                    long srcVideoDuration = VideoJNI.getVideoDuration(videoPath);

                    float ratio = 0;
                    if (srcVideoDuration != 0) {
                        ratio = (duration * 1.0f) / srcVideoDuration;
                    }

                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("RESULT", String.valueOf(resultCode));

                    ClipperStatistics.getInstance(appContext).reportMetric("elsaclipper_only_compose", ratio, extra);
                }
            }
        });

        final ElsaClipperItem.Builder builder = new ElsaClipperItem.Builder();
        // The item's label carries the task's output path.
        builder.label = composeTaskInfo.outputPath;
        final ElsaClipperItem item = builder.build();
        taskComposer.configure(HornManager.getInstance().getConfig(), item);
        taskComposer.setOutputPath(composeTaskInfo.protocol);

        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Start and stop run under lock, so another task's runnable cannot run at the same
                // time. The field is cleared only when no newer composer has replaced it, and the
                // queue then advances while the lock is still held.
                synchronized (lock) {
                    taskComposer.start();
                    taskComposer.stop();
                    if (composer == taskComposer) {
                        composer = null;
                    }
                    runNextTask(composeTaskInfo.key);
                }
            }
        });
    }

    private void copyCover(String coverImagePath, ComposeTaskInfo composeTaskInfo) {
        if (!TextUtils.isEmpty(coverImagePath)) {
            File srcCoverFile = new File(coverImagePath);
            // The cover is copied into the task's draft directory under its source file name.
            File dstCoverFile = new File(new File(getDraftDir(), composeTaskInfo.key), srcCoverFile.getName());

            if (srcCoverFile.exists() && !srcCoverFile.isDirectory()) {
                FileUtils2.copyFile(srcCoverFile, dstCoverFile);
            }
            // coverPath is set even when the source file is missing, as long as a path was given.
            composeTaskInfo.coverPath = dstCoverFile.getAbsolutePath();
            ClipperLogger.logDebug(TAG, "copyCover: " + composeTaskInfo.coverPath);
        }
    }

    private void runNextTask(String key) {
        if (pendingKeys == null) {
            return;
        }
        if (pendingKeys.size() != 0) {
            // Drops the finished key from the queue; a key that was never queued is simply not
            // found.
            ClipperLogger.logDebug(TAG, "runNextTask: remove " + pendingKeys.remove(key));
        }
        if (pendingKeys.size() == 0) {
            return;
        }

        // The head is started but not removed; it stays queued until its own run calls
        // runNextTask.
        String nextKey = pendingKeys.get(0);
        ComposeTaskInfo composeTaskInfo = composeTasks.get(nextKey);
        if (composeTaskInfo != null) {
            ClipperLogger.logDebug(TAG, "runNextTask:  isPublish " + composeTaskInfo.isPublish + " " + composeTaskInfo.key);
            startCompose(pendingKeys.get(0), composeTaskInfo.coverPath, composeTaskInfo.isPublish, callbacks.get(nextKey));
        } else {
            // When the head key has no task, the recursive call removes that key and moves on to
            // the next one.
            runNextTask(nextKey);
        }
    }

    /**
     * Returns 1 through the listener only when a composer is composing and the given task is
     * running; otherwise it returns 0 and releases nothing.
     */
    public final void stopCompose(String key, Listener<Integer> listener) {
        ClipperLogger.logDebug(TAG, "stopCompose: ");
        ComposeTaskInfo composeTaskInfo = composeTasks.get(key);
        ClipComposer composerLocal = composer;
        if (composerLocal != null && composerLocal.isComposing() && composeTaskInfo != null && composeTaskInfo.isRunning()) {
            composerLocal.release();

            if (listener != null) {
                listener.onResult(1);
            }
        } else if (listener != null) {
            listener.onResult(0);
        }
    }

    public final void clearComposeTasks(final JSONObject params, final Listener<Integer> listener) {
        // Null params return without calling the listener.
        if (params == null) {
            ClipperLogger.logWarning(TAG, "clearComposeTask: return");
            return;
        }

        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Types other than 1 and 2 do nothing, and the listener is not called for them.
                int clearType = params.optInt("type");

                // 1: 根据key清理任务；2: 根据时间清理之前的任务
                if (clearType == 1) {
                    JSONArray jsonArray = params.optJSONArray("keys");
                    clearTasksByKeys(jsonArray, listener);
                } else if (clearType == 2) {
                    long timestamp = params.optLong("timestamp");
                    clearTasksByTime(timestamp, listener);
                }
            }
        });
    }

    private void clearTasksByTime(long time, Listener<Integer> listener) {
        // A time of zero or less reports 0 and deletes nothing.
        if (time <= 0 || composeTasks == null) {
            if (listener != null) {
                listener.onResult(0);
            }
            return;
        }

        if (composeTasks != null) {
            for (Map.Entry<String, ComposeTaskInfo> item : composeTasks.entrySet()) {

                // Removes tasks created strictly before the given time; for example, with time
                // 2000, a task stamped 1500 is removed and one stamped 2500 is kept.
                // ConcurrentHashMap allows removal while iterating.
                if (time > item.getValue().timeStamp) {
                    boolean result = FileUtils2.deleteDirectory(new File(item.getValue().rootDir));
                    ClipperLogger.logDebug(TAG, "clearComposeTask with time, key is: " + item.getValue().key  + " ,succeed: " +  result);
                    composeTasks.remove(item.getKey());
                    removeComposeProtocol(item.getKey(), "large than time");
                }
            }
            // The map is persisted once, after every removal is done.
            storeTaskMap("clearComposeTask with time");

            if (listener != null) {
                listener.onResult(1);
            }
        }
    }

    private void clearTasksByKeys(JSONArray jsonArray, Listener<Integer> listener) {
        ArrayList<String> keys = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            keys.add(jsonArray.optString(i));
        }

        if (composeTasks != null) {
            for (String key : keys) {
                ComposeTaskInfo info = composeTasks.get(key);
                // Keys that are not in the map are skipped without affecting the result.
                if (info == null) {
                    continue;
                }

                // A running task is stopped before its directory is deleted.
                if (info.isRunning()) {
                    stopCompose(key, null);
                }

                boolean result = FileUtils2.deleteDirectory(new File(info.rootDir));
                ClipperLogger.logDebug(TAG, "clearComposeTask with key: " + info.key + " ,succeed: " +  result);

                composeTasks.remove(key);
                removeComposeProtocol(key, "remove with keys");
            }
            storeTaskMap("clearComposeTask with keys");

            if (listener != null) {
                listener.onResult(1);
            }
        } else if (listener != null) {
            listener.onResult(0);
        }
    }

    /**
     * Returns -1 for an unknown key; otherwise it returns the stored runningState.
     */
    public final int getRunningState(String key) {
        if (composeTasks != null && composeTasks.containsKey(key)) {
            return composeTasks.get(key).runningState;
        }
        return -1;
    }

    public final ComposeTaskInfo getComposeTask(String key) {
        // An entry whose draft directory no longer exists is dropped first, so the method then
        // returns null for it. The drop is made in memory only, because storeTaskMap is not called
        // here.
        removeIfMissing(key);

        if (composeTasks != null) {
            return composeTasks.get(key);
        } else {
            return null;
        }
    }

    // 草稿目录不存在时移除任务
    private void removeIfMissing(String key) {
        File file = new File(getDraftDir(), key);
        if (!file.exists()) {
            if (composeTasks != null) {
                composeTasks.remove(key);
            }
        }
    }

    public final void restartComposes(final List<String> keys, final Listener listener) {
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (String key : keys) {
                    ClipperLogger.logDebug(TAG, "run: restartCompose " + key);
                    // Each key is restarted with no cover, which makes copyCover do nothing, and
                    // as a publish task, so busy periods append it to the tail; every key shares
                    // the same listener.
                    startCompose(key, "", true, listener);
                }
            }
        });
    }

    private void storeTaskMap(String fun) {
        // Writes the whole map under the key that loadTaskMap reads, and logs the storage result
        // tagged with the caller's label.
        ClipperLogger.logDebug(TAG, "run " + fun + " storeComposeTaskMap result " + StorageUtils.getStorage(appContext).setObject("compose_task_map", composeTasks, taskMapType));
    }

    private void removeComposeProtocol(String key, String fun) {
        // Deletes the per-task protocol copy that initComposeTask stored.
        ClipperLogger.logDebug(TAG, "run " + fun + " removeComposeProtocol result " + StorageUtils.getStorage(appContext).remove("compose_task_protocol" + key));
    }
}
