/*
 * Lets React Native code report that a monitored chain finished, either normally or with an
 * exception, by forwarding the report to ChainMonitorManager2. Both bridge methods first record
 * the bridge call for performance tracking. They then read four optional keys from the JS map,
 * keeping a default for any key that is absent. Before building a ChainCompleteReportInfo, they
 * swap the chain key for a router-configured trace name when one exists. JS reaches the module
 * under the name returned by getName.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.reportsniffer;

import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.data.HornData;
import com.sankuai.wme.RouterConfigManager;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;

public class ChainMonitorManagerModule extends ReactContextBaseJavaModule {

    public static final String NAME = "ChainMonitorManager";

    static {
        Paladin.record(-8213214265349524977L);
    }

    public ChainMonitorManagerModule(final ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void reportCompleteNormal(ReadableMap params) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE,
                "ChainMonitorManager.reportCompleteNormal");
        // Used only when the JS map has no "business" key; the other three fields default to empty
        // strings.
        String business = "business_wme_mrn";
        String chainKey = "";
        String nodeName = "";
        String log = "";
        if (params.hasKey("business")) {
            business = params.getString("business");
        }
        if (params.hasKey("chainKey")) {
            chainKey = params.getString("chainKey");
            // The incoming key is looked up in the router configuration, and a non-empty traceName
            // replaces it. A null result or an empty traceName leaves the key exactly as JS sent
            // it.
            HornData.HornRouterData hornRouterData = RouterConfigManager.getInstance().routeUrl(chainKey);
            if (hornRouterData != null && !TextUtils.isEmpty(hornRouterData.traceName)) {
                chainKey = hornRouterData.traceName;
            }
        }
        if (params.hasKey("nodeName")) {
            nodeName = params.getString("nodeName");
        }
        if (params.hasKey("log")) {
            log = params.getString("log");
        }
        // Selects the normal-completion path; the exception method builds the same info object and
        // differs only in this call.
        ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo(business, chainKey, nodeName, log));
    }

    @ReactMethod
    public void reportCompleteException(ReadableMap params) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE,
                "ChainMonitorManager.reportCompleteException");
        String business = "business_wme_mrn";
        String chainKey = "";
        String nodeName = "";
        String log = "";
        if (params.hasKey("business")) {
            business = params.getString("business");
        }
        if (params.hasKey("chainKey")) {
            chainKey = params.getString("chainKey");
            HornData.HornRouterData hornRouterData = RouterConfigManager.getInstance().routeUrl(chainKey);
            if (hornRouterData != null && !TextUtils.isEmpty(hornRouterData.traceName)) {
                chainKey = hornRouterData.traceName;
            }
        }
        if (params.hasKey("nodeName")) {
            nodeName = params.getString("nodeName");
        }
        if (params.hasKey("log")) {
            log = params.getString("log");
        }
        ChainMonitorManager2.reportCompleteException(new ChainCompleteReportInfo(business, chainKey, nodeName, log));
    }

    @Override
    public String getName() {
        // JS code must use this exact string to find the module.
        return NAME;
    }
}
