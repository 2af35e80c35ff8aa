/*
 * Keeps Rx subscriptions in one list and unsubscribes them together. The list is rebuilt lazily,
 * so the manager can be used again after unsubscribe.
 */
package com.sankuai.wme.label.input;

import com.meituan.android.paladin.Paladin;

import rx.Subscription;
import rx.internal.util.SubscriptionList;

public final class SubscriptionManagerImpl implements SubscriptionManager {
    static {
        Paladin.record(-3882128935544289606L);
    }

    public SubscriptionList subscriptions = new SubscriptionList();

    @Override
    public final void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            // Rebuilt after unsubscribe has nulled it, because an unsubscribed SubscriptionList
            // unsubscribes anything added to it at once.
            subscriptions = new SubscriptionList();
        }
        subscriptions.add(subscription);
    }

    @Override
    public final void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Null marks the manager as emptied, so a second unsubscribe does nothing.
            subscriptions = null;
        }
    }
}
