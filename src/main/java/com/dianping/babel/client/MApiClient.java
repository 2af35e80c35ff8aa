/*
 * Wraps an MApiService so that requests can be served from a local cache as well as the network,
 * using RxJava observables. Each request goes through execObs, which turns the MApiRequest into a
 * babel Request and uses its cache type to choose cache-first or network-first. Network responses
 * whose result is a DPObject are cached asynchronously through a handler on the Daemon looper.
 * exec delivers results to a RequestHandler on the Android main thread, while execSync blocks the
 * calling thread until a response is ready. Two transferResponse overloads, transferRequest and
 * transferCacheType convert between the dataservice and babel request and response types.
 */
package com.dianping.babel.client;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dianping.apache.http.NameValuePair;
import com.dianping.apache.http.message.BasicNameValuePair;
import com.dianping.archive.DPObject;
import com.dianping.babel.Request;
import com.dianping.babel.Response;
import com.dianping.babel.cache.CacheType;
import com.dianping.babel.cache.RxDPNetworkCacheService;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;
import com.dianping.dataservice.mapi.MApiService;
import com.dianping.dataservice.mapi.impl.BasicMApiResponse;
import com.dianping.dataservice.mapi.impl.MapiProtocol;
import com.dianping.util.Daemon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * wrapper of {@link com.dianping.dataservice.mapi.MApiService}
 */

public class MApiClient implements Client<MApiRequest, MApiResponse> {
    static {
        com.meituan.android.paladin.Paladin.record(-6785799041787769828L);
    }

    public MApiService mapiService;
    public RxDPNetworkCacheService cacheService;

