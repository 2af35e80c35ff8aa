package com.dianping.dataservice.http.impl;

import android.content.Context;

import com.dianping.dataservice.FullRequestHandle;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.http.HttpRequest;
import com.dianping.dataservice.http.HttpResponse;
import com.dianping.dataservice.http.HttpService;
import com.dianping.imagemanager.utils.downloadphoto.httpservice.BasicHttpResponse;
import com.dianping.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * HttpService that runs each request as a Task on the given executor. A subclass changes what is
 * sent by giving its own Task (createTask, Task.transferRequest). Written from its callers (not the
 * original): the sending is handed on to NVDefaultHttpService, and its callbacks reach the
 * caller's handler under the caller's request.
 */
public class DefaultHttpService implements HttpService {
    public static final String TAG = "http";

    private final NVDefaultHttpService networkService;
    private final Executor executor;
    private final ConcurrentHashMap<HttpRequest, Task> runningTasks = new ConcurrentHashMap<>();

    public DefaultHttpService(Context context, Executor executor) {
        this.networkService = new NVDefaultHttpService(context);
        this.executor = executor;
    }

    public Task createTask(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
        return new Task(request, handler);
    }

    @Override
    public void exec(HttpRequest req, RequestHandler<HttpRequest, HttpResponse> handler) {
        Task task = createTask(req, handler);
        if (runningTasks.putIfAbsent(req, task) != null) {
            Log.e(TAG, "cannot exec duplicate request (same instance)");
            return;
        }
        executor.execute(task);
    }

    @Override
    public HttpResponse execSync(HttpRequest req) {
        return networkService.execSync(createTask(req, null).transferRequest(req));
    }

    @Override
    public void abort(HttpRequest req, RequestHandler<HttpRequest, HttpResponse> handler, boolean interrupt) {
        Task task = runningTasks.get(req);
        if (task != null && task.handler == handler) {
            runningTasks.remove(req, task);
            task.abort();
        }
    }

    public class Task implements Runnable, FullRequestHandle<HttpRequest, HttpResponse> {
        public final HttpRequest req;
        public final RequestHandler<HttpRequest, HttpResponse> handler;
        private HttpRequest sent;
        private volatile boolean aborted;

        public Task(HttpRequest req, RequestHandler<HttpRequest, HttpResponse> handler) {
            this.req = req;
            this.handler = handler;
        }

        /** The request that is really sent for req; the same one unless a subclass changes it. */
        public HttpRequest transferRequest(HttpRequest request) {
            return request;
        }

        @Override
        public void run() {
            if (aborted) {
                return;
            }
            try {
                sent = transferRequest(req);
            } catch (RuntimeException e) {
                // nothing can be sent: the caller gets a failure with status -100 and the cause
                onRequestFailed(req, new BasicHttpResponse(-100, null, null, e));
                return;
            }
            networkService.exec(sent, this);
        }

        void abort() {
            aborted = true;
            if (sent != null) {
                networkService.abort(sent, this, true);
            }
        }

        @Override
        public void onRequestStart(HttpRequest request) {
            if (!aborted && handler instanceof FullRequestHandle) {
                ((FullRequestHandle<HttpRequest, HttpResponse>) handler).onRequestStart(req);
            }
        }

        @Override
        public void onRequestProgress(HttpRequest request, int count, int total) {
            if (!aborted && handler instanceof FullRequestHandle) {
                ((FullRequestHandle<HttpRequest, HttpResponse>) handler).onRequestProgress(req, count, total);
            }
        }

        @Override
        public void onRequestFinish(HttpRequest request, HttpResponse response) {
            if (runningTasks.remove(req, this) && !aborted) {
                handler.onRequestFinish(req, response);
            }
        }

        @Override
        public void onRequestFailed(HttpRequest request, HttpResponse response) {
            if (runningTasks.remove(req, this) && !aborted) {
                handler.onRequestFailed(req, response);
            }
        }
    }
}
