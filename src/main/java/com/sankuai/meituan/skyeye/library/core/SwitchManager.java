package com.sankuai.meituan.skyeye.library.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Report switches per module and per request URL. A module is on until switched off; a URL is
 * reported unless it starts with a blocked prefix.
 */
public final class SwitchManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SwitchManager INSTANCE = new SwitchManager();
    public final Map<String, Boolean> moduleSwitches = new ConcurrentHashMap<>();
    public final Set<String> blockedUrlPrefixes = new CopyOnWriteArraySet<>();

    static {
        Paladin.record(3306184751939276212L);
    }

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    private SwitchManager() {
    }

    /**
     * Whether reports of module may be sent; className and normal name the page and outcome of
     * the report, and do not narrow the module switch.
     */
    public final boolean isEnabled(String module, String className, boolean normal) {
        if (module == null) {
            return true;
        }
        Boolean on = this.moduleSwitches.get(module);
        return on == null || on;
    }

    public final boolean isUrlReportAllowed(String url) {
        if (url == null) {
            return true;
        }
        for (String prefix : this.blockedUrlPrefixes) {
            if (url.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }
}
