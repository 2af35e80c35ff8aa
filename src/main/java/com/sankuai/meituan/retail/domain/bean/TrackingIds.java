/*
 * Interface fields are implicitly public static final compile-time constants, so callers get these
 * values inlined and must be rebuilt when one changes.
 */
package com.sankuai.meituan.retail.domain.bean;

/**
 * 埋点ids
 */
public interface TrackingIds {
    /**
     * Names follow the values: BID_ for a b_ value, CID_ for a c_ value, then the eight-character
     * segment in upper case, then _MV or _MC when the value ends with it.
     */
    String BID_8IISY6FS_MV = "b_ixvoza_online_e_8iisy6fs_mv";
    String BID_ZSDM6U1W_MC = "b_ixvoza_online_e_zsdm6u1w_mc";
    String BID_C0KFCQ3X = "b_c0kfcq3x";
    String BID_D19VW3GW = "b_d19vw3gw";
    String BID_39N7P97B = "b_39n7p97b";
    String BID_JJ92FNW6 = "b_jj92fnw6";
    String CID_5PTBHUZQ = "c_ixvoza_online_e_5ptbhuzq";
    String BID_7V4FD042_MV = "b_shangou_online_e_7v4fd042_mv";
    String BID_O573M184_MV = "b_ixvoza_online_e_o573m184_mv";
    String BID_RYMYKH4M_MV = "b_ixvoza_online_e_rymykh4m_mv";
    String BID_NH0TVAJI_MC = "b_ixvoza_online_e_nh0tvaji_mc";
    String BID_OFUUO4HH_MC = "b_ixvoza_online_e_ofuuo4hh_mc";
    String BID_LO3J4MR8_MV = "b_shangou_online_e_lo3j4mr8_mv";
    String BID_CMN1U6B4_MC = "b_shangou_online_e_cmn1u6b4_mc";
    String BID_376DAGP2_MC = "b_ixvoza_online_e_376dagp2_mc";
    String BID_POAIFTEB_MC = "b_ixvoza_online_e_poaifteb_mc";
    String BID_59VZ5OX4_MC = "b_shangou_online_e_59vz5ox4_mc";
    String BID_YIXN8F9K_MC = "b_ixvoza_online_e_yixn8f9k_mc";
}
