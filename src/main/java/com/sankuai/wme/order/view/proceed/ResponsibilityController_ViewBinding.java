/*
 * Binding class that ButterKnife.bind uses for ResponsibilityController. The constructor finds the
 * five views in the given root and assigns them to the controller's public fields, and unbind sets
 * those fields back to null. The fields are null until this constructor runs, so binding must
 * happen before the controller uses them, and unbind succeeds only once per binding.
 */
package com.sankuai.wme.order.view.proceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ResponsibilityController_ViewBinding<T extends ResponsibilityController> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("35977ac85aea6390f605e467a14b03ab");
    }

    /**
     * Controller being bound. It is set to null in unbind so that a repeated unbind can be
     * detected.
     */
    protected T target;

    @UiThread
    public ResponsibilityController_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c1f8b5b0f49529488687c8a0743176fd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c1f8b5b0f49529488687c8a0743176fd");
            return;
        }

        this.target = target;

        // The entry and the close button are typed View, so plain findViewById is used: a missing
        // id leaves the field null, with no type check.
        target.responsibilityCenter = source.findViewById(R.id.id_fragment_dialog_compensate_statics_layout);
        target.closeButton = source.findViewById(R.id.compensate_close_img);
        // findOptionalViewAsType yields null for an absent id and otherwise casts to the given
        // class. The quoted field name appears in the error if the view has a different type.
        target.rl_compensate_bubble =
                Utils.findOptionalViewAsType(source, R.id.rl_compensate_bubble, "field 'rl_compensate_bubble'", RelativeLayout.class);
        target.textCompensateNotice =
                Utils.findOptionalViewAsType(source, R.id.text_compensate_notice, "field 'textCompensateNotice'", TextView.class);
        target.rl_compensate_center_notice =
                Utils.findOptionalViewAsType(source, R.id.rl_compensate_center_notice, "field 'rl_compensate_center_notice'",
                        RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2277425aeefe7652bc22d10653ccf63a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2277425aeefe7652bc22d10653ccf63a");
            return;
        }
        // Calling unbind twice finds target null and throws IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields releases the controller's hold on the views, so they aren't kept
        // alive past unbinding.
        target.responsibilityCenter = null;
        target.closeButton = null;
        target.rl_compensate_bubble = null;
        target.textCompensateNotice = null;
        target.rl_compensate_center_notice = null;

        this.target = null;
    }
}
