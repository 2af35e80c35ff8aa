/*
 * Pairs a start event with an integer bit mask of enable flags, and answers whether a given set of
 * flags overlaps that mask. Before running its own body, each method hands its arguments to
 * PatchProxy. When PatchProxy reports support for the call, its dispatcher handles the call and
 * the regular body does not run.
 */
package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FFPLogEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FFPStartEvent startEvent;
    public int enableType;

    static {
        Paladin.record(-6320873049658827843L);
    }

    public FFPLogEvent(FFPStartEvent startEvent, int enableType) {
        Object[] objArr = {startEvent, new Integer(enableType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cfdad92812636928a0ae6510aaad1fdd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cfdad92812636928a0ae6510aaad1fdd");
            return;
        }
        this.startEvent = startEvent;
        this.enableType = enableType;
    }

    public boolean isEnable(int enabledMask) {
        Object[] objArr = {new Integer(enabledMask)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bb7ec3f7a6dde1a0d607345eaf14103", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bb7ec3f7a6dde1a0d607345eaf14103")).booleanValue();
        }
        // This is a bitwise overlap test. For example, enableType 0b0110 with mask 0b0010 gives 2,
        // so the result is true, while mask 0b1001 gives 0, so the result is false. A mask of zero
        // is always false.
        return (enabledMask & this.enableType) != 0;
    }

    @Override
    @NonNull
    public String toString() {
        return "FFPLogEvent{" +
                "startEvent=" + this.startEvent +
                ", enableType=" + this.enableType +
                '}';
    }

}
