/*
 * Drives the picture section of a dynamic product form. It binds its views and bean, then hands
 * editing to a PictureController created from the bean's key. After each bind it checks the edit
 * activity's field with id 2. When that field lists activities, it shows a tip with their count
 * and a link that opens a dialog listing them, logging analytics events on view and click. Audit
 * display and revert go through the callback returned by AuditViewFactory.bindPictureView, which
 * also receives new picture lists. Enabled state, visibility observation and page-show events
 * reach the controller only when it is a PictureController.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.MutableLiveData;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.audit.picture.PictureAuditPanel;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.normal.SpuActivityAdapter;
import com.sankuai.meituan.retail.framework.model.PictureAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.quality.QualityAlertView;
import com.sankuai.meituan.retail.model.ActivityField;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.widget.TextRowController;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureDynamicView extends DynamicAttrComponent2 {

    static {
        Paladin.record(-3257468758638703074L);
    }

    @BindView(2131496990)
    public RecyclerView rvPhoto;
    @BindView(R.layout.retail_activity_goods_selector)
    public TextView errorHint;
    @BindView(2131496535)
    public LinearLayout tip;
    @BindView(2131498047)
    public TextView tvTip;
    @BindView(2131498377)
    public TextView tvViewDetail;
    @BindView(R.layout.retail_activity_opertation)
    public View errorLayout;

    @Override
    public final int getDefaultValue() {
        return 2;
    }

    @Override
    public final void showBeforeChange(String schemeId, boolean isShowTip) {

    }

    @BindView(R.layout.commonui_action_bar_search_box)
    public View auditRejectReason;
    @BindView(2131496223)
    public TextView rejectReason;

    //商品主图导引提示
    @BindView(2131495352)
    public TextView mainPicGuideTipTv;

    /**
     * Returns a new one-element array, so the photo list is the only view reported as editable.
     */
    @Nullable
    @Override
    public final View[] getEditableViews() {
        View[] views = new View[] { rvPhoto};
        return views;
    }

    /**
     * instanceof is false for null, so a missing controller or any other controller type ignores
     * the change.
     */
    @Override
    public final void onEnabledChanged(boolean enabled) {
        if (controller instanceof PictureController) {
            ((PictureController) controller).setSpecialEditableUI(enabled);
        }
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_picture_layout_new);
    }

    /**
     * A bean of another type throws ClassCastException here; a null bean passes the cast and
     * yields a null controller.
     */
    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean bean) {
        return createController((PictureAttrBean) bean);
    }

    /**
     * A null bean passes the cast; bindPictureAttr still hands it to the base bindBean before
     * returning.
     */
    @Override
    public final void bindBean(View view, DynamicAttrBean bean) {
        bindPictureAttr(view, (PictureAttrBean) bean);
    }

    @Override
    public final void onAfterBind() {
        if (controller != null ) {
            // The tip shows only when the controller, its edit activity and field 2's activity
            // list are all present and the list is non-empty. It then scans the full field list
            // for the first field with id 2, logs a view event with the product id, and fills
            // tvTip with that field's activity count.
            if (controller.getEditActivity() != null && controller.getEditActivity().getActivityField(2) != null && !CollectionUtil.isEmpty(controller.getEditActivity().getActivityField(2).getActivityList())) {
                for (ActivityField bean : controller.getEditActivity().getActivityField()) {
                    if (bean.getFieldId() == 2){
                        Map<String, Object> params = new HashMap<>();
                        params.put("spu_id", controller.getEditActivity().getProductId());
                        params.put("op_res",1);
                        AnalyticsHelper.createBuilder("c_rysx78qa",
                                "b_ixvoza_online_e_yj8vw37c_mv").addParams(params).sendView();

                        tvTip.setText(TextResources.getFormattedString(R.string.retail_product_modify_tip,bean.getActivityNum()));
                        tip.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.VISIBLE);
                        tvViewDetail.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // activities exist but none matched: leave the tip views untouched
                return;
            }
        }
        // Reached when the controller, activity, field or list is missing or empty, so the whole
        // tip row is hidden.
        tip.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        tvViewDetail.setVisibility(View.GONE);
    }

    private void bindPictureAttr(View view, PictureAttrBean bean) {
        // The base bindBean runs before the null check, so the base class sees every bean,
        // including null.
        super.bindBean(view, bean);
        if (bean == null) {
            return;
        }
        // Loading follows bean.visibility and the error layout starts hidden. Each bind builds a
        // new TextRowController over the reject-reason views, replacing the previous
        // rejectReasonBubble.
        setLoading(bean.visibility);
        errorLayout.setVisibility(View.GONE);
        rejectReasonBubble = new TextRowController(auditRejectReason, rejectReason);
    }

    private AbstractDynamicViewController createController(PictureAttrBean bean) {
        if (bean == null || bean.key == null) {
            return null;
        }
        // Every non-null key, "productPicture" or not, reaches the same branch, so any keyed bean
        // gets a PictureController bound to this view.
        switch (bean.key) {
            case "productPicture":
            default:
                return new PictureController(this);
        }
    }

    /**
     * Holds the quality alert views; they are attached to the layout in onViewCreated.
     */
    public QualityAlertView qualityTracker = new QualityAlertView();

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        qualityTracker.bindViews(view);

        // The returned callback is kept so setPicValues can push pictures to it. Its click
        // listener calls revert and then afterRevert on the controller, in that order, and does
        // nothing when no controller exists.
        auditCallback = AuditViewFactory.bindPictureView(this, errorLayout, rootView,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (controller != null) {
                            controller.revert();
                            controller.afterRevert();
                        }
                    }
                });

        // Opens a dialog listing the activities tied to field 2; the params map is shared by the
        // click, view and button events.
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("spu_id", controller.getEditActivity().getProductId());
                params.put("op_res",1);
                AnalyticsHelper.createBuilder("c_rysx78qa",
                        "b_ixvoza_online_e_mixabwbe_mc")
                        .addParams(params).sendClick();
                // Repeats the onAfterBind guard, so the dialog opens only while field 2 still has
                // at least one activity.
                if (controller != null && controller.getEditActivity() != null && controller.getEditActivity().getActivityField(2) != null && !CollectionUtil.isEmpty(controller.getEditActivity().getActivityField(2).getActivityList())) {
                    List<SpuActivityInfo> activityInfos = controller.getEditActivity().getActivityField(2).getActivityList();
                    if (!CollectionUtil.isEmpty(activityInfos)) {
                        AnalyticsHelper.createBuilder("c_rysx78qa",
                                "b_ixvoza_online_e_pod4mrrr_mv")
                                .addParams(params).sendView();
                        // The content is inflated without a parent, so the explicit params make it
                        // match the width and wrap its height.
                        View viewTip = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_product_spu_activity_dialog), null);
                        viewTip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        TextView tip = viewTip.findViewById(R.id.retail_product_activity_dialog_tip);
                        // The message is formatted with the list size, e.g. four activities give a
                        // count of 4.
                        tip.setText(TextResources.getFormattedString(R.string.retail_product_dialog_modify_tip,activityInfos.size()));
                        SpuActivityAdapter mAdapter = new SpuActivityAdapter(activity);
                        RecyclerView recyclerView = viewTip.findViewById(R.id.retail_product_activity_list);
                        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
                        adapter.setItems(activityInfos);
                        adapter.registerViewType(SpuActivityInfo.class, mAdapter);
                        recyclerView.setAdapter(adapter);
                        // Three or more items give the list a fixed 250dp height converted to
                        // pixels. With two items the height set in the layout stays.
                        if (recyclerView.getAdapter().getItemCount() >= 3 ) {
                            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                            params1.height = DisplayUtil2.dpToPx(250.0F);
                            recyclerView.setLayoutParams(params1);
                        }
                        // The single positive button logs a click with the same spu_id params and
                        // then dismisses the dialog.
                        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign)).setView(viewTip).setPositiveButton(R.string.retail_product_category_click, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AnalyticsHelper.createBuilder("c_rysx78qa",
                                        "b_ixvoza_online_e_gsm8zwfn_mc")
                                        .addParams(params).sendClick();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }).show();
                    }

                }
            }
        });
    }

    private void showErrorHint(String msg) {
        errorHint.setText(msg);
        // A null or empty message hides both the hint and the error layout; any other text shows
        // both.
        errorHint.setVisibility(!TextUtils.isEmpty(msg) ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(!TextUtils.isEmpty(msg) ? View.VISIBLE : View.GONE);
    }

    public boolean isNotFromEdit() {
        // False while rvPhoto is null, e.g. after unbind, or when the list is disabled.
        return rvPhoto != null && rvPhoto.isEnabled();
    }

    @Override
    public final void onVisibilityObserved(MutableLiveData visibilityLiveData) {
        // The base class handles the LiveData first; a PictureController then registers its
        // special change observer on it.
        super.onVisibilityObserved(visibilityLiveData);
        if (controller instanceof PictureController) {
            ((PictureController) controller).registerSpecialChangeObserver(visibilityLiveData);
        }
    }

    public final void setPicValues(ArrayList<PicValue> picValues, boolean isShowGuideTip) {
        // Pictures reach the audit panel only when the stored callback is a PictureAuditPanel;
        // otherwise the call does nothing.
        if (auditCallback != null && auditCallback instanceof PictureAuditPanel) {
            ((PictureAuditPanel) auditCallback).updatePics(picValues, isShowGuideTip);
        }
    }

    private void showMainPicGuideTip(String tip) {
        // A null or empty tip hides the guide text and clears it, so no stale text remains;
        // otherwise the tip is shown.
        if (TextUtils.isEmpty(tip)) {
            mainPicGuideTipTv.setVisibility(View.GONE);
            mainPicGuideTipTv.setText("");
        } else {
            mainPicGuideTipTv.setVisibility(View.VISIBLE);
            mainPicGuideTipTv.setText(tip);
        }
    }

    @Override
    public final void onPageShow() {
        // After the base page-show handling, a PictureController unregisters its changed observer.
        super.onPageShow();
        if (controller instanceof PictureController) {
            ((PictureController) controller).unregisterChangedObserver();
        }
    }
}
