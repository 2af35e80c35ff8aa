/*
 * Runs one video compose job on its own HandlerThread through a VideoEditorWrapper, while a ticker
 * on the main looper reports progress once a second. configure must come first: it builds the
 * thread, handler, editor and ticker, and points the codec config's save directory at a
 * per-process cache folder. setOutputPath inits the editor and posts MSG_START, so the blocking
 * compose runs on the worker thread; start blocks its caller until compose ends, and release asks
 * the editor to stop and waits up to three seconds. The composing flag and lock are shared across
 * these threads, and stop posts MSG_RELEASE to free the editor and end the thread.
 */
package com.meituan.android.elsa.clipper.composer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.elsa.clipper.composer.intf.ClipComposer;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperNoOpUtils;
import com.meituan.android.elsa.clipper.utils.FileUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.elsa.intf.clipper.ClipperListener;
import com.meituan.elsa.video.jni.VideoEditorWrapper;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;

public final class ComposeTask implements ClipComposer {
    public static final String TAG = "ComposerTask";
    static {
        Paladin.record(-8848432124655481318L);
    }

    public static final int MSG_INIT = 1;

    public static final int MSG_START = 2;

    public static final int MSG_RELEASE = 3;
    public final Context context;
    public CodecConfig codecConfig;
    public Handler handler;
    public String protocol;
    public ElsaClipperItem composeParams;
    public VideoEditorWrapper videoEditor;
    /**
     * Read without the lock from caller, worker and main threads; set true in setOutputPath and
     * cleared only by compose.
     */
    public volatile boolean composing;
    /**
     * Monitor that start and release wait on and that compose notifies when it finishes.
     */
    public final Object lock = new Object();
    public ClipperListener callback;
    public ProgressTask progressTask;
    public HandlerThread progressThread;
    /**
     * Starts at 0 for each instance, so the first initCacheFile call on an instance clears old
     * cache folders and later calls in the same process skip that.
     */
    public int lastPid;

    public ComposeTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void configure(CodecConfig codecConfig, ElsaClipperItem clipInstructionsInner) {
        ClipperLogger.logInfo(TAG, "init");
        this.codecConfig = codecConfig;
        this.composeParams = clipInstructionsInner;
        progressThread = new HandlerThread("compose");
        progressThread.start();
        this.handler = new ComposeHandler(progressThread.getLooper());
        videoEditor = new VideoEditorWrapper();
        // The ticker posts to the main looper, so onProgress callbacks arrive on the main thread.
        progressTask = new ProgressTask(new Handler(Looper.getMainLooper()));
        // Runs after codecConfig is assigned because it writes resources_save_dir into it.
        initCacheFile();
    }

    private void initCacheFile() {
        if (context == null) {
            return;
        }
        ClipperLogger.logInfo(TAG, "initCacheFile: begin");
        int pid = android.os.Process.myPid();
        // The cache subfolder is named after the process id, e.g. pid 12345 gives
        // elsa_cache/12345.
        String subDir = String.valueOf(pid);

        File rootDir = CIPStorageCenter.requestExternalFilePath(this.context, ClipperConstants.MODULE_NAME,
                "elsa_cache");
        File curPidDir = new File(rootDir, subDir);
        if (rootDir.exists() && rootDir.isDirectory()) {
            File[] arrayOfFile = rootDir.listFiles();
            // Deletes every entry whose name is not the current pid, i.e. folders left by earlier
            // processes.
            if (pid != lastPid && arrayOfFile != null) { //第一次进入删除之前的运行缓存
                lastPid = pid;
                for (File file : arrayOfFile) {
                    if (!subDir.equals(file.getName())) {
                        FileUtils2.deleteDirectory(file);
                    }
                }

            }
        } else if (!rootDir.mkdirs()) {
            ClipperLogger.logInfo(TAG, "initCacheFile: mkdir fail.");
            return;
        }

        if (!curPidDir.exists()) {
            curPidDir.mkdirs();
        }
        codecConfig.resources_save_dir = curPidDir.getAbsolutePath();
        ClipperLogger.logInfo(TAG, "initCacheFile: end");
    }

