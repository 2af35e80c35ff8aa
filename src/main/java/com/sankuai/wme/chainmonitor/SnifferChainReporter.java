/*
 * Forwards chain-monitor reports to the Sniffer service and mirrors each one to the
 * ChainMonitorHelper logger under the tag "SnifferReport", labelling the arguments business, chain
 * key and type. The three-argument form sends a normal event, while the four-argument form sends a
 * smell event with an empty fourth Sniffer argument and the log text last.
 */
package com.sankuai.wme.chainmonitor;

import com.meituan.android.common.sniffer.SnifferProxy;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.helper.ChainMonitorHelper;

public final class SnifferChainReporter implements ChainReporter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1018151344736741869L);
    }

    @Override
    public final void report(String str, String str2, String str3) {
        SnifferProxy.getSniffer().normal(str, str2, str3);
        ChainMonitorHelper.getLogger().log("SnifferReport", "reportNormal business:" + str + " chain_key:" + str2 + " type:" + str3);
    }

    @Override
    public final void report(String str, String str2, String str3, String str4) {
        Object[] objArr = {str, str2, str3, str4};
        // When PatchProxy reports a patch for this method, the call is dispatched to it and
        // neither the Sniffer call nor the log line below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3747fc97a2b960d55b3ff36a63ceddde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3747fc97a2b960d55b3ff36a63ceddde");
            return;
        }
        SnifferProxy.getSniffer().smell(str, str2, str3, "", str4);
        ChainMonitorHelper.getLogger().log("SnifferReport", "reportSmell business:" + str + " chain_key:" + str2 + " type:" + str3 + " log:" + str4);
    }
}
