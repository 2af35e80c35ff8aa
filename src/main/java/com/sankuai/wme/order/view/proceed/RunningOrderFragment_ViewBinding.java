/*
 * Binds RunningOrderFragment's banner views and its see-detail click in the constructor, and
 * undoes that in unbind. The constructor looks up pre_order_tips and tips_content as required
 * views of the expected types and writes them into the fragment's public fields. It then wires
 * see_detail to a debouncing listener that calls clickSeePreOrderDetail. unbind clears those
 * fields and the listener, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.sankuai.wme.order.view.proceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RunningOrderFragment_ViewBinding<T extends RunningOrderFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View seeDetailView;

    static {
        b.a("feea1f3549791cd6ecd2c273b129e449");
    }

    @UiThread
    public RunningOrderFragment_ViewBinding(final T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "e19d029a5d677a4e9c4a1f9df5b4bc0b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "e19d029a5d677a4e9c4a1f9df5b4bc0b");
            return;
        }
        this.target = target;
        // The findRequired helpers fail when the id is missing or has another type, and the quoted
        // text names the field or method in that error.
        target.tipsContentLayout = Utils.findRequiredViewAsType(view, R.id.pre_order_tips, "field 'tipsContentLayout'", LinearLayout.class);
        target.tipsContent = Utils.findRequiredViewAsType(view, R.id.tips_content, "field 'tipsContent'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.see_detail, "method 'clickSeePreOrderDetail'");
        this.seeDetailView = findRequiredView;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not open
        // the pre-order page twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "2901c07e81338ec67f08b04229f955f7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "2901c07e81338ec67f08b04229f955f7");
                } else {
                    target.clickSeePreOrderDetail(clickedView);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bffe47f6a5b5cf1f6008e2643a3ec1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bffe47f6a5b5cf1f6008e2643a3ec1f");
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tipsContentLayout = null;
        target.tipsContent = null;
        // The listener is removed before the reference is dropped, because the anonymous listener
        // keeps the fragment reachable through target.
        this.seeDetailView.setOnClickListener(null);
        this.seeDetailView = null;
        this.target = null;
    }
}
