/*
 * Downloads a zipped template bundle on a worker thread, unpacks it into a folder under the app's
 * mach_lock storage directory and records it as the locked bundle for that template.
 * downloadBundle posts a progress dialog, runs the request synchronously, passes the response to
 * handleResponse, reports bundleUpdated to the callback and then posts the dialog's dismissal.
 * handleResponse streams the body into a temporary file through writeResponseToFile, uses
 * isInsideDir to keep every path under cacheDir, unzips, stores a LockBundleInfo in DevSettings
 * and notifies MachManager's lock listener. Each failing step posts a toast and returns early.
 */
package com.sankuai.waimai.mach.assistant.bundle.bundlelock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.widget.Toast;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.common.DevSettings;
import com.sankuai.waimai.mach.manager.download.service.FileDownloadService;
import com.sankuai.waimai.mach.manager_new.MachManager;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.common.GundamLogger;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.squareup.okhttp.OkHttpClient;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class BundleLockDownloader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and so shared by all instances; it is empty until a constructor runs, and each
     * constructor overwrites it with the resolved storage path.
     */
    public static String cacheDir;
    /**
     * Becomes true only when handleResponse gets through every step and stores the bundle info; it
     * is cleared before and after each download, so the callback sees only the outcome of its own
     * run.
     */
    public boolean bundleUpdated;
    public Context context;
    /**
     * Created on the main thread by showProgressDialog and dismissed by the worker's last post, so
     * both touches happen on the main looper.
     */
    public Dialog progressDialog;
    public Handler mainHandler;

    /**
     * Invoked on the worker thread, not the main thread, and only when the request and
     * handleResponse throw nothing.
     */
    public interface DownloadCallback {
        void onFinished(boolean updated);
    }

    static {
        Paladin.record(-1317572787425503425L);
        cacheDir = "";
    }

    /**
     * The context must be an Activity for the progress dialog to appear, because
     * showProgressDialog casts it.
     */
    public BundleLockDownloader(Context context) {
        this.context = context;
        this.mainHandler = CssValueParser.getMainHandler();
        cacheDir = CIPStorageCenter.requestFilePath(this.context, "wm_mach", "mach_lock", StorageConfig.DEFAULT_CONFIG).getAbsolutePath();
    }

    /**
     * Runs on the worker thread; it has no return value, and its single success signal is setting
     * bundleUpdated to true.
     */
    private void handleResponse(Response<ResponseBody> response, boolean isTest, String templateId, String version) {
        Object[] args = {response, new Byte(isTest ? (byte) 1 : (byte) 0), templateId, version};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is delegated and the
        // body below is skipped; the other methods follow the same pattern.
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // env is assigned only after the storage directory check, so the first two failure toasts
        // carry only the template id.
        String env = "";
        if (!response.isSuccessful()) {
            StringBuilder sb = new StringBuilder();
            sb.append(templateId);
            sb.append(env);
            showToast(sb.toString());
            return;
        }
        try {
            if (!FileUtils2.ensureDir(new File(cacheDir))) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(templateId);
                sb2.append(env);
                showToast(sb2.toString());
                return;
            }
            if (isTest) {
                env = "test";
            } else {
                env = "prod";
            }
            File bundleDir = new File(cacheDir + "/" + templateId + "@" + version + "@" + env);
            // templateId and version go straight into the path, so the canonical check rejects
            // values such as "../x" that would resolve outside cacheDir before any folder is
            // created.
            if (!isInsideDir(new File(cacheDir), bundleDir) || !FileUtils2.ensureDir(bundleDir)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(templateId);
                sb3.append("");
                showToast(sb3.toString());
                return;
            }
            // The millisecond timestamp keeps repeated downloads of the same template from reusing
            // one temporary file name.
            File tempFile = new File(cacheDir + "/mach-" + templateId + System.currentTimeMillis() + ".bundle");
            if (!isInsideDir(new File(cacheDir), tempFile)) {
                showToast(templateId + "");
                return;
            }
            // The file must exist beforehand, because writeResponseToFile returns false for a
            // missing file.
            tempFile.createNewFile();
            if (!writeResponseToFile(response, tempFile)) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(templateId);
                sb4.append("");
                showToast(sb4.toString());
                return;
            }
            if (!FileUtils2.unzip(tempFile, bundleDir.getAbsolutePath(), templateId)) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(templateId);
                sb5.append("");
                showToast(sb5.toString());
                return;
            }
            // The temporary archive is removed only on this success path.
            tempFile.delete();
            DevSettings.LockBundleInfo lockBundleInfo = new DevSettings.LockBundleInfo();
            lockBundleInfo.templateId = templateId;
            lockBundleInfo.version = version;
            lockBundleInfo.env = env;
            lockBundleInfo.bundleDir = bundleDir.getAbsolutePath();
            DevSettings devSettings = ContextHolder.getInstance().devSettings;
            // Without DevSettings nothing is recorded and bundleUpdated stays false, so the
            // callback reports no update.
            if (devSettings == null) {
                return;
            }
            devSettings.putLockBundleInfo(templateId, lockBundleInfo);
            StringBuilder sb6 = new StringBuilder();
            sb6.append(templateId);
            sb6.append("");
            showToast(sb6.toString());
            // Set before the manager is notified, so an exception from the listener still leaves
            // the flag true.
            this.bundleUpdated = true;
            // Let the manager know that this template now uses the locked bundle
            MachManager machManager = MachManager.getInstance();
            Object[] managerArgs = {templateId};
            ChangeQuickRedirect managerRedirect = MachManager.changeQuickRedirect;
            if (PatchProxy.isSupport(managerArgs, machManager, managerRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(managerArgs, machManager, managerRedirect, false, "");
            } else if (machManager.lockListener != null) {
                machManager.lockListener.onBundleLocked(templateId);
            }
        } catch (Exception unused) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append(templateId);
            sb7.append("");
            showToast(sb7.toString());
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links; the appended separator makes
     * "/data/mach_lock2/a" fail against base "/data/mach_lock", and the base directory itself also
     * fails.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Callers are on the worker thread, so the toast is posted to the main handler rather than
     * shown directly.
     */
    private void showToast(final String message) {
        this.mainHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Toast.makeText(BundleLockDownloader.this.context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when the file already exists, the copy finishes, and the byte count
     * matches contentLength; a negative length means unknown and skips the comparison, while 2048
     * expected against 2000 written returns false.
     */
    private boolean writeResponseToFile(Response<ResponseBody> response, File file) {
        Object[] args = {response, file};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "")).booleanValue();
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            try {
                if (file != null && file.exists()) {
                    inputStream = response.body().source();
                    fileOutputStream = new FileOutputStream(file);
                    long written = FileUtils2.copy(inputStream, fileOutputStream);
                    // Forces the bytes to disk before the length check and the later unzip read
                    // the file.
                    fileOutputStream.getFD().sync();
                    if (response.body().contentLength() >= 0 && written != response.body().contentLength()) {
                        GundamLogger.error("网络流保存到文件，长度不相等");
                        FileUtils2.closeQuietly(inputStream);
                        FileUtils2.closeQuietly(fileOutputStream);
                        return false;
                    }
                    FileUtils2.closeQuietly(inputStream);
                    FileUtils2.closeQuietly(fileOutputStream);
                    return true;
                }
                GundamLogger.error("临时文件不存在");
                // Nothing was opened on this path, so both closes receive null.
                FileUtils2.closeQuietly((Closeable) null);
                FileUtils2.closeQuietly((Closeable) null);
                return false;
            } catch (Exception e) {
                GundamLogger.error("save2TempFile" + e.getMessage());
                FileUtils2.closeQuietly(inputStream);
                FileUtils2.closeQuietly(fileOutputStream);
                return false;
            }
        } catch (Throwable t) {
            FileUtils2.closeQuietly(inputStream);
            FileUtils2.closeQuietly(fileOutputStream);
            throw t;
        }
    }

    /**
     * Returns at once; all network and file work happens on a newly started thread.
     */
    public final void downloadBundle(final String url, final boolean isTest, final String templateId, final String version, final DownloadCallback downloadCallback) {
        Object[] args = {url, new Byte(isTest ? (byte) 1 : (byte) 0), templateId, version, downloadCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        this.bundleUpdated = false;
        // The service is built on the calling thread and then used from the worker.
        final FileDownloadService service = buildRetrofit().create(FileDownloadService.class);
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                try {
                    // The show and the later dismiss are posted to the same handler, so the dialog
                    // is always shown before the dismiss runs, even on a fast failure.
                    BundleLockDownloader.this.mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            BundleLockDownloader.this.showProgressDialog();
                        }
                    });
                    // execute blocks this worker thread until the whole response is available to
                    // handleResponse.
                    BundleLockDownloader.this.handleResponse(service.downloadFile(url).execute(), isTest, templateId, version);
                    if (downloadCallback != null) {
                        downloadCallback.onFinished(BundleLockDownloader.this.bundleUpdated);
                    }
                    // Cleared after the callback so a stale true cannot leak into the next
                    // download on this instance.
                    BundleLockDownloader.this.bundleUpdated = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both success and caught exceptions, so the dialog does not stay on
                // screen when the request fails.
                BundleLockDownloader.this.mainHandler.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (BundleLockDownloader.this.progressDialog != null) {
                            BundleLockDownloader.this.progressDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Any exception, including a failed Activity cast, is swallowed, leaving the dialog created
     * but not shown; the dialog is also skipped when the Activity is finishing.
     */
    private void showProgressDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        try {
            this.progressDialog = new AlertDialog.Builder(this.context, R.style.WmDialog_Progress).create();
            this.progressDialog.setCanceledOnTouchOutside(false);
            if (!((Activity) this.context).isFinishing()) {
                this.progressDialog.show();
                Window window = this.progressDialog.getWindow();
                if (window == null) {
                    return;
                }
                // The custom content view is set after show, once the dialog's window exists.
                window.setContentView(Paladin.trace(R.layout.mach_assistant_view_progress_round));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds a new client and Retrofit instance for each download; nothing is cached between
     * calls.
     */
    private Retrofit buildRetrofit() {
        // 30-second timeouts for the download client
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(30L, TimeUnit.SECONDS);
        client.setReadTimeout(30L, TimeUnit.SECONDS);
        client.setWriteTimeout(30L, TimeUnit.SECONDS);
        return new Retrofit.Builder().baseUrl("http://storage.example/").callFactory(OkHttpCallFactory.create(client)).build();
    }
}
