/*
 * Binds the child views of the card's inflated layout into the public fields of an AuditStatusView
 * and later clears them. The constructor taking a source view looks up each id and stores the
 * typed view in the matching field. unbind drops the target and sets every bound field back to
 * null, and it can succeed only once per binding. The constructors are marked to run on the UI
 * thread.
 */
package com.sankuai.wme.me.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AuditStatusView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view being bound. It is null after unbind, which is how a second unbind is detected.
     */
    public AuditStatusView target;

    static {
        Paladin.record(5572480678901327812L);
    }

    @UiThread
    private AuditStatusView_ViewBinding(AuditStatusView target) {
        // The card is its own source, since its layout is inflated straight into it.
        this(target, target);

        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = AuditStatusView_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "367daf1bc72399b8f8569269b74e956f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "367daf1bc72399b8f8569269b74e956f");
        }
    }

    @UiThread
    public AuditStatusView_ViewBinding(AuditStatusView target, View source) {

        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = AuditStatusView_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, the call goes to it, and the
        // return skips every lookup below, leaving the fields as they were.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ff84bcfd11159cc1d95d2024ea7715b2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ff84bcfd11159cc1d95d2024ea7715b2");
            return;
        }
        this.target = target;


        // Each lookup throws an exception naming the field if the id is missing from the source or
        // the view is not of the given class. A layout change that drops or retypes one of these
        // views therefore breaks construction rather than leaving a null field.
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
        target.tvAuditName = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'tvAuditName'", TextView.class);
        target.llAuditCategory = Utils.findRequiredViewAsType(source, R.id.ll_audit_category, "field 'llAuditCategory'", LinearLayout.class);
        target.gvAuditImages = Utils.findRequiredViewAsType(source, R.id.gv_audit_images, "field 'gvAuditImages'", GridView.class);
        target.tvAuditDate = Utils.findRequiredViewAsType(source, R.id.tv_audit_date, "field 'tvAuditDate'", TextView.class);
        target.tvAuditRejectTitle = Utils.findRequiredViewAsType(source, R.id.tv_audit_reject_title, "field 'tvAuditRejectTitle'", TextView.class);
        target.tvAuditDesc = Utils.findRequiredViewAsType(source, R.id.tv_audit_desc, "field 'tvAuditDesc'", TextView.class);
        target.tvMajorCategory = Utils.findRequiredViewAsType(source, R.id.tv_major_category, "field 'tvMajorCategory'", TextView.class);
        target.tvSecondlyCategory = Utils.findRequiredViewAsType(source, R.id.tv_secondly_category, "field 'tvSecondlyCategory'", TextView.class);
        target.ivAuditLogo = Utils.findRequiredViewAsType(source, R.id.iv_audit_logo, "field 'ivAuditLogo'", ImageView.class);


        target.llAuditLayout = Utils.findRequiredViewAsType(source, R.id.ll_audit_layout, "field 'llAuditLayout'", LinearLayout.class);
        target.tvAuditLimit = Utils.findRequiredViewAsType(source, R.id.tv_audit_limit, "field 'tvAuditLimit'", TextView.class);
        target.llAuditRejectLayout = Utils.findRequiredViewAsType(source, R.id.ll_audit_reject_layout, "field 'llAuditRejectLayout'", LinearLayout.class);


    }

    @CallSuper
    @Override
    public void unbind() {
        AuditStatusView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so from here on the binding holds no reference
        // to the card.
        this.target = null;

        target.tvAuditStatus = null;
        target.tvAuditName = null;
        target.llAuditCategory = null;
        target.gvAuditImages = null;
        target.tvAuditDate = null;
        target.tvAuditRejectTitle = null;
        target.tvAuditDesc = null;
        target.tvMajorCategory = null;
        target.tvSecondlyCategory = null;
        target.ivAuditLogo = null;


        target.llAuditLayout = null;
        target.tvAuditLimit = null;
        target.llAuditRejectLayout = null;


    }
}
