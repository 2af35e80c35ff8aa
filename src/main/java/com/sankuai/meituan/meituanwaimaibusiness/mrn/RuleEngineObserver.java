/*
 * Receives rule-engine results from the SDK and routes them by businessKey. A result is handled
 * only when it parses to a model with ruleId > 0. A single result can match more than one branch:
 * a touch-matrix server report when the stored switch is on, one of two intention broadcasts, and
 * it is always handed to the IRetailAlita adapter when that adapter is registered.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.alita.core.event.autorunner.AlitaAutoRunManager;
import com.sankuai.waimai.alita.core.jsexecutor.AlitaJSValue;
import com.sankuai.waimai.alita.core.jsexecutor.model.AlitaJsModel;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.mainapi.IRetailAlita;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tmatrix.view.recovery.RecoveryLogger;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public final class RuleEngineObserver extends AlitaAutoRunManager.AutoRunStateObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onAutoRunResult(@NonNull String key, @Nullable String extra, @Nullable AlitaJSValue alitaJSValue) {
        super.onAutoRunResult(key, extra, alitaJSValue);
        if (alitaJSValue != null) {
            AlitaJsModel alitaJsModel = AlitaJsModel.from(alitaJSValue);
            // A null model or a ruleId of 0 or less drops the result, so no report, broadcast or
            // adapter call happens.
            if (alitaJsModel != null && alitaJsModel.ruleId > 0) {
                // The switch defaults to false, so reporting stays off until it has been stored as
                // true.
                boolean switchOn = SpManager.clearObservers().getBoolean("is_touch_matrix_report_switch_on", false);
                AppLogger.logInfo(AlitaInitManager.getLogTag(), "alita_waimaie-alita-rule-engine is_touch_matrix_report_switch_on:" + switchOn + "ruleID：" + alitaJsModel.ruleId);
                // Matches either exact key, or any businessKey containing "touch_matrix". For
                // example, "x_touch_matrix_y" qualifies through the contains check.
                if (switchOn && (AlitaInitManager.getAdTouchMatrixKey().equals(alitaJsModel.businessKey) || AlitaInitManager.getTouchMatrixTestKey().equals(alitaJsModel.businessKey) || alitaJsModel.businessKey.contains(AlitaInitManager.getTouchMatrixKey()))) {
                    // A null parse result leaves the map empty, and the report then sends "{}" as
                    // its params.
                    AlitaTagData parseTags = AlitaTagData.parseTags(alitaJSValue);
                    HashMap hashMap = new HashMap();
                    if (parseTags != null) {
                        RecoveryLogger.log("Alita 组装map参完成！");
                        hashMap.putAll(parseTags.tagParams);
                    }
                    AlitaInitManager.reportRuleResult(alitaJsModel.ruleId, new JSONObject(hashMap).toString());
                }
                // The two service-center branches check exact keys and send only the rule id, not
                // the tags.
                if (AlitaInitManager.getWaimaieServiceCenterKey().equals(alitaJsModel.businessKey)) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("ruleId", Integer.valueOf(alitaJsModel.ruleId));
                    BroadcastUtil.sendMapBroadcast("kWMBAlitaIntentionNotification", hashMap2);
                }
                if (AlitaInitManager.getRecoServiceCenterKey().equals(alitaJsModel.businessKey)) {
                    HashMap hashMap3 = new HashMap();
                    hashMap3.put("ruleId", Integer.valueOf(alitaJsModel.ruleId));
                    BroadcastUtil.sendMapBroadcast("kRetailAlitaIntentionNotification", hashMap3);
                }
                // Runs for every accepted result, whether or not the branches above matched.
                IRetailAlita iRetailAlita = AdapterManager.getInstance().getAdapter(IRetailAlita.class);
                if (iRetailAlita != null) {
                    iRetailAlita.onAlitaResult(alitaJsModel);
                }
            }
        }
    }
}
