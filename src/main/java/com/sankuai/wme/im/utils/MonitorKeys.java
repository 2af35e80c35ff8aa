/*
 * Gathers tracking identifiers, tag names and int codes for IM monitoring, plus one key builder.
 * The String constants fall into CID_ and BID_ families, many of which share values, and KEY_
 * constants that name fields in snake case. The int families SESSION_TYPE, PUSH_TYPE,
 * OPEN_SESSION_SOURCE, TYPE and MODE each start at 1, with each value equal to the number in its
 * name. buildDailyKey is the only method: it joins the account id, a caller key and today's date,
 * so the result changes per account and per calendar day. Besides the changeQuickRedirect hook,
 * the class keeps no state.
 */
package com.sankuai.wme.im.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * desc    : 监控埋点
 */
public final class MonitorKeys {

    /**
     * Sits at -1, below the TYPE_1 to TYPE_7 range, so it never equals one of them.
     */
    public static final int TYPE_NONE = -1;
    /**
     * Patch hook consulted only by buildDailyKey in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * CID_V2KPYDYT, _2, _3 and _4 all hold "c_v2kpydyt". The suffixes only tell the names apart,
     * so a value comparison cannot say which constant was used.
     */
    public static final String CID_V2KPYDYT_4 = "c_v2kpydyt";
    public static final String BID_SUBO6MLC_MC = "b_waimai_e_subo6mlc_mc";
    public static final String BID_YUW4RGIS_MC = "b_waimai_e_yuw4rgis_mc";
    public static final String CID_KE87TU8P = "c_ke87tu8p";
    public static final String CID_V2KPYDYT = "c_v2kpydyt";
    public static final String BID_PK5DT9YW_MC = "b_waimai_e_pk5dt9yw_mc";
    public static final String BID_94CRXV87_MC = "b_waimai_e_94crxv87_mc";
    public static final String BID_1MFYMFXC_MC = "b_waimai_e_1mfymfxc_mc";
    public static final String CID_V2KPYDYT_3 = "c_v2kpydyt";
    public static final String CID_V2KPYDYT_2 = "c_v2kpydyt";
    public static final String BID_4O0IHFF1_MC = "b_waimai_e_4o0ihff1_mc";
    /**
     * CID_0YYP8JJ0 and its _2 to _4 variants share one value, as do the two CID_O0GVASW3 constants
     * and the two CID_6UPAJPQW constants.
     */
    public static final String CID_0YYP8JJ0_3 = "c_waimai_e_0yyp8jj0";
    public static final String BID_XZBHWOLQ_MC = "b_waimai_e_xzbhwolq_mc";
    /**
     * Nine constants, CID_3PEISPQZ and _2 to _9, hold the same string.
     */
    public static final String CID_3PEISPQZ_2 = "c_waimai_e_3peispqz";
    public static final String BID_FTALGX0E_MC = "b_waimai_e_ftalgx0e_mc";
    public static final String CID_3PEISPQZ_3 = "c_waimai_e_3peispqz";
    public static final String BID_R8AZVFD1_MC = "b_waimai_e_r8azvfd1_mc";
    public static final String CID_O0GVASW3_2 = "c_waimai_e_o0gvasw3";
    public static final String BID_EBT2RF64_MC = "b_waimai_e_ebt2rf64_mc";
    public static final String BID_J4352VHO_MC = "b_waimai_e_j4352vho_mc";
    public static final String CID_3PEISPQZ = "c_waimai_e_3peispqz";
    public static final String CID_3PEISPQZ_5 = "c_waimai_e_3peispqz";
    public static final String CID_3PEISPQZ_7 = "c_waimai_e_3peispqz";
    public static final String CID_0YYP8JJ0_4 = "c_waimai_e_0yyp8jj0";
    /**
     * Eleven constants, CID_FIV3KNY2 and _2 to _11, hold one string, which also equals
     * ImSendConstants.sendCodeJ.
     */
    public static final String CID_FIV3KNY2 = "c_waimai_e_fiv3kny2";
    public static final String CID_0YYP8JJ0_2 = "c_waimai_e_0yyp8jj0";
    public static final String BID_1ABW3BU5_MC = "b_waimai_e_1abw3bu5_mc";
    public static final String CID_3PEISPQZ_6 = "c_waimai_e_3peispqz";
    public static final String BID_ICB5YKXQ_MC = "b_waimai_e_icb5ykxq_mc";
    public static final String CID_0YYP8JJ0 = "c_waimai_e_0yyp8jj0";
    public static final String BID_KEBUD9C0_MC = "b_waimai_e_kebud9c0_mc";
    public static final String BID_DFRI79OR_MC = "b_waimai_e_dfri79or_mc";
    public static final String BID_RTGBGP47_MC = "b_waimai_e_rtgbgp47_mc";
    public static final String CID_6UPAJPQW_2 = "c_waimai_e_6upajpqw";
    public static final String BID_1KFXIY82_MC = "b_waimai_e_1kfxiy82_mc";
    public static final String CID_3PEISPQZ_4 = "c_waimai_e_3peispqz";
    public static final String CID_O0GVASW3 = "c_waimai_e_o0gvasw3";
    public static final String CID_6UPAJPQW = "c_waimai_e_6upajpqw";
    public static final String CID_5W4CBNHD = "c_waimai_e_5w4cbnhd";
    public static final String BID_YGTC7W8F_MC = "b_waimai_e_ygtc7w8f_mc";
    public static final String BID_I6S0K5HY_MC = "b_waimai_e_i6s0k5hy_mc";
    /**
     * Each BID_ value ends in _mc or _mv, matching its name's suffix. Pairs such as ZTYI7BSB,
     * 6VT9GHSM, UQ9KQ0T0, JJWS0JYB and D83WS0GY exist in both forms and differ only in that
     * ending.
     */
    public static final String BID_D8ID016D_MV = "b_waimai_e_d8id016d_mv";
    public static final String BID_ZTYI7BSB_MC = "b_waimai_e_ztyi7bsb_mc";
    public static final String BID_5JGGZYBJ_MC = "b_waimai_e_5jggzybj_mc";
    public static final String CID_3PEISPQZ_8 = "c_waimai_e_3peispqz";
    public static final String BID_ZTYI7BSB_MV = "b_waimai_e_ztyi7bsb_mv";
    public static final String BID_6VT9GHSM_MV = "b_waimai_e_6vt9ghsm_mv";
    public static final String BID_6VT9GHSM_MC = "b_waimai_e_6vt9ghsm_mc";
    public static final String BID_U19PIFOD_MC = "b_waimai_e_u19pifod_mc";
    public static final String BID_3K9OJOL9_MC = "b_waimai_e_3k9ojol9_mc";
    public static final String BID_KTFU815U_MC = "b_waimai_e_ktfu815u_mc";
    public static final String CID_MRRANJ6Y = "c_waimai_e_mrranj6y";
    public static final String BID_SZ37OXC1_MC = "b_waimai_e_sz37oxc1_mc";
    public static final String BID_7YRUGO6M_MC = "b_waimai_e_7yrugo6m_mc";
    public static final String BID_BO896MBB_MC = "b_waimai_e_bo896mbb_mc";
    public static final String CID_FIV3KNY2_10 = "c_waimai_e_fiv3kny2";
    public static final String BID_9ME5WROJ_MC = "b_waimai_e_9me5wroj_mc";
    /**
     * Same value as ImSendConstants.sendCodeD.
     */
    public static final String CID_79BK2CVO = "c_79bk2cvo";
    public static final String BID_8HUJAOUF_MC = "b_waimai_e_8hujaouf_mc";
    public static final String BID_ISLQN6VO_MC = "b_waimai_e_islqn6vo_mc";
    public static final String BID_SAB72GGZ_MC = "b_waimai_e_sab72ggz_mc";
    public static final String BID_55822O1Z_MC = "b_waimai_e_55822o1z_mc";
    public static final String BID_5PICB0WE_MC = "b_waimai_e_5picb0we_mc";
    public static final String BID_2XCL06JS_MC = "b_waimai_e_2xcl06js_mc";
    public static final String BID_C7F6IMW8_MC = "b_waimai_e_c7f6imw8_mc";
    public static final String BID_S8NLKAY2_MC = "b_waimai_e_s8nlkay2_mc";
    /**
     * SESSION_TYPE_1 to SESSION_TYPE_7 are declared out of order, but each equals its own number,
     * giving the values 1 through 7 without gaps.
     */
    public static final int SESSION_TYPE_3 = 3;
    public static final String BID_7E86QOYM_MC = "b_waimai_e_7e86qoym_mc";
    public static final int SESSION_TYPE_1 = 1;
    public static final String BID_G52RP7SK_MC = "b_waimai_e_g52rp7sk_mc";
    public static final int SESSION_TYPE_2 = 2;
    public static final int SESSION_TYPE_5 = 5;
    public static final String CID_FIV3KNY2_2 = "c_waimai_e_fiv3kny2";
    public static final String CID_FIV3KNY2_3 = "c_waimai_e_fiv3kny2";
    public static final String CID_FIV3KNY2_4 = "c_waimai_e_fiv3kny2";
    public static final String CID_FIV3KNY2_5 = "c_waimai_e_fiv3kny2";
    public static final String CID_FIV3KNY2_6 = "c_waimai_e_fiv3kny2";
    public static final String CID_FIV3KNY2_7 = "c_waimai_e_fiv3kny2";
    public static final int SESSION_TYPE_4 = 4;
    public static final String BID_D9R2JMZY_MC = "b_waimai_e_d9r2jmzy_mc";
    public static final int SESSION_TYPE_6 = 6;
    public static final String BID_QJCK438I_MC = "b_waimai_e_qjck438i_mc";
    public static final int SESSION_TYPE_7 = 7;
    public static final String CID_FIV3KNY2_8 = "c_waimai_e_fiv3kny2";
    public static final String CID_FIV3KNY2_9 = "c_waimai_e_fiv3kny2";
    public static final String BID_5DL81NYZ_MC = "b_waimai_e_5dl81nyz_mc";
    public static final String BID_AH75GMT8_MC = "b_waimai_e_ah75gmt8_mc";
    /**
     * Each KEY_ value is the lower-case form of the name after KEY_; for example, KEY_SESSION_ID
     * gives session_id.
     */
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_SESSION_TYPE = "session_type";
    public static final String KEY_PUSH_TYPE = "push_type";
    /**
     * PUSH_TYPE_1 to PUSH_TYPE_3 hold 1, 2 and 3.
     */
    public static final int PUSH_TYPE_3 = 3;
    public static final int PUSH_TYPE_1 = 1;
    public static final String KEY_REPLY_TYPE = "reply_type";
    public static final int PUSH_TYPE_2 = 2;
    public static final String KEY_MSG_ID = "msg_id";
    public static final String KEY_FROM_MSG_ID = "from_msg_id";
    public static final String KEY_IM_MSG_CONTENT = "im_msg_content";
    public static final String KEY_STICKER_NAME = "sticker_name";
    public static final String KEY_OPEN_SESSION_SOURCE = "open_session_source";
    /**
     * OPEN_SESSION_SOURCE_1 to _9 run from 1 through 9 with no gaps, so a new source would need 10
     * to stay distinct.
     */
    public static final int OPEN_SESSION_SOURCE_1 = 1;
    public static final int OPEN_SESSION_SOURCE_2 = 2;
    public static final int OPEN_SESSION_SOURCE_3 = 3;
    public static final int OPEN_SESSION_SOURCE_4 = 4;
    public static final int OPEN_SESSION_SOURCE_5 = 5;
    public static final int OPEN_SESSION_SOURCE_6 = 6;
    public static final int OPEN_SESSION_SOURCE_7 = 7;
    public static final int OPEN_SESSION_SOURCE_8 = 8;
    public static final int OPEN_SESSION_SOURCE_9 = 9;
    public static final String CID_KTDNUZND = "c_waimai_e_ktdnuznd";
    public static final String BID_UQ9KQ0T0_MC = "b_waimai_e_uq9kq0t0_mc";
    public static final String BID_UQ9KQ0T0_MV = "b_waimai_e_uq9kq0t0_mv";
    public static final String BID_JJWS0JYB_MC = "b_waimai_e_jjws0jyb_mc";
    public static final String BID_JJWS0JYB_MV = "b_waimai_e_jjws0jyb_mv";
    public static final String CID_3PEISPQZ_9 = "c_waimai_e_3peispqz";
    public static final String BID_X5UZHORL_MC = "b_waimai_e_x5uzhorl_mc";
    public static final String BID_XUQWXYR2_MC = "b_waimai_e_xuqwxyr2_mc";
    public static final String BID_ES76X1MS_MC = "b_waimai_e_es76x1ms_mc";
    public static final String BID_O2T8WGW0_MC = "b_waimai_e_o2t8wgw0_mc";
    public static final String BID_6PMEPHM8_MV = "b_waimai_e_6pmephm8_mv";
    public static final String BID_D83WS0GY_MV = "b_waimai_e_d83ws0gy_mv";
    public static final String BID_D83WS0GY_MC = "b_waimai_e_d83ws0gy_mc";
    public static final String BID_E8R2507A_MC = "b_waimai_e_e8r2507a_mc";
    public static final String BID_15S511X1_MC = "b_waimai_e_15s511x1_mc";
    public static final String BID_CO0B4IB4_MC = "b_waimai_e_co0b4ib4_mc";
    public static final String BID_DZWPIORI_MC = "b_waimai_e_dzwpiori_mc";
    public static final String BID_HQ9CIAEV_MC = "b_waimai_e_hq9ciaev_mc";
    public static final String BID_E5P20FDW_MC = "b_waimai_e_e5p20fdw_mc";
    public static final String BID_3TZJAX1U_MC = "b_waimai_e_3tzjax1u_mc";
    /**
     * TYPE_1 to TYPE_7 equal their numbers; together with TYPE_NONE they cover -1 and 1 through 7,
     * with no 0.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final String BID_VE5HQPDK_MC = "b_waimai_e_ve5hqpdk_mc";
    public static final int TYPE_3 = 3;
    public static final int TYPE_5 = 5;
    public static final String BID_W702HGTA_MC = "b_waimai_e_w702hgta_mc";
    public static final String BID_VHSW8AJ5_MV = "b_waimai_e_vhsw8aj5_mv";
    public static final String CID_R9EX9B2T = "c_waimai_e_r9ex9b2t";
    public static final int TYPE_6 = 6;
    public static final String CID_FIV3KNY2_11 = "c_waimai_e_fiv3kny2";
    public static final int TYPE_7 = 7;
    public static final int TYPE_4 = 4;
    public static final String BID_VSG9Z21R_MC = "b_waimai_e_vsg9z21r_mc";
    public static final String BID_VQWK3QQ2_MV = "b_waimai_e_vqwk3qq2_mv";
    public static final String BID_6IYG533B_MC = "b_waimai_e_6iyg533b_mc";
    public static final String BID_BZBHATLC_MC = "b_waimai_e_bzbhatlc_mc";
    /**
     * MODE_1 to MODE_3 hold 1, 2 and 3.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;

    static {
        Paladin.record(2411576160594898420L);
    }

    /**
     * 生成 "账号_key_当天日期" 形式的 key
     */
    public static String buildDailyKey(String str) {

        // When a patch is dispatched, its returned String becomes the key and the date logic below
        // is skipped.
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e7da65f92c51cd1d34882cfb54eda5d1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e7da65f92c51cd1d34882cfb54eda5d1");
        }
        // The date uses pattern yyyyMMdd with the default locale and time zone, so the key rolls
        // over at local midnight. Example: account id 123 and key guide give 123_guide_ followed
        // by today's eight digits. A fresh formatter is made per call, so no formatter is shared
        // across threads, and a null account id would appear as the text null.
        return PoiLicenseHelper.getAccountId() + "_" + str + "_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
