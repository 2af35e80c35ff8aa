package com.sankuai.wme.monitor;

import java.util.HashMap;
import java.util.Map;

/**
 * Page load timing: startPage starts a speed task named after the page, reportPage adds the page's
 * params to that task and commits it. A page reported without a start is ignored.
 */
public final class PageLoadMonitor {

    private static final PageLoadMonitor INSTANCE = new PageLoadMonitor();

    private final Map<String, MonitorBuilder> tasks = new HashMap<>();

    private PageLoadMonitor() {
    }

    public static PageLoadMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void startPage(String pageName) {
        tasks.put(pageName, MonitorManager2.startTask(pageName));
    }

    public synchronized void reportPage(String pageName, Map<String, Object> params) {
        MonitorBuilder task = tasks.remove(pageName);
        if (task == null) {
            return;
        }
        task.putAll(params);
        task.commit();
    }
}
