/*
 * Form component for a product's video attribute, covering the video thumbnail, the audit panel
 * and the activity tip. It overrides DynamicAttrComponent2 hooks: createController pairs the view
 * with a VideoController, onViewCreated wires the audit panel and the detail link, bindBean resets
 * the view for each bean, and onAfterBind shows the activity tip when activity field 3 has
 * activities. The annotated fields are filled by VideoDynamicView_ViewBinding, so the hooks rely
 * on them being bound. updateVideo pushes a video into the audit panel stored in onViewCreated, so
 * it only has effect after that hook has run.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditVideoView;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.VideoController;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.VideoAttrBean;
import com.sankuai.meituan.retail.model.ActivityField;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.VideoLabelImage;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.Map;

public class VideoDynamicView extends DynamicAttrComponent2<VideoAttrBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2697168160858632882L);
    }
    /**
     * Filled from the inflated view by VideoDynamicView_ViewBinding; each id has to exist in the
     * layout from getLayoutId.
     */
    @BindView(R.id.labelLayout)
    public ItemLeftTitleView labelLayout;
    @BindView(R.id.subLabel)
    public TextView subLabel;
    @BindView(R.id.videoImage)
    public VideoLabelImage videoImage;
    @BindView(R.id.closeBtn)
    public View closeBtn;
    @BindView(R.id.popArea)
    public ViewGroup popArea;
    @BindView(R.id.action_layout)
    public View actionLayout;
    @BindView(R.id.action_text)
    public View actionText;
    @BindView(R.id.popVideoImage)
    public VideoLabelImage popVideoImage;
    @BindView(R.id.popLabel)
    public TextView popLabel;
    @BindView(R.id.popActionBtn)
    public View popActionBtn;
    @BindView(R.id.popRefuseBtn)
    public View popRefuseBtn;
    @BindView(R.id.popRemindAction)
    public View popRemindAction;
    @BindView(R.id.popRemindLabel)
    public View popRemindLabel;

    /*   通用视图*/
    @BindView(R.id.retail_product_activity_tip)
    public LinearLayout tip;
    @BindView(R.id.tv_modify_tips)
    public TextView tvTip;
    @BindView(R.id.tv_view_detail)
    public TextView tvViewDetail;

    @Override
    public final AbstractDynamicViewController createController(VideoAttrBean attr) {
        // The attribute is not used; each call returns a new VideoController bound to this view.
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, "94fb6250d47b95581b1373649c21b29a", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, "94fb6250d47b95581b1373649c21b29a");
        } else {
            return new VideoController(this);
        }
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b61b5bd7d7863cfce8703b05fb9d9b85", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b61b5bd7d7863cfce8703b05fb9d9b85")).intValue();
        } else {
            // Layout whose ids must cover every @BindView field, since the binding requires each
            // one.
            return Paladin.trace(R.layout.retail_product_dynamic_sp_video_layout_new);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a9cc67f975e7f709d1e26665e9209c23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a9cc67f975e7f709d1e26665e9209c23");
        } else {
            super.onViewCreated(view);
            // The returned callback is kept in auditCallback, which updateVideo later casts to
            // AuditVideoView; the listener undoes the edit by calling revert and then afterRevert,
            // and does nothing while no controller exists.
            auditCallback = AuditViewFactory.bindVideoView(this, null, rootView, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (controller != null) {
                        controller.revert();
                        controller.afterRevert();
                    }
                }
            });
            tvViewDetail.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Click event carrying the edit activity's product id as spu_id and op_res 2;
                    // it only reports and changes no view state.
                    Map<String, Object> params = new HashMap<>();
                    params.put("spu_id", controller.getEditActivity().getProductId());
                    params.put("op_res", 2);
                    AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_mixabwbe_mc")
                            .addParams(params)
                            .sendClick();
                }
            });
        }
    }

    @Override
    public final void onAfterBind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1c10720846f6aa4321c11d2da35da43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1c10720846f6aa4321c11d2da35da43");
            return;
        }
        // Hides the tip, its text and the detail link when there is no controller, no edit
        // activity, or an empty activity list for field 3; the checks short-circuit, so each later
        // one runs only when the earlier ones pass.
        if (controller == null
                || controller.getEditActivity() == null
                || CollectionUtil.isEmpty(controller.getEditActivity().getActivityField(3).getActivityList())) {
            tip.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            tvViewDetail.setVisibility(View.GONE);
            return;
        }

        // Only the first field with id 3 is used; if none matches, the three views keep the
        // visibility they had before this call.
        for (ActivityField activityField : controller.getEditActivity().getActivityField()) {
            if (activityField.getFieldId() == 3) {

                // 埋点
                Map<String, Object> params = new HashMap<>();
                params.put("spu_id", controller.getEditActivity().getProductId());
                params.put("op_res", 2);
                // Exposure event, sent once for each onAfterBind call that finds the field.
                AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_yj8vw37c_mv")
                        .addParams(params)
                        .sendView();
                // The tip text is the formatted string filled with that field's activity count.
                tvTip.setText(TextResources.getFormattedString(R.string.retail_product_modify_tip,
                        activityField.getActivityNum()));
                tip.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.VISIBLE);
                tvViewDetail.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    @Override
    public final void bindBean(View root, VideoAttrBean videoAttrBean) {
        if (PatchProxy.isSupport(new Object[]{root, videoAttrBean}, this, changeQuickRedirect, false, "26b2698f18547a93be6574a496050bf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{root, videoAttrBean}, this, changeQuickRedirect, false, "26b2698f18547a93be6574a496050bf3");
            return;
        }
        // The base binding runs first, even for a null bean; only the steps below are skipped on
        // null.
        super.bindBean(root, videoAttrBean);
        if (videoAttrBean == null) {
            return;
        }
        // The bean's visibility flag drives the loading state.
        setLoading(videoAttrBean.visibility);
        labelLayout.setLabelText(TextResources.getString(R.string.retail_video_title));
        // The pop area and close button are hidden on every bind, whatever state they were left
        // in.
        popArea.setVisibility(View.GONE);
        closeBtn.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Only the video thumbnail counts as editable; the pop and action views are left out.
        return new View[]{videoImage};
    }

    @Override
    public final void onVisibilityObserved(MutableLiveData visibleObserver) {
        if (PatchProxy.isSupport(new Object[]{visibleObserver}, this, changeQuickRedirect, false, "5017f9aaa9e763926f328ca20ae347bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibleObserver}, this, changeQuickRedirect, false, "5017f9aaa9e763926f328ca20ae347bd");
            return;
        }
        // The base class handles the observer first; it is then registered for changes only when
        // the controller is a VideoController.
        super.onVisibilityObserved(visibleObserver);
        if (controller instanceof VideoController) {
            ((VideoController) controller).registerChangedObserver(visibleObserver);
        }
    }

    public final void updateVideo(@Nullable ProductVideoBean video, boolean showInAudit) {
        if (PatchProxy.isSupport(new Object[]{video, new Byte(showInAudit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f214fdf2719d48691216adea52ef3a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{video, new Byte(showInAudit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f214fdf2719d48691216adea52ef3a9");
        } else {
            // The before-change text is reset to an empty string on every call, before the audit
            // panel is updated.
            showBeforeChange("", showInAudit);
            // Does nothing until onViewCreated has stored an AuditVideoView callback; a null video
            // is passed on as is.
            if (auditCallback != null && auditCallback instanceof AuditVideoView) {
                AuditVideoView videoView = (AuditVideoView) auditCallback;
                videoView.showVideo(video, showInAudit);
            }
        }
    }
}
