/*
 * Routes change notifications to Observers grouped by topic name, with each topic backed by its
 * own TopicObservable. Observers are added or removed per topic. notifyAllTopics marks every topic
 * as changed and calls its observers synchronously on the caller's thread. clearTopics drops all
 * topics at once.
 */
package com.sankuai.wme.thread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Keeps one Observable per topic name, created on first registration. Methods, notifyAllTopics
 * included, lock the hub first and then the map.
 */
public class TopicObserverHub {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-73322116805587502L);
    }

    /**
     * 将 setChanged 公开，以便在外部直接标记主题已变更。
     */
    public static final class TopicObservable extends Observable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void setChanged() {
            super.setChanged();
        }
    }

    /**
     * Maps topic names to observables, and as a HashMap it also accepts a null topic as a key.
     * Entries are never removed one topic at a time, only all together by clearTopics.
     */
    public HashMap<String, TopicObservable> topicObservers = new HashMap<>();

    public final synchronized void registerObserver(String topic, Observer observer) {
        Object[] objArr = {topic, observer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b5e5d86e2e370343235396a14b693bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b5e5d86e2e370343235396a14b693bc");
            return;
        }
        TopicObservable topicObservable;
        synchronized (topicObservers) {
            topicObservable = topicObservers.get(topic);
            if (topicObservable == null) {
                topicObservable = new TopicObservable();
                topicObservers.put(topic, topicObservable);
            }

        }
        // Runs outside the map lock but inside the hub lock. Observable.addObserver ignores an
        // observer already registered for this topic and throws NullPointerException for a null
        // observer.
        topicObservable.addObserver(observer);
    }

    public final synchronized void unregisterObserver(String topic, Observer observer) {
        Object[] objArr = {topic, observer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a14e6cc08fb51952cc6cf0ee895e2d65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a14e6cc08fb51952cc6cf0ee895e2d65");
            return;
        }
        TopicObservable topicObservable;
        synchronized (topicObservers) {
            // Lookup only: an unknown topic is not created, so unregistering from it does nothing.
            topicObservable = topicObservers.get(topic);
        }
        if (topicObservable != null) {
            topicObservable.deleteObserver(observer);
        }
    }

    private synchronized TopicObservable getTopic(String topic) {
        Object[] objArr = {topic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "788d6f946a960548aa4839f600afa544", 4611686018427387904L)) {
            return (TopicObservable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "788d6f946a960548aa4839f600afa544");
        }
        synchronized (topicObservers) {
            // Returns null for an unknown topic rather than creating it.
            return topicObservers.get(topic);
        }
    }

    public synchronized void clearTopics() {
        synchronized (topicObservers) {
            // Observers held by the dropped observables stop receiving notifications. A later
            // registerObserver starts a new, empty topic.
            topicObservers.clear();
        }
    }

    public final synchronized void notifyAllTopics() {
        synchronized (topicObservers) {
            for (Map.Entry<String, TopicObservable> entry : topicObservers.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    // Needed because Observable.notifyObservers does nothing unless the changed
                    // flag is set; notifyObservers clears the flag itself.
                    entry.getValue().setChanged();
                    // Observers receive a null argument and run while both locks are held, so hub
                    // calls from other threads wait until every observer returns.
                    entry.getValue().notifyObservers();
                }
            }
        }
    }
}
