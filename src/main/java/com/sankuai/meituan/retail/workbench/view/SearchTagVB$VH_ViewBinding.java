/*
 * Finds the keyword text view in a SearchTagVB.VH item view and stores it in the holder's searchTV
 * field, then clears that field in unbind. searchTV is usable only between the two, and unbind may
 * run once.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SearchTagVB$VH_ViewBinding<T extends SearchTagVB.VH> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public SearchTagVB$VH_ViewBinding(T target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles construction, target stays null and nothing is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07ff594a2605b34c432922ab61e9368b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07ff594a2605b34c432922ab61e9368b");
            return;
        }
        this.target = target2;
        // A required lookup: a missing view, or one that is not a TextView, throws here when the
        // holder is bound rather than on first use.
        target2.searchTV = Utils.findRequiredViewAsType(source, R.id.tv_keyword_pre, "field 'searchTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad3ce2f997ce31248e77f0062b1c5067", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad3ce2f997ce31248e77f0062b1c5067");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.searchTV = null;
        // Dropping the target releases the holder and makes any further unbind hit the check
        // above.
        this.target = null;
    }
}
