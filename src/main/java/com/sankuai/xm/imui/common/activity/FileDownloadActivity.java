/*
 * Shows one chat file attachment: it either offers a download button or shows the file, reading it
 * as text when the name maps to text/plain or the long-text flag is set, and otherwise handing it
 * to another app. On each resume, onResume checks whether the local file exists and picks a
 * layout, then wires the button to start, cancel or open the file through IMClient. Files that
 * CryptoProxy marks as encrypted are decrypted on a pool thread into a temp path. The result is
 * posted as a Message to mHandler, which then updates the views on the main looper. Download
 * progress arrives through the DownloadUIListener callbacks, registered under TAG in onCreate and
 * removed in onDestroy, which also deletes the last decrypted copy.
 */
package com.sankuai.xm.imui.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ActivityUtils;
import com.sankuai.xm.base.util.CharsetDetectorUtils;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.file.util.FileProviderHelper;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.base.BaseActivity;
import com.sankuai.xm.imui.common.processors.ProcessorManager;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.common.view.LinkTextView;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.ui.service.DownloadUIListener;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.imui.theme.Theme;
import com.sankuai.xm.imui.theme.ThemeManager;
import com.sankuai.xm.integration.crypto.CryptoProxy;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.io.File;
import java.io.IOException;

/**
 * Registered with ListenerManager as a DownloadUIListener, so the download service can report
 * progress, success and failure for the url this screen was opened with.
 */
public class FileDownloadActivity extends BaseActivity implements DownloadUIListener {

    /**
     * Extra keys for the launching Intent. onCreate reads the name, path, size, url and long-text
     * flag. The long-text flag sends the file to the text reader even when its name does not map
     * to text/plain.
     */
    public static final String INTENT_FILE_IS_LONG_TEXT = "isLongText";
    public static final String INTENT_FILE_NAME = "name";
    public static final String INTENT_FILE_TOKEN = "token";
    public static final String INTENT_FILE_PATH = "filePath";
    public static final String INTENT_FILE_SIZE = "size";
    public static final String INTENT_FILE_URL = "url";

    /**
     * Message codes handled by mHandler. MSG_OPEN_PLAN_FILE renders the file as text,
     * MSG_OPEN_OTHER_FILE hands it to an external viewer, and MSG_DECRYPT_FAILED only hides
     * decryptBar and shows a toast. For the first two, msg.obj may carry the path of a decrypted
     * temp copy.
     */
    private static final int MSG_OPEN_PLAN_FILE = 1;
    private static final int MSG_OPEN_OTHER_FILE = 2;
    private static final int MSG_DECRYPT_FAILED = 11;
    /**
     * Static hook that PatchProxy.isSupport checks at the top of each method. When it reports
     * support, the call goes through accessDispatch and the rest of the method body is skipped.
     * The same pattern repeats in every method and anonymous class below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "FileDownloadActivity";

    private RelativeLayout mRlDownload;
    private RelativeLayout mRlText;

    private LinkTextView tvText;
    private WebView webView;
    private Button btnFile;
    private DefaultTitleBarAdapter titleBar;
    private ProgressBar progressBar;
    private ProgressBar decryptBar;
    private TextView tvName;

    /**
     * The url is both the download key passed to IMClient and the key that onProgress compares
     * against, ignoring case.
     */
    private String url;
    private String filePath;
    private String name;
    /**
     * Size in bytes taken from the Intent, 0 when absent. It is used for the button label and to
     * turn percent progress into bytes.
     */
    private long size;
    /**
     * Together with isDownloading, this drives the button toggle. The first tap starts a download
     * and sets isDownloading. Every later tap flips isCancel, so taps alternate between
     * cancelDownload and addDownload.
     */
    private boolean isCancel;
    private boolean isDownloading;
    private boolean isLongText;
    /**
     * Holds only the most recent decrypted temp copy, set when the handler receives a path in
     * msg.obj. onDestroy deletes it.
     */
    private String decryptFilePath;
    private CryptoProxy mCrypto = CryptoProxy.getInstance();

