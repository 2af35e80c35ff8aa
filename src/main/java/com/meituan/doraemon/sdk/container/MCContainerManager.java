package com.meituan.doraemon.sdk.container;

/**
 * Tracks the mini-app pages that are open: a container enters when its page is created and exits
 * when it is destroyed. The pages are kept, newest first, by an MCMiniAppPageManager.
 */
public class MCContainerManager {
    private static final MCContainerManager INSTANCE = new MCContainerManager();

    private final MCMiniAppPageManager pageManager = new MCMiniAppPageManager();

    public static MCContainerManager shareInstance() {
        return INSTANCE;
    }

    public void pageEnter(IMiniAppPage page) {
        pageManager.add(page);
    }

    public void pageExit(IMiniAppPage page) {
        pageManager.remove(page);
    }

    public MCMiniAppPageManager getPageManager() {
        return pageManager;
    }
}
