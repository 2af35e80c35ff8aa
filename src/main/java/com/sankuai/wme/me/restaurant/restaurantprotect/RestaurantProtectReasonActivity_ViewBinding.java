/*
 * Binds the reason screen's confirm button, reason list and free-text field into a
 * RestaurantProtectReasonActivity, and forwards confirm clicks to its submit method. Only the
 * confirm button's view is kept here, so unbind can detach its listener. unbind then clears the
 * three target fields and throws if called again. Each method first checks PatchProxy and skips
 * its own body when a patch takes the call.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RestaurantProtectReasonActivity_ViewBinding<T extends RestaurantProtectReasonActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in the constructor and nulled by unbind; unbind uses that null to refuse a second call.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View submitButtonView;

    static {
        Paladin.trace("cd3afdec46913115c42093d2a6e69476");
    }

    @UiThread
    public RestaurantProtectReasonActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When a patch handles the constructor, no views are bound and target stays null, so a
        // later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5e76f8ca8ed103c7f153779af1a7a50e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5e76f8ca8ed103c7f153779af1a7a50e");
            return;
        }
        this.target = t;
        // Throws if confirm_button is missing from the layout. The message names both
        // mConfirmButton and submit, the two uses of that view.
        View findRequiredView = Utils.findRequiredView(view, R.id.confirm_button, "field 'mConfirmButton' and method 'submit'");
        t.mConfirmButton = Utils.castView(findRequiredView, R.id.confirm_button, "field 'mConfirmButton'", TextView.class);
        this.submitButtonView = findRequiredView;
        // Debounced, so a fast double tap on confirm calls submit once instead of twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "113bfeb169ece1ed9cbd84d5db71f231", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "113bfeb169ece1ed9cbd84d5db71f231");
                    return;
                }
                // Calls the captured constructor argument t, not this.target, so the call still
                // reaches the activity unless unbind removes the listener.
                t.submit();
            }
        });
        // findRequiredViewAsType checks the view's class, so a layout that uses another widget
        // type for these ids fails at binding.
        t.mRecycleList = Utils.findRequiredViewAsType(view, R.id.reason_list, "field 'mRecycleList'", RecyclerView.class);
        t.mOtherReasonEditTxt = Utils.findRequiredViewAsType(view, R.id.other_reason_txt, "field 'mOtherReasonEditTxt'", EditText.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "042738925f98d3cafc095c9ccd2b7340", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "042738925f98d3cafc095c9ccd2b7340");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.mConfirmButton = null;
            t.mRecycleList = null;
            t.mOtherReasonEditTxt = null;
            // The listener is detached before the reference is dropped, because it captured the
            // target in the constructor.
            this.submitButtonView.setOnClickListener(null);
            this.submitButtonView = null;
            this.target = null;
            return;
        }
        // Reached when target is already null, on a repeated unbind or after a patched
        // constructor.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
