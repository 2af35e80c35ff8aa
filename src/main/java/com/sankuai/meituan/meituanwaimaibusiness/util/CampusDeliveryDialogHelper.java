/*
 * Builds two dialogs for campus delivery. The first confirms a phone number and dials it. The
 * second lets the merchant pick delivery type 4 or 501 and commits that choice through
 * CampusDeliveryApi. The selector seeds its two check boxes from
 * UnionDeliveryHelper.getDeliveryPushType and keeps them mutually exclusive. A successful save
 * writes the type into DeliveryTypeCache under the order's view id, which getDeliveryPushType then
 * prefers over the server default, so reopening the dialog shows the saved choice. hideProgress
 * and dismissDialog are null-tolerant helpers shared by the callbacks.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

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
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CampusDeliveryApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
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

public final class CampusDeliveryDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8880941923270008095L);
    }

    /**
     * Shows "title：phone" with a call button and a cancel button, and does nothing once the
     * activity is no longer alive, so no dialog is attached to a finished window.
     */
    public static void showCallPhoneDialog(final View view, final BaseActivity activity, String title, final String phone) {
        Object[] objArr = {view, activity, title, phone};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "00bfdffe1951217155d3c512f0f8983e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "00bfdffe1951217155d3c512f0f8983e");
        } else if (AppUtils2.isActivityAlive(activity)) {
            DialogUtils.showTextDialog(activity, "", title + "：" + phone, TextResources.getString(R.string.union_delivery_status_call), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // The phone is checked only when the button is clicked, not before the dialog
                    // shows, so an empty number still opens the dialog and then toasts a notice;
                    // the toast is anchored to view when one was given, otherwise it is a plain
                    // toast.
                    if (TextHighlightUtils.isEmptyOrNullText(phone)) {
                        if (view != null) {
                            ToastUtils2.showViewToast(view, TextResources.getString(R.string.union_delivery_status_phone_empty));
                        } else {
                            ToastUtils2.showToast(TextResources.getString(R.string.union_delivery_status_phone_empty));
                        }
                    } else {
                        PhoneNumberUtil.makeCall(activity, phone);
                    }
                }
            }, TextResources.getString(R.string.union_delivery_cancel), null);
        }
    }

    /**
     * Preconditions are a live, non-finishing activity, an order with unionDelivery, and a
     * protocol; if any is missing, nothing is shown. callback receives the committed type, 4 or
     * 501, only after the server accepts it.
     */
    public static void showCampusDeliveryDialog(final BaseActivity activity, final CampusDeliveryModel.UnionDeliveryProtocol unionDeliveryProtocol, final Order order, final Action1<Integer> callback) {
        Object[] objArr = {activity, unionDeliveryProtocol, order, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fd9dce55a88193d6860a08d34a489201", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fd9dce55a88193d6860a08d34a489201");
        } else if (activity != null && !activity.isFinishing() && order != null && order.unionDelivery != null && unionDeliveryProtocol != null) {
            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
            // Resolved once when the dialog opens: a cached selection for this view id wins over
            // unionDelivery.defaultPushType, and the value is 0 when the order does not support
            // the union dispatcher.
            final int unionDeliveryType = UnionDeliveryHelper.getDeliveryPushType(order);
            View view = View.inflate(activity, Paladin.trace(R.layout.order_dialog_select_delivery), null);
            dialog.setView(view);
            dialog.setCancelable(true);
            final CheckBox cbZB = view.findViewById(R.id.cb_type_zb);
            final CheckBox cbUnion = view.findViewById(R.id.cb_type_union);
            TextView tvBusiness = view.findViewById(R.id.tv_business);
            final LinearLayout llFailureMessage = view.findViewById(R.id.ll_fail_message);
            final TextView tvFailureMessage = view.findViewById(R.id.tv_fail_msg);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView tvCommit = view.findViewById(R.id.tv_commit);
            // The business line is hidden when the item list yields no detail text, so the prompt
            // never shows with an empty placeholder.
            String detail = CampusDeliveryModel.getBusinessDetail(unionDeliveryProtocol.itemList);
            if (TextHighlightUtils.isEmptyOrNullText(detail)) {
                tvBusiness.setVisibility(View.GONE);
            } else {
                tvBusiness.setText(TextResources.getFormattedString(R.string.union_delivery_business_prompt, detail));
                tvBusiness.setVisibility(View.VISIBLE);
            }
            // A verify message from the protocol is shown up front; the same panel is reused later
            // for a failure message returned with code 1.
            if (!TextHighlightUtils.isEmptyOrNullText(unionDeliveryProtocol.verifyMessage)) {
                tvFailureMessage.setText(unionDeliveryProtocol.verifyMessage);
                llFailureMessage.setVisibility(View.VISIBLE);
            } else {
                llFailureMessage.setVisibility(View.GONE);
            }
            // Preselects the box matching the resolved type: 4 checks cbZB, 501 checks cbUnion,
            // and any other value, including 0, leaves both clear so the user must choose.
            if (unionDeliveryType == 4) {
                cbZB.setChecked(true);
                cbUnion.setChecked(false);
            } else if (unionDeliveryType == 501) {
                cbZB.setChecked(false);
                cbUnion.setChecked(true);
            } else {
                cbZB.setChecked(false);
                cbUnion.setChecked(false);
            }
            // When union push is not allowed, cbUnion is forced off and disabled, overriding a 501
            // preselection, and restyled to look unselectable, leaving cbZB as the only choice.
            if (!unionDeliveryProtocol.unionPushStatus) {
                cbUnion.setChecked(false);
                cbUnion.setEnabled(false);
                cbUnion.setButtonDrawable(activity.getResources().getDrawable(Paladin.trace(R.drawable.order_icon_radiobtn_unpressed)));
                cbUnion.setTextColor(activity.getResources().getColor(R.color.gray_36394D));
            }
            // Together with the next listener this makes the boxes act as a radio pair: checking
            // one clears the other. Unchecking clears nothing, so both can end up empty, which the
            // commit handler rejects.
            cbZB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cbUnion.setChecked(false);
                    }
                }
            });
            cbUnion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cbZB.setChecked(false);
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    CampusDeliveryDialogHelper.dismissDialog(dialog);
                }
            });
            final BaseActivity baseActivity = activity;
            tvCommit.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    int logisticsId;
                    // Maps the checked box to the logistics id sent to the server; with neither
                    // box checked, a toast appears inside the dialog and no request is made.
                    if (cbZB.isChecked()) {
                        logisticsId = 4;
                    } else if (cbUnion.isChecked()) {
                        logisticsId = 501;
                    } else {
                        ToastUtils2.showDialogToast(dialog, TextResources.getString(R.string.union_delivery_select_prompt));
                        return;
                    }
                    // Progress is shown before the request and hidden again on both the success
                    // path and the error path.
                    baseActivity.showProgress(R.string.loading);
                    final int selectedType = logisticsId;
                    ResponseSubscriber<StringResponse> responseSubscriber = new ResponseSubscriber<StringResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        private void onSaveSuccess(@NonNull StringResponse response) {
                            CampusDeliveryDialogHelper.hideProgress(baseActivity);
                            ToastUtils2.showDialogToast(dialog, TextResources.getString(R.string.toast_save_success));
                            AppLogger.logInfo("CampusDialogHelper", "onSuccess - logisticsId: " + selectedType);
                            DeliveryTypeCache.saveDeliveryType(order.view_id, selectedType);
                            CampusDeliveryDialogHelper.dismissDialog(dialog);
                            if (callback != null) {
                                callback.call(Integer.valueOf(selectedType));
                            }
                        }

                        // Order matters here: the type is cached before the dialog is dismissed
                        // and the callback runs, so a callback that re-reads getDeliveryPushType
                        // for this order already sees the new value.
                        @Override
                        public void onSuccess(@NonNull StringResponse response) {
                            CampusDeliveryDialogHelper.hideProgress(baseActivity);
                            ToastUtils2.showDialogToast(dialog, TextResources.getString(R.string.toast_save_success));
                            AppLogger.logInfo("CampusDialogHelper", "onSuccess - logisticsId: " + selectedType);
                            DeliveryTypeCache.saveDeliveryType(order.view_id, selectedType);
                            CampusDeliveryDialogHelper.dismissDialog(dialog);
                            if (callback != null) {
                                callback.call(Integer.valueOf(selectedType));
                            }
                        }

                        // No response or no message falls back to the subscriber's default
                        // handling. Code 1 shows a blocking alert and also writes the message into
                        // the failure panel so it stays visible. Any other code only toasts the
                        // message inside the dialog. The selector stays open in every error case
                        // so the user can retry.
                        @Override
                        public void handleError(@NonNull ResponseWrapper<StringResponse> wrapper) {
                            CampusDeliveryDialogHelper.hideProgress(baseActivity);
                            if (wrapper.response == null || TextHighlightUtils.isEmptyOrNullText(wrapper.response.msg)) {
                                super.handleError(wrapper);
                            } else if (wrapper.response.code == 1) {
                                // This local WmAlertDialog shadows the selector dialog inside this
                                // branch; the selector itself is left open behind it.
                                WmAlertDialog dialog = new WmAlertDialog.Builder(baseActivity).setTitle(TextResources.getString(R.string.prompt_fail)).setMessage(wrapper.response.msg).setNegativeButton(baseActivity.getString(R.string.order_alert_i_know), null).create();
                                dialog.setCancelable(true);
                                dialog.show();
                                tvFailureMessage.setText(wrapper.response.msg);
                                llFailureMessage.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils2.showDialogToast(dialog, wrapper.response.msg);
                            }
                        }
                    };
                    // The view id is sent as a string together with the chosen id, and the request
                    // is registered under the activity's network tag.
                    WMNetwork.request(WMNetwork.getService(CampusDeliveryApi.class).commitCampusDeliveryConfig("" + order.view_id, logisticsId), responseSubscriber, baseActivity.getNetWorkTag());
                }
            });
            // Shown only after every listener has been attached.
            dialog.show();
        }
    }

    /**
     * Null-tolerant, so the response callbacks can call it without checking the activity first.
     */
    public static void hideProgress(BaseActivity activity) {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    /**
     * Used both by the cancel button and by the success path, and ignores a null dialog.
     */
    public static void dismissDialog(AlertDialog dialog) {
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dfdb609ec16eebc59caee56cf69e5552", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dfdb609ec16eebc59caee56cf69e5552");
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }
}
