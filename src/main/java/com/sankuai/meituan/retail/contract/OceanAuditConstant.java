/*
 * Groups analytics CID and BID strings by page inside annotation types, which here serve only as
 * namespaces, since their fields are implicitly public static final.
 */
package com.sankuai.meituan.retail.contract;

public interface OceanAuditConstant extends com.sankuai.meituan.retail.common.constant.MarkerInterface {
  /**
   * AuditTracker's b, c and d pair these BIDs with a CID supplied by the caller.
   */
  @interface Common {
    String BID_ITEM_LOOK_BUTTON_CLICK = "b_ixvoza_online_e_1da85lrt_mc";
    String BID_CANCEL_DIALOG_GIVE_UP_CLICK = "b_ixvoza_online_e_t2azg1vo_mc";
    String BID_CANCEL_DIALOG_MODIFY_CLICK = "b_ixvoza_online_e_wwkki8ss_mc";
  }

  @interface ProductSearchAuditActivity {
    String CID = "c_ixvoza_online_e_9kfxphk0";
  }

  /**
   * AuditTracker writes these three values as inline literals, so a change here must also be made
   * there.
   */
  @interface ProductAuditActivity {
    String CID = "c_shangou_online_e_9o95m7v5";
    String BID_TAB_STATE_CLICK = "b_ixvoza_online_e_sokexxub_mc";
    String BID_SEARCH_BUTTON_CLICK = "b_ixvoza_online_e_z22fntef_mc";
  }
}
