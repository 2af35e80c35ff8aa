/*
 * Receives a batch of results from the JavaScript side and routes each one to the native view it
 * belongs to. The first argument is a JSON array of result objects and the second names the
 * activity registered in ActivityRegistry. Each object's "key" selects a dynamic view on that
 * activity, and the object is passed to that view's controller through handleResultOnMainThead.
 * Any parse or lookup exception is logged and stops the rest of the batch, but entries handled
 * before it have already been delivered.
 */
package com.sankuai.meituan.retail.framework.utils.js;

import com.dianping.jscore.JavaScriptInterface;
import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.utils.ActivityRegistry;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description : android跟js交互，js操作完毕native回调实现类
 */
public final class DynamicViewBatchResultInterface extends JavaScriptInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(54331931613127276L);
    }

    @Override
    public final Value exec(Value[] value) {
        try {
            RetailDynamicBaseActivity activity = ActivityRegistry.getInstance().getActivity(value[1].string());
            JSONArray dataArray = new JSONArray(value[0].string());
            for (int index = 0; index < dataArray.length(); ++index) {
                JSONObject result = dataArray.getJSONObject(index);
                DynamicAttrComponent2 dynamicAttrComponent = activity.getDynamicViewByKey(result.optString("key"));
                // Entries whose key matches no view, or whose view has no controller, are skipped
                // so the remaining entries are still delivered.
                if (dynamicAttrComponent == null || dynamicAttrComponent.controller == null)
                    continue;
                dynamicAttrComponent.controller.handleResultOnMainThead(result);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        // Returns null to the script in every case, so no value goes back to JavaScript.
        return null;
    }

}
