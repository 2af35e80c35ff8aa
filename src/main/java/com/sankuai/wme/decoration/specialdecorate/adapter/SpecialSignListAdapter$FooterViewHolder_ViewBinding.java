/*
 * Wires the footer row's nice-case view to FooterViewHolder.onClickCase and removes that wiring on
 * unbind. The constructor finds the required view, keeps it in niceCaseView and attaches a
 * debouncing listener whose doClick forwards to the target. unbind needs that stored view to
 * detach the listener, and then it drops both references.
 */
package com.sankuai.wme.decoration.specialdecorate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SpecialSignListAdapter$FooterViewHolder_ViewBinding<T extends SpecialSignListAdapter.FooterViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Kept only so unbind can reach the same view and remove the listener set in the constructor.
     */
    private View niceCaseView;

    @UiThread
    public SpecialSignListAdapter$FooterViewHolder_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b372ffca57be9daa358893b5287574a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b372ffca57be9daa358893b5287574a3");
            return;
        }
        this.target = target;
        // If the id is absent, the quoted text goes into the error and names the method that
        // depends on this view.
        View view = Utils.findRequiredView(source, R.id.id_tv_nice_case, "method 'onClickCase'");
        this.niceCaseView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main
        // thread has run again after a handled click, so a quick double tap calls onClickCase
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clicked) {
                Object[] objArr = {clicked};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8338aec50a3691ffabf2b593aebce2f2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8338aec50a3691ffabf2b593aebce2f2");
                    return;
                }
                // Calls the holder's method, which checks the adapter's listener for null before
                // notifying it.
                target.onClickCase();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "751c0e4599791172cf9777ea85a2ad13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "751c0e4599791172cf9777ea85a2ad13");
            return;
        }
        T t = this.target;
        if (t != null) {
            // Detaching the listener first releases the view's hold on the anonymous listener, and
            // with it the listener's reference to target.
            this.niceCaseView.setOnClickListener(null);
            this.niceCaseView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
