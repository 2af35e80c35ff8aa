/*
 * Runs the retail order module's startup work. It stamps the creation time and registers one
 * shared path-rewrite interceptor for every legacy order, logistics, printer and POI API path in
 * sNeedReplaceAPIMap. It then sets up push filtering and hooks login and POI-change events. The
 * static block fills the map before onApplicationCreate can run. initUrl reads the map once, so
 * the registered paths are fixed from then on. At request time, ApiPathRewriteInterceptor checks
 * whether the current store is retail and, if so, swaps the matching path suffix for its retail
 * counterpart through getNewPath. It does this for both an Rx-style chain and an OkHttp chain.
 * Non-retail stores and unmatched paths pass through unchanged.
 */
package com.sankuai.meituan.retail.order.modules.order.control;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailOrderApplicationInit;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.notice.view.strategy.ColdLaunchStrategy;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.usecase.FetchLogisticsPlatformUseCase;
import com.sankuai.meituan.retail.order.modules.order.push.RetailTypePushHandler;
import com.sankuai.meituan.retail.printer.utils.ReceiptPrinter;
import com.sankuai.meituan.waimaib.account.AccountListener;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.PathHandlerRegistry;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.UnifiedInterceptor;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.push.PushManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImPushSwitches;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

import rx.Observable;

@Keep
public class RetailOrderApplication extends AbstractRetailOrderApplicationInit {
    public static final String KEY = "RetailOrderApplication";
    //application创建结束时间
    public static final String WORKBENCH_APPLICATION_CREATE_END_TIME = "WORKBENCH_APPLICATION_CREATE_END_TIME";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each key is a path suffix to match, and its value is the suffix that replaces it. The field
     * is public, static and mutable. Entries added after initUrl has run are not registered with
     * PathHandlerRegistry, although getNewPath would still consult them.
     */
    public static HashMap<String, String> sNeedReplaceAPIMap;

    //application创建结束时间
    public static long retailApplicationCreateEndTime = 0L;

