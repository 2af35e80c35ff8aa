/*
 * Binds the views of an EditFoodAttrActivity from a root view into the activity's fields, and
 * routes clicks on the add-attribute view to activity.onViewClicked() through a debounced
 * listener. The constructor does all lookups and wiring, and unbind() undoes them. unbind() may
 * run only once per binding, because it clears target and a second call throws.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.attr;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodAttrActivity_ViewBinding<T extends EditFoodAttrActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected T target;

    /**
     * Holds the add-attribute view so that unbind() can remove its click listener.
     */
    private View addAttrView;

    @UiThread
    public EditFoodAttrActivity_ViewBinding(final T activity, View source) {
        this.target = activity;
        activity.llAttrsContainer = Utils.findRequiredViewAsType(source, R.id.ll_attrs_container, "field 'llAttrsContainer'", LinearLayout.class);
        activity.scroller = Utils.findRequiredViewAsType(source, R.id.sr_attribute, "field 'scroller'", ScrollView.class);
        activity.recyclerTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'recyclerTag'", RecyclerView.class);
        // Looked up as a plain View first, so one lookup serves both the field cast below and the
        // click listener wiring.
        View view = Utils.findRequiredView(source, R.id.tv_add_attr, "field 'tvAddAttr' and method 'onViewClicked'");
        activity.tvAddAttr = Utils.castView(view, R.id.tv_add_attr, "field 'tvAddAttr'", TextView.class);
        this.addAttrView = view;
        // ButterKnife's debouncing listener drops a second click that arrives in quick succession,
        // so onViewClicked is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                // When PatchProxy reports a redirect for this method, the call is dispatched
                // through it and the normal body is skipped.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e0875ec25f9dd703208be772eea32672", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e0875ec25f9dd703208be772eea32672");
                    return;
                }
                activity.onViewClicked();
            }
        });
        activity.llAddNew = Utils.findRequiredViewAsType(source, R.id.ll_add_new, "field 'llAddNew'", LinearLayout.class);
        activity.mRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5f34b95213e7e643799f694a78535c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5f34b95213e7e643799f694a78535c9");
            return;
        }
        // target is nulled at the end of this method, so a repeated unbind() fails here rather
        // than touching already-cleared fields.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.llAttrsContainer = null;
        t.scroller = null;
        t.recyclerTag = null;
        t.tvAddAttr = null;
        t.llAddNew = null;
        t.mRoot = null;
        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous listener or, through it, the activity.
        this.addAttrView.setOnClickListener(null);
        this.addAttrView = null;
        this.target = null;
    }
}