    /**
     * Bound to the main looper, so Runnables on pool threads can post decrypt results here and all
     * view updates happen on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "c011f91586b5d4e402e19cfcb998789a", 6917529027641081856L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "c011f91586b5d4e402e19cfcb998789a", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            String path;
            switch (msg.what) {
                case MSG_OPEN_PLAN_FILE:
                    decryptBar.setVisibility(View.GONE);
                    // Uses the original filePath unless a decrypted copy's path arrives in
                    // msg.obj. In that case the copy is shown and remembered so onDestroy can
                    // delete it.
                    path = filePath;
                    if (msg.obj instanceof String){
                        path = (String)msg.obj;
                        decryptFilePath = path;
                    }
                    File file = new File(path);
                    // 超过 30KB 的文本用 WebView 展示
                    if (file.length() > 30 * 1024) {
                        showWithWebView(path);
                    } else {
                        try {
                            tvText.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.GONE);
                            // Reads the whole file into memory and passes it through
                            // ProcessorManager's markupParse before setting it on the
                            // LinkTextView. Any exception is reported and replaced by the
                            // load-failed text.
                            tvText.setText(ProcessorManager.getInstance().markupParse(FileUtils.readFile(file)));
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            ExceptionStatisticsContext.reportDaily("imui", "FileDownloadActivity::handleMessage", e);
                            IMUILog.e(e, "FileDownloadActivity::handleMessage path = %s", path);
                            tvText.setText(R.string.xm_sdk_file_download_load_fail);

                        }
                    }
                    break;

                case MSG_OPEN_OTHER_FILE:
                    decryptBar.setVisibility(View.GONE);
                    // The MIME type comes from the file name, not its content. When no type is
                    // known, only a toast is shown and no Intent is built.
                    String mimeType = FileUtils.getMimeType(name);
                    if (TextUtils.isEmpty(mimeType)) {
                        ToastUtils.showToast(FileDownloadActivity.this, R.string.xm_sdk_file_download_unknown_file_type);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        path = filePath;
                        if (msg.obj instanceof String){
                            path = (String)msg.obj;
                            decryptFilePath = path;
                        }
                        // Sets the Intent data to a content URI from the FileProvider whose
                        // authority is the package name plus ".DxFileProvider", along with the
                        // MIME type.
                        FileProviderHelper.setIntentDataAndType(getBaseContext(), intent, mimeType, new File(path), getPackageName() + ".DxFileProvider", false);
                        // Checking that some activity can resolve the Intent first avoids the
                        // ActivityNotFoundException that startActivity throws when no app handles
                        // the type; the user gets a toast instead.
                        if (!ActivityUtils.isResolvable(getBaseContext(), intent)) {
                            ToastUtils.showToast(FileDownloadActivity.this, R.string.xm_sdk_file_download_no_app_reply);
                        } else {
                            startActivity(intent);
                        }
                    }
                    break;
                case MSG_DECRYPT_FAILED:
                    decryptBar.setVisibility(View.GONE);
                    ToastUtils.showToast(FileDownloadActivity.this, R.string.xm_sdk_file_decrypt_fail);
                    break;
                default:
                    // Unknown message codes go to the default Handler behaviour.
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d55539f121203b5f120c1aafd39b3752", 6917529027641081856L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d55539f121203b5f120c1aafd39b3752", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The title bar must be created into fragment_toolbar before the title and back listener
        // are set. The back action just finishes the activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xm_sdk_file_download_activity);
        ViewGroup toolbar = (ViewGroup) findViewById(R.id.fragment_toolbar);
        titleBar = new DefaultTitleBarAdapter();
        titleBar.onAttach(this);
        titleBar.createView(this, toolbar);
        this.titleBar.setTitle(R.string.xm_sdk_file_download_download_file);
        this.titleBar.setOnBackListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "2baa647079e91af19e055bfbff0c5fcd", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "2baa647079e91af19e055bfbff0c5fcd", new Class[]{View.class}, Void.TYPE);
                } else {
                    FileDownloadActivity.this.finish();
                }
            }
        });
        mRlDownload = (RelativeLayout) findViewById(R.id.rl_file_download);
        mRlText = (RelativeLayout) findViewById(R.id.rl_file_download_show_text);
        tvText = (LinkTextView) findViewById(R.id.uisdk_file_download_show_text_with_textview);
        webView = (WebView) findViewById(R.id.uisdk_file_download_show_text_with_webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_download_file_top);
        decryptBar = (ProgressBar) findViewById(R.id.progress_bar_decrypt);
        tvName = (TextView) findViewById(R.id.tv_file_download_name);
        btnFile = (Button) findViewById(R.id.btn_file_download_open);
        // The listener is keyed by TAG, and onDestroy removes it with the same key. Registration
        // happens here in onCreate, before any download can be started from the button.
        ListenerManager.getInstance().registerDownloadUIListener(TAG, this);
        Intent intent = getIntent();
        name = intent.getStringExtra(INTENT_FILE_NAME);
        filePath = intent.getStringExtra(INTENT_FILE_PATH);
        // A missing size extra leaves size at 0, so both the button label and the computed
        // progress are based on zero bytes.
        size = intent.getLongExtra(INTENT_FILE_SIZE, 0L);
        url = intent.getStringExtra(INTENT_FILE_URL);
        isLongText = intent.getBooleanExtra(INTENT_FILE_IS_LONG_TEXT, false);

        tvName.setText(name);

        initTheme();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "953ec5c15a878c65843d859e4bcd6e2e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "953ec5c15a878c65843d859e4bcd6e2e", new Class[0], Void.TYPE);
            return;
        }
        // Runs on every resume, including the return from an external viewer, so the layout and
        // the button listener are rebuilt from the current file state each time. A null filePath
        // returns early, leaving the button without a listener.
        super.onResume();
        progressBar.setVisibility(View.GONE);
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            // When the path from the Intent is missing, the IM client is asked for its media file
            // for this url. That file replaces the local one and is what the button listener later
            // checks. The download layout is shown only when this file is also missing.
            file = IMClient.getInstance().getMediaMessageFile(8, url);
            if (!file.exists()) {
                mRlDownload.setVisibility(View.VISIBLE);
                mRlText.setVisibility(View.GONE);
                String fileSize = FileUtils.formatFileSize(size);
                // The button shows the total size, formatted by FileUtils, inside the
                // download-progress string resource.
                btnFile.setText(getString(R.string.xm_sdk_file_download_progress, fileSize));
            }
        }
        else if ("text/plain".equalsIgnoreCase(FileUtils.getMimeType(name)) || isLongText) {
            mRlDownload.setVisibility(View.GONE);
            mRlText.setVisibility(View.VISIBLE);
            parseFileContent();
        } else {
            mRlDownload.setVisibility(View.VISIBLE);
            mRlText.setVisibility(View.GONE);
            btnFile.setText(R.string.xm_sdk_file_download_open_by_other);
            titleBar.setTitle(R.string.xm_sdk_file_download_download_file);
        }
        // The file chosen above is frozen for this listener. Whether the button downloads or opens
        // is decided by this file as it was at the last resume.
        final File fFile = file;
        btnFile.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "01e07e7f5a8ccba9c47ab913bbef2497", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "01e07e7f5a8ccba9c47ab913bbef2497", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (!fFile.exists()) {
                    // Trace: on the first tap isDownloading is false and isCancel is false, so the
                    // download starts. On the second tap isCancel becomes true and the download is
                    // cancelled. On the third tap isCancel becomes false and the download is added
                    // again.
                    if (isDownloading) {
                        isCancel = !isCancel;
                    }
                    if (isCancel) {
                        IMClient.getInstance().cancelDownload(url);
                    } else {
                        // Downloads to filePath and immediately labels the button "0/total" until
                        // onProgress reports a positive percent.
                        IMClient.getInstance().addDownload(null, url, filePath, 3);
                        btnFile.setText(String.format("%s/%s", 0, FileUtils.formatFileSize(size)));
                        isDownloading = true;
                    }
                } else {
                    // Encryption is tested on the stored filePath. Encrypted files are decrypted
                    // on a pool thread so the file I/O stays off the UI thread, with decryptBar
                    // visible meanwhile.
                    if (mCrypto.isCryptoFile(filePath)) {
                        decryptBar.setVisibility(View.VISIBLE);
                        ThreadPoolScheduler.getInstance().runOnPoolThread(24, 1, new Runnable() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7279de5ebfbf88d793085df72814f12f", 6917529027641081856L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7279de5ebfbf88d793085df72814f12f", new Class[0], Void.TYPE);
                                    return;
                                }
                                String outFilePath = mCrypto.makeTempPath(filePath);
                                // A non-zero result from transformFile counts as failure. On
                                // success, the temp path travels in msg.obj so the handler opens
                                // the decrypted copy and records it for deletion.
                                if (mCrypto.transformFile(filePath, outFilePath, 1) != 0) {
                                    mHandler.sendEmptyMessage(MSG_DECRYPT_FAILED);
                                } else {
                                    Message message = new Message();
                                    message.what = MSG_OPEN_OTHER_FILE;
                                    message.obj = outFilePath;
                                    mHandler.sendMessage(message);
                                }
                            }
                        });
                    } else {
                        decryptBar.setVisibility(View.GONE);
                        // Without an obj, the handler opens filePath itself.
                        mHandler.sendEmptyMessage(MSG_OPEN_OTHER_FILE);
                    }
                }
            }
        });
    }

    /**
     * Shows the top progressBar first; InternalWebChromeClient hides it when loading reaches 100.
     * The text encoding is set before loadUrl so the WebView decodes the file with the detected
     * charset.
     */
    private void showWithWebView(String filePath) {
        if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "f55ce7a0f470c68eec63bfdf0f553781", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "f55ce7a0f470c68eec63bfdf0f553781", new Class[]{String.class}, Void.TYPE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(new InternalWebChromeClient());

        File file = new File(filePath);
        webView.getSettings().setDefaultTextEncodingName(getFileDetector(file));
        if (file.exists()) {
            //注意这里一定要给出file://，否则无法读取文件的。
            webView.loadUrl(Uri.fromFile(file).toString());
        }
    }

