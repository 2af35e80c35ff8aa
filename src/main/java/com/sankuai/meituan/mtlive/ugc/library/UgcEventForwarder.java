/*
 * Forwards every UgcEventListener call to the wrapped delegate, but lets a loaded Robust patch
 * take the call instead. Each method except onRelease packs its arguments into an Object array and
 * asks PatchProxy.isSupport whether the patch in the static changeQuickRedirect slot handles that
 * method's key. If it does, the call goes to accessDispatch and returns without touching the
 * delegate. onRelease goes straight to the delegate with no patch check. The shared state is the
 * delegate field, used by every forwarded call, and the static patch slot, used by all instances.
 */
package com.sankuai.meituan.mtlive.ugc.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEventListener;

import java.util.List;

// Each call goes to a Robust hot patch first if one is loaded, otherwise to the delegate.
public final class UgcEventForwarder implements UgcEventListener {
    /**
     * Static patch slot read by every method's isSupport check, so one loaded patch applies to all
     * forwarder instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1835468571344503094L);
    }

    /**
     * Receives every call the patch does not take. It is public and non-final, so reassigning it
     * redirects later calls, and a null value makes any forwarded call throw NullPointerException.
     */
    public UgcEventListener delegate;

    private UgcEventForwarder(UgcEventListener delegate) {
        // Arguments are put in the array in declaration order, so the patch receives the same
        // values the method was given.
        Object[] args = {delegate};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a4b10bb882eebe8dab3176d720b8a708",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a4b10bb882eebe8dab3176d720b8a708");
            // If a patch claims the constructor, it returns here before the assignment below,
            // which leaves delegate null unless the patch sets it.
            return;
        }
        this.delegate = delegate;
    }

    @Override
    public final void setStateCallback(StateCallback callback) {
        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9c0e15bf59046590010961ac3facc5d8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9c0e15bf59046590010961ac3facc5d8");
            return;
        }
        // Reached only when no patch took the call; the callback goes to the delegate unchanged
        // and this class keeps no reference to it.
        delegate.setStateCallback(callback);
    }

    @Override
    public final void setProgressCallback(ProgressCallback callback) {
        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f3211423ee7f3fd255ac15b1c2483aa0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f3211423ee7f3fd255ac15b1c2483aa0");
            return;
        }
        delegate.setProgressCallback(callback);
    }

    @Override
    public final void onEvent(int code, String msg) {
        // code is boxed only to fit the patch's Object array; the delegate still receives the
        // primitive int.
        Object[] args = {new Integer(code), msg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1e7334b8b13c2f6cebff8f133e974d3a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1e7334b8b13c2f6cebff8f133e974d3a");
            return;
        }
        delegate.onEvent(code, msg);
    }

    @Override
    public final void onError(int code, String desc) {
        Object[] args = {new Integer(code), desc};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4346c6d5f5f15872063de50d03f69033",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4346c6d5f5f15872063de50d03f69033");
            return;
        }
        delegate.onError(code, desc);
    }

    @Override
    public final int countItems(List<String> keys) {
        Object[] args = {keys};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "39344df0d7349a932c23b163cf75d343",
                4611686018427387904L)) {
            // A patched countItems supplies the count itself as an Integer, which is cast and
            // unboxed into the int result, and the delegate is never asked.
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "39344df0d7349a932c23b163cf75d343");
        }
        // Without a patch the count is whatever the delegate returns; this class adds no handling
        // for a null or empty keys list.
        return delegate.countItems(keys);
    }

    @Override
    public final void applySegments(List<UgcLibraryConstants.Region2> segmentList, int outWidth, int outHeight) {
        // Both sizes are boxed next to the list in parameter order, so a patch sees segmentList,
        // outWidth and outHeight in that order.
        Object[] args = {segmentList, new Integer(outWidth), new Integer(outHeight)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c6ede7f120c444c10f0cd865a090b181",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c6ede7f120c444c10f0cd865a090b181");
            return;
        }
        delegate.applySegments(segmentList, outWidth, outHeight);
    }

    @Override
    public final void setVolumes(List<Float> floatList) {
        Object[] args = {floatList};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2d51f66908f3ab8fffaf434abc2df550",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2d51f66908f3ab8fffaf434abc2df550");
            return;
        }
        delegate.setVolumes(floatList);
    }

    @Override
    public final void setConfig(UgcLibraryConstants.PreviewHolder config) {
        Object[] args = {config};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "78577cad3a3d51464aa54bac4aadf024",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "78577cad3a3d51464aa54bac4aadf024");
            return;
        }
        delegate.setConfig(config);
    }

    @Override
    public final void onStart() {
        // With no parameters the patch gets an empty argument array; onStart, onStop, onResume and
        // onPause all follow this same pattern.
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a3db75d4a176cdee1575ec43410c7955",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a3db75d4a176cdee1575ec43410c7955");
            return;
        }
        delegate.onStart();
    }

    @Override
    public final void onStop() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6f0abf31cb44307628abbce838c308d1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6f0abf31cb44307628abbce838c308d1");
            return;
        }
        delegate.onStop();
    }

    @Override
    public final void onResume() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b0aca40ff68e0c40eb9ee322bb3b114c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b0aca40ff68e0c40eb9ee322bb3b114c");
            return;
        }
        delegate.onResume();
    }

    @Override
    public final void onPause() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0a2e136c005040a1c5b357408b8a9b62",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0a2e136c005040a1c5b357408b8a9b62");
            return;
        }
        delegate.onPause();
    }

    @Override
    public final void onRelease() {
        // Unlike every other method here, there is no patch lookup, so a patch cannot intercept
        // release and the delegate is always called.
        delegate.onRelease();
    }
}
