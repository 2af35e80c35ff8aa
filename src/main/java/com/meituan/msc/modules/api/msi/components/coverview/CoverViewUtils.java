/*
 * Lets code notify a view's cover-update observer without knowing the view's type. Unless a
 * PatchProxy patch takes the call, notifyCoverUpdate calls onCoverUpdate only when the view
 * implements CoverView and has an observer set. Any other view, including null, is ignored, since
 * instanceof is false for null.
 */
package com.meituan.msc.modules.api.msi.components.coverview;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3776667113504140026L);
    }

    public static void notifyCoverUpdate(View view) {
        CoverUpdateObserver coverUpdateObserver;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59dcfc6f7970b36a9c344fce55e4adef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59dcfc6f7970b36a9c344fce55e4adef");
            return;
        }
        if ((view instanceof CoverView) && (coverUpdateObserver = ((CoverView) view).getCoverUpdateObserver()) != null) {
            coverUpdateObserver.onCoverUpdate();
        }
    }
}
