/*
 * Static helpers that send analytics reports through OceanBuilder for chat screens, each pairing a
 * fixed page id (cid) with an event id (bid) and firing reportClick or reportView, or
 * writePageView for page-only reports. Every method first consults the shared static
 * changeQuickRedirect through PatchProxy, and when that accepts the call it hands the arguments to
 * PatchProxy.accessDispatch and returns without reporting. Otherwise a builder is made either with
 * forPage and cid/bid assigned as fields, or with forPageWithIds and the ids in the call,
 * optionally with extra fields from a map or from keys/values arrays. Group-page reports share
 * getSessionChatId, which reads the current session at call time and attaches its chat id as
 * group_id. Apart from changeQuickRedirect the class holds no state, and its methods need no call
 * order between them.
 */
package com.sankuai.wme.im.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;

import java.util.HashMap;
import java.util.Map;

/*
 * Ocean reports for the IM pages: bids ending in "_mc" are sent as clicks,
 * bids ending in "_mv" as views.
 * */
public final class OceanEventTracker {
    /**
     * Shared by every method below; each one copies it into a local before checking it, so the
     * isSupport check and the accessDispatch call see the same value even if this field is
     * reassigned between them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is initialised, so it always precedes the first call to any
        // tracking method here.
        Paladin.record(8493106802594497392L);
    }

    /**
     * The only report under page c_ke87tu8p; like the other forPage-based methods, it fills the
     * builder's public cid and bid fields directly instead of passing them to forPageWithIds.
     */
    public static void trackClickPrimaryEntry(@NonNull final Context context) {
        // The args array lists the parameters in declaration order; it is what PatchProxy inspects
        // and forwards, so a new parameter must be added here in the same position.
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The receiver is passed as null because the method is static; the string is this method's
        // own key and differs in every method, so copying a method means giving the copy a new
        // key.
        if (PatchProxy.isSupport(args, null, redirect, true, "4d3d38efe4d6860e62d0ff084dbbabbf",
                4611686018427387904L)) {
            // Returning right after the dispatch means a redirected call replaces the report
            // entirely rather than running before it.
            PatchProxy.accessDispatch(args, null, redirect, true, "4d3d38efe4d6860e62d0ff084dbbabbf");
            return;
        }
        // Both ids are assigned before build(), the call that produces the report object, so any
        // new field set on the builder must also come before build().
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_ke87tu8p";
        forPage.bid = "b_waimai_e_1mfymfxc_mc";
        forPage.build().reportClick();
    }

