/*
 * Keeps one model per capture platform id and session, and drives that platform's quick-publish
 * flow: login and captcha requests, the shop list, the selected shop and paged order lists, each
 * answered asynchronously by posting events. getInstance builds a model lazily and replaces it
 * whenever CaptureManager reports a new session id, unregistering the old one from the bus first.
 * The selected shop is restored from QuickPublishSwitchStore on construction and saved there when
 * changed, for platform 3 only. Related orders are fetched from the backend through a shared
 * Retrofit service, and each order's inner list is sorted by creation time before the Single emits
 * it.
 */
package com.meituan.banma.errand.quickpublish.model;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.banma.errand.common.bus.BusManager;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.model.BaseModel;
import com.meituan.banma.errand.common.net.CallFactoryProvider;
import com.meituan.banma.errand.common.net.NetInterceptors;
import com.meituan.banma.errand.common.net.utils.RequestInterceptorFactory;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.common.utility.JsonUtils;
import com.meituan.banma.errand.quickpublish.QuickPublishEnv;
import com.meituan.banma.errand.quickpublish.bean.PlatformErrorEvent;
import com.meituan.banma.errand.quickpublish.bean.RelatedOrder;
import com.meituan.banma.errand.quickpublish.bean.RelatedOrderList;
import com.meituan.banma.errand.quickpublish.events.LoginEvents;
import com.meituan.banma.errand.quickpublish.events.QuickPublishEvents;
import com.meituan.banma.errand.quickpublish.events.login.LoginErrorEvent;
import com.meituan.banma.errand.quickpublish.events.login.LoginSuccessEvent;
import com.meituan.banma.errand.quickpublish.events.login.SendVerifyCodeErrorEvent;
import com.meituan.banma.errand.quickpublish.events.login.SendVerifyCodeSuccessEvent;
import com.meituan.banma.errand.quickpublish.net.legworkb.response.LegworkBBaseEntity;
import com.meituan.banma.errand.quickpublish.utility.ErrorDispatcher;
import com.meituan.banma.errand.quickpublish.utility.OrderTextUtils;
import com.meituan.banma.errand.quickpublish.utility.QuickPublishSwitchStore;
import com.meituan.peisong.paotui.capture.CaptureManager;
import com.meituan.peisong.paotui.capture.bean.BillBean;
import com.meituan.peisong.paotui.capture.bean.ShopBean;
import com.meituan.peisong.paotui.capture.platform.CaptureCallback;
import com.meituan.peisong.paotui.capture.platform.CapturePlatform;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Single;
import rx.functions.Func1;

/**
 * 一键发单Model
 */
public class QuickPublishModel extends BaseModel {
    /**
     * Checked at the top of most methods; when the patch proxy reports it supports a call, that
     * call is dispatched to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    static {
        com.meituan.android.paladin.b.a("1e41eed704504077789412791f33a9f7");
    }

    private static final String tag = QuickPublishModel.class.getSimpleName();

    /**
     * Indexed directly by platform id, so ids must be 0 to 3 or getInstance throws
     * ArrayIndexOutOfBoundsException; sessionKeys holds, at the same index, the session id the
     * cached model was built for.
     */
    private static final QuickPublishModel[] instances = new QuickPublishModel[4];
    private static String[] sessionKeys = new String[4];
    /**
     * Starts as an empty list and is replaced by whatever list a successful shop-list request
     * returns.
     */
    private List<ShopBean> shopList;
    /**
     * Shop whose orders are requested; null until restored or set, and refreshOrders does nothing
     * while it is null.
     */
    private ShopBean currentShop;
    private int platformId;

    /**
     * Capture platform for this id, taken from CaptureManager once in the constructor; every
     * login, captcha, shop and order call goes through it.
     */
    private CapturePlatform platform;
    /**
     * True while this instance is registered on BusManager's bus; lets registerCallback register
     * only once and lets getInstance unregister a replaced model.
     */
    private boolean callbackRegistered;

    /**
     * Built on first use and shared by all models regardless of platform.
     */
    private static QuickPublishAPIService apiService;

    /**
     * Static accessors like this and the post helpers below let QuickPublishModel$2 read the
     * platform id and post events through the model it holds.
     */
    public static int getPlatformId(QuickPublishModel quickPublishModel){
        return quickPublishModel.platformId;
    }

