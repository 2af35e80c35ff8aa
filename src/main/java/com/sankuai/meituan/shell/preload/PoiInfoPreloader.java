/*
 * Preloads POI info once a user is logged in, so later consumers can read the outcome or be told
 * through a listener. fetch() picks one of two request paths using a feature switch and a gray
 * flag. With both enabled it sends a base-info request and a QR code request; otherwise it sends
 * one aggregated request. The nested callbacks write their results into the shared singleton's
 * fetching and poiEmpty fields, persist parts of the response through SpManager, and notify the
 * registered PoiInfoListener with either the loaded info or an empty signal.
 */
package com.sankuai.meituan.shell.preload;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.poi.PoiAPI;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiAggregationInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.FeatureSwitch;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * PoiInfo的预加载。
 */
public final class PoiInfoPreloader {

    static {
        Paladin.record(7319758921409722215L);
    }

    /**
     * Log tag for this class's log calls, including those in the nested callbacks.
     */
    public static final String TAG = "PoiInfoPreload";
    /**
     * Set true when fetch passes the login check. It is cleared by the poi-info and aggregation
     * callbacks on success or error; the QR code callback leaves it unchanged.
     */
    public boolean fetching;
    public PoiInfo poiInfo;
    /**
     * True after an error or a response without data, false after a response that carried data.
     */
    public boolean poiEmpty;

    /**
     * Listener for results. Every callback null-checks it, so without one, results are only
     * persisted and flagged.
     */
    public PoiInfoListener callback;

    private PoiInfoPreloader() {
    }

