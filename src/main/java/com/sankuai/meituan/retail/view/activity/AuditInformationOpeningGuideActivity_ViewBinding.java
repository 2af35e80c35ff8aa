/*
 * Connects AuditInformationOpeningGuideActivity's annotated fields to views in its layout and
 * wires the audit_main click to GoToMain. The two-argument constructor looks up each view by id in
 * the given root, checks its type and stores it in the activity's field. unbind reverses this: it
 * nulls every field and detaches the click listener. The binding is made once per bind, and unbind
 * may run only once afterwards.
 */
package com.sankuai.meituan.retail.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.view.widget.AuditInfoListView;
import com.sankuai.wme.baseui.widget.gridview.ExpandGridView;

public class AuditInformationOpeningGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled. unbind sets it to null, so a second unbind call
     * throws.
     */
    public AuditInformationOpeningGuideActivity target;
    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    public View auditMainView;

    static {
        Paladin.record(-159596938134781447L);
    }

    @UiThread
    private AuditInformationOpeningGuideActivity_ViewBinding(AuditInformationOpeningGuideActivity target) {
        // Uses the window's decor view as the root for the lookups. The patch check afterwards
        // runs only after the full binding is done.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "ca894e3d7a5f04fe7eddb772fe8b3583", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "ca894e3d7a5f04fe7eddb772fe8b3583");
            return;
        }
    }

    @UiThread
    public AuditInformationOpeningGuideActivity_ViewBinding(final AuditInformationOpeningGuideActivity target, View source) {
        // When PatchProxy reports support, binding is handed to accessDispatch and none of the
        // fields below are set.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6166b1b852e0c444f4de9883c18bc5af", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6166b1b852e0c444f4de9883c18bc5af");
            return;
        }
        this.target = target;

        View view;
        // Each lookup fails if the id is missing from the layout or the view has another type. The
        // quoted text names the field in that error.
        target.mWelcomeTextB = Utils.findRequiredViewAsType(source, R.id.welcome_text_b, "field 'mWelcomeTextB'", TextView.class);
        target.mAuditStatus = Utils.findRequiredViewAsType(source, R.id.audit_status, "field 'mAuditStatus'", TextView.class);
        target.mAuditInformationList = Utils.findRequiredViewAsType(source, R.id.audit_information_list, "field 'mAuditInformationList'", AuditInfoListView.class);
        target.mOpeningButton = Utils.findRequiredViewAsType(source, R.id.opening_button, "field 'mOpeningButton'", Button.class);
        target.contactBd = Utils.findRequiredViewAsType(source, R.id.contact_bd, "field 'contactBd'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        // audit_main is looked up once and used for both the field and the click handler. The
        // error text therefore names both.
        view = Utils.findRequiredView(source, R.id.audit_main, "field 'mAuditMain' and method 'GoToMain'");
        target.mAuditMain = Utils.castView(view, R.id.audit_main, "field 'mAuditMain'", TextView.class);
        auditMainView = view;

        // ButterKnife's debouncing listener ignores a click that follows another one too quickly,
        // so a double tap opens the main page once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.GoToMain();
            }
        });

        target.mAuditBanner = Utils.findRequiredViewAsType(source, R.id.audit_banner, "field 'mAuditBanner'", ExpandGridView.class);
        target.mAuditScroll = Utils.findRequiredViewAsType(source, R.id.audit_scroll, "field 'mAuditScroll'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditInformationOpeningGuideActivity target = this.target;
        // Guards against a second unbind after the bindings are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mWelcomeTextB = null;
        target.mAuditStatus = null;
        target.mAuditInformationList = null;
        target.mOpeningButton = null;
        target.contactBd = null;
        target.divider = null;
        target.mAuditMain = null;
        target.mAuditBanner = null;
        target.mAuditScroll = null;
        // Detaching the listener drops its reference to the activity held through the view.
        this.auditMainView.setOnClickListener(null);
        this.auditMainView = null;
    }
}
