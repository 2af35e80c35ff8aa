/*
 * Helps the IM chat screen decide whether a session counts as expired, and shows a dialog where
 * the user writes a new quick reply. isSessionExpiredForUser relies on isOverTime, which compares
 * the session creation time with the server time. showAddQuickReplyDialog inflates a layout and
 * wires a live character counter and cancel and confirm handlers. It then hands the result to the
 * caller through QuickReplyCallback.
 */
package com.sankuai.wme.im.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.adapter.im.Extension;
import com.sankuai.wme.im.view.generalMsg.bean.IMQuickReplyItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public final class ImChatHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1797588299110569674L);
    }

    /**
     * Receives the item built on confirm. It is called only for non-empty input, and before the
     * dialog is dismissed.
     */
    public interface QuickReplyCallback {
        void onQuickReplyAdded(IMQuickReplyItem quickReplyItem);
    }

    /**
     * Returns true only when the session is over a day old and its user_id is not in
     * processingOrders, so a null or empty set never blocks expiry. Example: with cts 30 hours
     * ago, the set {"42"} and user_id "42", the result is false.
     */
    public static boolean isSessionExpiredForUser(@NonNull Extension extension, HashSet<String> processingOrders) {
        if (!isOverTime(extension)) {
            return false;
        }
        if (AppEnv.isDebugMode()) {
            AppLogger.logInfo("session isOverTime but order is not finish:" +
                    extension.c_name + " orderId:" + extension.order_id);
        }
        return !(processingOrders != null && processingOrders.size() > 0
                && processingOrders.contains(extension.user_id));
    }

    // 会话创建超过一天即视为超时
    private static boolean isOverTime(@NonNull Extension extension) {
        // cts is subtracted from the server time in milliseconds, so it must be in milliseconds. A
        // session exactly 24 hours old already counts as overtime, because only a gap under one
        // day returns false.
        return !(TimeUtil2.getServerTimeMillis() - extension.cts < TimeUnit.DAYS.toMillis(1));
    }

    public static void showAddQuickReplyDialog(Context context, QuickReplyCallback quickReplyCallback) {
        View dialogView = View.inflate(context, Paladin.trace(R.layout.im_dialog_add_quick_msg), null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(dialogView);
        dialog.show();

        EditText editText = dialogView.findViewById(R.id.et_quick_reply_msg);
        TextView tvNum = dialogView.findViewById(R.id.tv_num);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignored
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignored
            }

            @Override
            public void afterTextChanged(Editable s) {
                int inputNum = s.length();
                // Shows the current length out of 30, such as "12/30". This handler only displays
                // the count and does not cut the input.
                tvNum.setText(String.format("%s/%s",
                        inputNum, 30));
            }

        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Empty input keeps the dialog open and shows a tip. Whitespace-only text passes,
                // because TextUtils.isEmpty checks only for null and zero length.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.showToastRes(R.string.string_im_quick_reply_no_null_tips);
                    return;
                }
                IMQuickReplyItem item = new IMQuickReplyItem(content);
                item.mQuickReply = new IMQuickReplyItem.QuickReply(1, content, 2);
                // quickReplyCallback must be non-null. It runs before the dialog is dismissed, so
                // the caller receives the item while the dialog is still showing.
                quickReplyCallback.onQuickReplyAdded(item);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
