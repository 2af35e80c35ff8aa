/*
 * Previews a downloadable file inside a WebView. The activity reads a JSON file description from
 * its launch intent, checks storage read permission, and then either previews a copy already on
 * disk or shows a download panel. The download button starts a transfer through the shared
 * download client. Its listener callbacks change no views: they store a path or a progress value
 * in fields and post an event code to a main-looper Handler, which makes the view changes.
 * filePathForWeb links the existence check or download result to the preview, and a file is shown
 * only when its format matches an entry of supportFileType.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.mrn.plugin.mrn.util.FileUtils2;
import com.sankuai.meituan.retail.mrn.plugin.mrn.util.PermissionDialogs;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.transfer.download.DownloadOperationListener;

public class FilePreviewActivity extends AppCompatActivity implements DownloadOperationListener {
    public static final String TAG = "SEE_THIS";
    /**
     * The extra must hold a JSON string that Gson maps to PreviewFileModel; a missing or malformed
     * value ends the activity before any view is used.
     */
    public static final String EXTRA_FILE_MODEL_KEY = "extra_file_model_key";
    /**
     * startDownload, downloadFailed and cancelDownload toggle downloadingRoot and fileDownloadBtn
     * in opposite directions, so the progress row and the download button are not shown together.
     */
    public View downloadRoot, downloadingRoot;
    public Button fileDownloadBtn;
    public ProgressBar fileDownloadPb;
    public PreviewFileModel fileModel;
    /**
     * onProgress writes this value before posting EVENT_UPDATE_PROGRESS, and
     * updateDownloadProgress reads it on the main looper; startDownload resets it to 0 so a new
     * attempt starts from an empty bar.
     */
    public int downloadProgress = 0;
    /**
     * Event codes for the what field of messages handled by mMainHandler.
     */
    public static final int EVENT_STARTED = 0x1;
    public static final int EVENT_CANCEL = 0x2;
    public static final int EVENT_UPDATE_PROGRESS = 0x3;
    public static final int EVENT_DOWNLOAD_FAILED = 0x4;
    public static final int EVENT_DOWNLOAD_SUCCESS = 0x5;

    public TextView notSupportView;
    /**
     * Each pair holds a file suffix and its MIME type. Index 1 is matched against the model's
     * fileFormat and index 0 is the suffix appended to paths, so "video/mp4" maps to ".mp4".
     * Formats outside this table are not previewed.
     */
    public static final String[][] supportFileType = new String[][]{{".mp4", "video/mp4"}, {".txt", "text/plain"}, {".js", "application/x-javascript"}
            , {".html", "text/html"}, {".3gp", "video/3gpp"}, {".ogg", "audio/ogg"}, {".wav", "audio/x-wav"}};

    public WebView webview;

    /**
     * Empty until fileExist or onSuccess assigns it; downloadSuccess treats an empty value as not
     * previewable.
     */
    public String filePathForWeb = "";

    static{
        Paladin.record(-8361910823073842331L);
    }

    /**
     * A granted check (result above 0) goes straight to checkFileExist. Otherwise permission is
     * requested, and a grant leads to the same check while a denial only shows the permission
     * dialog.
     */
    private void requestFilePermission() {

        IPermissionGuard perm = Privacy.createPermissionGuard();
        // Without a guard the file check never runs, so the panels keep their layout defaults.
        if (perm == null) {
            ToastUtils.showToast(this, R.string.retail_common_permission_check_fail);
            Log.e(TAG, "requestFilePermission:: perm is null");
            return;
        }
        int permResult = perm.checkPermission(this, "Storage.read", "privacy-token-placeholder");
        Log.e(TAG, "requestFilePermission:::perm code : " + permResult);
        if (permResult > 0) {
            checkFileExist();
        } else {
            perm.requestPermission(this, "Storage.read", "privacy-token-placeholder", new PermissionResultCallback() {
                @Override
                public void onResult(String permission, int result) {
                    if (result <= 0) {
                        Log.e(TAG, "requestFilePermission::onResult: " + result);
                        PermissionDialogs.showPermissionDialog(FilePreviewActivity.this, R.string.retail_common_permission_read);
                    } else {
                        checkFileExist();
                    }
                }
            });
        }

    }


    private void startPreviewFile() {

        String path = filePathForWeb.startsWith("content") ? filePathForWeb : "file://" + filePathForWeb;
        webview.loadUrl(path);
        Log.e(TAG, "loadUrl:: file path = " + path);

        //文件存在
        downloadRoot.setVisibility(View.GONE);
        notSupportView.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
    }



    private void downloadSuccess() {
        //文件下载完成
        if (!TextUtils.isEmpty(filePathForWeb) && fileSupport(fileModel.fileFormat)) {
            Log.e(TAG, "downloadSuccess:::startPreviewFile " + filePathForWeb);
            startPreviewFile();
        } else {
            notSupportView.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            downloadRoot.setVisibility(View.GONE);
        }
    }

    private void downloadFailed() {
        ToastUtils.showToast(FilePreviewActivity.this, "下载异常，请退出重试");
        // Brings the download button back so the user can start again, and hides the progress row.
        fileDownloadBtn.setVisibility(View.VISIBLE);
        downloadingRoot.setVisibility(View.GONE);
        notSupportView.setVisibility(View.GONE);
    }

    private void updateDownloadProgress() {
        fileDownloadPb.setProgress(downloadProgress);
    }

    private void cancelDownload() {
        // The client cancels by URL, so nothing is cancelled when the model has no URL. The views
        // are then reset to the idle download panel.
        if (fileModel != null && !TextUtils.isEmpty(fileModel.fileUrl)) {
            IMClient.getInstance().cancelDownload(fileModel.fileUrl);
        }
        notSupportView.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        downloadRoot.setVisibility(View.VISIBLE);
        downloadingRoot.setVisibility(View.GONE);
        fileDownloadBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Bound to the main looper, so events posted from download callbacks, permission results and
     * click handlers all reach the views on the UI thread.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public final void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case EVENT_CANCEL:
                    cancelDownload();
                case EVENT_UPDATE_PROGRESS:
                    updateDownloadProgress();
                    break;
                case EVENT_DOWNLOAD_FAILED:
                    downloadFailed();
                    break;
                case EVENT_DOWNLOAD_SUCCESS:
                    downloadSuccess();
                    break;
                case EVENT_STARTED:
                    startDownload();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void startDownload() {
        // The URL, the target path and the token must all be present; otherwise only a toast is
        // shown and the views stay as they are.
        if (fileModel == null || TextUtils.isEmpty(fileModel.fileUrl) || TextUtils.isEmpty(fileModel.filePath)  || TextUtils.isEmpty(fileModel.token)) {
            ToastUtils.showToast(FilePreviewActivity.this, "下载异常，请退出重试");
            return;
        }
        notSupportView.setVisibility(View.GONE);
        downloadingRoot.setVisibility(View.VISIBLE);
        // The bar is cleared before the download is queued, so a previous attempt's progress is
        // not shown.
        downloadProgress = 0;
        fileDownloadPb.setProgress(downloadProgress);
        fileDownloadBtn.setVisibility(View.GONE);
        IMClient.getInstance().addDownload(fileModel.fileUrl, fileModel.filePath, 3, true, fileModel.token);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent runs before intiViews because intiViews reads fileModel. The download
        // listener is registered before the views are set up, so every transfer started from the
        // button is reported to this activity.
        setContentView(Paladin.trace(R.layout.retail_common_activity_file_preview));
        setLightModel(this);
        initIntent();
        IMClient.getInstance().registerMediaMessageDownloadListener(this);
        intiViews();
    }

    @Override
    public void onPause() {
        webview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webview.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // webview stays null when intiViews finishes early for a missing model, hence the check.
        if (webview != null) {
            webview.destroy();
        }
        // Unregisters the listener so download callbacks no longer reach this destroyed activity.
        IMClient.getInstance().unregisterMediaMessageDownloadListener(this);
        super.onDestroy();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // finish() does not stop onCreate, which is why intiViews checks fileModel again.
        if (intent == null) {
            finish();
            return;
        }
        try {
            String fileModelStr = intent.getStringExtra(EXTRA_FILE_MODEL_KEY);
            // A null or empty extra makes Gson return null, so toString throws and the catch below
            // shows the toast and finishes; malformed JSON ends the same way.
            fileModel = new Gson().fromJson(fileModelStr, PreviewFileModel.class);
            Log.e(TAG, "FileModel = " + fileModel.toString());
        } catch (Exception e) {
            Log.e(TAG, "FileModel exception" + e.getMessage());
            ToastUtils.showToast(FilePreviewActivity.this, "文件打开失败");
            finish();
        }

    }


    private void intiViews() {
        // A model left null by initIntent skips all view setup, so every field assigned below
        // stays null.
        if (fileModel == null) {
            finish();
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView titleView = findViewById(R.id.title);
        if (!TextUtils.isEmpty(fileModel.fileName)) {
            titleView.setText(fileModel.fileName);
        }
        notSupportView = findViewById(R.id.tv_not_support);


        webview = findViewById(R.id.webview);
        WebSettings webViewSetting = webview.getSettings();
        webViewSetting.setAllowFileAccess(true);
        webViewSetting.setAllowFileAccessFromFileURLs(false);
        webViewSetting.setAllowUniversalAccessFromFileURLs(false);
        webViewSetting.setAllowContentAccess(true);
        webViewSetting.setJavaScriptEnabled(false);


        downloadRoot = findViewById(R.id.ll_download);
        TextView tvFileName = findViewById(R.id.tv_file_name);
        TextView tvFileSize = findViewById(R.id.tv_file_size);
        downloadingRoot = findViewById(R.id.ll_downloading);
        fileDownloadPb = findViewById(R.id.pb_download);
        ((ImageView) findViewById(R.id.iv_close_download)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling goes through the handler, so it runs in order with the download
                // events already queued.
                mMainHandler.sendEmptyMessage(EVENT_CANCEL);

            }
        });
        fileDownloadBtn = findViewById(R.id.btn_download);
        fileDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting a download requires storage write permission, checked and requested the
                // same way as read permission, with both paths ending in EVENT_STARTED.
                IPermissionGuard perm = Privacy.createPermissionGuard();
                if (perm == null) {
                    ToastUtils.showToast(FilePreviewActivity.this, R.string.retail_common_permission_check_fail);
                    return;
                }
                int permResult = perm.checkPermission(FilePreviewActivity.this, "Storage.write", "privacy-token-placeholder");
                if (permResult > 0) {
                    mMainHandler.sendEmptyMessage(EVENT_STARTED);
                } else {
                    perm.requestPermission(FilePreviewActivity.this, "Storage.write", "privacy-token-placeholder", new PermissionResultCallback() {
                        @Override
                        public void onResult(String permission, int result) {
                            if (result <= 0) {
                                Log.w(TAG, "FilePreviewActivity::onResult: " + result);
                                PermissionDialogs.showPermissionDialog(FilePreviewActivity.this, R.string.retail_common_permission_read);
                            } else {
                                mMainHandler.sendEmptyMessage(EVENT_STARTED);
                            }
                        }
                    });
                }
            }
        });
        if (!TextUtils.isEmpty(fileModel.fileName)) {
            tvFileName.setText(fileModel.fileName);
        }
        // fileSize holds a byte count as text; formatFileSize turns it into display text.
        if (!TextUtils.isEmpty(fileModel.fileSize)) {
            tvFileSize.setText(formatFileSize(fileModel.fileSize));
        }
        // Runs last because checkFileExist and the handler it may trigger use downloadRoot,
        // notSupportView and webview, which are assigned above.
        requestFilePermission();

    }

    private void checkFileExist() {
        // An existing file posts the same success event as a finished download, so both reach the
        // preview by one path; otherwise the download panel is shown.
        if (fileExist()) {
            mMainHandler.sendEmptyMessage(EVENT_DOWNLOAD_SUCCESS);
        } else {
            downloadRoot.setVisibility(View.VISIBLE);
            notSupportView.setVisibility(View.GONE);
            webview.setVisibility(View.GONE);
        }
    }

    /**
     * Besides returning the result, this sets filePathForWeb. Example: filePath "/x/report" with
     * format "text/plain" gives suffix ".txt", so "/x/report.txt" is checked. An unknown format
     * gives suffix "", which every string contains, so the path is checked unchanged.
     */
    private boolean fileExist() {
        if (fileModel == null || TextUtils.isEmpty(fileModel.filePath) || TextUtils.isEmpty(fileModel.fileFormat)) {
            Log.e(TAG, "file is null");
            return false;
        }


        filePathForWeb = fileModel.filePath;

        boolean result = false;

        // Content URIs are checked as given and never get a suffix.
        if (fileModel.filePath.startsWith("content")) {
            result = FileUtils2.isFile(fileModel.filePath, this);
            Log.e(TAG, "fileExist:: content file = " + result);
        } else {
            String fileTypeStr = getFileSuffix(fileModel.fileFormat);
            if (filePathForWeb.contains(fileTypeStr)) {
                filePathForWeb = fileModel.filePath;
            } else {
                filePathForWeb = fileModel.filePath + fileTypeStr;
            }
            result = FileUtils2.isFile(filePathForWeb, this);
            Log.e(TAG, "fileExist:: file = " + result);
        }

        return result;
    }

    /**
     * The loop has no break, so the last matching pair wins; an empty or unknown format yields "".
     */
    public static String getFileSuffix(String mediaFormat) {
        if (TextUtils.isEmpty(mediaFormat)) {
            return "";
        }
        String result = "";

        for (String[] type : supportFileType) {
            if (mediaFormat.equals(type[1])) {
                result = type[0];
            }
        }
        return result;
    }

    /**
     * Matches only the MIME-type column, so a suffix such as ".txt" returns false.
     */
    private boolean fileSupport(String fileModel) {
        if (TextUtils.isEmpty(fileModel)) {
            return false;
        }
        boolean result = false;
        for (String[] type : supportFileType) {
            if (fileModel.equals(type[1])) {
                result = true;
                break;
            }
        }
        return result;

    }

    /**
     * A size that is not a number is caught and shown as empty text.
     */
    private String formatFileSize(String fileSize) {
        if (TextUtils.isEmpty(fileSize)) {
            return "";
        }

        String sizeStr = "";
        try {
            sizeStr = FileUtils2.formatFileSize(Long.parseLong(fileSize));
        } catch (Exception e) {
            Log.e(TAG, "read file size failed." + e.getMessage());
        }
        return sizeStr;
    }

    /**
     * Applies only on API 23 and above, where a light status bar is available: a white bar
     * background with dark icons.
     */
    private void setLightModel(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        //取消透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.white, null));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onSuccess(String s, String s1) {

        // The model's URL, the reported URL and the local path must all be non-empty before the
        // result is used.
        if (TextUtils.isEmpty(fileModel.fileUrl) || TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
            return;
        }
        Log.e(TAG, "onSuccess::: url = " + s + ",  localPath = " + s1);
        // Callbacks for other downloads are ignored, because the listener also receives transfers
        // that this activity did not start.
        if (!fileModel.fileUrl.equals(s)) {
            return;
        }

        // A local path with no resolvable name counts as a failed download.
        String fileName = FileUtils2.getFileName(s1,this);
        if (TextUtils.isEmpty(fileName)) {
            mMainHandler.sendEmptyMessage(EVENT_DOWNLOAD_FAILED);
            return;
        }
        else if (fileName.startsWith("content")) {
            filePathForWeb = s1;
            mMainHandler.sendEmptyMessage(EVENT_DOWNLOAD_SUCCESS);
            return;
        }
        else if (fileName.contains(getFileSuffix(fileModel.fileFormat))){
            filePathForWeb = s1;
            mMainHandler.sendEmptyMessage(EVENT_DOWNLOAD_SUCCESS);
            Log.e(TAG, "onSuccess::: contains fileType = " + filePathForWeb);
            return;
        }

        //补全文件后缀名
        String reNameFilePath = FileUtils2.renameFile(s1, fileModel.fileFormat);
        if (TextUtils.isEmpty(reNameFilePath)) {
            mMainHandler.sendEmptyMessage(EVENT_DOWNLOAD_FAILED);
        } else {
            filePathForWeb = reNameFilePath;
            Log.e(TAG, "onSuccess::: renameFile = " + filePathForWeb);
            mMainHandler.sendEmptyMessage(EVENT_DOWNLOAD_SUCCESS);
        }
    }

    @Override
    public void onFailure(String s, String s1, int i, String s2) {
        // Only failures for this model's URL change the view; fileModel.fileUrl may be null
        // without error because equals accepts null.
        if (s != null && s.equals(fileModel.fileUrl)) {
            mMainHandler.sendEmptyMessage(EVENT_DOWNLOAD_FAILED);
        }
    }

    @Override
    public void onProgress(String s, String s1, int i) {
        // Only progress for this model's URL updates the bar.
        if (s == null || !s.equals(fileModel.fileUrl)) {
            return;
        }
        // The value is passed to the progress bar unchanged.
        downloadProgress = i;
        mMainHandler.sendEmptyMessage(EVENT_UPDATE_PROGRESS);
    }

    @Override
    public void onStateChanged(String s, String s1, int i) {

    }

}
