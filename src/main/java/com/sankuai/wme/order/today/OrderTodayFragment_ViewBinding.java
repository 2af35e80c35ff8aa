/*
 * Binds an OrderTodayFragment's view fields to views in its inflated layout and wires two
 * debounced click handlers, then undoes all of this in unbind. The constructor looks up each view
 * by resource id through butterknife's Utils, which fails with the quoted field description if a
 * required view is missing. The two clickable views are kept in fields so that unbind can detach
 * their listeners. unbind may run only once per binding: it nulls target and throws on any later
 * call.
 */
package com.sankuai.wme.order.today;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;
import com.sankuai.wme.tab.PageTab;

import pnf.this_.object.does.not.Exist;

public class OrderTodayFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment that receives the bindings; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private OrderTodayFragment target;
    /**
     * Kept only so that unbind can remove the listener set on txt_pre_order_desc.
     */
    private View preOrderDescView;
    /**
     * Kept so that unbind can remove the listener on see_detail, which has no fragment field of
     * its own.
     */
    private View seeDetailView;

    @UiThread
    public OrderTodayFragment_ViewBinding(final OrderTodayFragment orderTodayFragment, View view) {
        // Robust hot-patch hook: hand the call to an installed patch if there is one
        if (PatchProxy.isSupport(new Object[]{orderTodayFragment, view}, this, changeQuickRedirect, false, "234fafc40893738b2ccfcadd02edf912", 6917529027641081856L, new Class[]{OrderTodayFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderTodayFragment, view}, this, changeQuickRedirect, false, "234fafc40893738b2ccfcadd02edf912", new Class[]{OrderTodayFragment.class, View.class}, Void.TYPE);
            // When a patch handles construction, nothing is bound here, so target and both view
            // fields stay null and a later unbind throws IllegalStateException.
            return;
        }
        this.target = orderTodayFragment;
        orderTodayFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        orderTodayFragment.mPageTab = Utils.findRequiredViewAsType(view, R.id.header, "field 'mPageTab'", PageTab.class);
        orderTodayFragment.mLayoutContainer = Utils.findRequiredViewAsType(view, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
        // One lookup serves both the mTxtPreOrderDesc field and the click handler, so the message
        // names both; castView then checks that the view is a TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.txt_pre_order_desc, "field 'mTxtPreOrderDesc' and method 'intentToPreOrderList'");
        orderTodayFragment.mTxtPreOrderDesc = Utils.castView(findRequiredView, R.id.txt_pre_order_desc, "field 'mTxtPreOrderDesc'", TextView.class);
        this.preOrderDescView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid
        // repeated taps do not start intentToPreOrderList several times.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f7870910e6c8e339319e1a3ccc454a77", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f7870910e6c8e339319e1a3ccc454a77", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls the orderTodayFragment captured from the constructor parameter, not
                    // target; after unbind this listener is removed from the view rather than
                    // checked for a cleared binding.
                    orderTodayFragment.intentToPreOrderList();
                }
            }
        });
        orderTodayFragment.mImgPreOrder = Utils.findRequiredViewAsType(view, R.id.img_pre_order, "field 'mImgPreOrder'", ImageView.class);
        orderTodayFragment.mImgPreOrderClose = Utils.findRequiredViewAsType(view, R.id.img_order_status_close, "field 'mImgPreOrderClose'", ImageView.class);
        orderTodayFragment.tipsContentLayout = Utils.findRequiredViewAsType(view, R.id.pre_order_tips, "field 'tipsContentLayout'", LinearLayout.class);
        orderTodayFragment.tipsContent = Utils.findRequiredViewAsType(view, R.id.tips_content, "field 'tipsContent'", TextView.class);
        orderTodayFragment.mHslLayout = Utils.findRequiredViewAsType(view, R.id.header_layout, "field 'mHslLayout'", HorizontalScrollView.class);
        // see_detail is looked up only for its click method, so no fragment field is assigned from
        // it.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.see_detail, "method 'clickSeePreOrderDetail'");
        this.seeDetailView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "6114148f9bffe275808a34697af79f8f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "6114148f9bffe275808a34697af79f8f", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Passes the clicked view on, unlike the pre-order handler, because
                    // clickSeePreOrderDetail takes the View as its argument.
                    orderTodayFragment.clickSeePreOrderDetail(view2);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4bd86d89bd582cc09252c48edf644e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4bd86d89bd582cc09252c48edf644e6", new Class[0], Void.TYPE);
            return;
        }
        OrderTodayFragment orderTodayFragment = this.target;
        // A second unbind, or one after a patched constructor, arrives here with target null and
        // fails at once instead of clearing again.
        if (orderTodayFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        orderTodayFragment.mViewPager = null;
        orderTodayFragment.mPageTab = null;
        // With mLayoutContainer null, the animation listeners in OrderTodayFragment$5, $7 and $8
        // skip their width changes.
        orderTodayFragment.mLayoutContainer = null;
        orderTodayFragment.mTxtPreOrderDesc = null;
        orderTodayFragment.mImgPreOrder = null;
        orderTodayFragment.mImgPreOrderClose = null;
        orderTodayFragment.tipsContentLayout = null;
        orderTodayFragment.tipsContent = null;
        orderTodayFragment.mHslLayout = null;
        // Each listener is detached before its view reference is dropped, because once the field
        // is null the view can no longer be reached to remove it.
        this.preOrderDescView.setOnClickListener(null);
        this.preOrderDescView = null;
        this.seeDetailView.setOnClickListener(null);
        this.seeDetailView = null;
    }
}
