/*
 * Sends click analytics events through OceanBuilder by pairing a page id (cid) with an event id
 * (bid) and calling click().send(). Every method first asks the Robust patch hook: when
 * PatchProxy.isSupport accepts the argument array, accessDispatch runs in place of the method and
 * no event is built here. Eighteen fixed-event methods hard-code both ids, reportEventByFlag
 * chooses the cid from a boolean, and reportEventByCode maps an int to a bid and drops codes with
 * no mapping. reportEvent is the only public method and takes both ids from its caller.
 */
package com.sankuai.wme.wmproduct.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.ocean.OceanBuilder;

/**
 * Declared final and given only static members, so it is used through static calls.
 */
public final class WmOceanReporter {
    /**
     * Read by every method: a true result from PatchProxy.isSupport with this hook routes the call
     * to accessDispatch instead of the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first initialized, before any reporting method can execute.
        Paladin.record(-5615263839360897948L);
    }

    /**
     * Creates the builder with withCid and then assigns the public bid field; the assignment has
     * to come before click().send() for the sent event to carry this bid.
     */
    private static void reportFirstEvent(@NonNull Context context) {
        // Arguments handed to the patch hook; because the method is static, null is passed as the
        // receiver and isStatic is true.
        Object[] args = new Object[]{context};
        // Copied to a local so that the isSupport check and the dispatch both use the same hook
        // value even if the static field is reassigned in between.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        // A true result means a patch handles the call, so the else branch is skipped and this
        // method sends nothing itself.
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "9dfb4981d08e11dea7ca15180de0c806", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "9dfb4981d08e11dea7ca15180de0c806");
        } else {
            // Same values as OceanCodes.defaultCid and OceanCodes.r3ReportMc, written here as
            // literals.
            OceanBuilder builder = OceanBuilder.withCid(context, "c_waimai_e_bjddexb1");
            builder.bid = "b_waimai_e_r3cdelyz_mc";
            builder.click().send();
        }
    }

    /**
     * Same shape as reportFirstEvent; the bid equals OceanCodes.eventCodeMc83.
     */
    private static void reportSecondEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "9c231e4ffa9cf47cc6503d82df6fe234", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "9c231e4ffa9cf47cc6503d82df6fe234");
        } else {
            OceanBuilder builder = OceanBuilder.withCid(context, "c_waimai_e_bjddexb1");
            builder.bid = "b_waimai_e_83vx2bzf_mc";
            builder.click().send();
        }
    }

    /**
     * Same shape as reportFirstEvent; the bid equals OceanCodes.eventCodeMcVul.
     */
    private static void reportThirdEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "a5c289d0e619fab7c60764ca9dafd2f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "a5c289d0e619fab7c60764ca9dafd2f4");
        } else {
            OceanBuilder builder = OceanBuilder.withCid(context, "c_waimai_e_bjddexb1");
            builder.bid = "b_waimai_e_vul81ewe_mc";
            builder.click().send();
        }
    }

    /**
     * Same shape as reportFirstEvent; the bid equals OceanCodes.eventCodeMcGhsi.
     */
    private static void reportFourthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "99c9ff9282035fcfdc038d1a7470be69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "99c9ff9282035fcfdc038d1a7470be69");
        } else {
            OceanBuilder builder = OceanBuilder.withCid(context, "c_waimai_e_bjddexb1");
            builder.bid = "b_waimai_e_ghsi1whr_mc";
            builder.click().send();
        }
    }

    /**
     * Same shape as reportFirstEvent; the bid equals OceanCodes.eventCodeMc86.
     */
    private static void reportFifthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "64ca088c29702a159b0b159218a2b723", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "64ca088c29702a159b0b159218a2b723");
        } else {
            OceanBuilder builder = OceanBuilder.withCid(context, "c_waimai_e_bjddexb1");
            builder.bid = "b_waimai_e_86j3n5k3_mc";
            builder.click().send();
        }
    }

    /**
     * Same shape as reportFirstEvent; the bid equals OceanCodes.eventCodeMcN8.
     */
    private static void reportSixthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "51c4f64df0da3975b3d5de3859dd1436", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "51c4f64df0da3975b3d5de3859dd1436");
        } else {
            OceanBuilder builder = OceanBuilder.withCid(context, "c_waimai_e_bjddexb1");
            builder.bid = "b_waimai_e_n8ccfthy_mc";
            builder.click().send();
        }
    }

    /**
     * Last method that sets bid on the builder after withCid; its bid equals
     * OceanCodes.eventCodeMcP1.
     */
    private static void reportSeventhEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "70808f41d237f3affe54e04abb34a0b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "70808f41d237f3affe54e04abb34a0b8");
        } else {
            OceanBuilder builder = OceanBuilder.withCid(context, "c_waimai_e_bjddexb1");
            builder.bid = "b_waimai_e_p1kr7hmf_mc";
            builder.click().send();
        }
    }

    /**
     * From here on, cid and bid go to withEvent together in a single chain instead of assigning
     * the bid field; this bid equals OceanCodes.eventCodeMcW5.
     */
    private static void reportEighthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "a41c41b6d723061814754124bb6c0619", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "a41c41b6d723061814754124bb6c0619");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_bjddexb1", "b_waimai_e_w5osh6lp_mc").click().send();
        }
    }

    /**
     * The ninth through thirteenth methods use the default cid with bids that have no matching
     * constant in OceanCodes, so these ids can only be changed here.
     */
    private static void reportNinthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "b18dc687dca7b08cadac6c72905e0967", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "b18dc687dca7b08cadac6c72905e0967");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_bjddexb1", "b_waimai_e_7mipbikp_mc").click().send();
        }
    }

    private static void reportTenthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "e236e03f736a10deb3047cc540564fd8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "e236e03f736a10deb3047cc540564fd8");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_bjddexb1", "b_waimai_e_16h5g43o_mc").click().send();
        }
    }

    private static void reportEleventhEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "454fbcded39fce61a4b066ef3072d3f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "454fbcded39fce61a4b066ef3072d3f3");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_bjddexb1", "b_waimai_e_b621lupo_mc").click().send();
        }
    }

    private static void reportTwelfthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "05f898fd95087bf20b47986e769ae8d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "05f898fd95087bf20b47986e769ae8d4");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_bjddexb1", "b_waimai_e_nfxyzg33_mc").click().send();
        }
    }

    private static void reportThirteenthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "7b43a1b5176c96a0e695bdf6a8ef1916", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "7b43a1b5176c96a0e695bdf6a8ef1916");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_bjddexb1", "b_waimai_e_f74i2yt1_mc").click().send();
        }
    }

    /**
     * The only method that pairs the value of OceanCodes.t7f7Cid with the value of
     * OceanCodes.eventCodeMc72.
     */
    private static void reportFourteenthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "c954c77de33c22b3fc7d882d2c20d397", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "c954c77de33c22b3fc7d882d2c20d397");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_t7f7vxw2", "b_waimai_e_72l9sy9j_mc").click().send();
        }
    }

    /**
     * The fifteenth through eighteenth methods all use the value of OceanCodes.posCid and differ
     * only in bid, and none of those bids has a constant in OceanCodes.
     */
    private static void reportFifteenthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "9be67d06ab326e8b145a0ef700f89d22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "9be67d06ab326e8b145a0ef700f89d22");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_5ytg5ulx", "b_waimai_e_d704987i_mc").click().send();
        }
    }

    private static void reportSixteenthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "70723690ac889716baf762b44b39cd48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "70723690ac889716baf762b44b39cd48");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_5ytg5ulx", "b_waimai_e_gr6xk8s4_mc").click().send();
        }
    }

    private static void reportSeventeenthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "b4cf286f909066285f77e2e1eec3535c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "b4cf286f909066285f77e2e1eec3535c");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_5ytg5ulx", "b_waimai_e_m4pt7ycb_mc").click().send();
        }
    }

    private static void reportEighteenthEvent(@NonNull Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "943b0e60bfb8efb1ddf38d4a3d165f14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "943b0e60bfb8efb1ddf38d4a3d165f14");
        } else {
            OceanBuilder.withEvent(context, "c_waimai_e_5ytg5ulx", "b_waimai_e_zijhxmpi_mc").click().send();
        }
    }

    /**
     * Chooses the page id from flag and passes bid through unchanged; for example flag true with
     * bid X sends X under c_h0b5nkcf, and flag false sends X under c_7qaadzbt.
     */
    private static void reportEventByFlag(@NonNull Context context, @NonNull String bid, boolean flag) {
        // The boolean is stored as a Byte, 1 for true and 0 for false, so a patch receives the
        // flag in that form rather than as a Boolean.
        Object[] args = new Object[]{context, bid, new Byte(flag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "3425867e663fec469c08afd8681ffb94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "3425867e663fec469c08afd8681ffb94");
        } else {
            OceanBuilder.withEvent(context, flag ? "c_h0b5nkcf" : "c_7qaadzbt", bid).click().send();
        }
    }

    /**
     * Both ids go straight to withEvent without an emptiness check, so unlike reportEventByCode an
     * empty bid is not filtered out here.
     */
    public static void reportEvent(@NonNull Context context, @NonNull String cid, @NonNull String bid) {
        Object[] args = new Object[]{context, cid, bid};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "16e491106ae72b5908cb08e2d99cf908", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "16e491106ae72b5908cb08e2d99cf908");
        } else {
            OceanBuilder.withEvent(context, cid, bid).click().send();
        }
    }

    /**
     * Maps a status code to a bid under the default cid; for example code 3 selects
     * b_waimai_e_dwxhdv5m_mc and sends it, while code 2, code 4 or 7 leaves bid empty and nothing
     * is sent.
     */
    private static void reportEventByCode(@NonNull Context context, int code) {
        // The int code is autoboxed to an Integer so it can sit in the Object argument array for
        // the patch hook.
        Object[] args = new Object[]{context, code};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean isStatic = true;
        if (PatchProxy.isSupport(args, (Object)null, redirect, isStatic, "b6fa6f6b95050debf46019bc4f67e589", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, (Object)null, redirect, isStatic, "b6fa6f6b95050debf46019bc4f67e589");
        } else {
            // Every path through the switch assigns bid, because the default branch covers all
            // unlisted codes, so bid is definitely assigned before the emptiness test below.
            String bid;
            switch (code) {
                case 0:
                    bid = "b_waimai_e_8y91sqto_mc";
                    break;
                case 1:
                    bid = "b_waimai_e_hmizdym1_mc";
                    break;
                // Codes 2 and 4 share the default branch and are handled exactly like any unknown
                // code, leaving bid empty.
                case 2:
                case 4:
                default:
                    bid = "";
                    break;
                case 3:
                    bid = "b_waimai_e_dwxhdv5m_mc";
                    break;
                case 5:
                    bid = "b_waimai_e_4eudhrq8_mc";
                    break;
                case 6:
                    bid = "b_waimai_e_qcn3ygdt_mc";
                    break;
                // Last label in the switch, so it needs no break; label order in a Java switch
                // does not affect matching, so default placed mid-switch still catches only the
                // unlisted codes.
                case -1:
                    bid = "b_waimai_e_i8zyzf0z_mc";
            }

            // Codes without a mapped bid are not reported
            if (!TextUtils.isEmpty(bid)) {
                // TextUtils.isEmpty also treats null as empty, but bid here is always one of the
                // literals assigned above.
                OceanBuilder.withEvent(context, "c_waimai_e_bjddexb1", bid).click().send();
            }

        }
    }
}
