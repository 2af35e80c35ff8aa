// Stand-in for pin's menu scheduler: only the members BossWifiStartup calls; it schedules nothing (not the original).
package com.meituan.android.pin.menu;

public final class MenuScheduler {
    private static final MenuScheduler INSTANCE = new MenuScheduler();

    private MenuScheduler() {
    }

    public static MenuScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule() {
    }
}
