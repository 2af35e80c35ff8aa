/*
 * Binds a VoiceViewHolder's CheckBox and description fields to views found by id in its item view,
 * and clears them on unbind. As with the plain holder binding, unbind may run only once after
 * construction, because a second call finds target null and throws.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderPromoteSettingdapter$VoiceViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderPromoteSettingdapter.VoiceViewHolder target;

    @UiThread
    public OrderPromoteSettingdapter$VoiceViewHolder_ViewBinding(OrderPromoteSettingdapter.VoiceViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // An active PatchProxy patch takes over the constructor, and the holder's fields are then
        // left unbound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f125bfde1e0bdd45c4abd06341cbc56", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f125bfde1e0bdd45c4abd06341cbc56");
            return;
        }
        this.target = target;
        // The switch_voice view must be a CheckBox; any other type, or a missing id, fails with an
        // error naming mSwitchVioce.
        target.mSwitchVioce = Utils.findRequiredViewAsType(source, R.id.switch_voice, "field 'mSwitchVioce'", CheckBox.class);
        target.mSettingDesc = Utils.findRequiredViewAsType(source, R.id.setting_desc, "field 'mSettingDesc'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OrderPromoteSettingdapter.VoiceViewHolder target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mSwitchVioce = null;
        target2.mSettingDesc = null;
    }
}
