/*
 * Binds an OrderManagerFragment: it stores the page tab view in the fragment and routes clicks on
 * the search view to the fragment's clickSearch through ButterKnife's debouncing listener, which
 * ignores a further click that arrives before the previous one has settled. The search view is
 * kept so that unbind can remove the listener; unbind then clears both references, and it throws
 * if it is called twice.
 */
package com.sankuai.wme.order.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;
import com.sankuai.wme.tab.PageTab;

public class OrderManagerFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private OrderManagerFragment target;
    /**
     * Held only so that unbind can remove the click listener it was given.
     */
    private View ObjectsearchView;

    @UiThread
    public OrderManagerFragment_ViewBinding(final OrderManagerFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "4868397be90405e435fe90096a6bcf92", 6917529027641081856L, new Class[]{OrderManagerFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "4868397be90405e435fe90096a6bcf92", new Class[]{OrderManagerFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        target.mPageTab = Utils.findRequiredViewAsType(source, R.id.tab_group_today_and_find, "field 'mPageTab'", PageTab.class);
        // The quoted method name appears in the error raised if the id is not found.
        View view = Utils.findRequiredView(source, R.id.search, "method 'clickSearch'");
        this.ObjectsearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, patchRedirect, false, "d5c8d9b8976d7340b0511b3fce933375", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, patchRedirect, false, "d5c8d9b8976d7340b0511b3fce933375", new Class[]{View.class}, Void.TYPE);
                } else {
                    // target is captured from the constructor parameter, so the listener keeps a
                    // reference to the fragment until it is removed.
                    target.clickSearch(clickedView);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f93f8b614ba4677b673e1f32bc333e64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f93f8b614ba4677b673e1f32bc333e64", new Class[0], Void.TYPE);
            return;
        }
        OrderManagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPageTab = null;
        // Removing the listener drops the anonymous class's reference to the fragment.
        this.ObjectsearchView.setOnClickListener(null);
        this.ObjectsearchView = null;
    }
}
