/*
 * Checks the text confirmed in the spec-name dialog. Empty input shows a toast and adds nothing.
 * Any other text goes to the presenter with the attribute name, and the presenter hands its
 * adapter a list holding just that attribute.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.widgets.SkuAttrDialog;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 规格名称输入弹窗的确认监听器
 */
final class SpecNameInputListener implements SkuAttrDialog.AttrConfirmListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final String attrName;

    private final SpecPresenter presenter;

    SpecNameInputListener(SpecPresenter presenter, String attrName) {
        this.presenter = presenter;
        this.attrName = attrName;
    }

    @Override
    public void onConfirm(Dialog dialog, String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.showToast("请输入规格名称");
            return;
        }
        presenter.addSpecAttr(attrName, text);
    }
}
