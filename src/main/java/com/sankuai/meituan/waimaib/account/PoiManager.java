/*
 * Keeps one shared copy of the signed-in store's data in two forms, a detailed PoiInfo and a
 * lighter Poi record, plus the list of Poi records the account can switch between. Each form is
 * cached in a field, loaded lazily from SpManager on first read, and written back there on update.
 * PoiInfo updates go through updatePoiInfo. It compares the new JSON with the last recorded JSON
 * and, only on a difference, notifies PoiInfoChangeListener instances, persists the JSON and sends
 * broadcasts. Separately, SpManager changes to PoiInfo are pushed into a BehaviorSubject, which
 * observePoiInfo exposes on the main thread. changePoi chains a server switch request, local
 * updates of Poi and PoiInfo, and a fetch of the new store's aggregation, with start and finish
 * calls to delete-token hooks around them; the rest flattens PoiInfo into a JSON parameter map,
 * answers flag queries with fallbacks, and drives an offline dialog that can log out or open
 * auto-online pages.
 */
package com.sankuai.meituan.waimaib.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoApiService;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoUpdater;
import com.sankuai.meituan.waimaib.account.poi.WmPoiBlackListQueryService;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.dialog.RooDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NewPoiConfig;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * Only SingletonHolder calls the private constructor, so every getInstance caller shares the same
 * caches, listeners, delete tokens and paramMap.
 */
public final class PoiManager {
    public static final String TAG = "PoiManager";
    /**
     * Static handle passed to the PatchProxy.isSupport guards at the top of many methods in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same text as the prefix that getCustomerServiceDeviceName joins with the poi id to
     * look up a stored nickname; that method writes the literal rather than this constant.
     */
    public static final String KEY_NICK_NAME = "NICK_NAME";
    /**
     * Replays the latest PoiInfo to each new subscriber. It is created with no initial value, so
     * subscribers receive nothing until the SpManager observer first fires.
     */
    public BehaviorSubject<PoiInfo> poiInfoSubject;
    /**
     * In-memory PoiInfo: getPoiInfo fills it from storage when it is null, updatePoiInfo replaces
     * it, and clearPoiInfo nulls it. It is volatile, so a write on one thread is visible to reads
     * on other threads.
     */
    public volatile PoiInfo poiInfo;
    /**
     * JSON of the last PoiInfo passed to updatePoiInfo. It is used to skip repeat updates and is
     * returned by loadPoiInfoJson; clearPoiInfo nulls it, so the next update always counts as a
     * change.
     */
    public volatile String poiInfoJson;
    /**
     * Hooks that receive onPoiDeleteStart and onPoiDeleteFinish during changePoi. Because this is
     * a CopyOnWriteArrayList, each loop walks a snapshot, and an add or remove made during the
     * loop does not disturb it.
     */
    public List<IChangePoiDeleteToken> deleteTokens;
    /**
     * Listeners called by updatePoiInfo when the PoiInfo JSON changes. As a HashSet it keeps each
     * equal listener only once, and the order of calls is not defined.
     */
    public Set<PoiInfoChangeListener> listeners;
    /**
     * In-memory Poi: getPoi fills it from SpManager when it is null, updatePoi sets it, and
     * clearPoi nulls it.
     */
    public volatile Poi cachedPoi;
    /**
     * Cached store list, where null means not loaded yet, so getPoiList reads SpManager again
     * after clearPoiList.
     */
    public List<Poi> poiList;
    /**
     * buildPoiParamsJson reuses this map on every call rather than building a fresh one.
     */
    public Map<String, Object> paramMap;


    static {
        Paladin.record(-5742474474839411971L);
    }

    private PoiManager() {
        poiInfoSubject = BehaviorSubject.create();
        deleteTokens = new CopyOnWriteArrayList<>();
        listeners = new HashSet();
        paramMap = new HashMap();
        // Whenever SpManager reports a change for the PoiInfo class, the value from getPoiInfo is
        // pushed into poiInfoSubject. Since getPoiInfo returns the in-memory field whenever it is
        // set, the emitted object is the cached one, not a fresh read from storage.
        SpManager.getInstance().addObserver(PoiInfo.class, new Observer() {
            @Override
            public void update(Observable observable, Object arg) {
                PoiInfo info = PoiManager.getInstance().getPoiInfo();
                AppLogger.logFormat(TAG, "update: " + info, new Object[0]);
                poiInfoSubject.onNext(info);
            }
        });
    }

