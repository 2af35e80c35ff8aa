/*
 * Gives a list component a view-operation queue that does not queue, since the superclass is built
 * with nulls and zero and this subclass keeps only a TurboUIImplementation. Two operations do
 * work: one runs the passed operation object on the spot, and the extra-data update resolves its
 * manager and view by tag through the delegate. Every other override throws
 * UnsupportedOperationException. Many of those first check PatchProxy.isSupport and, if a patch is
 * registered, hand the call to PatchProxy.accessDispatch instead. Overrides with no such check
 * always throw.
 */
package com.meituan.android.mrn.component.list.turbo.uimanager;

import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ae;
import com.facebook.react.uimanager.af;
import com.facebook.react.uimanager.an;
import com.facebook.react.uimanager.ap;
import com.facebook.react.uimanager.aq;
import com.facebook.react.uimanager.aw;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONException;

/**
 * Executes view operations directly and resolves views through a {@link TurboUIImplementation};
 * the remaining operations are unsupported unless handled by a patch.
 */
public final class TurboListUIViewOperationQueue extends UIViewOperationQueue {
    /**
     * Static, so one value covers every instance; each patch check copies it to a local before
     * passing it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor and used only by the extra-data update; it is public and not
     * final, so outside code may replace it.
     */
    public TurboUIImplementation delegate;

    static {
        Paladin.record(-33424942878706626L);
    }

    public TurboListUIViewOperationQueue(TurboUIImplementation turboUIImplementation) {
        // The superclass gets two nulls and zero, so any state it would build from those arguments
        // is absent here; that is why nearly every queue operation is overridden.
        super(null, null, 0);
        Object[] objArr = {turboUIImplementation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch takes over the constructor, the early return skips the assignment below and
        // delegate stays null unless the patch sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c742745f1b94e80e714c55eea5d11ec2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c742745f1b94e80e714c55eea5d11ec2");
            return;
        }
        this.delegate = turboUIImplementation;
    }

