/*
 * An interface used only to hold constants: its fields are implicitly public static final, so any
 * class can read them without implementing it.
 */
package com.sankuai.meituan.retail.workbench2.model;

/**
 * 埋点 id
 */
public interface TrackingCodes {

    public static final String firstTrackCode = "c_ixvoza_online_e_j4677peg";
    public static final String secondTrackCode = "b_ixvoza_online_e_enl8zgs7_mc";
    public static final String thirdTrackCode = "b_ixvoza_online_e_ohdnxfmr_mc";
    public static final String fourthTrackCode = "b_ixvoza_online_e_47264m7e_mc";
    public static final String fifthTrackCode = "b_shangou_online_e_8n7e58az_mc";
}