    /**
     * Keyed by request. exec consults it, and if the request is already a key, exec returns
     * without calling the handler at all.
     */
    public ConcurrentHashMap<com.dianping.dataservice.http.HttpRequest, RequestHandler> runningRequests = new ConcurrentHashMap<com.dianping.dataservice.http.HttpRequest, RequestHandler>();
    /**
     * Handler on the Daemon looper, so that cacheService.put runs on that thread rather than on
     * the io or main thread. It expects msg.obj to be a CacheResult, which is what execMapiObs
     * sends.
     */
    public Handler dhandler = new Handler(Daemon.looper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.getData() != null) {
                CacheResult cacheResult = (CacheResult) msg.obj;
                cacheService.put(cacheResult.request, cacheResult.response);
            }
        }
    };

    /**
     * Returned by execSync when the observable completes without emitting, with status -1 and the
     * error "error".
     */
    public MApiResponse defaultErrorReso = new BasicMApiResponse(-1, null, null, null, "error");

    public MApiClient(MApiService mapiService, Context context) {
        this.mapiService = mapiService;
        this.cacheService = new RxDPNetworkCacheService(context);
    }

    @Override
    public void exec(MApiRequest req, final RequestHandler<MApiRequest, MApiResponse> handler) {
        // An early return here means the handler is never notified for this call.
        if (runningRequests.containsKey(req)) {
            return;
        }
        // The work is subscribed on the io scheduler, and results are observed on the main thread,
        // so both handler callbacks run on the UI thread.
        execObs(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MApiResponse>() {
                    @Override
                    public void call(MApiResponse mApiResponse) {
                        handler.onRequestFinish(req, mApiResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        MApiResponse response;
                        // Failures reported by the service arrive wrapped in MapiException, so the
                        // service's own response is unwrapped and passed on. Any other throwable
                        // is wrapped in a status -1 response that carries the throwable as its
                        // error.
                        if (throwable instanceof MapiException) {
                            response = ((MapiException) throwable).resp;
                        } else {
                            response = new BasicMApiResponse(-1, null, null, null, throwable);
                        }
                        handler.onRequestFailed(req, response);
                    }
                });

    }

    @Override
    public MApiResponse execSync(MApiRequest request) {
        // Every error becomes a status -1 response rather than being thrown, so this call never
        // fails with an exception from the stream. Because there is no subscribeOn, toBlocking
        // waits on the caller's thread.
        return execObs(request).onErrorReturn(new Func1<Throwable, MApiResponse>() {
            @Override
            public MApiResponse call(Throwable throwable) {
                return new BasicMApiResponse(-1, null, null, null, throwable);
            }
        }).toBlocking().firstOrDefault(defaultErrorReso);
    }

    @Override
    public void abort(MApiRequest request, RequestHandler<MApiRequest, MApiResponse> handler, boolean abort) {

    }


    /**
     * True only for the DISABLED and CRITICAL babel types, since transferCacheType yields no
     * others. For example, CRITICAL is neither NORMAL, HOURLY, DAILY nor SERVICE, so it goes to
     * the network first, while HOURLY returns false and goes to the cache first.
     */
    private boolean isUseMApiNet(Request request) {
        return !(request.defaultCacheType() == CacheType.NORMAL || request.defaultCacheType() == CacheType.HOURLY || request.defaultCacheType() == CacheType.DAILY)
                && !(request.defaultCacheType() == CacheType.SERVICE);
    }

    private Observable<MApiResponse> execObs(final MApiRequest req) {
        final Request request = transferRequest(req);
        if (isUseMApiNet(request)) {
            // Network-first path. On failure, only a MapiException for a CRITICAL request falls
            // back to the cache. Every other error is re-emitted unchanged.
            return execMapiObs(req).onErrorResumeNext(new Func1<Throwable, Observable<? extends MApiResponse>>() {
                @Override
                public Observable<? extends MApiResponse> call(final Throwable throwable) {
                    if (throwable instanceof MapiException && req.defaultCacheType() == com.dianping.dataservice.mapi.CacheType.CRITICAL) {
                        return cacheService.exec(request)
                                .flatMap(new Func1<Response, Observable<MApiResponse>>() {
                                    @Override
                                    public Observable<MApiResponse> call(Response response) {
                                        // An unsuccessful cache result re-emits the original
                                        // network error, not the cache's failure.
                                        if (response.isSuccess()) {
                                            return Observable.just(transferResponse(response));
                                        }
                                        return Observable.error(throwable);
                                    }
                                });
                    }
                    return Observable.error(throwable);
                }
            });
        }

        // Cache-first path. defer postpones cacheService.exec until subscription, so each
        // subscriber triggers its own cache lookup.
        return Observable.defer(new Func0<Observable<MApiResponse>>() {
            @Override
            public Observable<MApiResponse> call() {
                return cacheService.exec(request)
                        .flatMap(new Func1<Response, Observable<MApiResponse>>() {
                            @Override
                            public Observable<MApiResponse> call(Response response) {
                                if (response.isSuccess()) {
                                    return Observable.just(transferResponse(response));
                                }
                                // On a cache miss the request goes to the network, which also
                                // schedules the fresh result to be cached.
                                return execMapiObs(req);
                            }
                        });
            }
        });
    }

    /**
     * Marks failures reported by mapiService and carries the failed response, so that exec and
     * execObs can tell them apart from other throwables.
     */
    class MapiException extends Exception {
        public MApiResponse resp;

        public MapiException(MApiResponse resp) {
            this.resp = resp;
        }
    }

    /**
     * Each subscription issues a new mapiService.exec call and emits exactly one value followed by
     * completion, or a single MapiException error.
     */
    public Observable<MApiResponse> execMapiObs(final MApiRequest req) {
        return Observable.create(new Observable.OnSubscribe<MApiResponse>() {
            @Override
            public void call(final Subscriber<? super MApiResponse> subscriber) {
                mapiService.exec(req, new RequestHandler<MApiRequest, MApiResponse>() {
                    @Override
                    public void onRequestFinish(MApiRequest mapiRequest, MApiResponse rep) {
                        // Every successful network response whose result is a DPObject is handed
                        // to the Daemon looper to be cached before it is delivered, whatever its
                        // cache type. Caching therefore happens off both the io and main threads.
                        if (rep.result() instanceof DPObject) {
                            // transferResponse(MApiResponse) casts the result to DPObject, so it
                            // is only safe to call after the instanceof check above.
                            dhandler.sendMessage(dhandler.obtainMessage(0, new CacheResult(transferRequest(mapiRequest), transferResponse(rep))));
                        }
                        subscriber.onNext(rep);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onRequestFailed(MApiRequest mapiRequest, MApiResponse response) {
                        subscriber.onError(new MapiException(response));
                    }
                });
            }
        });
    }

    /**
     * Request and response pair passed as msg.obj to dhandler for caching.
     */
    private static class CacheResult {
        public com.dianping.babel.Request request;
        public Response response;

        public CacheResult(com.dianping.babel.Request request, Response response) {
            this.request = request;
            this.response = response;
        }
    }

    /**
     * Converts a cached babel Response into an MApiResponse. Headers become a name/value list, and
     * the raw result bytes are decoded by MapiProtocol.getResult, while a null result stays null.
     * Status, raw data, error, cache flag and last cache time are copied across.
     */
    private MApiResponse transferResponse(Response response) {
        List<NameValuePair> headers = new ArrayList<NameValuePair>();
        if (response.headers() != null) {
            for (Map.Entry<String, String> header : response.headers().entrySet()) {
                headers.add(new BasicNameValuePair(header.getKey(), header.getValue()));
            }
        }
        Object result = null;
        if (response.result() != null) {
            result = MapiProtocol.getResult(response.result());
        }
        return new BasicMApiResponse(response.statusCode(), result, headers, response.rawData(), response.error(), response.isCache(), response.lastCacheTime());
    }

    /**
     * Builds a babel Response for the cache by serializing the DPObject result with toByteArray.
     * If a header name appears more than once, the last value wins in the map.
     */
    private Response transferResponse(MApiResponse response) {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (response.headers() != null) {
            for (NameValuePair header : response.headers()) {
                headers.put(header.getName(), header.getValue());
            }
        }
        return new Response(response.statusCode(), ((DPObject) response.result()).toByteArray(), headers, response.rawData(), response.error(), response.isCache(), response.lastCacheTime());
    }

    /**
     * Copies the url, method, timeout and input, folds the headers into a map where the last
     * duplicate name wins, and maps the cache type so the cache service can key and classify the
     * request.
     */
    private Request transferRequest(MApiRequest request) {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (request.headers() != null) {
            for (NameValuePair header : request.headers()) {
                headers.put(header.getName(), header.getValue());
            }
        }
        return new Request(request.url(), request.method(), headers, request.timeout(), request.input(), transferCacheType(request.defaultCacheType()));
    }

    /**
     * Maps each dataservice cache type to the babel constant of the same name, and any type not
     * listed, including null, maps to DISABLED, which makes isUseMApiNet send it to the network
     * first.
     */
    private com.dianping.babel.cache.CacheType transferCacheType(com.dianping.dataservice.mapi.CacheType cacheType) {
        if (cacheType == com.dianping.dataservice.mapi.CacheType.DISABLED) {
            return com.dianping.babel.cache.CacheType.DISABLED;
        } else if (cacheType == com.dianping.dataservice.mapi.CacheType.NORMAL) {
            return com.dianping.babel.cache.CacheType.NORMAL;
        } else if (cacheType == com.dianping.dataservice.mapi.CacheType.HOURLY) {
            return com.dianping.babel.cache.CacheType.HOURLY;
        } else if (cacheType == com.dianping.dataservice.mapi.CacheType.DAILY) {
            return com.dianping.babel.cache.CacheType.DAILY;
        } else if (cacheType == com.dianping.dataservice.mapi.CacheType.CRITICAL) {
            return com.dianping.babel.cache.CacheType.CRITICAL;
        } else if (cacheType == com.dianping.dataservice.mapi.CacheType.SERVICE) {
            return com.dianping.babel.cache.CacheType.SERVICE;
        }
        return com.dianping.babel.cache.CacheType.DISABLED;
    }
}
