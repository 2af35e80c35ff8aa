package com.meituan.android.common.locate.fusionlocation;

import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Sensor data shared by the fusion features: the latest pressure samples (time in ms, value),
 * oldest first, at most MAX_PRESSURES.
 */
public class FusionLocationCenter {

    private static final int MAX_PRESSURES = 60;

    private static volatile FusionLocationCenter instance;

    private final LinkedList<Pair<Long, Float>> pressures = new LinkedList<>();

    public static FusionLocationCenter getInstance() {
        if (instance == null) {
            synchronized (FusionLocationCenter.class) {
                if (instance == null) {
                    instance = new FusionLocationCenter();
                }
            }
        }
        return instance;
    }

    public synchronized void onPressureChanged(Pair<Long, Float> sample) {
        if (sample == null) {
            return;
        }
        pressures.addLast(sample);
        while (pressures.size() > MAX_PRESSURES) {
            pressures.removeFirst();
        }
    }

    /** A copy of the cached samples. */
    public synchronized List<Pair<Long, Float>> getCachedPressures() {
        return new ArrayList<>(pressures);
    }
}
