/*
 * ButterKnife binding for VideoDynamicView: the constructor looks up every annotated view by id in
 * the given root and assigns it to the target's public fields, and unbind clears them again.
 * Construction has to come before unbind, and unbind works once; a second call throws. The
 * required lookups throw when an id is missing from the layout, so the layout must contain every
 * one of them.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.VideoLabelImage;

public class VideoDynamicView_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8222644789102731634L);
    }

    @UiThread
    public VideoDynamicView_ViewBinding(VideoDynamicView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "2abc079b24bc9fe3261e931e8ce595e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "2abc079b24bc9fe3261e931e8ce595e5");
            return;
        }
        // Kept so unbind can reach the same target; a null value marks the binding as already
        // cleared.
        this.target = target;

        // The AsType lookup also casts to the given class and fails with an error naming the field
        // when the view has another type.
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        target.subLabel = Utils.findRequiredViewAsType(source, R.id.subLabel, "field 'subLabel'", TextView.class);
        target.videoImage = Utils.findRequiredViewAsType(source, R.id.videoImage, "field 'videoImage'", VideoLabelImage.class);


        // Plain findRequiredView returns an uncast View, matching fields declared as View.
        target.closeBtn = Utils.findRequiredView(source, R.id.closeBtn, "field 'closeBtn'");
        target.popArea = Utils.findRequiredViewAsType(source, R.id.popArea, "field 'popArea'", ViewGroup.class);
        target.actionLayout = Utils.findRequiredView(source, R.id.action_layout, "field 'actionLayout'");
        target.actionText = Utils.findRequiredView(source, R.id.action_text, "field 'actionText'");
        target.popVideoImage = Utils.findRequiredViewAsType(source, R.id.popVideoImage, "field 'popVideoImage'", VideoLabelImage.class);
        target.popLabel = Utils.findRequiredViewAsType(source, R.id.popLabel, "field 'popLabel'", TextView.class);
        target.popActionBtn = Utils.findRequiredView(source, R.id.popActionBtn, "field 'popActionBtn'");
        target.popRefuseBtn = Utils.findRequiredView(source, R.id.popRefuseBtn, "field 'popRefuseBtn'");
        target.popRemindAction = Utils.findRequiredView(source, R.id.popRemindAction, "field 'popRemindAction'");
        target.popRemindLabel = Utils.findRequiredView(source, R.id.popRemindLabel, "field 'popRemindLabel'");

        /*   通用视图*/
        target.tip = Utils.findRequiredViewAsType(source, R.id.retail_product_activity_tip, "field 'tip'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_modify_tips, "field 'tvTip'", TextView.class);
        target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared before the target's views are released.
        VideoDynamicView target = this.target;
        // A second unbind finds the target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the references lets the views be collected even while the component object stays
        // alive.
        target.labelLayout = null;
        target.subLabel = null;
        target.videoImage = null;

        target.closeBtn = null;
        target.popArea = null;
        target.actionLayout = null;
        target.actionText = null;

        target.popVideoImage = null;
        target.popLabel = null;
        target.popActionBtn = null;
        target.popRefuseBtn = null;
        target.popRemindAction = null;
        target.popRemindLabel = null;

        /*   通用视图*/
        target.tip = null;
        target.tvTip = null;
        target.tvViewDetail = null;

    }

    /**
     * Set by the constructor and null after unbind.
     */
    public VideoDynamicView target;
}
