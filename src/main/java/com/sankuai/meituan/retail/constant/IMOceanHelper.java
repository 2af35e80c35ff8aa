/*
 * Sends analytics events for the chat and message screens. Most public methods pair a fixed
 * channel key with an event key, add any parameters they are given or read themselves (current
 * account id, store id, store category), and hand the result to AnalyticsHelper to send as a click
 * or a view. Page-level methods instead fill a map and call AnalyticsHelper.writePageView or
 * writePageDisappear. Every method except the log-only ones at the end first offers its arguments
 * to PatchProxy through the shared changeQuickRedirect field and skips its own body when
 * PatchProxy takes the call. The private helpers createEvent and toReportType serve the later
 * methods.
 */
package com.sankuai.meituan.retail.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.util.ActivityTracker;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;

import java.util.HashMap;
import java.util.Map;

/**
 * Final, with only static members, so callers use it without an instance; the only state shared
 * between methods is changeQuickRedirect.
 */
public final class IMOceanHelper {


    /**
     * Keys handed to AnalyticsHelper: CHANNEL_ values go in the channel argument of createBuilder,
     * writePageView and writePageDisappear, and EVENT_ values in the event argument of
     * createBuilder. In every use in this class, keys ending in _mc are sent with sendClick and
     * keys ending in _mv with sendView.
     */
    public static final String EVENT_13SWMDZG_MC = "b_ixvoza_online_e_13swmdzg_mc";
    public static final String EVENT_JSMALO9T_MC = "b_ixvoza_online_e_jsmalo9t_mc";
    public static final String EVENT_VX43B82Q_MC = "b_ixvoza_online_e_vx43b82q_mc";
    public static final String EVENT_4RZRQN88_MC = "b_ixvoza_online_e_4rzrqn88_mc";
    public static final String EVENT_Q8BSHUM3_MC = "b_ixvoza_online_e_q8bshum3_mc";
    public static final String EVENT_14A7PPN3_MC = "b_shangou_online_e_14a7ppn3_mc";
    public static final String EVENT_GT4D3JD1_MC = "b_shangou_online_e_gt4d3jd1_mc";
    public static final String EVENT_IJ5FCCZE_MC = "b_ixvoza_online_e_ij5fccze_mc";
    public static final String EVENT_HT3PLD8X_MC = "b_ixvoza_online_e_ht3pld8x_mc";
    public static final String EVENT_3ZJB6FWO_MC = "b_ixvoza_online_e_3zjb6fwo_mc";
    public static final String EVENT_2TMMELV3_MC = "b_ixvoza_online_e_2tmmelv3_mc";
    /**
     * Only reportF0k2cytuClick sends this key, and its value uses a different prefix from the
     * other event keys.
     */
    public static final String MB_EVENT_F0K2CYTU_MC = "mb_ixvoza_online_e_f0k2cytu_mc";
    public static final String EVENT_ATRTCAF0_MV = "b_ixvoza_online_e_atrtcaf0_mv";
    public static final String EVENT_ATRTCAF0_MC = "b_ixvoza_online_e_atrtcaf0_mc";
    /**
     * Channel used only by reportNn3smfn6Click.
     */
    public static final String CHANNEL_QI6JCQU0 = "c_ixvoza_online_e_qi6jcqu0";
    public static final String EVENT_NN3SMFN6_MC = "b_ixvoza_online_e_nn3smfn6_mc";
    public static final String EVENT_SDC1NKY9_MC = "b_ixvoza_online_e_sdc1nky9_mc";
    public static final String EVENT_6LAW9A7E_MC = "b_shangou_online_e_6law9a7e_mc";
    public static final String EVENT_7BK5MPF9_MC = "b_shangou_online_e_7bk5mpf9_mc";

    public static final String EVENT_24377ND8_MC = "b_ixvoza_online_e_24377nd8_mc";
    public static final String EVENT_BJHILTHS_MC = "b_ixvoza_online_e_bjhilths_mc";
    public static final String EVENT_4FKZFLNG_MC = "b_ixvoza_online_e_4fkzflng_mc";

    public static final String EVENT_WNHTKGJC_MC = "b_ixvoza_online_e_wnhtkgjc_mc";
    public static final String EVENT_SXFBX6M4_MC = "b_ixvoza_online_e_sxfbx6m4_mc";
    public static final String EVENT_SXFBX6M4_MV = "b_ixvoza_online_e_sxfbx6m4_mv";
    public static final String EVENT_GA6DZAPH_MC = "b_ixvoza_online_e_ga6dzaph_mc";
    /**
     * Channel for reportUy2cisgsPageView and most of the createEvent clicks below.
     * reportWnhtkgjcClick and both sxfbx6m4 methods pass the same text as a string literal instead
     * of this constant, so a change here has to be repeated in those places.
     */
    public static final String CHANNEL_UY2CISGS = "c_ixvoza_online_e_uy2cisgs";
    public static final String EVENT_GA6DZAPH_MV = "b_ixvoza_online_e_ga6dzaph_mv";
    public static final String CHANNEL_H1904W7Z = "c_ixvoza_online_e_h1904w7z";
    public static final String EVENT_57K3XAK4_MC = "b_shangou_online_e_57k3xak4_mc";
    public static final String EVENT_DOFFCJMS_MV = "b_ixvoza_online_e_doffcjms_mv";
    public static final String EVENT_SH6TP0QR_MC = "b_ixvoza_online_e_sh6tp0qr_mc";
    public static final String EVENT_LUB5MI93_MV = "b_ixvoza_online_e_lub5mi93_mv";
    public static final String EVENT_0HVSXBJZ_MC = "b_ixvoza_online_e_0hvsxbjz_mc";

