/*
 * Builds one JSON API request from the parameters, headers, query and body that a subclass
 * supplies, and routes the result back to the caller's data callback. build() assembles the URL
 * and copies of the maps, asks the MTNetwork request factory for an ApiRequest that carries an
 * inner DataCallback3, and runs the global interceptors over that request. When the network layer
 * answers, the inner callback runs the interceptors again over the response, filters it through
 * preResponse, and delivers success or error as mResponseScheduler selects. The response type
 * given to the factory is read from the subclass's generic type argument. Each method first asks
 * PatchProxy whether to divert the call, and skips its own body when it does.
 */
package com.sankuai.meituan.mtnetwork.request.builder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.MTNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.mtnetwork.response.ErrorResponse;
import com.sankuai.meituan.mtnetwork.response.ResponseWrapper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import com.sankuai.meituan.mtnetwork.Interceptor;
import com.sankuai.meituan.mtnetwork.InterceptorChain;
import com.sankuai.meituan.mtnetwork.ApiRequest;
import com.sankuai.meituan.mtnetwork.Call2;
import com.sankuai.meituan.mtnetwork.DataCallback2;
import com.sankuai.meituan.mtnetwork.DataCallback3;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.meituan.mtnetwork.UrlBuilder;

/**
 * Subclasses fix T in their extends clause so that getResponseClass can find the response type at
 * runtime.
 */
public abstract class JsonRequestBuilder<T extends BaseResponse> extends BaseRequestBuilder<T> {
    /**
     * Static handle passed to every PatchProxy.isSupport check in this class; each anonymous class
     * below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the most recent interceptor chain, replaced on every request or response interception,
     * so it never outlives one pass.
     */
    private Interceptor.Chain mChain;

    /**
     * Passes the string to the base builder first; the PatchProxy check runs only after super()
     * has completed.
     */
    public JsonRequestBuilder(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, the call is forwarded to accessDispatch with the same
        // arguments.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2a15ad5685c5416f5d88483f83e01dd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "b2a15ad5685c5416f5d88483f83e01dd", new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Single use: mRequest is set at the end of the first call, so a second call on the same
     * builder throws.
     */
    @Override // com.sankuai.meituan.mtnetwork.request.builder.BaseRequestBuilder
    public Call2 build() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dfb23d17bbf7219ae4ebe2e06d009fdb", 4611686018427387904L, new Class[0], Call2.class)) {
            return (Call2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfb23d17bbf7219ae4ebe2e06d009fdb", new Class[0], Call2.class);
        } else if (this.mRequest != null) {
            throw new RuntimeException("build can only be create once");
        } else {
            // The subclass hooks fill the inherited maps in place; params are checked for nulls
            // before headers and query are gathered.
            getParams(this.mParams);
            checkParamsNull();
            getHeaders(this.mHeaders);
            getQuery(this.mQuery);
            // The request gets its own HashMap copies, so later changes to mParams or mHeaders do
            // not reach the built request.
            HashMap hashMap = new HashMap();
            hashMap.putAll(this.mParams);
            // The query string is appended only when mQuery has entries; an empty or null query
            // map yields the bare authority and path.
            String build = !CollectionUtils.isEmpty(this.mQuery) ? UrlBuilder.build(getAuthority(), getPath(), this.mQuery) : UrlBuilder.build(getAuthority(), getPath());
            HashMap hashMap2 = new HashMap();
            hashMap2.putAll(this.mHeaders);
            // The inner callback and the response Type are created here, so the factory can parse
            // the body into T and report back through this builder.
            this.mRequest = MTNetwork.getRequestFactory().createRequest(this.mMethod, build, hashMap2, hashMap, getBody(), getInnerDataCallBack(), getResponseClass());
            // The request keeps a reference back to this builder, and this builder keeps mRequest,
            // so the two objects point at each other.
            this.mRequest.setRequestBuilder(this);
            this.mRequest.setNeedCache(this.mShouldCache);
            this.mRequest.setCancelTag(this.mTag);
            this.mRequest.setCanShark(getCanShark());
            this.mRequest.setSignature(getSignature());
            this.mRequest.sharkPostFailOver(sharkPostFailOver());
            this.mRequest.setResponsePreParser(this.mResponsePreParser);
            // Interceptors see the fully configured request, cache flag, tag and signature
            // included, before it is returned to the caller.
            interceptRequest(this.mRequest);
            return this.mRequest;
        }
    }

