package com.sankuai.wme.remoteassistance.service;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.remoteassistance.CallConfig;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistanceHornRule;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;

/**
 * Receives the "wmb_hand_in_hand" Horn config, parses it into the manager's hornRule and applies
 * the report switch, the network toast config for the config's role and the network monitor.
 */
public final class RemoteAssistanceHornListener implements HornCallback {
    public final RemoteAssistanceHornManager hornManager;
    public final CallConfig config;

    public RemoteAssistanceHornListener(RemoteAssistanceHornManager hornManager, CallConfig config) {
        this.hornManager = hornManager;
        this.config = config;
    }

    @Override
    public void onChanged(boolean enable, String s) {
        RemoteAssistanceLogger.logInfo(RemoteAssistanceHornManager.TAG, RemoteAssistanceHornManager.HAND_IN_HAND_KEY + " enable = [" + enable + "], result = [" + s + "]");
        // A disabled or empty push returns early, so the previously parsed rule stays in
        // effect.
        if (!enable || TextUtils.isEmpty(s)) {
            return;
        }

        try {
            Gson gson = new Gson();
            // hornRule is replaced before the steps below, because they read the new rule;
            // a parse exception leaves the old rule in place.
            hornManager.hornRule = gson.fromJson(s, RemoteAssistanceHornRule.class);
            if (hornManager.hornRule == null) {
                return;
            }
            RemoteAssistanceTracker.setReportSwitch(hornManager.hornRule.reportSwitch);
            // Applied with the role taken from config.source, so only that role's toast
            // config can be installed.
            hornManager.applyNetInfo(config.source);
            // Must run after hornRule is set, since it reads badNetDetection; until it
            // hits gray, netStatusProvider stays null.
            hornManager.startNetMonitor();
        } catch (Exception e) {
            RemoteAssistanceLogger.logError(RemoteAssistanceHornManager.TAG, e.toString());
        }
    }
}
