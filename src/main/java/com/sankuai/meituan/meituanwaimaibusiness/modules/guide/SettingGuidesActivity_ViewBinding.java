/*
 * Binds the list view and the empty-state text view of a settings guide screen onto the activity's
 * fields, and unbind clears them again. The binder holds the activity in target between the two
 * calls, so unbind must follow a bind and may run only once. Each method also offers its call to
 * PatchProxy, which can run a replacement instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.product.SettingGuidesActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class SettingGuidesActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields were filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private SettingGuidesActivity target;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * window; the patch check here runs only after binding is done.
     */
    @UiThread
    private SettingGuidesActivity_ViewBinding(SettingGuidesActivity settingGuidesActivity) {
        this(settingGuidesActivity, settingGuidesActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{settingGuidesActivity}, this, changeQuickRedirect, false, "35fe79292eee9406b471d9829cb56760", 6917529027641081856L, new Class[]{SettingGuidesActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingGuidesActivity}, this, changeQuickRedirect, false, "35fe79292eee9406b471d9829cb56760", new Class[]{SettingGuidesActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SettingGuidesActivity_ViewBinding(SettingGuidesActivity settingGuidesActivity, View view) {
        // When a patch is registered for this constructor it runs instead, and target and the view
        // fields stay unassigned.
        if (PatchProxy.isSupport(new Object[]{settingGuidesActivity, view}, this, changeQuickRedirect, false, "b2360ac225aa8a8dbef6396936c89f90", 6917529027641081856L, new Class[]{SettingGuidesActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settingGuidesActivity, view}, this, changeQuickRedirect, false, "b2360ac225aa8a8dbef6396936c89f90", new Class[]{SettingGuidesActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = settingGuidesActivity;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name is used in that error message.
        settingGuidesActivity.mLvSettingGuides = Utils.findRequiredViewAsType(view, R.id.lv_setting_guides, "field 'mLvSettingGuides'", ListView.class);
        settingGuidesActivity.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13dc038101510f8e1ed2a67096d75280", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13dc038101510f8e1ed2a67096d75280", new Class[0], Void.TYPE);
            return;
        }
        SettingGuidesActivity settingGuidesActivity = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (settingGuidesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        settingGuidesActivity.mLvSettingGuides = null;
        settingGuidesActivity.mTvEmpty = null;
    }
}
