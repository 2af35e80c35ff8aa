/*
 * Binds four views of the device-check screen to fields of a CheckDevicesActivity and later clears
 * them. The public constructor looks up each view by id in the given root view and stores it in
 * the activity's field. The private constructor uses the activity window's decor view as that
 * root. unbind() may run only after a binding and only once, since it nulls the target and throws
 * on a second call.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CheckDevicesActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(-8472558341809889791L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the bound activity until unbind(); null means the bindings are already cleared.
     */
    public CheckDevicesActivity target;

    @UiThread
    private CheckDevicesActivity_ViewBinding(CheckDevicesActivity checkDevicesActivity) {
        this(checkDevicesActivity, checkDevicesActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{checkDevicesActivity}, this, changeQuickRedirect, false, "e6283a4a787e6bad94ce53be8be53be9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{checkDevicesActivity}, this, changeQuickRedirect, false, "e6283a4a787e6bad94ce53be8be53be9");
        }
    }

    @UiThread
    public CheckDevicesActivity_ViewBinding(CheckDevicesActivity checkDevicesActivity, View view) {
        // When PatchProxy reports support for this call, PatchProxy.accessDispatch handles it and
        // the binding below is skipped, leaving every field unset.
        if (PatchProxy.isSupport(new Object[]{checkDevicesActivity, view}, this, changeQuickRedirect, false, "208d309cc142c00e849bd016b300578b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{checkDevicesActivity, view}, this, changeQuickRedirect, false, "208d309cc142c00e849bd016b300578b");
            return;
        }
        this.target = checkDevicesActivity;
        // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from
        // the view tree or the view is not of the given class, and the quoted field name is used
        // in that error.
        checkDevicesActivity.tvBindPhoneTips = Utils.findRequiredViewAsType(view, R.id.tv_bind_phone_tips, "field 'tvBindPhoneTips'", TextView.class);
        checkDevicesActivity.btnGetCapture = Utils.findRequiredViewAsType(view, R.id.btn_get_capture, "field 'btnGetCapture'", Button.class);
        checkDevicesActivity.etCheckNewCapture = Utils.findRequiredViewAsType(view, R.id.et_check_new_capture, "field 'etCheckNewCapture'", EditText.class);
        checkDevicesActivity.btnGoVerify = Utils.findRequiredViewAsType(view, R.id.btn_go_verify, "field 'btnGoVerify'", Button.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CheckDevicesActivity checkDevicesActivity = this.target;
        if (checkDevicesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind() call finds null and throws instead of
        // running the clearing again.
        this.target = null;
        checkDevicesActivity.tvBindPhoneTips = null;
        checkDevicesActivity.btnGetCapture = null;
        checkDevicesActivity.etCheckNewCapture = null;
        checkDevicesActivity.btnGoVerify = null;
    }
}