    public static List setShopList(QuickPublishModel quickPublishModel, List list){
        quickPublishModel.shopList = list;
        return list;
    }

    /**
     * Posts the error event through the model, then also hands it to ErrorDispatcher when its code
     * is 10002; any other code is only posted.
     */
    public static void dispatchPlatformError(QuickPublishModel quickPublishModel, PlatformErrorEvent event){
         Object[] objArr = new Object[]{event};
         ChangeQuickRedirect changeQuickRedirect = patchRedirect;
         if (PatchProxy.isSupport(objArr, quickPublishModel, changeQuickRedirect, false, "7c8b95ab183a1dd1aed5d942d3a574c0", 4611686018427387904L)) {
              PatchProxy.accessDispatch(objArr, quickPublishModel, changeQuickRedirect, false, "7c8b95ab183a1dd1aed5d942d3a574c0");
              return;
         }
         quickPublishModel.post(event);
         if(event.code == 10002){
              ErrorDispatcher.dispatch(event);
         }
    }

    /**
     * postEvent and notifyEvent both just call post on the given model; they differ only in name.
     */
    public static void postEvent(QuickPublishModel quickPublishModel, Object type){
        quickPublishModel.post(type);
    }

    public static void notifyEvent(QuickPublishModel quickPublishModel, Object type){
        quickPublishModel.post(type);
    }

    public static String getTag(){
        return tag;
    }

