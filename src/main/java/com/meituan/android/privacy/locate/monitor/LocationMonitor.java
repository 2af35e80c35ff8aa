/*
 * Forwards every privacy-state change from PrivacyStateNotifier to the StateListeners held in a
 * shared list. The constructor registers the forwarding listener with the notifier, so
 * notifications begin once the lazily created singleton exists. The list is copy-on-write, so
 * listeners can be added or removed while a notification is being delivered.
 */
package com.meituan.android.privacy.locate.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.impl.PrivacyStateNotifier;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationMonitor {
    public interface StateListener {
        void onChanged(boolean isInvalid);
    }

    public static volatile LocationMonitor instance;

    static {
        Paladin.record(5464747323516404645L);
    }

    public CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Each notification is passed to every registered StateListener in the order they were added,
     * iterating over a snapshot of the list.
     */
    public PrivacyStateNotifier.Listener listener = new PrivacyStateNotifier.Listener() {
        @Override
        public final void onChanged(boolean isInvalid) {
            for (StateListener l : listeners) {
                l.onChanged(isInvalid);
            }
        }
    };

    public LocationMonitor() {
        PrivacyStateNotifier.addListener(listener);

    }

    private static LocationMonitor getInstance() {

        if (instance == null) {
            synchronized (LocationMonitor.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance and registering twice with the notifier.
                if (instance == null) {
                    instance = new LocationMonitor();
                }
            }
        }
        return instance;
    }

    private void addListener(StateListener listener) {
        this.listeners.add(listener);
    }

    private void removeListener(StateListener listener) {
        this.listeners.remove(listener);
    }


}
