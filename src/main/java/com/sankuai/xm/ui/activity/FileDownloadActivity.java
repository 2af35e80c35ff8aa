/*
 * Shows one chat file attachment and lets the user download it, cancel the download, or open the
 * finished file. onCreate reads the name, path, size, url and token from the Intent extras and
 * registers the activity as a download listener, and onDestroy unregisters it. onResume checks for
 * a local copy, picks the download panel or the text panel, and wires the button. The
 * DownloadUIListener callbacks match on url and update the button or load the text on the UI
 * thread. Plain-text files and long text are shown in the page: files up to 30 KB go through the
 * markup parser into a TextView, and larger ones load in a WebView.
 */
package com.sankuai.xm.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.xm.base.util.ActivityUtils;
import com.sankuai.xm.base.util.CharsetDetectorUtils;
import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.file.util.FileProviderHelper;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.processors.MarkupParser;
import com.sankuai.xm.ui.service.DownloadUIListener;
import com.sankuai.xm.ui.titlebar.NNormalTitleBar;
import com.sankuai.xm.chatkit.widget.LinkTextView;

import java.io.File;
import java.io.IOException;

public class FileDownloadActivity extends BaseActivity implements DownloadUIListener {
    public static final String INTENT_FILE_NAME = "name";
    public static final String INTENT_FILE_PATH = "filePath";
    public static final String INTENT_FILE_SIZE = "size";
    public static final String INTENT_FILE_URL = "url";
    public static final String INTENT_FILE_TOKEN = "token";
    public static final String INTENT_FILE_IS_LONG_TEXT = "isLongText";
    private static final String TAG = "FileDownloadActivity";
    private MarkupParser markupParser;
    private NNormalTitleBar titleBar;
    private RelativeLayout mRlDownload;
    private RelativeLayout mRlText;
    private LinkTextView tvText;
    private WebView webView;
    private ProgressBar progressBar;
    private TextView tvName;
    private Button btnFile;
    private String name;
    private String filePath;
    private long size;
    private String url;
    private String token;
    /**
     * Set only by button clicks and cleared together in onFailure; onSuccess leaves both flags as
     * they are.
     */
    private boolean isDownloading;
    /**
     * When true, the file is shown as text whatever its MIME type, and the title becomes the
     * long-text viewer title instead of the file name.
     */
    private boolean isLongText;
    private boolean isCancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_file_download);

        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.fragment_toolbar);
        titleBar = new NNormalTitleBar(this, viewGroup);
        titleBar.setTitle("文件下载");
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        markupParser = MarkupParser.getInstance(this);
        mRlDownload = (RelativeLayout) findViewById(R.id.rl_file_download);
        mRlText = (RelativeLayout) findViewById(R.id.rl_file_download_show_text);
        tvText = (LinkTextView) findViewById(R.id.uisdk_file_download_show_text_with_textview);
        webView = (WebView) findViewById(R.id.uisdk_file_download_show_text_with_webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_download_file_top);
        tvName = (TextView) findViewById(R.id.tv_file_download_name);
        btnFile = (Button) findViewById(R.id.btn_file_download_open);
        // Registered under a fixed key, and onDestroy removes it with the same key, so callbacks
        // reach this activity only between those two calls.
        ListenerManager.getInstance().registerDownloadUIListener("FileDownloadActivity", this);
        Intent intent = getIntent();
        name = intent.getStringExtra(INTENT_FILE_NAME);
        filePath = intent.getStringExtra(INTENT_FILE_PATH);
        // A missing size extra gives 0, so the download and progress labels then show a formatted
        // zero size.
        size = intent.getLongExtra(INTENT_FILE_SIZE, 0);
        url = intent.getStringExtra(INTENT_FILE_URL);
        token = intent.getStringExtra(INTENT_FILE_TOKEN);
        isLongText = intent.getBooleanExtra(INTENT_FILE_IS_LONG_TEXT, false);
        tvName.setText(name);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume; parseFileContent and showWithWebView show it again while they
        // load content.
        progressBar.setVisibility(View.GONE);
        if (filePath != null) {
            File file = new File(filePath);
            if (!file.exists()) {
                // With no file at the given path, IMClient is asked for its stored media file for
                // this url; if that exists, filePath takes its path so parsing and opening use the
                // found copy.
                file = IMClient.getInstance().getMediaMessageFile(8, url);
                if (!file.exists()) {
                    mRlDownload.setVisibility(View.VISIBLE);
                    mRlText.setVisibility(View.GONE);
                    String formatFileSize = FileUtils.formatFileSize(size);
                    btnFile.setText(String.format("下载(%s)", formatFileSize));
                    // Resets to the original path, which is also the download target, so once a
                    // download finishes there, the click handler's exists() check turns true and
                    // the next click opens the file.
                    file = new File(filePath);
                } else {
                    filePath = file.getPath();
                }
            }
            // Reached both when the given path existed and when the IMClient lookup found a copy.
            if (file.exists()) {
                String mimeType = FileUtils.getMimeType(name);
                if ("text/plain".equalsIgnoreCase(mimeType) || isLongText) {
                    mRlDownload.setVisibility(View.GONE);
                    mRlText.setVisibility(View.VISIBLE);
                    parseFileContent();
                } else {
                    mRlDownload.setVisibility(View.VISIBLE);
                    mRlText.setVisibility(View.GONE);
                    btnFile.setText("用其他应用打开");
                    titleBar.setTitle("文件下载");
                }
            }
            // The handler captures this File and checks exists() on each click, not once here.
            final File fFile = file;
            btnFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!fFile.exists()) {
                        // While a download runs, each click flips isCancel: the first click
                        // cancels and the next starts the download again. Any onFailure clears
                        // both flags.
                        if (isDownloading) {
                            isCancel = !isCancel;
                        }
                        if (isCancel) {//cancel
                            IMClient.getInstance().cancelDownload(url);
                        } else {//download
                            // Downloads to filePath, the same path fFile points at.
                            IMClient.getInstance().addDownload(null, url, filePath, 3);
                            // Starts the label at "0/total" until the first onProgress callback.
                            btnFile.setText(String.format("%s/%s", 0, FileUtils.formatFileSize(size)));
                            isDownloading = true;
                        }
                    } else {
                        String type = FileUtils.getMimeType(name);
                        // Files whose name gives no MIME type are not offered to other apps.
                        if (TextUtils.isEmpty(type)) {
                            ToastUtils.showToast(FileDownloadActivity.this, "未识别的文件类型");
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The helper sets the intent's data and type for the file; the authority
                        // passed is the package name plus ".dxProvider".
                        FileProviderHelper.setIntentDataAndType(getBaseContext(), intent, type, fFile, getPackageName() + ".dxProvider", false);
                        // Starting only a resolvable intent avoids the ActivityNotFoundException
                        // that startActivity throws when no app handles the type.
                        if (ActivityUtils.isResolvable(getBaseContext(), intent)) {
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(FileDownloadActivity.this, "对不起，您的手机里没有安装打开对应类型的应用");
                        }
                    }
                }
            });
        }
    }

    private class InternalWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; 1 to 99 update it; 0 leaves it unchanged.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else if (newProgress > 0) {
                progressBar.setProgress(newProgress);
            }
        }
    }

    private void showWithWebView() {
        progressBar.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);

        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(new InternalWebChromeClient());
        File file = new File(filePath);
        // The encoding is set before loading so the WebView decodes the file with the detected
        // charset.
        webView.getSettings().setDefaultTextEncodingName(getFileDetector(file));
        if (file.exists()){
            webView.loadUrl(Uri.fromFile(file).toString());
        }
    }

    private String getFileDetector(File file){
        // This default is returned only when detection throws IOException.
        String encoding = "gb2312";
        try {
            encoding = CharsetDetectorUtils.detectCharset(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return encoding;
    }
    /**
     * Reads filePath, so it must be called after onResume or the media lookup has settled the
     * path; a missing file or a directory leaves the views unchanged.
     */
    private void parseFileContent() {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists() && !file.isDirectory()) {
                if (!isLongText) {
                    titleBar.setTitle(name);
                } else {
                    titleBar.setTitle("超长文本查看器");
                }

                //大文件以html方式展现
                if (file.length() > 30 * 1024) {
                    showWithWebView();
                } else {
                    try {
                        progressBar.setVisibility(View.VISIBLE);
                        tvText.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);

                        // The whole file is read as one string and passed through the markup
                        // parser before being set on the LinkTextView.
                        tvText.setText(markupParser.parse(FileUtils.readFile(file)));
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        UILog.e("LongTextActivity.parseFileContent; ex=" + ex.toString());
                        tvText.setText("加载失败");
                    }
                }
            }
        } else {
            // With no path there is nothing to load, so only the progress bar is hidden.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().removeDownloadUIListener("FileDownloadActivity");
    }

    @Override
    public void onProgress(final String url, final int schedule) {
        // Callbacks for other downloads are ignored here, before anything is posted to the UI
        // thread.
        if (TextUtils.equals(this.url, url)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread, this time ignoring case; a schedule of 0 or
                    // less leaves the label as it is.
                    if (FileDownloadActivity.this.url.equalsIgnoreCase(url) && schedule > 0) {
                        btnFile.setText(String.format("下载中(%d%%)", schedule));
                        String formatFileSize = FileUtils.formatFileSize(size);
                        // Schedule is a percentage of size: with size 2,000,000 and schedule 25,
                        // this formats 500,000 bytes, and the final label is "downloaded/total".
                        String formatFileSize2 = FileUtils.formatFileSize(size * schedule / 100);
                        btnFile.setText(String.format("%s/%s", formatFileSize2, formatFileSize));
                    }
                }
            });
        }
    }

    @Override
    public void onSuccess(final String url, final String path) {
        if (TextUtils.equals(this.url, url)) {
            ThreadPoolScheduler.getInstance().runOnUIThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Uses the same MIME test as onResume, so text files open in place
                            // right after their download completes.
                            String mimeType = FileUtils.getMimeType(name);
                            if ("text/plain".equalsIgnoreCase(mimeType) || isLongText) {
                                mRlDownload.setVisibility(View.GONE);
                                mRlText.setVisibility(View.VISIBLE);
                                try {
                                    mRlDownload.setVisibility(View.GONE);
                                    mRlText.setVisibility(View.VISIBLE);
                                    // Loads from filePath, the download target passed to
                                    // addDownload.
                                    parseFileContent();
                                } catch (Exception e) {
                                    UILog.e("FileDownloadActivity.onSuccess,parseFile; ex=" + e.toString());
                                    tvText.setText("加载失败");
                                    titleBar.setTitle("文件下载");
                                }
                            } else {
                                // The download panel is still visible from onResume; only its
                                // label changes, and the next click opens the file.
                                btnFile.setText("用其他应用打开");
                                titleBar.setTitle("文件下载");
                            }
                        }
                    }
            );

        }
    }

    @Override
    public void onFailure(final String url, final int res, final String errorMessage) {
        if (TextUtils.equals(this.url, url)) {
            ThreadPoolScheduler.getInstance().runOnUIThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Both flags are cleared, so the next click starts a fresh download
                            // instead of sending a cancel.
                            isCancel = false;
                            isDownloading = false;
                            // 15: the download was cancelled
                            if (res == 15) {
                                btnFile.setText("下载已取消，点击重新下载");
                                ToastUtils.showToast(FileDownloadActivity.this, "当前下载任务已取消");
                            } else {
                                // Other failure codes restore the original "download (size)" label
                                // so the user can retry.
                                btnFile.setText(String.format("下载(%s)", FileUtils.formatFileSize(size)));
                                ToastUtils.showToast(FileDownloadActivity.this, "文件下载失败");
                            }
                        }
                    }
            );
        }
    }
}
