/*
 * Tracks whether a RecyclerView is actively scrolling. Each scroll callback sets a volatile flag
 * to true. A per-instance single-thread scheduled executor clears the flag once no scroll callback
 * has arrived for one second. Scroll-state changes are only logged.
 */
package com.meituan.msc.modules.page.render.webview;

import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class HomeListScrollListener extends RecyclerView.OnScrollListener {
    public static final String TAG = "HomeListScrollListener";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One scheduler thread per listener, named with the instance hash code; it runs only the task
     * that clears the scrolling flag.
     */
    public final ScheduledExecutorService executor = Jarvis.newSingleThreadScheduledExecutor("MSC-" + this.hashCode());
    /**
     * Volatile because the executor thread writes false while the thread delivering scroll
     * callbacks writes true.
     */
    public volatile boolean scrolling = false;
    public boolean scrollSettled = false;
    /**
     * Latest reset task, kept so the next scroll event can cancel it before scheduling a new one.
     */
    public ScheduledFuture<?> pendingTask;

    private boolean getScrolling() {
        return scrolling;
    }

    private boolean getScrollSettled() {
        return scrollSettled;
    }

    private void setScrollSettled(boolean scrollSettled) {
        this.scrollSettled = scrollSettled;
    }

    static {
        Paladin.record(9043737267722766742L);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        ReporterLogger.logConcat(TAG, "onScrolled, dx:", dx, " , dy:", dy);
        startScrollTimer();
    }

    // Marks the list as scrolling and clears the flag one second after the last scroll event.
    private void startScrollTimer() {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // local timer logic is skipped entirely.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "366f5bd50e327e471687d626d024e8c2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "366f5bd50e327e471687d626d024e8c2");
            return;
        }
        scrolling = true;

        // Cancelling with false lets a reset that is already running finish, while an unstarted
        // one is dropped so the one-second window restarts; events at 0 s and 0.6 s keep scrolling
        // true until about 1.6 s.
        if (this.pendingTask != null && !this.pendingTask.isDone()) {
            this.pendingTask.cancel(false);
        }
        this.pendingTask = this.executor.schedule(new Runnable() {
            @Override
            public final void run() {
                scrolling = false;
            }
        }, 1, TimeUnit.SECONDS);
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only logs; state changes neither start nor stop the timer, so the flag follows
        // onScrolled alone.
        ReporterLogger.log(TAG, "onScrollStateChanged, newState:" + newState);
    }
}
