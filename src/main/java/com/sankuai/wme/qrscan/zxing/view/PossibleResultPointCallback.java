/*
 * Forwards each candidate point that the ZXing decoder reports to a ViewfinderView by adding it to
 * that view's possiblePoints set. ViewfinderView.onDraw later takes the points out of that set and
 * paints them as dots. The constructor only stores the target view, so the callback acts on
 * whatever view it was built with.
 */
package com.sankuai.wme.qrscan.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PossibleResultPointCallback implements ResultPointCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3994328916825125198L);
    }

    public ViewfinderView viewfinderView;

    public PossibleResultPointCallback(ViewfinderView viewfinderView) {
        Object[] objArr = {viewfinderView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e482815717a7e99b62340d760c22178e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e482815717a7e99b62340d760c22178e");
        } else {
            this.viewfinderView = viewfinderView;
        }
    }

    @Override // com.google.zxing.ResultPointCallback
    public final void foundPossibleResultPoint(ResultPoint resultPoint) {
        ViewfinderView viewfinderView = this.viewfinderView;
        Object[] objArr = {resultPoint};
        ChangeQuickRedirect changeQuickRedirect2 = ViewfinderView.changeQuickRedirect;
        // This check uses the same patch key and redirect field as
        // ViewfinderView.addPossibleResultPoint. A Robust patch of that method therefore also
        // replaces this add, and the points stay where onDraw looks for them.
        if (PatchProxy.isSupport(objArr, viewfinderView, changeQuickRedirect2, false, "a98a332ec156bad14a5bbe6e9c747095", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, viewfinderView, changeQuickRedirect2, false, "a98a332ec156bad14a5bbe6e9c747095");
        } else {
            viewfinderView.possiblePoints.add(resultPoint);
        }
    }
}
