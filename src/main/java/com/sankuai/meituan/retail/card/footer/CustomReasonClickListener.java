/*
 * Positive-button handler for the free-text reason dialog. If the user typed a reason, it cancels
 * the order with that text under the given code; otherwise it shows a toast and clears the list
 * selection.
 */
package com.sankuai.meituan.retail.card.footer;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.ToastUtils2;

final class CustomReasonClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final RetailCancelReasonActivity.CancelReasonAdapter adapter;
    private final EditText editText;
    private final String reasonCode;

    CustomReasonClickListener(final RetailCancelReasonActivity.CancelReasonAdapter adapter, final EditText et, final String reasonCode) {
        this.adapter = adapter;
        this.editText = et;
        this.reasonCode = reasonCode;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        String customReason = null;

        // The text is read at click time, so it holds what the user typed. Null text leaves
        // customReason null, which isEmpty treats the same as an empty string.
        if (editText.getText() != null) {
            customReason = editText.getText().toString();
        }
        if (TextUtils.isEmpty(customReason)) {
            ToastUtils2.showToast(adapter.getActivity(), "取消原因不能为空");
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getActivity().cancelOrder(reasonCode, customReason, "0");
        }
    }
}
