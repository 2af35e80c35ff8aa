/*
 * Base for native overlays built from an options object of type T. The constructor stores the
 * options, and initJNIInstance passes them with the engine pointer to native code, reads the ID
 * assigned there and reports it to the BehaviorListener. Each successful ID read is cached in
 * prevId, so getId can still answer after the object becomes unavailable. remove tells the
 * listener first, drops it and then defers to MTJNIObject.remove, which marks the object removed
 * and destroys the native side.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class MTOverlay<T> extends MTJNIObject {

    public static ChangeQuickRedirect changeQuickRedirect;

    public T options;

    /**
     * 缓存的ID，对象不可用时返回
     */
    public String prevId;

    /**
     * Must be set through setListener before initJNIInstance. Cleared to null by remove after
     * onRemoved has been called.
     */
    public MTOverlay.BehaviorListener behaviorListener;

    public void setListener(MTOverlay.BehaviorListener listener) {
        this.behaviorListener = listener;
    }

    public MTOverlay(T options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, changeQuickRedirect, false, "ef5d6f418e3e0ad3f8244926ad0667ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{options}, this, changeQuickRedirect, false, "ef5d6f418e3e0ad3f8244926ad0667ad");
            return;
        }
        this.options = options;
    }

    @Override
    public void initJNIInstance(long enginePtr) {
        if (PatchProxy.isSupport(new Object[]{enginePtr}, this, changeQuickRedirect, false, "e4875f1b9a1f3b7304156dde7adefc46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enginePtr}, this, changeQuickRedirect, false, "e4875f1b9a1f3b7304156dde7adefc46");
            return;
        }
        if (!checkNativePtrValid(enginePtr)) {
            return;
        }
        // Uses the overload that also takes the options, not the base class's
        // nativeInitialize(long).
        nativeInitialize(options, enginePtr);
        String id = getId();
        // The listener is used here without a null check, so setListener has to run before
        // initialization.
        behaviorListener.onIdAssigned(id);
    }

    public native void nativeInitialize(T options, long enginePtr);

    public String getId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "342edd415f81fbcaa8e8fc923e09aab1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "342edd415f81fbcaa8e8fc923e09aab1");
        }
        // After removal, or before any native ID was read, this returns the cached prevId, which
        // is null if no read ever succeeded.
        if (isUnavailable()) {
            return prevId;
        }
        // Each read overwrites the cache, so prevId holds the last ID the native side reported.
        prevId = nativeGetId();
        return prevId;
    }

    public native String nativeGetId();

    public T getOptions() {
        return options;
    }

    @Override
    public void remove() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd2ab8cd15a74fc8880609b38c5568df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd2ab8cd15a74fc8880609b38c5568df");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // The listener is nulled right after onRemoved, so it gets that callback only once even if
        // remove is reached again.
        if (behaviorListener != null) {
            behaviorListener.onRemoved();
            behaviorListener = null;
        }
        super.remove();
    }

    public abstract void setVisible(boolean visible);

    public abstract boolean isVisible();

    public abstract void setZIndex(float zIndex);

    public abstract float getZIndex();

    public interface BehaviorListener {

        void onIdAssigned(String id);

        void onRemoved();
    }

}
