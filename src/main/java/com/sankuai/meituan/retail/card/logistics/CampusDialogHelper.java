/*
 * Builds the campus delivery dialogs for an order card. showCallDialog shows a text dialog with a
 * description and a phone number; its action button dials the number, or shows a toast when the
 * number is empty. showDeliverySelectDialog inflates a two-option picker and presets the option
 * from the order's dispatch push type. It keeps the two checkboxes mutually exclusive and, on
 * commit, sends the chosen code through CampusDeliveryConfigUseCase via PresenterManager. On
 * success it dismisses the picker and reports the code to the caller's Action1; on failure the
 * picker stays open and shows the message. hideProgress and dismissDialog are null-tolerant
 * helpers used by the response callback.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.UnionDeliveryHelper;
import com.sankuai.meituan.retail.card.logistics.usecase.CampusDeliveryConfigUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import rx.functions.Action1;

/**
 * 校园同城进入（各种状态）点击 - 弹窗Helper
 *
 */

public final class CampusDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1827914768447768071L);
    }

    /**
     * Shows a prompt with a dial button for a given phone; anchorView may be null and only affects
     * where the empty-number toast appears.
     */
    public static void showCallDialog(
            final View anchorView,
            final BaseActivity activity,
            String desc,
            final String phone) {

        // Returns before building anything when the activity is no longer alive.
        if (!AppUtils2.isActivityAlive(activity)) {
            return;
        }

        // The title is empty and the message joins desc and phone with a separator character, so
        // desc "Rider" and phone "123" give "Rider", the separator, then "123". The second button
        // is cancel and has no listener.
        DialogUtils.showTextDialog(activity,
                "",
                desc + '\uFF1A' + phone,
                TextResources.getString13(R.string.retail_order_union_delivery_status_call),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The phone is checked at click time, not when the dialog is built, so an
                        // empty or null phone still shows the dialog and only fails here with a
                        // toast.
                        if (TextHighlightUtils.isEmptyOrNullText(phone)) {
                            // A toast anchored to anchorView is preferred when one was given;
                            // otherwise a plain toast is used.
                            if (anchorView != null) {
                                ToastUtils2.showViewToast(anchorView, TextResources.getString13(R.string.retail_order_union_delivery_status_phone_empty));
                            } else {
                                ToastUtils2.showToast(TextResources.getString13(R.string.retail_order_union_delivery_status_phone_empty));
                            }
                        } else {
                            PhoneNumberUtil.makeCall(activity, phone);
                        }
                    }
                },
                TextResources.getString13(R.string.retail_common_cancel),
                null);
    }

    /**
     * 物流方式选择弹窗
     *
     * @param activity       活动
     * @param deliveryStatus 校园同城状态数据信息
     * @param currentOrder   当前订单信息（主要用来区分唯一订单号）
     * @param callback       选择结果的回调
     */
    static void showDeliverySelectDialog(final BaseActivity activity,
                                                 final RetailCampusDeliveryModel.DeliveryProtocol deliveryStatus,
                                                 final Order currentOrder,
                                                 final Action1<Integer> callback) {
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{activity, deliveryStatus, currentOrder, callback}, null, changeQuickRedirect, true, "a536128009386d1591c2aa71c137e8e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, deliveryStatus, currentOrder, callback}, null, changeQuickRedirect, true, "a536128009386d1591c2aa71c137e8e2");
            return;
        }
        // Shows nothing when any input is missing or the activity is finishing; the order must
        // also carry a non-null unionDelivery.
        if (activity == null
                || activity.isFinishing()
                || currentOrder == null
                || currentOrder.unionDelivery == null
                || deliveryStatus == null) {
            return;
        }

        // This one dialog instance is captured by every listener and response callback below,
        // which toast on it and dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        // The push type drives which checkbox starts selected further down.
        int type = UnionDeliveryHelper.getDispatchPushType(currentOrder);

        //加载布局
        View dialogView = View.inflate(activity, Paladin.trace(R.layout.retail_order_dialog_select_delivery), null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);

        //初始化dialog中中控件并做设置
        final CheckBox zbCheckBox = dialogView.findViewById(R.id.cb_type_zb);
        final CheckBox unionCheckBox = dialogView.findViewById(R.id.cb_type_union);
        TextView businessView = dialogView.findViewById(R.id.tv_business);
        final LinearLayout failMessageLayout = dialogView.findViewById(R.id.ll_fail_message);
        final TextView failMessageView = dialogView.findViewById(R.id.tv_fail_msg);
        TextView cancelView = dialogView.findViewById(R.id.tv_cancel);
        TextView commitView = dialogView.findViewById(R.id.tv_commit);

        // The business line is shown only when getBusinessDetail yields non-empty text for the
        // status items; otherwise its view is removed from the layout.
        String businessText = RetailCampusDeliveryModel.getBusinessDetail(deliveryStatus.itemList);
        if (!TextHighlightUtils.isEmptyOrNullText(businessText)) {
            businessView.setText(TextResources.getFormattedString(R.string.retail_order_union_delivery_business_prompt, businessText));
            businessView.setVisibility(View.VISIBLE);
        } else {
            businessView.setVisibility(View.GONE);
        }

        // A verification message from the status is shown up front in the fail area; the same area
        // is reused later for a failed commit's message.
        if (!TextHighlightUtils.isEmptyOrNullText(deliveryStatus.verifyMessage)) {
            failMessageView.setText(deliveryStatus.verifyMessage);
            failMessageLayout.setVisibility(View.VISIBLE);
        } else {
            failMessageLayout.setVisibility(View.GONE);
        }

        // Preselection: 4 checks zbCheckBox, 501 checks unionCheckBox, and any other value leaves
        // both unchecked.
        if (type == 4) {
            zbCheckBox.setChecked(true);
            unionCheckBox.setChecked(false);
        } else if (type == 501) {
            zbCheckBox.setChecked(false);
            unionCheckBox.setChecked(true);
        } else {
            zbCheckBox.setChecked(false);
            unionCheckBox.setChecked(false);
        }

        // When union push is not allowed this overrides the preselection. For example, type 501
        // with unionPushStatus false ends with both boxes unchecked and the union box disabled and
        // greyed out.
        if (!deliveryStatus.unionPushStatus) {
            unionCheckBox.setChecked(false);
            unionCheckBox.setEnabled(false);
            unionCheckBox.setButtonDrawable(activity.getResources().getDrawable(Paladin.trace(R.drawable.retail_order_icon_radiobtn_unpressed)));
            unionCheckBox.setTextColor(activity.getResources().getColor(R.color.title_bg_color));
        }

        // The two listeners make checking one box clear the other. Unchecking does nothing, so
        // both can end up unchecked, a case the commit handler rejects. They are attached after
        // the preset, so the preset calls above do not fire them.
        zbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    unionCheckBox.setChecked(false);
                }
            }
        });

        unionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zbCheckBox.setChecked(false);
                }
            }
        });

        // Cancel only dismisses; no request is sent and the callback is not called.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismissDialog(dialog);
            }
        });

        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // 根据勾选项确定配送方式编码，未勾选时提示并返回
                final int configType;

                // zbCheckBox is tested first, so it wins if both were ever checked; zb maps to 4
                // and union to 501, the same codes used for preselection.
                if (zbCheckBox.isChecked()) {
                    configType = 4;
                } else if (unionCheckBox.isChecked()) {
                    configType = 501;
                } else {
                    // With nothing selected, a prompt toast is shown on the dialog and no request
                    // is sent.
                    ToastUtils2.showDialogToast(dialog, TextResources.getString13(R.string.retail_order_union_delivery_select_prompt));
                    return;
                }

                // The progress shown here is hidden by both response paths through hideProgress.
                activity.showProgress(R.string.retail_order_loading);
                CampusDeliveryConfigUseCase.CampusDeliveryConfigParams params = new CampusDeliveryConfigUseCase.CampusDeliveryConfigParams();
                // The request carries the order's view_id as poiId and the chosen code as
                // configType.
                params.poiId = currentOrder.view_id;
                params.configType = configType;

                // The value later passed to the callback; it equals configType, e.g. 501 when the
                // union box was checked.
                final int logisticsId = configType;

                // The use case is tagged with the activity's network tag, and the response
                // callback is bound to the activity's lifecycle.
                PresenterManager.getInstance().attach(
                        new CampusDeliveryConfigUseCase(activity.getNetWorkTag()),
                        params,
                        new LifecycleResponseCallback<EmptyResponse2, BaseResponse>(activity) {
                            @Override
                            public void handleResult(@NonNull EmptyResponse2 response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "41d077926e0e978281008f15423988b4", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "41d077926e0e978281008f15423988b4");
                                    return;
                                }
                                // On success the code hides progress, toasts on the picker, logs
                                // the code, dismisses the picker, and only then reports the code
                                // to the optional callback.
                                CampusDialogHelper.hideProgress(activity);
                                ToastUtils2.showDialogToast(dialog, TextResources.getString13(R.string.retail_common_save_success));
                                AppLogger.logInfo("CampusDialogHelper", "onSuccess - logisticsId: " + logisticsId);
                                CampusDialogHelper.dismissDialog(dialog);
                                if (callback != null) {
                                    callback.call(logisticsId);
                                }
                            }

                            @Override
                            public void onResponse(@NonNull ResponseWrapper responseWrapper) {
                                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "f5a6a75ef5fc86c9d4d636319148c9d3", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "f5a6a75ef5fc86c9d4d636319148c9d3");
                                    return;
                                }
                                // Progress is hidden before the response is inspected, so it also
                                // clears when the response is null and nothing else happens.
                                CampusDialogHelper.hideProgress(activity);
                                if (responseWrapper.response == null) {
                                    return;
                                }

                                // The response is read as a StringResponse. Code 1 opens a failure
                                // alert and also writes the message into the picker's fail area;
                                // any other code only toasts msg on the picker. In both cases the
                                // picker stays open for another choice.
                                if (((StringResponse) responseWrapper.response).code == 1) {
                                    WmAlertDialog dlg = new WmAlertDialog.Builder(activity)
                                            .setTitle(TextResources.getString13(R.string.retail_order_prompt_fail))
                                            .setMessage(((StringResponse) responseWrapper.response).msg)
                                            .setNegativeButtonRes(R.string.retail_common_cancel, null)
                                            .create();
                                    dlg.setCancelable(true);
                                    dlg.show();
                                    failMessageView.setText(((StringResponse) responseWrapper.response).msg);
                                    failMessageLayout.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils2.showDialogToast(dialog, ((StringResponse) responseWrapper.response).msg);
                                }
                            }
                        });
            }
        });

        // Shown only after all views and listeners are set up.
        dialog.show();
    }

    /**
     * Null-tolerant so response callbacks can call it without checking the activity.
     */
    public static void hideProgress(BaseActivity activity) {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    /**
     * Null-tolerant wrapper around dismiss, shared by cancel and the success path.
     */
    public static void dismissDialog(AlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
