/*
 * Connects a SearchTagVB.VH to its item view. The constructor looks up the TextView with id
 * tv_keyword_pre in source and stores it in searchTV, and unbind releases both the holder
 * reference and that view. A binding can be unbound only once, because a second unbind finds
 * target null and throws IllegalStateException.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SearchTagVB$VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SearchTagVB.VH target;

    @UiThread
    public SearchTagVB$VH_ViewBinding(SearchTagVB.VH target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89fa8b085e1128bc9fc38ea4672c63f9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89fa8b085e1128bc9fc38ea4672c63f9");
            return;
        }
        this.target = target;
        // Throws when the source view has no such id or that view is not a TextView; the quoted
        // field name is used in the error message.
        target.searchTV = Utils.findRequiredViewAsType(source, R.id.tv_keyword_pre, "field 'searchTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTagVB.VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.searchTV = null;
    }
}
