/*
 * Value holder describing one JS runtime snapshot: thread id, memory, running stack, bundle id and
 * an optional type. Both constructors first consult the Robust patch redirect, and the
 * four-argument form delegates to the five-argument one with a null type. The fields are public,
 * so readers can use them directly or through the getters.
 */
package com.meituan.metrics;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * JS运行时信息
 *
 */
@Keep
public class JSRuntimeInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long tid;
    public long mem;
    public String runningStack;
    public String bundleId;
    public String type;

    public JSRuntimeInfo(long tid, long mem, String runningStack, String bundleId, String type) {
        Object[] args = {new Long(tid), new Long(mem), runningStack, bundleId, type};
        ChangeQuickRedirect redirect = JSRuntimeInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9378c78dca255849280969fabf848492",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9378c78dca255849280969fabf848492");
            return;
        }
        this.tid = tid;
        this.mem = mem;
        this.runningStack = runningStack;
        this.bundleId = bundleId;
        this.type = type;
    }

    /**
     * The delegating call runs first, so every field, with type null, is already set before the
     * patch check; a redirect taken here only replaces the rest of this empty body.
     */
    public JSRuntimeInfo(long tid, long mem, String runningStack, String bundleId) {
        this(tid, mem, runningStack, bundleId, null);
        Object[] args = {new Long(tid), new Long(mem), runningStack, bundleId};
        ChangeQuickRedirect redirect = JSRuntimeInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f9b69498a9ac2cc76ffad0093d9fc053",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f9b69498a9ac2cc76ffad0093d9fc053");
            return;
        }
    }

    public long getTid() {
        return tid;
    }

    public long getMem() {
        return mem;
    }

    public String getRunningStack() {
        return runningStack;
    }

    public String getBundleId() {
        return bundleId;
    }

    /**
     * Type appears only here and through the public field, since no getter returns it.
     */
    @Override
    public String toString() {
        return "JSRuntimeInfo{" +
                "tid=" + tid +
                ", mem=" + mem +
                ", runningStack='" + runningStack + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
