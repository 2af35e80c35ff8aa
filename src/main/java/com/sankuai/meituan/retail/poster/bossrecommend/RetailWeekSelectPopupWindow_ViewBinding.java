/*
 * Binds RetailWeekSelectPopupWindow to its content view when ButterKnife.bind constructs it. It
 * finds checkedGroup by id and stores it in the popup. It also attaches debouncing click listeners
 * that send Cancel to onClickCancel and Done to onClickDone. unbind clears the field and both
 * listeners and may run only once.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailWeekSelectPopupWindow_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1768096162465909165L);
    }

    public RetailWeekSelectPopupWindow target;

    public View cancelView;

    public View doneView;

    @UiThread
    public RetailWeekSelectPopupWindow_ViewBinding(RetailWeekSelectPopupWindow target,
                                                   View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports support for the static redirect, the call is handed to
        // accessDispatch and no views are bound.
        if (PatchProxy.isSupport(args, this, redirect, false, "c1b21be05cffebc176d9b0da5fcb69b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c1b21be05cffebc176d9b0da5fcb69b0");
            return;
        }
        this.target = target;
        // Looked up by the checked-group id, and this is the view that updateCheckedState reads
        // from when init calls it.
        target.checkedGroup = Utils.findRequiredViewAsType(source, R.id
                .id_popup_week_select_checked_group, "field 'checkedGroup'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id
                .popup_week_cancel, "method 'onClickCancel'");
        this.cancelView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on Cancel dismisses
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickCancel();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id
                .popup_week_done, "method 'onClickDone'");
        this.doneView = view2;
        // Done gets its own debounced listener, so a double tap calls onConfirm2 only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickDone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailWeekSelectPopupWindow target = this.target;
        if (target != null) {
            this.target = null;
            target.checkedGroup = null;
            // Both click listeners are cleared, so the cancel and done views no longer refer to
            // the popup.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.doneView.setOnClickListener(null);
            this.doneView = null;
            return;
        }
        // Reached only when the bindings were already cleared, so calling unbind a second time
        // throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
