/*
 * Declares the tracking code strings for card reporting as interface constants, which Java makes
 * implicitly public, static and final. In OrderTrackReporter, TRACK_CODE_LOWER_A is the first
 * builder argument of the page-view and picture-status clicks. TRACK_CODE_WAIMAI_Q is the first
 * argument of the waimai picture-status view.
 */
package com.sankuai.meituan.retail.card.base;

/**
 * 卡片交易上报使用的埋点码
 */

public interface TrackCodes {
    /**
     * These are compile-time String constants, so the compiler copies their values into the
     * classes that use them. A changed value therefore reaches a caller only after that caller is
     * recompiled.
     */
    String TRACK_CODE_A = "b_ixvoza_online_e_2xjbqgim_mc";
    String TRACK_CODE_B = "b_shangou_online_e_3ptfp5a2_mc";
    String TRACK_CODE_C = "b_ixvoza_online_e_pgsxaaq7_mc";
    String TRACK_CODE_D = "b_ixvoza_online_e_ahu3te2k_mc";
    String TRACK_CODE_E = "b_ixvoza_online_e_hkbmvtrn_mc";
    String TRACK_CODE_F = "b_ixvoza_online_e_irwvcz5j_mc";
    String TRACK_CODE_G = "b_ixvoza_online_e_efsekh78_mc";
    String TRACK_CODE_H = "b_ixvoza_online_e_iwm742av_mc";
    String TRACK_CODE_I = "b_shangou_online_e_ay7l5i3c_mc";
    String TRACK_CODE_J = "b_ixvoza_online_e_ozd704lp_mc";
    String TRACK_CODE_K = "b_ixvoza_online_e_6x33zfyb_mc";
    String TRACK_CODE_L = "b_ixvoza_online_e_htxqqnii_mc";
    String TRACK_CODE_M = "b_ixvoza_online_e_m26uxlwk_mc";
    String TRACK_CODE_N = "b_shangou_online_e_40l1u9zn_mc";
    String TRACK_CODE_O = "b_ixvoza_online_e_wvtkuwg5_mc";
    String TRACK_CODE_P = "b_ixvoza_online_e_g2hgdkoj_mc";

    /**
     * The two waimai codes use a different prefix from the ixvoza ones. TRACK_CODE_WAIMAI_Q is
     * the first createBuilder argument in reportWaimaiOrderPictureStatus, which sends a view
     * rather than a click.
     */
    String TRACK_CODE_WAIMAI_Q = "c_waimai_e_jx4b2ghs";
    /**
     * Ends in _mv, like the model code that reportOrderStatus sends with sendView, while the
     * lettered codes around it end in _mc.
     */
    String TRACK_CODE_WAIMAI_R = "b_waimai_e_n72at6wd_mv";


    /**
     * Unlike the rest of this group, this code starts with c_, as the PAGE_ constants in
     * OrderTrackReporter do. OrderTrackReporter passes it in the page-code position of
     * createBuilder.
     */
    String TRACK_CODE_LOWER_A = "c_ixvoza_online_e_v9bm0bjj";
    String TRACK_CODE_LOWER_B = "b_ixvoza_online_e_i3u6jaaj_mc";
    String TRACK_CODE_LOWER_C = "b_ixvoza_online_e_qqqhal1i_mc";
    String TRACK_CODE_LOWER_D = "b_ixvoza_online_e_j6twp8zy_mc";
    String TRACK_CODE_LOWER_E = "b_ixvoza_online_e_ifa9rnao_mc";
    String TRACK_CODE_LOWER_F = "b_ixvoza_online_e_zunpq2mx_mc";
    String TRACK_CODE_LOWER_G = "b_ixvoza_online_e_sezrvlf6_mc";
    String TRACK_CODE_LOWER_H = "b_ixvoza_online_e_16bhn3lz_mc";
    String TRACK_CODE_LOWER_I = "b_shangou_online_e_2vin57n0_mc";
    String TRACK_CODE_LOWER_J = "b_shangou_online_e_2x16v7k9_mc";
    String TRACK_CODE_LOWER_K = "b_ixvoza_online_e_fkkx97tz_mc";
    String TRACK_CODE_LOWER_L = "b_ixvoza_online_e_wrxy14ba_mc";
    String TRACK_CODE_LOWER_M = "b_shangou_online_e_6r16q7ki_mc";
    String TRACK_CODE_LOWER_N = "b_ixvoza_online_e_pxu01pq6_mc";
    String TRACK_CODE_LOWER_O = "b_ixvoza_online_e_4opjqmmg_mc";
    String TRACK_CODE_LOWER_P = "b_ixvoza_online_e_vcb3tz3g_mc";
    String TRACK_CODE_LOWER_Q = "b_shangou_online_e_0xir7z3z_mc";
    String TRACK_CODE_LOWER_R = "b_ixvoza_online_e_6funfmhf_mc";
    String TRACK_CODE_LOWER_S = "b_ixvoza_online_e_wsw38028_mc";
    String TRACK_CODE_LOWER_T = "b_shangou_online_e_2s1c4qf0_mc";
    String TRACK_CODE_LOWER_U = "b_ixvoza_online_e_kps62uv7_mc";
    String TRACK_CODE_LOWER_V = "b_ixvoza_online_e_392gm3nx_mc";
    String TRACK_CODE_LOWER_W = "b_ixvoza_online_e_dksxgmlc_mc";
    String TRACK_CODE_LOWER_X = "b_shangou_online_e_w5zk4c4x_mc";
    String TRACK_CODE_LOWER_Y = "b_ixvoza_online_e_tmi1iyx9_mc";
    String TRACK_CODE_LOWER_Z = "b_ixvoza_online_e_0432kjsh_mc";



}
