/*
 * Wires the order entry fragment's views into its fields and sends clicks on the search view to
 * the fragment's clickSearch method; unbind reverses both. The search view is also kept in a
 * private field, so unbind can detach the listener after the target's own field is nulled. Build
 * the binding on the UI thread; unbind succeeds only once.
 */
package com.sankuai.wme.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderEntryFragment_ViewBinding<T extends OrderEntryFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Held apart from target.mSearchView, so that unbind can remove the click listener without
     * depending on the fragment's field.
     */
    private View searchView;

    static {
        b.a("1041c6ff8d1c2c5dbc8291240f29b298");
    }

    @UiThread
    public OrderEntryFragment_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "cd5b5d58f865c4693bd5bf9bac49dae4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "cd5b5d58f865c4693bd5bf9bac49dae4");
            return;
        }
        this.target = t;
        t.mPrintStatus = Utils.findRequiredViewAsType(view, R.id.printStatus, "field 'mPrintStatus'", ImageView.class);
        t.mOrderEntryTab1 = Utils.findRequiredViewAsType(view, R.id.order_entry_tab1, "field 'mOrderEntryTab1'", TextView.class);
        t.mOrderEntryTab2 = Utils.findRequiredViewAsType(view, R.id.order_entry_tab2, "field 'mOrderEntryTab2'", TextView.class);
        t.mOrderSetting = Utils.findRequiredViewAsType(view, R.id.order_setting, "field 'mOrderSetting'", ImageView.class);
        t.mOrderNewCount = Utils.findRequiredViewAsType(view, R.id.order_new_count, "field 'mOrderNewCount'", TextView.class);
        // mOrderDot, mPrintRedDot and mTabLayout are bound as plain View, so no type check applies
        // to them.
        t.mOrderDot = Utils.findRequiredView(view, R.id.order_find_dot, "field 'mOrderDot'");
        // The description names both the field and the click method, so if R.id.order_search is
        // missing, the error reports both bindings.
        View foundView = Utils.findRequiredView(view, R.id.order_search, "field 'mSearchView' and method 'clickSearch'");
        t.mSearchView = foundView;
        this.searchView = foundView;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap reaches clickSearch only once.
        foundView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "002a0b5179046f69b7b0f8ff9691f64c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "002a0b5179046f69b7b0f8ff9691f64c");
                } else {
                    // t is captured from the constructor, so a click still reaches this fragment
                    // after target is cleared; unbind removes the listener to end that.
                    t.clickSearch(view2);
                }
            }
        });
        t.mPrintRedDot = Utils.findRequiredView(view, R.id.print_red_dot, "field 'mPrintRedDot'");
        t.mTabLayout = Utils.findRequiredView(view, R.id.ll_tab, "field 'mTabLayout'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aba8d97be82a1eb8909126766b5fc97c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aba8d97be82a1eb8909126766b5fc97c");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mPrintStatus = null;
        t.mOrderEntryTab1 = null;
        t.mOrderEntryTab2 = null;
        t.mOrderSetting = null;
        t.mOrderNewCount = null;
        t.mOrderDot = null;
        t.mSearchView = null;
        t.mPrintRedDot = null;
        t.mTabLayout = null;
        // The listener is removed before searchView is nulled; otherwise the view would keep
        // calling into a fragment whose view fields are already null.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.target = null;
    }
}
