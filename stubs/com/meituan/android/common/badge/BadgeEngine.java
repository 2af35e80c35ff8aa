// Stand-in for the Badge SDK's BadgeEngine (com.meituan.android.common.badge): written from the app's calls (not the original).
package com.meituan.android.common.badge;

import android.app.Application;

/**
 * Entry of the badge (device record) engine. This stand-in reports nothing; register keeps the
 * host's producer and strategy.
 */
public final class BadgeEngine {
    private static volatile BadgeProducer sProducer;
    private static volatile Strategy sStrategy;

    private BadgeEngine() {
    }

    public static void register(Application application, BadgeProducer producer, Strategy strategy) {
        sProducer = producer;
        sStrategy = strategy;
    }
}