    static {
        Paladin.record(-398662834941772723L);
        sNeedReplaceAPIMap = new HashMap<>();
        //这里把需要不尊重原有业务层的API替换到retail开始
        sNeedReplaceAPIMap.put("api/order/v5/agreeApplyRefund/v2","api/retail/order/agreeApplyRefund");
        sNeedReplaceAPIMap.put("api/order/v5/rejectApplyRefund/v2","api/retail/order/rejectApplyRefund");
        sNeedReplaceAPIMap.put("api/order/v5/supplement/increment/orders","api/retail/order/supplement/increment/orders");
        sNeedReplaceAPIMap.put("api/order/supplement/applyRefund", "api/retail/order/supplement/applyRefund");
        sNeedReplaceAPIMap.put("api/order/refund/history", "api/retail/order/refund/history");
        sNeedReplaceAPIMap.put("api/order/v5/dayOrders/v2","api/retail/order/dayOrders");
        sNeedReplaceAPIMap.put("api/order/v5/cancelOrder", "api/retail/cancelOrder");
        sNeedReplaceAPIMap.put("api/reminderOrder/unprocessed/list/v2", "api/retail/unprocessed/list/v2");
        sNeedReplaceAPIMap.put("api/reminderOrder/processed/list/v2", "api/retail/processed/list/v2");
        sNeedReplaceAPIMap.put("api/order/v5/unDeliver/orders", "api/retail/order/v5/unDeliver/orders");
        sNeedReplaceAPIMap.put("api/order/v5/cansunOrder/list", "api/retail/order/v5/cansunOrder/list");
        sNeedReplaceAPIMap.put("api/order/v5/search", "api/retail/order/search");
        sNeedReplaceAPIMap.put("api/order/v5/pre/orders", "api/retail/order/pre/orders");
        sNeedReplaceAPIMap.put("api/order/v5/yesgoing", "api/retail/yesgoing");
        sNeedReplaceAPIMap.put("api/order/v5/dispatch", "api/retail/dispatch");
        sNeedReplaceAPIMap.put("api/order/v5/fooddone", "api/retail/fooddone");
        sNeedReplaceAPIMap.put("api/order/v5/partRefund/apply", "api/retail/partRefund/apply");
        sNeedReplaceAPIMap.put("api/logistics/cancel/notzb","api/retail/logistics/cancel/notzb");
        sNeedReplaceAPIMap.put("api/logistics/cancel/ks/confirm","api/retail/logistics/cancel/ks/confirm");
        sNeedReplaceAPIMap.put("api/logistics/cancel/zb/confirm","api/retail/logistics/cancel/zb/confirm");
        sNeedReplaceAPIMap.put("api/logistics/select/notzb", "api/retail/logistics/select/notzb");
        sNeedReplaceAPIMap.put("api/logistics/select/zb/v2", "api/retail/logistics/select/zb/v2");
        sNeedReplaceAPIMap.put("api/logistics/orderchange/self", "api/retail/logistics/orderchange/self");
        sNeedReplaceAPIMap.put("api/order/v5/new/interval/increment","api/retail/order/new/interval/increment");
        sNeedReplaceAPIMap.put("api/order/detail", "api/retail/order/detail");
        sNeedReplaceAPIMap.put("api/logistics/cancel/zb/reasonlist", "api/retail/logistics/cancel/zb/reasonlist");
        sNeedReplaceAPIMap.put("api/order/v5/confirmOrder","api/retail/order/confirmOrder");
        sNeedReplaceAPIMap.put("api/logistics/cansun/apply/v2", "api/retail/logistics/cansun/apply/v2");
        sNeedReplaceAPIMap.put("api/logistics/cansun/getAmount","api/retail/logistics/cansun/getAmount");
        sNeedReplaceAPIMap.put("api/order/v5/partRefund/getAmount","api/retail/order/partRefund/getAmount");
        sNeedReplaceAPIMap.put("api/order/v5/partRefund/preView", "api/retail/order/partRefund/preView");
        sNeedReplaceAPIMap.put("api/poi/setting/category/logo", "api/retail/poi/setting/category/logo");
        sNeedReplaceAPIMap.put("api/order/v5/unDeliver/orderCount", "api/retail/order/v5/unDeliver/orderCount");
        sNeedReplaceAPIMap.put("api/order/v5/settlement/statistics/count/amount", "api/retail/order/v5/settlement/statistics/count/amount");
        sNeedReplaceAPIMap.put("api/order/v5/privacy/get", "api/retail/order/v5/privacy/get");
        sNeedReplaceAPIMap.put("api/order/mreceipt/v3", "api/retail/order/mreceipt/v3");
        sNeedReplaceAPIMap.put("api/order/v5/receipt/order/clientInfo", "api/retail/order/v5/receipt/order/clientInfo");
        sNeedReplaceAPIMap.put("api/order/v5/refundTime/verify", "api/retail/order/v5/refundTime/verify");
        sNeedReplaceAPIMap.put("api/logistics/shippingfee/predict/query/v2","api/retail/logistics/shippingfee/predict/query/v2");
        sNeedReplaceAPIMap.put("api/reminderOrder/processed/v2","api/retail/reminderOrder/processed/v2");
        sNeedReplaceAPIMap.put("api/logistics/auto/delayTimeInfo","api/retail/logistics/auto/delayTimeInfo");
        sNeedReplaceAPIMap.put("api/logistics/tipfee/get","api/retail/logistics/tipfee/get");
        sNeedReplaceAPIMap.put("api/logistics/update/tipfee","api/retail/logistics/update/tipfee");
        sNeedReplaceAPIMap.put("api/logistics/evaluation/search","api/retail/logistics/evaluation/search");
        sNeedReplaceAPIMap.put("api/logistics/evaluation/add","api/retail/logistics/evaluation/add");
        sNeedReplaceAPIMap.put("api/logistics/zbDistributionPreview","api/retail/logistics/zbDistributionPreview");
        sNeedReplaceAPIMap.put("api/logistics/zbDistributionInfo","api/retail/logistics/zbDistributionInfo");
        sNeedReplaceAPIMap.put("api/reminderOrder/processed/v3","api/retail/reminderOrder/processed/v3");
        sNeedReplaceAPIMap.put("api/instant/message/switch/get", "api/retail/instant/message/switch/get");
        sNeedReplaceAPIMap.put("api/instant/message/send/commodity/support", "api/retail/instant/message/send/commodity/support");
        sNeedReplaceAPIMap.put("api/printer/v2/printType/get", "api/retail/printer/v2/printType/get");
        sNeedReplaceAPIMap.put("api/printer/v2/printType/set","api/retail/printer/v2/printType/set");
        sNeedReplaceAPIMap.put("api/system/customUrl/get","api/retail/system/customUrl/get");
        sNeedReplaceAPIMap.put("api/poi/mAutoaccept/info", "api/retail/poi/mAutoaccept/info");
        //这里把需要不尊重原有业务层的API替换到retail结束
    }

