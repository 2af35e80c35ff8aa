/*
 * Connects FoodlabelTabCell's two view fields to views in an inflated layout and releases them
 * again. The constructor looks up label_bar and tab_content_layout in source and assigns them to
 * the target cell. unbind clears both fields and the target, after which a second unbind throws.
 */
package com.sankuai.wme.label.widget.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodlabelTabCell_ViewBinding<T extends FoodlabelTabCell> implements Unbinder {
    public static ChangeQuickRedirect redirectTarget;
    protected T target;

    static {
        b.a("a0c0dc513484d5b769651fa816082da1");
    }

    @UiThread
    public FoodlabelTabCell_ViewBinding(T t, View source) {
        Object[] objArr = {t, source};
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f7d414b1228c1c7ac78f99bb81c7dfd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f7d414b1228c1c7ac78f99bb81c7dfd");
            return;
        }
        this.target = t;
        // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
        // or the view has another type, so the layout must provide both views.
        t.mScrollView = Utils.findRequiredViewAsType(source, R.id.label_bar, "field 'mScrollView'", HorizontalScrollView.class);
        t.mTabContent = Utils.findRequiredViewAsType(source, R.id.tab_content_layout, "field 'mTabContent'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirectTarget;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d89809c5b47538827da12a41b374dca7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d89809c5b47538827da12a41b374dca7");
        } else if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target.mScrollView = null;
            this.target.mTabContent = null;
            this.target = null;
        }
    }
}
