/*
 * Binds the sub label row's views into a SubLabelHolder. The constructor finds the label text view
 * in the row and stores it in mLabelText, and unbind sets that field and b back to null.
 */
package com.sankuai.meituan.retail.home.taskcenter.dialog.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TaskRulesSubLabelVB$SubLabelHolder_ViewBinding<T extends TaskRulesSubLabelVB.SubLabelHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T b;

    @UiThread
    public TaskRulesSubLabelVB$SubLabelHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A redirect reported by PatchProxy takes the call instead, leaving mLabelText unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6071beeec2982f6fed7d9dcecd310df9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6071beeec2982f6fed7d9dcecd310df9");
            return;
        }
        this.b = t;
        // This throws if labelName is missing or is not a TextView, so the row layout must hold
        // that id.
        t.mLabelText = Utils.findRequiredViewAsType(view, R.id.labelName, "field 'mLabelText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "737e973dce46746b2429ff613255f326", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "737e973dce46746b2429ff613255f326");
            return;
        }
        T t = this.b;
        // b is cleared along with the field, so only the first unbind after construction succeeds
        // and any later one throws below.
        if (t != null) {
            t.mLabelText = null;
            this.b = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
