/*
 * Connects a FoodLabelSearchItemRecView to its inflated layout. The constructor finds the required
 * tv_content view, stores it as the target's tvContent, and sends its clicks to the target's
 * onViewClicked through a debouncing listener. unbind reverses all of this and drops every
 * reference, so a binding can be cleared only once. Each method first asks PatchProxy whether a
 * replacement is installed; if one is, it runs that instead of its own body.
 */
package com.sankuai.wme.label.input.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelSearchItemRecView_ViewBinding<T extends FoodLabelSearchItemRecView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bound view. The constructor sets it and unbind nulls it, and unbind uses that null to
     * detect a second call.
     */
    protected T target;
    /**
     * Kept only so that unbind can detach the click listener from the same view it was attached
     * to.
     */
    private View contentView;

    static {
        PaladinResolver.record("ce041b82f549b39fa3956739c01e6468");
    }

    @UiThread
    public FoodLabelSearchItemRecView_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "55e60fd3fb9ba40248cd0f933380872d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "55e60fd3fb9ba40248cd0f933380872d");
            return;
        }
        this.target = t;
        // findRequiredView throws if the layout has no tv_content view, and the description string
        // names the field and the method in the error message.
        View contentView = Utils.findRequiredView(view, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
        t.tvContent = Utils.castView(contentView, R.id.tv_content, "field 'tvContent'", TextView.class);
        this.contentView = contentView;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a fast double tap runs onViewClicked once.
        contentView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.label.input.search.FoodLabelSearchItemRecView_ViewBinding.1
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                if (PatchProxy.isSupport(objArr2, this, patchRedirect, false, "fdb02484cd7f1362deef7756b4ff511b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, patchRedirect, false, "fdb02484cd7f1362deef7756b4ff511b");
                } else {
                    t.onViewClicked();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "586533fcadec5893246dabd1710c541d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "586533fcadec5893246dabd1710c541d");
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and throws here, instead of failing later on
        // the nulled contentView.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvContent = null;
        // Detaching the listener makes the view let go of the anonymous listener, which captures
        // the target view.
        this.contentView.setOnClickListener(null);
        this.contentView = null;
        this.target = null;
    }
}
