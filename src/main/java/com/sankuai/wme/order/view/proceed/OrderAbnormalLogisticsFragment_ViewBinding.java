/*
 * Binds and clears OrderAbnormalLogisticsFragment's tipContent view in the ButterKnife binding
 * style. The constructor looks up the tip_content view in the given root and stores it on the
 * target. unbind drops both that field and the target reference, and a second call to unbind on
 * the same binding throws IllegalStateException.
 */
package com.sankuai.wme.order.view.proceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderAbnormalLogisticsFragment_ViewBinding<T extends OrderAbnormalLogisticsFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    static {
        PaladinResolver.register("babb8378d813220c598841bfdb17e0d1");
    }

    @UiThread
    public OrderAbnormalLogisticsFragment_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bd588306d32537ee8c38bac923ba041e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bd588306d32537ee8c38bac923ba041e");
            return;
        }
        this.target = t;
        // findRequiredViewAsType fails if tip_content is missing or is not a TextView. The
        // description string names the field in that error.
        t.tipContent = Utils.findRequiredViewAsType(view, R.id.tip_content, "field 'tipContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f07c8c00183119bb11b6784a01b49d25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f07c8c00183119bb11b6784a01b49d25");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here on, any fragment code that reads tipContent sees null.
        t.tipContent = null;
        this.target = null;
    }
}
