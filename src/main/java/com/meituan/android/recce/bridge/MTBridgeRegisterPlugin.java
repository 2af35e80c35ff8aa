/*
 * A plugin that contributes one custom bridge API, a RaptorBridgeApi under the key
 * RaptorBridgeApi.RAPTOR_NAME, and no view managers. It names no supported containers, but
 * canSupportContainer returns true for every page name.
 */
package com.meituan.android.recce.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.plugin.BaseReccePlugin;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册一些用于特殊处理的 bridge
 */
public class MTBridgeRegisterPlugin extends BaseReccePlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1718588623483759551L);
    }

    @Override
    public String[] getSupportedContainers() {
        // Empty array: no container is listed by name; acceptance is left to canSupportContainer.
        return new String[0];
    }

    @Override
    public Map<String, CustomApi> getCustomApis() {
        // A new map and a new RaptorBridgeApi are built on each call, so separate calls never
        // share an API instance.
        Map<String, CustomApi> map = new HashMap<>();
        map.put(RaptorBridgeApi.RAPTOR_NAME, new RaptorBridgeApi());
        return map;
    }

    @Override
    public List<RecceViewManager> getViewManagers(RecceContext2 recceContext) {
        // Immutable empty list, since this plugin supplies no views.
        return Collections.emptyList();
    }

    @Override
    public boolean canSupportContainer(String pageName) {
        // The argument is never read, so any page name, including null, is accepted.
        return true;
    }

    @Override
    public String getPluginName() {
        return "MTBridgeRegisterPlugin";
    }

    @Override
    public String getPluginVersion() {
        return "0.1.0";
    }

}