    /**
     * Returns the charset CharsetDetectorUtils detects for the file. If detection throws an
     * IOException, the error is reported and the method falls back to gb2312.
     */
    private String getFileDetector(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "51502fff4560b032ed5275aa99ec8fb4", 6917529027641081856L, new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "51502fff4560b032ed5275aa99ec8fb4", new Class[]{File.class}, String.class);
        } else {
            String charSet = "gb2312";
            try {
                charSet = CharsetDetectorUtils.detectCharset(file);
            } catch (IOException e) {
                ExceptionStatisticsContext.reportDaily("imui", "FileDownloadActivity::getFileDetector", e);
                IMUILog.e(e);
            }
            return charSet;
        }
    }

    /**
     * Starts text display for filePath: it sets the title (the file name, or the text-reader title
     * for long text), then either posts MSG_OPEN_PLAN_FILE directly or decrypts first. A missing
     * file only hides the progress bar.
     */
    private void parseFileContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97c0c784fbb1ec99f92ac580f5dc624e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97c0c784fbb1ec99f92ac580f5dc624e", new Class[0], Void.TYPE);
            return;
        }
        if (!FileUtils.isFileExist(filePath)) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        if (!isLongText) {
            titleBar.setTitle(name);
        } else {
            titleBar.setTitle(R.string.xm_sdk_file_download_text_reader);
        }
        // One Message is built up front and reused by the decrypt Runnable, which may change what
        // to MSG_DECRYPT_FAILED before posting it.
        final Message msg = new Message();
        msg.what = MSG_OPEN_PLAN_FILE;
        if (mCrypto.isCryptoFile(filePath)) {
            decryptBar.setVisibility(View.VISIBLE);
            ThreadPoolScheduler.getInstance().runOnPoolThread(24, 1, new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "124674ec8d77200e5bd3b61572aa55f2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "124674ec8d77200e5bd3b61572aa55f2", new Class[0], Void.TYPE);
                        return;
                    }
                    String outFilePath = mCrypto.makeTempPath(filePath);
                    // The temp path is put in obj before decryption runs. When transformFile
                    // returns non-zero, the failure branch of the handler ignores obj, so
                    // decryptFilePath is not set.
                    msg.obj = outFilePath;
                    if (mCrypto.transformFile(filePath, outFilePath, 1) != 0) {
                        msg.what = MSG_DECRYPT_FAILED;
                    }
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            decryptBar.setVisibility(View.GONE);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c28637c148c0081477462abcd76da72", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c28637c148c0081477462abcd76da72", new Class[0], Void.TYPE);
        } else {
            super.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ade7aa1b39367210f9b6e202a2b4b30", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ade7aa1b39367210f9b6e202a2b4b30", new Class[0], Void.TYPE);
            return;
        }
        // Order matters. Unregistering first stops further download callbacks, and clearing
        // mHandler drops any pending open or decrypt result so it cannot touch views after
        // destroy. The decrypted temp copy is then deleted and the field cleared.
        super.onDestroy();
        ListenerManager.getInstance().removeDownloadUIListener(TAG);
        mHandler.removeCallbacksAndMessages(null);
        if (decryptFilePath != null){
            FileUtils.deleteFile(decryptFilePath);
            decryptFilePath = null;
        }
    }

    /**
     * 进度回调
     *
     * @param url      资源键值
     * @param schedule 已经完成的进度
     */
    @Override
    public void onProgress(final String url, final int schedule) {
        // Called by the download service; the label change is moved onto the UI thread with
        // runOnUiThread.
        if (PatchProxy.isSupport(new Object[]{url, new Integer(schedule)}, this, changeQuickRedirect, false, "4d0b16e75b882fa82f35573a0bc503d4", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(schedule)}, this, changeQuickRedirect, false, "4d0b16e75b882fa82f35573a0bc503d4", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        runOnUiThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11fd75628de7e3581dccb587fe4e4e84", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11fd75628de7e3581dccb587fe4e4e84", new Class[0], Void.TYPE);
                    return;
                }
                // Ignores progress for other urls. A schedule of 0 or below is skipped, so the
                // "0/total" label set on tap remains until real progress arrives.
                if (FileDownloadActivity.this.url.equalsIgnoreCase(url)) {
                    if (schedule > 0) {
                        String fileSize = FileUtils.formatFileSize(size);
                        // The schedule is treated as a percent of size. Example: size 2,000,000
                        // and schedule 25 give 2,000,000 * 25 / 100 = 500,000 bytes. The product
                        // is computed in long because size is long.
                        String hasDownloadSize = FileUtils.formatFileSize(size * schedule / 100);
                        btnFile.setText(String.format("%s/%s", hasDownloadSize, fileSize));
                    }
                }
            }
        });
    }

    /**
     * 加载成功
     *
     * @param url      资源键值
     * @param filePath 生成的完整文件路径
     */
    @Override
    public void onSuccess(final String url, final String filePath) {
        if (PatchProxy.isSupport(new Object[]{url, filePath}, this, changeQuickRedirect, false, "9ffb004c4e53a2c8255e6563a4a1aa30", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, filePath}, this, changeQuickRedirect, false, "9ffb004c4e53a2c8255e6563a4a1aa30", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Hops to the UI thread through ThreadPoolScheduler before touching views.
        ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c5219a757af06fef892b5b6daa75285", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c5219a757af06fef892b5b6daa75285", new Class[0], Void.TYPE);
                    return;
                }
                // Text files switch to the reader and go through parseFileContent, which reads the
                // filePath field; the callback's filePath argument is only used in the log. Any
                // exception shows the load-failed text and resets the title.
                if ("text/plain".equalsIgnoreCase(FileUtils.getMimeType(name)) || isLongText) {
                    mRlDownload.setVisibility(View.GONE);
                    mRlText.setVisibility(View.VISIBLE);
                    try {
                        mRlDownload.setVisibility(View.GONE);
                        mRlText.setVisibility(View.VISIBLE);
                        parseFileContent();
                    } catch (Exception e) {
                        ExceptionStatisticsContext.reportDaily("imui", "FileDownloadActivity::onSuccess", e);
                        IMUILog.e(e, "FileDownloadActivity::onSuccess url = %s, filePath = %s", url, filePath);
                        tvText.setText(R.string.xm_sdk_file_download_load_fail);
                        titleBar.setTitle(R.string.xm_sdk_file_download_download_file);
                    }
                } else {
                    // Non-text files only relabel the button. The click listener still uses the
                    // file captured at the last onResume.
                    btnFile.setText(R.string.xm_sdk_file_download_open_by_other);
                    titleBar.setTitle(R.string.xm_sdk_file_download_download_file);
                }
            }
        });
    }

    /**
     * 加载失败
     * @param url       资源键值
     * @param errorCode 错误码
     * @param desc      错误描述
     */
    @Override
    public void onFailure(final String url, final int errorCode, final String desc) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(errorCode), desc}, this, changeQuickRedirect, false, "dd515784d4e9fda286e4aab52264a937", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(errorCode), desc}, this, changeQuickRedirect, false, "dd515784d4e9fda286e4aab52264a937", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d67e9964a2d32bc6e5322fd2c28f4e6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d67e9964a2d32bc6e5322fd2c28f4e6", new Class[0], Void.TYPE);
                    return;
                }
                // 15：下载被取消
                if (errorCode == 15) {
                    // Setting isCancel here means the next tap, with isDownloading still true,
                    // flips it back to false and restarts the download.
                    isCancel = true;
                    btnFile.setText(R.string.xm_sdk_file_download_retry_after_cancel);
                    ToastUtils.showToast(FileDownloadActivity.this, R.string.xm_sdk_file_download_current_cancel);
                } else {
                    // Other error codes only show a toast; isCancel and isDownloading stay as they
                    // were.
                    ToastUtils.showToast(FileDownloadActivity.this, R.string.xm_sdk_file_download_download_fail);
                }
            }
        });
    }

    @Override
    public void onThemeChanged(Theme theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "d46f471846e3e202366bec7b59f32a87", 6917529027641081856L, new Class[]{Theme.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "d46f471846e3e202366bec7b59f32a87", new Class[]{Theme.class}, Void.TYPE);
            return;
        }
        // Applies the theme to the title bar, status bar, page background and the three content
        // areas, including the text layout and the WebView.
        titleBar.onThemeChanged(theme);
        ThemeManager.setStatusBarColor(theme.getStatusBarColor(), this);
        ThemeManager.setBackColor(theme.getPageBackgroundResource(), theme.getPageBackgroundColor(), getActivityContentView());
        ThemeManager.setBackColor(theme.getPageContentAreaBackgroundResource(), theme.getPageContentAreaBackgroundColor(), findViewById(R.id.file_download_content_area));
        ThemeManager.setBackColor(theme.getPageContentAreaBackgroundResource(), theme.getPageContentAreaBackgroundColor(), findViewById(R.id.rl_file_download_show_text));
        ThemeManager.setBackColor(theme.getPageContentAreaBackgroundResource(), theme.getPageContentAreaBackgroundColor(),
                findViewById(R.id.uisdk_file_download_show_text_with_webview));
    }

    /**
     * Drives the top progressBar from WebView page-load progress while a large text file loads in
     * showWithWebView.
     */
    private class InternalWebChromeClient extends WebChromeClient {

        public static ChangeQuickRedirect changeQuickRedirect;

        public InternalWebChromeClient() {
            if (PatchProxy.isSupport(new Object[]{FileDownloadActivity.this}, this, changeQuickRedirect, false, "e8b38bc28ce6f08ff138a42dd9ef1a4a", 6917529027641081856L, new Class[]{FileDownloadActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FileDownloadActivity.this}, this, changeQuickRedirect, false, "e8b38bc28ce6f08ff138a42dd9ef1a4a", new Class[]{FileDownloadActivity.class}, Void.TYPE);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, "88b72d778529a372076d6f5b9598a5ef", 6917529027641081856L, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, "88b72d778529a372076d6f5b9598a5ef", new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
            } else if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (newProgress > 0) {
                    progressBar.setProgress(newProgress);
                }
            }
        }
    }
}
