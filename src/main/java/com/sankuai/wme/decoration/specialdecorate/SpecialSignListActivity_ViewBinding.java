/*
 * Binds SpecialSignListActivity's annotated views and click methods, and later undoes that
 * binding. The constructor looks up each required view in the given root view and stores the four
 * view fields on the target. It then wires the upload view to clickUploadShopBoard and the example
 * view to clickPerfectCase. It keeps its own references to those two clickable views so that
 * unbind can remove their listeners after the target's fields are cleared. The constructor must
 * run before unbind, and unbind works only once.
 */
package com.sankuai.wme.decoration.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class SpecialSignListActivity_ViewBinding<T extends SpecialSignListActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;
    /**
     * Held separately because unbind clears target.mSubmit before it removes this view's listener.
     */
    private View submitView;
    /**
     * The example-case view has no field on the activity, so this is the only reference through
     * which its listener can be removed.
     */
    private View niceCaseView;

    static {
        b.a("596899306cc875f0e52fe0f4b04a5d97");
    }

    @UiThread
    public SpecialSignListActivity_ViewBinding(final T target, View view) {
        Object[] params = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "1aca87d3d14ec048156dade7bc13e388", 6917529027641081856L)) {
            this.target = target;
            // The findRequired calls throw if a view is missing or, for the typed ones, is of
            // another class; the quoted text names the field or method in that error.
            target.mNoDataLayout = Utils.findRequiredViewAsType(view, R.id.id_shop_sign_list_nodata_layout, "field 'mNoDataLayout'", ScrollView.class);
            target.mLightActionBAr = Utils.findRequiredViewAsType(view, R.id.light_actionbar, "field 'mLightActionBAr'", CommonActionBar.class);
            target.mPreviewLayout = Utils.findRequiredViewAsType(view, R.id.poster_preview_layout, "field 'mPreviewLayout'", PosterPreviewLayout.class);
            View submit = Utils.findRequiredView(view, R.id.id_shop_sign_list_nodata_update_pic, "field 'mSubmit' and method 'clickUploadShopBoard'");
            target.mSubmit = submit;
            this.submitView = submit;
            // DebouncingOnClickListener ignores repeated clicks until it enables itself again on
            // the main thread, so a quick double tap calls clickUploadShopBoard only once.
            submit.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity_ViewBinding.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // butterknife.internal.DebouncingOnClickListener
                public final void doClick(View view2) {
                    Object[] params = {view2};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (!PatchProxy.isSupport(params, this, redirect, false, "0cb713e3931f91447e7e07b384ac8ecb", 4611686018427387904L)) {
                        target.clickUploadShopBoard();
                    } else {
                        PatchProxy.accessDispatch(params, this, redirect, false, "0cb713e3931f91447e7e07b384ac8ecb");
                    }
                }
            });
            // This view is bound only for its click method; the activity keeps no field for it.
            View niceCase = Utils.findRequiredView(view, R.id.id_shop_sign_list_nodata_nice_case, "method 'clickPerfectCase'");
            this.niceCaseView = niceCase;
            niceCase.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.decoration.specialdecorate.SpecialSignListActivity_ViewBinding.2
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // butterknife.internal.DebouncingOnClickListener
                public final void doClick(View view2) {
                    Object[] params = {view2};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (!PatchProxy.isSupport(params, this, redirect, false, "018551155a3c00b62b8b5ea08e972e10", 4611686018427387904L)) {
                        target.clickPerfectCase();
                    } else {
                        PatchProxy.accessDispatch(params, this, redirect, false, "018551155a3c00b62b8b5ea08e972e10");
                    }
                }
            });
            return;
        }
        PatchProxy.accessDispatch(params, this, redirect, false, "1aca87d3d14ec048156dade7bc13e388");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(params, this, redirect, false, "cb6cd2dcb61c30a4c809c9711fe53eed", 4611686018427387904L)) {
            T target = this.target;
            if (target != null) {
                target.mNoDataLayout = null;
                target.mLightActionBAr = null;
                target.mPreviewLayout = null;
                target.mSubmit = null;
                // Listeners are removed so these views no longer hold the activity through the
                // anonymous classes.
                this.submitView.setOnClickListener(null);
                this.submitView = null;
                this.niceCaseView.setOnClickListener(null);
                this.niceCaseView = null;
                this.target = null;
                return;
            }
            // Reached when unbind runs again after target has already been set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        PatchProxy.accessDispatch(params, this, redirect, false, "cb6cd2dcb61c30a4c809c9711fe53eed");
    }
}
