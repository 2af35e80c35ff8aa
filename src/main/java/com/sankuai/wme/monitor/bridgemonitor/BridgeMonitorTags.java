/*
 * Holds the string tags that group bridge monitoring events, with one tag per container type (MRN,
 * KNB, MMP) and further tags for account, channel, init and the two bridge-error cases.
 */
package com.sankuai.wme.monitor.bridgemonitor;

public interface BridgeMonitorTags {
    public static final String TAG_BIZ_MRN = "wmb_mrn_biz";

    public static final String TAG_BIZ_KNB = "wmb_knb_biz";

    public static final String TAG_BIZ_MMP = "wmb_mmp_biz";

    public static final String TAG_ACCOUNT_MRN = "wmb_mrn_account";

    public static final String TAG_CHANNEL_KNB = "wmb_knb_channel";

    public static final String TAG_INIT = "wmb_init";

    public static final String TAG_ERROR_IN_BRIDGE = "error_in_bridge";

    public static final String TAG_ERROR_OUT_BRIDGE = "error_out_bridge";
}
