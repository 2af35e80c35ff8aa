/*
 * Applies attribute groups published by the activity-wide ChoiceViewModel to one single-choice
 * presenter. The same LiveData may be observed by several rows, so each change is filtered by the
 * group name, and only the group whose name equals this view's bean key is used. A matching
 * group's values become the presenter's value list and displayed text, and the row's category
 * attribute views are then refreshed.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.choice.viewmodel.ChoiceAttrGroup;
import com.sankuai.meituan.retail.framework.component.ExtendSingleChoiceDynamicView;
import com.sankuai.meituan.retail.framework.model.ExtendChoiceAttrBean;

public final class ExtendSingleChoiceObserver implements Observer<ChoiceAttrGroup> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ExtendSingleChoiceDynamicView view;
    private final ExtendSingleChoicePresenter presenter;

    public ExtendSingleChoiceObserver(ExtendSingleChoicePresenter presenter, ExtendSingleChoiceDynamicView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void onChanged(@Nullable ChoiceAttrGroup choiceAttrGroup) {

        // When a Robust patch is installed for this method, the call goes to the patch and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{choiceAttrGroup}, this, changeQuickRedirect, false,
                "92a165d0da510998f26faba1017825a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{choiceAttrGroup}, this, changeQuickRedirect, false,
                    "92a165d0da510998f26faba1017825a5");
            return;
        }
        // A null group, or a group published for another attribute, leaves this row unchanged.
        if (choiceAttrGroup == null
                || !TextUtils.equals(choiceAttrGroup.name, view.bean.key)) {
            return;
        }
        // This goes through updateSelectedText, which also copies the list into
        // bean.categoryAttrAndValue.
        ExtendSingleChoicePresenter.applyValueList(presenter, choiceAttrGroup.attrValues); // 将单选选中的值更新到界面上
        // The refresh comes after the list is applied, so the views see the new values.
        presenter.refreshAttrView(((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.categoryAttrAndValue);
    }

    private void handleChoiceChange(@Nullable ChoiceAttrGroup choiceAttrGroup) {
        if (PatchProxy.isSupport(new Object[]{choiceAttrGroup}, this, changeQuickRedirect, false,
                "92a165d0da510998f26faba1017825a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{choiceAttrGroup}, this, changeQuickRedirect, false,
                    "92a165d0da510998f26faba1017825a5");
            return;
        }

        if (choiceAttrGroup == null
                || !TextUtils.equals(choiceAttrGroup.name, view.bean.key)) {
            return;
        }
        ExtendSingleChoicePresenter.applyValueList(presenter, choiceAttrGroup.attrValues); // 将单选选中的值更新到界面上
        presenter.refreshAttrView(((ExtendSingleChoiceDynamicView) presenter.mDynamicView).bean.categoryAttrAndValue);// 更新分类属性
    }
}
