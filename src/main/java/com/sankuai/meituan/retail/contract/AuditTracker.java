/*
 * Sends click analytics events for audit pages. Each static method builds an event with
 * AnalyticsHelper.createBuilder from a CID and a BID, adds the account id as poi_id and calls
 * sendClick. a(String) and a() use the literal values of OceanAuditConstant.ProductAuditActivity's
 * CID with its BID_TAB_STATE_CLICK and BID_SEARCH_BUTTON_CLICK. b, c and d take the CID from the
 * caller and use the OceanAuditConstant.Common BIDs.
 */
package com.sankuai.meituan.retail.contract;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;

public final class AuditTracker {
  static {
    Paladin.record(-3653307111003479586L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Sends the tab-state click and passes str unchanged as the type param.
   */
  public static void a(String str) {
    Object[] objArr = {str};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // When changeQuickRedirect is set and PatchProxy.isSupport accepts this call, accessDispatch
    // handles it and no event is sent from here; the other methods repeat this guard with their
    // own keys.
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "264cf12dbda04f7a6500a4ad0641ef58", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "264cf12dbda04f7a6500a4ad0641ef58");
      return;
    }
    // PoiLicenseHelper.getAccountId is read again on every call rather than cached.
    com.sankuai.meituan.retail.common.util.AnalyticsHelper.createBuilder("c_shangou_online_e_9o95m7v5", "b_ixvoza_online_e_sokexxub_mc")
        .addParam("poi_id", PoiLicenseHelper.getAccountId())
        .addParam("type", str)
        .sendClick();
  }

  /**
   * Unlike a(String), this overload sends the search-button BID and carries only poi_id.
   */
  public static void a() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "670b2092f4b7d8cebbd1722d7581b8ff", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "670b2092f4b7d8cebbd1722d7581b8ff");
    } else {
      com.sankuai.meituan.retail.common.util.AnalyticsHelper.createBuilder("c_shangou_online_e_9o95m7v5", "b_ixvoza_online_e_z22fntef_mc")
          .addParam("poi_id", PoiLicenseHelper.getAccountId())
          .sendClick();
    }
  }

  /**
   * Here str is the CID of the event, not a param value; the same holds for c and d.
   */
  public static void b(String str) {
    Object[] objArr = {str};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "30fc3017983d363ead28f9e41e207a70", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "30fc3017983d363ead28f9e41e207a70");
    } else {
      com.sankuai.meituan.retail.common.util.AnalyticsHelper.createBuilder(str, OceanAuditConstant.Common.BID_ITEM_LOOK_BUTTON_CLICK)
          .addParam("poi_id", PoiLicenseHelper.getAccountId())
          .sendClick();
    }
  }

  /**
   * Uses the cancel-dialog give-up BID.
   */
  public static void c(String str) {
    Object[] objArr = {str};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "202314ad384dd70a8ca9e7693cd4da71", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "202314ad384dd70a8ca9e7693cd4da71");
    } else {
      com.sankuai.meituan.retail.common.util.AnalyticsHelper.createBuilder(str, OceanAuditConstant.Common.BID_CANCEL_DIALOG_GIVE_UP_CLICK)
          .addParam("poi_id", PoiLicenseHelper.getAccountId())
          .sendClick();
    }
  }

  /**
   * Uses the cancel-dialog modify BID.
   */
  public static void d(String str) {
    Object[] objArr = {str};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a0874dc770db19b17cd46cae0ccd6b9e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a0874dc770db19b17cd46cae0ccd6b9e");
    } else {
      com.sankuai.meituan.retail.common.util.AnalyticsHelper.createBuilder(str, OceanAuditConstant.Common.BID_CANCEL_DIALOG_MODIFY_CLICK)
          .addParam("poi_id", PoiLicenseHelper.getAccountId())
          .sendClick();
    }
  }
}
