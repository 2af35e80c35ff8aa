/*
 * Decides for each queued event whether it passes. filter first drops events by a sample rate per
 * type:subType key, then lets at most MAX_PER_WINDOW events per key through in each window, and a
 * scheduled task zeroes all counters every PERIOD_MS. init loads saved rates, listens for config
 * changes that replace and persist them, and starts the reset task; release stops it.
 */
package com.meituan.qcs.carrier;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.jarvis.JarvisThreadPriority;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 上报值的限流
 */
public class ThrottleFilter implements BoundedQueue.QueueCallback<CarrierEvent> {

    public static final int INITIAL_DELAY_MS = 5000;
    public static final int PERIOD_MS = 5000;
    public static final int MAX_PER_WINDOW = 100;
    public static final String TAG = ThrottleFilter.class.getSimpleName();

    /**
     * Holds one counter per type:subType key; entries are never removed, only reset to zero.
     */
    public ConcurrentHashMap<String, AtomicInteger> counters;
    public ScheduledExecutorService executor;
    @Nullable
    public volatile Map<String, Double> sampleRates;
    public String rateConfig;
    public Random random;

    public ThrottleFilter() {
        counters = new ConcurrentHashMap<>();
        executor = null;
        sampleRates = null;
        rateConfig = null;
        random = new Random();
    }

    @Override
    public void init() {
        rateConfig = CarrierPrefs.getString("sampleRates", null);
        if (!TextUtils.isEmpty(rateConfig)) {
            // Restores the rates saved by the callback below, so sampling applies before fresh
            // config arrives.
            sampleRates = CarrierUtils.parseSampleRates(rateConfig);
        }
        Horn.register("carrier_config", new HornCallback() {
            @Override
            public void onChanged(boolean connected, String config) {
                // Unchanged config is skipped. A change replaces the whole map in one volatile
                // write, and config that fails to parse sets it to null, which turns sampling off.
                if (connected && !TextUtils.equals(rateConfig, config)) {
                    rateConfig = config;
                    sampleRates = CarrierUtils.parseSampleRates(config);
                    try {
                        CarrierPrefs.setString("sampleRates", config);
                    } catch (Exception ignored) {
                    }
                }
            }
        });

        executor = Jarvis.newSingleThreadScheduledExecutor("QCS-ThrottleFilter", JarvisThreadPriority.PRIORITY_LOW);
        executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                for (AtomicInteger number : counters.values()) {
                    number.set(0);
                }
            }
        }, INITIAL_DELAY_MS, PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void release() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public CarrierEvent filter(CarrierEvent event) {
        String key = event.type + ":" + event.subType;
        Map<String, Double> rates = sampleRates;
        if (rates != null && rates.containsKey(key)) {
            // Example: with rate 0.3, an event is kept when nextDouble is below 0.3, about 30
            // percent of the time; rate 0 drops every event.
            double rate = rates.get(key);
            if (random.nextDouble() >= rate) {
                CarrierUtils.logInfo(TAG, "ThrottleFilter filter " + key);
                return null;
            }
        }
        // putIfAbsent followed by get makes threads racing on a new key share one counter.
        counters.putIfAbsent(key, new AtomicInteger(0));
        AtomicInteger counter = counters.get(key);
        // Example: the 101st event for a key in one window is dropped, as are later ones, until
        // the reset task zeroes the counter.
        if (counter.intValue() < MAX_PER_WINDOW) {
            counter.incrementAndGet();
            return event;
        } else {
            CarrierUtils.logInfo(TAG, "ThrottleFilter filter " + key);
            return null;
        }
    }

}
