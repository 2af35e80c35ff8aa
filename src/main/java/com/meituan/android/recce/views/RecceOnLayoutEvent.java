/*
 * Carries a view's layout position and size as a pooled event named topLayout of type view_event.
 * obtain takes an idle instance from EVENTS_POOL or creates one, then init stores the view id and
 * geometry; onDispose returns the instance to the pool for the next obtain.
 */
package com.meituan.android.recce.views;

import android.support.v4.util.Pools;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.events.Event2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecceOnLayoutEvent extends Event2<RecceOnLayoutEvent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds at most 20 idle events and is synchronized, so obtain and onDispose may run on
     * different threads. A release when the pool is full leaves the instance to the garbage
     * collector.
     */
    public static final Pools.SynchronizedPool<RecceOnLayoutEvent> EVENTS_POOL =
        new Pools.SynchronizedPool<>(20);

    /**
     * Written only by init, so a reused instance keeps its previous values until init overwrites
     * them.
     */
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;

    static {
        Paladin.record(253954737552198461L);
    }

    public static RecceOnLayoutEvent obtain(
        int viewId,
        int x,
        int y,
        int w,
        int h
    ) {
        Object[] patchArgs = {new Integer(viewId), new Integer(x), new Integer(y), new Integer(w), new Integer(h)};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "fe29ed34638c41a50d162edc6f7b9edb", 4611686018427387904L)) {
            return (RecceOnLayoutEvent) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "fe29ed34638c41a50d162edc6f7b9edb");
        }
        RecceOnLayoutEvent e = EVENTS_POOL.acquire();
        if (e == null) {
            e = new RecceOnLayoutEvent();
        }
        // init runs on every obtain, so a pooled instance never carries the previous view id or
        // geometry.
        e.init(viewId, x, y, w, h);
        return e;
    }

    @Override
    public void onDispose() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "27934be5a409428221000db24379061d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "27934be5a409428221000db24379061d");
            return;
        }
        // After release, the same object can come back from another obtain, so callers must stop
        // using it once it is disposed.
        EVENTS_POOL.release(this);
    }

    @Override
    public String data() {
        // There is no serialized payload; the geometry is available only through the public
        // fields.
        return null;
    }

    public void init(int viewId, int x, int y, int w, int h) {
        Object[] patchArgs = {new Integer(viewId), new Integer(x), new Integer(y), new Integer(w), new Integer(h)};
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "e72b91cbadec323adba9b6bdcdd94a9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "e72b91cbadec323adba9b6bdcdd94a9f");
            return;
        }
        // super.init records the view id in the base event before the geometry is stored.
        super.init(viewId);
        mX = x;
        mY = y;
        mWidth = w;
        mHeight = h;
    }

    @Override
    public String name() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "76a810bf6253b9a75e98a1ebf58ccc21", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "76a810bf6253b9a75e98a1ebf58ccc21");
        }
        return "topLayout";
    }

    @Override
    public String type() {
        Object[] patchArgs = new Object[0];
        if (PatchProxy.isSupport(patchArgs, this, changeQuickRedirect, false, "a503da25b8f816eac9a892989489f67e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(patchArgs, this, changeQuickRedirect, false, "a503da25b8f816eac9a892989489f67e");
        }
        return "view_event";
    }
}
