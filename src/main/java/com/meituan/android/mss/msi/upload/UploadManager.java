/*
 * Queues upload tasks by taskId and runs them one at a time, oldest first. start stores the task
 * and calls scheduleNext, which submits a single UploadRunnable to a single-thread executor while
 * the running flag is clear. The runnable reads the head task, builds a MultipartUpload and passes
 * it to the task's MssClient; the upload callbacks turn results into TaskCallback calls and then
 * fire a CompletionCallback that removes the task and calls onFinished, which clears the flag and
 * reschedules while tasks remain. abort runs a CancelRunnable on a second executor. getMssClient
 * and getStsClient build or reuse clients held weakly in clientPool under a hex key.
 */
package com.meituan.android.mss.msi.upload;

import android.content.Context;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.mss.MssClient;
import com.meituan.android.mss.MssSTSModel;
import com.meituan.android.mss.SignatureProvider;
import com.meituan.android.mss.StsProvider;
import com.meituan.android.mss.UploadCallback;
import com.meituan.android.mss.msi.upload.auth.AuthResponse;
import com.meituan.android.mss.msi.upload.auth.IAuthService;
import com.meituan.android.mss.net.error.ErrorWrapper;
import com.meituan.android.mss.upload.MultipartUpload;
import com.meituan.android.mss.upload.MultipartUploadManager;
import com.meituan.android.mss.upload.UploadResult;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.priest.HexUtils;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Upload Task Manager
 */
public final class UploadManager {

    /**
     * Passed to ApiError.error when requestAuth fails inside the signing callback of getMssClient.
     */
    public static final int DEFAULT_ERROR_CODE = 20002;
    public static final String EMPTY = "";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pending and running tasks keyed by taskId. Insertion order makes the first entry the oldest,
     * which nextTask and peekTask return. A task leaves the map only through CompletionCallback or
     * CancelRunnable. Putting an existing taskId again replaces the task but keeps the key's
     * original position. Most reads and writes lock on this map.
     */
    public final LinkedHashMap<String, UploadTask> tasks = new LinkedHashMap<>();

    /**
     * Client cache keyed by signHash output. Entries are never removed here; a lookup that finds a
     * cleared reference builds a new client and overwrites the entry.
     */
    public final HashMap<String, WeakReference<MssClient>> clientPool = new HashMap<>();

    public TaskScheduler scheduler;
    /**
     * Used only by requestAuth to create IAuthService. The endpoint path is supplied on each call.
     */
    public Retrofit retrofit;

    /**
     * Runs uploads one at a time: the running flag allows at most one UploadRunnable to be
     * submitted until onFinished clears it. Cancels go to their own executor so they don't queue
     * behind upload work.
     */
    public final class TaskScheduler {

        public ExecutorService uploadExecutor;
        public ExecutorService abortExecutor;
        public AtomicBoolean running;

        public static ChangeQuickRedirect changeQuickRedirect;

        public TaskScheduler() {
            // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the
            // method's own body is skipped. The same guard opens most methods below.
            if (PatchProxy.isSupport(new Object[]{UploadManager.this}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{UploadManager.this}, this, changeQuickRedirect, false, "");
                return;
            }
            // Both executors are single-threaded, so uploads run in submission order and so do
            // cancels. hashCode makes the thread names unique per scheduler.
            uploadExecutor = Jarvis.newSingleThreadExecutor(String.format("mss_msi_upload_task_thread_%s", hashCode()));
            abortExecutor = Jarvis.newSingleThreadExecutor(String.format("mss_msi_abort_task_thread_%s", hashCode()));
            // True from scheduleNext until onFinished. While true, later start calls only enqueue.
            this.running = new AtomicBoolean(false);
        }

        public final void scheduleNext() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                return;
            }
            // A run is already in progress. Its onFinished call will pick up any task queued
            // meanwhile, so nothing more is submitted here.
            if (running.get()) {
                return;
            }

