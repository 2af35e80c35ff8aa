/*
 * Receives a tab badge update from a web page and forwards it to ManageDataManager's badge
 * listener. exec reads badgeCount and badgeStyle from the call's JSON arguments. Unless PatchProxy
 * redirects the notification, it passes them to the listener, if one is set.
 */
package com.sankuai.meituan.retail.home.manage_data.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.home.manage_data.ManageDataManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public class RetailManageDateHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String TAG = RetailManageDateHandler.class.getSimpleName();

    static {
        Paladin.record(-2697410490337695835L);
    }

    @Override
    public void exec() {
        // Without a host page, the call is logged and dropped, and no listener is notified.
        if (jsHost() == null) {
            AppLogger.logError(this.TAG, "exec jsHost null", new Object[0]);
            return;
        }
        JSONObject jSONObject = jsBean().argsJson;
        // optInt yields 0 for a missing or non-numeric key, so a call with empty arguments reports
        // count 0 and style 0.
        int optInt = jSONObject.optInt("badgeCount");
        int optInt2 = jSONObject.optInt("badgeStyle");
        ManageDataManager instance = ManageDataManager.getInstance();
        // Inlined form of the manager's badge notification, including its patch hook
        Object[] objArr = {Integer.valueOf(optInt), Integer.valueOf(optInt2)};
        ChangeQuickRedirect changeQuickRedirect2 = ManageDataManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, instance, changeQuickRedirect2, false, "b27d54a1b366ad123db1657fc4d7ee7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, instance, changeQuickRedirect2, false, "b27d54a1b366ad123db1657fc4d7ee7c");
        } else if (instance.listener != null) {
            instance.listener.onBadgeChanged(optInt, optInt2);
        }
    }
}
