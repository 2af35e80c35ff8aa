/*
 * Builds a dialog where the user enters a transfer amount and a remark for an order, then sends
 * them to the server. Each edit to either field reruns both validations, and they leave their
 * result in the shared valid flag. Confirm reads that flag, disables itself and sends the request.
 * The response callback shows a toast and turns confirm back on. The input and error views are
 * instance fields set by createDialog, so the validators always act on the views of the most
 * recently built dialog.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.DecimalInputFilter;
import com.sankuai.meituan.retail.common.util.DecimalInputWatcher;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.retail.order.modules.order.server.RefundCountCallback;
import com.sankuai.meituan.retail.order.modules.order.server.RetailOrderService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public final class PayFreightDialog {

    /**
     * Upper bound checked with a strict greater-than, so 100 passes and 100.01 is rejected.
     */
    public static final int MAX_AMOUNT = 100;
    /**
     * Counted in chars: a 120-char remark passes, 121 fails.
     */
    public static final int MAX_REMARK_LENGTH = 120;

    private RetailFixedCharEditText amountInput;
    private EditText remarkInput;
    private TextView amountErrorView;
    private TextView remarkErrorView;

    /**
     * Written by the validators and by cancel, read by confirm. It starts false, so confirm sends
     * nothing until a text change has run validation.
     */
    private boolean valid = false;

    static {
        Paladin.record(2478496559831945074L);
    }

    /**
     * 验证冲值输入
     */
    private void validateAmount() {
        if (TextUtils.isEmpty(amountInput.getText().toString())) {
            amountErrorView.setText(R.string.retail_pay_freight_must_input);
            ViewUtils2.show(amountErrorView);
        } else if (!TextUtils.isEmpty(amountInput.getText().toString()) && Double.parseDouble(amountInput.getText().toString()) > MAX_AMOUNT) {
            amountErrorView.setText(R.string.retail_pay_freight_max);
            ViewUtils2.show(amountErrorView);

            valid = false;
        } else if (!TextUtils.isEmpty(amountInput.getText().toString()) && Double.parseDouble(amountInput.getText().toString()) <= 0) {
            amountErrorView.setText(R.string.retail_pay_freight_less_zero);
            ViewUtils2.show(amountErrorView);

            valid = false;
        } else {
            // For example, "100" or "0.01" reaches here and hides the error.
            ViewUtils2.hide(amountErrorView);
            valid = true;
        }
    }

    // Runs after validateAmount(), so a valid remark keeps the amount's result
    private void validateRemark() {
        if (remarkInput.getText().toString().length() > MAX_REMARK_LENGTH) {
            // Only shows the view; its text is not set here, unlike the amount error messages.
            ViewUtils2.show(remarkErrorView);

            valid = false;
        } else {
            ViewUtils2.hide(remarkErrorView);
        }
    }

    public Dialog createDialog(@NonNull final Context context, @NonNull final Order order) {
        // @NonNull is only an annotation, so a null context still reaches here and null is
        // returned instead of a Dialog.
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.retail_DialogTheme);

        View view = View.inflate(context, Paladin.trace(R.layout.retail_order_dialog_pay_freight), null);
        TextView userNameView = (TextView) view.findViewById(R.id.tv_user_name);
        // These assignments replace the views from any earlier createDialog call on the same
        // instance.
        amountInput = (RetailFixedCharEditText) view.findViewById(R.id.et_amount);
        // Fixed " ¥ " prefix drawn in the field, separate from the typed digits that are parsed
        // later.
        amountInput.setFixedText(" ¥ ", R.color.retail_order_txt_dark_black);
        amountInput.setFilters(new InputFilter[]{new DecimalInputFilter()});

        remarkInput = (EditText) view.findViewById(R.id.et_remark);
        amountInput.addTextChangedListener(new DecimalInputWatcher(amountInput, 2));
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        TextView retailOrder = (TextView) view.findViewById(R.id.tv_retail_order);
        // The HTML font tag colours the leading asterisk red to mark the amount as required.
        retailOrder.setText(Html.fromHtml("<font color=\"#ff0000\">*</font>转账金额："));
        amountErrorView = (TextView) view.findViewById(R.id.tv_amount_error);
        remarkErrorView = (TextView) view.findViewById(R.id.tv_remark_error);

        // The same customer_name is sent with the request in payFreight2.
        userNameView.setText(order.customer_name);

        // Listeners are bound before the content view is set; the dialog is returned unshown, so
        // the caller must show it.
        bindListeners(context, order, dialog, amountInput, remarkInput, cancelView, confirmView);

        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 绑定点击动作和输入监听
     *
     * @param context            上下文
     * @param order              订单
     * @param dialog             对话框
     * @param amountInput        金额输入框
     * @param remarkInput        备注输入框
     * @param cancelView         取消按钮
     * @param confirmSettleInput 确认冲值按钮
     */
    private void bindListeners(@NonNull final Context context, @NonNull final Order order,
                               final Dialog dialog, final RetailFixedCharEditText amountInput, final EditText remarkInput,
                               TextView cancelView, final TextView confirmSettleInput) {
        // A single watcher is shared by both fields, so editing either reruns both checks. It runs
        // amount first, then remark, so that valid reflects both.
        TextWatcher amountTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validateAmount();
                validateRemark();
            }
        };

        amountInput.addTextChangedListener(amountTextWatcher);//amount
        remarkInput.addTextChangedListener(amountTextWatcher);//msg remark

        View.OnClickListener dialogListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One listener serves both buttons, so the action is chosen by view id.
                if (v.getId() == R.id.tv_cancel) {
                    // 取消；结束冲值流程
                    if (dialog != null && dialog.isShowing()) {
                        // Clears the flag so that a later confirm in the same dialog does not
                        // reuse a stale pass.
                        valid = false;
                        dialog.dismiss();
                    }
                } else if (v.getId() == R.id.tv_confirm) {
                    // 确认提交冲值
                    if (TextUtils.isEmpty(amountInput.getText().toString())) {
                        amountErrorView.setText(R.string.retail_pay_freight_must_input);
                        ViewUtils2.show(amountErrorView);
                    } else if (valid) {
                        // Confirm stays unclickable while the request is in flight, which blocks
                        // repeat submissions until onResult turns it back on.
                        confirmSettleInput.setClickable(false);
                        // The amount is parsed again from the current text; the remark is sent
                        // exactly as typed.
                        payFreight2(context, dialog, order, Double.parseDouble(amountInput.getText().toString()), remarkInput.getText().toString(), confirmSettleInput);
                    }

                }
            }
        };

        cancelView.setOnClickListener(dialogListener);
        confirmSettleInput.setOnClickListener(dialogListener);
    }

    /**
     * 执行充值
     *
     * @param context 上下文实例
     * @param dialog  冲值框
     * @param order   订单实例
     * @param amount  充值金额
     * @param remark  备注信息
     */
    private void payFreight2(final Context context, final Dialog dialog, @NonNull final Order order, double amount, String remark, final TextView confirmSettleInput) {
        // The request carries the order's view_id, customer name, amount and remark. Its outcome
        // comes back through onResult below.
        WMNetwork.a(WMNetwork.a(RetailOrderService.class)
                        .payFreight(order.view_id, order.customer_name, amount, remark),
                new RefundCountCallback(context, new OrderRefundHelper.Callback2() {

                    @Override
                    public void onResult(boolean success, BaseResponse<JSONObject> response) {
                        if (success) {
                            // Dismisses only on success, and only if the dialog is still showing.
                            // On failure the dialog stays open so the user can retry.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            ToastUtils2.showToast(context.getString(R.string.retail_pay_freight_success));
                        } else {
                            ToastUtils2.showToast(context.getString(R.string.retail_pay_freight_fail));

                        }
                        // Runs for both outcomes, so confirm is usable again after a failure.
                        confirmSettleInput.setClickable(true);

                    }
                }), ObjectIdentity.identityOf(context));

    }

}
