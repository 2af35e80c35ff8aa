/*
 * Base for the Recce JS bridge handlers. exec logs the called method and host URL, resolves
 * cContext from the host activity, then hands off to the subclass's innerExec. Any exception from
 * innerExec, or from the logging and lookup before it, is sent to the page as ERROR_CODE_UNKNOWN
 * with the exception message.
 */
package com.sankuai.eh.component.recce.bridge;

import android.content.Context;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.UrlLogUtils;

public abstract class EHRecceBaseJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context cContext;

    @Override
    public void exec() {
        try {
            EHTrace.log("js_handler", jsBean().method + " : " + UrlLogUtils.describeUrl(jsHost().getUrl()));
            // cContext must be set before innerExec because subclasses read the field directly and
            // treat null as a failure.
            cContext = getComponentContext();
            innerExec();
        } catch (Exception e) {
            jsCallbackError(BridgeResultListener.ERROR_CODE_UNKNOWN, e.getMessage());
        }
    }

    public abstract void innerExec();

    private Context getComponentContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac7f8fcec1e9bc4113f2ba22a1dce172", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac7f8fcec1e9bc4113f2ba22a1dce172");
        }
        // Returns null when the host has no activity, which EHBizPayJsHandler reports as "context
        // is null".
        if (jsHost().getActivity() != null) {
            return jsHost().getActivity();
        }
        return null;
    }
}
