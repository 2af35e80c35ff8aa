/*
 * Looks up the four row views of an IMSettingVoiceAdapter.SettingVoiceViewHolder in an inflated
 * item view and stores them into the holder's fields, then releases them on unbind. The
 * constructor fails if any required view is absent or of the wrong type. unbind nulls the holder
 * fields and the stored target, so a second unbind on the same binding throws. Both entry points
 * first ask PatchProxy whether a replacement body is registered through changeQuickRedirect and,
 * if so, run it and skip the code below.
 */
package com.sankuai.wme.im.setting.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMSettingVoiceAdapter$SettingVoiceViewHolder_ViewBinding<T extends IMSettingVoiceAdapter.SettingVoiceViewHolder>
        implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound, set by the constructor and cleared by unbind, which treats null as the
     * sign that bindings were already released.
     */
    public T target;

    @UiThread
    public IMSettingVoiceAdapter$SettingVoiceViewHolder_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87a0708aa4ffca060bc99b47916d1661", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87a0708aa4ffca060bc99b47916d1661");
            return;
        }
        this.target = target;
        // ButterKnife throws if the id is not found in source or the view is not a TextView; the
        // quoted field name is used in that error message.
        target.mImFirstTip = Utils.findRequiredViewAsType(source, R.id.im_first_tip, "field 'mImFirstTip'", TextView.class);
        target.mImFirstSwitch = Utils.findRequiredViewAsType(source, R.id.im_first_switch, "field 'mImFirstSwitch'", CheckBox.class);
        target.mImFirstBt = Utils.findRequiredViewAsType(source, R.id.im_first_bt, "field 'mImFirstBt'", RadioButton.class);
        target.mImFirstSub = Utils.findRequiredViewAsType(source, R.id.im_first_sub, "field 'mImFirstSub'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "ce32cbf933d1e98f01714310989ceb81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "ce32cbf933d1e98f01714310989ceb81");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.mImFirstTip = null;
            t.mImFirstSwitch = null;
            t.mImFirstBt = null;
            t.mImFirstSub = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
