package com.sankuai.waimai.mach.manager_new;

/** Bundle loading as the bundle manager's full fetch sees it. */
public final class BundleLoadManager {

    private BundleLoadManager() {
    }

    /** The load-stage listener a full fetch is given; the fetches in this build pass it on unused. */
    public interface Callback3 {
    }
}
