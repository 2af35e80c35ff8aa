/*
 * Runs MSS uploads either on the caller's thread or through one shared background executor. A
 * single service instance, created on first getInstance, owns a bounded queue and that executor.
 * upload builds a task and runs it synchronously. uploadAsync builds the same kind of task, queues
 * it and returns it at once. Neither path checks the paths or config before wrapping them in
 * MSSUploadTask.
 */
package com.dianping.imagemanager.utils.uploadfile;

import com.dianping.imagemanager.utils.ThreadHelper;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.c;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MSSUploadService {
    static {
        b.a("5ace53ca2291b108a17dac31dee0eb96");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "MSSUploadService";

    /**
     * Public and shared by every uploadAsync call. With the one-thread sizing below, queued tasks
     * run one at a time.
     */
    public ThreadPoolExecutor executor;
    /**
     * Holds at most 128 waiting tasks.
     */
    private BlockingQueue<Runnable> sPoolWorkQueue;

    public static MSSUploadService getInstance() {
        return MSSUploadServiceInnerClass.INSTANCE;
    }

    public static class MSSUploadServiceInnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MSSUploadService INSTANCE = new MSSUploadService();
    }

    private MSSUploadService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb4dc16b7517e14599b989882219aac3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb4dc16b7517e14599b989882219aac3");
            return;
        }

        sPoolWorkQueue = new LinkedBlockingQueue<>(128);
        // The arguments give one core thread and one maximum thread, a 30-second keep-alive and
        // the 128-slot queue. They also pass DiscardOldestPolicy, which on a full queue drops the
        // oldest waiting task instead of rejecting the new one.
        executor = c.a("uploader-mssupload",1, 1, 30L, TimeUnit.SECONDS, sPoolWorkQueue,
                new ThreadHelper.ThreadFactoryImpl("uploader-mssupload"), new ThreadPoolExecutor.DiscardOldestPolicy());
        // Lets the single core thread end after 30 idle seconds, so no thread stays alive between
        // bursts; the next task starts a new one.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 同步阻塞上传
     */
    public MSSUploadResult upload(String localPath, String remotePath, MSSUploadConfig config) {
        if (PatchProxy.isSupport(new Object[]{localPath, remotePath, config}, this, changeQuickRedirect, false, "636d91a7ab7efd7709d55035aa8745b7", 4611686018427387904L)) {
            return (MSSUploadResult) PatchProxy.accessDispatch(new Object[]{localPath, remotePath, config}, this, changeQuickRedirect, false, "636d91a7ab7efd7709d55035aa8745b7");
        }

        // Blocks until fireUpload returns. It does not use the executor, so the queue does not
        // limit it and it can run alongside queued tasks.
        return new MSSUploadTask(localPath, remotePath, config).fireUpload();
    }

    /**
     * 返回一个异步的Task
     */
    public MSSUploadTask uploadAsync(String localPath, String remotePath, MSSUploadConfig config) {
        if (PatchProxy.isSupport(new Object[]{localPath, remotePath, config}, this, changeQuickRedirect, false, "40c55755bdbec9e730b91f445f873003", 4611686018427387904L)) {
            return (MSSUploadTask) PatchProxy.accessDispatch(new Object[]{localPath, remotePath, config}, this, changeQuickRedirect, false, "40c55755bdbec9e730b91f445f873003");
        }

        MSSUploadTask task = new MSSUploadTask(localPath, remotePath, config);
        // The Future from submit is discarded, and the caller gets only the task. The task may be
        // dropped before it runs if the queue is full when later tasks arrive.
        executor.submit(task);
        return task;
    }
}