    @Override
    public void onApplicationCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f134a3a6cc7c18757ed8ae58e428e7c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f134a3a6cc7c18757ed8ae58e428e7c4");
            return;
        }
        //设置Workbench的Application启动完成时间
        retailApplicationCreateEndTime = System.currentTimeMillis();
        // The same timestamp is also written to shared storage as a decimal string under
        // WORKBENCH_APPLICATION_CREATE_END_TIME.
        StorageUtil.putSharedValue(AppEnv.getAppContext(), WORKBENCH_APPLICATION_CREATE_END_TIME,
                String.valueOf(retailApplicationCreateEndTime), 1);
        // URL rewriting is registered first, so requests sent from the later push, login and POI
        // setup can already be redirected for retail stores.
        initUrl();
        initPush();
        initLogin();
        initPoiChanged();
    }

    private void initPoiChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db9a08bb588380adfcc026b3c408545b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db9a08bb588380adfcc026b3c408545b");
        } else {
            // A new listener instance is registered on the default EventBus each time this runs.
            // It is called once, from onApplicationCreate.
            EventBus.getDefault().register(new RetailPoiChangeListener());
        }
    }

    private void initLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e3bde38ea40aecd0e2f44a532819dae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e3bde38ea40aecd0e2f44a532819dae");
            return;
        }
        // Login errors are ignored. Only a successful login starts the retail setup below.
        AccountManager2.getInstance().addListener(new AccountListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onLoginError(ResponseWrapper responseWrapper) {
            }

            @Override
            public final void onLoginSuccess(User user) {
                // A login to a non-retail store skips the printer registration, the POI load and
                // the logistics fetch.
                if (!RestaurantManager.isRetailPoi()) {
                    return;
                }
                ReceiptPrinter.registerDefaultDevice();
                // Loads POI display data with an empty argument. The result's poiInfo is posted as
                // a sticky event, so subscribers that register later still receive the latest
                // value.
                PresenterManager.getInstance().attach(new RetailPoiPresenter(""), new BasePresenter3.PresenterCallback<RetailPoiPresenter.PoiDisplayState>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public final void onResult(@NonNull RetailPoiPresenter.PoiDisplayState poiDisplayState) {

                        Object[] objArr = {poiDisplayState};
                        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "9579d7d9111727c7a47fe66189c7227e", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "9579d7d9111727c7a47fe66189c7227e");
                        } else {
                            EventBus.getDefault().postSticky(poiDisplayState.poiInfo);
                        }

                    }

                    @Override
                    public final void onComplete() {

                    }
                });
                // Starts the logistics platform fetch right after the POI request. Neither request
                // waits for the other.
                PresenterManager.getInstance().attach(new FetchLogisticsPlatformUseCase(null));
            }
        });

    }

    private void initUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7fa2609816d4df4569d8fbcaddbfeef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "b7fa2609816d4df4569d8fbcaddbfeef");
            return;
        }
        ApiPathRewriteInterceptor rewriteInterceptor = new ApiPathRewriteInterceptor();
        // The same interceptor instance is registered once per non-empty key. Empty keys are
        // skipped because they would match every path in getNewPath.
        for (String key : sNeedReplaceAPIMap.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                PathHandlerRegistry.getInstance().register(key, rewriteInterceptor);
            }
        }
    }

    private void initPush() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e85bf4f440e2cec2a7b52759e8066e3f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e85bf4f440e2cec2a7b52759e8066e3f");
            return;
        }
        // The cold-launch cache is cleared on every application start, before push handling is set
        // up.
        ColdLaunchStrategy.clearColdLaunchCache();
        // RetailTypePushHandler is added as a push data filter only when
        // ImPushSwitches.pushEnabled is false.
        if (!ImPushSwitches.pushEnabled) {
            PushManager2.getInstance().addPushDataFilter(new RetailTypePushHandler());
        }

    }

    /**
     * Returns the rewritten path, or null when no key is a suffix of the given path.
     */
    @Nullable
    private static String getNewPath(@NonNull String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, "75085ae4d950a4510f003447e6a1281a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true,
                    "75085ae4d950a4510f003447e6a1281a");
        }
        // The map is a HashMap, so entries are tried in no fixed order and the first suffix match
        // wins. Matching uses endsWith, so any prefix before the key is kept as-is.
        for (Map.Entry<String,String> entry : sNeedReplaceAPIMap.entrySet()) {
            if(path.endsWith(entry.getKey())) {
                // The part before the matched key is kept and the mapped value is appended. For
                // example, "/api/order/detail" (17 chars) minus the key "api/order/detail" (16
                // chars) leaves "/", which gives "/api/retail/order/detail".
                return path.substring(0,path.length() - entry.getKey().length()) +entry.getValue();
            }
        }
        return null;
    }

    /**
     * Holds no state of its own. The retail check and the path lookup both run on every request,
     * so a later store switch changes the outcome without re-registering anything.
     */
    public static final class ApiPathRewriteInterceptor implements UnifiedInterceptor {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static boolean isRetailRestaurant() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                    "0641cb009dce6911b0653fb16433cd06", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                        "0641cb009dce6911b0653fb16433cd06");
            }

            // Evaluated per request rather than cached, so it always reflects the currently
            // selected store.
            return RestaurantManager.isRetailPoi();
        }

        @Override
        public Observable<Response> intercept(RxInterceptor.RxChain chain) {
            if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false,
                    "156fbdd212e52846e7e98e451f0ee902", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{chain},
                        this, changeQuickRedirect, false, "156fbdd212e52846e7e98e451f0ee902");
            }
            // 第一步：检测当前的餐厅是否是新零售
            Request request = chain.request();
            // Requests made while a non-retail store is selected go through unmodified.
            if (!isRetailRestaurant()) {
                return chain.proceed(request);
            }

            // 第二步：将请求的地址改成shark的地址
            String url = request.url();
            try {
                // The URL is parsed only to extract its path. A malformed URL throws
                // URISyntaxException, which is handled below.
                URI uri = new URI(url);
                String path = uri.getPath();
                String newPath = getNewPath(path);
                if (newPath == null) {
                    return chain.proceed(request);
                }
                // The old path text is replaced inside the full URL string. This keeps the scheme,
                // host and query as long as they do not repeat that text.
                String newUrl = url.replace(path, newPath);
                AppLogger.info(KEY, "shark url:%s,newUrl:%s", url, newUrl);
                // The new request is built from the original, so only its URL differs.
                Request.Builder builder = request.newBuilder();
                builder.url(newUrl);
                return chain.proceed(builder.build());
            } catch (URISyntaxException e) {
                AppLogger.error(e);
            }
            return chain.proceed(request);
        }

        /**
         * Does the same rewrite as the Rx variant for OkHttp chains. The path comes from the
         * HttpUrl's java.net.URL form, which excludes the query string.
         */
        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false,
                    "f91ac83ff491595280a6762ee710243e", 4611686018427387904L)) {
                return (okhttp3.Response) PatchProxy.accessDispatch(new Object[]{chain},
                        this, changeQuickRedirect, false, "f91ac83ff491595280a6762ee710243e");
            }
            // 第一步：检测当前的餐厅是否是新零售
            okhttp3.Request request = chain.request();
            if (!isRetailRestaurant()) {
                return chain.proceed(request);
            }

            // 第二步：将请求的地址改成retail的地址
            String path = request.url().url().getPath();
            String newPath = getNewPath(path);

            // 第三步：如果不需要替换，直接走原请求
            if (newPath == null) {
                // No rewrite is needed for this path, so the untouched request continues down the
                // chain.
                return chain.proceed(request);
            }

            String url = request.url().toString();
            // The path is swapped within the full URL text, so the host and query carry over
            // unchanged.
            String newUrl = url.replace(path, newPath);
            AppLogger.info(KEY, "url:%s,newUrl:%s", url, newUrl);
            // newBuilder copies the original request, so only the URL is changed on the request
            // sent onward.
            okhttp3.Request newRequest = request.newBuilder().url(newUrl).build();
            return chain.proceed(newRequest);
        }
    }
}
