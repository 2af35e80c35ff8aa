/*
 * Two hooks that forward renderer events to the PerformanceRecorder singleton. batchUpdate passes
 * on a batch update's tag, react tags, custom shadow nodes and indexes, and invoke passes on a
 * command's tag and arguments. Each hook first yields to a PatchProxy replacement when one exists.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.PerformanceRecorder;
import com.meituan.msc.jse.bridge.ReadableArray;
import com.meituan.msc.uimanager.UniffiCleaner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

public final class PerformanceAop {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(4487155093216531904L);
    }

    public static void batchUpdate(Object object, int tag, @Nullable int[] reactTags, @Nullable UniffiCleaner[] customShadowNodes, @Nullable int[] indexes) {
        Object[] objArr = {object, new Integer(tag), reactTags, customShadowNodes, indexes};
        ChangeQuickRedirect changeQuickRedirect = PerformanceAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7dceb81cfa61435b76b1154758da7b15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7dceb81cfa61435b76b1154758da7b15");
            return;
        }

        // The first argument is not forwarded, and the nullable arrays reach the recorder as they
        // are.
        PerformanceRecorder.getInstance().recordBatchUpdate(tag, reactTags, customShadowNodes, indexes);
    }

    public static void invoke(Object ignored, int tag, ReadableArray args) {
        Object[] objArr = {ignored, new Integer(tag), args};
        ChangeQuickRedirect changeQuickRedirect = PerformanceAop.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c77ad6d2df023736bb1efb050eca6e12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c77ad6d2df023736bb1efb050eca6e12");
            return;
        }

        // Only the tag and args reach the recorder; the first argument is ignored.
        PerformanceRecorder.getInstance().recordInvoke(tag, args);
    }
}
