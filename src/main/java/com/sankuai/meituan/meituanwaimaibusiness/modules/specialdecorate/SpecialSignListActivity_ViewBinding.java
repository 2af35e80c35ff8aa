/*
 * Binds the special-sign list activity's views for ButterKnife: it finds the required views under
 * a root view, stores them in the activity's fields and attaches debounced click listeners that
 * call clickUploadShopBoard and clickPerfectCase. unbind undoes this, nulling the activity fields
 * and removing both listeners, and a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.decoration.specialdecorate.PosterPreviewLayout;

import pnf.this_.object.does.not.Exist;

public class SpecialSignListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only while bound; unbind uses it to detect a repeated call.
     */
    private SpecialSignListActivity target;
    /**
     * Kept so unbind can remove the upload button's listener; the same view is also stored in the
     * activity's mSubmit.
     */
    private View submitView;
    /**
     * The example-case button lives only here, as the activity has no field for it.
     */
    private View niceCaseView;

    @UiThread
    private SpecialSignListActivity_ViewBinding(SpecialSignListActivity specialSignListActivity) {
        // Uses the activity's window decor view as the root for every lookup; the patch check
        // below runs only after that binding has already happened.
        this(specialSignListActivity, specialSignListActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{specialSignListActivity}, this, changeQuickRedirect, false, "7b2eb91c05956fef57cf4682bc4ebfb1", 6917529027641081856L, new Class[]{SpecialSignListActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{specialSignListActivity}, this, changeQuickRedirect, false, "7b2eb91c05956fef57cf4682bc4ebfb1", new Class[]{SpecialSignListActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SpecialSignListActivity_ViewBinding(final SpecialSignListActivity specialSignListActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{specialSignListActivity, view}, this, changeQuickRedirect, false, "e184ba667c6198dffe2079d983755e22", 6917529027641081856L, new Class[]{SpecialSignListActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{specialSignListActivity, view}, this, changeQuickRedirect, false, "e184ba667c6198dffe2079d983755e22", new Class[]{SpecialSignListActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Remembered so unbind knows which activity's fields to clear.
        this.target = specialSignListActivity;
        // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when
        // the id is missing or the view has a different type, so a layout change shows up at bind
        // time.
        specialSignListActivity.mNoDataLayout = Utils.findRequiredViewAsType(view, R.id.id_shop_sign_list_nodata_layout, "field 'mNoDataLayout'", ScrollView.class);
        specialSignListActivity.mLightActionBAr = Utils.findRequiredViewAsType(view, R.id.light_actionbar, "field 'mLightActionBAr'", CommonActionBar.class);
        specialSignListActivity.mPreviewLayout = Utils.findRequiredViewAsType(view, R.id.poster_preview_layout, "field 'mPreviewLayout'", PosterPreviewLayout.class);
        // One view serves as both the mSubmit field and the upload click target, which is why the
        // description string names the field and the method together.
        View findRequiredView = Utils.findRequiredView(view, R.id.id_shop_sign_list_nodata_update_pic, "field 'mSubmit' and method 'clickUploadShopBoard'");
        specialSignListActivity.mSubmit = findRequiredView;
        this.submitView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener ignores clicks that come before its posted
        // re-enable runs, so a fast double tap does not open the upload popup twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "3dc09777c9105babf531e0f1f49a2564", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "3dc09777c9105babf531e0f1f49a2564", new Class[]{View.class}, Void.TYPE);
                } else {
                    specialSignListActivity.clickUploadShopBoard();
                }
            }
        });
        // Only a click target; it is looked up as a required view but not stored on the activity.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.id_shop_sign_list_nodata_nice_case, "method 'clickPerfectCase'");
        this.niceCaseView = findRequiredView2;
        // Debounced like the upload button, so a fast double tap does not open the example-case
        // web page twice.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "315a901346a65cbbf665e92dddf172c3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "315a901346a65cbbf665e92dddf172c3", new Class[]{View.class}, Void.TYPE);
                } else {
                    specialSignListActivity.clickPerfectCase();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b72ed94864eb281553689521b3ddad0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b72ed94864eb281553689521b3ddad0", new Class[0], Void.TYPE);
            return;
        }
        SpecialSignListActivity specialSignListActivity = this.target;
        // A cleared target means unbind already ran, so a second call fails instead of silently
        // doing nothing.
        if (specialSignListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind hit the exception above.
        this.target = null;
        specialSignListActivity.mNoDataLayout = null;
        specialSignListActivity.mLightActionBAr = null;
        specialSignListActivity.mPreviewLayout = null;
        specialSignListActivity.mSubmit = null;
        // Removing the listeners matters because each one holds the activity it was created with;
        // the view references are dropped afterwards.
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        this.niceCaseView.setOnClickListener(null);
        this.niceCaseView = null;
    }
}
