package com.meituan.msc.modules.page;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The page stack of a runtime in the older page model (the "legacy page" that containers and page
 * controllers hand out).
 */
public class PageManager {

    private final Deque<PageDelegate> pages = new ArrayDeque<>();

    public synchronized void pushPage(PageDelegate page) {
        pages.push(page);
    }

    public synchronized PageDelegate popPage() {
        return pages.poll();
    }

    /** The page in front, or null when the stack is empty. */
    public synchronized PageDelegate getTopPage() {
        return pages.peek();
    }

    public PageDelegate getCurrentPage() {
        return getTopPage();
    }
}
