/*
 * Binds the three views of one operation row onto an OptionItemViewHolder and later releases them.
 * The constructor looks up each view by id in the row's layout; findRequiredViewAsType fails if a
 * view is missing or of the wrong type. unbind nulls the same fields and drops the target, so it
 * can run only once per binding. Both methods first let PatchProxy take over the call when it
 * reports support.
 */
package com.sankuai.wme.order.today.increase.newblockdining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;

public class NewBlockDiningReportFragment$OptionItemViewHolder_ViewBinding<T extends NewBlockDiningReportFragment.OptionItemViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public NewBlockDiningReportFragment$OptionItemViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2832604ea6d371099177b88bd21960ae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2832604ea6d371099177b88bd21960ae");
            return;
        }
        this.target = target;
        // The quoted field description goes into the error that findRequiredViewAsType raises when
        // the id is absent or the view has the wrong type.
        target.operationTitleTextView = Utils.findRequiredViewAsType(source, R.id.operation_title, "field 'operationTitleTextView'", TextView.class);
        target.singleChooseFlowLayout = Utils.findRequiredViewAsType(source, R.id.single_flow_Ly, "field 'singleChooseFlowLayout'", SingleChooseFlowLayout.class);
        target.mutilChooseFlowLayout = Utils.findRequiredViewAsType(source, R.id.multi_flow_Ly, "field 'mutilChooseFlowLayout'", MutilChooseFlowLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b57b1e6f753fd59596ce4a31e66dbec5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b57b1e6f753fd59596ce4a31e66dbec5");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws, so a double release is caught.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.operationTitleTextView = null;
        target.singleChooseFlowLayout = null;
        target.mutilChooseFlowLayout = null;
        // Clearing target last is what lets a repeated unbind be detected.
        this.target = null;
    }
}