    /**
     * Runs the global interceptors over the outgoing request, starting the chain at index 0.
     */
    private void interceptRequest(ApiRequest apiRequest) {
        Object[] objArr = {apiRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33657ed4753c60b13516679cc766a1a4", 4611686018427387904L, new Class[]{ApiRequest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{apiRequest}, this, changeQuickRedirect, false, "33657ed4753c60b13516679cc766a1a4", new Class[]{ApiRequest.class}, Void.TYPE);
            return;
        }
        List<Interceptor> interceptors = MTNetwork.getInterceptors();
        // With no registered interceptors the request passes through untouched and mChain keeps
        // its old value.
        if (!CollectionUtils.isEmpty(interceptors)) {
            this.mChain = new InterceptorChain(interceptors, 0);
            try {
                this.mChain.proceed(apiRequest);
            } catch (IOException e) {
                // An IOException from the chain is printed and swallowed, so build() still returns
                // the request.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same chain walk as interceptRequest, but over a response wrapper and the raw response
     * string, which is null on the error path.
     */
    private void interceptResponse(ResponseWrapper responseWrapper, String str) {
        Object[] objArr = {responseWrapper, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c3013ca9ae49a06104c60496659b268", 4611686018427387904L, new Class[]{ResponseWrapper.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseWrapper, str}, this, changeQuickRedirect, false, "1c3013ca9ae49a06104c60496659b268", new Class[]{ResponseWrapper.class, String.class}, Void.TYPE);
            return;
        }
        List<Interceptor> interceptors = MTNetwork.getInterceptors();
        if (!CollectionUtils.isEmpty(interceptors)) {
            this.mChain = new InterceptorChain(interceptors, 0);
            try {
                this.mChain.proceed(responseWrapper, str);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclass hook run on every non-null successful response; returning false turns it into an
     * error with an empty ErrorResponse.
     */
    public boolean preResponse(T t) {
        return true;
    }

    /**
     * Delivers an error through mDataCallBack on the thread that mResponseScheduler selects;
     * nothing happens when no callback is set.
     */
    private void doResponseErr(final ErrorResponse errorResponse) {
        Object[] objArr = {errorResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca56095f37bd888dcb756ea7864efb92", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "ca56095f37bd888dcb756ea7864efb92", new Class[]{ErrorResponse.class}, Void.TYPE);
        } else if (this.mDataCallBack != null) {
            // Scheduler 1 posts through execute, 2 through executeFirst, and 3 calls back on the
            // current thread; any other value delivers nothing.
            switch (this.mResponseScheduler) {
                case 1:
                    MTNetwork.getExecutor().execute(new Runnable() { // from class: com.sankuai.meituan.mtnetwork.request.builder.JsonRequestBuilder.1
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            // The check runs when the posted task executes, not when it is posted.
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31d8ac7833785e9d95d032a419533b40", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31d8ac7833785e9d95d032a419533b40", new Class[0], Void.TYPE);
                            } else if (JsonRequestBuilder.this.mDataCallBack instanceof DataCallback2) {
                                ((DataCallback2) JsonRequestBuilder.this.mDataCallBack).onError(errorResponse);
                            } else {
                                // A callback that is not a DataCallback2 has no onError, so it
                                // receives onSuccess(null) as the error signal.
                                JsonRequestBuilder.this.mDataCallBack.onSuccess(null);
                            }
                        }
                    });
                    return;
                case 2:
                    MTNetwork.getExecutor().executeFirst(new Runnable() { // from class: com.sankuai.meituan.mtnetwork.request.builder.JsonRequestBuilder.2
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dcdf3aec163ea4f2626ee47ac5beda8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dcdf3aec163ea4f2626ee47ac5beda8", new Class[0], Void.TYPE);
                            } else if (JsonRequestBuilder.this.mDataCallBack instanceof DataCallback2) {
                                ((DataCallback2) JsonRequestBuilder.this.mDataCallBack).onError(errorResponse);
                            } else {
                                JsonRequestBuilder.this.mDataCallBack.onSuccess(null);
                            }
                        }
                    });
                    return;
                case 3:
                    // Scheduler 3 uses the same DataCallback2 test as the posted tasks, but runs
                    // it at once on the thread that reported the error.
                    if (this.mDataCallBack instanceof DataCallback2) {
                        ((DataCallback2) this.mDataCallBack).onError(errorResponse);
                        return;
                    } else {
                        this.mDataCallBack.onSuccess(null);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Delivers a parsed response and its raw string; the switch mirrors doResponseErr, with the
     * same scheduler values.
     */
    private void doResponseSuccess(final T t, final String str) {
        Object[] objArr = {t, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26648d23186f39e4ad96a9d6d8a26247", 4611686018427387904L, new Class[]{BaseResponse.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, str}, this, changeQuickRedirect, false, "26648d23186f39e4ad96a9d6d8a26247", new Class[]{BaseResponse.class, String.class}, Void.TYPE);
        } else if (this.mDataCallBack != null) {
            switch (this.mResponseScheduler) {
                case 1:
                    MTNetwork.getExecutor().execute(new Runnable() { // from class: com.sankuai.meituan.mtnetwork.request.builder.JsonRequestBuilder.3
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30e6d01eeefe4a4a2c9be7244100f98f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30e6d01eeefe4a4a2c9be7244100f98f", new Class[0], Void.TYPE);
                            } else {
                                // The Runnable captures t through the final parameter, so the
                                // value delivered is the one passed in when the task was posted.
                                JsonRequestBuilder.this.mDataCallBack.onSuccess(t);
                            }
                        }
                    });
                    return;
                case 2:
                    MTNetwork.getExecutor().executeFirst(new Runnable() { // from class: com.sankuai.meituan.mtnetwork.request.builder.JsonRequestBuilder.4
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cbb8ef9ac8cf66902eefcb231e348c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cbb8ef9ac8cf66902eefcb231e348c7", new Class[0], Void.TYPE);
                            } else {
                                JsonRequestBuilder.this.mDataCallBack.onSuccess(t);
                            }
                        }
                    });
                    return;
                case 3:
                    // Scheduler 3 runs the callback inline, so any exception it throws reaches the
                    // caller of the inner callback's onSuccess.
                    this.mDataCallBack.onSuccess(t);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Builds the callback given to the request factory; each call returns a new instance bound to
     * this builder.
     */
    private DataCallback3<T> getInnerDataCallBack() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f563e89ffa84b4fd12c1d7f11c1e7ab9", 4611686018427387904L, new Class[0], DataCallback3.class)) {
            return (DataCallback3) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f563e89ffa84b4fd12c1d7f11c1e7ab9", new Class[0], DataCallback3.class);
        }
        return new DataCallback3<T>() { // from class: com.sankuai.meituan.mtnetwork.request.builder.JsonRequestBuilder.5
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onError(ErrorResponse errorResponse) {
                if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "f349c7ab51eaf11a338b191f87198134", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "f349c7ab51eaf11a338b191f87198134", new Class[]{ErrorResponse.class}, Void.TYPE);
                    return;
                }
                // The error is rewrapped as a BaseResponse with code, message and data so the
                // interceptors see the same wrapper type as on success.
                boolean z = false;
                BaseResponse baseResponse = new BaseResponse(errorResponse.code, errorResponse.message);
                baseResponse.data = errorResponse.data;
                ResponseWrapper responseWrapper = new ResponseWrapper<>(JsonRequestBuilder.this.mRequest, baseResponse, null);
                // Only error code 9 marks the wrapper as successful; every other code leaves it
                // false, e.g. code 5 gives setSuccess(false).
                if (errorResponse.code == 9) {
                    z = true;
                }
                responseWrapper.setSuccess(z);
                JsonRequestBuilder.this.interceptResponse(responseWrapper, null);
                // The error reaches the caller only when the wrapper reports it is not valid once
                // the interceptors have run.
                if (!responseWrapper.isValid()) {
                    JsonRequestBuilder.this.doResponseErr(errorResponse);
                }
            }

            @Override
            public final void onSuccess(ResponseWrapper<T> responseWrapper, String str) {
                Object[] objArr2 = {responseWrapper, str};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "e3590dfc180d0cea67f379afc82091d0", 4611686018427387904L, new Class[]{ResponseWrapper.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper, str}, this, changeQuickRedirect, false, "e3590dfc180d0cea67f379afc82091d0", new Class[]{ResponseWrapper.class, String.class}, Void.TYPE);
                    return;
                }
                // A null wrapper skips interception and preResponse and falls through to an error
                // built from an empty ErrorResponse.
                if (responseWrapper != null) {
                    JsonRequestBuilder.this.interceptResponse(responseWrapper, str);
                    BaseResponse obj = responseWrapper.getData();
                    // The wrapper's data is cast unchecked to T; preResponse decides whether it
                    // counts as success.
                    if (JsonRequestBuilder.this.preResponse((T) obj)) {
                        JsonRequestBuilder.this.doResponseSuccess((T) obj, str);
                        return;
                    }
                }
                // Reached for a null wrapper or when preResponse returns false; in both cases the
                // caller gets a default ErrorResponse.
                JsonRequestBuilder.this.doResponseErr(new ErrorResponse());
            }
        };
    }

    /**
     * Reads the first type argument of the runtime class's direct generic superclass; for a class
     * that extends JsonRequestBuilder with FooResponse as T, it returns FooResponse.
     */
    private Type getResponseClass() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c90656e98f3ed50c69f479a537b9f46", 4611686018427387904L, new Class[0], Type.class)) {
            return (Type) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c90656e98f3ed50c69f479a537b9f46", new Class[0], Type.class);
        }
        Type[] typeArr = null;
        try {
            // The cast fails when the direct superclass is not parameterized, for instance for a
            // subclass of a concrete subclass, and the catch below then returns null.
            typeArr = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
            // A parameterized type with no arguments also yields null instead of throwing.
            if (typeArr == null || typeArr.length <= 0) {
                return null;
            }
            return typeArr[0];
        } catch (Exception unused) {
            return null;
        }
    }
}
