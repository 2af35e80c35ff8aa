/*
 * Binds the four child views of a FeatureDynamicView from an inflated layout and releases them
 * again. The constructor stores the target and assigns each field by id, and unbind clears the
 * target and every field, so unbind must follow the constructor exactly once per binding.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.SwitchButton;

public class FeatureDynamicView_ViewBinding implements Unbinder {
    /**
     * Patch hook shared by every method here: when PatchProxy reports a patch for a method, the
     * call is dispatched to it and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FeatureDynamicView target;

    static {
        Paladin.record(4230842030389094856L);
    }

    @UiThread
    public FeatureDynamicView_ViewBinding(FeatureDynamicView featureDynamicView, View view) {
        Object[] objArr = {featureDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e51e566a4721268b904b6752ade39576", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e51e566a4721268b904b6752ade39576");
            return;
        }
        this.target = featureDynamicView;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error message.
        featureDynamicView.switchButton = Utils.findRequiredViewAsType(view, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
        featureDynamicView.mErrorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        featureDynamicView.mValueText = Utils.findRequiredViewAsType(view, R.id.valueTextView, "field 'mValueText'", TextView.class);
        featureDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        FeatureDynamicView featureDynamicView = this.target;
        if (featureDynamicView != null) {
            this.target = null;
            featureDynamicView.switchButton = null;
            featureDynamicView.mErrorHint = null;
            featureDynamicView.mValueText = null;
            featureDynamicView.labelLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
