/*
 * Schedules delayed cleanup work for directory paths on one background thread that belongs to a
 * lazily created shared instance. Callers register a path through getInstance().addRemoveFileTask.
 * The path is recorded in a concurrent map, and a RemoveOldFilesTask is posted to the thread's
 * Handler to run after CLEAN_DELAY_TIME. releaseInstance clears the map, stops the looper and
 * drops the shared instance, so a later getInstance builds a fresh instance with a new thread.
 */
package com.sankuai.xm.base.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;

public class FileManagerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long CLEAN_DELAY_TIME = 900000;
    public static final long MAX_CACHE_SIZE_DEFAULT = 62914560;
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a partly constructed instance.
     */
    private static volatile FileManagerHelper mInstance;
    private Handler mHandler;
    /**
     * Keyed by path, so a path is posted at most once while it stays in this map.
     */
    private ConcurrentHashMap<String, RemoveOldFilesTask> taskList;

    public FileManagerHelper() {
        // When the patch hook reports support, the call goes to accessDispatch and the normal body
        // is skipped; every guarded method in both files opens this way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a3d324d1ee9aa189d377b8ddd6d2673", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a3d324d1ee9aa189d377b8ddd6d2673", new Class[0], Void.TYPE);
            return;
        }
        this.taskList = new ConcurrentHashMap<>();
        // getLooper blocks until the started thread has prepared its looper, so the Handler is
        // always bound to this thread.
        HandlerThread deleteThread = new HandlerThread("OldFilesDeleteThread");
        deleteThread.start();
        this.mHandler = new Handler(deleteThread.getLooper());
    }

    public static FileManagerHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ebcc8d68596397cc7aec3c6ecdb944e3", 4611686018427387904L, new Class[0], FileManagerHelper.class)) {
            return (FileManagerHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ebcc8d68596397cc7aec3c6ecdb944e3", new Class[0], FileManagerHelper.class);
        }
        if (mInstance == null) {
            synchronized (FileManagerHelper.class) {
                if (mInstance == null) {
                    mInstance = new FileManagerHelper();
                }
            }
        }
        return mInstance;
    }

    public static void releaseInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "41123e681ee15b41b974db4b77ad2a3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "41123e681ee15b41b974db4b77ad2a3b", new Class[0], Void.TYPE);
            return;
        }
        if (mInstance != null) {
            mInstance.release();
            mInstance = null;
        }
    }

    public void addRemoveFileTask(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "224e7be2bda0cc17706d60f060c7e9c3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "224e7be2bda0cc17706d60f060c7e9c3", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(path) && !this.taskList.containsKey(path)) {
            // 62914560 equals MAX_CACHE_SIZE_DEFAULT, which is 60 × 1024 × 1024 bytes.
            RemoveOldFilesTask task = new RemoveOldFilesTask(62914560, path);
            // containsKey is only an early skip; putIfAbsent decides when two threads add the same
            // path, and only the thread that inserts posts the task.
            if (this.taskList.putIfAbsent(path, task) == null) {
                // 900000 ms equals CLEAN_DELAY_TIME, so the task runs about 15 minutes later on
                // the delete thread.
                this.mHandler.postDelayed(task, 900000);
            }
        }
    }

    private void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcd6832604d2d5b33fe2a65df1af2e73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcd6832604d2d5b33fe2a65df1af2e73", new Class[0], Void.TYPE);
            return;
        }
        if (this.taskList != null) {
            this.taskList.clear();
        }
        if (this.mHandler != null) {
            Looper looper = this.mHandler.getLooper();
            // quit discards queued messages, so delayed tasks that have not started never run.
            looper.quit();
            // Wait up to about two seconds for the delete thread to stop.
            for (int i = 0; i < 100; i++) {
                if (looper.getThread().isAlive()) {
                    try {
                        // The wait is bounded at 100 polls of 20 ms each; an interrupt is
                        // swallowed and polling continues.
                        Thread.sleep(20);
                    } catch (Exception e) {
                    }
                } else {
                    break;
                }
            }
        }
        this.mHandler = null;
    }
}
