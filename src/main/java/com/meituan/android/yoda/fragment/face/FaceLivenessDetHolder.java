/*
 * Keeps one FaceLivenessDet detector reachable through a static instance, so callers share a
 * detector built when the class first loads instead of each making their own.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.android.facedetection.algo.FaceLivenessDet;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FaceLivenessDetHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FaceLivenessDetHolder INSTANCE;
    /**
     * Public and mutable; each construction of a holder assigns a fresh detector here.
     */
    public FaceLivenessDet faceLivenessDet;

    private FaceLivenessDet getFaceLivenessDet() {
        return this.faceLivenessDet;
    }

    private void setFaceLivenessDet(FaceLivenessDet faceLivenessDet) {
        this.faceLivenessDet = faceLivenessDet;
    }

    private static FaceLivenessDetHolder getInstanceInternal() {
        return INSTANCE;
    }

    static {
        Paladin.record(-5833679923485068906L);
        // The shared instance is built in the static block after Paladin.record, so it exists
        // before any call to getInstance.
        INSTANCE = new FaceLivenessDetHolder();
    }

    public FaceLivenessDetHolder() {
        this.faceLivenessDet = new FaceLivenessDet();
    }

    /**
     * Returns the eagerly built instance from the static block; nothing is created lazily here.
     */
    public static FaceLivenessDetHolder getInstance() {
        return getInstanceInternal();
    }
}
