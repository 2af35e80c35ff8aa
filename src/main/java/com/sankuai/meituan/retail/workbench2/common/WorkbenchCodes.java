/*
 * Holds string codes for analytics reporting. Values starting with c_ are named PAGE and identify
 * pages. Values starting with b_ are named CLICK or VIEW and identify events, with click codes
 * ending in _mc and view codes in _mv. As interface fields they are compile-time constants, so
 * each caller gets the value copied in at build time and a change here needs those callers
 * rebuilt.
 */
package com.sankuai.meituan.retail.workbench2.common;

/**
 * 埋点页面 cid 与事件 bid 常量
 */
public interface WorkbenchCodes {
    String PAGE_E6U4Q6OF = "c_e6u4q6of";
    String PAGE_A49SE6XN = "c_a49se6xn";
    /**
     * VIEW and CLICK constants that share a name segment, like this pair, differ only in the _mv
     * or _mc ending.
     */
    String VIEW_99WOKGLE = "b_ixvoza_online_e_99wokgle_mv";
    String CLICK_99WOKGLE = "b_ixvoza_online_e_99wokgle_mc";
    String CLICK_NB4JGDZ5 = "b_ixvoza_online_e_nb4jgdz5_mc";
    String CLICK_260XAD2R = "b_ixvoza_online_e_260xad2r_mc";
    String PAGE_2DEH1D6T = "c_shangou_online_e_2deh1d6t";
    String CLICK_AFQB8KIF = "b_ixvoza_online_e_afqb8kif_mc";
    String PAGE_2EB9BDM7 = "c_ixvoza_online_e_2eb9bdm7";
    String CLICK_QZRRFW66 = "b_ixvoza_online_e_qzrrfw66_mc";
    String PAGE_8B8H6BPD = "c_8b8h6bpd";
    String CLICK_MD32HM9M = "b_ixvoza_online_e_md32hm9m_mc";
    String PAGE_IFGH9D43 = "c_ifgh9d43";
    String PAGE_RSTXAPST = "c_rstxapst";
    String PAGE_Y1G404MK = "c_ixvoza_online_e_y1g404mk";
    /**
     * Has the same value as PAGE_ORDER_TAB below, which WorkbenchTabProvider uses for tab clicks.
     * Changing one without the other splits a single page across two ids.
     */
    String PAGE_QW7UWBGS = "c_ixvoza_online_e_qw7uwbgs";
    String CLICK_IYN752SO = "b_ixvoza_online_e_iyn752so_mc";
    String VIEW_IYN752SO = "b_ixvoza_online_e_iyn752so_mv";
    String PAGE_U5U68CWN = "c_ixvoza_online_e_u5u68cwn";
    String CLICK_YIW7N5MS = "b_ixvoza_online_e_yiw7n5ms_mc";
    String CLICK_BJBL6RH6 = "b_ixvoza_online_e_bjbl6rh6_mc";
    String CLICK_1H4QRV65 = "b_shangou_online_e_1h4qrv65_mc";
    String CLICK_FTCLYMCM = "b_ixvoza_online_e_ftclymcm_mc";
    String VIEW_UJ0NQN0I = "b_ixvoza_online_e_uj0nqn0i_mv";
    String CLICK_RPDYLUNB = "b_ixvoza_online_e_rpdylunb_mc";
    /**
     * 订单tab页
     */
    String PAGE_ORDER_TAB = "c_ixvoza_online_e_qw7uwbgs";
    String PAGE_EHG5COLO = "c_medicine_health_e_ehg5colo";
    String PAGE_0EI2WLMO = "c_0ei2wlmo";
    String PAGE_BB2T48PQ = "c_bb2t48pq";
    String PAGE_ED7NBR2Z = "c_ed7nbr2z";
    String PAGE_5CLX34DN = "c_5clx34dn";
    String PAGE_H2ZCB0PL = "c_h2zcb0pl";
    String PAGE_J339GHWP = "c_j339ghwp";
    String PAGE_IS0FK4HA = "c_is0fk4ha";
    String PAGE_RBR42KOI = "c_rbr42koi";
    String CLICK_W86RVIF2 = "b_ixvoza_online_e_w86rvif2_mc";
    String CLICK_V3OWRLCB = "b_ixvoza_online_e_v3owrlcb_mc";
    String CLICK_2F9LA4I0 = "b_shangou_online_e_2f9la4i0_mc";
    String CLICK_FHV83HXO = "b_ixvoza_online_e_fhv83hxo_mc";
    String CLICK_6X52A3NY = "b_shangou_online_e_6x52a3ny_mc";
    String CLICK_JL52DZUT = "b_ixvoza_online_e_jl52dzut_mc";
    /**
     * Pairs with VIEW_IP4IL1DZ further down, so keep both ids in step.
     */
    String CLICK_IP4IL1DZ = "b_ixvoza_online_e_ip4il1dz_mc";
    String CLICK_L98LFEP2 = "b_ixvoza_online_e_l98lfep2_mc";
    String CLICK_R6CR3FRY = "b_ixvoza_online_e_r6cr3fry_mc";
    String VIEW_IP4IL1DZ = "b_ixvoza_online_e_ip4il1dz_mv";
    String CLICK_T96AMDY0 = "b_ixvoza_online_e_t96amdy0_mc";
    String CLICK_ZNECBFU2 = "b_ixvoza_online_e_znecbfu2_mc";
    String CLICK_2MBWGZOY = "b_ixvoza_online_e_2mbwgzoy_mc";
    String VIEW_IENBM1V0 = "b_ixvoza_online_e_ienbm1v0_mv";
    String CLICK_IENBM1V0 = "b_ixvoza_online_e_ienbm1v0_mc";
    String PAGE_F2VMQKHM = "c_ixvoza_online_e_f2vmqkhm";

}
