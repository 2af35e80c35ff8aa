/*
 * Contract for collecting Rx subscriptions and cancelling them all at once.
 */
package com.sankuai.wme.label.input;

import rx.Subscription;

public interface SubscriptionManager {
    void addSubscription(Subscription subscription);

    void unsubscribe();
}
