/*
 * Polls one template URL and reports each result to a listener. start issues a download and starts
 * a timer on the main looper. Each time the timer runs timeoutTask, it cancels the pending
 * download, reports a timeout if no callback arrived since the last request, and requests again.
 * The callback stores the last ETag in the shared header map so later requests are conditional. It
 * passes a package, null for unchanged, or an error to the listener. setListener is private, so
 * the listener is set through the public field.
 */
package com.sankuai.waimai.mach.assistant.playground.autorefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class AutoRefresher {

    /**
     * Two seconds in milliseconds, given to the DelayedTask as its delay.
     */
    public static final int REFRESH_INTERVAL = 1000 * 2;
    public Map<String, String> headers;
    public String url;
    public boolean running;
    public Listener listener;
    /**
     * False from doRequest until either callback method runs for that request; timeoutTask reports
     * a timeout only while it is still false.
     */
    public boolean loading = true;
    public DelayedTask timer;
    public TemplateDownloader.DownloadCallback<DefaultTemplateResponseParser.ParseResult> callback =
            new TemplateDownloader.DownloadCallback<DefaultTemplateResponseParser.ParseResult>() {
                @Override
                public void onSuccess(DefaultTemplateResponseParser.ParseResult result) {
                    loading = true;
                    // Download and convert failures go to onError with result.error; OK and
                    // not-modified go to onSuccess; any other status reaches the listener not at
                    // all.
                    if (result.status != DefaultTemplateResponseParser.ParseResult.STATUS_DOWNLOAD_FAILED &&
                            result.status != DefaultTemplateResponseParser.ParseResult.STATUS_CONVERT_FAILED) {
                        if (result.status == DefaultTemplateResponseParser.ParseResult.STATUS_OK) {
                            // Replaces the stored validator so the next request is conditional;
                            // getETag yields "" when the response has no such header, which clears
                            // it.
                            headers.put("if-None-Match", result.eTag);
                            if (listener != null) {
                                listener.onSuccess(result.templatePackage);
                            }
                        } else if (result.status == DefaultTemplateResponseParser.ParseResult.STATUS_NOT_MODIFIED) {
                            //304 回调 null
                            if (listener != null) {
                                listener.onSuccess(null);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onError(result.error);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    loading = true;
                    if (listener != null) {
                        listener.onError(error);
                    }
                }
            };
    public TemplateDownloader<DefaultTemplateResponseParser.ParseResult> downloader;
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // The pending download is cancelled before the loading check and the next request, so
            // only one request is in flight at a time.
            cancelRequest();
            if (!loading && listener != null) {
                listener.onError(new TemplateDownloadException("模板下载超时!"));
            }
            doRequest();
        }
    };

    /**
     * Headers are not built here; initHeaders creates them on the first request.
     */
    public AutoRefresher(Context context, String url) {
        this.url = url;
        this.downloader = new TemplateDownloader<>(context, new DefaultTemplateResponseParser());
        this.timer = new DelayedTask(REFRESH_INTERVAL, new Handler(Looper.getMainLooper()), timeoutTask);
    }

    private void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The first request goes out before the timer starts, and running turns true only after both
     * calls return.
     */
    public final void start() {
        doRequest();
        this.timer.startImmediately();
        running = true;
    }

    private void cancelRequest() {
        downloader.cancel();
    }

    public final void stop() {
        cancelRequest();
        this.timer.cancel();
        running = false;
    }

    private void doRequest() {
        // The header map is created once and reused, so an ETag stored by the callback survives
        // into every later request.
        initHeaders();
        loading = false;
        downloader.download(url, headers, callback);
    }

    private void initHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
            // Starts empty until a STATUS_OK response supplies an ETag.
            headers.put("if-None-Match", "");
            headers.put("Accept", "application/zip");
        }
    }

    private boolean isRunning() {
        return running;
    }

    public interface Listener {
        /**
         * 解包成功
         */
        void onSuccess(@Nullable DefaultTemplateResponseParser.TemplatePackage templatePackage);

        void onError(Throwable throwable);
    }
}
