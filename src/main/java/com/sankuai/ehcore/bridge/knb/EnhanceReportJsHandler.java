/*
 * Forwards eh_report events from the page to EHLogger. exec proceeds only when an EH module is
 * bound to the caller or the Horn config's enabled flag is true, and replies 30009 otherwise. The
 * args JSON must carry a non-empty event field. The full args map is then merged into an eh.report
 * event with EHLogger's common params. No success reply is ever sent, and exceptions reply 30002.
 */
package com.sankuai.ehcore.bridge.knb;

import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.horn.EHHornConfig;
import com.sankuai.ehcore.tools.EHLogger;
import com.sankuai.ehcore.util.EHJsonUtil;

import java.util.Map;

public class EnhanceReportJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.preload("d89de953756bea25454043a5af3ee0d2");
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EnhanceReportJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "136c7c2b4fc0f4c7774597f5ee3d7269", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "136c7c2b4fc0f4c7774597f5ee3d7269");
            return;
        }
        try {
            EHLogger.log("eh_report 调起");
            // EHJsonUtil.orDefault supplies false when the config yields no enabled value, so
            // reporting then depends only on a bound module.
            Boolean enabled = EHJsonUtil.orDefault(EHJsonUtil.get(EHHornConfig.getConfig(), "enabled"), false);
            if (EHModuleResolver.resolve(this) != null || enabled.booleanValue()) {
                String args = jsBean().args;
                String event = EHJsonUtil.orDefault(EHJsonUtil.get(EHJsonUtil.parse(args), "event"), "");
                // A missing or empty event ends the call silently, with neither a success reply
                // nor an error.
                if (!TextUtils.isEmpty(event)) {
                    Map map = (Map) EHJsonUtil.parse(args, new TypeToken<Map<String, Object>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                    }.getType());
                    // The args map is merged after name and mark and before the common params, and
                    // the event goes out under the eh_report key.
                    EHLogger.report("", "eh_report", new EHLogger.EventBuilder().put("name", "eh.report").put("mark", "jsBridge").putAll(map).putAll(EHLogger.commonParams()).build());
                }
                return;
            }
            jsCallbackError(30009, "call exception");
        } catch (Exception e) {
            jsCallbackError(30002, "show exception");
        }
    }
}