    public static final String EVENT_VTIBPTHE_MV = "b_ixvoza_online_e_vtibpthe_mv";
    public static final String EVENT_E6HSLI52_MV = "b_ixvoza_online_e_e6hsli52_mv";
    public static final String EVENT_E6HSLI52_MC = "b_ixvoza_online_e_e6hsli52_mc";
    public static final String EVENT_DUWAC1HZ_MC = "b_ixvoza_online_e_duwac1hz_mc";
    public static final String EVENT_YZZELOI4_MC = "b_ixvoza_online_e_yzzeloi4_mc";
    public static final String EVENT_EPRWRKUZ_MC = "b_ixvoza_online_e_eprwrkuz_mc";
    public static final String EVENT_5OWCP0F0_MC = "b_shangou_online_e_5owcp0f0_mc";
    public static final String EVENT_P398MQ2U_MC = "b_ixvoza_online_e_p398mq2u_mc";
    public static final String EVENT_Q0CZKLD1_MC = "b_ixvoza_online_e_q0czkld1_mc";
    /**
     * Channel used only by report2tmmelv3Click.
     */
    public static final String CHANNEL_ZPPNKPR4 = "c_ixvoza_online_e_zppnkpr4";
    public static final String EVENT_QOCDMSPB_MC = "b_ixvoza_online_e_qocdmspb_mc";
    public static final String EVENT_OQMZN3GP_MC = "b_ixvoza_online_e_oqmzn3gp_mc";
    public static final String EVENT_ECC129T6_MC = "b_ixvoza_online_e_ecc129t6_mc";
    public static final String EVENT_0Y8FXH32_MC = "b_shangou_online_e_0y8fxh32_mc";
    public static final String EVENT_TJD3X3O3_MC = "b_shangou_online_e_tjd3x3o3_mc";
    public static final String EVENT_MZ16QM8I_MC = "b_ixvoza_online_e_mz16qm8i_mc";
    public static final String EVENT_F467TVSX_MC = "b_ixvoza_online_e_f467tvsx_mc";
    public static final String EVENT_9U66FR75_MC = "b_shangou_online_e_9u66fr75_mc";
    public static final String EVENT_9U66FR75_MV = "b_shangou_online_e_9u66fr75_mv";
    public static final String EVENT_ALT68458_MC = "b_ixvoza_online_e_alt68458_mc";
    public static final String EVENT_2J6VFPOH_MC = "b_ixvoza_online_e_2j6vfpoh_mc";
    public static final String CHANNEL_7OL2BT4O = "c_shangou_online_e_7ol2bt4o";
    public static final String EVENT_OY423K8H_MC = "b_ixvoza_online_e_oy423k8h_mc";
    /**
     * Channel shared by most click methods and by the taom4bpc page view and page disappear.
     * reportTaom4bpcView passes the same text as a literal, so the constant and that literal have
     * to change together.
     */
    public static final String CHANNEL_TAOM4BPC = "c_ixvoza_online_e_taom4bpc";
    public static final String CHANNEL_05CP1JHS = "c_ixvoza_online_e_05cp1jhs";
    /**
     * The four ZVTEIVGV methods further down (kkas0x5w, 7my4kz3v, b132x7nj, qceljq4c, plus
     * wh1wq4pd) report under this channel.
     */
    public static final String CHANNEL_MU7E52HJ = "c_ixvoza_online_e_mu7e52hj";
    public static final String CHANNEL_ZVTEIVGV = "c_ixvoza_online_e_zvteivgv";
    public static final String EVENT_WH1WQ4PD_MC = "b_ixvoza_online_e_wh1wq4pd_mc";
    public static final String EVENT_QCELJQ4C_MC = "b_ixvoza_online_e_qceljq4c_mc";
    public static final String EVENT_B132X7NJ_MC = "b_ixvoza_online_e_b132x7nj_mc";
    public static final String EVENT_7MY4KZ3V_MC = "b_shangou_online_e_7my4kz3v_mc";
    public static final String EVENT_KKAS0X5W_MC = "b_ixvoza_online_e_kkas0x5w_mc";
    public static final String EVENT_2RDNDLBR_MC = "b_ixvoza_online_e_2rdndlbr_mc";
    public static final String EVENT_S02NQFRV_MC = "b_ixvoza_online_e_s02nqfrv_mc";

