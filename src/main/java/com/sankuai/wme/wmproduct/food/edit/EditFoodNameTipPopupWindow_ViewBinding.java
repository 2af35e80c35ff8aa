/*
 * Wires the popup's fields to views found in an inflated layout and routes taps on the standard
 * view to onClickStandard, in the form ButterKnife expects of a binding class. The constructor
 * does every lookup at once. unbind later nulls the same fields and detaches the listener, and it
 * needs target and standardView kept for that purpose.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodNameTipPopupWindow_ViewBinding<T extends EditFoodNameTipPopupWindow> implements Unbinder {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Held only so that unbind can remove the click listener set on it.
     */
    private View standardView;

    static {
        PaladinResolver.register("9842bc332cce8d1d82bd454fdd64ed91");
    }

    @UiThread
    public EditFoodNameTipPopupWindow_ViewBinding(final T target, View source) {

        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "56f02b1cb5a2041b39703ea3eba4349d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "56f02b1cb5a2041b39703ea3eba4349d");
            return;
        }

        this.target = target;

        // findRequiredView throws if the id is missing from source, and the quoted field name goes
        // into the message. A layout lacking any of these views therefore fails at bind time, not
        // on first use.
        target.tv_mainTip = Utils.findRequiredViewAsType(source, R.id.main_tip, "field 'tv_mainTip'", TextView.class);
        View view;
        // The standard view backs both a field and a click method, so it is looked up once as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.standard, "field 'tv_standard' and method 'onClickStandard'");
        target.tv_standard = Utils.castView(view, R.id.standard, "field 'tv_standard'", TextView.class);
        standardView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not fire
        // onClickStandard twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "d8e09d53484c67f6a538145493a5be4b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "d8e09d53484c67f6a538145493a5be4b");
                    return;
                }

                target.onClickStandard();
            }
        });
        target.tv_suggest = Utils.findRequiredViewAsType(source, R.id.suggest, "field 'tv_suggest'", TextView.class);
        target.tv_example = Utils.findRequiredViewAsType(source, R.id.example, "field 'tv_example'", TextView.class);
        // The divider is only ever shown or hidden, so a plain View is enough.
        target.divideLine = Utils.findRequiredView(source, R.id.divider_label, "field 'divideLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5284f00eef60269ce6b41c20dc34f4e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5284f00eef60269ce6b41c20dc34f4e9");
            return;
        }

        T target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_mainTip = null;
        target.tv_standard = null;
        target.tv_suggest = null;
        target.tv_example = null;
        target.divideLine = null;

        // Clearing the listener drops the anonymous class's reference to target.
        standardView.setOnClickListener(null);
        standardView = null;

        this.target = null;
    }
}
