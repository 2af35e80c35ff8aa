/*
 * Copies six views from an option row's layout into the matching fields of an
 * OptionItemViewHolder, and nulls them again on unbind. The constructor runs once per holder. It
 * finds each view by its resource ID and casts it to the field's type. Unbind must be called at
 * most once: it drops the reference to the holder, and a second call throws. Both methods first
 * ask PatchProxy whether a redirect is installed for them; if one is, they hand the call over and
 * skip their own body.
 */
package com.sankuai.wme.order.today.increase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;

public class BlockDiningReportFragment$OptionItemViewHolder_ViewBinding<T extends BlockDiningReportFragment.OptionItemViewHolder> implements Unbinder {
    /**
     * Static hook that both methods pass to PatchProxy to decide whether their call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields were filled. Unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    public T target;

    @UiThread
    public BlockDiningReportFragment$OptionItemViewHolder_ViewBinding(T target, View source) {
        ChangeQuickRedirect changeQuickRedirect = BlockDiningReportFragment$OptionItemViewHolder_ViewBinding.changeQuickRedirect;
        // If a redirect is supported for this constructor, the arguments go to it and no field is
        // bound here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "cc1fddb3883e793d85f1c7e0e6a58a25", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "cc1fddb3883e793d85f1c7e0e6a58a25");
            return;
        }
        this.target = target;
        // Each lookup is required, so a missing ID or a view of another class fails at once. The
        // quoted field name is what the error message reports.
        target.recommendLabelTextView = Utils.findRequiredViewAsType(source, R.id.recommend_label, "field 'recommendLabelTextView'", TextView.class);
        target.operationTitleTextView = Utils.findRequiredViewAsType(source, R.id.operation_title, "field 'operationTitleTextView'", TextView.class);
        target.operationTipTextView = Utils.findRequiredViewAsType(source, R.id.operation_tip, "field 'operationTipTextView'", TextView.class);
        target.operationCheckbox = Utils.findRequiredViewAsType(source, R.id.operation_checkbox, "field 'operationCheckbox'", CheckBox.class);
        target.singleChooseFlowLayout = Utils.findRequiredViewAsType(source, R.id.single_flow_Ly, "field 'singleChooseFlowLayout'", SingleChooseFlowLayout.class);
        target.mutilChooseFlowLayout = Utils.findRequiredViewAsType(source, R.id.multi_flow_Ly, "field 'mutilChooseFlowLayout'", MutilChooseFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect = BlockDiningReportFragment$OptionItemViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa133f222d06af0a4eebd7f78def235f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa133f222d06af0a4eebd7f78def235f");
            return;
        }
        T t = this.target;
        // A non-null target means the bindings are still live. Every field is cleared so the
        // holder no longer keeps the views, and then the target itself is dropped.
        if (t != null) {
            t.recommendLabelTextView = null;
            t.operationTitleTextView = null;
            t.operationTipTextView = null;
            t.operationCheckbox = null;
            t.singleChooseFlowLayout = null;
            t.mutilChooseFlowLayout = null;
            this.target = null;
            return;
        }
        // Reached only when unbind has already run and target is null, so calling it twice is an
        // error.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