    /**
     * Shared by every method that calls PatchProxy. Each one passes it to PatchProxy.isSupport
     * with its own hash key before running its body. When isSupport reports true, the same
     * argument array goes to accessDispatch and the local body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        // Runs once when the class is first loaded, before any report method can execute.
        Paladin.record(-8595624922288395791L);
    }

    /**
     * Plain click on CHANNEL_UY2CISGS with no page object and no parameters. The two methods after
     * it follow the same pattern with their own event keys.
     */
    public static void report6law9a7eClick() {
        // c_ixvoza_online_e_uy2cisgs  b_shangou_online_e_6law9a7e_mc
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "74363bffa79ad9b1be73725956fcbb9a", 4611686018427387904L)) {
            // Reached only when isSupport accepted this method's key. Returning at once keeps the
            // event from also being sent by the local code, and every method below repeats this
            // pattern with its own key.
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "74363bffa79ad9b1be73725956fcbb9a");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_UY2CISGS, EVENT_6LAW9A7E_MC).sendClick();
    }

    /**
     * Same shape as report6law9a7eClick: a bare click on CHANNEL_UY2CISGS, here with
     * EVENT_7BK5MPF9_MC.
     */
    public static void report7bk5mpf9Click() {
        // c_ixvoza_online_e_uy2cisgs  b_shangou_online_e_7bk5mpf9_mc
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ed83743510d535b13fdbf5f33d223a26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ed83743510d535b13fdbf5f33d223a26");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_UY2CISGS, EVENT_7BK5MPF9_MC).sendClick();
    }

    /**
     * Bare click on CHANNEL_UY2CISGS with EVENT_SDC1NKY9_MC. Like the two methods above, it
     * attaches neither a page object nor parameters.
     */
    public static void reportSdc1nky9Click() {
        // c_ixvoza_online_e_uy2cisgs  b_ixvoza_online_e_sdc1nky9_mc
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "33731b8cd0b067e06a749228f7314e5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "33731b8cd0b067e06a749228f7314e5a");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_UY2CISGS, EVENT_SDC1NKY9_MC).sendClick();
    }

    /**
     * Uses the three-argument createBuilder, so obj travels with the event as its page object.
     * Both obj and the boxed int appear in the PatchProxy argument array, in that order.
     */
    public static void reportNn3smfn6Click(Object obj, int i) {
        // c_ixvoza_online_e_qi6jcqu0,  b_ixvoza_online_e_nn3smfn6_mc
        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(i)}, null, changeQuickRedirect, true, "00d485826c662ad36aee0956240c8daa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(i)}, null, changeQuickRedirect, true, "00d485826c662ad36aee0956240c8daa");
            return;
        }
        // The event goes out under CHANNEL_QI6JCQU0, which no other method in the class uses.
        AnalyticsHelper.createBuilder(CHANNEL_QI6JCQU0, EVENT_NN3SMFN6_MC, obj).sendClick();
    }

    /**
     * Same shape as reportNn3smfn6Click, but on CHANNEL_ZPPNKPR4 with EVENT_2TMMELV3_MC. obj is
     * the page object passed to createBuilder.
     */
    public static void report2tmmelv3Click(Object obj, int i) {
        // c_ixvoza_online_e_zppnkpr4,  b_ixvoza_online_e_2tmmelv3_mc
        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(i)}, null, changeQuickRedirect, true, "ca6023ec446c79cfd650406b4ac56062", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(i)}, null, changeQuickRedirect, true, "ca6023ec446c79cfd650406b4ac56062");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_ZPPNKPR4, EVENT_2TMMELV3_MC, obj).sendClick();
    }

    /**
     * Click on CHANNEL_TAOM4BPC with obj as the page object and no extra parameters. The methods
     * from here to reportS02nqfrvClick share this channel.
     */
    public static void report3zjb6fwoClick(Object obj) {
        // c_ixvoza_online_e_taom4bpc
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "6966a02bd2bafcbf7170df785a3151b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "6966a02bd2bafcbf7170df785a3151b2");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_3ZJB6FWO_MC, obj).sendClick();
    }

    /**
     * Adds two identity parameters to the click. The keys are spelled acct_Id and Poi_id as
     * written; several later methods send poi_id in lower case, so the store id lands under a
     * different key depending on which method reports it.
     */
    public static void reportF0k2cytuClick(Object obj) {
        // c_ixvoza_online_e_taom4bpc
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "09352cf4312be3eb81cebb59a850d455", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "09352cf4312be3eb81cebb59a850d455");
            return;
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        // If no user is logged in, the account id is sent as an empty string rather than skipping
        // the event.
        String str = user == null ? "" : user.getAcct_id();
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, MB_EVENT_F0K2CYTU_MC, obj)
                .addParam("acct_Id", str)
                .addParam("Poi_id", RestaurantManager.getWmPoiId())
                .sendClick();
    }

    /**
     * Click on CHANNEL_TAOM4BPC with EVENT_HT3PLD8X_MC, carrying obj as the page object.
     */
    public static void reportHt3pld8xClick(Object obj) {
        // c_ixvoza_online_e_taom4bpc
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "b5883a919598ee935e685990a08b97e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "b5883a919598ee935e685990a08b97e8");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_HT3PLD8X_MC, obj).sendClick();
    }

    /**
     * Click on CHANNEL_TAOM4BPC with EVENT_IJ5FCCZE_MC, carrying obj as the page object and
     * nothing else.
     */
    public static void reportIj5fcczeClick(Object obj) {
        // c_ixvoza_online_e_taom4bpc
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "8f4a544f658aafdbe41ed5f3facdca9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "8f4a544f658aafdbe41ed5f3facdca9c");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_IJ5FCCZE_MC, obj).sendClick();
    }

    /**
     * Click on CHANNEL_TAOM4BPC whose event key has the b_shangou prefix rather than b_ixvoza. The
     * builder call is otherwise identical to its neighbours.
     */
    public static void reportGt4d3jd1Click(Object obj) {
        // c_ixvoza_online_e_taom4bpc,  b_shangou_online_e_gt4d3jd1_mc
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "33b9db05770f4b307f9291c4668fd366", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "33b9db05770f4b307f9291c4668fd366");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_GT4D3JD1_MC, obj).sendClick();
    }


    /**
     * Click on CHANNEL_TAOM4BPC with EVENT_14A7PPN3_MC. Like report6law9a7eClick it has no inline
     * channel note, but its channel is still CHANNEL_TAOM4BPC.
     */
    public static void report14a7ppn3Click(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "b8d28407cfc723166114345e7276ca87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "b8d28407cfc723166114345e7276ca87");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_14A7PPN3_MC, obj).sendClick();
    }

    /**
     * Click on CHANNEL_TAOM4BPC with EVENT_Q8BSHUM3_MC, page object obj, no parameters.
     */
    public static void reportQ8bshum3Click(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "40917bb7e0f3d803e3b4d141f1e0dcf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "40917bb7e0f3d803e3b4d141f1e0dcf6");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_Q8BSHUM3_MC, obj).sendClick();
    }

    /**
     * Click on CHANNEL_TAOM4BPC with EVENT_4RZRQN88_MC, page object obj, no parameters.
     */
    public static void report4rzrqn88Click(Object obj) {
        // c_ixvoza_online_e_taom4bpc
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "45e71f0ebda974da6e0db579f868bc7b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "45e71f0ebda974da6e0db579f868bc7b");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_4RZRQN88_MC, obj).sendClick();
    }

    /**
     * Reports i under the key status. For example, i = 3 is sent as status = 3; the value is boxed
     * and not range-checked.
     */
    public static void reportVx43b82qClick(Object obj, int i) {
        // c_ixvoza_online_e_taom4bpc
        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(i)}, null, changeQuickRedirect, true, "e90387c48fc52ea3365e836bc774c209", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(i)}, null, changeQuickRedirect, true, "e90387c48fc52ea3365e836bc774c209");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_VX43B82Q_MC, obj).addParam("status", Integer.valueOf(i)).sendClick();
    }

    /**
     * Sends str under the key title exactly as passed, with no check for null or empty text.
     */
    public static void report13swmdzgClick(Object obj, String str) {
        // c_ixvoza_online_e_taom4bpc
        if (PatchProxy.isSupport(new Object[]{obj, str}, null, changeQuickRedirect, true, "1455210f4d71b4bba53351eaa98fe235", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, str}, null, changeQuickRedirect, true, "1455210f4d71b4bba53351eaa98fe235");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_13SWMDZG_MC, obj).addParam("title", str).sendClick();
    }


    /**
     * Click on CHANNEL_TAOM4BPC with EVENT_JSMALO9T_MC and obj as the page object.
     */
    public static void reportJsmalo9tClick(Object obj) {
        // c_ixvoza_online_e_taom4bpc
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "6646a09a4f924937f02be5cea67dfbe5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "6646a09a4f924937f02be5cea67dfbe5");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_JSMALO9T_MC, obj).sendClick();
    }

    /**
     * Click on CHANNEL_TAOM4BPC with EVENT_S02NQFRV_MC and obj as the page object.
     */
    public static void reportS02nqfrvClick(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "11841756ffaa83913755529a009a8b95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "11841756ffaa83913755529a009a8b95");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_S02NQFRV_MC, obj).sendClick();
    }


    /**
     * Writes a page view rather than a click. The map holds only acct_Id; with no logged-in user
     * it becomes {acct_Id=""}. The second argument to writePageView is null.
     */
    public static void report05cp1jhsPageView(Object obj) {
        // c_ixvoza_online_e_05cp1jhs
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "e56bf45ea5e2225ec24aff9c16bf0dc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "e56bf45ea5e2225ec24aff9c16bf0dc5");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        User user = AccountManager2.getInstance().getCurrentUser();
        map.put("acct_Id", user == null ? "" : user.getAcct_id());
        AnalyticsHelper.writePageView(obj, null, CHANNEL_05CP1JHS, map);
    }


    /**
     * Click on CHANNEL_05CP1JHS, the channel whose page view is written by report05cp1jhsPageView.
     * It carries the same acct_Id value, empty when no user is logged in.
     */
    public static void reportP398mq2uClick(Object obj) {
        // c_ixvoza_online_e_05cp1jhs,  b_ixvoza_online_e_p398mq2u_mc
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "eca72c772b5ccf2337bb2a80cf441adc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "eca72c772b5ccf2337bb2a80cf441adc");
            return;
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        String str = user == null ? "" : user.getAcct_id();
        AnalyticsHelper.createBuilder(CHANNEL_05CP1JHS, EVENT_P398MQ2U_MC, obj)
                .addParam("acct_Id", str)
                .sendClick();
    }

    /**
     * Twin of reportP398mq2uClick with EVENT_Q0CZKLD1_MC. It uses the same channel, page object
     * and acct_Id parameter.
     */
    public static void reportQ0czkld1Click(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "86b62482079d8abe050274121c80d1e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "86b62482079d8abe050274121c80d1e4");
            return;
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        String str = user == null ? "" : user.getAcct_id();
        AnalyticsHelper.createBuilder(CHANNEL_05CP1JHS, EVENT_Q0CZKLD1_MC, obj)
                .addParam("acct_Id", str)
                .sendClick();
    }


    /**
     * Click on CHANNEL_TAOM4BPC with EVENT_2RDNDLBR_MC and obj as the page object.
     */
    public static void report2rdndlbrClick(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "70bc87fbe0d06ba19e6d9822085daa53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "70bc87fbe0d06ba19e6d9822085daa53");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_TAOM4BPC, EVENT_2RDNDLBR_MC, obj).sendClick();
    }


    /**
     * Private click on CHANNEL_ZVTEIVGV, built the same way as the three public methods below it.
     */
    private static void reportKkas0x5wClick(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "a2f4a389a05594390c7819cf9407bd88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "a2f4a389a05594390c7819cf9407bd88");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_ZVTEIVGV, EVENT_KKAS0X5W_MC, obj).sendClick();
    }

    /**
     * Click on CHANNEL_ZVTEIVGV with a b_shangou-prefixed event key and obj as the page object.
     */
    public static void report7my4kz3vClick(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "46e45251147c31875ce369811a1d2c67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "46e45251147c31875ce369811a1d2c67");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_ZVTEIVGV, EVENT_7MY4KZ3V_MC, obj).sendClick();
    }


    /**
     * Click on CHANNEL_ZVTEIVGV with EVENT_B132X7NJ_MC and obj as the page object.
     */
    public static void reportB132x7njClick(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "3613c02d0cb208655168a18b7ecf7ae0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "3613c02d0cb208655168a18b7ecf7ae0");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_ZVTEIVGV, EVENT_B132X7NJ_MC, obj).sendClick();
    }


    /**
     * Click on CHANNEL_ZVTEIVGV with EVENT_QCELJQ4C_MC and obj as the page object.
     */
    public static void reportQceljq4cClick(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true, "4919274b827cb0630ea23ef9c69341ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true, "4919274b827cb0630ea23ef9c69341ee");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_ZVTEIVGV, EVENT_QCELJQ4C_MC, obj).sendClick();
    }


    /**
     * Like reportVx43b82qClick, it sends i as status, but on CHANNEL_ZVTEIVGV. For the PatchProxy
     * array it boxes with new Integer rather than Integer.valueOf; either way the array holds an
     * Integer.
     */
    public static void reportWh1wq4pdClick(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, null, changeQuickRedirect, true, "27039d49c208d046e3c52d88cf1552e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, null, changeQuickRedirect, true, "27039d49c208d046e3c52d88cf1552e5");
            return;
        }
        AnalyticsHelper.createBuilder(CHANNEL_ZVTEIVGV, EVENT_WH1WQ4PD_MC, obj).addParam("status", Integer.valueOf(i)).sendClick();
    }

    /**
     * Page view for CHANNEL_TAOM4BPC. type is the scene code after toReportType and viewtime is
     * the wall-clock time in milliseconds at the call. For example, i = 1029 gives type = 3, and
     * an unknown code such as 7 gives type = 0.
     */
    public static void reportTaom4bpcPageView(Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, null, changeQuickRedirect, true, "fd13b1510a1aeba6c489343b8f05b0e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, null, changeQuickRedirect, true, "fd13b1510a1aeba6c489343b8f05b0e9");
            return;
        }
        Map<String, Object> envData = new HashMap<>();
        envData.put("type", toReportType(i));
        envData.put("viewtime", System.currentTimeMillis());
        AnalyticsHelper.writePageView(obj, null, CHANNEL_TAOM4BPC, envData);
    }

    /**
     * @param type        mapped through {@link #toReportType(int)}
     * @param endTimestap reported as both viewtime and duration
     */
    public static void reportTaom4bpcPageDisappear(Object pageView, int type, long endTimestap) {
        // Counterpart of reportTaom4bpcPageView, sent through writePageDisappear on the same
        // channel. The timestamp is used as given, without subtracting any earlier view time. For
        // example, type 1038 with endTimestap 5000 sends type = 4, viewtime = 5000 and duration =
        // 5000.
        if (PatchProxy.isSupport(new Object[]{pageView, new Integer(type), new Long(endTimestap)}, null, changeQuickRedirect, true, "ee3bbc383c594b6fa585ee733e8b77da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageView, new Integer(type), new Long(endTimestap)}, null, changeQuickRedirect, true, "ee3bbc383c594b6fa585ee733e8b77da");
            return;
        }
        Map<String, Object> envData = new HashMap<>();
        envData.put("type", toReportType(type));
        envData.put("viewtime", endTimestap);
        envData.put("duration", endTimestap);
        AnalyticsHelper.writePageDisappear(pageView, null, CHANNEL_TAOM4BPC, envData);
    }

    /**
     * Page view for CHANNEL_UY2CISGS whose only environment entry is status, autoboxed from the
     * int. For example, status 2 sends {status=2}.
     */
    public static void reportUy2cisgsPageView(Object obj, int status) {
        if (PatchProxy.isSupport(new Object[]{obj, new Integer(status)}, null, changeQuickRedirect, true, "3e1bfd3b5275f8b196da4e0de3a3d716", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, new Integer(status)}, null, changeQuickRedirect, true, "3e1bfd3b5275f8b196da4e0de3a3d716");
            return;
        }
        Map<String, Object> envData = new HashMap<>();
        envData.put("status", status);
        AnalyticsHelper.writePageView(obj, null, CHANNEL_UY2CISGS, envData);
    }

    /**
     * Private view event on CHANNEL_UY2CISGS that carries obj as the page object and title as a
     * parameter of the builder. The local map is never passed on.
     */
    private static void report9u66fr75View(Object obj, String title) {
        if (PatchProxy.isSupport(new Object[]{obj, title}, null, changeQuickRedirect, true, "54abcc954bf69d8ceb3b993921372ba9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj, title}, null, changeQuickRedirect, true, "54abcc954bf69d8ceb3b993921372ba9");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        AnalyticsHelper.createBuilder(CHANNEL_UY2CISGS, EVENT_9U66FR75_MV, obj)
                .addParam("title", title)
                .sendView();
    }

    /**
     * @param scene mapped through {@link #toReportType(int)}
     */
    public static void reportAlt68458Click(String uid, int netState, int scene, int channelEnable) {
        // Parameter names and report keys differ: netState goes out as new_message_badge, scene as
        // type after toReportType, and channelEnable as message_num. For example, uid "u1",
        // netState 1, scene 1016 and channelEnable 0 send uid=u1, new_message_badge=1, type=1,
        // message_num=0. Because it is built through createEvent, no page object is attached.
        if (PatchProxy.isSupport(new Object[]{uid, new Integer(netState), new Integer(scene), new Integer(channelEnable)}, null, changeQuickRedirect, true, "16d73e73a8019ae9da29a05715966a9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uid, new Integer(netState), new Integer(scene), new Integer(channelEnable)}, null, changeQuickRedirect, true, "16d73e73a8019ae9da29a05715966a9d");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_ALT68458_MC)
                .addParam("uid", uid)
                .addParam("new_message_badge", Integer.valueOf(netState))
                .addParam("type", Integer.valueOf(toReportType(scene)))
                .addParam("message_num", Integer.valueOf(channelEnable))
                .sendClick();
    }

    //c_ixvoza_online_e_uy2cisgs
//b_shangou_online_e_9u66fr75_mc
//title
    private static void report9u66fr75Click(String title) {
        // Private click on CHANNEL_UY2CISGS carrying only title. It goes through createEvent, so
        // unlike report9u66fr75View it has no page object.
        if (PatchProxy.isSupport(new Object[]{title}, null, changeQuickRedirect, true, "44ef1cd671294af76ce166f127630ece", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, null, changeQuickRedirect, true, "44ef1cd671294af76ce166f127630ece");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_9U66FR75_MC)
                .addParam("title", title)
                .sendClick();
    }


    /**
     * Bare click on CHANNEL_UY2CISGS through createEvent, with no page object and no parameters.
     */
    public static void reportQocdmspbClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fb4561cb477b18e0b2e99c6a90dc7d41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fb4561cb477b18e0b2e99c6a90dc7d41");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_QOCDMSPB_MC)
                .sendClick();
    }

    /**
     * b_ixvoza_online_e_oqmzn3gp_mc
     */
    public static void reportOqmzn3gpClick(int netState) {
        // Sends netState under the key new_message_badge, boxed as an Integer.
        if (PatchProxy.isSupport(new Object[]{new Integer(netState)}, null, changeQuickRedirect, true, "eb59b524e56faf66fd0b1eaedf498c6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(netState)}, null, changeQuickRedirect, true, "eb59b524e56faf66fd0b1eaedf498c6d");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_OQMZN3GP_MC)
                .addParam("new_message_badge", Integer.valueOf(netState))
                .sendClick();
    }

    /**
     * b_ixvoza_online_e_ecc129t6_mc
     */
    public static void reportEcc129t6Click(int messageNum) {
        // Sends messageNum under new_message_badge, the same key used by the oqmzn3gp, 0y8fxh32
        // and tjd3x3o3 methods. The event key alone tells these reports apart.
        if (PatchProxy.isSupport(new Object[]{new Integer(messageNum)}, null, changeQuickRedirect, true, "b2ba2fd4171514ce6e553b2a975e710a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageNum)}, null, changeQuickRedirect, true, "b2ba2fd4171514ce6e553b2a975e710a");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_ECC129T6_MC)
                .addParam("new_message_badge", Integer.valueOf(messageNum))
                .sendClick();
    }

    /**
     * b_shangou_online_e_0y8fxh32_mc
     */
    public static void report0y8fxh32Click(int messageNum) {
        // Same parameter layout as reportEcc129t6Click, but with a b_shangou-prefixed event key.
        if (PatchProxy.isSupport(new Object[]{new Integer(messageNum)}, null, changeQuickRedirect, true, "bf3d97a3eea1ed3c6f56ddeeb52f830f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageNum)}, null, changeQuickRedirect, true, "bf3d97a3eea1ed3c6f56ddeeb52f830f");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_0Y8FXH32_MC)
                .addParam("new_message_badge", Integer.valueOf(messageNum))
                .sendClick();
    }

    /**
     * b_shangou_online_e_tjd3x3o3_mc
     */
    public static void reportTjd3x3o3Click(int messageDot) {
        // Sends messageDot under new_message_badge on CHANNEL_UY2CISGS.
        if (PatchProxy.isSupport(new Object[]{new Integer(messageDot)}, null, changeQuickRedirect, true, "c73d632ea159e6269ab0f3dfd317109d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageDot)}, null, changeQuickRedirect, true, "c73d632ea159e6269ab0f3dfd317109d");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_TJD3X3O3_MC)
                .addParam("new_message_badge", Integer.valueOf(messageDot))
                .sendClick();
    }

    /**
     * b_ixvoza_online_e_mz16qm8i_mc
     */
    public static void reportMz16qm8iClick() {
        // Bare click on CHANNEL_UY2CISGS with no page object or parameters.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a8a8c25df7df8815e116cc469b189130", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a8a8c25df7df8815e116cc469b189130");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_MZ16QM8I_MC)
                .sendClick();
    }


    /**
     * b_ixvoza_online_e_oy423k8h_mc
     */
    public static void reportOy423k8hClick(int unReadMessageCount) {
        // The unread count is reported under the key status, not under a count-named key.
        if (PatchProxy.isSupport(new Object[]{new Integer(unReadMessageCount)}, null, changeQuickRedirect, true, "7e04bb722f51d2cb76c069a295d4a60e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(unReadMessageCount)}, null, changeQuickRedirect, true, "7e04bb722f51d2cb76c069a295d4a60e");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_OY423K8H_MC)
                .addParam("status", Integer.valueOf(unReadMessageCount))
                .sendClick();
    }

    /**
     * Uses the event key from the SmartReply holder at the end of the class, not one of the EVENT_
     * constants. Four parameters are sent: message_id and title as given, and type and no as boxed
     * Integers.
     */
    public static void reportSmartReplyClick(String messageId, int type, int no, String title) {
        if (PatchProxy.isSupport(new Object[]{messageId, new Integer(type), new Integer(no), title}, null, changeQuickRedirect, true, "46ce8e2cc65fa6ac04737900dcfca178", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messageId, new Integer(type), new Integer(no), title}, null, changeQuickRedirect, true, "46ce8e2cc65fa6ac04737900dcfca178");
            return;
        }
        createEvent(CHANNEL_TAOM4BPC, SmartReply.CLICK_REPLY)
                .addParam("message_id", messageId)
                .addParam("type", Integer.valueOf(type))
                .addParam("no", Integer.valueOf(no))
                .addParam("title", title)
                .sendClick();
    }

    /**
     * Second SmartReply event. The sent text goes under syn_content beside message_id, both passed
     * through unchanged.
     */
    public static void reportSmartReplyAndSendClick(String messageId, String content) {
        if (PatchProxy.isSupport(new Object[]{messageId, content}, null, changeQuickRedirect, true, "3341d2fda1574d5595b430278afe3904", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messageId, content}, null, changeQuickRedirect, true, "3341d2fda1574d5595b430278afe3904");
            return;
        }
        createEvent(CHANNEL_TAOM4BPC, SmartReply.CLICK_REPLY_AND_SEND)
                .addParam("message_id", messageId)
                .addParam("syn_content", content)
                .sendClick();
    }

    /**
     * Bare click on CHANNEL_TAOM4BPC through createEvent, so no page object is attached.
     */
    public static void report24377nd8Click() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d864b87c35a61248f4dc4fbff57c0121", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d864b87c35a61248f4dc4fbff57c0121");
            return;
        }
        createEvent(CHANNEL_TAOM4BPC, EVENT_24377ND8_MC)
                .sendClick();
    }


    /**
     * Bare click on CHANNEL_TAOM4BPC through createEvent with EVENT_BJHILTHS_MC.
     */
    public static void reportBjhilthsClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b56272dd51a85e442af7add35901eb8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b56272dd51a85e442af7add35901eb8a");
            return;
        }
        createEvent(CHANNEL_TAOM4BPC, EVENT_BJHILTHS_MC)
                .sendClick();
    }

    /**
     * b_ixvoza_online_e_2j6vfpoh_mc
     */
    public static void report2j6vfpohClick() {
        // Bare click on CHANNEL_UY2CISGS through createEvent with EVENT_2J6VFPOH_MC.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7c3eef6bcbc1f70a9d6c0fe4672e0719", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7c3eef6bcbc1f70a9d6c0fe4672e0719");
            return;
        }
        createEvent(CHANNEL_UY2CISGS, EVENT_2J6VFPOH_MC)
                .sendClick();
    }

    private static AnalyticsHelper.EventBuilder createEvent(String channelKey, String eventKey) {
        // Uses the two-argument createBuilder, so builders made here never carry a page object,
        // unlike the createBuilder calls that pass obj. When PatchProxy takes the call, its return
        // value is cast to EventBuilder and returned in place of a new builder. Callers chain
        // addParam and sendClick or sendView on whatever is returned.
        if (PatchProxy.isSupport(new Object[]{channelKey, eventKey}, null, changeQuickRedirect, true, "f51c932f8030d3c033cd4325778640f6", 4611686018427387904L)) {
            return (AnalyticsHelper.EventBuilder) PatchProxy.accessDispatch(new Object[]{channelKey, eventKey}, null, changeQuickRedirect, true, "f51c932f8030d3c033cd4325778640f6");
        }
        return AnalyticsHelper.createBuilder(channelKey, eventKey);
    }


    // Maps a scene code to the reported type value; other codes map to 0.
    private static int toReportType(int scene) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scene)}, null, changeQuickRedirect, true, "66e85dba53b683148e4fe6157987d1d4", 4611686018427387904L)) {
            // Under a redirect, the dispatched result is cast to Integer and unboxed, so it has to
            // be a non-null Integer.
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(scene)}, null, changeQuickRedirect, true, "66e85dba53b683148e4fe6157987d1d4")).intValue();
        }
        // Only four scene codes are recognised. 1016 maps to 1, 1027 to 2, 1029 to 3 and 1038 to
        // 4, so reportAlt68458Click with scene 1027 sends type = 2.
        switch (scene) {
            case 1016:
                return 1;
            case 1027:
                return 2;
            case 1029:
                return 3;
            case 1038:
                return 4;
        }
        // Any other code, including 0 or a negative value, falls through to 0. A new scene
        // therefore reports as 0 until a case is added here.
        return 0;
    }

    /**
     * knowledgeId is passed where other methods pass an event key, with a literal channel and the
     * foreground activity as the page object. poi_id here is the numeric id from
     * getRetailPoiInfo().getRetailPoiId(), whereas the methods below use the string from
     * getWmPoiId. type is always 1.
     */
    public static void reportYnjw7a7zView(String knowledgeId) {
        if (PatchProxy.isSupport(new Object[]{knowledgeId}, null, changeQuickRedirect, true, "80317bcb6e662660e1fd06d8bf3cf884", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knowledgeId}, null, changeQuickRedirect, true, "80317bcb6e662660e1fd06d8bf3cf884");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        long poiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
        map.put("poi_id", poiId);
        map.put("type", 1);
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_ynjw7a7z", knowledgeId, map, ActivityTracker.getForegroundActivity()).sendView();
    }

    /**
     * Builds the same poi_id and type = 1 map as reportYnjw7a7zView and adds acct_Id (empty when
     * no user is logged in) and the numeric message_id. The channel literal has the same text as
     * CHANNEL_TAOM4BPC.
     */
    public static void reportTaom4bpcView(String knowledgeId, long messageId) {
        if (PatchProxy.isSupport(new Object[]{knowledgeId, new Long(messageId)}, null, changeQuickRedirect, true, "095461d0b6d9ec43bb67b66f9ea4e110", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knowledgeId, new Long(messageId)}, null, changeQuickRedirect, true, "095461d0b6d9ec43bb67b66f9ea4e110");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        long poiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
        User user = AccountManager2.getInstance().getCurrentUser();
        String str = user == null ? "" : user.getAcct_id();
        map.put("poi_id", poiId);
        map.put("type", 1);
        map.put("acct_Id", str);
        map.put("message_id", messageId);
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", knowledgeId, map, ActivityTracker.getForegroundActivity()).sendView();
    }

    /**
     * Click counterpart of reportYnjw7a7zView. It uses the same literal channel, knowledgeId as
     * the event argument, the same two-entry map and the foreground activity, but ends with
     * sendClick.
     */
    public static void reportYnjw7a7zClick(String knowledgeId) {
        if (PatchProxy.isSupport(new Object[]{knowledgeId}, null, changeQuickRedirect, true, "c7ef6e862f0557a6aebe474b66568271", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knowledgeId}, null, changeQuickRedirect, true, "c7ef6e862f0557a6aebe474b66568271");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        long poiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
        map.put("poi_id", poiId);
        map.put("type", 1);
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_ynjw7a7z", knowledgeId, map, ActivityTracker.getForegroundActivity()).sendClick();
    }

    //c_ixvoza_online_e_uy2cisgs
