package com.dianping.imagemanager.image.loader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dianping.imagemanager.image.loader.decode.DecodeHelper;
import com.dianping.imagemanager.utils.downloadphoto.BaseImageRequest;
import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;
import com.dianping.imagemanager.utils.downloadphoto.ImageDownloadListener;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Base of the image loaders: a worker pool the loading tasks run on, the shared DecodeHelper, and
 * delivery of results to each entry's listener on the main thread. Subclasses create sessions,
 * start and abort their tasks, and load synchronously.
 */
public abstract class ImageLoader<Request extends BaseImageRequest, Session extends BaseSession<Request>>
        implements SessionFactory<Session> {

    /**
     * notifyMessage codes: download progress (with a bundle of "count" and "total"), succeeded,
     * failed.
     */
    public static final int MSG_PROGRESS = 2;
    public static final int MSG_SUCCEED = 3;
    public static final int MSG_FAILED = 4;

    public DecodeHelper decodeHelper = new DecodeHelper();

    private final ThreadPoolExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageLoader(int corePoolSize, int maximumPoolSize) {
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public abstract void startTask(Session session);

    public abstract void abortTask(Session session);

    public abstract DownloadContent syncRequire(Request request);

    public void submitTask(Runnable task) {
        executor.execute(task);
    }

    /**
     * The content handed to one request. The image is shared by all requests of a session as
     * decoded.
     */
    public DownloadContent prepareFinalResult(Request request, DownloadContent content) {
        return content;
    }

    /**
     * Tells the entry's listener, on the main thread, that the download succeeded (3) or failed
     * (4).
     */
    public void notifyMessage(final int what, final SessionEntry<Request> entry) {
        notifyMessage(what, null, entry);
    }

    /**
     * Same, with the progress (2) of the download in data ("count" bytes of "total").
     */
    public void notifyMessage(final int what, final Bundle data, final SessionEntry<Request> entry) {
        if (entry == null || entry.callbackListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ImageDownloadListener listener = entry.callbackListener;
                switch (what) {
                    case MSG_PROGRESS:
                        if (data != null) {
                            listener.onDownloadProgress(entry.request, data.getInt("count"), data.getInt("total"));
                        }
                        break;
                    case MSG_SUCCEED:
                        listener.onDownloadSucceed(entry.request, entry.downloadContent);
                        break;
                    case MSG_FAILED:
                        listener.onDownloadFailed(entry.request, entry.downloadContent);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
