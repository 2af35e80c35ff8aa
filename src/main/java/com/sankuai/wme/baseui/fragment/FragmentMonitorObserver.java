/*
 * A lifecycle observer that marks a speed task, named after the observed object's class, at the
 * create, start and resume stages. The first ON_RESUME records onResume and posts a main-looper
 * message that records postResume and commits the task; resumeRecorded makes later resumes no-ops.
 */
package com.sankuai.wme.baseui.fragment;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.monitor.MonitorBuilder;
import com.sankuai.wme.monitor.MonitorManager2;

/**
 * To record time Fragment used to execute each stage: create/start/resume.
 */
public class FragmentMonitorObserver implements LifecycleObserver {

    public static final String EVENT_ON_CREATE = "onCreate";
    public static final String EVENT_ON_RESUME = "onResume";
    public static final String EVENT_POST_RESUME = "postResume";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EVENT_ON_START = "onStart";
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first ON_RESUME, so the commit happens at most once per observer.
     */
    private boolean resumeRecorded;
    // record start time
    @NonNull
    public final MonitorBuilder monitor;

    static {
        Paladin.record(-7857009287746121544L);
    }

    public FragmentMonitorObserver(@NonNull Object listener) {
        // Each observer starts its own task at construction, named by the class of the object
        // passed in.
        monitor = MonitorManager2.startSpeedTask(listener.getClass().getName());
    }

    // ---------- Fragment lifecycle listener ----------------------------------------
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void recordCreated() {
        monitor.withKey(EVENT_ON_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void recordStarted() {
        // Runs on every ON_START, including those after the task has been committed.
        monitor.withKey(EVENT_ON_START);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void recordResumed() {
        if (resumeRecorded) {
            return;
        }
        resumeRecorded = true;
        monitor.withKey(EVENT_ON_RESUME);
        // Posted, so postResume is marked after the current main-thread work, once the resume
        // callbacks have returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                monitor.withKey(EVENT_POST_RESUME).commit();
            }
        });
    }
}
