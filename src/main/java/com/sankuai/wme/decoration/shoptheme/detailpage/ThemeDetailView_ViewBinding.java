/*
 * Connects a ThemeDetailView to its inflated layout. The constructor finds the tab strip, the
 * pager and two text buttons by id under the given root, stores them in the target's fields, and
 * sends taps on the buttons to clickCancelButton and clickMainButton. The binding must be built,
 * on the UI thread, before the target uses those fields. unbind clears the same fields and
 * detaches the listeners, and it throws if called a second time. Each method first offers the call
 * to PatchProxy, and when PatchProxy accepts it the generated body below is skipped.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ThemeDetailView_ViewBinding<T extends ThemeDetailView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * The raw button views are kept only so that unbind can detach their click listeners, because
     * those listeners capture the target.
     */
    private View mainButtonView;
    private View cancelButtonView;

    static {
        PaladinResolver.register("416ad97135d223f873d8196abdbe9be6");
    }

    @UiThread
    public ThemeDetailView_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df9b8e28000dd550b8bcf0bdf727a7b5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df9b8e28000dd550b8bcf0bdf727a7b5");
            return;
        }
        this.target = t;
        // If the id is missing under view or has another type, findRequiredViewAsType throws an
        // exception naming the quoted field, so a layout change fails here instead of leaving a
        // null field.
        t.mTab = Utils.findRequiredViewAsType(view, R.id.preview_tab, "field 'mTab'", TabLayout.class);
        t.mViewPager = Utils.findRequiredViewAsType(view, R.id.preview_pager, "field 'mViewPager'", ViewPager.class);
        // One lookup serves both the field and the click binding. The view is cast to TextView
        // only for the field, and the listener goes on the plain View.
        View findRequiredView = Utils.findRequiredView(view, R.id.cancel_use, "field 'mCancelButton' and method 'clickCancelButton'");
        t.mCancelButton = Utils.castView(findRequiredView, R.id.cancel_use, "field 'mCancelButton'", TextView.class);
        this.cancelButtonView = findRequiredView;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // dispatched, so a quick double tap calls clickCancelButton once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d98c84b46b9b3a8aac79785fd1c0260c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d98c84b46b9b3a8aac79785fd1c0260c");
                    return;
                }
                t.clickCancelButton();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.main_button, "field 'mMainButton' and method 'clickMainButton'");
        t.mMainButton = Utils.castView(findRequiredView2, R.id.main_button, "field 'mMainButton'", TextView.class);
        this.mainButtonView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4957d7ff212b694abddc0d7bfd7c5456", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4957d7ff212b694abddc0d7bfd7c5456");
                    return;
                }
                t.clickMainButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebb9d86573ec2d8e63a6393467cec88d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebb9d86573ec2d8e63a6393467cec88d");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.mTab = null;
            t.mViewPager = null;
            t.mCancelButton = null;
            t.mMainButton = null;
            // Listeners are removed before the references are dropped, because the anonymous
            // listeners hold t and would otherwise keep the target reachable from the views.
            this.cancelButtonView.setOnClickListener(null);
            this.cancelButtonView = null;
            this.mainButtonView.setOnClickListener(null);
            this.mainButtonView = null;
            this.target = null;
            return;
        }
        // Reached on a second unbind, or when a patched constructor skipped the body and target
        // was never set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