    /**
     * Private, so models are created only through getInstance, which caches one per platform id.
     */
    private QuickPublishModel(int platformId) {
        Object[] objArr = {new Integer(platformId)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d998e40fb1ed1229706b68823a564e78", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d998e40fb1ed1229706b68823a564e78");
            return;
        }
        shopList = new ArrayList<>();
        currentShop = null;
        this.platformId = platformId;
        platform = CaptureManager.getPlatform(AppContext.getContext(), platformId);
        // Only platform 3 has a stored shop to restore; for any other id the id is logged and
        // currentShop stays null, so refreshOrders will not request orders until setCurrentShop is
        // called.
        switch (platformId) {
            case 3:
                currentShop = QuickPublishSwitchStore.getSavedShop();
                break;
            default:
                AppLog.log(tag, "platformId 错误 " + platformId);
                break;
        }
    }

    /**
     * Returns the cached model for the platform, rebuilding it when the capture session has
     * changed. For example, after a new session starts, a call for id 3 finds sessionKeys[3]
     * differs from the current session id, unregisters the old model from the bus if it was
     * registered, and stores a fresh one. The new model is not registered, so callers must call
     * registerCallback on it to receive login events.
     */
    public static QuickPublishModel getInstance(int platformId) {
        Object[] objArr = {new Integer(platformId)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4f9fabd49541c12bb58fda91177c2fec", 4611686018427387904L)) {
            return (QuickPublishModel) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4f9fabd49541c12bb58fda91177c2fec");
        }
        String sessionId = CaptureManager.getSessionId();
        if (!TextUtils.equals(sessionKeys[platformId], sessionId)) {
            // The lock covers the swap of model and session key so both slots are updated
            // together.
            synchronized (QuickPublishModel.class) {
                QuickPublishModel old = instances[platformId];
                if (old != null && old.callbackRegistered) {
                    BusManager.getInstance().unregister(old);
                    old.callbackRegistered = false;
                }
                // The key is stored after the model, so a session id only marks a slot once its
                // model exists.
                instances[platformId] = new QuickPublishModel(platformId);
                sessionKeys[platformId] = sessionId;
            }
        }
        return instances[platformId];
    }

    /**
     * 获取门店列表
     */
    public final void requestShopList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bec4155612bf0d93ad28cde6fd61856c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bec4155612bf0d93ad28cde6fd61856c");
            return;
        }
        // The request runs asynchronously; on success the returned list replaces shopList and a
        // ShopListLoadedEvent carries it, on failure a ShopListErrorEvent wraps the platform id,
        // message and code.
        platform.requestShopList(new CaptureCallback() {
                    public static ChangeQuickRedirect patchRedirect;
                    @Override
            public final void onSuccess(Object object) {
                Object[] objArr = {(List)object};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f7bf57248d65c8a04daf5e188f69719f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f7bf57248d65c8a04daf5e188f69719f");
                    return;
                }
                // The raw list is stored as it comes, so getShopList returns exactly what the
                // platform returned, null included.
                List shops = (List) object;
                QuickPublishModel.setShopList(QuickPublishModel.this, shops);
                QuickPublishModel.postEvent(QuickPublishModel.this, new QuickPublishEvents.ShopListLoadedEvent(QuickPublishModel.getPlatformId(QuickPublishModel.this), shops));
            }

            /**
             * 获取门店列表
             * @param errorCode 错误码
             * @param err 错误内容
             */
            @Override
            public final void onError(int errorCode, String err) {
                Object[] objArr = {Integer.valueOf(errorCode), err};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4d6f4a43afac2f756db519fb2f4da996", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4d6f4a43afac2f756db519fb2f4da996");
                    return;
                }
                QuickPublishModel.postEvent(QuickPublishModel.this, new QuickPublishEvents.ShopListErrorEvent(new PlatformErrorEvent(QuickPublishModel.getPlatformId(QuickPublishModel.this),err,errorCode)));
            }
        });
    }

    /**
     * 获取订单列表
     */
    private void requestOrders(int page) {
        Object[] objArr = {new Integer(page)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e20e628eb7487f027afc39dc49f5d529", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e20e628eb7487f027afc39dc49f5d529");
        } else {
            // Needs currentShop set; refreshOrders is the public entry that checks this. Results
            // and errors come back through QuickPublishModel$2.
            platform.requestOrderList(this.currentShop.id, page, new QuickPublishModel$2(this));
        }
    }

    /**
     * 刷新当前订单列表
     */
    public final void refreshOrders(int page) {
        Object[] objArr = {new Integer(page)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7bc2ce47b42242ef3efc14f5e4133c48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7bc2ce47b42242ef3efc14f5e4133c48");
        } else if (this.currentShop == null) {
        } else {
            requestOrders(page);
        }
    }

    public final ShopBean getCurrentShop() {
        return currentShop;
    }

    /**
     * 设置当前门店
     */
    public final void setCurrentShop(int platformId, ShopBean shopBean) {
        Object[] objArr = {new Integer(platformId), shopBean};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f71e97e24e4614fba17080a1371265ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f71e97e24e4614fba17080a1371265ee");
            return;
        }
        this.currentShop = shopBean;
        String json = toJsonString(shopBean);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        switch (platformId) {
            case 3:
                QuickPublishSwitchStore.saveShop(json);
                return;
            default:
                return;
        }
    }

    public final List<ShopBean> getShopList() {
        return shopList;
    }

    /**
     * Lets the model hear its platform's login on the module's bus (once): after a login it reloads the shop
     * list, so the pages opened next find the new account's shops.
     */
    public final void registerCallback() {
        // Register once only; getInstance resets the flag when it unregisters a replaced model.
        if (!callbackRegistered) {
            BusManager.getInstance().register(this);
            callbackRegistered = true;
        }
    }

    @Subscribe
    public void onLoginState(QuickPublishEvents.LoginStateEvent event) {
        // Login events from other platforms are ignored, so each platform's model reloads only its
        // own shops; loginByVerifyCode posts this event type on success.
        if (event.platform == platformId) {
            requestShopList();
        }
    }

    @Subscribe
    public void onLoginPasswordSuccess(QuickPublishEvents.LoginPasswordSuccess event) {
        // The password-login counterpart: login posts LoginPasswordSuccess with this model's id,
        // and the matching model refetches its shop list.
        if (event.type == platformId) {
            requestShopList();
        }
    }

    /**
     * Whether this platform's account is logged in on the capture platform.
     */
    public final boolean isLoggedIn() {
        return platform.isLoggedIn();
    }

    /**
     * The logged-in account name of this platform, or null.
     */
    public final String getAccountName() {
        return platform.getAccountName();
    }

    /**
     * Captcha for the account (password) login; the image arrives as LoginEvents.LoadCaptchaOkEvent.
     */
    public final void loadCaptcha(String accountName, String password) {
        platform.loadCaptcha(accountName, password, new CaptureCallback() {
            @Override
            public void onSuccess(Object result) {
                // The platform's result is cast to Bitmap; the captcha events of the password
                // login come from LoginEvents, unlike the mobile-login overload below.
                post(new LoginEvents.LoadCaptchaOkEvent((Bitmap) result));
            }

            @Override
            public void onError(int code, String message) {
                post(new LoginEvents.LoadCaptchaErrorEvent(message));
            }
        });
    }

    /**
     * Captcha for the mobile (verification code) login; the image arrives as login.LoadCaptchaOkEvent.
     */
    public final void loadCaptcha(String phone) {
        // Passes null as the password, and reports through the events.login classes, whose names
        // match the LoginEvents ones used above.
        platform.loadCaptcha(phone, null, new CaptureCallback() {
            @Override
            public void onSuccess(Object result) {
                post(new com.meituan.banma.errand.quickpublish.events.login.LoadCaptchaOkEvent((Bitmap) result));
            }

            @Override
            public void onError(int code, String message) {
                post(new com.meituan.banma.errand.quickpublish.events.login.LoadCaptchaErrorEvent(message));
            }
        });
    }

    /**
     * Password login of this platform's account; the login page and the settings page both hear the result.
     */
    public final void login(String accountName, String password, String captcha) {
        platform.login(accountName, password, captcha, new CaptureCallback() {
            @Override
            public void onSuccess(Object result) {
                // A null result gives a null string rather than "null"; otherwise the result's
                // toString is passed on.
                post(new LoginEvents.LoginByPasswordSuccessEvent(platformId, result == null ? null : result.toString()));
                // Posted second, after the LoginEvents result, and carrying the platform id that
                // onLoginPasswordSuccess matches against.
                post(new QuickPublishEvents.LoginPasswordSuccess(platformId));
            }

            @Override
            public void onError(int code, String message) {
                post(new LoginEvents.LoginByAccountErrorEvent(code, message));
                // The error pair mirrors the success pair; the second event carries the platform
                // id and message but not the code.
                post(new QuickPublishEvents.LoginPasswordError(platformId, message));
            }
        });
    }

    public final void requestVerifyCode(String phone) {
        // Sends the SMS code through the platform; neither event carries the platform id or the
        // error code.
        platform.requestVerifyCode(phone, new CaptureCallback() {
            @Override
            public void onSuccess(Object result) {
                post(new SendVerifyCodeSuccessEvent());
            }

            @Override
            public void onError(int code, String message) {
                post(new SendVerifyCodeErrorEvent(message));
            }
        });
    }

    public final void loginByVerifyCode(String phone, String smsCode, String captcha) {
        platform.loginByVerifyCode(phone, smsCode, captcha, new CaptureCallback() {
            @Override
            public void onSuccess(Object result) {
                post(new LoginSuccessEvent());
                // Posting LoginStateEvent with this platform id is what onLoginState listens for,
                // which reloads the shop list.
                post(new QuickPublishEvents.LoginStateEvent(platformId));
            }

            @Override
            public void onError(int code, String message) {
                post(new LoginErrorEvent(code, message));
            }
        });
    }

    private String getSessionId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b8cda67d5499298bdf3247b07c41f4f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b8cda67d5499298bdf3247b07c41f4f");
        }
        return platform.getSessionId();
    }

    /**
     * Tries JsonUtils first and falls back to a plain Gson instance if it throws; returns null
     * when both fail, which setCurrentShop treats as nothing to save.
     */
    private String toJsonString(ShopBean shopBean) {
        Object[] objArr = {shopBean};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "21290f8f514cc3ea2fd0105999741148", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "21290f8f514cc3ea2fd0105999741148");
        }
        try {
            return JsonUtils.toJson(shopBean);
        } catch (Exception e) {
            try {
                return new Gson().toJson(shopBean);
            } catch (Exception e2) {
                return null;
            }
        }
    }

    /**
     * 查询关联订单
     */
    public final Single<LegworkBBaseEntity<RelatedOrderList>> queryRelatedOrders(@NonNull List<BillBean> bills) {
        Object[] objArr = {bills};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad9d800439d79a2a9c7ebc1243364dc3", 4611686018427387904L)) {
            return (Single) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad9d800439d79a2a9c7ebc1243364dc3");
        }
        // Collects each bill's billId in list order, e.g. bills with ids A1 and B2 give "A1,B2";
        // an empty list gives an empty string, which is still sent.
        List<String> billIds = new ArrayList<>(bills.size());
        for (BillBean business : bills) {
            billIds.add(business.billId);
        }
        return queryRelatedOrdersByIds(TextUtils.join(",", billIds));
    }

    /**
     * 查询关联订单
     *
     * @param sourceOrderIds 多个sourceOrderId以“,”分割
     */
    public final Single<LegworkBBaseEntity<RelatedOrderList>> queryRelatedOrdersByIds(
            @NonNull String sourceOrderIds) {
        Object[] objArr = {sourceOrderIds};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91d5bd3c5d8b658140e5b94b8cdbbf56", 4611686018427387904L)) {
            return (Single) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "91d5bd3c5d8b658140e5b94b8cdbbf56");
        }
        // Common request params are sent as form fields together with the joined ids and a source
        // type derived from this model's platform id.
        Map<String, Object> params = QuickPublishEnv.getCommonParams();
        return getApiService().getRelatedOrderList(params, sourceOrderIds, OrderTextUtils.getSourceType(platformId))
                .map(new Func1<LegworkBBaseEntity<RelatedOrderList>, LegworkBBaseEntity<RelatedOrderList>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public LegworkBBaseEntity<RelatedOrderList> call(LegworkBBaseEntity<RelatedOrderList> entity) {
                        return sortRelatedOrders(entity);
                    }

                    // Sorts in place each related order's mtOrderList with
                    // RelatedOrder.CREATE_TIME_SORT_COMPARATOR and returns the same entity; a null
                    // entity, data or relationOrderList passes through untouched, and null orders
                    // or null inner lists are skipped.
                    private LegworkBBaseEntity<RelatedOrderList> sortRelatedOrders(
                            LegworkBBaseEntity<RelatedOrderList> entity) {
                        Object[] objArr = {entity};
                        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f9b921fc6a089c04d1e834b33d7cc85a", 4611686018427387904L)) {
                            return (LegworkBBaseEntity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f9b921fc6a089c04d1e834b33d7cc85a");
                        } else if (entity == null || entity.data == null || entity.data.relationOrderList == null) {
                            return entity;
                        } else {
                            for (RelatedOrder relatedOrder : entity.data.relationOrderList) {
                                if (relatedOrder != null && relatedOrder.mtOrderList != null) {
                                    Collections.sort(relatedOrder.mtOrderList, RelatedOrder.CREATE_TIME_SORT_COMPARATOR);
                                }
                            }
                            return entity;
                        }
                    }
                });
    }

    private void postPlatformError(PlatformErrorEvent platformErrorEvent) {
        Object[] objArr = {platformErrorEvent};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7c8b95ab183a1dd1aed5d942d3a574c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7c8b95ab183a1dd1aed5d942d3a574c0");
            return;
        }
        post(platformErrorEvent);
        if (platformErrorEvent.code == 10002) {
            ErrorDispatcher.dispatch(platformErrorEvent);
        }
    }

    private QuickPublishAPIService getApiService() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ea6ab5f210024cc62fbe6f5372d41021", 4611686018427387904L)) {
            return (QuickPublishAPIService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ea6ab5f210024cc62fbe6f5372d41021");
        }
        // Built lazily on the first related-order query and kept in a static field, so every model
        // shares one service; the base URL is read once at that point.
        if (apiService == null) {
            apiService = new Retrofit.Builder().baseUrl(QuickPublishEnv.getBaseUrl()).callFactory(CallFactoryProvider.getCallFactory()).addConverterFactory(GsonConverterFactory.create()).addInterceptor(NetInterceptors.commonInterceptor).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addInterceptor(RequestInterceptorFactory.create()).build().create(QuickPublishAPIService.class);
        }
        return apiService;
    }

    /**
     * Form-encoded POST whose field map is merged with the explicit sourceOrderIds and sourceType
     * fields.
     */
    public interface QuickPublishAPIService {
        @FormUrlEncoded
        @POST("order/relationOrderList")
        Single<LegworkBBaseEntity<RelatedOrderList>> getRelatedOrderList(@FieldMap Map<String, Object> paramsMap, @Field("sourceOrderIds") String sourceOrderIds, @Field("sourceType") int i);
    }
}
