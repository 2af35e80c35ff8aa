package com.meituan.qcs.carrier.cache;

import android.support.annotation.NonNull;

import com.meituan.qcs.carrier.CarrierEvent;

import java.util.List;

/**
 * Persistent store of carrier events waiting for upload.
 */
public interface EventStore {

    /**
     * Stores the events and returns their row ids, in the order given.
     */
    long[] insertAll(@NonNull List<CarrierEvent> events);

    /**
     * All stored events, oldest first; each one's sequenceId is its row id.
     */
    CarrierEvent[] queryAll();

    /**
     * Deletes events read by queryAll, matched by sequenceId.
     */
    void deleteEvents(@NonNull List<CarrierEvent> events);

    void deleteByIds(long[] ids);
}
