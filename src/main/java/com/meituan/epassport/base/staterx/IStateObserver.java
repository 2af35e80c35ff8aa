package com.meituan.epassport.base.staterx;

/**
 * Told the state of what it subscribed to: once on subscribe, then on every change.
 */
public interface IStateObserver {

    void onSubscribe(State state);

    void onStateChanged(State state);
}