    /**
     * Holder idiom: the instance is created when SingletonHolder is first loaded, which happens on
     * the first call here.
     */
    public static PoiInfoPreloader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        public static PoiInfoPreloader INSTANCE = new PoiInfoPreloader();
    }

    /**
     * Without a login nothing is requested and fetching keeps its previous value. Both branches
     * send their requests without waiting; completion arrives only through the nested callbacks.
     */
    public void fetch() {
        if (!UserCenter2.isLogin()) {
            //没有登录，不需要preload
            LogUtil.logInfo(TAG, "PoiInfoPreload not login");
            return;
        }
        LogUtil.logInfo(TAG, "PoiInfoPreload fetch");
        fetching = true;
        if (FeatureSwitch.isEnabled() && CommonGrayManager.isGray("a1f33179-2463-4a1f-9a9f-4dc0b5c24a58")) {
            //走新接口
            fetchPoiInfo();
            // Runs alongside fetchPoiInfo and never touches fetching, poiEmpty or the listener; it
            // only persists QR data.
            fetchQrInfo();
        } else {
            //走老接口
            fetchPoiAggregation();
        }
    }

    private void fetchQrInfo() {
        PoiAPI poiService = WMNetwork.getService(PoiAPI.class);
        Observable<BaseResponse<PoiQrCode>> poiQRInfoCall = poiService.requestQRInfo();
        WMNetwork.sendRequest(poiQRInfoCall, new QrCodeCallback(this), getClass().getName());
    }

    private void fetchPoiAggregation() {
        PoiAggregationCallback callback = new PoiAggregationCallback(this);
        HashMap<String, String> params = new HashMap<>();
        // When no poi id is stored, no request is sent. The id string goes into params unchanged,
        // while its parsed long selects the region id and the region version for this endpoint
        // path.
        String avaiPoiStr = UserCenter2.getPoiId();
        if (avaiPoiStr != null) {
            long currentPoiId = Long.parseLong(avaiPoiStr);
            params.put("wmPoiId", avaiPoiStr);
            PoiAPI poiService = WMNetwork.getService(PoiAPI.class);
            Observable<BaseResponse<PoiAggregationInfo>> call = poiService.requestPoiAggregation(params,
                    SetManager.getInstance().getRegionIdForPoi(currentPoiId),
                    SetManager.getInstance().queryRegionVersion(currentPoiId,
                            "/api/poi/poi_aggregation"));
            WMNetwork.sendRequest(call, callback, getClass().getName());
        }
    }

    private void fetchPoiInfo() {
        // The response is routed to PoiInfoResponseCallback, which owns clearing fetching and
        // notifying the listener.
        PoiInfoRequestBuilder.refreshPoiBase(null, new PoiInfoResponseCallback(this), getClass().getName());
    }

    /**
     * Idle means no fetch is outstanding since the last success or error of the poi-info or
     * aggregation request.
     */
    public final boolean isIdle() {
        return !fetching;
    }

    private void setCallback(PoiInfoListener callback) {
        this.callback = callback;
    }

    private static final class QrCodeCallback extends ResponseSubscriber<BaseResponse<PoiQrCode>> {

        private final PoiInfoPreloader poiInfoPreloader;

        public QrCodeCallback(PoiInfoPreloader poiInfoPreloader) {
            this.poiInfoPreloader = poiInfoPreloader;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<PoiQrCode> baseResponse) {
            // Stored under the PoiQrCode class name, the same key the aggregation path uses for
            // its qrCodes, so either path fills the same slot.
            SpManager.getInstance().save("com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode", baseResponse.data);
        }
    }

    private static final class PoiAggregationCallback extends ResponseSubscriber<BaseResponse<PoiAggregationInfo>> {

        private final PoiInfoPreloader poiInfoPreloader;

        public PoiAggregationCallback(PoiInfoPreloader poiInfoPreloader) {
            this.poiInfoPreloader = poiInfoPreloader;
        }

        @Override
        public final void onSuccess(BaseResponse<PoiAggregationInfo> baseResponse) {
            poiInfoPreloader.fetching = false;
            boolean preResult = parseAggregation(baseResponse);
            boolean result = preResult;

            if (result) {
                poiInfoPreloader.poiEmpty = false;
            } else {
                poiInfoPreloader.poiEmpty = true;
                if (poiInfoPreloader.callback != null) {
                    poiInfoPreloader.callback.onEmpty();
                }
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiAggregationInfo>> responseWrapper) {
            poiInfoPreloader.fetching = false;
            poiInfoPreloader.poiEmpty = true;
            if (poiInfoPreloader.callback != null) {
                poiInfoPreloader.callback.onEmpty();
            }
        }

        /**
         * Returns false for a null response or null data, logging both locally and to SeedManager.
         * Otherwise it persists the operation, mine and QR code parts and returns whatever
         * savePoiInfo reports for basePoi.
         */
        private boolean parseAggregation(BaseResponse<PoiAggregationInfo> baseResponse) {
            if (baseResponse == null) {
                LogUtil.logDebug(TAG, "GetPoiInfoRequestBuilder: int preResponse method, response param is null");
                SeedManager.getInstance().logger.saveLog("30000260", "response_poiInfo_null", "response is null");
                return false;
            }
            PoiAggregationInfo data = baseResponse.data;
            if (data == null) {
                SeedManager.getInstance().logger.saveLog("30000260", "response_poiInfo_null", "response data is null");
                LogUtil.logInfo(TAG, "GetPoiInfoRequestBuilder: int preResponse method, response data is null");
                return false;
            }
            SpManager.getInstance().save("com.sankuai.meituan.waimaib.account.poi.bean.PoiOperationVo", data.poiOperation);
            SpManager.getInstance().save("com.sankuai.meituan.waimaib.account.poi.bean.MineVo", data.mine);
            SpManager.getInstance().save("com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode", data.qrCodes);
            return PoiInfoRequestBuilder.savePoiInfo(data.basePoi, new PoiInfoSaveCallback(this, baseResponse));
        }

        /**
         * Relays the save of basePoi back to the owning preloader's listener, keeping the original
         * response so its data can be read again.
         */
        private static final class PoiInfoSaveCallback implements PoiInfoRequestBuilder.PoiInfoCallback {

            private final PoiAggregationCallback parentCallback;
            private final BaseResponse response;

            public PoiInfoSaveCallback(PoiAggregationCallback callback, BaseResponse baseResponse) {
                this.parentCallback = callback;
                this.response = baseResponse;
            }

            @Override
            public final void onPoiInfo(PoiInfo poiInfo) {
                LogUtil.logInfo(TAG, "onPoiInfoSave");
                PoiInfo basePoi = ((PoiAggregationInfo) response.data).basePoi;
                if (parentCallback.poiInfoPreloader.callback != null) {
                    if (basePoi != null) {
                        parentCallback.poiInfoPreloader.callback.onPoiInfoLoaded(basePoi);
                    } else {
                        parentCallback.poiInfoPreloader.callback.onEmpty();
                    }
                }
            }
        }
    }

    private static final class PoiInfoResponseCallback extends ResponseSubscriber<BaseResponse<PoiInfo>> {

        private final PoiInfoPreloader poiInfoPreloader;

        public PoiInfoResponseCallback(PoiInfoPreloader poiInfoPreloader) {
            this.poiInfoPreloader = poiInfoPreloader;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<PoiInfo> baseResponse) {
            poiInfoPreloader.fetching = false;
            PoiInfo poiInfo = baseResponse.data;
            if (poiInfoPreloader.callback != null) {
                if (poiInfo != null) {
                    poiInfoPreloader.poiEmpty = false;
                    poiInfoPreloader.callback.onPoiInfoLoaded(poiInfo);
                } else {
                    poiInfoPreloader.poiEmpty = true;
                    poiInfoPreloader.callback.onEmpty();
                }
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> responseWrapper) {
            // Base-class error handling runs first, then the same empty outcome as a null payload.
            super.handleError(responseWrapper);
            poiInfoPreloader.fetching = false;
            poiInfoPreloader.poiEmpty = true;
            if (poiInfoPreloader.callback != null) {
                poiInfoPreloader.callback.onEmpty();
            }
        }
    }

    /**
     * Implemented by consumers to receive, from the callbacks, either the loaded PoiInfo or an
     * empty signal.
     */
    public interface PoiInfoListener {
        void onPoiInfoLoaded(PoiInfo poiInfo);

        void onEmpty();
    }
}
