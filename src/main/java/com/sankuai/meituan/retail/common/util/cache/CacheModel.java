/*
 * Holds one cached entry as a serializable record: the payload as text, when it was stored, a
 * lifetime with its unit, and an int strategy code. The nested Builder collects these values,
 * turning the payload into text through a DataConverter and the strategy enum into its int value,
 * and build copies them into a model. Readers then test isExpires against the current clock,
 * recover the strategy enum, and decode the payload with a converter of the same type.
 */
package com.sankuai.meituan.retail.common.util.cache;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * 缓存实体类
 */
public class CacheModel implements Serializable {

    static {
        Paladin.record(-3440716509899600316L);
    }

    public long startTime;
    public long time;
    public TimeUnit unit;
    public int strategy;
    public String data;

    public final <T> T getData(DataConverter<T> converter) {
        // Decoding only works if the converter reads the format that setData wrote.
        return converter.deserialize(data);
    }

    /**
     * 判断缓存是否过期
     *
     * @return true:过期
     */
    public final boolean isExpires() {
        boolean result = false;
        long millis = unit.toMillis(time);

        // Expiry is strict: with startTime 1000 and time 5 SECONDS (5000 ms), now 6000 is still
        // fresh and now 6001 is expired. A null unit makes toMillis throw NullPointerException.
        if (System.currentTimeMillis() - startTime > millis) {
            result = true;
        }
        return result;
    }

    /**
     * 获取缓存策略
     *
     * @return 缓存策略
     */
    public final CacheStrategy getCacheStrategy() {
        for (CacheStrategy cacheStrategy : CacheStrategy.values()) {
            if (cacheStrategy.value == strategy) {
                return cacheStrategy;
            }
        }

        // A stored code that matches no strategy falls back to ALWAYS.
        return CacheStrategy.ALWAYS;
    }

    private CacheModel(Builder builder) {
        this.startTime = builder.startTime;
        this.time = builder.time;
        this.unit = builder.unit;
        this.strategy = builder.strategy;
        this.data = builder.data;
    }


    public static final class Builder {

        public long startTime;
        public long time;
        public TimeUnit unit;
        public int strategy;
        public String data;

        private static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        private static long getTime(Builder builder) {
            return builder.time;
        }

        private static TimeUnit getUnit(Builder builder) {
            return builder.unit;
        }

        private static int getStrategy(Builder builder) {
            return builder.strategy;
        }

        private static String getData2(Builder builder) {
            return builder.data;
        }

        public final Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public final Builder setTime(long time, TimeUnit unit) {
            this.time = time;
            this.unit = unit;
            return this;
        }

        public final Builder setStrategy(final CacheStrategy strategy) {
            // Only the enum's int value is kept, and getCacheStrategy maps it back.
            this.strategy = strategy.value;
            return this;
        }

        public <T> Builder setData(final T value, DataConverter<T> converter) {
            if (converter == null) {
                // Without a converter the payload is stored through toString, so a null value
                // throws NullPointerException here.
                data = value.toString();
            } else {
                data = converter.serialize(value);
            }
            return this;
        }

        public CacheModel build() {
            return new CacheModel(this);
        }

        /**
         * Restores default values, with the unit set to milliseconds and data set to an empty
         * string.
         */
        private void reset() {
            startTime = 0;
            time = 0;
            unit = TimeUnit.MILLISECONDS;
            strategy = 0;
            data = "";
        }
    }
}
