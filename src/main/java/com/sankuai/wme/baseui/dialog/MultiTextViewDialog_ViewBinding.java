/*
 * ButterKnife binder for MultiTextViewDialog. The constructor finds ll_container and tv_cancel in
 * the source view, stores them in the target's fields, and routes cancel clicks to
 * onTvCancelClicked through a debouncing listener. unbind clears those fields and the click
 * listener. A PatchProxy check at the start of the constructor can divert it entirely, in which
 * case nothing is bound.
 */
package com.sankuai.wme.baseui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MultiTextViewDialog_ViewBinding implements Unbinder {

    /**
     * Null unless assigned elsewhere; while null, the patch check lets normal binding run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1297341913919758096L);
    }

    public MultiTextViewDialog target;

    public View viewTvCancel;

    @UiThread
    public MultiTextViewDialog_ViewBinding(final MultiTextViewDialog target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch claims this constructor, it is dispatched and binding is skipped, so the
        // target's view fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aeee1ffc5cb986f03503c50a378a445", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aeee1ffc5cb986f03503c50a378a445");
            return;
        }
        this.target = target;
        // findRequiredView throws if the id is absent from the source view, so the layout must
        // contain both ids.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        View cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.viewTvCancel = cancelView;
        // The debouncing listener drops clicks that arrive in quick succession, so repeated taps
        // trigger one dismiss.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MultiTextViewDialog multiTextViewDialog = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (multiTextViewDialog != null) {
            this.target = null;
            multiTextViewDialog.llContainer = null;
            multiTextViewDialog.tvCancel = null;
            // Removing the listener drops the view's reference to the target dialog.
            this.viewTvCancel.setOnClickListener(null);
            this.viewTvCancel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
