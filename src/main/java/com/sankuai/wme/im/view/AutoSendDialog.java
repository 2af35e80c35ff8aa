/*
 * Runs a two-step flow for setting an automatic reply text. showAutoSendDialog opens a prefilled,
 * editable dialog. Confirming with non-empty text leads to showAutoMsgConfirm, which asks once
 * more and, if the user agrees, sends the text through WMNetwork. The AutoSendCallback hears
 * onConfirm with the saved text after a successful request, or onCancel(null) when the user backs
 * out or the request fails. A successful save also stores true under key_set_auto in SpManager.
 */
package com.sankuai.wme.im.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.im.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.NetworkUtil2;

public final class AutoSendDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4393718187495914217L);
    }

    /**
     * autoMsg 为空时使用 defText，defText 也为 null 时使用默认文案
     */
    public static void showAutoSendDialog(final Context context, final String autoMsg,
                                          final String defText, final AutoSendCallback callback) {
        // When PatchProxy reports support for this call, accessDispatch receives the arguments and
        // the body below is skipped; showAutoMsgConfirm opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{context, autoMsg, defText, callback}, null, changeQuickRedirect, true, "5b5154dd0b0f2741ce268df6f2fb6711", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, autoMsg, defText, callback}, null, changeQuickRedirect, true, "5b5154dd0b0f2741ce268df6f2fb6711");
            return;
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.im_api_dialog_auto_send), null);
        final Dialog alertDialog = new AlertDialog.Builder(context).setView(view).create();
        // Back press and outside taps cannot close the dialog, so the flow ends only through its
        // two buttons.
        alertDialog.setCancelable(false);
        alertDialog.show();
        final EditText editText = (EditText) view.findViewById(R.id.et_auto_msg);
        final TextView tvCacelAutoMsg = (TextView) view.findViewById(R.id.cancel_auto_msg);
        final TextView tvConfirmAutoMsg = (TextView) view.findViewById(R.id.confirm_auto_msg);

        String tempText;
        // Only autoMsg is tested for emptiness; defText is tested only for null, so a non-null
        // empty defText is used as is rather than the default_auto_send resource.
        if (!TextUtils.isEmpty(autoMsg)) {
            tempText = autoMsg;
        } else if (defText != null) {
            tempText = defText;
        } else {
            tempText = context.getResources().getString(R.string.default_auto_send);
        }

        editText.setText(tempText);
        // Puts the cursor after the last character so the user can edit from the end of the
        // prefilled text.
        editText.setSelection(editText.getText().length());

        //cancel
        tvCacelAutoMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel(null);
                }
            }
        });

        //confirm
        tvConfirmAutoMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                final String afterStr = editText.getText().toString();
                // Clearing the field counts as confirming no text: the callback gets
                // onConfirm(null) at once, and no request or second dialog follows.
                if (TextUtils.isEmpty(afterStr) && callback != null) {
                    callback.onConfirm(null);
                    return;
                }
                // Non-empty edited text goes to a second confirmation before anything is sent.
                showAutoMsgConfirm(context, afterStr, callback);
            }
        });
    }

    /**
     * The second confirmation step. afterStr is sent only if the user agrees here, and the
     * callback hears the outcome only after the request finishes.
     */
    public static void showAutoMsgConfirm(final Context context, final String afterStr
            , final AutoSendCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, afterStr, callback}, null, changeQuickRedirect, true, "554d68404a1e1c6d266b08f9bd7d52e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, afterStr, callback}, null, changeQuickRedirect, true, "554d68404a1e1c6d266b08f9bd7d52e5");
            return;
        }
        // The positive button carries the cancel label and the negative button the confirm label,
        // so the handlers below follow the labels, not the button kinds.
        WmAlertDialog alertDialog = new WmAlertDialog
                .Builder(context)
                .setMessage(context.getString(R.string.auto_dialog_msg))
                .setPositiveButton(context.getString(R.string.im_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Declining here reports onCancel(null) without making any
                                // request.
                                if (callback != null) {
                                    callback.onCancel(null);
                                }

                            }
                        })
                .setNegativeButton(context.getString(R.string.string_im_confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Builds the set-auto-message request from
                                // IMSwitchGetRequestBuilder with the edited text, and passes along
                                // the current network type name from NetworkUtil2.
                                WMNetwork.request(WMNetwork.getService(IMSwitchGetRequestBuilder.class).setAutoMsg(afterStr),
                                        new ResponseSubscriber() {
                                            @Override
                                            public void onSuccess(final BaseResponse baseResponse) {
                                                StringResponse stringResponse = (StringResponse) baseResponse;
                                                // The flag is written before the callback runs, so
                                                // code run from onConfirm already sees it as true.
                                                SpManager.getInstance().putBoolean("key_set_auto", true);
                                                if (callback != null) {
                                                    callback.onConfirm(afterStr);
                                                }
                                            }

                                            @Override
                                            public void handleError(@NonNull ResponseWrapper responseWrapper) {
                                                // Keeps the base error handling, then reports the
                                                // failure to the caller as a cancel with null text.
                                                super.handleError(responseWrapper);
                                                if (callback != null) {
                                                    callback.onCancel(null);
                                                }
                                            }
                                        }, NetworkUtil2.getNetworkTypeName(context));
                            }
                        })
                .create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Receives the result of the flow. onConfirm gets the saved text, or null when the field was
     * cleared; within this class, onCancel is always called with null.
     */
    public interface AutoSendCallback {
        /**
         * 确认的时候回调
         *
         * @param autoText 企业自定义的欢迎语
         */
        void onConfirm(String autoText);

        /**
         * 取消的时候回调
         *
         * @param autoText 如果需要取消时带字符串，使用此参数
         */
        void onCancel(String autoText);
    }
}
