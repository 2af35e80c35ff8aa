/*
 * Butterknife binder for OtherInfoUIStateDynamicView. The constructor looks up the four fold-bar
 * views by id in the given root and writes them into the target's public fields. unbind clears
 * those fields and the target reference. Binding must happen before any use of tvFoldTips,
 * llFoldBtn, tvFold or ivFold, and unbind may run only once per binding.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OtherInfoUIStateDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OtherInfoUIStateDynamicView target;

    static {
        Paladin.record(9157605708469653373L);
    }

    @UiThread
    public OtherInfoUIStateDynamicView_ViewBinding(OtherInfoUIStateDynamicView otherInfoUIStateDynamicView, View view) {
        Object[] objArr = {otherInfoUIStateDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy redirects construction, target stays null, so a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ae46a7fa060f303d178aa1156cd5766", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ae46a7fa060f303d178aa1156cd5766");
            return;
        }
        this.target = otherInfoUIStateDynamicView;
        // findRequiredViewAsType throws if the id is missing or has a different view type; the
        // quoted field description is used in that error.
        otherInfoUIStateDynamicView.tvFoldTips = Utils.findRequiredViewAsType(view, R.id.tv_fold_tips, "field 'tvFoldTips'", TextView.class);
        otherInfoUIStateDynamicView.llFoldBtn = Utils.findRequiredViewAsType(view, R.id.ll_fold_btn, "field 'llFoldBtn'", LinearLayout.class);
        otherInfoUIStateDynamicView.tvFold = Utils.findRequiredViewAsType(view, R.id.tv_fold, "field 'tvFold'", TextView.class);
        otherInfoUIStateDynamicView.ivFold = Utils.findRequiredViewAsType(view, R.id.iv_fold, "field 'ivFold'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherInfoUIStateDynamicView otherInfoUIStateDynamicView = this.target;
        // target is cleared before the fields, so a second unbind finds null and reaches the
        // IllegalStateException.
        if (otherInfoUIStateDynamicView != null) {
            this.target = null;
            otherInfoUIStateDynamicView.tvFoldTips = null;
            otherInfoUIStateDynamicView.llFoldBtn = null;
            otherInfoUIStateDynamicView.tvFold = null;
            otherInfoUIStateDynamicView.ivFold = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