//b_ixvoza_online_e_4fkzflng_mc
    public static void report4fkzflngClick(IMSessionUIModel messageModel) {
        if (PatchProxy.isSupport(new Object[]{messageModel}, null, changeQuickRedirect, true, "a0bdec44333c9146266d1e204775c46c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messageModel}, null, changeQuickRedirect, true, "a0bdec44333c9146266d1e204775c46c");
            return;
        }

        // Returns without sending anything when the model, its platform info or that info's msg is
        // null. A session with platform info but no message is therefore never reported.
        if ((messageModel == null || messageModel.getPlatformInfo() == null || messageModel.getPlatformInfo().msg == null)) {
            return;
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        String str = user == null ? "" : user.getAcct_id();
        // Only read after the guard above, so msg is non-null here. task_id comes from msgType,
        // category_name from msgTitle, and message_id from msg.info_id boxed as a Long.
        IMSessionUIModel.PlatformSessionModel platformSessionModel = messageModel.getPlatformInfo();
        createEvent(CHANNEL_UY2CISGS, EVENT_4FKZFLNG_MC)
                .addParam("task_id", Integer.valueOf(platformSessionModel.msgType))
                .addParam("category_name", platformSessionModel.msgTitle)
                .addParam("message_id", Long.valueOf(platformSessionModel.msg.info_id))
                .addParam("acct_Id", str)
                .sendClick();
    }


    public static void reportWnhtkgjcClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "90076d661e321be7cd032a0bcdd9c76e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "90076d661e321be7cd032a0bcdd9c76e");
            return;
        }
        // Passes string literals with the same text as CHANNEL_UY2CISGS and EVENT_WNHTKGJC_MC
        // instead of the constants.
        createEvent("c_ixvoza_online_e_uy2cisgs", "b_ixvoza_online_e_wnhtkgjc_mc")
                .sendClick();
    }

    /**
     * channel：c_ixvoza_online_e_uy2cisgs
     * event：b_ixvoza_online_e_sxfbx6m4_mc
     */
    public static void reportSxfbx6m4Click() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bfd3fbcb2e0e540e40466d23e4b12b0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bfd3fbcb2e0e540e40466d23e4b12b0d");
            return;
        }
        // The literals match CHANNEL_UY2CISGS and EVENT_SXFBX6M4_MC, so renaming those constants
        // does not change what this sends.
        createEvent("c_ixvoza_online_e_uy2cisgs", "b_ixvoza_online_e_sxfbx6m4_mc")
                .sendClick();
    }

    /**
     * channel：c_ixvoza_online_e_uy2cisgs
     * event：b_ixvoza_online_e_sxfbx6m4_mv
     */
    public static void reportSxfbx6m4View() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bab853bdb5402afb1ace42615a26556c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bab853bdb5402afb1ace42615a26556c");
            return;
        }
        // Same literal channel as the click above, paired with the _mv key and sent through
        // sendView. No parameters are attached.
        createEvent("c_ixvoza_online_e_uy2cisgs", "b_ixvoza_online_e_sxfbx6m4_mv")
                .sendView();
    }


    public static void reportGa6dzaphView() {
        // c_ixvoza_online_e_taom4bpc   b_ixvoza_online_e_ga6dzaph_mv
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "21e583f31e436ac91f25d42b9acf4268", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "21e583f31e436ac91f25d42b9acf4268");
            return;
        }
        // View event with no parameters and no page object; reportGa6dzaphClick below sends the
        // matching _mc key.
        createEvent(CHANNEL_TAOM4BPC, EVENT_GA6DZAPH_MV)
                .sendView();

    }


    public static void reportGa6dzaphClick() {
        // c_ixvoza_online_e_taom4bpc   b_ixvoza_online_e_ga6dzaph_mc
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce6936bf29de5851825a0369c95e1f5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ce6936bf29de5851825a0369c95e1f5e");
            return;
        }
        // Click counterpart of reportGa6dzaphView on the same channel, also without parameters.
        createEvent(CHANNEL_TAOM4BPC, EVENT_GA6DZAPH_MC)
                .sendClick();
    }


    // c_ixvoza_online_e_h1904w7z
