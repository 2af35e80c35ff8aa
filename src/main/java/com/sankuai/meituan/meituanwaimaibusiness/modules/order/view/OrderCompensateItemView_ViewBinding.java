/*
 * Binds the child views of an order compensation item layout into fields of the target view, and
 * clears them again, following the Butter Knife Unbinder contract. The constructor looks up each
 * required child of source by id, casts it to the expected type and stores the target so unbind
 * can null the same seven fields. After a binding, unbind works once; a second call throws because
 * the stored target is gone. Each method first offers the call to PatchProxy; when a patch is
 * active on changeQuickRedirect, the patched body runs and the rest of the method is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class OrderCompensateItemView_ViewBinding<T extends OrderCompensateItemView> implements Unbinder {
    /**
     * Patch hook read by every method here; while it is null, PatchProxy.isSupport reports no
     * patch and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target whose fields were filled by the constructor; set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    protected T bindingTarget;

    static {
        PaladinResolver.register("4e22db9c2fdff7e9e5381cfc782ee408");
    }

    @UiThread
    public OrderCompensateItemView_ViewBinding(T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab5e824899255f5bc0920bd5c1ad72cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab5e824899255f5bc0920bd5c1ad72cf");
            return;
        }
        this.bindingTarget = target;
        // Each lookup throws if the id is absent from source or the view has another type; the
        // quoted text names the field in that error. txtCompensateTitle is bound as a count-down
        // view rather than a plain TextView.
        target.imgCompensatePoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'imgCompensatePoint'", ImageView.class);
        target.txtCompensateTitle = Utils.findRequiredViewAsType(source, R.id.txt_compensate_title, "field 'txtCompensateTitle'", CustomCountDownView.class);
        target.tvResponsibleStatus = Utils.findRequiredViewAsType(source, R.id.tv_responsible_status, "field 'tvResponsibleStatus'", TextView.class);
        target.txtCompensateTime = Utils.findRequiredViewAsType(source, R.id.txt_compensate_time, "field 'txtCompensateTime'", TextView.class);
        target.btnCompensateAction = Utils.findRequiredViewAsType(source, R.id.btn_compensate_action, "field 'btnCompensateAction'", TextView.class);
        target.txtCompensateDesc = Utils.findRequiredViewAsType(source, R.id.txt_compensate_desc, "field 'txtCompensateDesc'", TextView.class);
        target.compensateItemview = Utils.findRequiredViewAsType(source, R.id.rl_compensate_itemview, "field 'compensateItemview'", MarkerLineLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d78ec3e3db6f18c1229f9011223e28d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d78ec3e3db6f18c1229f9011223e28d");
            return;
        }
        T target = this.bindingTarget;
        // A second unbind ends here, because the first one cleared bindingTarget at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling every bound field drops the target's references to the child views.
        target.imgCompensatePoint = null;
        target.txtCompensateTitle = null;
        target.tvResponsibleStatus = null;
        target.txtCompensateTime = null;
        target.btnCompensateAction = null;
        target.txtCompensateDesc = null;
        target.compensateItemview = null;
        this.bindingTarget = null;
    }
}
