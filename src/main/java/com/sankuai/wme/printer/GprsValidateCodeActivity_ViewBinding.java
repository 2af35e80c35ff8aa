/*
 * Binds the views of GprsValidateCodeActivity's validate-code screen into the activity's fields
 * and wires the confirm button to gprsValidateCodeConfirm. The public constructor looks up each
 * view under a root view. It keeps the activity and the confirm view so that unbind can later null
 * the activity's view fields and detach the click listener. unbind may run once per binding; a
 * second call throws.
 */
package com.sankuai.wme.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.gridpasswordview.GridPasswordView;

public class GprsValidateCodeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the public constructor and cleared by unbind; a null value is how unbind detects that
     * the bindings were already cleared.
     */
    public GprsValidateCodeActivity activity;
    /**
     * Kept only so unbind can remove the click listener that was set on it.
     */
    public View confirmView;

    static {
        Paladin.record(7565803959428576158L);
    }

    @UiThread
    private GprsValidateCodeActivity_ViewBinding(GprsValidateCodeActivity gprsValidateCodeActivity) {
        // Uses the window's decor view as the root, so each lookup searches the whole activity
        // layout.
        this(gprsValidateCodeActivity, gprsValidateCodeActivity.getWindow().getDecorView());
        Object[] objArr = {gprsValidateCodeActivity};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "91d5c96ac493d3be2a5ef9c2f10bf300", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "91d5c96ac493d3be2a5ef9c2f10bf300");
        }
    }

    @UiThread
    public GprsValidateCodeActivity_ViewBinding(final GprsValidateCodeActivity gprsValidateCodeActivity, View view) {
        Object[] objArr = {gprsValidateCodeActivity, view};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // When a patch is installed in changeQuickRedirect, it replaces the whole binding and the
        // method returns before any view is touched.
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "1af595c77e4b8ad24e5ce82075b9ed66", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "1af595c77e4b8ad24e5ce82075b9ed66");
            return;
        }
        this.activity = gprsValidateCodeActivity;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        gprsValidateCodeActivity.txtGprsNum = Utils.findRequiredViewAsType(view, R.id.txt_gprs_num, "field 'txtGprsNum'", TextView.class);
        gprsValidateCodeActivity.txtGprsCodeInputDesc = Utils.findRequiredViewAsType(view, R.id.txt_gprs_code_input_desc, "field 'txtGprsCodeInputDesc'", TextView.class);
        gprsValidateCodeActivity.gpvPasswordType = Utils.findRequiredViewAsType(view, R.id.gpv_passwordType, "field 'gpvPasswordType'", GridPasswordView.class);
        // Only a plain View is needed, because the button is used just as a click target.
        View findRequiredView = Utils.findRequiredView(view, R.id.txt_gprs_validate_confirm, "method 'gprsValidateCodeConfirm'");
        this.confirmView = findRequiredView;
        // The debouncing listener drops clicks that follow one another too closely, so a quick
        // double tap confirms once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                gprsValidateCodeActivity.gprsValidateCodeConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GprsValidateCodeActivity gprsValidateCodeActivity = this.activity;
        if (gprsValidateCodeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        gprsValidateCodeActivity.txtGprsNum = null;
        gprsValidateCodeActivity.txtGprsCodeInputDesc = null;
        gprsValidateCodeActivity.gpvPasswordType = null;
        // Clearing the listener drops the anonymous class's reference to the activity along with
        // the view field.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
