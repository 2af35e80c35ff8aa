/*
 * Binds SpecialPosterListActivity's @BindView fields and its add-poster click to views in the
 * layout, and clears them again in unbind. The constructor looks up each view by id, casts it and
 * assigns it to the target's public fields. It then wires the add button to
 * navigateToAddPosterPage. Each method first asks PatchProxy whether a redirect is registered for
 * it; if one is, it dispatches there and skips the rest of its body.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

public class SpecialPosterListActivity_ViewBinding<T extends SpecialPosterListActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind, which uses its null state to catch a second
     * call.
     */
    protected T target;
    /**
     * Kept so unbind can remove the click listener, which holds a reference to target.
     */
    private View addPosterView;

    static {
        // Runs once when the class loads and records this class with Paladin under a fixed key.
        Paladin.record("5b29fff2707218e76ba3d17da45ca313");
    }

    @UiThread
    public SpecialPosterListActivity_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7c6272c5ec4f955f77719973c2d3bcd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7c6272c5ec4f955f77719973c2d3bcd");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type. A layout change therefore fails here at bind time rather than later as a
        // null field.
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmpty'", LinearLayout.class);
        target.mPosterList = Utils.findRequiredViewAsType(source, R.id.poster_list, "field 'mPosterList'", EmptyRecyclerView.class);
        target.mPullToLoadPosterView = Utils.findRequiredViewAsType(source, R.id.pull_to_load_poster, "field 'mPullToLoadPosterView'", PullToRefreshView.class);
        target.mRefreshEmpty = Utils.findRequiredViewAsType(source, R.id.refresh_empty, "field 'mRefreshEmpty'", EmptyView.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.bottom_add_poster, "method 'navigateToAddPosterPage'");
        this.addPosterView = findRequiredView;
        // DebouncingOnClickListener drops a click that comes too soon after another, so rapid taps
        // do not open the add page twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7e1a59d09ab5a82f96b5f20f6b188f25", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7e1a59d09ab5a82f96b5f20f6b188f25");
                } else {
                    target.navigateToAddPosterPage();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "18fbd846c8daed4e40633e98f39d13ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "18fbd846c8daed4e40633e98f39d13ee");
            return;
        }
        T t = this.target;
        // A second unbind throws, because the first one set target to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mLlEmpty = null;
        t.mPosterList = null;
        t.mPullToLoadPosterView = null;
        t.mRefreshEmpty = null;
        // The listener is removed before the view reference is dropped, so the view no longer
        // reaches back to the activity.
        this.addPosterView.setOnClickListener(null);
        this.addPosterView = null;
        this.target = null;
    }
}
