package com.sankuai.meituan.retail.manager;

/**
 * Process-wide IM switch state of the retail message tab: whether IM is on for the store (set from
 * Flutter), whether smart reply is on, and the session-list filter box's checked state.
 */
public final class IMSwitchManager {

    private static final IMSwitchManager INSTANCE = new IMSwitchManager();

    public boolean imEnabled;
    public boolean smartReplyEnabled;
    public boolean switchLoaded;

    private IMSwitchManager() {
    }

    public static IMSwitchManager getInstance() {
        return INSTANCE;
    }

    public void setImEnabled(boolean imEnabled) {
        this.imEnabled = imEnabled;
    }
}
