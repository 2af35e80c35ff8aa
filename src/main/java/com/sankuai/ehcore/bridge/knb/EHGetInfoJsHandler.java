/*
 * Answers the eh.getInfo bridge call with details of the EH module bound to the calling page. It
 * resolves the module through EHModuleResolver and reads pattern, from and skeletonKey via
 * EHModuleInfo. It sends them back in one JSON object, replying 30009 when no module is found and
 * 30002 on any exception.
 */
package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.module.core.EHCoreModule;
import com.sankuai.ehcore.tools.EHLogger;
import com.sankuai.ehcore.tools.EHModuleInfo;

import org.json.JSONObject;

public class EHGetInfoJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.preload("5a829a656b5d602610bf76401d83ea70");
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EHGetInfoJsHandler.changeQuickRedirect;
        // When a redirect is registered for exec, PatchProxy handles the call and nothing below
        // runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "341606033044e358dd4f899edde909eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "341606033044e358dd4f899edde909eb");
            return;
        }
        try {
            EHLogger.log("eh.getInfo 桥调起");
            EHCoreModule module = EHModuleResolver.resolve(this);
            if (module == null) {
                jsCallbackError(30009, "call exception");
                return;
            }
            JSONObject jSONObject = new JSONObject();
            // skeletonKey is read once and reused for both the showSkeleton flag and the
            // skeletonKey field, so the two always agree.
            String skeletonKey = EHModuleInfo.of(module).skeletonKey;
            jSONObject.put("ehVersion", "EH/7.6.0");
            jSONObject.put("pattern", EHModuleInfo.of(module).pattern);
            jSONObject.put("from", EHModuleInfo.of(module).from);
            jSONObject.put("showSkeleton", false ^ "false".equals(skeletonKey));
            jSONObject.put("skeletonKey", skeletonKey);
            // The whole object is sent in a single success reply. A failure in any put above skips
            // it and reaches the 30002 branch instead.
            jsCallback(jSONObject);
        } catch (Exception e) {
            jsCallbackError(30002, "show exception");
        }
    }
}
