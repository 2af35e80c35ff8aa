/*
 * A process-wide Bloom filter of integer resource ids, which Paladin.trace(int) uses to skip ids
 * that were already reported. isHit asks mightContain and add puts the id. Bloom filters give
 * false positives but no false negatives, so an added id always hits while a few new ids may be
 * wrongly skipped. The single instance is built lazily through the holder class on the first
 * getInstance call.
 */
package com.meituan.android.paladin;

import android.support.annotation.Keep;

import com.meituan.android.paladin.filter.BloomFilter;
import com.meituan.android.paladin.filter.Funnels;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PaladinFilter implements HitRecorder {

    /**
     * Static fields are initialized before any instance exists, so this filter is sized with 30000
     * and 0.001; changing them later does not resize an existing filter.
     */
    public BloomFilter<Integer> bloomFilter =
        BloomFilter.create(Funnels.IntegerFunnel.INSTANCE,
                capacity, falsePositiveRate);

    /**
     * Expected number of insertions; once more ids than this are added, the real false-positive
     * rate climbs above the configured one.
     */
    public static int capacity = 30000;

    // 误判率，取值 0~1
    public static double falsePositiveRate = 0.001;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unless a patch supplies the result, returns the holder's instance, which creates it on first
     * use.
     */
    public static final PaladinFilter getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = PaladinFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bc43594652bd9807c9b194ca65d2b151",
                4611686018427387904L)) {
            return (PaladinFilter) PatchProxy.accessDispatch(args, null, redirect, true,
                    "bc43594652bd9807c9b194ca65d2b151");
        }
        return InstanceHolder.get();
    }

    private PaladinFilter() {

    }

    @Override
    @Keep
    public boolean isHit(int filterId) {
        Object[] args = {new Integer(filterId)};
        ChangeQuickRedirect redirect = PaladinFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ce0ac367bcbbbb0b57f9426837c3b39b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ce0ac367bcbbbb0b57f9426837c3b39b");
        }
        // True means "probably added before"; false means the id was certainly never added.
        return bloomFilter.mightContain(filterId);
    }

    @Override
    @Keep
    public void add(int filterId) {
        Object[] args = {new Integer(filterId)};
        ChangeQuickRedirect redirect = PaladinFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7ecf6b08c65f687923b9cd8f85fb29a2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7ecf6b08c65f687923b9cd8f85fb29a2");
            return;
        }
        bloomFilter.put(filterId);
    }

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * JVM class initialization runs once and is thread-safe, so exactly one filter exists per
         * class loader.
         */
        public static final PaladinFilter INSTANCE = new PaladinFilter();

        public InstanceHolder() {
        }

        public static PaladinFilter get() {
            return INSTANCE;
        }
    }

}
