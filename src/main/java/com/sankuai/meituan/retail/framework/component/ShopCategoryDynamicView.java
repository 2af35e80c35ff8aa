/*
 * Renders the shop-category row of a dynamic product form. bindBean copies the label, placeholder,
 * value, required star and prompt icon from a StartPageAttrBean into the bound views. It also
 * installs an audit callback whose revert click hands the edit back to the controller.
 * createController supplies a ShopCategoryController. onBindFinished runs once that controller
 * exists and routes row clicks and tip clicks. setValueText replaces the shown value only when it
 * differs from the trimmed current text, and showBeforeChange forwards to the audit callback
 * stored during binding.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.ShopCategoryController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.StartPageAttrBean;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

/**
 * 门店分类选择
 */

public class ShopCategoryDynamicView extends DynamicAttrComponent2<StartPageAttrBean>
{
    static
    {
        Paladin.record(1258805147077985100L);
    }

    /**
     * ShopCategoryDynamicView_ViewBinding fills these five fields from the inflated layout and
     * sets them back to null in unbind.
     */
    @BindView(R.id.rl_start_page_root)
    public View mRoot;
    @BindView(R.id.errorHint)
    public TextView mErrorHint;//错误提示
    @BindView(R.id.labelLayout)
    public ItemLeftTitleView labelLayout;
    @BindView(R.id.valueTextView)
    public TextView valueTextView;
    @BindView(R.id.rightIcon)
    public ImageView rightIcon;


    @Override
    public final AbstractDynamicViewController createController(StartPageAttrBean bean)
    {
        // A null bean or null key yields no controller; any non-null key falls to the default
        // branch, so every keyed bean gets a ShopCategoryController.
        if (bean != null && bean.key != null) {
            switch (bean.key) {
                default:
                    return new ShopCategoryController(this);
            }
        }
        return null;
    }

    @Override
    public final void bindBean(View item, StartPageAttrBean bean)
    {
        super.bindBean(item, bean);
        if (bean != null) {
            // The returned callback is kept in auditCallback and later serves showBeforeChange;
            // its click handler calls revert and then afterRevert, in that order.
            auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint,mRoot,
                    valueTextView,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (controller != null) {
                        controller.revert();
                        controller.afterRevert();
                    }
                }
            });
            setLoading(bean.visibility);
            labelLayout.setLabelText(bean.label);
            labelLayout.setShowStar(bean.isRequired);
            valueTextView.setHint(bean.placeholder);
            valueTextView.setText(bean.value);
            mErrorHint.setText(bean.error);
            // The error text is loaded, but the hint stays hidden after binding.
            mErrorHint.setVisibility(View.GONE);
            // onBindFinished also checks for a non-empty prompt before it attaches the tip click
            // handler.
            labelLayout.setShowTipIcon(!TextStyleUtils.isEmptyOrNull(bean.prompt));
        }
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // The array always has two entries: the value text first, then the row root.
        View[] views = new View[2];
        views[0] = valueTextView;
        views[1] = mRoot;
        return views;
    }

    @Override
    public final void onVisibilityChanged(boolean visibility)
    {
        super.onVisibilityChanged(visibility);
        // The required star follows visibility here, overriding the bean.isRequired value set in
        // bindBean.
        labelLayout.setShowStar(visibility);
    }

    @Override
    public final int getLayoutId()
    {
        return Paladin.trace(R.layout.retail_product_dynamic_shop_category_layout_new);
    }

    @Override
    public final void onViewCreated(View root)
    {
        super.onViewCreated(root);
    }

    @Override
    public final void onBindFinished() {
        // Without a controller, neither the row nor the tip icon gets a click handler; the tip
        // also needs an activity and a non-empty prompt.
        if (controller != null) {
            mRoot.setOnClickListener(controller.getOnItemClickListerner());

            if (activity != null && bean != null && !TextUtils.isEmpty(bean.prompt)) {
                labelLayout.setTipIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog URL is built inside-out: the prompt gets the
                        // retail_common_dialog_category image id, then the
                        // retail_product_shop_category_demo string as button text, then the goto
                        // URL string.
                        String url = DialogUrlHelper.appendGotoUrl(
                                DialogUrlHelper.appendButtonText(
                                        DialogUrlHelper.appendImageId(bean.prompt, Paladin.trace(R.drawable.retail_common_dialog_category)),
                                        activity.getString(R.string.retail_product_shop_category_demo)),
                                activity.getString(R.string.retail_product_shop_category_url));
                        DialogUrlHelper.showDialog(activity, url);
                    }
                });
            }
        }
    }


    private void setErrorText(String errorTip)
    {
        mErrorHint.setText(errorTip);
        // Visibility follows emptiness: null or "" hides the hint, any other text shows it.
        mErrorHint.setVisibility(TextUtils.isEmpty(errorTip)? View.GONE:View.VISIBLE);
    }

    public final void setValueText(String text)
    {
        // Compares against the trimmed shown text. With shown "A " and text "A", nothing is set;
        // text " A" or null always differs and is set.
        String oldValue = isNotFromEdit();
        if (!oldValue.equals(text)) {
            valueTextView.setText(text);
        }
    }

    private void setLabelText(String text)
    {
        labelLayout.setLabelText(text);
    }

    private void applyPermissionState(boolean isEnabled)
    {
        labelLayout.setShowStar(isEnabled);
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
    }

    // 当前显示的值，去掉首尾空白
    private String isNotFromEdit() {
        String oldSku;
        // Returns "" when the view or its text is missing, so callers can call equals on the
        // result without a null check.
        if (valueTextView == null || valueTextView.getText() == null || valueTextView.getText().toString() == null) {
            oldSku = "";
        } else {
            oldSku = valueTextView.getText().toString().trim();
        }
        return oldSku;
    }

    @Override
    public final void showBeforeChange(String text, boolean showTip) {
        // Does nothing while auditCallback is null; bindBean is where it is assigned.
        if (auditCallback != null) {
            auditCallback.showBeforeChange(text, showTip);
        }
    }

    private void showTip(String text) {
        showBeforeChange(text, true);
    }

    private void isVisible() {
        if (mErrorHint != null) {
            mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
