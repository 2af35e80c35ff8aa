/*
 * Binds views from an activity's layout to that activity's fields and wires one click handler,
 * then undoes both on unbind. The constructor looks up each required view by id under the given
 * root view and stores it in the matching field of the target. The audit_main view also gets a
 * debounced click listener that calls the target's GoToMain. unbind nulls those fields, detaches
 * that listener and drops the target, so it can run only once. Each method first asks for a patch
 * redirect and, if one handles the call, skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.gridview.ExpandGridView;

public class AuditInformationOpeningGuideActivity_ViewBinding<T extends AuditInformationOpeningGuideActivity> implements Unbinder {
    public static ChangeQuickRedirect changeRedirect;
    protected T target;
    /**
     * Kept so that unbind can remove the click listener from this view after the target's field
     * has been nulled.
     */
    private View auditMainView;

    static {
        PaladinResolver.register("f1d8b476d945b77ec7144a10001e6ff9");
    }

    @UiThread
    public AuditInformationOpeningGuideActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // When a patch redirect supports this constructor, it runs instead and returns early, so
        // none of the fields below are bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b33c9cc1da96311e5169e123a11c2df0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b33c9cc1da96311e5169e123a11c2df0");
            return;
        }
        this.target = t;
        // Each required lookup throws, with a message naming the field, if the id is missing under
        // view; the AsType variants also fail if the view is not of the given class.
        t.mWelcomeTextB = Utils.findRequiredViewAsType(view, R.id.welcome_text_b, "field 'mWelcomeTextB'", TextView.class);
        t.mAuditStatus = Utils.findRequiredViewAsType(view, R.id.audit_status, "field 'mAuditStatus'", TextView.class);
        t.mAuditInformationList = Utils.findRequiredViewAsType(view, R.id.audit_information_list, "field 'mAuditInformationList'", AuditInfoListView.class);
        t.mOpeningButton = Utils.findRequiredViewAsType(view, R.id.opening_button, "field 'mOpeningButton'", Button.class);
        t.contactBd = Utils.findRequiredViewAsType(view, R.id.contact_bd, "field 'contactBd'", TextView.class);
        t.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        // This single lookup serves both the field and the click binding, which is why the
        // description names both the field and the method.
        View findRequiredView = Utils.findRequiredView(view, R.id.audit_main, "field 'mAuditMain' and method 'GoToMain'");
        t.mAuditMain = Utils.castView(findRequiredView, R.id.audit_main, "field 'mAuditMain'", TextView.class);
        this.auditMainView = findRequiredView;
        // The listener captures t, so every click calls GoToMain on this target until unbind
        // clears the listener; rapid repeated clicks are collapsed by the debouncing base class.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "110e18aa664f9ab14c6dc8546573f0c8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "110e18aa664f9ab14c6dc8546573f0c8");
                } else {
                    t.GoToMain();
                }
            }
        });
        t.mAuditBanner = Utils.findRequiredViewAsType(view, R.id.audit_banner, "field 'mAuditBanner'", ExpandGridView.class);
        t.mAuditScroll = Utils.findRequiredViewAsType(view, R.id.audit_scroll, "field 'mAuditScroll'", ScrollView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c69c3693c8895792f585a80ea5b876ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c69c3693c8895792f585a80ea5b876ec");
            return;
        }
        T t = this.target;
        // A null target means unbind has already run; throwing here stops a second call from
        // reaching auditMainView, which is null by then.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mWelcomeTextB = null;
        t.mAuditStatus = null;
        t.mAuditInformationList = null;
        t.mOpeningButton = null;
        t.contactBd = null;
        t.divider = null;
        t.mAuditMain = null;
        t.mAuditBanner = null;
        t.mAuditScroll = null;
        // The listener is removed before the reference is dropped, because otherwise the view
        // would keep the target activity reachable through the captured t.
        this.auditMainView.setOnClickListener(null);
        this.auditMainView = null;
        this.target = null;
    }
}
