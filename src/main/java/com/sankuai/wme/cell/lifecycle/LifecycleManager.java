/*
 * Forwards each LifecycleCallback event to one registered callback and does nothing while none is
 * set. Because it is also an arch LifecycleObserver, adding it to a Lifecycle delivers the create,
 * start, resume, pause, stop and destroy events automatically through the annotated methods.
 * Restore-state, save-state, ready, activity-result and new-intent carry no annotation, so the
 * host must call them directly; these five are final, so subclasses cannot change how they are
 * forwarded.
 */
package com.sankuai.wme.cell.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 可自定义的生命周期管理器
 * 将各生命周期回调转发给内部的回调对象
 */
public class LifecycleManager implements LifecycleCallback, LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and possibly null; each forwarding method checks it on every call, so it can be
     * swapped or cleared between events without breaking later ones.
     */
    public LifecycleCallback callback;

    static {
        Paladin.record(5477711845860201747L);
    }

    /**
     * Overwrites any earlier value, so only one receiver exists at a time.
     */
    private void setCallback(LifecycleCallback callback) {
        this.callback = callback;
    }

    /**
     * Makes the given cell (or other callback) the receiver of the forwarded lifecycle events.
     */
    public void register(LifecycleCallback callback) {
        // Calling register a second time replaces the first callback rather than adding one, so
        // the first stops receiving events.
        setCallback(callback);
    }

    /**
     * The annotation lets the Lifecycle call this method once the manager is added as an observer;
     * the override also lets a host call it directly.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (callback != null) {
            callback.onCreate();
        }
    }

    /**
     * Has no lifecycle annotation, so it runs only when a host calls it with the saved Bundle.
     */
    @Override
    final public void onRestoreState(Bundle savedInstanceState) {
        if (callback != null) {
            callback.onRestoreState(savedInstanceState);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (callback != null) {
            callback.onResume();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (callback != null) {
            callback.onPause();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (callback != null) {
            callback.onStop();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (callback != null) {
            callback.onDestroy();
        }
    }

    @Override
    final public void onReady() {
        if (callback != null) {
            callback.onReady();
        }
    }

    @Override
    final public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    final public void onNewIntent(Intent intent) {
        if (callback != null) {
            callback.onNewIntent(intent);
        }
    }


    @Override
    final public void onSaveState(Bundle outState) {
        if (callback != null) {
            callback.onSaveState(outState);
        }
    }
}
