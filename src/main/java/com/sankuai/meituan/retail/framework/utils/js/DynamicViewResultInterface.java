/*
 * Single-result counterpart of the batch handler: it parses the first argument as one JSON result,
 * finds the activity named by the second argument, and hands the result to the controller of the
 * view whose key the result carries.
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

import org.json.JSONObject;

/**
 * @Description : android跟js交互，js操作完毕native回调实现类
 */
public final class DynamicViewResultInterface extends JavaScriptInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4444891922737440225L);
    }

    @Override
    public final Value exec(Value[] value) {
        try {
            RetailDynamicBaseActivity activity = ActivityRegistry.getInstance().getActivity(value[1].string());
            JSONObject result = new JSONObject(value[0].string());
            DynamicAttrComponent2 dynamicAttrComponent = activity.getDynamicViewByKey(result.optString("key"));
            // There is no null check here, so a missing view or controller throws; the catch below
            // logs it and the result is dropped.
            dynamicAttrComponent.controller.handleResultOnMainThead(result);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }

        return null;
    }

}
