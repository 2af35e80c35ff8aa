/*
 * Tracks the first-frame log state for one page: register() subscribes this listener to Weaver,
 * and each incoming event is filtered before being kept. Events are dropped, with the listener
 * unregistering itself, once the tracker is gone; they are also dropped when they lack a start
 * event or name another page. A matching event is stored and the tracker is told, and the getters
 * then read that stored event, returning defaults until one arrives.
 */
package com.meituan.msc.modules.page.render;

import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.FFPLogEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPLogListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.engine.EngineContext;

import java.lang.ref.WeakReference;

/**
 * {@link FFPLogListener}实现类
 */

public final class PageFFPLogListener implements FFPLogListener {
    /**
     * Held weakly so that registration with Weaver does not keep the tracker alive; once it is
     * cleared, the listener unregisters itself on the next event it receives.
     */
    public final WeakReference<PageLoadTracker> pageRef;

    public final String pageName;
    /**
     * Null until a matching event arrives; volatile so that a write made in the Weaver callback is
     * visible to getters called from other threads.
     */
    public volatile FFPLogEvent logEvent = null;

    static {
        Paladin.record(1102532210825183834L);
    }

    public PageFFPLogListener(PageLoadTracker pageLoadTracker,
                              String pageName,
                              EngineContext engineContext,
                              BaseRenderer renderer) {
        this.pageRef = new WeakReference<>(pageLoadTracker);
        this.pageName = pageName;
    }

    public final void register() {
        Weaver.getWeaver().registerListener(this, FFPLogListener.class);
    }

    private void unregister() {
        Weaver.getWeaver().unregisterListener(this, FFPLogListener.class);
    }

    @Override
    public final void onLogStateDetermined(@NonNull FFPLogEvent logEvent) {
        if (pageRef.get() == null) {
            unregister();
            return;
        }
        if (logEvent.startEvent == null) {
            return;
        }
        // Events for other pages are ignored without unregistering, since more events may still
        // match this page.
        if (!TimedAttachDataReporter.isPageNameMatch(logEvent.startEvent.pageName, pageName)) {
            return;
        }

        this.logEvent = logEvent;

        // Read again because the weak referent may have been cleared since the check above.
        PageLoadTracker pageLoadTracker = pageRef.get();
        if (pageLoadTracker != null) {
            pageLoadTracker.onFFPLogStateDetermined();
        }
    }

    public final boolean hasLogEvent() {
        return logEvent != null;
    }

    public final boolean isEnabled() {
        if (logEvent == null) {
            return false;
        }
        // An enableType of 0 means disabled; any other value counts as enabled.
        return logEvent.enableType != 0;
    }

    public final int getEnableType() {
        if (logEvent == null) {
            // -1 separates "no event yet" from any enableType the event carries.
            return -1;
        }

        return logEvent.enableType;
    }

    public final long getStartTime() {
        if (logEvent == null || logEvent.startEvent == null) {
            // 0 when no event has matched or it carried no start event.
            return 0L;
        }
        return logEvent.startEvent.startTime;
    }
}
