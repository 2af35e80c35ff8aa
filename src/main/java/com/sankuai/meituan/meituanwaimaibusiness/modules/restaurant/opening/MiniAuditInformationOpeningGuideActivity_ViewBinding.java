/*
 * Binds the opening-guide activity's four views to its fields and releases them, following the
 * ButterKnife Unbinder contract. The one-argument constructor uses the activity's whole window as
 * the search root. The two-argument constructor does the lookups against any given root, unless
 * the patch redirect takes over, in which case nothing is bound. unbind clears target first, then
 * each field, and throws if called again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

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

public class MiniAuditInformationOpeningGuideActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MiniAuditInformationOpeningGuideActivity target;

    static {
        Paladin.record(-8143551395100068273L);
    }

    @UiThread
    private MiniAuditInformationOpeningGuideActivity_ViewBinding(MiniAuditInformationOpeningGuideActivity miniAuditInformationOpeningGuideActivity) {
        // The decor view is the root of the activity's window, so every id in the content layout
        // is reachable from it. Binding is valid only after setContentView, or the required
        // lookups throw.
        this(miniAuditInformationOpeningGuideActivity, miniAuditInformationOpeningGuideActivity.getWindow().getDecorView());
        // The delegating call must come first in Java, so this patch check happens after the
        // fields are already bound.
        Object[] objArr = {miniAuditInformationOpeningGuideActivity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "494177f83a2bf34e27b501182eea7650", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "494177f83a2bf34e27b501182eea7650");
        }
    }

    @UiThread
    public MiniAuditInformationOpeningGuideActivity_ViewBinding(MiniAuditInformationOpeningGuideActivity miniAuditInformationOpeningGuideActivity, View view) {
        Object[] objArr = {miniAuditInformationOpeningGuideActivity, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch that takes over this constructor returns before target is set, so no field is
        // bound and a later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "fb3907de4fd3f3d48c81573b3cd9902c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "fb3907de4fd3f3d48c81573b3cd9902c");
            return;
        }
        this.target = miniAuditInformationOpeningGuideActivity;
        // return_area is fetched as a plain View with no class check. The other three must match
        // their given classes, or binding throws with the quoted field text.
        miniAuditInformationOpeningGuideActivity.mReturnArea = Utils.findRequiredView(view, R.id.return_area, "field 'mReturnArea'");
        miniAuditInformationOpeningGuideActivity.mAuditStatus = Utils.findRequiredViewAsType(view, R.id.audit_status, "field 'mAuditStatus'", TextView.class);
        // The view with this id must be an AuditInfoListView in the layout, or the typed lookup
        // throws.
        miniAuditInformationOpeningGuideActivity.mAuditInformationList = Utils.findRequiredViewAsType(view, R.id.audit_information_list, "field 'mAuditInformationList'", AuditInfoListView.class);
        miniAuditInformationOpeningGuideActivity.mOpeningButton = Utils.findRequiredViewAsType(view, R.id.opening_button, "field 'mOpeningButton'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MiniAuditInformationOpeningGuideActivity miniAuditInformationOpeningGuideActivity = this.target;
        // A null target means the bindings were already cleared or never made, so a repeat call
        // throws.
        if (miniAuditInformationOpeningGuideActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references to these views.
        miniAuditInformationOpeningGuideActivity.mReturnArea = null;
        miniAuditInformationOpeningGuideActivity.mAuditStatus = null;
        miniAuditInformationOpeningGuideActivity.mAuditInformationList = null;
        miniAuditInformationOpeningGuideActivity.mOpeningButton = null;
    }
}
