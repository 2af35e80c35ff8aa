/*
 * Sends analytics events through OceanBuilder for push messages and for one fixed page. Each
 * method first asks PatchProxy whether changeQuickRedirect holds a patch for it; if so, it runs
 * that patch and returns. Otherwise it builds an OceanBuilder from the Context, sets a cid and a
 * bid, and reports a view or a click. The three public push methods share one cid and differ only
 * in bid and report kind. The nested interfaces hold cid, bid and parameter-key constants.
 */
package com.sankuai.meituan.retail.order.modules.order.push.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.HashMap;
import java.util.Map;

public class PushOceanReporter {
    /**
     * Hot-patch hook read at the start of every method and passed to PatchProxy, which decides
     * whether the body below is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = PushOceanReporter.class.getSimpleName();

    static {
        Paladin.record(2468552011019646815L);
    }

    public interface GoodsReportCodes {
        String CID_GOODS = "c_uxfn0j8e";
        String BID_GOODS_VIEW = "b_ssdmcc84";
        String BID_GOODS_TAP = "b_waimai_e_dnlothyu_mc";
        String BID_GOODS_TAP_ALT = "b_waimai_e_nmp0kf7b_mc";
    }

    /**
     * CID_PRIMARY and CID_SECONDARY hold the same cid, so both sets of events share one page and
     * differ only by bid; the _mv suffix marks a view bid and _mc a click bid.
     */
    public interface ShopReportCodes {
        String CID_PRIMARY = "c_waimai_e_6zciuuvr";
        String BID_PRIMARY_VIEW = "b_waimai_e_ab58at9s_mv";
        String BID_PRIMARY_TAP = "b_waimai_e_6gbzxhhe_mc";

        String CID_SECONDARY = "c_waimai_e_6zciuuvr";
        String BID_SECONDARY_TAP = "b_waimai_e_m4qnlqfg_mc";
        String BID_SECONDARY_VIEW = "b_waimai_e_m4qnlqfg_mv";
    }

    public interface LegacyReportCodes {
        String CID_LEGACY = "c_6dmtenph";
        String BID_LEGACY_VIEW = "b_l55pc7qn";
        String BID_LEGACY_TAP = "b_sk7ehk03";
    }

    /**
     * Key names for shop and SPU values in reported event parameters.
     */
    public interface ShopSpuParams {
        String KEY_SHOP_ID = "shop_id";
        String KEY_SPU_ID = "spu_id";
        String KEY_SPU_NAME = "spu_name";
        String KEY_VALUE = "value";
    }

    /**
     * The shared cid and the view, tap and exposure bids used by reportPushView, reportPushTap and
     * reportPushExposure.
     */
    public interface PushReportCodes {
        String PUSH_CID = "c_waimai_e_742h21bc";
        String PUSH_VIEW_BID = "b_waimai_e_a3egn8lk_mv";
        String PUSH_TAP_BID = "b_waimai_e_a3egn8lk_mc";
        String PUSH_EXPOSURE_BID = "b_waimai_e_pfgnt5v7_mv";

        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
    }

    public interface PushReportCodesSecondary {
        String CID_EXTRA = "c_waimai_e_ki9k5l80";
        String BID_EXTRA_VIEW = "b_waimai_e_nb6qiqgh_mv";
    }

    private static void reportExposure(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect PatchProxy_p = changeQuickRedirect;
        // PatchProxy receives the argument array, the redirect and a per-method key; when it finds
        // a patch, accessDispatch runs it and the method returns without reporting.
        if (PatchProxy.isSupport(args, null, PatchProxy_p,
                true, "23b8ace405da3d77fa2e18cbab3aa4de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, PatchProxy_p,
                    true, "23b8ace405da3d77fa2e18cbab3aa4de");
            return;
        }
        // Page-level view with a hard-coded cid; reportClick below uses the same cid with the
        // matching _mc bid.
        OceanBuilder oceanBuilder =
                OceanBuilder.forPage(context);
        oceanBuilder.cid = "c_waimai_e_4fxki442";
        oceanBuilder.bid = "b_waimai_e_301werno_mv";
        oceanBuilder.build().reportView();
    }

    private static void reportClick(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect PatchProxy_p = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, PatchProxy_p,
                true, "be1d758076d8a5cc2f467885bbd7c3bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, PatchProxy_p,
                    true, "be1d758076d8a5cc2f467885bbd7c3bd");
            return;
        }
        OceanBuilder oceanBuilder =
                OceanBuilder.forPage(context);
        oceanBuilder.cid = "c_waimai_e_4fxki442";
        oceanBuilder.bid = "b_waimai_e_301werno_mc";
        oceanBuilder.build().reportClick();
    }

    /**
     * 推送消息上报: 推送展示上报
     */
    public static void reportPushView(Context context, int type, String id, String accessMode) {
        Object[] args = new Object[]{context, type, id, accessMode};
        ChangeQuickRedirect PatchProxy_p = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, PatchProxy_p,
                true, "15e111287f07e8f25e435b74c6079b8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, PatchProxy_p,
                    true, "15e111287f07e8f25e435b74c6079b8f");
            return;
        }
        // The int type is boxed as an Integer in an Object map, and accessMode is sent under the
        // traceId key.
        Map<String, Object> values = new HashMap<>();
        values.put("pushType", type);
        values.put("msgId", id);
        values.put("traceId", accessMode);
        // forPageWithIds sets the cid and bid in one call, while the private methods assign those
        // fields directly.
        OceanBuilder
                .forPageWithIds(context, PushReportCodes.PUSH_CID, PushReportCodes.PUSH_VIEW_BID)
                .withParams(values)
                .build()
                .reportView();
    }

    /**
     * 推送消息上报: 推送点击上报
     */
    public static void reportPushTap(Context context, int type, String id, String accessMode) {
        Object[] args = new Object[]{context, type, id, accessMode};
        ChangeQuickRedirect PatchProxy_p = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, PatchProxy_p,
                true, "0e70e154a819fc19e7cfa339d52cb4b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, PatchProxy_p,
                    true, "0e70e154a819fc19e7cfa339d52cb4b6");
            return;
        }
        // Same payload as reportPushView; only the bid and the use of reportClick differ.
        Map<String, Object> values = new HashMap<>();
        values.put("pushType", type);
        values.put("msgId", id);
        values.put("traceId", accessMode);
        OceanBuilder
                .forPageWithIds(context, PushReportCodes.PUSH_CID, PushReportCodes.PUSH_TAP_BID)
                .withParams(values)
                .build()
                .reportClick();
    }

    public static void reportPushExposure(Context context, int type, String id, String extra) {
        Object[] args = new Object[]{context, type, id, extra};
        ChangeQuickRedirect PatchProxy_p = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, PatchProxy_p,
                true, "e036fff75d9a018457a63824470bf2e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, PatchProxy_p,
                    true, "e036fff75d9a018457a63824470bf2e5");
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("pushType", type);
        values.put("msgId", id);
        // The extra argument goes under traceId, the same key the other two push methods use for
        // accessMode.
        values.put("traceId", extra);
        // Same cid as the view and tap events; the exposure bid tells it apart, and it is still
        // sent through reportView.
        OceanBuilder
                .forPageWithIds(context, PushReportCodes.PUSH_CID, PushReportCodes.PUSH_EXPOSURE_BID)
                .withParams(values)
                .build()
                .reportView();
    }

}
