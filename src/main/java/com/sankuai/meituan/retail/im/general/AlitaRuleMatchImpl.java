/*
 * Reacts to Alita rule results for the retail IM module. For a result with rule id 10057, it turns
 * off the second notice manager, clears pending notices, and has the IM dialog queue flush and
 * process its deferred work. For a result whose business key matches the intensive research rule,
 * it broadcasts the rule id to listeners. Both checks run independently behind remote switches
 * that default to on, so one result can trigger both.
 */
package com.sankuai.meituan.retail.im.general;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.notice.NoticeManager;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.im.manager.ImDialogManager;
import com.sankuai.waimai.alita.core.jsexecutor.model.AlitaJsModel;
import com.sankuai.wme.mainapi.IRetailAlita;
import com.sankuai.wme.utils.BroadcastUtil;

import java.util.HashMap;
import java.util.Map;

public class AlitaRuleMatchImpl implements IRetailAlita {
    public static final String INTENSIVE_RESEARCH_RULE = "alita_retail_intensive_research";
    public static final int INTENSIVE_RESEARCH_RULE_ID = 10057;
    public static final String NOTIFY_KEY_INTENSIVE_RESEARCH = "notify_key_intensive_research";
    public static final String TAG = "AlitaRuleMatchImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2099030995221974301L);
    }

    @Override
    public final void onAlitaResult(AlitaJsModel alitaJsModel) {
        Object[] objArr = {alitaJsModel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c38e9727e6d2ae365220273912f26096", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c38e9727e6d2ae365220273912f26096");
        } else if (alitaJsModel != null) {
            // Both the switch and the rule id must match; the switch counts as on when no value is
            // configured.
            if (SwitchConfig.getSwitch("switch_alita_open", true) && alitaJsModel.ruleId == INTENSIVE_RESEARCH_RULE_ID) {
                NoticeManager2.getInstance().enabled = false;
                NoticeManager.getInstance().clearNotices();
                // The queue is marked not idle before flushing and processing, so those calls run
                // with the flag already cleared.
                ImDialogManager.getInstance().queueIdle = false;
                ImDialogManager.getInstance().flushDeferred();
                ImDialogManager.getInstance().processQueue();
            }
            // The literals here equal INTENSIVE_RESEARCH_RULE and NOTIFY_KEY_INTENSIVE_RESEARCH
            // but are written out in full, so changing those constants does not change this check
            // or the broadcast key.
            if (SwitchConfig.getSwitch("switch_alita_intensive_open", true) && "alita_retail_intensive_research".equals(alitaJsModel.businessKey)) {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("ruleId", Integer.valueOf(alitaJsModel.ruleId));
                BroadcastUtil.sendMapBroadcast("notify_key_intensive_research", hashMap);
            }
        }
    }
}
