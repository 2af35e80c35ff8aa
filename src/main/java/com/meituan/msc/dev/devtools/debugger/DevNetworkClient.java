/*
 * Provides one shared client for devtools network work: a lazily built OkHttp client that both
 * downloads a URL straight into a file and fetches a JSON document, which Gson parses into
 * DevMetaData and an RxJava Observable delivers. getInstance creates the single instance on first
 * use. Every request goes through getHttpClient, so all requests share the same interceptor and
 * the same 60-second timeouts. The instance also holds a PikeClient that can be set, checked, or
 * taken; taking it returns the current value and clears the field. Request failures surface as -1
 * from downloadSync or as onError on the Observable.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.dianping.sdk.pike.PikeClient;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.GuardConfig;
import com.meituan.msc.common.utils.StreamUtils;
import com.meituan.msc.dev.devtools.debugger.metainfo.DevMetaInfoProvider.DevMetaData;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ExceptionUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import rx.Observable;
import rx.Subscriber;

public class DevNetworkClient {
    public static final String TAG = "DevNetworkService";
    /**
     * Null until the first getInstance call, which creates it once and then returns the same
     * object.
     */
    public static DevNetworkClient instance;
    /**
     * Every method that opens with PatchProxy.isSupport checks this field first. When a
     * replacement is registered, the method returns the dispatched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until getHttpClient first runs, then holds the client that every request reuses.
     */
    public OkHttpClient httpClient;
    /**
     * Parked here by setPikeClient. takePikeClient reads it and clears it, so each stored client
     * is handed out once.
     */
    public PikeClient pikeClient;
    public final Gson gson = new Gson();

    static {
        Paladin.record(-1247528094299189710L);
    }

    /**
     * Static accessor that the anonymous subscriber in getMetaInfo uses to reach the shared Gson.
     */
    public static Gson getGson(DevNetworkClient client) {
        return client.gson;
    }

    public static DevNetworkClient getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DevNetworkClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "871863c5e6a0ea15f5afe1cc60eb7567", 4611686018427387904L)) {
            return (DevNetworkClient) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "871863c5e6a0ea15f5afe1cc60eb7567");
        }
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (DevNetworkClient.class) {
                if (instance == null) {
                    instance = new DevNetworkClient();
                }
            }
        }
        return instance;
    }

    public final OkHttpClient getHttpClient() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DevNetworkClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2dff4d03ad00ff97616b05e9024ebf1e", 4611686018427387904L)) {
            return (OkHttpClient) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2dff4d03ad00ff97616b05e9024ebf1e");
        }
        // Built on first use and reused afterwards, so the interceptor and the timeouts are fixed
        // the first time this runs.
        if (this.httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The GuardConfig interceptor is added before build, so it applies to every call made
            // through this client.
            builder.addInterceptor(GuardConfig.INSTANCE.getInterceptor());
            // Connect, write, and read each get 60 seconds, so a stalled server can block a
            // synchronous call for up to that long per phase.
            this.httpClient = builder.connectTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).build();
        }
        return this.httpClient;
    }

    /**
     * Downloads the url into the file and returns the number of bytes written, or -1 on failure.
     */
    public final long downloadSync(String str, File file) {
        Object[] objArr = {str, file};
        ChangeQuickRedirect changeQuickRedirect = DevNetworkClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "55a60f135351446084774efc900cc4a3", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "55a60f135351446084774efc900cc4a3")).longValue();
        }
        // Declared before try so the finally block can close whichever of the two streams were
        // opened.
        BufferedSource source = null;
        BufferedSink sink = null;
        try {
            // execute() runs synchronously, so the calling thread blocks until the response
            // headers arrive or the call fails.
            Response execute = getHttpClient().newCall(new Request.Builder().url(str).build()).execute();
            // A status outside 200–299 closes the response and reports -1 without touching the
            // file.
            if (!execute.isSuccessful()) {
                execute.close();
                return -1L;
            }
            ResponseBody body = execute.body();
            if (body == null) {
                return -1L;
            }
            source = body.source();
            // Okio.sink(file) opens a FileOutputStream, which replaces any existing content. If
            // the file cannot be opened, the resulting IOException is caught below and the method
            // returns -1.
            sink = Okio.buffer(Okio.sink(file));
            long written = 0;
            while (true) {
                // Reads at most 4096 bytes straight into the sink's buffer and returns -1 once the
                // body is exhausted.
                long read = source.read(sink.buffer(), 4096L);
                if (read == -1) {
                    break;
                }
                // emit() writes the completed buffer segments to the file, so memory does not grow
                // with the download size.
                sink.emit();
                // Sums the actual bytes read. For example, a 10000-byte body read as 4096, 4096,
                // and 1808 returns 10000.
                written += read;
            }
            // flush() pushes the last partial segment that emit() leaves in the buffer; without it
            // the tail of the file could be missing.
            sink.flush();
            return written;
        } catch (IOException e) {
            // Network and file errors are logged with their stack trace and reported as -1 rather
            // than thrown.
            ReporterLogger.error(TAG, "downloadSync error:" + ExceptionUtils.getStackTraceString(e));
            return -1L;
        } finally {
            StreamUtils.closeQuietly(source, sink);
        }
    }

    /**
     * Returns a cold Observable: each subscription runs one blocking GET for the URL on the
     * subscribing thread, since no scheduler is set here. On success it emits one parsed
     * DevMetaData and completes; otherwise it calls onError.
     */
    public final Observable<DevMetaData> getMetaInfo(final String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = DevNetworkClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3e681306a24978dee44fb96430384218", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3e681306a24978dee44fb96430384218");
        }
        return Observable.create(new Observable.OnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                Subscriber subscriber = (Subscriber) obj;
                Object[] objArr2 = {subscriber};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "161bd1f97770aaad2bf32bb494916f7a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "161bd1f97770aaad2bf32bb494916f7a");
                } else {
                    Response response = null;
                    try {
                        // Assigning to response as well lets the finally block close the response
                        // on every path.
                        Response execute = response = DevNetworkClient.this.getHttpClient().newCall(new Request.Builder().url(str).build()).execute();
                        if (!execute.isSuccessful()) {
                            // A non-2xx status becomes a RuntimeException that carries the
                            // response's description.
                            subscriber.onError(new RuntimeException("response failed:" + execute.toString()));
                        } else {
                            ResponseBody body = execute.body();
                            if (body == null) {
                                subscriber.onError(new RuntimeException("response empty body:" + execute.toString()));
                            } else {
                                // Reads the whole body into memory and decodes it as UTF-8 before
                                // parsing.
                                String utf8 = body.source().readByteString().utf8();
                                ReporterLogger.debug(DevNetworkClient.TAG, "getMetaInfo:" + utf8);
                                // onNext runs before onCompleted, so a subscriber gets at most one
                                // value.
                                subscriber.onNext(DevNetworkClient.getGson(DevNetworkClient.this).fromJson(utf8, DevMetaData.class));
                                subscriber.onCompleted();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, including a Gson parse error, reaches the subscriber as
                        // onError instead of escaping.
                        subscriber.onError(e);
                    } finally {
                        StreamUtils.closeQuietly(response);
                    }
                }
            }

            // Performs the same request, status check, and parse as call, but takes a typed
            // subscriber.
            private void fetchMetaInfo(Subscriber<? super DevMetaData> subscriber) {
                Object[] objArr2 = {subscriber};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "161bd1f97770aaad2bf32bb494916f7a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "161bd1f97770aaad2bf32bb494916f7a");
                    return;
                }
                Response response = null;
                try {
                    try {
                        Response execute = DevNetworkClient.this.getHttpClient().newCall(new Request.Builder().url(str).build()).execute();
                        if (!execute.isSuccessful()) {
                            subscriber.onError(new RuntimeException("response failed:" + execute.toString()));
                        } else {
                            ResponseBody body = execute.body();
                            if (body == null) {
                                subscriber.onError(new RuntimeException("response empty body:" + execute.toString()));
                            } else {
                                String utf8 = body.source().readByteString().utf8();
                                ReporterLogger.debug(DevNetworkClient.TAG, "getMetaInfo:" + utf8);
                                subscriber.onNext(DevNetworkClient.getGson(DevNetworkClient.this).fromJson(utf8, DevMetaData.class));
                                subscriber.onCompleted();
                            }
                        }
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                } finally {
                    StreamUtils.closeQuietly(response);
                }
            }
        });
    }

    private void setPikeClient(PikeClient pikeClient) {
        this.pikeClient = pikeClient;
    }

    /**
     * Hands back the stored client and clears the field, so a second call returns null until
     * setPikeClient runs again.
     */
    private PikeClient takePikeClient() {
        PikeClient pikeClient = this.pikeClient;
        this.pikeClient = null;
        return pikeClient;
    }

    /**
     * Reports whether a client is currently parked, without taking it.
     */
    public final boolean hasPikeClient() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DevNetworkClient.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6795613e0b7f7bb3b015fcd32558df3c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6795613e0b7f7bb3b015fcd32558df3c")).booleanValue();
        }
        return this.pikeClient != null;
    }
}
