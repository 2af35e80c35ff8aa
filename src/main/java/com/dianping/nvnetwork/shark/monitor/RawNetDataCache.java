package com.dianping.nvnetwork.shark.monitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The latest samples of one measure (RTT, TTFB, throughput), oldest first, with the averages the
 * monitors judge by. Only samples taken on the same network (network id) as asked count.
 */
public class RawNetDataCache {

    /**
     * A sample's weight halves every this many milliseconds of age.
     */
    private static final double HALF_LIFE_MS = 60 * 1000;

    private final LinkedList<RawNetDataCell> cells = new LinkedList<>();

    /**
     * Adds the sample, dropping the oldest ones beyond limit.
     */
    public synchronized void update(RawNetDataCell cell, int limit) {
        cells.addLast(cell);
        while (cells.size() > limit) {
            cells.removeFirst();
        }
    }

    public synchronized void clear() {
        cells.clear();
    }

    public synchronized int getSize() {
        return cells.size();
    }

    /**
     * The average of the samples of this network, newer samples weighing more (the weight halves
     * each minute of age before timestamp); 0 with no sample.
     */
    public synchronized double getRecentValue(long timestamp, int networkId) {
        double total = 0;
        double weights = 0;
        for (RawNetDataCell cell : cells) {
            if (cell.getNetworkId() != networkId) {
                continue;
            }
            double age = Math.max(0, timestamp - cell.getTime());
            double weight = Math.pow(0.5, age / HALF_LIFE_MS);
            total += cell.getValue() * weight;
            weights += weight;
        }
        return weights > 0 ? total / weights : 0;
    }

    /**
     * The value below which percentile percent of this network's samples lie (nearest rank); 0
     * with no sample.
     */
    public synchronized double getPercentileValue(int percentile, int networkId) {
        List<Double> values = new ArrayList<>();
        for (RawNetDataCell cell : cells) {
            if (cell.getNetworkId() == networkId) {
                values.add(cell.getValue());
            }
        }
        if (values.isEmpty()) {
            return 0;
        }
        Collections.sort(values);
        int rank = (int) Math.ceil(Math.min(100, Math.max(0, percentile)) / 100.0 * values.size());
        return values.get(Math.max(0, rank - 1));
    }
}
