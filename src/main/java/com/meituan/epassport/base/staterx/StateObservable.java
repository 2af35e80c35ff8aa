/*
 * Static entry points that build a combined state observable, either with the default initial
 * capacity of three sources or with a capacity the caller gives.
 */
package com.meituan.epassport.base.staterx;

import com.meituan.android.paladin.Paladin;

public class StateObservable {

    static {
        Paladin.record(-7227867889391637105L);
    }

    public static AssembleStateObservable assemble() {
        return new AssembleStateObservable();
    }

    public static AssembleStateObservable assemble(int initCapacity) {
        return new AssembleStateObservable(initCapacity);
    }
}
