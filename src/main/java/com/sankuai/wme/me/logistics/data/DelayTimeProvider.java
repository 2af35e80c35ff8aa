package com.sankuai.wme.me.logistics.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailSpAreaPlan;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.logistics.DelayTimeInfo;
import com.sankuai.wme.utils.GsonUtil2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Builds the delivery-settings requests on LogisticsService. Each method returns the service
 * observable unchanged, so nothing is sent until the caller subscribes (WMNetwork.request).
 */
public final class DelayTimeProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** A plan of a normal period runs to the end of the day. */
    private static final long SECONDS_PER_DAY = 24 * 60 * 60;

    private DelayTimeProvider() {
    }

    private static LogisticsService service() {
        return WMNetwork.getService(LogisticsService.class);
    }

    public static Observable<BaseResponse<LogisticsInfoV3>> getLogisticsInfoCall() {
        return service().getLogisticsInfo();
    }

    public static Observable<DelayTimeInfo.DelayTimeResponse> fetchDelayTime() {
        return service().getLogisticsAutoTime();
    }

    public static Observable<DelayTimeInfo.DelayTimeResponse> getDelayTimeRequest() {
        return fetchDelayTime();
    }

    public static Observable<StringResponse> switchDeliveryTeam(String autoPush) {
        return service().switchDeliveryTeam(autoPush);
    }

    /** Deletes the given comma-joined areas; no audit ids are sent. */
    public static Observable<StringResponse> deletePlans(String spAreaIds) {
        return buildDeleteRequest(spAreaIds, "");
    }

    /** Ids are sent comma-joined, e.g. ["3", "7"] becomes "3,7". */
    public static Observable<StringResponse> deletePlans(@NonNull List<String> spAreaIds, @NonNull List<String> auditIds) {
        return buildDeleteRequest(TextUtils.join(",", spAreaIds), TextUtils.join(",", auditIds));
    }

    public static Observable<StringResponse> buildDeleteRequest(String spAreaId) {
        return buildDeleteRequest(spAreaId, "");
    }

    public static Observable<StringResponse> buildDeleteRequest(String spAreaId, String auditIds) {
        return service().deleteSpArea(spAreaId, auditIds);
    }

    /** Asks the server to check the edited plans before saving; the same fields as savePeriod. */
    public static Observable<StringResponse> checkPriceChange(
            @NonNull com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit.EditPeriodVO vo) {
        return service().checkSpArea(vo.getCls(), vo.getPeriodType(), buildPlansJson(vo.getPlanEntities(), vo.getPeriodType(),
                vo.isSpecialType(), vo.getStartTime() == null ? -1 : vo.getStartTime().getSeconds(),
                vo.getEndTime() == null ? -1 : vo.getEndTime().getSeconds()));
    }

    public static Observable<StringResponse> savePeriod(
            @NonNull com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit.EditPeriodVO vo) {
        return service().saveSpArea(vo.getCls(), vo.getPeriodType(), buildPlansJson(vo.getPlanEntities(), vo.getPeriodType(),
                vo.isSpecialType(), vo.getStartTime() == null ? -1 : vo.getStartTime().getSeconds(),
                vo.getEndTime() == null ? -1 : vo.getEndTime().getSeconds()));
    }

    public static Observable<StringResponse> checkPriceChange(
            @NonNull com.sankuai.wme.me.logistics.presenter.edit.EditPeriodVO vo) {
        return service().checkSpArea(vo.getCls(), vo.getPeriodType(), buildPlansJson(vo.getPlanEntities(), vo.getPeriodType(),
                vo.isSpecialType(), vo.getStartTime() == null ? -1 : vo.getStartTime().getSeconds(),
                vo.getEndTime() == null ? -1 : vo.getEndTime().getSeconds()));
    }

    public static Observable<StringResponse> savePeriod(
            @NonNull com.sankuai.wme.me.logistics.presenter.edit.EditPeriodVO vo) {
        return service().saveSpArea(vo.getCls(), vo.getPeriodType(), buildPlansJson(vo.getPlanEntities(), vo.getPeriodType(),
                vo.isSpecialType(), vo.getStartTime() == null ? -1 : vo.getStartTime().getSeconds(),
                vo.getEndTime() == null ? -1 : vo.getEndTime().getSeconds()));
    }

    /**
     * One JSON entry per plan. A missing start time (-1) becomes 0; the end is the period's end for
     * special periods (86400 when missing) and 86400 otherwise. An empty plan list gives "".
     */
    @NonNull
    private static String buildPlansJson(List<PlanEntity> plans, int periodType, boolean special, long startSeconds, long endSeconds) {
        if (plans == null || plans.isEmpty()) {
            return "";
        }
        List<RetailSpAreaPlan> list = new ArrayList<>();
        for (PlanEntity plan : plans) {
            RetailSpAreaPlan spAreaPlan = new RetailSpAreaPlan();
            spAreaPlan.endTime = special && endSeconds >= 0 ? endSeconds : SECONDS_PER_DAY;
            spAreaPlan.startTime = startSeconds < 0 ? 0L : startSeconds;
            spAreaPlan.minPrice = plan.minPrice;
            spAreaPlan.periodType = periodType;
            spAreaPlan.type = plan.areaType;
            spAreaPlan.shippingFee = plan.shippingFee;
            spAreaPlan.spAreaId = plan.spAreaId;
            spAreaPlan.auditId = plan.id;
            spAreaPlan.area = GsonUtil2.toJson(plan.effectivePosition);
            spAreaPlan.auditStatus = plan.auditStatus;
            spAreaPlan.name = plan.scopeName;
            list.add(spAreaPlan);
        }
        String json = GsonUtil2.toJson(list);
        return json == null ? "" : json;
    }
}
