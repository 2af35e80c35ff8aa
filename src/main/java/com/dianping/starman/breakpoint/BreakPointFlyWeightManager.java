/*
 * Pools BreakPointModel objects behind a lazily created singleton so they can be reused instead of
 * reallocated. getBreakPointModel hands out a pooled model, or a new one when the pool is empty.
 * returnBreakPointModel clears the model and keeps it only while fewer than 10 are pooled. Both
 * methods lock on the class object, so the list is never touched concurrently through them.
 */
package com.dianping.starman.breakpoint;

import java.util.LinkedList;

public class BreakPointFlyWeightManager {

    /**
     * Pool cap: the eleventh returned model is cleared but not kept.
     */
    private static final int maxNumber = 10;

    private LinkedList<BreakPointModel> breakPointModelList;
    private static volatile BreakPointFlyWeightManager breakPointFlyWeightManager;

    public BreakPointFlyWeightManager() {
        breakPointModelList = new LinkedList<>();
    }

    public static BreakPointFlyWeightManager instance() {
        if (breakPointFlyWeightManager == null) {
            synchronized (BreakPointFlyWeightManager.class) {
                if (breakPointFlyWeightManager == null) {
                    breakPointFlyWeightManager = new BreakPointFlyWeightManager();
                }
            }
        }
        return breakPointFlyWeightManager;
    }

    public BreakPointModel getBreakPointModel() {
        BreakPointModel breakPointModel = null;
        synchronized (BreakPointFlyWeightManager.class) {
            if (!breakPointModelList.isEmpty()) {
                breakPointModel = breakPointModelList.poll();
            }
        }
        // Never returns null; an empty pool falls through to a freshly constructed model.
        return breakPointModel == null ? new BreakPointModel() : breakPointModel;
    }

    public void returnBreakPointModel(BreakPointModel breakPointModel) {
        if (breakPointModel == null) {
            return;
        }
        // Clearing happens outside the lock and even when the pool is full, so a returned model is
        // always reset.
        breakPointModel.clear();
        synchronized (BreakPointFlyWeightManager.class) {
            if (breakPointModelList.size() < maxNumber) {
                // push adds at the head and poll takes from the head, so the most recently
                // returned model is reused first.
                breakPointModelList.push(breakPointModel);
            }
        }
    }
}
