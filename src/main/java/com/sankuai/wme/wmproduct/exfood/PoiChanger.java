/*
 * Reacts to a switch of store by reloading the food audit data, passing the application context
 * and null as the second argument.
 */
package com.sankuai.wme.wmproduct.exfood;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.IPoiChanger;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.wmproduct.util.AuditFoodNetworkUtil;

public class PoiChanger implements IPoiChanger {

    static {
        Paladin.record(-8037378250892646625L);
    }

    @Override
    public final void onPoiChanged() {
        // When a patch is registered, the patch runs instead and the audit reload below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76edc5333337db7e422fda3ec8e07888", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76edc5333337db7e422fda3ec8e07888");
            return;
        }
        // Uses the application context from AppEnv, so the reload does not depend on any activity
        // being alive.
        AuditFoodNetworkUtil.loadAuditData(AppEnv.getAppContext(), null);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