//b_shangou_online_e_57k3xak4_mc
    public static void report57k3xak4Click(String taskId, String messageId) {
        if (PatchProxy.isSupport(new Object[]{taskId, messageId}, null, changeQuickRedirect, true, "d2938eacd16306452fc1fc5c982512ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskId, messageId}, null, changeQuickRedirect, true, "d2938eacd16306452fc1fc5c982512ea");
            return;
        }

        User user = AccountManager2.getInstance().getCurrentUser();
        String userId = user == null ? "" : user.getAcct_id();
        // The only method that reports on CHANNEL_H1904W7Z. taskId and messageId are sent as
        // strings as given, and acct_Id falls back to an empty string when no user is logged in.
        createEvent(CHANNEL_H1904W7Z, EVENT_57K3XAK4_MC)
                .addParam("task_id", taskId)
                .addParam("message_id", messageId)
                .addParam("acct_Id", userId)
                .sendClick();
    }


    // c_ixvoza_online_e_taom4bpc
//b_ixvoza_online_e_doffcjms_mv
    public static void reportDoffcjmsView(String messageId, String type) {
        if (PatchProxy.isSupport(new Object[]{messageId, type}, null, changeQuickRedirect, true, "948d78881ac86441a13b2a2814f15117", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messageId, type}, null, changeQuickRedirect, true, "948d78881ac86441a13b2a2814f15117");
            return;
        }


        User user = AccountManager2.getInstance().getCurrentUser();
        String userId = user == null ? "" : user.getAcct_id();

        // View on CHANNEL_TAOM4BPC. type is a string here, while several other methods send type
        // as an Integer.
        createEvent(CHANNEL_TAOM4BPC, EVENT_DOFFCJMS_MV)
                .addParam("message_id", messageId)
                .addParam("type", type)
                .addParam("acct_Id", userId)
                .sendView();
    }

    // c_ixvoza_online_e_taom4bpc
