/*
 * Wraps the draw, measure and layout phases of an RNRootView in PerfTracer2 sections. Each phase
 * has a begin and an end hook that share one label, "RootView-draw", "RootView-measure" or
 * "RootView-layout", so the tracer can pair them; a begin must be followed by the matching end for
 * the section to close. The view, canvas, measure specs and layout bounds are only boxed into the
 * argument array for the patch redirect check; the tracing itself uses just the label. When
 * PatchProxy.isSupport reports support, the dispatch runs in place of the tracer call and the
 * method returns.
 */
package com.meituan.msc.dev.aop;

import android.graphics.Canvas;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.msc.views.RNRootView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RootViewAop {
    /**
     * Shared patch redirect consulted at the top of every hook in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3282536395235407402L);
    }

    /**
     * Opens the draw section that endDraw closes; both must use the identical label.
     */
    public static void beginDraw(RNRootView view, @NonNull Canvas canvas) {
        Object[] args = {view, canvas};
        ChangeQuickRedirect changeQuickRedirect = RootViewAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ad129bc278246b2dda9aed39714e1b8d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ad129bc278246b2dda9aed39714e1b8d");
            return;
        }
        // Returns nothing, so the hooked draw always continues after the section opens.
        PerfTracer2.begin("RootView-draw");
    }

    public static void endDraw(RNRootView view, @NonNull Canvas canvas) {
        Object[] args = {view, canvas};
        ChangeQuickRedirect changeQuickRedirect = RootViewAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4b067532d4ba8a6431f4d4080b1ff258",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4b067532d4ba8a6431f4d4080b1ff258");
            return;
        }
        PerfTracer2.end("RootView-draw");
    }

    public static void beginMeasure(RNRootView view, int widthMeasureSpec, int heightMeasureSpec) {
        // The int measure specs are boxed as Integer because the dispatch takes an Object array.
        Object[] args = {view, new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect = RootViewAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "198525bf0a2ec2152a1159f717f5283e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "198525bf0a2ec2152a1159f717f5283e");
            return;
        }
        // Paired with the same label in endMeasure.
        PerfTracer2.begin("RootView-measure");
    }

    public static void endMeasure(RNRootView view, int widthMeasureSpec, int heightMeasureSpec) {
        Object[] args = {view, new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)};
        ChangeQuickRedirect changeQuickRedirect = RootViewAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c2aa0d5d99e761fc190c5d99118e9e03",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c2aa0d5d99e761fc190c5d99118e9e03");
            return;
        }
        PerfTracer2.end("RootView-measure");
    }

    public static void beginLayout(RNRootView view, boolean changed, int l, int t, int r, int b) {
        // changed is boxed as a Byte of 1 or 0 and the four bounds as Integer, matching how the
        // other hooks box primitives.
        Object[] args = {view, new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t),
                new Integer(r), new Integer(b)};
        ChangeQuickRedirect changeQuickRedirect = RootViewAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4ef30a104691e58caa3eca8104dd395c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4ef30a104691e58caa3eca8104dd395c");
            return;
        }
        // Opens the layout section; endLayout closes it with the same label.
        PerfTracer2.begin("RootView-layout");
    }

    public static void endLayout(RNRootView view, boolean changed, int l, int t, int r, int b) {
        Object[] args = {view, new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t),
                new Integer(r), new Integer(b)};
        ChangeQuickRedirect changeQuickRedirect = RootViewAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e1ac4e4741da20b1ff0e5c695e3c5bdf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "e1ac4e4741da20b1ff0e5c695e3c5bdf");
            return;
        }
        // A misspelled or changed label here would leave "RootView-layout" open in the tracer.
        PerfTracer2.end("RootView-layout");
    }
}
