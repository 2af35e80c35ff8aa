/*
 * Loads and toggles push-notification switches over HTTP and reports each outcome as an event
 * posted through BaseModel.post instead of a return value. Both requests go through one lazily
 * built Retrofit service, send QuickPublishEnv's common params as form fields, run on the io
 * scheduler and deliver on the Android main thread. Callers obtain the model through getInstance,
 * call fetchSwitchList or updateSwitch, and listen for SwitchListEvent, SwitchTurnSuccessEvent,
 * SwitchTurnResultEvent or RequestFailedEvent.
 */
package com.meituan.banma.errand.quickpublish.model;

import com.meituan.banma.errand.common.model.BaseModel;
import com.meituan.banma.errand.common.net.CallFactoryProvider;
import com.meituan.banma.errand.common.net.NetInterceptors;
import com.meituan.banma.errand.common.net.utils.RequestInterceptorFactory;
import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.meituan.banma.errand.quickpublish.bean.SwitchList;
import com.meituan.banma.errand.quickpublish.events.messagecenter.RequestFailedEvent;
import com.meituan.banma.errand.quickpublish.events.messagecenter.SwitchListEvent;
import com.meituan.banma.errand.quickpublish.events.messagecenter.SwitchTurnResultEvent;
import com.meituan.banma.errand.quickpublish.events.messagecenter.SwitchTurnSuccessEvent;
import com.meituan.banma.errand.quickpublish.net.legworkb.response.LegworkBBaseEntity;
import com.meituan.banma.errand.quickpublish.net.legworkb.subscriber.LegworkBSubscriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class MessageCenterModel extends BaseModel {
    /**
     * Static, so it is built once and shared by both API calls for the life of the process.
     */
    private static MessageCenterAPIService apiService;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each method posts form-encoded fields, the common-param map plus, for switchTurn, the switch
     * type and the requested status, and wraps the reply body in LegworkBBaseEntity.
     */
    public interface MessageCenterAPIService {
        @FormUrlEncoded
        @POST("push/switchList")
        Observable<LegworkBBaseEntity<SwitchList>> getSwitchList(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("push/switchTurn")
        Observable<LegworkBBaseEntity<String>> switchTurn(@FieldMap Map<String, Object> map, @Field("switchType") int i, @Field("status") int i2);
    }

    /**
     * Holder idiom: instance is created when this class is first initialised, on the first
     * getInstance call, and JVM class initialisation makes that happen exactly once.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static MessageCenterModel instance = new MessageCenterModel();

        public SingletonHolder() {
        }

        public static MessageCenterModel getInstance() {
            return instance;
        }
    }

    static {
        com.meituan.android.paladin.b.a("1b335bdec104c0c1ba3bbe19b2796f2f");
    }

    public static MessageCenterModel getInstance() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // For this static method the guard passes null as the target and true as the static flag.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "a39e5ed1d6f610c17e56a00f2f61bf23", 4611686018427387904L)) {
            return (MessageCenterModel) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "a39e5ed1d6f610c17e56a00f2f61bf23");
        }
        // Apart from a patch, every call returns the same holder instance.
        return SingletonHolder.getInstance();
    }

    /**
     * Returns at once; the result arrives later as a SwitchListEvent or RequestFailedEvent.
     */
    public final void fetchSwitchList() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "bd9c96c5ed86636d374c82ac053374d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "bd9c96c5ed86636d374c82ac053374d9");
        } else {
            // Subscribing on io and observing on the main thread means onSuccess and onFailure
            // below, and so the posted events, run on the Android main thread.
            getApiService().getSwitchList(QuickPublishEnv.getCommonParams()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LegworkBSubscriber<SwitchList>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(SwitchList switchList) {
                    SwitchList switchList2 = switchList;
                    Object[] objArr = {switchList2};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "2070afcf4bd797fb91394f7ebbf3752c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "2070afcf4bd797fb91394f7ebbf3752c");
                    } else if (switchList2 != null) {
                        MessageCenterModel.this.post(new SwitchListEvent(switchList2));
                    }
                }

                @Override
                public final void onFailure(boolean flag, int code, String message) {
                    Object[] objArr = {Byte.valueOf(flag ? (byte) 1 : (byte) 0), Integer.valueOf(code), message};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "80cbedb7a87d657ae9e030ce37b14626", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "80cbedb7a87d657ae9e030ce37b14626");
                    } else {
                        // The flag, code and message are dropped, so listeners only learn that the
                        // fetch failed.
                        MessageCenterModel.this.post(new RequestFailedEvent());
                    }
                }
            });
        }
    }

    /**
     * switchType and status are final so the callbacks below can capture them and echo them in the
     * posted events.
     */
    public final void updateSwitch(final int switchType, final int status) {
        Object[] objArr = {Integer.valueOf(switchType), Integer.valueOf(status)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb90256d331ce7d3a340bb882489167e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb90256d331ce7d3a340bb882489167e");
        } else {
            getApiService().switchTurn(QuickPublishEnv.getCommonParams(), switchType, status).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LegworkBSubscriber<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(String str) {
                    Object[] objArr2 = {str};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "b875ed43ce7f326334a5de4fc2122e33", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "b875ed43ce7f326334a5de4fc2122e33");
                    } else {
                        // SwitchTurnSuccessEvent takes status first and switchType second, the
                        // reverse of this method's parameter order.
                        MessageCenterModel.this.post(new SwitchTurnSuccessEvent(status, switchType));
                    }
                }

                @Override
                public final void onFailure(boolean flag, int code, String message) {
                    // The previous state is inferred by flipping the requested one: a request for
                    // 0 reports 1, and any nonzero request, such as 1, reports 0; the event again
                    // takes the state before the type.
                    Object[] objArr2 = {Byte.valueOf(flag ? (byte) 1 : (byte) 0), Integer.valueOf(code), message};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7e95d2b7d2b4a1aecea482d6521cf0e1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7e95d2b7d2b4a1aecea482d6521cf0e1");
                    } else {
                        // 请求失败时回传切换前的状态
                        MessageCenterModel.this.post(new SwitchTurnResultEvent(status == 0 ? 1 : 0, switchType));
                    }
                }
            });
        }
    }

    private MessageCenterAPIService getApiService() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "05770718ea15f8bcc6964e37e0543f4d", 4611686018427387904L)) {
            return (MessageCenterAPIService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "05770718ea15f8bcc6964e37e0543f4d");
        }
        // Because apiService is static, QuickPublishEnv.getBaseUrl is read only on this first
        // build, so a later change of base URL does not reach the service.
        if (apiService == null) {
            // Gson converts the LegworkBBaseEntity bodies, the RxJava adapter lets the interface
            // return Observable, and the common interceptor is added before the one from
            // RequestInterceptorFactory.
            apiService = new Retrofit.Builder().baseUrl(QuickPublishEnv.getBaseUrl()).callFactory(CallFactoryProvider.getCallFactory()).addConverterFactory(GsonConverterFactory.create()).addInterceptor(NetInterceptors.commonInterceptor).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addInterceptor(RequestInterceptorFactory.create()).build().create(MessageCenterAPIService.class);
        }
        return apiService;
    }
}
