/*
 * Sends analytics events for the sp video component: one page exposure and several click events.
 * Each event carries the account id from PoiLicenseHelper and the spu id, and all but the pop
 * exposure also carry the st spu id. Every public method has the same shape. First, a PatchProxy
 * check can route the call through accessDispatch and skip the body. Otherwise an AnalyticsHelper
 * builder is created from the cid returned by cidForMode and a fixed event id, then finished with
 * sendView or sendClick. The only state is the changeQuickRedirect field and constants, so calls
 * need no order.
 */
package com.sankuai.meituan.retail.framework.component.spvideo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;

public final class SpVideoTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This cid is used when mode is 1; cidModeOther covers every other mode.
     */
    public static final String cidModeOne = "c_rqzhovbq";
    public static final String cidModeOther = "c_rysx78qa";
    /**
     * These parameter keys are shared by all events, so field names match across every report.
     */
    public static final String poiIdKey = "poi_id";
    public static final String spuIdKey = "spu_id";
    public static final String stSpuIdKey = "st_spu_id";

    static {
        Paladin.record(3139791066816409568L);
    }

    /**
     * This is the only event sent with sendView. SpVideoSelectedStyle calls it at the end of each
     * render that passes its checks.
     */
    public static void reportExposure(int mode, String spuId, String stSpuId) {
        // mode is boxed into an Integer because the dispatch array holds Objects, and the array
        // must follow the parameter order.
        Object[] objArr = {new Integer(mode), spuId, stSpuId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, accessDispatch receives the same argument array and the
        // analytics body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "be96b4629301598876eb599f269691a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "be96b4629301598876eb599f269691a0");
            return;
        }
        // Example: mode 2, spu "10" and st spu "20" build an event on cidModeOther with poi_id set
        // to the current account id, spu_id "10" and st_spu_id "20".
        AnalyticsHelper.createBuilder(cidForMode(mode), "b_ixvoza_online_e_rf3unds4_mv").addParam(poiIdKey, PoiLicenseHelper.getAccountId()).addParam(spuIdKey, spuId).addParam(stSpuIdKey, stSpuId).sendView();
    }

    public static void reportClick(int mode, String spuId, String stSpuId) {
        Object[] objArr = {new Integer(mode), spuId, stSpuId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a54a26f8ffd5d07adcacd6f74a6aa51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a54a26f8ffd5d07adcacd6f74a6aa51");
            return;
        }
        AnalyticsHelper.createBuilder(cidForMode(mode), "b_ixvoza_online_e_vvh5bqj4_mc").addParam(poiIdKey, PoiLicenseHelper.getAccountId()).addParam(spuIdKey, spuId).addParam(stSpuIdKey, stSpuId).sendClick();
    }

    /**
     * Unlike the other reports, this one takes no st spu id, so only poi_id and spu_id are
     * attached. It is sent with sendClick.
     */
    public static void reportPopExposure(int mode, String spuId) {
        Object[] objArr = {new Integer(mode), spuId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "89e36be88c35ef17d861255b21bb934b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "89e36be88c35ef17d861255b21bb934b");
            return;
        }
        AnalyticsHelper.createBuilder(cidForMode(mode), "b_ixvoza_online_e_gipe63sc_mc").addParam(poiIdKey, PoiLicenseHelper.getAccountId()).addParam(spuIdKey, spuId).sendClick();
    }

    public static void reportPopClick(int mode, String spuId, String stSpuId) {
        Object[] objArr = {new Integer(mode), spuId, stSpuId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9efc00812586ecd4d7d4176aa9707640", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9efc00812586ecd4d7d4176aa9707640");
            return;
        }
        AnalyticsHelper.createBuilder(cidForMode(mode), "b_ixvoza_online_e_x9ugatev_mc").addParam(poiIdKey, PoiLicenseHelper.getAccountId()).addParam(spuIdKey, spuId).addParam(stSpuIdKey, stSpuId).sendClick();
    }

    /**
     * It attaches the same parameters and uses the same cid choice as the other click reports;
     * only the event id string differs.
     */
    public static void reportVideoClick(int mode, String spuId, String stSpuId) {
        Object[] objArr = {new Integer(mode), spuId, stSpuId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "685b65d2a2ecf2e807e276506e1d4eff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "685b65d2a2ecf2e807e276506e1d4eff");
            return;
        }
        AnalyticsHelper.createBuilder(cidForMode(mode), "b_shangou_online_e_7sgp4ww6_mc").addParam(poiIdKey, PoiLicenseHelper.getAccountId()).addParam(spuIdKey, spuId).addParam(stSpuIdKey, stSpuId).sendClick();
    }

    /**
     * This sends the same parameters as reportClick. Only the event id differs, so the caller
     * picks the method that matches the user action.
     */
    public static void reportSelectClick(int mode, String spuId, String stSpuId) {
        Object[] objArr = {new Integer(mode), spuId, stSpuId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "26bf07796beb4fbaa68afdcc04a3c2e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "26bf07796beb4fbaa68afdcc04a3c2e6");
            return;
        }
        AnalyticsHelper.createBuilder(cidForMode(mode), "b_ixvoza_online_e_db30icmg_mc").addParam(poiIdKey, PoiLicenseHelper.getAccountId()).addParam(spuIdKey, spuId).addParam(stSpuIdKey, stSpuId).sendClick();
    }

    public static void reportRefuseClick(int mode, String spuId, String stSpuId) {
        Object[] objArr = {new Integer(mode), spuId, stSpuId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "923ea40815c258576cbce365ea395297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "923ea40815c258576cbce365ea395297");
            return;
        }
        AnalyticsHelper.createBuilder(cidForMode(mode), "b_ixvoza_online_e_hxqd7962_mc").addParam(poiIdKey, PoiLicenseHelper.getAccountId()).addParam(spuIdKey, spuId).addParam(stSpuIdKey, stSpuId).sendClick();
    }

    // Page cid: mode 1 has its own page, every other mode shares one.
    private static String cidForMode(int mode) {
        Object[] objArr = {new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy supports the call, its String result is returned. Otherwise mode 1 gives
        // cidModeOne, and 0, 2, -1 or any other value gives cidModeOther.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f7d352c431c78114e102baa3a92e5025", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f7d352c431c78114e102baa3a92e5025") : mode == 1 ? cidModeOne : cidModeOther;
    }
}
