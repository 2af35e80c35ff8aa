package com.sankuai.meituan.location.core.algorithm.fusionlocation;

import android.location.GnssStatus;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Data the fusion collects from the sensors: the latest GNSS statuses with their times (ms). */
public class FusionDataManager {

    private static final int MAX_GNSS_STATUS = 30;

    private static volatile FusionDataManager instance;

    private final LinkedList<Pair<GnssStatus, Long>> gnssStatuses = new LinkedList<>();

    public static FusionDataManager getInstance() {
        if (instance == null) {
            synchronized (FusionDataManager.class) {
                if (instance == null) {
                    instance = new FusionDataManager();
                }
            }
        }
        return instance;
    }

    public synchronized void saveGnssStatus(Pair<GnssStatus, Long> status) {
        if (status == null) {
            return;
        }
        gnssStatuses.addLast(status);
        while (gnssStatuses.size() > MAX_GNSS_STATUS) {
            gnssStatuses.removeFirst();
        }
    }

    /** A copy of the kept statuses, oldest first. */
    public synchronized List<Pair<GnssStatus, Long>> getGnssStatuses() {
        return new ArrayList<>(gnssStatuses);
    }
}
