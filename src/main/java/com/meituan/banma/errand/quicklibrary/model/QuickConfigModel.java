/*
 * Sends three form-encoded POST requests through one lazily built Retrofit service and hands back
 * their results. fetchConfig subscribes itself and stores the returned config in QuickPublishEnv.
 * fetchCityId and fetchLegworkBPoiId instead return cold Observables that the caller must
 * subscribe to. Each request runs on the io scheduler, and its result is delivered on the Android
 * main thread. Every method first lets a Robust patch, if one is installed, take over the call.
 */
package com.meituan.banma.errand.quicklibrary.model;

import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.net.CallFactoryProvider;
import com.meituan.banma.errand.common.net.NetInterceptors;
import com.meituan.banma.errand.common.net.utils.RequestInterceptorFactory;
import com.meituan.banma.errand.quicklibrary.bean.BanmaCityIdResult;
import com.meituan.banma.errand.quicklibrary.bean.LegworkBPoiIdResult;
import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.meituan.banma.errand.quickpublish.bean.QuickPublishConfig;
import com.meituan.banma.errand.quickpublish.net.legworkb.response.LegworkBBaseEntity;
import com.meituan.banma.errand.quickpublish.net.legworkb.subscriber.LegworkBSubscriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class QuickConfigModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "QuickConfigModel";
    /**
     * Cached Retrofit proxy, created on the first getApiService call and then reused by every
     * request.
     */
    private static QuickConfigAPIService apiService;

    static {
        b.a("9f00fe6aa27fe37e0660d684e3442dda");
    }

    public static void fetchConfig() {
        // When PatchProxy reports a patch for this method, the patched code runs in place of the
        // body below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5eae03a79e0488c2d51de1263feb8524", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5eae03a79e0488c2d51de1263feb8524");
        } else {
            // The request starts here because this method subscribes itself. On success, the
            // config is stored on the main thread, so code reading QuickPublishEnv sees it only
            // after the reply arrives.
            getApiService().getConfig(QuickPublishEnv.getCommonParams()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LegworkBSubscriber<QuickPublishConfig>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(QuickPublishConfig quickPublishConfig) {
                    if (PatchProxy.isSupport(new Object[]{quickPublishConfig}, this, changeQuickRedirect, false, "a4adbc5c558938403cd097c455da2fa2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{quickPublishConfig}, this, changeQuickRedirect, false, "a4adbc5c558938403cd097c455da2fa2");
                        return;
                    }
                    QuickPublishEnv.setConfig(quickPublishConfig);
                }

                @Override
                public final void onFailure(boolean networkError, int code, String message) {
                }
            });
        }
    }

    /**
     * Looks up the id that matches wmCityId. Nothing is sent until the returned Observable is
     * subscribed. It then emits one BanmaCityIdResult and completes.
     */
    public static Observable<BanmaCityIdResult> fetchCityId(int wmCityId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(wmCityId)}, null, changeQuickRedirect, true, "b7e301e15999fef95a8d9b24cbc4a4d0", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(wmCityId)}, null, changeQuickRedirect, true, "b7e301e15999fef95a8d9b24cbc4a4d0");
        }
        // The common request fields come first, then wmCityId is added. For example, wmCityId 10
        // becomes a form field wmCityId=10 next to the common fields.
        Map<String, Object> params = QuickPublishEnv.getCommonParams();
        params.put("wmCityId", Integer.valueOf(wmCityId));
        // flatMap is placed after observeOn, so the unwrapping below also runs on the main thread.
        return getApiService().getCityId(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LegworkBBaseEntity<BanmaCityIdResult>, Observable<BanmaCityIdResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<BanmaCityIdResult> call(final LegworkBBaseEntity<BanmaCityIdResult> legworkBBaseEntity) {
                // Each reply is turned into a one-item Observable, so subscribers get the bare
                // data instead of the LegworkBBaseEntity wrapper.
                return PatchProxy.isSupport(new Object[]{legworkBBaseEntity}, this, changeQuickRedirect, false, "56f4ac757b41286592a8c75b291b5e7d", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(new Object[]{legworkBBaseEntity}, this, changeQuickRedirect, false, "56f4ac757b41286592a8c75b291b5e7d") : Observable.create(new Observable.OnSubscribe<BanmaCityIdResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Subscriber<? super BanmaCityIdResult> subscriber) {
                        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "81d55e13258a76020dcb4dd042aa6311", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "81d55e13258a76020dcb4dd042aa6311");
                            return;
                        }
                        // The data field is passed on as it is, so a reply whose data is null
                        // reaches the subscriber as a null item.
                        subscriber.onNext(legworkBBaseEntity.data);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Fetches the poi id using only the common fields. The returned Observable is cold and emits
     * exactly one item, possibly null, then completes.
     */
    public static Observable<LegworkBPoiIdResult> fetchLegworkBPoiId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7ef6e315dbabdcf600010fdcb1e3ed13", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7ef6e315dbabdcf600010fdcb1e3ed13");
        }
        return getApiService().getLegworkBPoiId(QuickPublishEnv.getCommonParams()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<LegworkBBaseEntity<LegworkBPoiIdResult>, Observable<LegworkBPoiIdResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<LegworkBPoiIdResult> call(final LegworkBBaseEntity<LegworkBPoiIdResult> legworkBBaseEntity) {
                return PatchProxy.isSupport(new Object[]{legworkBBaseEntity}, this, changeQuickRedirect, false, "89df61f78bf175de65f5bb926609bd33", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(new Object[]{legworkBBaseEntity}, this, changeQuickRedirect, false, "89df61f78bf175de65f5bb926609bd33") : Observable.create(new Observable.OnSubscribe<LegworkBPoiIdResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Subscriber<? super LegworkBPoiIdResult> subscriber) {
                        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "3aa293fc69b791f974a8f0a8930646cb", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "3aa293fc69b791f974a8f0a8930646cb");
                            return;
                        }
                        // A null wrapper and a wrapper with null data both end up as a single null
                        // item, so subscribers must handle null instead of waiting for an error.
                        if (legworkBBaseEntity != null) {
                            subscriber.onNext(legworkBBaseEntity.data);
                        } else {
                            subscriber.onNext(null);
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Builds the service on first use and returns the cached instance afterwards. The base URL is
     * read only at that first build, so later changes to QuickPublishEnv's base URL do not affect
     * requests.
     */
    private static QuickConfigAPIService getApiService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "79951bc59ac4e9a950d988771fb1ff57", 4611686018427387904L)) {
            return (QuickConfigAPIService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "79951bc59ac4e9a950d988771fb1ff57");
        }
        if (apiService == null) {
            // The Gson converter parses replies into LegworkBBaseEntity types, and the RxJava
            // adapter lets each method return an Observable. The common interceptor and the
            // request interceptor are attached to every call.
            apiService = (new Retrofit.Builder().baseUrl(QuickPublishEnv.getBaseUrl()).callFactory(CallFactoryProvider.getCallFactory()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addInterceptor(NetInterceptors.commonInterceptor).addInterceptor(RequestInterceptorFactory.create()).build().create(QuickConfigAPIService.class));
        }
        return apiService;
    }

    public interface QuickConfigAPIService {
        @FormUrlEncoded
        @POST("app/getBmCityId")
        Observable<LegworkBBaseEntity<BanmaCityIdResult>> getCityId(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("app/getConfig")
        Observable<LegworkBBaseEntity<QuickPublishConfig>> getConfig(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("app/getBmPoiId")
        Observable<LegworkBBaseEntity<LegworkBPoiIdResult>> getLegworkBPoiId(@FieldMap Map<String, Object> map);
    }
}
