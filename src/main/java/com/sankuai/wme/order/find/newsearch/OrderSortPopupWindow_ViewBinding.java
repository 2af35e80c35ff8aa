/*
 * Connects the four views of the sort popup's layout to the fields of an OrderSortPopupWindow and
 * releases them again. ButterKnife.bind in the popup's initView creates this binding, so the
 * fields are filled before the click listeners are attached. unbind nulls all four fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.sankuai.wme.order.find.newsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderSortPopupWindow_ViewBinding<T extends OrderSortPopupWindow> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between construction and the first unbind.
     */
    protected T target;

    static {
        Paladin.record("759667c82b243daf59285f7d0666de81");
    }

    @UiThread
    public OrderSortPopupWindow_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the call, the four fields stay unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20a34b61814635e6423a7aaee0a0621c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20a34b61814635e6423a7aaee0a0621c");
            return;
        }
        this.target = t;
        // Each lookup throws when the id is absent or the view is not of the given class, and it
        // names the field in the message.
        t.mDscText = Utils.findRequiredViewAsType(view, R.id.dsc_sort, "field 'mDscText'", TextView.class);
        t.mAscText = Utils.findRequiredViewAsType(view, R.id.asc_sort, "field 'mAscText'", TextView.class);
        t.mDscSelectImg = Utils.findRequiredViewAsType(view, R.id.dsc_select_icon, "field 'mDscSelectImg'", ImageView.class);
        t.mAscSelectImg = Utils.findRequiredViewAsType(view, R.id.asc_select_icon, "field 'mAscSelectImg'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9fc4a8cd546cf2f29a0ab1f154325c66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9fc4a8cd546cf2f29a0ab1f154325c66");
            return;
        }
        T t = this.target;
        // target is null only after an earlier unbind.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mDscText = null;
        t.mAscText = null;
        t.mDscSelectImg = null;
        t.mAscSelectImg = null;
        // Nulling target marks the binding as used, so any later unbind fails at the check above.
        this.target = null;
    }
}
