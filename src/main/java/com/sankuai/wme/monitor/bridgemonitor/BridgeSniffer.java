/*
 * Wraps Sniffer reporting for bridge calls so that callers pass only the method name, success text
 * and error text, while the business tag is fixed to the MRN, KNB or MMP constant from
 * BridgeMonitorTags. The normal variants forward to Sniffer.normal, and the smell variants forward
 * to Sniffer.smell, which takes one extra argument between success and error. Only smellMrn and
 * smellMmp are public.
 */
package com.sankuai.wme.monitor.bridgemonitor;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;

public final class BridgeSniffer {

    static {
        Paladin.record(8694921156655345087L);
    }

    private static void normalMrn(String method, String success, String error) {
        Sniffer.normal(BridgeMonitorTags.TAG_BIZ_MRN, method, success, error);
    }

    public static void smellMrn(String method, String success, String error) {
        Sniffer.smell(BridgeMonitorTags.TAG_BIZ_MRN, method, success, "", error);
    }

    private static void normalKnb(String method, String success, String error) {
        Sniffer.normal(BridgeMonitorTags.TAG_BIZ_KNB, method, success, error);
    }

    private static void smellKnb(String method, String success, String error) {
        Sniffer.smell(BridgeMonitorTags.TAG_BIZ_KNB, method, success, "", error);
    }

    private static void normalMmp(String method, String success, String error) {
        Sniffer.normal(BridgeMonitorTags.TAG_BIZ_MMP, method, success, error);
    }

    public static void smellMmp(String method, String success, String error) {
        Sniffer.smell(BridgeMonitorTags.TAG_BIZ_MMP, method, success, "", error);
    }
}
