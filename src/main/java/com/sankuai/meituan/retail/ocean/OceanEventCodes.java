/*
 * Holds constant analytics identifiers. The c_ value is used as a page id (cid) and the b_ values
 * as event ids (bid) in ProductEventLogger. The bids used there with sendClick end in _mc, and
 * those used with sendView end in _mv.
 */
package com.sankuai.meituan.retail.ocean;

public interface OceanEventCodes {

    /**
     * The default cid for every report in ProductEventLogger; the literal page ids there replace
     * it only for some action types.
     */
    String PAGE_PRODUCT_MAIN = "c_ixvoza_online_e_47or6fx6";

    String BID_STATUS_CLICK = "b_ixvoza_online_e_e1czvdup_mc";

    String BID_SPU_DETAIL_CLICK = "b_ixvoza_online_e_t2azg1vo_mc";

    String BID_SPU_DELETE_CLICK = "b_ixvoza_online_e_wwkki8ss_mc";

    String BID_STATUS_VIEW = "b_ixvoza_online_e_e5qvplt8_mv";

    String BID_ITEM_CLICK = "b_ixvoza_online_e_a4iandze_mc";

    String BID_ITEM_VIEW = "b_shangou_online_e_3am7k9mr_mv";

    String BID_ACTION_CLICK = "b_ixvoza_online_e_mjl5whl6_mc";

    /**
     * 浏览页面耗时
     */
    String BID_VIEW_TIME = "b_shangou_online_e_lxb2s6r9_mv";

}
