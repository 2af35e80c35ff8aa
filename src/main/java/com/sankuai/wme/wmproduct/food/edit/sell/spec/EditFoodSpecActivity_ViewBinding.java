/*
 * Binds views from an activity layout to fields on the target activity and connects the add view's
 * clicks to the activity's handler. The constructor looks up each view by id in source and assigns
 * it to target. It keeps the add view in a private field so that unbind can remove its listener
 * later. The unbind method reverses the work: it nulls each bound field, detaches the listener and
 * clears target, so calling it a second time throws.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodSpecActivity_ViewBinding<T extends EditFoodSpecActivity> implements Unbinder {
    /**
     * Passed to PatchProxy at the start of each method here; when PatchProxy.isSupport returns
     * true, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    protected T target;

    /**
     * Held only so unbind can still reach the add view to detach its listener after target's tvAdd
     * field has been nulled.
     */
    private View tvAddView;

    // registers this class's hash with the paladin runtime
    static {
        b.a("3c9656e77022301ad64dcfa122ff4fc3");
    }

    @UiThread
    public EditFoodSpecActivity_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // If a redirect takes the constructor, it returns before target is stored, so no field on
        // target is assigned and this.target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a59118233e6ba98b07899f43e18ff60", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a59118233e6ba98b07899f43e18ff60");
            return;
        }
        this.target = target;
        target.llSpecContainer = Utils.findRequiredViewAsType(source, R.id.ll_spec_container, "field 'llSpecContainer'", LinearLayout.class);
        target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", ScrollView.class);
        // One lookup serves both the tvAdd field and the click binding, which is why the
        // description names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        this.tvAddView = view;
        // DebouncingOnClickListener makes rapid repeated taps produce a single onViewClicked call
        // instead of one per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20ada8d9e7d364ccbb0b1371559ee661", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20ada8d9e7d364ccbb0b1371559ee661");
                    return;
                }
                target.onViewClicked();
            }
        });
        target.groupAdd = Utils.findRequiredView(source, R.id.group_add, "field 'groupAdd'");
        target.mRcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "47caf10b5b60ac40ce2b6f3b0b542c17", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "47caf10b5b60ac40ce2b6f3b0b542c17");
            return;
        }
        T t = this.target;
        // target is null only after an earlier unbind, or after the constructor returned early, so
        // this check is what turns a repeat call into the exception below.
        if (t != null) {
            t.llSpecContainer = null;
            t.scroller = null;
            t.tvAdd = null;
            t.groupAdd = null;
            t.mRcvTag = null;
            // Removing the listener drops the anonymous listener's captured reference to target,
            // so the view no longer holds the activity.
            this.tvAddView.setOnClickListener(null);
            this.tvAddView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
