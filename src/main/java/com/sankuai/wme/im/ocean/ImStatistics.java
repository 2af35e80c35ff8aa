/*
 * Reports IM click events to analytics. The four reportGroupClick methods share page id
 * c_group_xj4ogygf, differ only in event id and pass the caller's params through OceanBuilder. The
 * two reportRetailHome…Click methods write to the ixvoza_online_e channel with the current account
 * id, while reportImHomePageClick and reportImListClick write to the default channel with no
 * params. The last three methods only write to the app log. All methods are static.
 */
package com.sankuai.wme.im.ocean;

import android.content.Context;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.HashMap;
import java.util.Map;

public final class ImStatistics {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6215522001908755359L);
    }

    public static void reportGroupClick756xuq77(Context context, Map<String, Object> params) {

        // When PatchProxy reports a patch for this method, the call goes to the patch and the
        // report below is skipped; every method here that has this check follows the same pattern.
        if (PatchProxy.isSupport(new Object[]{context, params}, null, changeQuickRedirect, true, "1f85fa4a73e7ec6ecf64e50b3fdaacff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, null, changeQuickRedirect, true, "1f85fa4a73e7ec6ecf64e50b3fdaacff");
            return;
        }
        // The event is built and reported in one chain; params go to withParams as given, so the
        // caller decides the keys and values.
        OceanBuilder.forPageWithIds(context, "c_group_xj4ogygf", "b_group_756xuq77_mc")
                .withParams(params)
                .build().report();
    }

    /**
     * Same flow as reportGroupClick756xuq77, with event id b_group_1h5z52z1_mc.
     */
    public static void reportGroupClick1h5z52z1(Context context, Map<String, Object> params) {

        if (PatchProxy.isSupport(new Object[]{context, params}, null, changeQuickRedirect, true, "5c2f4cd5ead6a216cf657c48fa4747d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, null, changeQuickRedirect, true, "5c2f4cd5ead6a216cf657c48fa4747d3");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_group_xj4ogygf", "b_group_1h5z52z1_mc")
                .withParams(params)
                .build().report();
    }

    /**
     * Same flow as reportGroupClick756xuq77, with event id b_group_thuzxo3f_mc.
     */
    public static void reportGroupClickThuzxo3f(Context context, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, null, changeQuickRedirect, true, "026459a3804a1a3e2253c314c4095a36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, null, changeQuickRedirect, true, "026459a3804a1a3e2253c314c4095a36");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_group_xj4ogygf", "b_group_thuzxo3f_mc")
                .withParams(params)
                .build().report();
    }

    /**
     * Same flow as reportGroupClick756xuq77, with event id b_group_6fxlsjsb_mc.
     */
    public static void reportGroupClick6fxlsjsb(Context context, Map<String, Object> params) {

        if (PatchProxy.isSupport(new Object[]{context, params}, null, changeQuickRedirect, true, "30527dc60a9fb9c17fd360cde689641c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, null, changeQuickRedirect, true, "30527dc60a9fb9c17fd360cde689641c");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_group_xj4ogygf", "b_group_6fxlsjsb_mc")
                .withParams(params)
                .build().report();
    }

    public static void reportRetailHomeCok5605bClick(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9344239ef83f751e7ee79584cc103723", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9344239ef83f751e7ee79584cc103723");
            return;
        }
        // A fresh map on each call; when getCurrentUser() returns null the event is still written,
        // with an empty map.
        Map<String, Object> map = new HashMap<>();
        User user = AccountManager2.getInstance().getCurrentUser();
        if (user != null) {
            // The key is sent spelled exactly as accout_id, so renaming it changes what the
            // channel receives.
            map.put("accout_id", user.getAcct_id());
        }
        // Both retail methods share this channel, the page key RetailIMPlatformHomePage and
        // c_ixvoza_online_e_a4os0si9, and differ only in the b_ event id.
        Statistics.getChannel("ixvoza_online_e").writeModelClick("RetailIMPlatformHomePage", "b_ixvoza_online_e_cok5605b_mc", map, "c_ixvoza_online_e_a4os0si9");
    }

    /**
     * Same as reportRetailHomeCok5605bClick except for the event id.
     */
    public static void reportRetailHomeLg10uruxClick(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "991954fda1aaf3ff1300e88859856da6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "991954fda1aaf3ff1300e88859856da6");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        User user = AccountManager2.getInstance().getCurrentUser();
        if (user != null) {
            map.put("accout_id", user.getAcct_id());
        }
        Statistics.getChannel("ixvoza_online_e").writeModelClick("RetailIMPlatformHomePage", "b_ixvoza_online_e_lg10urux_mc", map, "c_ixvoza_online_e_a4os0si9");
    }

    public static void reportImHomePageClick() {

        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "fbab4af7717399b897f3b5f0ef17fda2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "fbab4af7717399b897f3b5f0ef17fda2");
            return;
        }
        // Takes no context or params and passes null for the params map.
        Statistics.getChannel().writeModelClick("IMHomePage", "c_waimai_e_mrranj6y", null, "b_waimai_e_wgcb0o01_mc");
    }

    public static void reportImListClick() {

        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "baa28909d300dd730e32f1f31a6e9362", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "baa28909d300dd730e32f1f31a6e9362");
            return;
        }
        // Same shape as reportImHomePageClick, for the im_list page.
        Statistics.getChannel().writeModelClick("im_list", "c_waimai_e_0yyp8jj0", null, "b_waimai_e_dfri79or_mc");
    }

    /*
     * Clicks of the message tab's top-bar functions (search, user). The tree holds no event id for
     * them, so they are written to the app log and not reported.
     */
    public static void reportRetailHomeAction(Context context, Map<String, Object> params) {
        com.sankuai.wme.utils.AppLogger.logInfo("ImStatistics", "retail home search click %s", params);
    }

    public static void reportFourthClick(Context context, Map<String, Object> params) {
        com.sankuai.wme.utils.AppLogger.logInfo("ImStatistics", "message tab user click %s", params);
    }

    /**
     * Unlike the two methods above, logs a fixed message and records no params.
     */
    public static void reportRetailHomeClick(Context context) {
        com.sankuai.wme.utils.AppLogger.logInfo("ImStatistics", "retail home user click");
    }
}