    public rx.Observable<PoiInfo> observePoiInfo() {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in its
        // place and its result is returned, skipping the body; the same guard opens many methods
        // below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64035f7e92f047a45876b65b37a839d5", 4611686018427387904L)) {
            return (rx.Observable)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64035f7e92f047a45876b65b37a839d5");
        } else {
            // asObservable hides the subject, so callers cannot push values into it.
            // onTerminateDetach drops the link to the downstream subscriber on termination or
            // unsubscribe, and every value is delivered on the Android main thread.
            return this.poiInfoSubject.asObservable().onTerminateDetach().observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Returns the field as it is, without the storage fallback that getPoiInfo applies, so it
     * stays null until something has loaded or set PoiInfo.
     */
    @Nullable
    private PoiInfo getCachedPoiInfo() {
        return this.poiInfo;
    }

    /**
     * The first call here triggers initialization of SingletonHolder, and that initialization is
     * what constructs the manager.
     */
    public static PoiManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "adf811bfcb987653837b46690130e558", 4611686018427387904L)) {
            return (PoiManager)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "adf811bfcb987653837b46690130e558");
        } else {
            return PoiManager.SingletonHolder.getInstance();
        }
    }

    /**
     * Loads PoiInfo lazily from SpManager, under the full class-name key, whenever the field is
     * null. If storage yields null, the field stays null and the next call queries storage again.
     * This method has no PatchProxy guard and calls PerfReportLogger.logStackTrace on every read.
     */
    @Nullable
    public PoiInfo getPoiInfo() {
        PerfReportLogger.logStackTrace();
        if (this.poiInfo == null) {
            this.poiInfo = SpManager.getInstance().load("com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model.PoiInfo", PoiInfo.class, null);
        }

        return this.poiInfo;
    }

    /**
     * Each listener is kept by strong reference inside the singleton until it is removed.
     */
    public void addListener(PoiInfoChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "27efa46d9458d076ab801f433ad925a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "27efa46d9458d076ab801f433ad925a1");
        } else {
            this.listeners.add(listener);
        }
    }

    private void removeListener(PoiInfoChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "0d9af23ee00346db2692c6dbc1d45164", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "0d9af23ee00346db2692c6dbc1d45164");
        } else {
            this.listeners.remove(listener);
        }
    }

    /**
     * Copies the current PoiInfo and a few derived values into paramMap and serializes the map
     * with JsonUtils2; returns null when no PoiInfo is cached or stored. The method is
     * synchronized on the manager, so concurrent callers fill and serialize the shared map one at
     * a time.
     */
    public synchronized String buildPoiParamsJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce54f648c9c02556856d7a2c80c1d3a4", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce54f648c9c02556856d7a2c80c1d3a4");
        } else {
            PoiInfo poiInfo = getInstance().getPoiInfo();
            if (poiInfo == null) {
                return null;
            } else {
                // poiInfo is non-null at this point, so the result is simply isDessert == 1.
                boolean isDessert = poiInfo != null ? poiInfo.isDessert == 1 : true;
                // Gray flag read from CommonGrayManager under a fixed key and passed through as
                // isNewShopEnable.
                boolean isNewShopEnable = CommonGrayManager.isGray("a1f33179-2463-4a1f-9a9f-4dc0b5c24a58");
                // paramMap is a long-lived field. Each call overwrites keys, and permission is
                // removed when it is null. Calls are synchronized because the map is shared.
                this.paramMap.put("currentCloseProtectStatus", poiInfo.currentCloseProtectStatus);
                this.paramMap.put("hasThirdDistributor", poiInfo.isHasThirdDelivery());
                this.paramMap.put("bdFullName", poiInfo.bdName);
                this.paramMap.put("bdPhone", poiInfo.bdPhone);
                this.paramMap.put("bdAvatarUrl", poiInfo.bdAvatarUrl);
                this.paramMap.put("inApplyOnline", poiInfo.applyOnlineStatus);
                this.paramMap.put("cityId", poiInfo.cityId);
                this.paramMap.put("poiType", poiInfo.poiCategoryType);
                this.paramMap.put("primaryTagId", poiInfo.primaryTagId);
                this.paramMap.put("isProductRetail", poiInfo.poiRetail);
                this.paramMap.put("hasSignedMeituanAgreement", poiInfo.isMeituanMerchantLicenseSigned());
                this.paramMap.put("hasSignedCrowdAgreement", poiInfo.isCrowdSourcingLicenseSigned());
                this.paramMap.put("hasSignedHybridAgreement", poiInfo.isHybridLicenseSigned());
                this.paramMap.put("hasSignedWholeCityAgreement", poiInfo.isWholeCityLicensedSigned());
                this.paramMap.put("crmGray", poiInfo.crmGray);
                this.paramMap.put("showProtocol", poiInfo.showProtocol);
                // poiImValid becomes a boolean, and only the value 1 maps to true.
                this.paramMap.put("isIMAvailable", poiInfo.poiImValid == 1);
                this.paramMap.put("crmProtocolUrl", poiInfo.crmProtocolUrl);
                this.paramMap.put("arriveTimeout", poiInfo.arriveTimeout);
                this.paramMap.put("poiImSwitchForceOpen", "");
                this.paramMap.put("statusDetailDescription", poiInfo.statusDescInfo);
                this.paramMap.put("restProtectStatus", poiInfo.closeProtectStatus);
                this.paramMap.put("currentPreOrderReminderTime", poiInfo.preOrderReminder);
                this.paramMap.put("waitingForDeliveryOrderRemainDay", poiInfo.logisticsOrderRemainDay);
                this.paramMap.put("newOrderRemainDay", poiInfo.newOrderRemainDay);
                this.paramMap.put("refundRuleURLString", poiInfo.refundRuleUrl);
                this.paramMap.put("compensationURLString", poiInfo.compensationRuleUrl);
                this.paramMap.put("byteOptionSwitch", poiInfo.byteOptionSwitch);
                this.paramMap.put("poiName", poiInfo != null ? poiInfo.poiName : "");
                this.paramMap.put("poiLogoURLString", poiInfo != null ? poiInfo.logo : "");
                this.paramMap.put("isDessert", isDessert);
                this.paramMap.put("poiId", poiInfo != null ? poiInfo.wmPoiId : "");
                this.paramMap.put("statusDesc", poiInfo != null ? poiInfo.statusDesc : "");
                // status is sent as a string, so 1 becomes "1".
                this.paramMap.put("status", poiInfo != null ? poiInfo.status + "" : "");
                this.paramMap.put("isNewShopEnable", isNewShopEnable);
                // Coordinates are divided by 1,000,000; for example, a stored latitude of 39904200
                // becomes 39.9042.
                this.paramMap.put("latitude", poiInfo != null ? poiInfo.latitude / 1000000.0D : 0.0D);
                this.paramMap.put("longitude", poiInfo != null ? poiInfo.longitude / 1000000.0D : 0.0D);
                this.paramMap.put("isRetail", poiInfo != null && poiInfo.isRetail());
                // isQikeDistributor reads PoiInfo again through getPoiInfo and gives false when
                // logistics is null.
                this.paramMap.put("hasQikeDistributor", getInstance().isQikeDistributor());
                this.paramMap.put("isSLAMerchant", poiInfo != null && poiInfo.slaFlag == 1);
                // The three delivery-team flags come from PoiLicenseHelper, not from this poiInfo
                // object.
                this.paramMap.put("isMeituanDeliveryTeam", poiInfo != null ? PoiLicenseHelper.isPlatformDelivery() : false);
                this.paramMap.put("isHybridDeliveryTeam", poiInfo != null ? PoiLicenseHelper.isHybridLogistic() : false);
                this.paramMap.put("isFastDeliveryTeam", poiInfo != null ? PoiLicenseHelper.isSpecialDelivery() : false);
                // True only when logistics exists and its auto_push equals 1.
                this.paramMap.put("autoDispatchDeliveryRequest", poiInfo != null && poiInfo.logistics != null && poiInfo.logistics.auto_push == 1);
                this.paramMap.put("isDelayAutoDeliveryAllowed", poiInfo != null && poiInfo.isDelayAutoLogistics == 1);
                // The fallbacks after each null test (60 here, -1, "0:0" and others) are the
                // values that would be sent without a PoiInfo.
                this.paramMap.put("preOrderReminder", poiInfo != null ? poiInfo.preOrderReminder : 60);
                this.paramMap.put("valid", poiInfo != null ? poiInfo.valid : -1);
                this.paramMap.put("shippingTimeX", poiInfo != null ? poiInfo.shippingTimeX : "");
                this.paramMap.put("isShowVideoModule", poiInfo != null && poiInfo.isShowVideoModule == 1);
                this.paramMap.put("showReserveDayFlag", poiInfo != null ? poiInfo.showReserveDayFlag : 0);
                this.paramMap.put("acrossDay", poiInfo != null ? poiInfo.acrossDay : "0:0");
                // The device name comes from getCustomerServiceDeviceName and may be an empty
                // string or null.
                this.paramMap.put("customerServiceDeviceName", getCustomerServiceDeviceName());
                this.paramMap.put("poiImSwitch", poiInfo != null ? poiInfo.poiImSwitch : 1);
                this.paramMap.put("firstTagId", poiInfo != null ? poiInfo.firstTagId : 0L);
                this.paramMap.put("subStatus", poiInfo != null ? poiInfo.subStatus : 0L);
                this.paramMap.put("qualificationUrl", poiInfo != null ? poiInfo.qualificationUrl : "");
                this.paramMap.put("iSignUrl", poiInfo != null ? poiInfo.iSignUrl : "");
                this.paramMap.put("modifyDispatchDuration", poiInfo != null ? poiInfo.modifyDispatchDuration : 0);
                this.paramMap.put("poiCategoryType", poiInfo != null ? poiInfo.poiCategoryType : 0);
                this.paramMap.put("newOrderRemindFlag", poiInfo != null ? poiInfo.newOrderRemindFlag : 0);
                this.paramMap.put("bdId", poiInfo != null ? poiInfo.bdId : 0L);
                // restType is parsed as an integer when it is non-empty, so "2" gives 2, while
                // empty or null text gives 0. Text that is not a number makes Integer.parseInt
                // throw NumberFormatException out of this method.
                this.paramMap.put("restType", poiInfo != null && !TextHighlightUtils.isEmptyOrNullText(poiInfo.restType) ? Integer.parseInt(poiInfo.restType) : 0);
                this.paramMap.put("statusDescInfo", poiInfo != null ? poiInfo.statusDescInfo : "");
                this.paramMap.put("addressForbidHour", poiInfo != null ? poiInfo.address_forbid_hour : -1);
                this.paramMap.put("logistics", poiInfo != null ? poiInfo.logistics : null);
                this.paramMap.put("dispatcherPrivacyExpire", poiInfo != null ? poiInfo.dispatcherPrivacyExpire : -1L);
                this.paramMap.put("showRiderPosition", poiInfo != null ? poiInfo.showRiderPosition : false);
                this.paramMap.put("privacyProtectHours", poiInfo != null ? poiInfo.privacyProtectHours : 0);
                this.paramMap.put("isNeedPreRestaurant", poiInfo != null ? poiInfo.isNeedPreRestaurant() : false);
                this.paramMap.put("privacySoundRecordRemind", poiInfo != null ? poiInfo.privacy_sound_record_remind : "");
                this.paramMap.put("poiTag", poiInfo != null ? poiInfo.poiTag : 0);
                this.paramMap.put("prepareMealTime", poiInfo != null ? poiInfo.prepareMealTime : 0);
                this.paramMap.put("showCustomerService", poiInfo != null ? poiInfo.showCustomerService : false);
                // Falls back to 3 when the PoiInfo value is not positive; see
                // getThirdDispatchAsynTime.
                this.paramMap.put("thirdDispatchAsynTime", getThirdDispatchAsynTime());
                if (poiInfo != null && poiInfo.logistics != null) {
                    this.paramMap.put("logistics", poiInfo.logistics);
                }

                this.paramMap.put("iSignUrl", poiInfo.iSignUrl);
                if (poiInfo != null && poiInfo.permission != null) {
                    this.paramMap.put("permission", poiInfo.permission);
                } else {
                    this.paramMap.remove("permission");
                }

                // From here on, values are copied without defaults, so a null field is placed in
                // the map as a null value.
                this.paramMap.put("poiZbResourceInfo", poiInfo.zbResourceInfo);
                this.paramMap.put("indexModules", poiInfo.indexModules);
                this.paramMap.put("newIndexModules", poiInfo.newIndexModules);
                this.paramMap.put("foodButtonTimeWindow", poiInfo.foodButtonTimeWindow);
                this.paramMap.put("isGroup", poiInfo.isGroupPoi());
                this.paramMap.put("wmUnionPoiType", poiInfo.wmUnionPoiType);
                this.paramMap.put("abnormalRingTime", poiInfo.abnormalRingTime);
                this.paramMap.put("delayAcceptSeconds", poiInfo.delayAcceptSeconds);
                this.paramMap.put("preOrderReminderType", poiInfo.preOrderReminderType);
                this.paramMap.put("insuranceTypes", poiInfo.insuranceTypes);
                this.paramMap.put("poiCategoryTypeV2", poiInfo.poiCategoryTypeV2);
                this.paramMap.put("healthCategoryType", poiInfo.healthCategoryType);
                return JsonUtils2.toJson(this.paramMap);
            }
        }
    }

    /**
     * Returns "" when either the poi id or the poi name from UserCenter2 is null; otherwise it
     * prefers a nickname stored under NICK_NAME plus the poi id. For example, poi name "Shop" with
     * session id "ab12cd" gives "Shop" + "cd" = "Shopcd". With no stored nickname and a session id
     * of two or fewer characters, the lookup result (null or empty) is returned as it is.
     */
    private static String getCustomerServiceDeviceName() {
        if (PatchProxy.isSupport(new Object[0], (Object)null, changeQuickRedirect, true, "80f71fcee1f15114c0965605ad2d6e14", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], (Object)null, changeQuickRedirect, true, "80f71fcee1f15114c0965605ad2d6e14");
        } else if (UserCenter2.getPoiId() != null && UserCenter2.getPoiName() != null) {
            String deviceName = SpManager.getInstance().getString("NICK_NAME" + UserCenter2.getPoiId(), (String)null);
            if (TextUtils.isEmpty(deviceName)) {
                // fall back to the name plus the last two characters of the session id
                String sessionId = DeviceInfo2.getSessionId();
                if (!TextUtils.isEmpty(sessionId) && sessionId.length() > 2) {
                    deviceName = UserCenter2.getPoiName() + sessionId.substring(sessionId.length() - 2, sessionId.length());
                }
            }

            return deviceName;
        } else {
            return "";
        }
    }

    /**
     * Returns the cached JSON and reads the raw KEY_BEAN_VALUE string from SpManager, under the
     * derived PoiInfo key, only when the cache is null or empty. An empty stored value is cached
     * as "", which still tests empty, so storage is queried again on every call.
     */
    private String loadPoiInfoJson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b77457035f0b802aeac5ae4131fb3b2a", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b77457035f0b802aeac5ae4131fb3b2a");
        } else {
            if (TextUtils.isEmpty(this.poiInfoJson)) {
                String key = SpManager.toKey("com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model.PoiInfo");
                this.poiInfoJson = SpManager.getInstance().getStringValue(key, "KEY_BEAN_VALUE", "");
            }

            return this.poiInfoJson;
        }
    }

    /**
     * Takes the same path as setPoiInfoAndPersist except for the persist flag, which only selects
     * which SpManager write call stores the JSON.
     */
    public void setPoiInfo(PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "67a5fab59598a955b22f992a2468dcf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "67a5fab59598a955b22f992a2468dcf2");
        } else {
            this.updatePoiInfo(poiInfo, false);
        }
    }

    public void setPoiInfoAndPersist(PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "fc0a1caca34140c5e466b0726f3b8226", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "fc0a1caca34140c5e466b0726f3b8226");
        } else {
            this.updatePoiInfo(poiInfo, true);
        }
    }

    /**
     * Swaps in the new PoiInfo, then treats the update as a change unless its JSON equals the last
     * recorded JSON.
     */
    private void updatePoiInfo(PoiInfo poiInfo, boolean persist) {
        if (PatchProxy.isSupport(new Object[]{poiInfo, new Byte(persist ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "11d2c447d75eac4a4c52754e2d713ff5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo, new Byte((byte)(persist ? 1 : 0))}, this, changeQuickRedirect, false, "11d2c447d75eac4a4c52754e2d713ff5");
        } else {
            // oldInfo is captured before the swap, so listeners receive both the previous value
            // and the new one.
            PoiInfo oldInfo = this.poiInfo;
            // The field is replaced even when the JSON matches, so the cached instance always
            // becomes the object passed in.
            this.poiInfo = poiInfo;
            // A null PoiInfo yields null JSON, which counts as a change when the recorded JSON is
            // non-null. When the recorded JSON is also null the equality test is skipped, so null
            // over null still runs the change branch.
            String newJson = poiInfo == null ? null : poiInfo.toJSONString();
            if (this.poiInfoJson != null && this.poiInfoJson.equals(newJson)) {
                AppLogger.logInfo(TAG, "poiInfo not changed");
            } else {
                // The JSON is recorded before listeners run, so a listener that re-enters with the
                // same PoiInfo lands in the unchanged branch.
                this.poiInfoJson = newJson;
                for (PoiInfoChangeListener listener : this.listeners) {
                    listener.onPoiInfoChanged(oldInfo, poiInfo);
                }

                String key = SpManager.toKey("com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.model.PoiInfo");
                // persist selects commitString; otherwise putStringAndCommit is used. Both write
                // the same key and field.
                if (persist) {
                    SpManager.getInstance().commitString(key, "KEY_BEAN_VALUE", newJson);
                } else {
                    SpManager.getInstance().putStringAndCommit(key, "KEY_BEAN_VALUE", newJson);
                }

                // Sent with a null payload, so receivers have to read the new PoiInfo elsewhere,
                // for example through getPoiInfo.
                BroadcastUtil.sendJsonBroadcast("poiInfoChangedAction", null);

                // Builds the statistics defaults (poi id, primary tag id as a string, account id)
                // and sends them as a local broadcast limited to this app's package. With a null
                // PoiInfo, the first field read throws inside this try; the exception is logged
                // and only this broadcast is skipped, since the steps above have already run.
                try {
                    JSONObject params = new JSONObject();
                    params.put("poi_id", poiInfo.wmPoiId);
                    params.put("primary_tag_id", String.valueOf(poiInfo.primaryTagId));
                    params.put("account_id", UserCenter2.getAcctId());
                    Intent intent = new Intent("FlutterStatisticsDefaultValue");
                    intent.setPackage(AppEnv.getApplication().getPackageName());
                    intent.putExtra("data", params.toString());
                    LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intent);
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }

            }
        }
    }

    /**
     * Starts the aggregation load for wmPoiId, tied to the context through
     * ObjectIdentity.identityOf, then triggers refreshPoi with no subscriber. Results reach the
     * caller only through the subscriber given here, which may be null.
     */
    public void fetchPoiInfo(Context context, String wmPoiId, @Nullable ResponseSubscriber<BaseResponse<PoiInfo>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, wmPoiId, subscriber}, this, changeQuickRedirect, false, "a350552edb58c6cb950dedde6f2f86d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, wmPoiId, subscriber}, this, changeQuickRedirect, false, "a350552edb58c6cb950dedde6f2f86d4");
        } else {
            PoiInfoRequestBuilder.loadPoiAggregation(wmPoiId, subscriber, ObjectIdentity.identityOf(context));
            this.refreshPoi(context, (ResponseSubscriber)null);
        }
    }

    /**
     * Works like fetchPoiInfo, but calls refreshPoiBase for wmPoiId before the same refreshPoi.
     */
    public void updatePoiRemote(Context context, String wmPoiId, @Nullable ResponseSubscriber<BaseResponse<PoiInfo>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, wmPoiId, subscriber}, this, changeQuickRedirect, false, "62465f6274c53115cceb5964fdf1a2d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, wmPoiId, subscriber}, this, changeQuickRedirect, false, "62465f6274c53115cceb5964fdf1a2d0");
        } else {
            PoiInfoRequestBuilder.refreshPoiBase(wmPoiId, subscriber, ObjectIdentity.identityOf(context));
            this.refreshPoi(context, (ResponseSubscriber)null);
        }
    }

    /**
     * Does nothing unless NewPoiConfig.newPoiInfo is set, and both callers here pass a null
     * subscriber.
     */
    private void refreshPoi(Context context, @Nullable ResponseSubscriber<BaseResponse<Poi>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{context, subscriber}, this, changeQuickRedirect, false, "14cef21bf42c19b90640cde585bfafe9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, subscriber}, this, changeQuickRedirect, false, "14cef21bf42c19b90640cde585bfafe9");
        } else if (NewPoiConfig.newPoiInfo) {
            AppLogger.logInfo(TAG, "refreshPoi");
            PoiInfoRequestBuilder.refreshPoi(subscriber, ObjectIdentity.identityOf(context));
        }

    }

    /**
     * Reads the stored Poi lazily; when storage has none, it returns null and queries storage
     * again on the next call.
     */
    @Nullable
    public Poi getPoi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59834e7ba051f81515af7ce4b6e70c89", 4611686018427387904L)) {
            return (Poi)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59834e7ba051f81515af7ce4b6e70c89");
        } else {
            if (this.cachedPoi == null) {
                this.cachedPoi = SpManager.getInstance().load(Poi.class);
            }

            return this.cachedPoi;
        }
    }

    /**
     * Replaces the current Poi, persists it and switches the state that depends on it. In debug
     * builds, a null poi throws IllegalStateException with a message that points callers to
     * clearPoi. With NewPoiConfig.newPoiInfo set, a null poi, or one equal to the cached Poi,
     * returns early.
     */
    public void updatePoi(Poi poi, String tag) {
        if (PatchProxy.isSupport(new Object[]{poi, tag}, this, changeQuickRedirect, false, "a9271d8fb0b0d27169b941451b378cca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poi, tag}, this, changeQuickRedirect, false, "a9271d8fb0b0d27169b941451b378cca");
        } else {
            AppLogger.logInfo(TAG, "start  updatePoi" + poi + " type " + tag);
            if (AppEnv.isDebugMode() && poi == null) {
                throw new IllegalStateException("poi不能为null， 如需清除poi数据，请使用clearPoi()方法");
            }

            if (NewPoiConfig.newPoiInfo) {
                if (poi == null) {
                    PerfReportLogger.logWithParams((HashMap)null, 1, "updatePoi.poinull");
                    return;
                }

                if (poi.equals(this.cachedPoi)) {
                    AppLogger.logInfo(TAG, "updatePoi return , poi = mPoi " + poi);
                    return;
                }

                // A poi with the same id but a different poiCategoryType logs the account out with
                // reason 5 instead of being stored. For example, cached id 100 with category 1
                // followed by id 100 with category 2 logs out, while id 200 is stored normally.
                if (this.cachedPoi != null && poi.poiCategoryType != this.cachedPoi.poiCategoryType && this.cachedPoi.id == poi.id) {
                    AppLogger.logInfo(TAG, "updatePoi poiCategoryType changed, logout " + poi);
                    PerfReportLogger.logWithParams((HashMap)null, 1, "updatePoi.logout");
                    UserCenter2.logoutCurrentAccount(AppEnv.getApplication(), 5);
                    return;
                }

                AppLogger.logDebug(TAG, "updatePoi \n old poi " + this.cachedPoi + "\n new Poi = " + poi);
            }

            // Assigned before the broadcasts so that code reacting to them through getPoi sees the
            // new value. The broadcasts go out only when isPoiInvalid is false, meaning the poi is
            // non-null and its id is not -1.
            this.cachedPoi = poi;
            if (!getInstance().isPoiInvalid(this.cachedPoi)) {
                BroadcastUtil.sendJsonBroadcast("accountInfoChangedAction", null);
                Intent intent = new Intent("com.meituan.waimaie.poi_changed");
                LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
            }

            // After the broadcasts, the poi is saved, UserParams is rebuilt and SetManager is
            // switched to poi.id, in that order.
            SpManager.getInstance().save(poi);
            UserParams.getInstance().build();
            SetManager.getInstance().switchPoi(poi.id);
        }
    }

    /**
     * Clears only the Poi cache and its storage; PoiInfo and the Poi list are left in place.
     */
    public void clearPoi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b07ea774fb2d211430d1a1a1c524da9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b07ea774fb2d211430d1a1a1c524da9b");
        } else {
            AppLogger.logInfo(TAG, "clearPoi");
            this.cachedPoi = null;
            SpManager.getInstance().remove(Poi.class);
        }
    }

    /**
     * Goes through getPoiList, so the first call may load the list from storage.
     */
    public int getPoiCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "104e546baaedc8350daf30fdb57d2b34", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "104e546baaedc8350daf30fdb57d2b34");
        } else {
            return CollectionUtil.size(this.getPoiList());
        }
    }

    public List<Poi> getPoiList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67500206d8c5ce004b651545b8fe267c", 4611686018427387904L)) {
            return (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67500206d8c5ce004b651545b8fe267c");
        } else {
            if (this.poiList == null) {
                this.poiList = SpManager.getInstance().loadList(Poi.class);
            }

            return this.poiList;
        }
    }

    /**
     * True for a count of zero or one.
     */
    public boolean isSinglePoi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29eea1709c76b448958a82715f95a8b8", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29eea1709c76b448958a82715f95a8b8");
        } else {
            return this.getPoiCount() <= 1;
        }
    }

    /**
     * A list that CollectionUtil.isEmpty rejects is ignored, leaving the previous list in memory
     * and in storage; clearPoiList is the way to empty it. Storage is written before the field,
     * and the caller's own list object becomes the cache.
     */
    public void savePoiList(List<Poi> poiList) {
        if (PatchProxy.isSupport(new Object[]{poiList}, this, changeQuickRedirect, false, "00ce08ddbaa77383a4238a7d943dcbc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiList}, this, changeQuickRedirect, false, "00ce08ddbaa77383a4238a7d943dcbc3");
        } else {
            AppLogger.logInfo(TAG, "savePoiList");
            if (!CollectionUtil.isEmpty(poiList)) {
                SpManager.getInstance().saveList(Poi.class, poiList);
                this.poiList = poiList;
            }

        }
    }

    /**
     * Passes the string parameters straight to PoiInfoUpdater.updateCommon2; this method does not
     * itself change the cached PoiInfo.
     */
    public void sendPoiRequest(HashMap<String, String> params, String url, ResponseSubscriber<BaseResponse<PoiInfo>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{params, url, subscriber}, this, changeQuickRedirect, false, "209bf72527ad75331892a59fa4526f03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, url, subscriber}, this, changeQuickRedirect, false, "209bf72527ad75331892a59fa4526f03");
        } else {
            PoiInfoUpdater.updateCommon2(params, url, subscriber);
        }
    }

    /**
     * Object-valued variant that is handed to PoiInfoUpdater.updatePoiInfoWithObjectParams2.
     */
    private void sendPoiRequestAsync(HashMap<String, Object> params, String url, ResponseSubscriber<BaseResponse<PoiInfo>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{params, url, subscriber}, this, changeQuickRedirect, false, "f688311f4cc5e0c396c2c97fd9b8ff99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, url, subscriber}, this, changeQuickRedirect, false, "f688311f4cc5e0c396c2c97fd9b8ff99");
        } else {
            PoiInfoUpdater.updatePoiInfoWithObjectParams2(params, url, subscriber);
        }
    }

    /**
     * Storage is cleared before the field is nulled, so a later getPoiList reloads from the
     * emptied storage.
     */
    public void clearPoiList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddc7d86f9939d81270ca4a5379a0b9aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddc7d86f9939d81270ca4a5379a0b9aa");
        } else {
            AppLogger.logInfo(TAG, "clearPoiList");
            SpManager.getInstance().clearList(Poi.class);
            this.poiList = null;
        }
    }

    /**
     * Resets both PoiInfo caches and removes the stored PoiInfo. It calls no PoiInfoChangeListener
     * itself, and because poiInfoJson becomes null, the next updatePoiInfo always takes the change
     * branch.
     */
    public void clearPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39ff0d1a2eadea5d99764032bf393aaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39ff0d1a2eadea5d99764032bf393aaf");
        } else {
            this.poiInfoJson = null;
            this.poiInfo = null;
            SpManager.getInstance().remove(PoiInfo.class);
        }
    }

    /**
     * Compares ids only: it is true when either Poi is null or the ids differ, so two Poi objects
     * with the same id count as unchanged.
     */
    private boolean isPoiChanged(Poi newPoi) {
        if (PatchProxy.isSupport(new Object[]{newPoi}, this, changeQuickRedirect, false, "c6468400fdabf1815f34432fd4cfb321", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{newPoi}, this, changeQuickRedirect, false, "c6468400fdabf1815f34432fd4cfb321");
        } else {
            Poi currentPoi = this.getPoi();
            return currentPoi == null || newPoi == null || newPoi.id != currentPoi.id;
        }
    }

    /**
     * Returns a cold Observable: nothing is sent until subscription, and each subscription issues
     * its own changeWmPoi request. The subscriber receives one PoiInfo response followed by
     * completion, or an error from either the switch request or the aggregation fetch.
     */
    public rx.Observable<BaseResponse<PoiInfo>> changePoi(Context context, @NonNull Poi poi) {
        if (PatchProxy.isSupport(new Object[]{context, poi}, this, changeQuickRedirect, false, "ebc844b81be42481c5f0a049fe22ade2", 4611686018427387904L)) {
            return (rx.Observable)PatchProxy.accessDispatch(new Object[]{context, poi}, this, changeQuickRedirect, false, "ebc844b81be42481c5f0a049fe22ade2");
        } else {
            return rx.Observable.create(new rx.Observable.OnSubscribe<BaseResponse<PoiInfo>>() {
                @Override
                public void call(Subscriber<? super BaseResponse<PoiInfo>> subscriber) {
                    if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "53178c5013fd7a16cc0f794fbf4f9f19", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "53178c5013fd7a16cc0f794fbf4f9f19");
                    } else {
                        // isCurrentPoiOnlineEligible returns isPoiInvalid of the current Poi, so
                        // arg is "true" only when the current Poi is null or has id -1 and the
                        // target poi has a real id. For example, current null with target 42 gives
                        // "true", while current 7 with target 42 gives null.
                        String arg = getInstance().isCurrentPoiOnlineEligible() && !getInstance().isPoiInvalid(poi) ? "true" : null;
                        ResponseSubscriber<BaseResponse<String>> changePoiSubscriber = new ResponseSubscriber<BaseResponse<String>>() {
                            @Override
                            public void onSuccess(BaseResponse<String> body) {
                                // Start hooks go to two groups, first the adapters registered with
                                // AdapterManager and then the local deleteTokens; only the local
                                // list later receives onPoiDeleteFinish.
                                List<IChangePoiDeleteToken> dTokens = AdapterManager.getInstance().getAdapters(IChangePoiDeleteToken.class);
                                if (!CollectionUtil.isEmpty(dTokens)) {
                                    for (IChangePoiDeleteToken adapter : dTokens) {
                                        adapter.onPoiDeleteStart();
                                    }
                                }

                                for (IChangePoiDeleteToken adapter : PoiManager.this.deleteTokens) {
                                    adapter.onPoiDeleteStart();
                                }

                                // For an invalid target, PoiInfo is cleared before updatePoi. For
                                // a valid target with newPoiInfo set, the order is reversed, and a
                                // valid target with the flag off changes neither here.
                                if (getInstance().isPoiInvalid(poi)) {
                                    getInstance().clearPoiInfo();
                                    getInstance().updatePoi(poi, "PoiManager MultiStore changePoi");
                                } else if (NewPoiConfig.newPoiInfo) {
                                    AppLogger.logMessage("AccountUserCenter changePoi");
                                    getInstance().updatePoi(poi, "PoiManager changePoi");
                                    getInstance().clearPoiInfo();
                                }

                                // Posted on the default EventBus after the local updates above.
                                PoiInfoApiService.PoiInfoApiMeta poiInfoApiMeta = new PoiInfoApiService.PoiInfoApiMeta();
                                EventBus.getDefault().post(poiInfoApiMeta);
                                if (getInstance().isPoiInvalid(poi)) {
                                    // an invalid poi has no aggregation to load, so finish with an empty response
                                    rx.Observable.<BaseResponse<PoiInfo>>just(null).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<PoiInfo>>() {
                                        @Override
                                        public void onNext(BaseResponse<PoiInfo> poiInfoBaseResponse) {
                                            subscriber.onNext(poiInfoBaseResponse);
                                        }

                                        @Override
                                        public void onCompleted() {
                                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b85f78ab78f74fb9da05308903a38628", 4611686018427387904L)) {
                                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b85f78ab78f74fb9da05308903a38628");
                                            } else {
                                                subscriber.onCompleted();
                                            }

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "476f567e2c8bce9e1f040a23c734ff51", 4611686018427387904L)) {
                                                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "476f567e2c8bce9e1f040a23c734ff51");
                                            } else {
                                                subscriber.onError(e);
                                            }

                                        }

                                        private void forwardResponse(BaseResponse<PoiInfo> aggregation) {
                                            subscriber.onNext(aggregation);
                                        }
                                    });
                                } else {
                                    // Fetches the aggregation for the new id. On success the
                                    // response is emitted and completed before the finish hooks
                                    // run, and it is then posted as a PoiInfoResponseHolder event.
                                    getInstance().fetchPoiInfo(context, String.valueOf(poi.id), new ResponseSubscriber<BaseResponse<PoiInfo>>() {
                                        @Override
                                        public void onSuccess(@NonNull BaseResponse<PoiInfo> body) {
                                            AppLogger.logInfo(PoiManager.TAG, "change poi, request poi aggregation success!");
                                            subscriber.onNext(body);
                                            subscriber.onCompleted();
                                            for (IChangePoiDeleteToken dToken : PoiManager.this.deleteTokens) {
                                                dToken.onPoiDeleteFinish();
                                            }

                                            PoiInfoApiService.PoiInfoResponseHolder responseHolder = new PoiInfoApiService.PoiInfoResponseHolder(body);
                                            EventBus.getDefault().post(responseHolder);
                                        }

                                        @Override
                                        public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> responseWrapper) {
                                            // super.handleError runs first, and then the error is
                                            // forwarded so the Observable ends with onError.
                                            super.handleError(responseWrapper);
                                            subscriber.onError(responseWrapper.error);
                                        }
                                    });
                                }

                            }

                            @Override
                            public void handleError(@NonNull ResponseWrapper<BaseResponse<String>> errorWrapper) {
                                // A failed switch request ends the Observable before any local
                                // state or hook is touched.
                                super.handleError(errorWrapper);
                                subscriber.onError(errorWrapper.error);
                            }
                        };
                        // This is the switch request itself, and the steps above run only from its
                        // callbacks.
                        WMNetwork.request(WMNetwork.getService(PoiInfoApiService.class).changeWmPoi(arg), changePoiSubscriber, null);
                    }

                }
            });
        }
    }

    /**
     * Registers a hook for the start and finish calls in changePoi. The list accepts duplicates,
     * so a token added twice is called twice.
     */
    public void addDeleteToken(IChangePoiDeleteToken deleteToken) {
        if (PatchProxy.isSupport(new Object[]{deleteToken}, this, changeQuickRedirect, false, "0f6593a101f59f850860005cb11a9c60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{deleteToken}, this, changeQuickRedirect, false, "0f6593a101f59f850860005cb11a9c60");
        } else {
            this.deleteTokens.add(deleteToken);
        }
    }

    /**
     * Removes one occurrence of the token, the first equal one.
     */
    public void removeDeleteToken(IChangePoiDeleteToken deleteToken) {
        if (PatchProxy.isSupport(new Object[]{deleteToken}, this, changeQuickRedirect, false, "232fc3bca66e6ab092e598fa59c026d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{deleteToken}, this, changeQuickRedirect, false, "232fc3bca66e6ab092e598fa59c026d1");
        } else {
            this.deleteTokens.remove(deleteToken);
        }
    }

    private boolean resolveServerMarketScheme() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f0cda9b262870d00b1795b3aa69b3ab", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f0cda9b262870d00b1795b3aa69b3ab");
        } else {
            PoiInfo poiInfo = this.getPoiInfo();
            if (poiInfo == null) {
                return false;
            } else {
                // In debug builds or flavor 3, a non-empty serviceUrl from the network preferences
                // overwrites serverMarketUrl on the cached PoiInfo object itself, so every other
                // reader of that object also sees the override.
                if (AppEnv.isDebugMode() || 3 == AppEnv.getFlavor()) {
                    String serviceUrl = SpManager.getInstance().getStringValue("network", "serviceUrl", "");
                    if (!TextUtils.isEmpty(serviceUrl)) {
                        poiInfo.serverMarketUrl = serviceUrl;
                    }

                    if (AppEnv.isEnvDev() && AppEnv.isDebugToastShown()) {
                        ToastUtils2.showToast(poiInfo.serverMarketUrl);
                    }
                }

                String serverMarketUrl = poiInfo.serverMarketUrl;
                if (TextHighlightUtils.isEmptyOrNullText(serverMarketUrl)) {
                    return false;
                } else {
                    String scheme = Uri.parse(serverMarketUrl).getScheme();
                    if ("http".equals(scheme) || "https".equals(scheme)) {
                        return false;
                    } else if ("itakeawaybiz".equals(scheme)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Requires serverMarketSwitch == 1 and a non-empty serverMarketUrl; a missing PoiInfo gives
     * false.
     */
    private boolean isServerMarketEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b86ed3a81d3d716b7202823c3ed4d27", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b86ed3a81d3d716b7202823c3ed4d27");
        } else {
            PoiInfo poiInfo = getInstance().getPoiInfo();
            if (poiInfo == null) {
                return false;
            } else {
                return poiInfo.serverMarketSwitch == 1 && !TextUtils.isEmpty(poiInfo.serverMarketUrl);
            }
        }
    }

    /**
     * Falls back to 3 when there is no PoiInfo or the stored value is zero or negative, so 0 gives
     * 3 and 5 gives 5.
     */
    public int getThirdDispatchAsynTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8999bc9b2ac5e63268a6e473ffd640b1", 4611686018427387904L)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8999bc9b2ac5e63268a6e473ffd640b1");
        } else {
            PoiInfo poiInfo = getInstance().getPoiInfo();
            if (poiInfo == null) {
                return 3;
            } else {
                int thirdDispatchAsynTime = poiInfo.thirdDispatchAsynTime > 0 ? poiInfo.thirdDispatchAsynTime : 3;
                return thirdDispatchAsynTime;
            }
        }
    }

    /**
     * False when either PoiInfo or its logistics is missing.
     */
    public boolean isQikeDistributor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a943de45bfa79da972d63d070fc9995b", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a943de45bfa79da972d63d070fc9995b");
        } else {
            PoiInfo poiInfo = getInstance().getPoiInfo();
            if (poiInfo != null && poiInfo.logistics != null) {
                boolean isQikLogistics = poiInfo.logistics.poiHasQikeDistributor;
                return isQikLogistics;
            } else {
                return false;
            }
        }
    }

    /**
     * With sendDashboard false, it only reports whether canAutoOnline or isPendingApplyOnline
     * holds and shows no UI. With sendDashboard true, it also needs a live activity and then shows
     * the offline dialog. For category 3 the dialog waits for the blacklist response, so true is
     * returned before any dialog appears.
     */
    public boolean autoOnline(boolean sendDashboard, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{new Byte(sendDashboard ? (byte)1 : (byte)0), activity}, this, changeQuickRedirect, false, "83cb2010d3c9fa6fa6c494fc5d075b05", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{new Byte(sendDashboard ? (byte)1 : (byte)0), activity}, this, changeQuickRedirect, false, "83cb2010d3c9fa6fa6c494fc5d075b05");
        } else {
            PoiInfo info = this.getPoiInfo();
            if (!sendDashboard) {
                return this.canAutoOnline(info) || this.isPendingApplyOnline(info);
            } else if (activity != null && !activity.isFinishing()) {
                AppLogger.logInfo(TAG, "auto online from activity = " + activity.getClass().getSimpleName());
                if (this.canAutoOnline(info) || this.isPendingApplyOnline(info)) {
                    if (PoiCategoryChecker.isPoiCategory(3)) {
                        WmPoiBlackListQueryService blackListService = WMNetwork.getService(WmPoiBlackListQueryService.class);
                        // Only onSuccess is overridden here. If data is null, or the activity is
                        // finishing by the time the response arrives, nothing is shown.
                        WMNetwork.request(blackListService.requestBlackList(info.wmPoiId), new ResponseSubscriber<BaseResponse<Boolean>>() {
                            @Override
                            public void onSuccess(@NonNull BaseResponse<Boolean> body) {
                                if (body.data != null && !activity.isFinishing()) {
                                    PoiManager.this.showOfflineDialog(activity, body.data, true, info);
                                }

                            }
                        }, null);
                    } else {
                        // Other categories skip the blacklist check and pass hasChecked as false,
                        // so the standard message and the retry button are shown.
                        this.showOfflineDialog(activity, false, false, info);
                    }

                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, leaving the buttons as the only way out. The
     * blacklisted message is used only when hasChecked and isBlacklist are both true.
     */
    private void showOfflineDialog(Activity activity, boolean isBlacklist, boolean hasChecked, PoiInfo info) {
        if (PatchProxy.isSupport(new Object[]{activity, new Byte(isBlacklist ? (byte)1 : (byte)0), new Byte(hasChecked ? (byte)1 : (byte)0), info}, this, changeQuickRedirect, false, "0c92dd06618be9ed9ad18e2b33af165c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Byte(isBlacklist ? (byte)1 : (byte)0), new Byte(hasChecked ? (byte)1 : (byte)0), info}, this, changeQuickRedirect, false, "0c92dd06618be9ed9ad18e2b33af165c");
        } else {
            RooDialog.Builder builder = new RooDialog.Builder(activity).setTitle(R.string.poi_has_offline).setMessage(hasChecked && isBlacklist ? R.string.poi_offline_detail_blacklisted : R.string.poi_offline_detail).setPositiveButton(R.string.poi_online_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reports the click through OceanBuilder, then logs out with reason 6.
                    OceanBuilder.forPageWithIds(activity, "c_waimai_e_pcwcio70", "b_waimai_e_t1aznqe7_mc").build().report();
                    UserCenter2.logoutCurrentAccount(activity, 6);
                }
            }).setCancelable(false);
            // Blacklisted stores get no retry button, which leaves logout as the only choice.
            if (!isBlacklist) {
                builder.setNegativeButton(R.string.poi_retry_online, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OceanBuilder.forPageWithIds(activity, "c_waimai_e_pcwcio70", "b_waimai_e_a3zeya0c_mc").build().report();
                        // Checks the info captured when the dialog was built, not a fresh read. It
                        // opens applyAutoOnline when canAutoOnline holds, or autoOnlineStatus when
                        // an application is pending; if neither holds, the click only reports.
                        if (PoiManager.this.canAutoOnline(info)) {
                            PoiManager.this.triggerApplyAutoOnline();
                        } else if (PoiManager.this.isPendingApplyOnline(info)) {
                            PoiManager.this.triggerAutoOnlineStatus();
                        }

                    }
                });
            }

            builder.create().show();
        }
    }

    /**
     * Needs valid == 0 and applyOnlineStatus == 0, whereas isPendingApplyOnline needs status 1, so
     * at most one of the two holds for a given PoiInfo; null gives false.
     */
    private boolean canAutoOnline(PoiInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "17dfbc8a0fd0cae8de791dd7bcabe669", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "17dfbc8a0fd0cae8de791dd7bcabe669");
        } else {
            return info != null && info.valid == 0 && info.applyOnlineStatus == 0;
        }
    }

    /**
     * Same valid == 0 test as canAutoOnline, but with applyOnlineStatus == 1; null gives false.
     */
    private boolean isPendingApplyOnline(PoiInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "548f5fd061549df486f63b5802b1bb78", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "548f5fd061549df486f63b5802b1bb78");
        } else {
            return info != null && info.valid == 0 && info.applyOnlineStatus == 1;
        }
    }

    /**
     * Opens the page with the application context rather than an activity.
     */
    private void triggerApplyAutoOnline() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4e3628cba36c5cf1d26e35a0da6da80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4e3628cba36c5cf1d26e35a0da6da80");
        } else {
            WmRouterHelper.getInstance().buildMtfPage("applyAutoOnline").open(AppEnv.getAppContext());
        }

    }

    /**
     * Opens the autoOnlineStatus page, also from the application context.
     */
    private void triggerAutoOnlineStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0087b70d89a6668893ed2246a7f89e21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0087b70d89a6668893ed2246a7f89e21");
        } else {
            WmRouterHelper.getInstance().buildMtfPage("autoOnlineStatus").open(AppEnv.getAppContext());
        }

    }

    /**
     * True when getPoi gives null or a Poi with id -1, and false for any other id.
     */
    public boolean isCurrentPoiOnlineEligible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d385d13e89cb5f6c751086cb14673e4", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d385d13e89cb5f6c751086cb14673e4");
        } else {
            return isPoiInvalid(this.getPoi());
        }
    }

    /**
     * An id of -1 is treated the same as a null Poi.
     */
    public boolean isPoiInvalid(Poi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "e517f5f47008dcb832281e331f73ffb0", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "e517f5f47008dcb832281e331f73ffb0");
        } else {
            return poi == null || poi.id == -1L;
        }
    }

    /**
     * Holder class whose static initializer builds INSTANCE. The JVM runs that initializer once,
     * on first access, so construction is lazy and happens a single time without explicit locking.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PoiManager INSTANCE = new PoiManager();

        public SingletonHolder() {
        }

        public static PoiManager getInstance() {
            return INSTANCE;
        }
    }
}