    /**
     * Reported under page c_v2kpydyt, which it shares with trackClickAlternateEntry and
     * trackClickTertiaryEntry; the three are told apart only by their bid.
     */
    public static void trackClickSecondaryEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b1f892b33f6a2e09cad663fd4092f601",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b1f892b33f6a2e09cad663fd4092f601");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_v2kpydyt";
        forPage.bid = "b_waimai_e_4o0ihff1_mc";
        forPage.build().reportClick();
    }

    /**
     * Second of the three clicks on page c_v2kpydyt; only bid 94crxv87 separates it from its two
     * neighbours.
     */
    public static void trackClickAlternateEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "cbe2a4637d8f1b176f90ddf33551351a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "cbe2a4637d8f1b176f90ddf33551351a");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_v2kpydyt";
        forPage.bid = "b_waimai_e_94crxv87_mc";
        forPage.build().reportClick();
    }

    /**
     * Third click on page c_v2kpydyt, with bid subo6mlc; same forPage shape as the two methods
     * above.
     */
    public static void trackClickTertiaryEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a42d59ceb60b63255ed7357aa8a20490",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a42d59ceb60b63255ed7357aa8a20490");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_v2kpydyt";
        forPage.bid = "b_waimai_e_subo6mlc_mc";
        forPage.build().reportClick();
    }

    /**
     * Page c_waimai_e_0yyp8jj0 is shared with trackClickFilterEntry, so both clicks land on the
     * same page and differ by bid.
     */
    public static void trackClickCategoryEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0c66ce4edfaa9d9663508743af679bde",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0c66ce4edfaa9d9663508743af679bde");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_0yyp8jj0";
        forPage.bid = "b_waimai_e_1kfxiy82_mc";
        forPage.build().reportClick();
    }

    /**
     * Page c_waimai_e_3peispqz also hosts the refresh, order-params, session-id and order-entry
     * reports and the caller-chosen bid in trackViewCustomEvent.
     */
    public static void trackClickSwitchEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "593ad998f6ae54c8ec9991875e50304d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "593ad998f6ae54c8ec9991875e50304d");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_3peispqz";
        forPage.bid = "b_waimai_e_ebt2rf64_mc";
        forPage.build().reportClick();
    }

    /**
     * Same page as trackClickSwitchEntry; only bid kebud9c0 distinguishes the two.
     */
    public static void trackClickRefreshEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bdf57d6511eb5028f3d96a649a541b6f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "bdf57d6511eb5028f3d96a649a541b6f");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_3peispqz";
        forPage.bid = "b_waimai_e_kebud9c0_mc";
        forPage.build().reportClick();
    }

    /**
     * Second click on page c_waimai_e_0yyp8jj0, alongside trackClickCategoryEntry.
     */
    public static void trackClickFilterEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f5a3d7a89f1b8f8a43101fd8fd6e1d1d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f5a3d7a89f1b8f8a43101fd8fd6e1d1d");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_0yyp8jj0";
        forPage.bid = "b_waimai_e_dfri79or_mc";
        forPage.build().reportClick();
    }

    /**
     * Page c_waimai_e_fiv3kny2 is the one most fixed-id clicks here report under, including the
     * soundName report in trackSoundNameEvent.
     */
    public static void trackClickSearchEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "edec1c097da19580ca8c49b920080a0e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "edec1c097da19580ca8c49b920080a0e");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_fiv3kny2";
        forPage.bid = "b_waimai_e_55822o1z_mc";
        forPage.build().reportClick();
    }

    /**
     * Click on page c_waimai_e_fiv3kny2 with bid 2xcl06js; sends no extra fields.
     */
    public static void trackClickSortEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "32c38948448666f7a310cadb465238d4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "32c38948448666f7a310cadb465238d4");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_fiv3kny2";
        forPage.bid = "b_waimai_e_2xcl06js_mc";
        forPage.build().reportClick();
    }

    /**
     * Click on page c_waimai_e_fiv3kny2 with bid 7e86qoym; sends no extra fields.
     */
    public static void trackClickCloseEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "456afecff15ea328382137ea0b05ae08",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "456afecff15ea328382137ea0b05ae08");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_fiv3kny2";
        forPage.bid = "b_waimai_e_7e86qoym_mc";
        forPage.build().reportClick();
    }

    /**
     * Click on page c_waimai_e_fiv3kny2 with bid g52rp7sk; sends no extra fields.
     */
    public static void trackClickBackEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0c2a951c4753270df7f799f68e9cd281",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0c2a951c4753270df7f799f68e9cd281");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_fiv3kny2";
        forPage.bid = "b_waimai_e_g52rp7sk_mc";
        forPage.build().reportClick();
    }

    /**
     * Click on page c_waimai_e_fiv3kny2 with bid 5dl81nyz; sends no extra fields.
     */
    public static void trackClickMoreEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a3d64fe632c880425640c62bbab177fd",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a3d64fe632c880425640c62bbab177fd");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_fiv3kny2";
        forPage.bid = "b_waimai_e_5dl81nyz_mc";
        forPage.build().reportClick();
    }

    /**
     * Private, so only code inside this class can fire this click; otherwise it follows the same
     * forPage shape as the public clicks on page c_waimai_e_fiv3kny2.
     */
    private static void trackClickConfirmEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ce228a33ca1b8cc38f612c42af652853",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ce228a33ca1b8cc38f612c42af652853");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_fiv3kny2";
        forPage.bid = "b_waimai_e_sab72ggz_mc";
        forPage.build().reportClick();
    }

    /**
     * Page c_79bk2cvo is shared only with trackClickHelpEntry.
     */
    public static void trackClickHomeEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0d3e35a839fb7496b92c7d7bd8047b5e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0d3e35a839fb7496b92c7d7bd8047b5e");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_79bk2cvo";
        forPage.bid = "b_waimai_e_8hujaouf_mc";
        forPage.build().reportClick();
    }

    /**
     * Second click on page c_79bk2cvo, bid islqn6vo.
     */
    public static void trackClickHelpEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ac3f3643cefa6c4cce8f1e8d3065230f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ac3f3643cefa6c4cce8f1e8d3065230f");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_79bk2cvo";
        forPage.bid = "b_waimai_e_islqn6vo_mc";
        forPage.build().reportClick();
    }

    /**
     * Click on page c_waimai_e_fiv3kny2 with bid 9me5wroj; sends no extra fields.
     */
    public static void trackClickShareEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "da1e9b1c2bb71d4cf1fcc3b52152a18e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "da1e9b1c2bb71d4cf1fcc3b52152a18e");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_fiv3kny2";
        forPage.bid = "b_waimai_e_9me5wroj_mc";
        forPage.build().reportClick();
    }

    /**
     * Click on page c_waimai_e_fiv3kny2 with bid ah75gmt8; sends no extra fields.
     */
    public static void trackClickSubmitEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4ea5aba01ab4cd0ae1cb4a52a4a5d6b9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4ea5aba01ab4cd0ae1cb4a52a4a5d6b9");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_fiv3kny2";
        forPage.bid = "b_waimai_e_ah75gmt8_mc";
        forPage.build().reportClick();
    }

    /**
     * Page c_waimai_e_5w4cbnhd groups the accept, reject and ignore reports; accept and reject
     * each have a view and a click whose bids share a stem, e.g. ztyi7bsb_mv for the view and
     * ztyi7bsb_mc for this click.
     */
    public static void trackClickAcceptEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2d47bebd7ef07ab2a671c77aa5041ce1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "2d47bebd7ef07ab2a671c77aa5041ce1");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_5w4cbnhd";
        forPage.bid = "b_waimai_e_ztyi7bsb_mc";
        forPage.build().reportClick();
    }

    /**
     * View counterpart of trackClickAcceptEntry: same page and bid stem, but the _mv suffix and
     * reportView instead of reportClick, so both must change together if this becomes a click.
     */
    public static void trackViewAcceptEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ea4f872520c7e7197aa602d710432574",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ea4f872520c7e7197aa602d710432574");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_5w4cbnhd";
        forPage.bid = "b_waimai_e_ztyi7bsb_mv";
        forPage.build().reportView();
    }

    /**
     * View counterpart of trackClickRejectEntry, sharing the stem 6vt9ghsm with it.
     */
    public static void trackViewRejectEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a708936b69e1adf801537044d502b9d1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a708936b69e1adf801537044d502b9d1");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_5w4cbnhd";
        forPage.bid = "b_waimai_e_6vt9ghsm_mv";
        forPage.build().reportView();
    }

    /**
     * Click half of the reject pair on page c_waimai_e_5w4cbnhd.
     */
    public static void trackClickRejectEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ad982d177d12ea75c75e3261993a314f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ad982d177d12ea75c75e3261993a314f");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_5w4cbnhd";
        forPage.bid = "b_waimai_e_6vt9ghsm_mc";
        forPage.build().reportClick();
    }

    /**
     * Ignore has only a click and no view counterpart on page c_waimai_e_5w4cbnhd.
     */
    public static void trackClickIgnoreEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e5357feaba6cf40c1ff3ca33b953dc47",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e5357feaba6cf40c1ff3ca33b953dc47");
            return;
        }
        OceanBuilder forPage = OceanBuilder.forPage(context);
        forPage.cid = "c_waimai_e_5w4cbnhd";
        forPage.bid = "b_waimai_e_u19pifod_mc";
        forPage.build().reportClick();
    }

    /**
     * Page c_waimai_e_mrranj6y; the caller's map goes to withParams untouched, so its keys and
     * values are whatever the caller put in, and this method adds nothing.
     */
    public static void trackClickWithParams(@NonNull final Context context, final Map<String, Object> map) {
        Object[] args = {context, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3968ca76824b84861b1db4968afe5684",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "3968ca76824b84861b1db4968afe5684");
            return;
        }
        // forPageWithIds takes the ids as arguments, so the whole report is built and sent in one
        // chain with no builder kept afterwards.
        OceanBuilder.forPageWithIds(context, "c_waimai_e_mrranj6y", "b_waimai_e_bo896mbb_mc").withParams(map).build().reportClick();
    }

    /**
     * Same map pass-through as trackClickWithParams, but on page c_waimai_e_3peispqz with bid
     * 5jggzybj.
     */
    public static void trackClickOrderParams(@NonNull final Context context, final Map<String, Object> map) {
        Object[] args = {context, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c40c8664576f970f8ee6aabc1f74d1bb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c40c8664576f970f8ee6aabc1f74d1bb");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_waimai_e_3peispqz", "b_waimai_e_5jggzybj_mc").withParams(map).build().reportClick();
    }

    /**
     * Attaches one field through the builder's keys and values arrays instead of a map; both
     * arrays are set together as one-element arrays so that soundName sits at the same index as
     * its key.
     */
    public static void trackSoundNameEvent(@NonNull final Context context, final String soundName) {
        Object[] args = {context, soundName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f57471e85fcddc8d9108410e858e7a6c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f57471e85fcddc8d9108410e858e7a6c");
            return;
        }
        OceanBuilder forPageWithIds = OceanBuilder.forPageWithIds(context, "c_waimai_e_fiv3kny2", "b_waimai_e_6iyg533b_mc");
        forPageWithIds.keys = new String[]{"soundName"};
        forPageWithIds.values = new Object[]{soundName};
        forPageWithIds.build().reportClick();
    }

    /**
     * Click on page c_waimai_e_mrranj6y with no extra fields.
     */
    public static void trackClickChatEvent(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c6707003cc848b52b2b5e9d8bcc34894",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c6707003cc848b52b2b5e9d8bcc34894");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_waimai_e_mrranj6y", "b_waimai_e_e5p20fdw_mc").build().reportClick();
    }

    /**
     * View on page c_waimai_e_3peispqz; like the click methods with params, it passes the caller's
     * map through unchanged.
     */
    public static void trackViewWithParams(@NonNull final Context context, final Map<String, Object> map) {
        Object[] args = {context, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "323e657fa6f078c8916953db52df1c00",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "323e657fa6f078c8916953db52df1c00");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_waimai_e_3peispqz", "b_waimai_e_vqwk3qq2_mv").withParams(map).build().reportView();
    }

    /**
     * Sends the session id under the key session_id as the String the caller gives, unlike the
     * group methods, which send a chat id as a Long under group_id.
     */
    public static void trackSessionIdEvent(@NonNull Context context, String sessionId) {
        Object[] args = {context, sessionId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9fc6c867709c8657b9ae0aa9b73b8d2e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9fc6c867709c8657b9ae0aa9b73b8d2e");
            return;
        }
        OceanBuilder forPageWithIds = OceanBuilder.forPageWithIds(context, "c_waimai_e_3peispqz", "b_waimai_e_3tzjax1u_mc");
        forPageWithIds.keys = new String[]{"session_id"};
        forPageWithIds.values = new Object[]{sessionId};
        forPageWithIds.build().reportClick();
    }

    /**
     * Same one-element keys/values pattern as trackSoundNameEvent, here with key bell_type on page
     * c_waimai_e_mrranj6y.
     */
    public static void trackBellTypeEvent(@NonNull final Context context, final String bellType) {
        Object[] args = {context, bellType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d9e2ddfbaf91d7f60c9eaf93e3bb01e6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d9e2ddfbaf91d7f60c9eaf93e3bb01e6");
            return;
        }
        OceanBuilder forPageWithIds = OceanBuilder.forPageWithIds(context, "c_waimai_e_mrranj6y", "b_waimai_e_ve5hqpdk_mc");
        forPageWithIds.keys = new String[]{"bell_type"};
        forPageWithIds.values = new Object[]{bellType};
        forPageWithIds.build().reportClick();
    }

    /**
     * Click on page c_waimai_e_mrranj6y with no extra fields.
     */
    public static void trackClickBroadcastEntry(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "35cc8787dc29b960f07e6d7e0e20c8f1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "35cc8787dc29b960f07e6d7e0e20c8f1");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_waimai_e_mrranj6y", "b_waimai_e_w702hgta_mc").build().reportClick();
    }

    /**
     * View on page c_waimai_e_mrranj6y carrying the caller's map as given.
     */
    public static void trackViewBroadcastParams(@NonNull final Context context, final Map<String, Object> map) {
        Object[] args = {context, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8d4adc6bdb23f00c91ee476f35947a94",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "8d4adc6bdb23f00c91ee476f35947a94");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_waimai_e_mrranj6y", "b_waimai_e_6pmephm8_mv").withParams(map).build().reportView();
    }

    /*
     * Chat id of the current session, or 0 when there is none.
     * */
    private static long getSessionChatId() {
        // No parameters, so an empty array is passed; the check still takes an args array in the
        // same form as every other method.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "08559ac7861bcc2fe3b51f6afa85e2f9",
                4611686018427387904L)) {
            // The redirected result comes back as an Object and is cast to Long and unboxed, so a
            // null result here would throw NullPointerException at longValue.
            return ((Long) PatchProxy.accessDispatch(args, null, redirect, true,
                    "08559ac7861bcc2fe3b51f6afa85e2f9")).longValue();
        }
        // Looked up afresh on every call rather than cached, so two reports sent in a row can
        // carry different ids if the current session changes between them.
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        // With a session whose chat id is 12345 this returns 12345; with no session it falls
        // through to 0, so a group_id of 0 in a report means no session was current.
        if (sessionId != null) {
            return sessionId.getChatId();
        }
        return 0L;
    }

    /**
     * Page-only report for c_waimai_e_r9ex9b2t sent with writePageView, so it has a cid but no
     * bid; it carries the same group_id field as the group clicks and views below.
     */
    public static void trackGroupIdEvent(@NonNull Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b8df93d5e53e50bfa24668ef6756181c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b8df93d5e53e50bfa24668ef6756181c");
            return;
        }
        // A new map is made on every call, so no report shares its parameter map with another.
        Map<String, Object> hashMap = new HashMap<>();
        // Long.valueOf boxes the chat id, e.g. 12345 becomes Long 12345 under group_id, and 0 when
        // no session is current.
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.writePageView(context, "c_waimai_e_r9ex9b2t", hashMap);
    }

    /**
     * View on page c_waimai_e_r9ex9b2t with the same group_id map as trackGroupIdEvent, but sent
     * as a bid-level view rather than a page view.
     */
    public static void trackViewGroupIdEvent(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ad82f2dc0c18a7014e045f9a25afc047",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ad82f2dc0c18a7014e045f9a25afc047");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_vhsw8aj5_mv").withParams(hashMap).build().reportView();
    }

    /**
     * Each group click on page c_waimai_e_r9ex9b2t builds its own one-entry map holding group_id;
     * only the bid changes between them.
     */
    public static void trackClickGroupMeta(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "85c654aa5f5bb9d019e74df72e4592b4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "85c654aa5f5bb9d019e74df72e4592b4");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_vsg9z21r_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid bzbhatlc; group_id is read at the moment of the click.
     */
    public static void trackClickGroupDetail(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "df01f77cd7569309bfbdaf3e07418c1a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "df01f77cd7569309bfbdaf3e07418c1a");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_bzbhatlc_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid hq9ciaev, carrying only group_id.
     */
    public static void trackClickGroupStatus(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9c8cf0c3303d90cb736d50787bfaa7bf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9c8cf0c3303d90cb736d50787bfaa7bf");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_hq9ciaev_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid e8r2507a, carrying only group_id.
     */
    public static void trackClickGroupNotice(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1c67a4e91d5a17e8efc01b4f2b32b1c9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "1c67a4e91d5a17e8efc01b4f2b32b1c9");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_e8r2507a_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * View on page c_waimai_e_r9ex9b2t, so it uses reportView and an _mv bid while sending the
     * same group_id map as the clicks.
     */
    public static void trackViewGroupNotice(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4b7548c99a999c2103697512ae53e29a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4b7548c99a999c2103697512ae53e29a");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_d83ws0gy_mv").withParams(hashMap).build().reportView();
    }

    /**
     * Group click with bid d83ws0gy_mc, carrying only group_id.
     */
    public static void trackClickGroupReport(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f0d0eaaecd590cb34167c197c54e1b76",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f0d0eaaecd590cb34167c197c54e1b76");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_d83ws0gy_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid 15s511x1, carrying only group_id.
     */
    public static void trackClickGroupShare(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5204b592b676558f69dc878fcb4c9786",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "5204b592b676558f69dc878fcb4c9786");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_15s511x1_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid o2t8wgw0, carrying only group_id.
     */
    public static void trackClickGroupPin(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3a4894e90ecda81ff6e6e4e17e307813",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "3a4894e90ecda81ff6e6e4e17e307813");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_o2t8wgw0_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid es76x1ms, carrying only group_id.
     */
    public static void trackClickGroupMute(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "283a98a36a63b89e9f0d05da6d38e2ee",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "283a98a36a63b89e9f0d05da6d38e2ee");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_es76x1ms_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid xuqwxyr2, carrying only group_id.
     */
    public static void trackClickGroupExit(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "42cb6130fef5e9a01474d702b4e2d2aa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "42cb6130fef5e9a01474d702b4e2d2aa");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_xuqwxyr2_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Two fields: group_id from the current session and spu_id from the caller, e.g. chat 12345
     * and spuId 678 give {group_id=12345, spu_id=678}, both as Long.
     */
    public static void trackClickSpuEvent(@NonNull final Context context, final long spuId) {
        // The long is boxed for the args array because an Object[] cannot hold a primitive; the
        // map below boxes the same value again with Long.valueOf.
        Object[] args = {context, new Long(spuId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "397c42a03af5ce6dd9e01bac6b0999fa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "397c42a03af5ce6dd9e01bac6b0999fa");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        hashMap.put("spu_id", Long.valueOf(spuId));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_x5uzhorl_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Same two-field map as trackClickSpuEvent, but reported under bid co0b4ib4.
     */
    public static void trackClickSpuDetail(@NonNull final Context context, final long spuId) {
        Object[] args = {context, new Long(spuId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d9e07b4fcc9099d24ae9185c030fa429",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d9e07b4fcc9099d24ae9185c030fa429");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        hashMap.put("spu_id", Long.valueOf(spuId));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_co0b4ib4_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Same shape as the spu methods, with the caller's id under tag_id instead of spu_id.
     */
    public static void trackClickTagEvent(@NonNull final Context context, final long tagId) {
        Object[] args = {context, new Long(tagId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c91dbfa93556dc24dda0fd5c98687a9d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c91dbfa93556dc24dda0fd5c98687a9d");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        hashMap.put("tag_id", Long.valueOf(tagId));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_dzwpiori_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid c7f6imw8, carrying only group_id.
     */
    public static void trackClickGroupHelp(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e6968559c9f58283dd0b238f2998f9f6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e6968559c9f58283dd0b238f2998f9f6");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_c7f6imw8_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Sends three fields: group_id as a Long, and panelType and session_type as Integers; e.g.
     * chat 12345, panelType 2 and sessionType 1 give {group_id=12345, panelType=2,
     * session_type=1}.
     */
    public static void trackClickPanelSessionEvent(@NonNull final Context context, final int panelType, final int sessionType) {
        Object[] args = {context, new Integer(panelType), new Integer(sessionType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "35dab8f1170d4d55c80bc4ce943a5e04",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "35dab8f1170d4d55c80bc4ce943a5e04");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        // The key spelling, camel case here and snake case in session_type, is what gets reported,
        // so renaming either key changes the field name in the report.
        hashMap.put("panelType", Integer.valueOf(panelType));
        hashMap.put("session_type", Integer.valueOf(sessionType));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_ygtc7w8f_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Group click with bid 5picb0we, carrying only group_id.
     */
    public static void trackClickGroupSettings(@NonNull final Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "77a078818bdc3f11c9ae90be823787c8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "77a078818bdc3f11c9ae90be823787c8");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_5picb0we_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * Same shape as the spu and tag methods, with the caller's id under coupon_id.
     */
    public static void trackClickCouponEvent(@NonNull final Context context, final long couponId) {
        Object[] args = {context, new Long(couponId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d41622cd868d936a3099821e9bd85ef8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d41622cd868d936a3099821e9bd85ef8");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("group_id", Long.valueOf(getSessionChatId()));
        hashMap.put("coupon_id", Long.valueOf(couponId));
        OceanBuilder.forPageWithIds(context, "c_waimai_e_r9ex9b2t", "b_waimai_e_i6s0k5hy_mc").withParams(hashMap).build().reportClick();
    }

    public static void trackViewOrderEntry(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "94e44838b8c5a5d5070849af58c1e3ed",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "94e44838b8c5a5d5070849af58c1e3ed");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_waimai_e_3peispqz", "b_waimai_e_uq9kq0t0_mv").build().reportView();
    }

    /**
     * Click half of the uq9kq0t0 pair on page c_waimai_e_3peispqz, with no extra fields.
     */
    public static void trackClickOrderEntry(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "26e548c1bb089d1d63db2c01762b46f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "26e548c1bb089d1d63db2c01762b46f2");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_waimai_e_3peispqz", "b_waimai_e_uq9kq0t0_mc").build().reportClick();
    }

    /**
     * Uses if/else rather than an early return, with the same effect: a redirected call skips the
     * page view.
     */
    public static void trackDefaultEvent(@NonNull Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3b4be8d62787f559cd3756e5d177110a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "3b4be8d62787f559cd3756e5d177110a");
        } else {
            // The casts fix which writePageView signature the call resolves to; no parameter map
            // is passed, unlike trackGroupIdEvent, which sends its page view with a group_id map.
            OceanBuilder.writePageView((Object) context, "c_waimai_e_ktdnuznd", (Map) null);
        }
    }

    /**
     * The key is spelled BtnID exactly as the report expects; HashMap accepts null values, so a
     * null btnId or orderId is stored as null here rather than failing.
     */
    public static void trackViewButtonOrder(@NonNull final Context context, final String btnId, final String orderId) {
        Object[] args = {context, btnId, orderId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bb9b585db34d1bae1b4dd2c4e91e9fd8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "bb9b585db34d1bae1b4dd2c4e91e9fd8");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("BtnID", btnId);
        hashMap.put("orderId", orderId);
        OceanBuilder.forPageWithIds(context, "c_waimai_e_mrranj6y", "b_waimai_e_jjws0jyb_mv").withParams(hashMap).build().reportView();
    }

    /**
     * Click half of the jjws0jyb pair on page c_waimai_e_mrranj6y, with the same BtnID and orderId
     * map as the view.
     */
    public static void trackClickButtonOrder(@NonNull final Context context, final String btnId, final String orderId) {
        Object[] args = {context, btnId, orderId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bc7a06c68adb708efb90c0c82d8a3a7a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "bc7a06c68adb708efb90c0c82d8a3a7a");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("BtnID", btnId);
        hashMap.put("orderId", orderId);
        OceanBuilder.forPageWithIds(context, "c_waimai_e_mrranj6y", "b_waimai_e_jjws0jyb_mc").withParams(hashMap).build().reportClick();
    }

    /**
     * The only method whose bid comes from the caller; the page is fixed to c_waimai_e_3peispqz,
     * and the map goes through withParams as given.
     */
    public static void trackViewCustomEvent(@NonNull final Context context, final String bid, final Map<String, Object> map) {
        Object[] args = {context, bid, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3b349392551a7e534263007286a262be",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "3b349392551a7e534263007286a262be");
            return;
        }
        OceanBuilder.forPageWithIds(context, "c_waimai_e_3peispqz", bid).withParams(map).build().reportClick();
    }
}