            running.set(true);
            // Each UploadRunnable handles only the head task. The next one is submitted through
            // onFinished once that task completes.
            this.uploadExecutor.submit(new UploadRunnable());
        }

        private void submitCancel(String taskId) {
            if (PatchProxy.isSupport(new Object[]{taskId}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{taskId}, this, changeQuickRedirect, false, "");
                return;
            }
            // Runs on abortExecutor, separate from the upload thread. A cancel therefore doesn't
            // wait for work queued on uploadExecutor.
            this.abortExecutor.submit(new CancelRunnable(taskId));
        }

        public final void onFinished() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                return;
            }
            // The flag is cleared before the queue check, so the scheduleNext call below can
            // submit again.
            running.set(false);
            // CompletionCallback calls this inside synchronized(tasks), right after removing the
            // finished task, so the emptiness check sees that removal.
            if (!UploadManager.getTasks(UploadManager.this).isEmpty()) {
                UploadManager.getScheduler(UploadManager.this).scheduleNext();
            }
        }
    }

    private static TaskScheduler getScheduler(UploadManager uploadManager) {
        return uploadManager.scheduler;
    }

    private static LinkedHashMap getTasks(UploadManager uploadManager) {
        return uploadManager.tasks;
    }

    /**
     * Returns the oldest task without removing it, or null when the map is empty. For example,
     * after start(A) and start(B), it keeps returning A until A's completion removes it.
     */
    private static UploadTask nextTask(UploadManager uploadManager) {
        UploadTask uploadTask;
        if (PatchProxy.isSupport(new Object[0], uploadManager, changeQuickRedirect, false, "", 4611686018427387904L)) {
            uploadTask = (UploadTask) PatchProxy.accessDispatch(new Object[0], uploadManager, changeQuickRedirect, false, "");
        } else if (uploadManager.tasks.isEmpty()) {
            uploadTask = null;
        } else {
            String next = uploadManager.tasks.entrySet().iterator().next().getKey();
            uploadTask = uploadManager.tasks.get(next);
        }
        return uploadTask;
    }

    /**
     * Class initialization runs the static block on the first call to getInstance, and the JVM
     * serializes it, so exactly one UploadManager is created.
     */
    private static final class SingletonHolder {

        private static UploadManager INSTANCE;
        private static ChangeQuickRedirect changeQuickRedirect;

        static {
            INSTANCE = new UploadManager();
        }

        private static UploadManager getInstance() {
            return INSTANCE;
        }
    }

    public static UploadManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (UploadManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "");
        }
        return SingletonHolder.getInstance();
    }

    /**
     * Private, so the holder is the only source of instances.
     */
    private UploadManager() {
        scheduler = new TaskScheduler();
        retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .callFactory("")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Attaches the callback before queuing so UploadRunnable reads it when the task reaches the
     * head. Reusing a queued taskId replaces that task, including its callback.
     */
    public final void start(@NotNull final UploadTask task, @Nullable final UploadTask.TaskCallback callback) {
        if (PatchProxy.isSupport(new Object[]{task, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, callback}, this, changeQuickRedirect, false, "");
            return;
        }
        String key = task.taskId;
        task.callback = callback;
        synchronized (tasks) {
            tasks.put(key, task);
        }
        // Called outside the lock. If an upload is running, this returns at once and the new task
        // is started from onFinished.
        scheduler.scheduleNext();
    }

    /**
     * Returns at once. The lookup, cancel and removal happen later on abortExecutor, and an
     * unknown taskId is ignored there.
     */
    public final void abort(@NotNull String taskId) {
        if (PatchProxy.isSupport(new Object[]{taskId}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskId}, this, changeQuickRedirect, false, "");
            return;
        }
        scheduler.submitCancel(taskId);
    }

    /**
     * Returns a cached client when its weak reference is still live. Otherwise it creates one
     * whose SignatureProvider asks the auth endpoint for each string to sign, synchronously on the
     * thread that signs. Since headers are part of the key, the same bucket and path with
     * different headers get separate clients.
     */
    @WorkerThread
    public final MssClient getMssClient(Context context,
                                   String sceneId,
                                   final String bucketName,
                                   final String path,
                                   @Nullable final Map<String, String> headers,
                                   final com.meituan.android.mss.msi.upload.UploadCallback<UploadFileToMssResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{context, sceneId, bucketName, path, headers, callback}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (MssClient) PatchProxy.accessDispatch(new Object[]{context, sceneId, bucketName, path, headers, callback}, this, changeQuickRedirect, false, "");
        }
        // The base string joins bucket and path, for example bucket "b" and path "/p" give
        // "b_/p_auth". With null headers the key is just the hex of that base string.
        String key = signHash(headers, String.format("%s_%s_auth", bucketName, path));
        WeakReference<MssClient> mssClientObject = clientPool.get(key);
        MssClient client;
        // A reference whose client has been collected falls through and is replaced below.
        if (mssClientObject != null && (client = mssClientObject.get()) != null) {
            return client;
        }
        client = MssClient.createWithBizId(context, new SignatureProvider() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Nullable
            @WorkerThread
            @Override
            public String sign(String s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "");
                }
                // Returns the auth string on success. On IOException it logs, reports onError to
                // the upload callback and returns null. Other exceptions are not caught here.
                try {
                    return requestAuth(path, bucketName, s, headers);
                } catch (IOException e) {
                    MssLog.info(EMPTY, e.getMessage() + "");
                    // 拿到auth失败之后通知上传失败。
                    com.meituan.android.mss.msi.upload.UploadCallback<UploadFileToMssResponse> uploadCallback = callback;
                    if (uploadCallback != null) {
                        uploadCallback.onError(444, EMPTY, ApiError.error(DEFAULT_ERROR_CODE));
                    }
                }
                return null;
            }
        }, TextUtils.isEmpty(sceneId) ? "default" : sceneId);
        // Stored weakly, so the client stays cached only while other code holds a strong reference
        // to it.
        clientPool.put(key, new WeakReference<>(client));
        MssLog.info(EMPTY, "mssCachePool大小" + clientPool.size());
        return client;
    }

    /**
     * Same weak cache as getMssClient, but credentials come from stsAuthData instead of an auth
     * request.
     */
    @WorkerThread
    public final MssClient getStsClient(Context context,
                                   String sceneId,
                                   String bucketName,
                                   final UploadFileToMssParam.StsAuthData stsAuthData) {
        if (PatchProxy.isSupport(new Object[]{context, sceneId, bucketName, stsAuthData}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (MssClient) PatchProxy.accessDispatch(new Object[]{context, sceneId, bucketName, stsAuthData}, this, changeQuickRedirect, false, "");
        }
        String key = signHash(stsAuthData, String.format(EMPTY, bucketName));
        WeakReference<MssClient> mssClientObject = clientPool.get(key);
        MssClient client;
        if (mssClientObject != null && (client = mssClientObject.get()) != null) {
            return client;
        }
        client = MssClient.createWithHandlerAndBizId(context, new StsProvider() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public MssSTSModel getStsModel() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    return (MssSTSModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                }
                // The fields are read on every call, not when the client is built, so later
                // changes to the captured stsAuthData object are seen by later calls.
                return new MssSTSModel(stsAuthData.ak, stsAuthData.sk, stsAuthData.token);
            }
        }, TextUtils.isEmpty(sceneId) ? "default" : sceneId);
        clientPool.put(key, new WeakReference<>(client));
        MssLog.info(EMPTY, "mssCachePool大小" + clientPool.size());
        return client;
    }

    /**
     * 封装调用鉴权接口的操作
     */
    @WorkerThread
    private String requestAuth(@NotNull String path, @NotNull String bucketName,
                               @NotNull String stringToSign,
                               @Nullable Map<String, String> headers) throws IOException {
        if (PatchProxy.isSupport(new Object[]{path, bucketName, stringToSign, headers}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path, bucketName, stringToSign, headers}, this, changeQuickRedirect, false, "");
        }
        // A new service proxy is created on every call. The form POST goes to path on the Retrofit
        // instance built in the constructor.
        IAuthService authService = retrofit.create(IAuthService.class);
        // A null map is replaced. A caller's map is modified in place, so it keeps the
        // Content-Type entry afterwards.
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        Map<String, String> extraParams = new HashMap<>();
        // bucketName and stringToSign are sent as form fields alongside the headers.
        extraParams.put("bucketName", bucketName);
        extraParams.put("stringToSign", stringToSign);
        // execute is synchronous and blocks the signing thread until the response or an
        // IOException arrives.
        Response<AuthResponse> response = authService.postAuth(path, headers, extraParams).execute();
        // A null response, a non-success status, a missing body or a missing auth field all become
        // an IOException, which sign turns into an error callback.
        if (response != null && response.isSuccessful() && response.body() != null && response.body().auth != null) {
            return response.body().auth;
        } else {
            throw new IOException(EMPTY);
        }
    }

    /**
     * Fired once per upload outcome. It is the step that removes a finished task and moves the
     * queue on.
     */
    interface CompletionCallback {
        void onComplete(String taskId);
    }

    /**
     * Same result as nextTask: the oldest task, not removed, or null when empty. It takes no lock
     * itself.
     */
    private @Nullable
    UploadTask peekTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (UploadTask) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        if (tasks.isEmpty()) {
            return null;
        }
        String key = tasks.entrySet().iterator().next().getKey();
        return tasks.get(key);
    }

    final class UploadRunnable implements Runnable {

        static ChangeQuickRedirect changeQuickRedirect;

        private UploadRunnable() {
        }

        @Override
        public final void run() {
            UploadTask task = null;
            try {
                // Only the read of the head task is locked. The upload setup below runs without
                // the lock.
                synchronized (getTasks(UploadManager.this)) {
                    task = UploadManager.nextTask(UploadManager.this);
                }
                // With an empty queue, onFinished clears running and schedules nothing more.
                if (task == null) {
                    UploadManager.getScheduler(UploadManager.this).onFinished();
                    return;
                }
                // Removal and onFinished run together under the tasks lock, so the next run cannot
                // read the finished task as the head.
                CompletionCallback completion = new CompletionCallback() {

                    static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete(String taskId) {
                        if (PatchProxy.isSupport(new Object[]{taskId}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{taskId}, this, changeQuickRedirect, false, "");
                            return;
                        }
                        synchronized (getTasks(UploadManager.this)) {
                            getTasks(UploadManager.this).remove(taskId);
                            getScheduler(UploadManager.this).onFinished();
                        }
                    }
                };

                MultipartUpload request;
                // This branch dispatches with createRequest's arguments. The else branch builds
                // the same request inline.
                if (PatchProxy.isSupport(new Object[]{task, completion}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    request = (MultipartUpload) PatchProxy.accessDispatch(new Object[]{task, completion}, this, changeQuickRedirect, false, "");
                } else {
                    if (task.uploadType == UploadTask.UploadType.MULTIPART) {
                        // partSize is in megabytes, for example 5 gives 5 * 1024 * 1024 =
                        // 5,242,880 bytes per part. This is int arithmetic, so partSize 2048 or
                        // more overflows.
                        int chunkSize = task.uploadType.partSize * 1024 * 1024;
                        request = new MultipartUpload(task.bucket, task.name, EMPTY, chunkSize);
                        //打开断点续传开关
                        request.checkpointEnabled = task.checkpointEnabled;
                    } else {
                        // direct
                        request = new MultipartUpload(task.bucket, task.name);
                    }

                    //保证clinet不会空，response的信息不会错
                    MssClient mssClient = task.mssClient;
                    // The callback is read once here, so a later start with the same taskId does
                    // not redirect this upload's results.
                    final UploadTask.TaskCallback resultCallback = task.callback;
                    // With a null client nothing is uploaded and no completion fires, so the task
                    // stays at the head and running stays true.
                    if (mssClient != null) {
                        final String FilePath = task.file.getAbsolutePath();
                        final String Name = task.name;
                        final String taskId = task.taskId;
                        // Guards a null uploadType, which the check above sends down the direct
                        // branch.
                        final String uploadType = task.uploadType != null ? task.uploadType.type : EMPTY;
                        mssClient.uploadFile(request, FilePath, new UploadCallback() {

                            static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(Object o) {
                                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "");
                                    return;
                                }
                                UploadResult result = (UploadResult) o;
                                UploadFileToMssResponse response = new UploadFileToMssResponse();
                                response.filePath = FilePath;
                                response.name = Name;
                                response.taskId = taskId;
                                response.uploadType = uploadType;
                                // A response body sets sThreeUrl. Without a body, successful
                                // params set venusUrl. Anything else is reported as error 1402.
                                if (result != null && result.body != null) {
                                    response.sThreeUrl = result.body.name;
                                } else if (result != null && result.params != null && result.params.success) {
                                    response.venusUrl = result.params.originalLink;
                                } else {
                                    if (resultCallback != null) {
                                        resultCallback.onError(1402, "服务端返回为空");
                                    }
                                    // Completion runs on this error path too, so the queue still
                                    // advances.
                                    completion.onComplete(taskId);
                                    return;
                                }

                                if (resultCallback != null) {
                                    resultCallback.onSuccess(response);
                                }
                                completion.onComplete(taskId);
                            }

                            @Override
                            public void onFailure(Object o) {
                                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "");
                                    return;
                                }
                                // clientError is checked before serviceError. When neither is set,
                                // no onError is sent, but completion still runs.
                                ErrorWrapper error = (ErrorWrapper) o;
                                if (error != null && error.clientError != null) {
                                    if (resultCallback != null) {
                                        resultCallback.onError(1405, String.valueOf(error.clientError.exceptionType));
                                    }
                                } else if (error != null && error.serviceError != null) {
                                    if (resultCallback != null) {
                                        resultCallback.onError(1406, String.valueOf(error.serviceError.code));
                                    }
                                }
                                completion.onComplete(taskId);
                            }

                            @Override
                            public void onProgress(long total, long percent) {
                                if (PatchProxy.isSupport(new Object[]{new Long(total), new Long(percent)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{new Long(total), new Long(percent)}, this, changeQuickRedirect, false, "");
                                    return;
                                }
                                if (resultCallback != null) {
                                    // Progress is forwarded unchanged and has no effect on the
                                    // queue.
                                    resultCallback.onProgress(total, percent);
                                }
                            }
                        });
                    }
                }
                // Set only after uploadFile has been called. A cancel that runs before this line
                // finds no request and only removes the task.
                task.request = request;

            } catch (Exception e) {
                MssLog.info(EMPTY, e.getMessage() + "");
                if (task != null && task.callback != null) {
                    task.callback.onError(1405, "客户端上传中兜底错误");
                }
            }
        }

        /**
         * Builds the request and starts the upload in the same way as run's inline branch, then
         * returns the request.
         */
        @NotNull
        private MultipartUpload createRequest(@NotNull final UploadTask task,
                                              @NotNull final CompletionCallback completion) {
            if (PatchProxy.isSupport(new Object[]{task, completion}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (MultipartUpload) PatchProxy.accessDispatch(new Object[]{task, completion}, this, changeQuickRedirect, false, "");
            }
            MultipartUpload request;
            // The chunk size arithmetic matches the inline branch: partSize megabytes converted to
            // bytes as an int.
            if (task.uploadType == UploadTask.UploadType.MULTIPART) {
                int chunkSize = task.uploadType.partSize * 1024 * 1024;
                request = new MultipartUpload(task.bucket, task.name, EMPTY, chunkSize);
                //打开断点续传开关
                request.checkpointEnabled = task.checkpointEnabled;
            } else {
                // direct
                request = new MultipartUpload(task.bucket, task.name);
            }

            //保证clinet不会空，response的信息不会错
            MssClient mssClient = task.mssClient;
            final UploadTask.TaskCallback resultCallback = task.callback;
            if (mssClient != null) {
                final String FilePath = task.file.getAbsolutePath();
                final String Name = task.name;
                final String taskId = task.taskId;
                final String uploadType = task.uploadType != null ? task.uploadType.type : EMPTY;
                mssClient.uploadFile(request, FilePath, new UploadCallback() {

                    static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(Object o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "");
                            return;
                        }
                        UploadResult result = (UploadResult) o;
                        UploadFileToMssResponse response = new UploadFileToMssResponse();
                        response.filePath = FilePath;
                        response.name = Name;
                        response.taskId = taskId;
                        response.uploadType = uploadType;
                        if (result != null && result.body != null) {
                            response.sThreeUrl = result.body.name;
                        } else if (result != null && result.params != null && result.params.success) {
                            response.venusUrl = result.params.originalLink;
                        } else {
                            if (resultCallback != null) {
                                resultCallback.onError(1402, "服务端返回为空");
                            }
                            completion.onComplete(taskId);
                            return;
                        }

                        if (resultCallback != null) {
                            resultCallback.onSuccess(response);
                        }
                        completion.onComplete(taskId);
                    }

                    @Override
                    public void onFailure(Object o) {
                        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "");
                            return;
                        }
                        ErrorWrapper error = (ErrorWrapper) o;
                        if (error != null && error.clientError != null) {
                            if (resultCallback != null) {
                                resultCallback.onError(1405, String.valueOf(error.clientError.exceptionType));
                            }
                        } else if (error != null && error.serviceError != null) {
                            if (resultCallback != null) {
                                resultCallback.onError(1406, String.valueOf(error.serviceError.code));
                            }
                        }
                        completion.onComplete(taskId);
                    }

                    @Override
                    public void onProgress(long total, long percent) {
                        if (PatchProxy.isSupport(new Object[]{new Long(total), new Long(percent)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(total), new Long(percent)}, this, changeQuickRedirect, false, "");
                            return;
                        }
                        if (resultCallback != null) {
                            resultCallback.onProgress(total, percent);
                        }
                    }
                });
            }
            return request;
        }
    }

    /**
     * Cancels one task's upload if it has started, then drops the task from the queue.
     */
    public final class CancelRunnable implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String taskId;

        public CancelRunnable(String taskId) {
            if (PatchProxy.isSupport(new Object[]{UploadManager.this, taskId}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{UploadManager.this, taskId}, this, changeQuickRedirect, false, "");
                return;
            }
            this.taskId = taskId;
        }

        @Override
        public final void run() {
            UploadTask task;
            synchronized (getTasks(UploadManager.this)) {
                // An id that has already finished or was never queued yields null and the runnable
                // exits.
                task = (UploadTask) getTasks(UploadManager.this).get(taskId);
            }
            if (task == null) {
                return;
            }

            MultipartUpload upload = task.request;
            MssClient mssClient = task.mssClient;
            // Cancelling needs both the recorded request and its client. Without either, the task
            // is only removed.
            if (upload != null && mssClient != null) {

                // The guard here checks MssClient's redirect field, not this class's.
                if (PatchProxy.isSupport(new Object[]{upload}, mssClient, MssClient.changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{upload}, mssClient, MssClient.changeQuickRedirect, false, "");
                } else if (upload.partCount > 0) {
                    MssLog.info(EMPTY, "cancel multipart, part num:" + upload.partCount + ";object:" + upload.objectKey);
                    MultipartUploadManager.getInstance().cancelUpload(upload);
                } else {
                    MssLog.info(EMPTY, "cancel direct upload");
                    mssClient.directUploader.cancel(upload);
                }

            }

            // The task is removed whatever the cancel did.
            synchronized (getTasks(UploadManager.this)) {
                getTasks(UploadManager.this).remove(taskId);
            }

            // scheduleNext submits only when running is false. Running is not cleared here, so an
            // active or stuck run still blocks submission.
            if (!UploadManager.getTasks(UploadManager.this).isEmpty()) {
                UploadManager.getScheduler(UploadManager.this).scheduleNext();
            }
        }
    }

    @NotNull
    private String signHash(@Nullable Object appendObject, @NotNull String baseString) {
        if (PatchProxy.isSupport(new Object[]{appendObject, baseString}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{appendObject, baseString}, this, changeQuickRedirect, false, "");
        }
        return appendObject == null ? HexUtils.toHexString(baseString.getBytes()) :
                HexUtils.toHexString(String.format(EMPTY, appendObject.toString(), baseString).getBytes());
    }

    static {
        Paladin.record(-2446308255234848712L);
    }
}
