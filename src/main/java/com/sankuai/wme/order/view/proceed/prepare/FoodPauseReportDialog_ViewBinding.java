/*
 * Connects a FoodPauseReportDialog to its layout. The constructor finds the root, container,
 * reason list, free-text reason field, close icon and report button in the source view and stores
 * each in a field of the dialog. Each lookup fails at once if its view is missing or has the wrong
 * type. Only the close icon gets a listener, which passes debounced clicks to the dialog's
 * onClickClose. unbind clears every field the constructor set, removes that listener and drops the
 * target, so it can succeed only once.
 */
package com.sankuai.wme.order.view.proceed.prepare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodPauseReportDialog_ViewBinding<T extends FoodPauseReportDialog> implements Unbinder {
    /**
     * Shared by all instances. When PatchProxy.isSupport reports a redirect for a method, the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    public T target;
    /**
     * Kept so unbind can still reach the close icon and remove its listener after the dialog's
     * mIvClose field has been cleared.
     */
    public View closeView;

    static {
        b.a("70b176e0a95d00a8e4cddd258f7d2fb3");
    }

    @UiThread
    public FoodPauseReportDialog_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // With a redirect in place the constructor returns before any lookup, so target stays null
        // and a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4751f40cc8a8d6f73c44216dad09d0eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4751f40cc8a8d6f73c44216dad09d0eb");
            return;
        }
        this.target = target;
        target.mRootView = Utils.findRequiredView(source, R.id.root_rl, "field 'mRootView'");
        target.mContainer = Utils.findRequiredView(source, R.id.container_ll, "field 'mContainer'");
        target.mReasonListView = Utils.findRequiredViewAsType(source, R.id.lv_reason, "field 'mReasonListView'", ListView.class);
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtReason'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClickClose'");
        target.mIvClose = view;
        this.closeView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not call onClickClose twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                target.onClickClose(view);
            }
        });
        target.mBtnReport = Utils.findRequiredView(source, R.id.btn_report, "field 'mBtnReport'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "adda0ef4e5e9fc8d5b1343eee1548638", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "adda0ef4e5e9fc8d5b1343eee1548638");
            return;
        }
        T t = this.target;
        // target also serves as the bound flag: null means unbind has already run or the
        // constructor returned early.
        if (t != null) {
            t.mRootView = null;
            t.mContainer = null;
            t.mReasonListView = null;
            t.mEtReason = null;
            t.mIvClose = null;
            t.mBtnReport = null;
            // The listener must be removed before closeView is nulled; swapping these two lines
            // would throw a NullPointerException.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