    @Override
    public void setOutputPath(String protocol) {
        ClipperLogger.logInfo(TAG, "start");
        this.protocol = protocol;
        // Set before MSG_START is posted so a start() call made right after already sees true and
        // blocks.
        composing = true;
        ClipperLogger.logInfo(TAG, "enable_hw_encodec:" + codecConfig.enable_hw_encodec + ", enable_hw_decodec:" + codecConfig.enable_hw_decodec);
        // The editor is initialised on the calling thread, before the worker thread runs compose.
        videoEditor.init(codecConfig);
        handler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void release() {
        ClipperLogger.logInfo(TAG, "stop");
        // Only acts while a compose is running; otherwise onComplete is not called either.
        if (!composing) {
            ClipperLogger.logError(TAG, "not started");
            return;
        }
        progressTask.stop();
        // stopGenerateVideo runs on an executor thread so this thread can go on to wait on the
        // lock.
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                videoEditor.stopGenerateVideo();
            }
        });
        if (composing) {
            synchronized (lock) {
                try {
                    // Waits at most 3000 ms for compose to notify; after a timeout composing may
                    // still be true.
                    lock.wait(3000);
                } catch (InterruptedException e) {
                    ClipperLogger.logException(TAG, e);
                }
            }
        }
        // Called whether or not compose finished within the wait.
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void start() {
        ClipperLogger.logInfo(TAG, "waitFinish");
        if (!composing) {
            return;
        }
        // Rechecks the flag after every wake-up; the 10 s timeout means a notify that came before
        // wait() is noticed within 10 s, and an interrupt is logged and the loop goes on.
        while (composing) {
            synchronized (lock) {
                try {
                    lock.wait(10_000);
                } catch (InterruptedException e) {
                    ClipperLogger.logException(TAG, e);
                }
            }
        }
    }

    @Override
    public void stop() {
        ClipperLogger.logInfo(TAG, "release");
        // A null handler means configure was never called, so there is nothing to release.
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(MSG_RELEASE);
    }

    @Override
    public boolean isComposing() {
        return composing;
    }

    @Override
    public void setCallback(ClipperListener callback) {
        this.callback = callback;
    }

    private void setCodecConfig(CodecConfig codecConfig) {
        this.codecConfig = codecConfig;
    }

    private void compose() {
        if (callback != null) {
            callback.onError(protocol);
        }
        // The item's label is used as the output file; an existing file at that path is deleted
        // first.
        String outputPath = composeParams.label;
        if (!TextUtils.isEmpty(outputPath)) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
        ClipperLogger.logInfo(TAG, "start compose, protocol:" + protocol);
        ClipperLogger.logInfo(TAG, "=== outputPath:" + outputPath);
        if (ClipperEnvironment.isOffline()) {
            ClipperNoOpUtils.noOp(context, protocol);
        }
        long beginTm = System.currentTimeMillis();
        //start progress task
        progressTask.start();
        //start compose
        final int result = videoEditor.generateComposeVideo(protocol, composeParams);
        ClipperLogger.logInfo(TAG, "compose result:" + result);
        //stop progress
        progressTask.stop();
        ClipperLogger.logInfo(TAG, "执行完毕progressTask.stop");
        // The flag is cleared under the lock, and notifyAll wakes both a start() waiter and a
        // release() waiter.
        synchronized (lock) {
            composing = false;
            lock.notifyAll();
        }
        // A result of -14 skips onResult; any other code is reported with the label and the
        // elapsed milliseconds.
        if (result != -14) {
            if (callback != null) {
                callback.onResult(true, result, composeParams.label,
                        System.currentTimeMillis() - beginTm);
            }
        }
    }


    private double getProgress() {
        return videoEditor.getComposeProgress();
    }

    private void reportProgress() {
        if (callback != null && composing) {
            // The progress fraction is scaled and truncated, e.g. 0.437 becomes 43; after compose
            // ends composing is false, so late ticks report nothing.
            callback.onProgress((int) (getProgress() * 100));
        }
    }

    private void releaseEditor() {
        videoEditor.release();
        // quitSafely lets messages already due on the worker thread finish before the looper
        // stops.
        progressThread.quitSafely();
    }

    /**
     * Handles the compose start and release messages.
     */
    private final class ComposeHandler extends Handler {


        public ComposeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START:
                    compose();
                    break;
                case MSG_RELEASE:
                    releaseEditor();
                    break;
            }
        }
    }

    /**
     * progress
     */
    private final class ProgressTask {
        public static final int INTERVAL_MS = 1000;
        public Handler handler;

        public Runnable tickTask = new Runnable() {
            @Override
            public void run() {
                reportProgress();
                // Reschedules itself every INTERVAL_MS until stop removes it from the handler.
                handler.postDelayed(tickTask, INTERVAL_MS);
            }
        };

        public ProgressTask(Handler handler) {
            this.handler = handler;
        }

        private void start() {
            // The first tick runs as soon as the main looper gets to it, then once per second.
            handler.post(tickTask);
        }

        public void stop() {
            handler.removeCallbacks(tickTask);
        }
    }
}
