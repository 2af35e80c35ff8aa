/*
 * Sends analytics view and click events through OceanBuilder: each method creates a builder for
 * the given context, sets a page id (cid) and an event id (bid), optionally attaches a parameter
 * map, builds it and calls reportView or reportClick. The nested interfaces only hold id strings
 * and int codes for such calls. The three push methods share one page id and the pushType, msgId
 * and traceId parameters; the two notice variants add noticeId and consult PatchProxy first, while
 * reportPushMessage does neither.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.HashMap;

public class OceanLogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not a compile-time constant: assigned in the static block after Paladin.record, to the
     * simple class name "OceanLogUtil".
     */
    public static final String TAG;

    public interface CategoryConstants {
        public static final String bid_mv = "b_waimai_e_nb6qiqgh_mv";
        public static final String id = "c_waimai_e_ki9k5l80";
    }

    public interface OrderConstants {
        public static final String bid_mc = "b_waimai_e_6gbzxhhe_mc";
        public static final String bid_mv = "b_waimai_e_ab58at9s_mv";
        public static final String id = "c_waimai_e_6zciuuvr";
        /**
         * secondId holds the same text as id, so events tagged with either use the same page id.
         */
        public static final String secondId = "c_waimai_e_6zciuuvr";
        public static final String bid_second_mc = "b_waimai_e_m4qnlqfg_mc";
        public static final String bid_second_mv = "b_waimai_e_m4qnlqfg_mv";
    }

    public interface PrintConstants {
        public static final String bid_mc = "b_sk7ehk03";
        public static final String bid_mv = "b_l55pc7qn";
        public static final String id = "c_6dmtenph";
    }

    public interface PushEventConstants {
        public static final String bid_push_mc = "b_waimai_e_a3egn8lk_mc";
        public static final String bid_push_mv = "b_waimai_e_a3egn8lk_mv";
        public static final String bid_push_mv_message = "b_waimai_e_pfgnt5v7_mv";
        public static final int code_1 = 1;
        public static final int code_2 = 2;
        public static final int code_3 = 3;
        public static final int code_4 = 4;
        public static final int code_5 = 5;
        public static final int code_6 = 6;
        public static final int code_7 = 7;
        public static final int code_8 = 8;
        /**
         * Same literal as the page id passed by reportPushNotice, reportPushNoticeClick and
         * reportPushMessage; change them together.
         */
        public static final String id = "c_waimai_e_742h21bc";
    }

    public interface ShopConstants {
        public static final String bid = "b_ssdmcc84";
        public static final String bid_mc = "b_waimai_e_dnlothyu_mc";
        public static final String bid_second_mc = "b_waimai_e_nmp0kf7b_mc";
        public static final String id = "c_uxfn0j8e";
    }

    public interface SpuParams {
        public static final String SHOP_ID = "shop_id";
        public static final String SPU_ID = "spu_id";
        public static final String SPU_NAME = "spu_name";
        public static final String VALUE = "value";
    }

    static {
        Paladin.record(9059850163017521729L);
        TAG = OceanLogUtil.class.getSimpleName();
    }

    private static void reportMvEvent(@NonNull Context context) {
        OceanBuilder builder = OceanBuilder.forPage(context);
        // Sets the ids on the builder fields directly instead of through forPageWithIds;
        // reportMcEvent uses the same page id and a bid that differs only in the _mv/_mc suffix,
        // and reports a click instead of a view.
        builder.cid = "c_waimai_e_4fxki442";
        builder.bid = "b_waimai_e_301werno_mv";
        builder.build().reportView();
    }

    private static void reportMcEvent(@NonNull Context context) {
        OceanBuilder builder = OceanBuilder.forPage(context);
        builder.cid = "c_waimai_e_4fxki442";
        builder.bid = "b_waimai_e_301werno_mc";
        builder.build().reportClick();
    }

    public static void reportPushNotice(Context context, int i, String str, String str2, String str3) {
        // Boxes the arguments so PatchProxy.isSupport can inspect them; when it accepts the call,
        // accessDispatch handles it and the map below is never built.
        Object[] objArr = {context, new Integer(i), str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f58e2bb6a2e833578f4d2c30e29c5a72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f58e2bb6a2e833578f4d2c30e29c5a72");
            return;
        }
        // HashMap accepts null values, so a null msgId, traceId or noticeId is still added under
        // its key before withParams.
        HashMap hashMap = new HashMap();
        hashMap.put("pushType", Integer.valueOf(i));
        hashMap.put("msgId", str);
        hashMap.put("traceId", str2);
        hashMap.put("noticeId", str3);
        // Reported under bid_push_mv as a view; reportPushNoticeClick sends the same four
        // parameters under bid_push_mc as a click.
        OceanBuilder.forPageWithIds(context, "c_waimai_e_742h21bc", PushEventConstants.bid_push_mv).withParams(hashMap).build().reportView();
    }

    public static void reportPushNoticeClick(Context context, int i, String str, String str2, String str3) {
        Object[] objArr = {context, new Integer(i), str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e644f5dfc47ed0ec1bbd81c3116f1319", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e644f5dfc47ed0ec1bbd81c3116f1319");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("pushType", Integer.valueOf(i));
        hashMap.put("msgId", str);
        hashMap.put("traceId", str2);
        hashMap.put("noticeId", str3);
        OceanBuilder.forPageWithIds(context, "c_waimai_e_742h21bc", PushEventConstants.bid_push_mc).withParams(hashMap).build().reportClick();
    }

    public static void reportPushMessage(Context context, int i, String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put("pushType", Integer.valueOf(i));
        hashMap.put("msgId", str);
        hashMap.put("traceId", str2);
        OceanBuilder.forPageWithIds(context, "c_waimai_e_742h21bc", PushEventConstants.bid_push_mv_message).withParams(hashMap).build().reportView();
    }
}