//b_ixvoza_online_e_sh6tp0qr_mc
    public static void reportSh6tp0qrClick(String messageId, String type) {
        if (PatchProxy.isSupport(new Object[]{messageId, type}, null, changeQuickRedirect, true, "750878a384ba7dfc8fe7e65c2aab0464", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messageId, type}, null, changeQuickRedirect, true, "750878a384ba7dfc8fe7e65c2aab0464");
            return;
        }


        User user = AccountManager2.getInstance().getCurrentUser();
        String userId = user == null ? "" : user.getAcct_id();

        // Carries the same three parameters as reportDoffcjmsView, so the view and the click for
        // one message report matching message_id, type and acct_Id.
        createEvent(CHANNEL_TAOM4BPC, EVENT_SH6TP0QR_MC)
                .addParam("message_id", messageId)
                .addParam("type", type)
                .addParam("acct_Id", userId)
                .sendClick();
    }

    // c_ixvoza_online_e_taom4bpc
//b_ixvoza_online_e_lub5mi93_mv
    public static void reportLub5mi93View(String messageId) {
        if (PatchProxy.isSupport(new Object[]{messageId}, null, changeQuickRedirect, true, "9b9d20c4d482e9ef51e55590610aae33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messageId}, null, changeQuickRedirect, true, "9b9d20c4d482e9ef51e55590610aae33");
            return;
        }


        User user = AccountManager2.getInstance().getCurrentUser();
        String userId = user == null ? "" : user.getAcct_id();
        // View with message_id and acct_Id only, sent through createEvent without a page object.
        createEvent(CHANNEL_TAOM4BPC, EVENT_LUB5MI93_MV)
                .addParam("message_id", messageId)
                .addParam("acct_Id", userId)
                .sendView();
    }


    // c_ixvoza_online_e_taom4bpc
    //b_ixvoza_online_e_0hvsxbjz_mc
    public static void report0hvsxbjzClick(String messageId, String topicName,String communityUserId) {
        if (PatchProxy.isSupport(new Object[]{messageId,topicName,communityUserId}, null, changeQuickRedirect, true, "e7678c6bfa21786da27a66380bcb3a60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{messageId,topicName,communityUserId}, null, changeQuickRedirect, true, "e7678c6bfa21786da27a66380bcb3a60");
            return;
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        String userId = user == null ? "" : user.getAcct_id();
        String poiId = RestaurantManager.getWmPoiId();
        // A missing store id is replaced by an empty string, so Poi_id is always present as a
        // string. It keeps the capitalised key used by reportF0k2cytuClick.
        if (poiId == null) {
            poiId = "";
        }
        // Five parameters in all. topic_name and community_user_id are passed through without null
        // checks, unlike the store id above.
        createEvent(CHANNEL_TAOM4BPC, EVENT_0HVSXBJZ_MC)
                .addParam("Poi_id", poiId)
                .addParam("acct_Id", userId)
                .addParam("message_id", messageId)
                .addParam("topic_name", topicName)
                .addParam("community_user_id", communityUserId)
                .sendClick();
    }


    public static void reportVtibptheView(int finishTaskNum, String couponId) {
        // finishTaskNum is autoboxed into the PatchProxy array, and below it is sent under the key
        // type.
        if (PatchProxy.isSupport(new Object[]{finishTaskNum, couponId}, null, changeQuickRedirect, true, "40fee8f5eee2fa36fb106779a8f50bbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{finishTaskNum, couponId}, null, changeQuickRedirect, true, "40fee8f5eee2fa36fb106779a8f50bbc");
            return;
        }
        String wmPoiId = RestaurantManager.getWmPoiId();
        // With no store id, poi_id becomes an empty string so the view still carries the key.
        if (wmPoiId == null) {
            wmPoiId = "";
        }
        createEvent(CHANNEL_TAOM4BPC, EVENT_VTIBPTHE_MV)
                .addParam("type", Integer.valueOf(finishTaskNum))
                .addParam("coupon_id", couponId)
                .addParam("poi_id", wmPoiId)
                .sendView();
    }

    /**
     * @param isFavour reported as type "1" when true, "2" when false
     * @param topicId  reported as message_id
     */
    public static void reportE6hsli52View(boolean isFavour, String topicId) {
        // The boolean goes into the PatchProxy array as a Byte, 1 for true and 0 for false. For
        // example, isFavour false with topicId "t9" sends poi_id, type = "2" and message_id =
        // "t9".
        if (PatchProxy.isSupport(new Object[]{new Byte(isFavour ? (byte) 1 : (byte) 0), topicId}, null, changeQuickRedirect, true, "671a7deff27f15e18ba77f0f5d0a146d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFavour ? (byte) 1 : (byte) 0), topicId}, null, changeQuickRedirect, true, "671a7deff27f15e18ba77f0f5d0a146d");
            return;
        }
        String wmPoiId = RestaurantManager.getWmPoiId();
        if (wmPoiId == null) {
            wmPoiId = "";
        }
        createEvent(CHANNEL_TAOM4BPC, EVENT_E6HSLI52_MV)
                .addParam("poi_id", wmPoiId)
                .addParam("type", isFavour ? "1" : "2")
                .addParam("message_id", topicId)
                .sendView();
    }

    /**
     * @param isFavour reported as type "1" when true, "2" when false
     * @param topicId  reported as message_id
     */
    public static void reportE6hsli52Click(boolean isFavour, String topicId) {
        // Click counterpart of reportE6hsli52View with the same Byte encoding and the same three
        // parameters. The two must stay aligned so that the view and the click for one topic
        // match.
        if (PatchProxy.isSupport(new Object[]{new Byte(isFavour ? (byte) 1 : (byte) 0), topicId}, null, changeQuickRedirect, true, "5f7812ec0acee2bdb77803bf0f698118", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFavour ? (byte) 1 : (byte) 0), topicId}, null, changeQuickRedirect, true, "5f7812ec0acee2bdb77803bf0f698118");
            return;
        }
        String wmPoiId = RestaurantManager.getWmPoiId();
        if (wmPoiId == null) {
            wmPoiId = "";
        }
        createEvent(CHANNEL_TAOM4BPC, EVENT_E6HSLI52_MC)
                .addParam("poi_id", wmPoiId)
                .addParam("type", isFavour ? "1" : "2")
                .addParam("message_id", topicId)
                .sendClick();
    }

    public static void reportDuwac1hzClick() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "b41a1dce9bb27492f4c2d517ef985c5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "b41a1dce9bb27492f4c2d517ef985c5f");
            return;
        }


        User user = AccountManager2.getInstance().getCurrentUser();
        String userId = user == null ? "" : user.getAcct_id();
        // Store id falls back to an empty string when getWmPoiId returns null.
        String poiId = RestaurantManager.getWmPoiId();
        if (poiId == null) {
            poiId = "";
        }
        // The first category id is read straight from the field of getRetailPoiInfo() and sent as
        // a long under poi_first_category_id.
        long firstCategoryId = RestaurantManager.getRetailPoiInfo().firstCategoryId;
        createEvent(CHANNEL_TAOM4BPC, EVENT_DUWAC1HZ_MC)
                .addParam("poi_id", poiId)
                .addParam("acct_Id", userId)
                .addParam("poi_first_category_id", firstCategoryId)
                .sendClick();
    }


    public static void reportYzzeloi4Click(String taskId, short channel) {
        // channel is a short, so it is autoboxed to a Short both in the PatchProxy array and when
        // passed to addParam.
        if (PatchProxy.isSupport(new Object[]{taskId, channel}, null, changeQuickRedirect, true, "a583c693fd2c57ac2226f81806120876", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskId, channel}, null, changeQuickRedirect, true, "a583c693fd2c57ac2226f81806120876");
            return;
        }


        User user = AccountManager2.getInstance().getCurrentUser();
        String userId = user == null ? "" : user.getAcct_id();
        String poiId = RestaurantManager.getWmPoiId();
        if (poiId == null) {
            poiId = "";
        }
        long firstCategoryId = RestaurantManager.getRetailPoiInfo().firstCategoryId;


        // taskId is reported under the key type, not task_id, next to the store, account, category
        // and channel values read above.
        createEvent(CHANNEL_TAOM4BPC, EVENT_YZZELOI4_MC)
                .addParam("poi_id", poiId)
                .addParam("type", taskId)
                .addParam("acct_Id", userId)
                .addParam("poi_first_category_id", firstCategoryId)
                .addParam("channel", channel)
                .sendClick();

    }

    public static void reportUseSelectionClick(boolean isUse) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isUse ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "466b0b26e9e2f26a6156cf5cd2190f48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isUse ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "466b0b26e9e2f26a6156cf5cd2190f48");
            return;
        }
        User user = AccountManager2.getInstance().getCurrentUser();
        String userId = user == null ? "" : user.getAcct_id();
        String poiId = RestaurantManager.getWmPoiId();
        if (poiId == null) {
            poiId = "";
        }
        // The flag chooses the event key rather than adding a parameter. true sends
        // EVENT_5OWCP0F0_MC and false sends EVENT_EPRWRKUZ_MC, both with the same poi_id and
        // acct_Id.
        createEvent(CHANNEL_TAOM4BPC, isUse ? EVENT_5OWCP0F0_MC : EVENT_EPRWRKUZ_MC)
                .addParam("poi_id", poiId)
                .addParam("acct_Id", userId)
                .sendClick();
    }

    /*
     * Clicks on the chat page (every session type is shown in SessionActivity, whose page view goes
     * to CHANNEL_TAOM4BPC). No event id is known for these in this tree, so they are written to
     * the app log and not reported.
     */

    /**
     * Voice button opened in the chat send panel.
     */
    public static void reportVoiceClick(Object obj) {
        // Writes one info line tagged IMOceanHelper, such as "reportVoiceClick on
        // c_ixvoza_online_e_taom4bpc". It has no PatchProxy check, and nothing reaches
        // AnalyticsHelper.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportVoiceClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Quick-reply panel opened from the chat send panel.
     */
    public static void reportQuickReplyClick(Object obj) {
        // Logs its own method name with the channel constant through the same format as
        // reportVoiceClick.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportQuickReplyClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Photo picker opened from the chat send panel.
     */
    public static void reportPhotoPluginClick(Object obj) {
        // Info log line only, naming reportPhotoPluginClick and CHANNEL_TAOM4BPC.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportPhotoPluginClick", CHANNEL_TAOM4BPC);
    }

    /**
     * A message's jump from the transfer page; no event id is known, so it is logged.
     */
    public static void reportMessageJump(String sessionCategory, String orderId) {
        // The only log-only method that records its arguments. sessionCategory "order" and orderId
        // "42" give "reportMessageJump on c_ixvoza_online_e_taom4bpc: order 42". A null argument
        // is formatted by AppLogger as the format call handles it.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s: %s %s", "reportMessageJump", CHANNEL_TAOM4BPC, sessionCategory, orderId);
    }

    /**
     * History orders opened from the chat title bar.
     */
    public static void reportHistoryOrderClick() {
        // Info log line only, with the method name and channel.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportHistoryOrderClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Camera opened from the chat send panel.
     */
    public static void onCameraPluginOpen(Object obj) {
        // Named onCameraPluginOpen rather than report..., but it writes the same kind of tagged
        // log line as the methods around it.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "onCameraPluginOpen", CHANNEL_TAOM4BPC);
    }

    /**
     * Product picker opened from the chat send panel.
     */
    public static void onFoodPluginOpen(Object obj) {
        // Info log line naming onFoodPluginOpen and CHANNEL_TAOM4BPC.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "onFoodPluginOpen", CHANNEL_TAOM4BPC);
    }

    /**
     * Coupon button tapped in the chat send panel.
     */
    public static void trackCouponClick(Object obj) {
        // Info log line naming trackCouponClick and CHANNEL_TAOM4BPC.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "trackCouponClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Order card in the chat opened to the order detail page.
     */
    public static void reportOrderDetailClick() {
        // Info log line only; it takes no arguments.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportOrderDetailClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Customer avatar tapped in the chat.
     */
    public static void reportAvatarClick(Object obj) {
        // Info log line naming reportAvatarClick and CHANNEL_TAOM4BPC.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportAvatarClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Settings button tapped in a group chat title bar.
     */
    public static void reportGroupSettingClick(Object obj) {
        // Info log line naming reportGroupSettingClick and CHANNEL_TAOM4BPC.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportGroupSettingClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Banner tapped in a group chat.
     */
    public static void reportGroupBannerClick(Object obj) {
        // Info log line naming reportGroupBannerClick and CHANNEL_TAOM4BPC.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportGroupBannerClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Banner tapped in a fans group chat.
     */
    public static void reportBannerClick(Object obj) {
        // Info log line; the text differs from reportGroupBannerClick only in the method name it
        // records.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportBannerClick", CHANNEL_TAOM4BPC);
    }

    /**
     * Regular-message assistant opened from the fans group send panel.
     */
    public static void reportGroupRegularMessageClick() {
        // Info log line only; it takes no arguments.
        com.sankuai.wme.utils.AppLogger.logInfo("IMOceanHelper", "%s on %s", "reportGroupRegularMessageClick", CHANNEL_TAOM4BPC);
    }

    /**
     * An annotation type used only to hold two event keys. Initialised members of an
     * interface-like type are implicitly public static final, and the type itself is
     * package-private, so only code in this package can name SmartReply.CLICK_REPLY.
     */
    @interface SmartReply {
        String CLICK_REPLY = "b_ixvoza_online_e_io4batu5_mc";
        String CLICK_REPLY_AND_SEND = "b_ixvoza_online_e_s4nms2hr_mc";


    }
}
