/*
 * Base controller for one dynamic attribute view that picks which audit tip to show and whether a
 * category-attribute suggestion row appears. Setting a service change id refreshes change data and
 * then the tips, and updateAuditView chooses one tip by a fixed priority. applyCategoryAttr
 * records a selection, while refreshAttrView shows or hides the row, then posts a check that calls
 * onVisible if the row is on screen.
 */
package com.sankuai.meituan.retail.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.controller.categoryattr.CategoryAttrSelection;
import com.sankuai.meituan.retail.controller.categoryattr.ViewVisibilityTracker;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.categoryattr.CategoryAttrViewHolder;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

import java.util.Collections;
import java.util.List;

public abstract class BaseDynamicController<T extends DynamicAttrComponent2> extends AbstractDynamicViewController<T> {

    /**
     * 变更id
     */
    public long serviceChangeId = 0L;

    /**
     * 类目属性选择控制器
     */
    public CategoryAttrSelection categoryAttrController;

    public ViewVisibilityTracker visibilityState = new ViewVisibilityTracker();

    /**
     * Set to true on every applyCategoryAttr call, even when no controller is attached.
     */
    public boolean hasEdited = false;

    public BaseDynamicController(T dynamicView) {
        super(dynamicView);
    }


    @Override
    public void updateWithProductData(RetailEditProductValueDataNew productValueData) {
        super.updateWithProductData(productValueData);
    }

    /**
     * 更新变更id
     *
     * @param changeId 变更id
     */
    public final void setServiceChangeId(long changeId) {
        // The id is stored first so that updateAuditView, reached at the end, uses the new id in
        // its auditor check.
        serviceChangeId = changeId;
        updateServiceChangeData(changeId);
        willUpdateOdinAuditView();
        updateAuditView();
    }

    public abstract boolean isAttrEnabled();

    public abstract void onActivated();

    public abstract void onVisible();


    @Override
    public void updateOdinAuditView() {
        // The Odin tip is on exactly when the value differs from the original.
        showOdinTips = hasValueChanged();
        updateAuditView();
    }

    @Override
    public void updateAuditView() {

        // The auditor is asked only while no auditor change is recorded, the value is unedited, an
        // id is set and original text exists; once it returns true, the first condition fails and
        // it is not asked again.
        if (!mAuditorChangeInfo && !hasValueChanged() && (serviceChangeId != 0) && (getOriginalText() != null)) {
            mAuditorChangeInfo = getActivity().getServiceAuditHelper().checkAttrValue(serviceChangeId, getOriginalText());
        }
        // Priority is quality tip, then Odin tip, then auditor tip, else hide; with quality audit
        // on and an edited value, showBeforeChange gets false even if showOdinTips is true.
        boolean isQualityTipsVisible = mIsQualityAudit && hasValueChanged();
        if (isQualityTipsVisible) {
            mDynamicView.showBeforeChange(getOriginalText(), false);
        } else if (showOdinTips) {
            mDynamicView.showBeforeChange(getOriginalText(), true);
        } else if (mAuditorChangeInfo) {
            mDynamicView.showChangedByAuditor(mServiceChangeBeforeText);
        } else {
            mDynamicView.hideTips();
        }

    }

    @Override
    public void afterRevert() {
        super.afterRevert();
        // Tips are recomputed against the restored value.
        updateAuditView();
    }

    private void setCategoryAttrController(CategoryAttrSelection controller) {
        categoryAttrController = controller;
    }

    public final List<ExtendAttrValue> applyCategoryAttr(CategoryAttrAndValue selectedAttr) {
        hasEdited = true;
        // With no controller, or a null selectedAttr, the result is an empty list; otherwise the
        // attribute is selected and its value list returned.
        if (categoryAttrController == null) {
            return Collections.emptyList();
        }
        if (selectedAttr != null) {
            categoryAttrController.select(selectedAttr);
        }

        if (selectedAttr != null) {
            return selectedAttr.getValueList();
        } else {
            return Collections.emptyList();
        }

    }


    public final void refreshAttrView(CategoryAttrAndValue attr) {
        if (categoryAttrController == null || mDynamicView == null
                || mDynamicView.categoryAttrHolder == null) {
            return;
        }
        String typeStr;
        boolean isSelected;
        CategoryAttrAndValue attrCopy = categoryAttrController.getCopy(attr);
        typeStr = categoryAttrController.getDisplayText(attrCopy);
        // A null copy counts as not selected.
        if (attrCopy != null) {
            isSelected = categoryAttrController.isAttrIdSelected(attrCopy.getAttrId());
        } else {
            isSelected = false;
        }
        // A create source of 1 forces the row hidden whatever the selection.
        if (getCategoryAttrEditActivity() != null && getCategoryAttrEditActivity().getCreateSource() == 1) {
            isSelected = true;
        }


        CategoryAttrViewHolder holder = mDynamicView.categoryAttrHolder;
        if (holder.container != null && holder.valueView != null) {
            // Hidden when there is no text or the attribute is already selected; shown with the
            // text otherwise.
            if (TextUtils.isEmpty(typeStr) || isSelected) {
                holder.container.setVisibility(View.GONE);
            } else {
                holder.container.setVisibility(View.VISIBLE);
                holder.valueView.setText(typeStr);
            }
        }
        if (holder.container != null && getCategoryAttrEditActivity() != null) {
            this.postVisibilityCheck(mDynamicView.categoryAttrHolder.container, getCategoryAttrEditActivity().getScrollView());
        }
    }

    public final void postVisibilityCheck(final View targetView, final ScrollView scrollView) {
        // Posting runs the check on a later pass of the UI thread, after the visibility set above
        // has been applied.
        targetView.post(new Runnable() {
            @Override
            public final void run() {
                if (visibilityState.isViewVisible(targetView, mDynamicView, scrollView)) {
                    onVisible();
                }
            }
        });

    }

    private void resetVisibility() {
        visibilityState.visible = false;
    }
}
