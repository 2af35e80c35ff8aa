/*
 * Connects MiniAuditInformationOpeningGuideActivity's four annotated fields to views in its layout
 * and clears them again on unbind. The two-argument constructor looks up each view by id in the
 * given root, checks its type where one is declared and assigns it. The one-argument constructor
 * uses the activity's decor view as that root. Unlike the full page's binding, it attaches no
 * click listeners, since the activity wires its own.
 */
package com.sankuai.meituan.retail.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.view.widget.AuditInfoListView;

public class MiniAuditInformationOpeningGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set during binding and cleared by unbind. A null value means the fields were already
     * released.
     */
    public MiniAuditInformationOpeningGuideActivity target;

    static {
        Paladin.record(-6166544799220360512L);
    }

    @UiThread
    private MiniAuditInformationOpeningGuideActivity_ViewBinding(MiniAuditInformationOpeningGuideActivity target) {
        // Binds against the window's decor view. The patch check after it can only run once
        // binding has finished.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "a3084cd1e4f6a4dfbf4c7b1fa0412219", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "a3084cd1e4f6a4dfbf4c7b1fa0412219");
            return;
        }
    }

    @UiThread
    public MiniAuditInformationOpeningGuideActivity_ViewBinding(MiniAuditInformationOpeningGuideActivity target, View source) {
        // When PatchProxy reports support, binding goes through accessDispatch and the fields
        // remain unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c4954837a8d79cda024e85bb714c29f3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c4954837a8d79cda024e85bb714c29f3");
            return;
        }
        this.target = target;

        // The return area is bound as a plain View with no type check. The other three views must
        // match their declared types.
        target.mReturnArea = Utils.findRequiredView(source, R.id.return_area, "field 'mReturnArea'");
        target.mAuditStatus = Utils.findRequiredViewAsType(source, R.id.audit_status, "field 'mAuditStatus'", TextView.class);
        target.mAuditInformationList = Utils.findRequiredViewAsType(source, R.id.audit_information_list, "field 'mAuditInformationList'", AuditInfoListView.class);
        target.mOpeningButton = Utils.findRequiredViewAsType(source, R.id.opening_button, "field 'mOpeningButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MiniAuditInformationOpeningGuideActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // Nulling the fields releases the views, and the activity must not touch them after
        // unbind.
        target.mReturnArea = null;
        target.mAuditStatus = null;
        target.mAuditInformationList = null;
        target.mOpeningButton = null;
    }
}
