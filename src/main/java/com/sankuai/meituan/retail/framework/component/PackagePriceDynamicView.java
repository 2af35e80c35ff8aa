/*
 * Shows and edits a packaging price attribute as two number fields, a money amount and a package
 * count, under a label row with a required star and a tip icon. bindView fills the label from a
 * PackagePriceAttrBean and wires the tip icon to a description dialog. onBindFinished adds focus
 * listeners that time each edit and re-run verification on blur. PackagePriceController receives
 * this view and reads and writes the fields through getMoneyAmount, getPackageCount, setMoneyText
 * and setPackageText. Every view field is assigned by PackagePriceDynamicView_ViewBinding, so
 * these methods need that binding done first.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.PackagePriceController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.PackagePriceAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.dialog.PackingExpenseDescDialog;
import com.sankuai.wme.utils.text.StringUtils2;

/**
 * 包装费
 */
public class PackagePriceDynamicView extends DynamicAttrComponent2 {
    static {
        com.meituan.android.paladin.Paladin.record(-6964350481255249781L);
    }

    /**
     * Null before binding and again after unbind, like the other three view fields.
     */
    @BindView(R.id.moneyValue)
    public EditText moneyValue;

    @BindView(R.id.packageValue)
    public EditText packageValue;
    @BindView(R.id.labelLayout)
    public ItemLeftTitleView labelLayout;
    @BindView(R.id.errorHint)
    public TextView mErrorHint;

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean dynamicAttrBean) {
        // The bean argument is ignored; the controller gets this view so it can read and set both
        // fields.
        return new PackagePriceController(this);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_packageprice_layout);
    }

    @Override
    public final void bindView(View rootView, DynamicAttrBean attrBean) {
        // The cast comes before the null check; a null bean casts fine, is still passed to super,
        // and then the method returns without touching the label row.
        final PackagePriceAttrBean packagePriceAttrBean = (PackagePriceAttrBean) attrBean;
        super.bindView(rootView, packagePriceAttrBean);

        if (packagePriceAttrBean == null) {
            return;
        }

        setLoading(packagePriceAttrBean.visibility);
        labelLayout.setLabelText(packagePriceAttrBean.label);
        // The star set here from isRequired is later replaced by onVisibilityChanged.
        labelLayout.setShowStar(packagePriceAttrBean.isRequired);

        labelLayout.setTipIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPackingExpenseDialog();
            }
        });
    }

    @Override
    public final void onBindFinished() {
        super.onBindFinished();
        // Both fields get identical listeners, so a change to one should be made in the other too.
        moneyValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 获取焦点时刷新悬浮控件位置
                    refreshFlutterView();

                    // 记录编辑开始时间
                    markEditStart();
                } else {
                    // 失去焦点时获取当前时间，计算时长
                    recordEditDuration();
                }

                // 当输入框失去焦点并且已经被强调过那么需要再次验证一下输入内容
                if (!hasFocus && highlighted) {
                    // Runs only on blur and only once the inherited highlighted flag is set, so a
                    // field never marked is not re-checked on each focus loss.
                    verifyAsync(true);
                }
            }
        });

        packageValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 获取焦点时刷新悬浮控件位置
                    refreshFlutterView();

                    // 记录编辑开始时间
                    markEditStart();
                } else {
                    // 失去焦点时获取当前时间，计算时长
                    recordEditDuration();
                }

                // 当输入框失去焦点并且已经被强调过那么需要再次验证一下输入内容
                if (!hasFocus && highlighted) {
                    verifyAsync(true);
                }
            }
        });
    }

    @Override
    public final void onVisibilityChanged(boolean visibility) {
        super.onVisibilityChanged(visibility);
        // The star follows visibility, so a hidden attribute shows no star whatever isRequired
        // was.
        labelLayout.setShowStar(visibility);
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Money field first, then package field.
        return new View[]{moneyValue, packageValue};
    }

    // 隐藏错误提示
    public void markSuppressNextChange() {
        // Hiding is posted to the hint's message queue, so it happens after UI work already queued
        // rather than inside the current callback.
        mErrorHint.post(new Runnable() {
            @Override
            public void run() {
                mErrorHint.setVisibility(View.GONE);
            }
        });
    }

    private boolean isVisible() {
        // Passes the package field, code 13 and its parsed count to FoodUtil.showIllegalHint and
        // returns that result; visibility is not checked.
        return FoodUtil.showIllegalHint(mErrorHint, packageValue, 13, getPackageCount());
    }

    private boolean isFoldedClosed() {
        // Same as above for the money field with code 14 and its parsed amount.
        return FoodUtil.showIllegalHint(mErrorHint, moneyValue, 14, getMoneyAmount());
    }

    /**
     * 包装费详情弹框
     */
    private void showPackingExpenseDialog() {
        // The dialog is tagged with its simple class name in the inherited activity's fragment
        // manager.
        PackingExpenseDescDialog.newInstance().show(activity.getSupportFragmentManager(), PackingExpenseDescDialog.class.getSimpleName());
    }

    public final double getMoneyAmount() {
        // A null field gives 0; empty or non-numeric text gets the 0.00 fallback passed to
        // parseDouble, so "" yields 0.0 and "2.5" yields 2.5.
        if (moneyValue == null) return 0.00;
        return StringUtils2.parseDouble(moneyValue.getText().toString(), 0.00d);
    }

    public final int getPackageCount() {
        // Same rule for the count: "" yields 0, "3" yields 3.
        if (packageValue == null) return 0;
        return StringUtils2.parseInt(packageValue.getText().toString(), 0);
    }

    public void setMoneyText(String text) {
        // Calls setText only when the text differs, so setting the same value fires no text
        // watchers and keeps the cursor; throws if the field is not yet bound.
        if (!moneyValue.getText().toString().equals(text)) {
            moneyValue.setText(text);
        }
    }

    public void setPackageText(String text) {
        // Same guard as setMoneyText for the package field.
        if (!packageValue.getText().toString().equals(text)) {
            packageValue.setText(text);
        }
    }
}
