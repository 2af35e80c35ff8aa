/*
 * Wraps the retail logistics requests on RetailLogisticsService as static methods that hand back
 * the service's RxJava Observables. fetchLogisticsInfo also attaches a side effect: for each
 * emitted response it copies the auto-push flag and a filtered delivery list, built by
 * toDeliveryList, into the POI info held by PoiManager and stores it back. The special-area check
 * and save calls share buildPeriodJson, which turns an edit-period view object into the JSON plan
 * list sent with the request. Every method first asks PatchProxy whether a replacement is
 * installed and, if so, returns that result instead of running its own body.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.RetailLogisticsService;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.Logistics;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.GsonUtil2;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Logistics Api.
 */
public final class LogisticsApi {

    /**
     * Equals 86400, the same value buildPeriodJson writes as the default plan end time.
     */
    public static final int SECONDS_PER_DAY = 24 * 60 * 60;
    /**
     * Hook passed to each PatchProxy check in this class; the anonymous Action1 in
     * fetchLogisticsInfo declares its own field of the same name and uses that one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7448570534497444069L);
    }

    /**
     * Fetches the logistics info and stores auto push and third-party deliveries into the cached POI info.
     *
     * @return observable
     */
    public static Observable<BaseResponse<RetailLogisticsInfoV3>> fetchLogisticsInfo() {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is forwarded to it and
        // the body below is skipped; the same guard opens every method in this class.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "500d0303686d72f78796527373c576fd", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "500d0303686d72f78796527373c576fd");
        }
        // doOnNext runs the action for each response before passing it on unchanged to
        // subscribers; an error never reaches the action, so a failed request leaves the cached
        // POI info as it was.
        return WMNetwork.a(RetailLogisticsService.class).getLogisticsInfo().doOnNext(new Action1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                BaseResponse response = (BaseResponse) obj;
                // Inside the anonymous class this name refers to the class's own static field, not
                // LogisticsApi.changeQuickRedirect.
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect2, false, "8cac76eb1063d51ebb9ab06ec109d7b6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect2, false, "8cac76eb1063d51ebb9ab06ec109d7b6");
                    return;
                }
                // Action1 is used without a type argument, so the item arrives as Object and is
                // cast; a response with null data is ignored and the cached values stay as they
                // were.
                RetailLogisticsInfoV3 retailLogisticsInfoV3 = (RetailLogisticsInfoV3) response.data;
                if (retailLogisticsInfoV3 != null) {
                    // Reads the current POI info, overwrites only auto_push and third on its
                    // logistics object, then passes the modified object back to setPoiInfo so
                    // PoiManager holds the update; other logistics fields keep their values.
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    Logistics logistics = poiInfo.logistics;
                    logistics.auto_push = retailLogisticsInfoV3.autoPush;
                    // third is replaced outright by the filtered list, not merged with the entries
                    // already cached.
                    logistics.third = LogisticsApi.toDeliveryList(retailLogisticsInfoV3);
                    PoiManager.getInstance().setPoiInfo(poiInfo);
                }
            }

            private void saveLogisticsInfo(BaseResponse<RetailLogisticsInfoV3> baseResponse) {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect2, false, "8cac76eb1063d51ebb9ab06ec109d7b6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect2, false, "8cac76eb1063d51ebb9ab06ec109d7b6");
                    return;
                }
                RetailLogisticsInfoV3 retailLogisticsInfoV3 = baseResponse.data;
                if (retailLogisticsInfoV3 != null) {
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    Logistics logistics = poiInfo.logistics;
                    logistics.auto_push = retailLogisticsInfoV3.autoPush;
                    logistics.third = LogisticsApi.toDeliveryList(retailLogisticsInfoV3);
                    PoiManager.getInstance().setPoiInfo(poiInfo);
                }
            }
        });
    }

    /**
     * Builds a new Delivery list from the response's logistics entries in response order, dropping
     * any entry whose code passes LogisticsStatusHelper.isCode2010 or isSuccessCode and copying
     * id, name, type, code and icon from the rest. For example, two entries where only the second
     * passes isSuccessCode give a one-element list holding the first. A null logistics list gives
     * an empty list, never null.
     */
    public static List toDeliveryList(RetailLogisticsInfoV3 retailLogisticsInfoV3) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{retailLogisticsInfoV3}, null, changeQuickRedirect, true, "1369e02677434a6746ed185352c3694b", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{retailLogisticsInfoV3}, null, changeQuickRedirect, true, "1369e02677434a6746ed185352c3694b");
        }
        ArrayList arrayList = new ArrayList();
        if (retailLogisticsInfoV3.logistics != null) {
            for (RetailLogisticsInfoV3.LogisticsEntity logisticsEntity : retailLogisticsInfoV3.logistics) {
                if (!LogisticsStatusHelper.isCode2010(logisticsEntity.code) && !LogisticsStatusHelper.isSuccessCode(logisticsEntity.code)) {
                    Delivery delivery = new Delivery();
                    delivery.id = logisticsEntity.id;
                    delivery.name = logisticsEntity.name;
                    delivery.type = logisticsEntity.type;
                    delivery.code = logisticsEntity.code;
                    delivery.icon = logisticsEntity.icon;
                    arrayList.add(delivery);
                }
            }
        }
        return arrayList;
    }

    @NonNull
    private static List<Delivery> buildDeliveryList(@NonNull RetailLogisticsInfoV3 retailLogisticsInfoV3) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{retailLogisticsInfoV3}, null, changeQuickRedirect, true, "1369e02677434a6746ed185352c3694b", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{retailLogisticsInfoV3}, null, changeQuickRedirect, true, "1369e02677434a6746ed185352c3694b");
        }
        List<Delivery> deliveries = new ArrayList<>();
        if (retailLogisticsInfoV3.logistics != null) {
            for (RetailLogisticsInfoV3.LogisticsEntity logisticsEntity : retailLogisticsInfoV3.logistics) {
                if (!LogisticsStatusHelper.isCode2010(logisticsEntity.code) && !LogisticsStatusHelper.isSuccessCode(logisticsEntity.code)) {
                    Delivery delivery = new Delivery();
                    delivery.id = logisticsEntity.id;
                    delivery.name = logisticsEntity.name;
                    delivery.type = logisticsEntity.type;
                    delivery.code = logisticsEntity.code;
                    delivery.icon = logisticsEntity.icon;
                    deliveries.add(delivery);
                }
            }
        }
        return deliveries;
    }

    /**
     * Passes the string to the service unchanged; no validation happens here.
     */
    public static Observable<StringResponse> switchDeliveryTeam2(String str) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "7c7f95b285f694adddcaf6cb2ec9843b", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "7c7f95b285f694adddcaf6cb2ec9843b");
        }
        return WMNetwork.a(RetailLogisticsService.class).switchDeliveryTeam(str);
    }

    /**
     * This method and the next four take no arguments and return the service call as is, so
     * callers handle errors and threading on the returned Observable.
     */
    public static Observable<BlackListVO.BlackListResponse> queryBlackList2() {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7fd76fc04db52d85b598374c60160436", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7fd76fc04db52d85b598374c60160436");
        }
        return WMNetwork.a(RetailLogisticsService.class).queryBlackList();
    }

    public static Observable<BlockEntranceVO.BlockEntranceResponse> getBlockEntrance2() {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb86519bef0f6b7cdc1170d3cade88f7", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb86519bef0f6b7cdc1170d3cade88f7");
        }
        return WMNetwork.a(RetailLogisticsService.class).getBlockEntrance();
    }

    public static Observable<RetailPickGoodsTimeInfo.PickGoodsTimeResponse> getLogisticsPickGoodsTime2() {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "21601be52a04fc7fbf9d419910291f75", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "21601be52a04fc7fbf9d419910291f75");
        }
        return WMNetwork.a(RetailLogisticsService.class).getLogisticsPickGoodsTime();
    }

    public static Observable<RetailEnterprisePickGoodsTimeInfo.EnterprisePickGoodsTimeResponse> getEnterprisePickGoodsTime2() {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4215143cbbf91d4b533b9e385334cbda", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4215143cbbf91d4b533b9e385334cbda");
        }
        return WMNetwork.a(RetailLogisticsService.class).getEnterprisePickGoodsTime();
    }

    public static Observable<RetailDelayTimeInfo.DelayTimeResponse> getLogisticsAutoTime2() {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "481db61c36c810290ebbe5d0e3756833", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "481db61c36c810290ebbe5d0e3756833");
        }
        return WMNetwork.a(RetailLogisticsService.class).getLogisticsAutoTime();
    }

    /**
     * Sends the VO's cls, its period type and the JSON plan list from buildPeriodJson; with no
     * plan entities the third argument is the empty string.
     */
    public static Observable<StringResponse> checkSpArea2(@NonNull RetailEditPeriodVO retailEditPeriodVO) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{retailEditPeriodVO}, null, changeQuickRedirect, true, "601ae4ba14be5057ba7f7aa2dce35121", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{retailEditPeriodVO}, null, changeQuickRedirect, true, "601ae4ba14be5057ba7f7aa2dce35121");
        }
        return WMNetwork.a(RetailLogisticsService.class).checkSpArea(retailEditPeriodVO.getCls(), retailEditPeriodVO.getPeriodType(), buildPeriodJson(retailEditPeriodVO));
    }

    public static Observable<StringResponse> deleteSpArea2(@NonNull String str, @NonNull String str2) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str, str2}, null, changeQuickRedirect, true, "afc6233e1202aa1cea9e39ea9b210773", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str, str2}, null, changeQuickRedirect, true, "afc6233e1202aa1cea9e39ea9b210773");
        }
        return WMNetwork.a(RetailLogisticsService.class).deleteSpArea(str, str2);
    }

    /**
     * Each list is joined with commas, so ids "3" and "7" become "3,7", and an empty list becomes
     * an empty string; the first list becomes the first argument of deleteSpArea2, the second list
     * the second.
     */
    public static Observable<StringResponse> deleteSpAreaByIds(@NonNull List<String> list, List<String> list2) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list, list2}, null, changeQuickRedirect, true, "bb30ba1d1c9c5f9d7b19b96eb7e50d82", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{list, list2}, null, changeQuickRedirect, true, "bb30ba1d1c9c5f9d7b19b96eb7e50d82");
        }
        return deleteSpArea2(TextUtils.join(",", list), TextUtils.join(",", list2));
    }

    /**
     * Builds its arguments exactly as checkSpArea2 does, so a check and a save made from the same
     * VO send identical data.
     */
    public static Observable<StringResponse> saveSpArea2(@NonNull RetailEditPeriodVO retailEditPeriodVO) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{retailEditPeriodVO}, null, changeQuickRedirect, true, "0b52954072913479980105baf0e568a2", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{retailEditPeriodVO}, null, changeQuickRedirect, true, "0b52954072913479980105baf0e568a2");
        }
        return WMNetwork.a(RetailLogisticsService.class).saveSpArea(retailEditPeriodVO.getCls(), retailEditPeriodVO.getPeriodType(), buildPeriodJson(retailEditPeriodVO));
    }

    /**
     * Turns every plan entity of the VO into one RetailSpAreaPlan and serializes the whole list
     * with GsonUtil2; returns the empty string when CollectionUtil reports the plan list empty or
     * when serialization yields null, so the result is never null.
     */
    @NonNull
    private static String buildPeriodJson(@NonNull RetailEditPeriodVO retailEditPeriodVO) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{retailEditPeriodVO}, null, changeQuickRedirect, true, "111c5205fb79c6c1cfc5cf3d18175a5e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{retailEditPeriodVO}, null, changeQuickRedirect, true, "111c5205fb79c6c1cfc5cf3d18175a5e");
        }
        List<RetailPlanEntity> planEntities = retailEditPeriodVO.getPlanEntities();
        ArrayList arrayList = new ArrayList();
        // The early return happens before any plan is built, leaving the list above unused in that
        // case.
        if (CollectionUtil.isEmpty(planEntities)) {
            return "";
        }
        for (RetailPlanEntity retailPlanEntity : planEntities) {
            RetailSpAreaPlan retailSpAreaPlan = new RetailSpAreaPlan();
            // Only the special type reads the VO's end time, falling back to 86400 when it is
            // absent; every other type always ends at 86400 whatever end time the VO holds. For
            // example, a special VO whose end time gives 3600 seconds and has no start time yields
            // startTime 0 and endTime 3600, while a non-special VO yields 0 and 86400.
            if (retailEditPeriodVO.isSpecialType()) {
                retailSpAreaPlan.endTime = retailEditPeriodVO.getEndTime() == null ? 86400L : retailEditPeriodVO.getEndTime().getSeconds();
            } else {
                retailSpAreaPlan.endTime = 86400L;
            }
            // Start and end times come from the VO, so they are the same for every plan in the
            // list; only the fields copied from each entity differ.
            retailSpAreaPlan.startTime = retailEditPeriodVO.getStartTime() == null ? 0L : retailEditPeriodVO.getStartTime().getSeconds();
            retailSpAreaPlan.minPrice = retailPlanEntity.minPrice;
            retailSpAreaPlan.periodType = retailEditPeriodVO.getPeriodType();
            retailSpAreaPlan.type = retailPlanEntity.areaType;
            retailSpAreaPlan.shippingFee = retailPlanEntity.shippingFee;
            retailSpAreaPlan.spAreaId = retailPlanEntity.spAreaId;
            // auditId is taken from the entity's id, while spAreaId comes from its own spAreaId
            // field; the two must not be swapped.
            retailSpAreaPlan.auditId = retailPlanEntity.id;
            // effectivePosition is serialized on its own here, before the whole list is serialized
            // at the end.
            retailSpAreaPlan.area = GsonUtil2.toJson(retailPlanEntity.effectivePosition);
            retailSpAreaPlan.auditStatus = retailPlanEntity.auditStatus;
            retailSpAreaPlan.name = retailPlanEntity.scopeName;
            arrayList.add(retailSpAreaPlan);
        }
        // Null from GsonUtil2 is mapped to the empty string to keep the @NonNull promise on this
        // method.
        String json = GsonUtil2.toJson(arrayList);
        return json == null ? "" : json;
    }

    public static Observable<BaseResponse<RetailControlledInfo>> getControlledInfo2() {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8cb398f56f2e055720599c85521426ea", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8cb398f56f2e055720599c85521426ea");
        }
        return WMNetwork.a(RetailLogisticsService.class).getControlledInfo();
    }

    /**
     * Passes the long and the string through in the same order; getControlledDownload2 below does
     * the same with the download call.
     */
    public static Observable<BaseResponse<RetailControlledDownLoad>> getControlledPreview2(long j, String str) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(j), str}, null, changeQuickRedirect, true, "4fa92d41aae629cf927eecc1618db66c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(j), str}, null, changeQuickRedirect, true, "4fa92d41aae629cf927eecc1618db66c");
        }
        return WMNetwork.a(RetailLogisticsService.class).getControlledPreview(j, str);
    }

    public static Observable<BaseResponse<RetailControlledDownLoad>> getControlledDownload2(long j, String str) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsApi.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(j), str}, null, changeQuickRedirect, true, "926292516fed42869a784991846dfbd4", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Long(j), str}, null, changeQuickRedirect, true, "926292516fed42869a784991846dfbd4");
        }
        return WMNetwork.a(RetailLogisticsService.class).getControlledDownload(j, str);
    }
}
