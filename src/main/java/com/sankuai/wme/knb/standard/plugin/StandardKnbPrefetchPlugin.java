/*
 * Implements the prefetcher hook for the "waimai" business. Every request is accepted and wrapped
 * in a FutureTask, which runs on a Jarvis executor and is returned to the caller at once as its
 * Future. The task chooses a GET, JSON POST or form POST by the same rules as KnbDataPrefetch. It
 * executes the call on the executor thread and wraps a successful body in a PrefetchResponse. Any
 * exception, non-success status or missing body makes the future yield null instead of throwing.
 */
package com.sankuai.wme.knb.standard.plugin;

import android.text.TextUtils;

import com.meituan.android.data.prefetch.protocol.IMtPrefetcher;
import com.meituan.android.data.prefetch.protocol.PrefetchRequest;
import com.meituan.android.data.prefetch.protocol.PrefetchResponse;
import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class StandardKnbPrefetchPlugin implements IMtPrefetcher {

    static {
        Paladin.record(4132077966335112601L);
    }

    private final KnbDataPrefetch dataPrefetch = new KnbDataPrefetch();

    @Override
    public final String getBusiness() {
        return "waimai";
    }

    @Override
    public final boolean shouldPrefetch(Map<String, Object> pageInfo, String prefetchKey) {
        //不做过滤
        return true;
    }

    @Override
    public final Future<PrefetchResponse> prefetch(final PrefetchRequest request) {
        FutureTask<PrefetchResponse> task = new FutureTask<>(new Callable<PrefetchResponse>() {
            @Override
            public final PrefetchResponse call() throws Exception {

                try {
                    //header 为空时先初始化
                    if (request.headers == null) {
                        // The empty map is stored back on the request itself. The Content-Type
                        // lookup below then cannot hit null, and a request without headers falls
                        // to submit unless its method is "get".
                        request.headers = new HashMap<>();
                    }
                    String url = request.url;
                    String method = request.method;
                    Map<String, String> headers = request.headers;
                    Map<String, Object> params = request.params;
                    KnbDataPrefetch.Api api = WMNetwork.getService(KnbDataPrefetch.Api.class);
                    Call<ResponseBody> call;
                    if (TextUtils.equals(method, "get")) {
                        call = api.get(url, headers, params);
                    } else if (TextUtils.equals("application/json", headers.get("Content-Type"))) {
                        //当content type为 application/json 时，使用body
                        call = api.post(url, headers, new HashMap<String, Object>(), params);
                    } else {
                        call = api.submit(url, headers, new HashMap<String, Object>(), params);
                    }
                    // execute() blocks until the response arrives, which is why it runs inside the
                    // task on the executor thread and not on the caller's thread.
                    Response<ResponseBody> response = call.execute();
                    if (response == null || !response.isSuccessful()) {
                        return null;
                    }

                    ResponseBody body = response.body();
                    if (body != null) {
                        // The body stream is passed on unread, together with its declared content
                        // type and length.
                        return PrefetchResponse.create(body.contentType(), body.contentLength(), body.source());
                    }
                } catch (Exception e) {
                    // Stack traces are printed only in debug builds; otherwise the exception is
                    // dropped and the task yields null.
                    if (com.sankuai.wme.common.AppEnv.isDebugMode()) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        });
        // The task is started before it is returned, so the caller only has to wait on the Future.
        Jarvis.obtainExecutor().execute(task);
        return task;
    }
}
