/*
 * Dynamic form item for product attributes whose editing logic lives in an AttributeEditController
 * created with this view. bindView fills the label, required star, prompt icon and error text from
 * the bean, and builds an AuditTipsView over the error hint. The audit-tip methods then route to
 * both that helper and the controller. The fold LiveData observed for this item is handed to the
 * controller, and enabling or disabling the item toggles each delete icon in the property list.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditTipsView;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.AttributeEditController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.PropertyAttrBean;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

/**
 * 商品属性动态表单项
 *
 */

public class PropertyEditDynamicView extends DynamicAttrComponent2<PropertyAttrBean> {

    static {
        Paladin.record(-4234097093237263330L);
    }

    @BindView(R.id.labelLayout)
    public ItemLeftTitleView labelLayout;

    @BindView(R.id.tv_modify_tips)
    public TextView mErrorHint;

    @BindView(R.id.retail_property_list)
    public LinearLayoutCompat mPropertyList;

    @BindView(R.id.retail_edit_property_tv)
    public TextView mEditPropertyBtn;

    @BindView(R.id.retail_property_ll)
    public LinearLayoutCompat mPropertyLl;

    @BindView(R.id.retail_title_ll)
    public LinearLayout mTitleLl;

    @Override
    public final AbstractDynamicViewController<PropertyEditDynamicView> createController(PropertyAttrBean data) {
        return new AttributeEditController(this);
    }

    @Override
    public final void bindView(View view, @Nullable PropertyAttrBean data) {
        super.bindView(view, data);
        if (data == null) return;

        // auditCallback is created only on a non-null bind, which is why the tip methods below
        // check it for null first.
        auditCallback = new AuditTipsView(this, mErrorHint, null, null);

        setLoading(data.visibility);

        labelLayout.setLabelText(data.label);
        labelLayout.setShowStar(data.isRequired);
        // The tip icon shows only when prompt has text; TextUtils.isEmpty treats null and an empty
        // string alike.
        labelLayout.setShowTipIcon(!TextUtils.isEmpty(data.prompt));
        mErrorHint.setText(data.error);
        // The error text is stored, but the hint starts hidden on every bind.
        mErrorHint.setVisibility(View.GONE);
    }

    @Override
    public final void onVisibilityChanged(boolean visibility) {
        super.onVisibilityChanged(visibility);
        // The required star follows visibility, so a hidden item drops its star even when
        // data.isRequired was true.
        labelLayout.setShowStar(visibility);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_property_edit_layout);
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        return new View[]{mTitleLl, mPropertyLl};
    }

    @Override
    public final void onEnabledChanged(boolean isEnabled) {

        ImageView ivDelete;
        View view;
        // Each row of the property list is searched for a view with id iv_delete, and rows that
        // are null or lack one are skipped. Only those delete icons change; the rows themselves
        // keep their enabled state.
        for (int i = 0; i < mPropertyList.getChildCount(); i++) {
            view = mPropertyList.getChildAt(i);
            if (view == null) {
                continue;
            }

            ivDelete = view.findViewById(R.id.iv_delete);
            if (ivDelete == null) {
                continue;
            }

            ivDelete.setEnabled(isEnabled);
        }
    }

    public final boolean isTitleEnabled() {
        // Returns false when the title row is unbound as well as when it is disabled.
        return mTitleLl != null && mTitleLl.isEnabled();
    }

    @Override
    public final void onVisibilityObserved(MutableLiveData visibilityObserved) {
        super.onVisibilityObserved(visibilityObserved);
        // instanceof is false for a null controller, so nothing is handed over before a controller
        // exists.
        if (controller instanceof AttributeEditController) {
            ((AttributeEditController) controller).foldLiveData = visibilityObserved;
        }
    }

    @Override
    public final void showBeforeChange(String content, boolean show) {
        if (auditCallback != null) {
            auditCallback.showBeforeChange(content, show);
        }
        // The controller is told true here and false in hideTips, even when auditCallback is null
        // and no tip was shown.
        if (controller instanceof AttributeEditController) {
            ((AttributeEditController) controller).updateAuditTips(true);
        }
    }

    private void showErrorHint(String content) {
        showBeforeChange(content, true);
    }

    @Override
    public final void hideTips() {
        if (auditCallback != null) {
            auditCallback.hideTips();
        }
        if (controller instanceof AttributeEditController) {
            ((AttributeEditController) controller).updateAuditTips(false);
        }
    }

    @Override
    public final boolean isTipsVisible() {
        // The answer comes from the controller alone, not from auditCallback; without an
        // AttributeEditController it is always false.
        return controller instanceof AttributeEditController ? ((AttributeEditController) controller).hasAuditTip() : false;
    }

}
