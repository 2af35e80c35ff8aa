/*
 * Binds the single RecyclerView of IMSettingVoiceActivity into its field and clears it again on
 * unbind; unbind must run exactly once after binding, and a second call throws.
 */
package com.sankuai.wme.im.setting.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMSettingVoiceActivity_ViewBinding<T extends IMSettingVoiceActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    static {
        Paladin.record(-7840838212221683790L);
    }

    @UiThread
    public IMSettingVoiceActivity_ViewBinding(T target, View source) {
        // With a registered patch, the call is dispatched through PatchProxy and mSettingRecycle
        // stays unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "78deed425f083da5d44559bbc3372b1f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "78deed425f083da5d44559bbc3372b1f");
            return;
        }
        this.target = target;

        // Throws if setting_recycle is missing from source or is not a RecyclerView.
        target.mSettingRecycle = Utils.findRequiredViewAsType(source, R.id.setting_recycle, "field 'mSettingRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d76ff3669c4f7995ae90b66c8e1e73ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d76ff3669c4f7995ae90b66c8e1e73ab");
            return;
        }
        T t = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.mSettingRecycle = null;

        // Dropping the target releases the activity and makes any later unbind fail.
        this.target = null;
    }
}
