/*
 * Receives a result from the media widget and passes the list and result code to
 * PTIMRecordFragment.handleMediaResult for the fragment it was created with, unless a Robust patch
 * handles the call first.
 */
package com.meituan.android.ptcommonim.video.record;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.widget.IMediaWidgetCallback;

import java.util.ArrayList;

public final class RecordMediaResultCallback implements IMediaWidgetCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PTIMRecordFragment fragment;

    private RecordMediaResultCallback(PTIMRecordFragment fragment) {
        this.fragment = fragment;
    }

    public static IMediaWidgetCallback create(PTIMRecordFragment fragment) {
        return new RecordMediaResultCallback(fragment);
    }

    @Override
    public final void onResult(ArrayList list, int resultCode) {
        // The arguments are boxed into an array because PatchProxy takes them in that form.
        Object[] objArr = new Object[]{list, Integer.valueOf(resultCode)};
        ChangeQuickRedirect changeQuickRedirect = RecordMediaResultCallback.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, accessDispatch handles the call and the
        // method returns before the fragment is reached.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "07ff992da219f404c9e24ce705c78f2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "07ff992da219f404c9e24ce705c78f2b");
            return;
        }
        PTIMRecordFragment.handleMediaResult(this.fragment, list, resultCode);
    }
}