    @Override
    public final NativeViewHierarchyManager a() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f6766f99e538cbca989457e0ed55514", 4611686018427387904L)) {
            return (NativeViewHierarchyManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f6766f99e538cbca989457e0ed55514");
        }
        // Reached only when no patch answers; no hierarchy manager is ever returned by this class
        // itself.
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void b() {
        // No patch check precedes this throw, so patch dispatch cannot redirect this call; the
        // same holds for every override that consists of a bare throw.
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final boolean d() {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final Map<String, Long> c() {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, View view) {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(@Nullable com.facebook.react.uimanager.debug.a aVar) {
        Object[] objArr = {aVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "299f256a94f4a69475263da03435b3cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "299f256a94f4a69475263da03435b3cd");
            return;
        }
        // Reached only when no patch handles the argument, including a null one.
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(UIViewOperationQueue.w wVar) throws JSONException {
        Object[] objArr = {wVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With a patch present, wVar is passed to the patch and never run here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12ed3f2ce0eefc3594a83364a01d91c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12ed3f2ce0eefc3594a83364a01d91c1");
        } else {
            // Runs wVar at once on the caller's thread instead of storing it for a later batch, so
            // ordering is simply call order; a JSONException from it reaches the caller.
            wVar.a();
        }
    }

    @Override
    public final void a(int i) {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, int i2, boolean z) {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void e() {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, int i2, @Nullable ReadableArray readableArray) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), readableArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da2fe770805e30b2ad48bb4a74891fd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da2fe770805e30b2ad48bb4a74891fd7");
            return;
        }
        // As in the other patch-checked stubs, this line is reached only when isSupport reports no
        // patch.
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, String str, @Nullable ReadableArray readableArray) {
        Object[] objArr = {Integer.valueOf(i), str, readableArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "641d8815aeb24c116ac27cc99d8673bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "641d8815aeb24c116ac27cc99d8673bb");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, Object obj) {
        // This override has no patch check, so the delegate lookups always run.
        try {
            ViewManager viewManagerByTag = this.delegate.getViewManagerByTag(i);
            View view = this.delegate.getView(i);
            // Both lookups must succeed; if tag 7, say, has a manager but no view, the update is
            // skipped with no error.
            if (viewManagerByTag != null && view != null) {
                viewManagerByTag.updateExtraData(view, obj);
            }
        } catch (Throwable th) {
            // Any Throwable from either lookup or from updateExtraData is logged under this tag
            // and swallowed, so callers never learn that the update failed.
            com.facebook.common.logging.b.d("[NativeViewHierarchyManager@updateViewExtraData]", null, th);
        }
    }

    @Override
    public final void a(int i, ReadableArray readableArray, Callback callback, Callback callback2) {
        Object[] objArr = {Integer.valueOf(i), readableArray, callback, callback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b9c577f5b12dd5046e5d180d6d25aa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b9c577f5b12dd5046e5d180d6d25aa7");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void f() {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(an anVar, int i, String str, @Nullable af afVar) {
        Object[] objArr = {anVar, Integer.valueOf(i), str, afVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f25a26ad0c5f7781b2189d9aec777428", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f25a26ad0c5f7781b2189d9aec777428");
            return;
        }
        // Creation requests are not handled in this class; they throw unless a patch answers.
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, long j) {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, String str, af afVar) {
        Object[] objArr = {Integer.valueOf(i), str, afVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0241b74de86584080163b97f6ac2e938", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0241b74de86584080163b97f6ac2e938");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, int i2, int i3, int i4, int i5) {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, @Nullable int[] iArr, @Nullable aw[] awVarArr, @Nullable int[] iArr2) {
        Object[] objArr = {Integer.valueOf(i), iArr, awVarArr, iArr2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0309e8b9cf1b20a31c20e12be4fd5ab2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0309e8b9cf1b20a31c20e12be4fd5ab2");
            return;
        }
        // Child-management requests reach this queue only to fail; the other file's manager
        // forwards them to its listener instead.
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, ReadableArray readableArray) {
        Object[] objArr = {Integer.valueOf(i), readableArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12cac2318bc2a7b679fd4e5b7715c88a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12cac2318bc2a7b679fd4e5b7715c88a");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(boolean z) {
        // The boolean is boxed as a Byte for the patch argument array: true becomes 1, false
        // becomes 0.
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26710ba759d217892e79a792e5bda9c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26710ba759d217892e79a792e5bda9c1");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(ReadableMap readableMap, Callback callback) {
        Object[] objArr = {readableMap, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5af0f37b3d6ce74a81075d20e243359", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5af0f37b3d6ce74a81075d20e243359");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, Callback callback) {
        Object[] objArr = {Integer.valueOf(i), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7960979ead9402154efd734378d768c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7960979ead9402154efd734378d768c2");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void b(int i, Callback callback) {
        Object[] objArr = {Integer.valueOf(i), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42a9ea639abad9ff535f5c41811df3df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42a9ea639abad9ff535f5c41811df3df");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, float f, float f2, Callback callback) {
        Object[] objArr = {Integer.valueOf(i), Float.valueOf(f), Float.valueOf(f2), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "206752cd0fd93b888454bbd8e2aefe05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "206752cd0fd93b888454bbd8e2aefe05");
            return;
        }
        // Reached when no patch answers, so the callback is never invoked by this class.
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, int i2) {
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(ae aeVar, aq.a aVar) {
        Object[] objArr = {aeVar, aVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c39d952b6c1065db9de6907ce1911fe9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c39d952b6c1065db9de6907ce1911fe9");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(ap apVar) {
        Object[] objArr = {apVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "428739341cfdff6b3bd3dfaf22a93da1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "428739341cfdff6b3bd3dfaf22a93da1");
            return;
        }
        // Same pattern as the other patch-checked stubs: dispatch if a patch exists, otherwise
        // throw.
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void b(ap apVar) {
        Object[] objArr = {apVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9203780c5d329841f41848881fd6c79a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9203780c5d329841f41848881fd6c79a");
            return;
        }
        throw new UnsupportedOperationException("Stub Method.");
    }

    @Override
    public final void a(int i, long j, long j2) {
        // The last override, like the other bare throws, cannot be patched and always fails.
        throw new UnsupportedOperationException("Stub Method.");
    }
}
