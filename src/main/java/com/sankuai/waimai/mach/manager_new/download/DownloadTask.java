package com.sankuai.waimai.mach.manager_new.download;

import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.waimai.mach.manager.download.service.FileDownloadService;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Downloads one bundle's archive on the download pool and hands the response to its callback on
 * the callback pool. The task id is the bundle key, so a waiting task can be found again.
 */
public final class DownloadTask implements Runnable {

    /** Error code for a download that could not reach the server. */
    public static final int ERROR_NETWORK = 18002;

    /** Told of the response, or of the failure, on the callback pool. */
    public interface Callback {
        void onSuccess(Response<ResponseBody> response);

        void onFailure(Throwable t, int errorCode);
    }

    /** Told when the download really starts, on the download pool. */
    public static class Listener {
        public void onDownloadStart(BundleInfo info) {
        }
    }

    public static final class Builder {
        public final FileDownloadService downloadService;
        public final BundleInfo bundleInfo;
        public ThreadPoolExecutor downloadExecutor;
        public ThreadPoolExecutor callbackExecutor;
        public Listener listener;
        public Callback callback;

        public Builder(FileDownloadService downloadService, BundleInfo bundleInfo) {
            this.downloadService = downloadService;
            this.bundleInfo = bundleInfo;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }

    private final Builder config;
    private final String taskId;

    private DownloadTask(Builder builder) {
        this.config = builder;
        this.taskId = BundleChecks.getBundleKey(builder.bundleInfo);
    }

    public String getTaskId() {
        return taskId;
    }

    /** Queues the download on the download pool. */
    public void start() {
        config.downloadExecutor.execute(this);
    }

    @Override
    public void run() {
        if (config.listener != null) {
            config.listener.onDownloadStart(config.bundleInfo);
        }
        try {
            final Response<ResponseBody> response = config.downloadService.downloadFile(config.bundleInfo.getUrl()).execute();
            config.callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (config.callback != null) {
                        config.callback.onSuccess(response);
                    }
                }
            });
        } catch (final Exception e) {
            config.callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (config.callback != null) {
                        config.callback.onFailure(e, ERROR_NETWORK);
                    }
                }
            });
        }
    }
}
