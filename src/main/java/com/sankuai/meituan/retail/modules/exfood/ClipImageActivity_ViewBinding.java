/*
 * Binds ClipImageActivity's views by id onto its fields: the clip view, the ratio RadioGroup and
 * two ratio RadioButtons. unbind clears them again. The public constructor binds against a given
 * root view, and the private one passes the activity's decor view to it. unbind may run only once;
 * a second call finds target null and throws IllegalStateException.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.RetailClipView;

public class ClipImageActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClipImageActivity target;

    static {
        Paladin.record(3781543233164649639L);
    }

    /**
     * Delegates first, so the binding is already done when the patch check below runs. That check
     * has no return, so it cannot skip the binding.
     */
    @UiThread
    private ClipImageActivity_ViewBinding(ClipImageActivity clipImageActivity) {
        this(clipImageActivity, clipImageActivity.getWindow().getDecorView());
        Object[] objArr = {clipImageActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "917d0735d6e8d5aa1abf42ea7a857542", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "917d0735d6e8d5aa1abf42ea7a857542");
        }
    }

    @UiThread
    public ClipImageActivity_ViewBinding(ClipImageActivity clipImageActivity, View view) {
        Object[] objArr = {clipImageActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d69f5fd75d55308a425d55d7bbdb4565", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d69f5fd75d55308a425d55d7bbdb4565");
            return;
        }
        this.target = clipImageActivity;
        // findRequiredViewAsType fails if an id is missing from the layout or its view has another
        // type. The quoted field name is used in that error message.
        clipImageActivity.mRcvClip = Utils.findRequiredViewAsType(view, R.id.rcv_clip, "field 'mRcvClip'", RetailClipView.class);
        clipImageActivity.mRgClipRatio = Utils.findRequiredViewAsType(view, R.id.rg_clip_ratio, "field 'mRgClipRatio'", RadioGroup.class);
        clipImageActivity.mRbClipRatioOne = Utils.findRequiredViewAsType(view, R.id.rb_clip_ratio_one, "field 'mRbClipRatioOne'", RadioButton.class);
        clipImageActivity.mRbClipRatioFour = Utils.findRequiredViewAsType(view, R.id.rb_clip_ratio_four, "field 'mRbClipRatioFour'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes any later call reach the throw below. Each bound field is
        // nulled so the activity stops holding its views.
        ClipImageActivity clipImageActivity = this.target;
        if (clipImageActivity != null) {
            this.target = null;
            clipImageActivity.mRcvClip = null;
            clipImageActivity.mRgClipRatio = null;
            clipImageActivity.mRbClipRatioOne = null;
            clipImageActivity.mRbClipRatioFour = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
