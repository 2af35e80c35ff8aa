/*
 * Builds and shows the dialogs used by retail order cards: a progress dialog, an order dialog
 * shown after a privacy lookup, SMS and phone actions, a rider contact sheet, a store phone list,
 * an accept-time notice, a GPRS shutdown confirmation and a transparent container. Each method is
 * static and stateless, and the UI work happens on the Activity or Context the caller passes in.
 * The contact dialogs show a masked number but dial the separate real number through callPhone,
 * which hands it to PhoneNumberUtil. The order dialog is the only asynchronous path: a presenter
 * loads privacy data and a lifecycle-bound callback decides what to show.
 */
package com.sankuai.meituan.retail.card.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.basic.OrderPrivacyPresenter;
import com.sankuai.meituan.retail.card.basic.RetailOrderDialogFragment;
import com.sankuai.meituan.retail.card.common.model.GatherPoiPrivacyInfo;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.logistics.RiderPrivacyBean;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.text.DecimalFormat;
import java.util.List;

public final class OrderDialogUtils {
    /**
     * Robust patch hook checked by the PatchProxy guards below; when a patch exists, the guarded
     * method delegates to it and returns right away.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1582002622087328153L);
    }

    /**
     * Returns null instead of throwing when there is no activity, so callers must null-check
     * before dismissing. The title is empty and only the message is shown.
     */
    @Nullable
    public static ProgressDialog showProgressDialog(Activity activity, String msg) {
        if (activity == null) {
            return null;
        }
        return ProgressDialog.show(activity, "", msg);
    }

    /**
     * Opens the retail order dialog once the privacy data is loaded. Contexts that are not a
     * FragmentActivity, and activities that are already finishing, get no dialog and no loading
     * indicator.
     */
    public static void showRetailOrderDialogWhenReady(Context context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "18be523e11ecaad9ac4d60cee638217a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "18be523e11ecaad9ac4d60cee638217a");
            return;
        }

        if (context instanceof FragmentActivity) {
            FragmentActivity activity = ((FragmentActivity) context);
            if (activity.isFinishing()) {
                return;
            }
            // The progress dialog is shown before the presenter is attached so it covers the whole
            // load; both callbacks below dismiss it.
            ProgressDialog progressDialog = ProgressDialog.show(context, "", context.getString(R.string.retail_order_private_loading));
            // The presenter is tied to this context's identity, and the callback is bound to the
            // activity lifecycle, so results are not delivered to a destroyed screen.
            OrderPrivacyPresenter privacyPresenter = new OrderPrivacyPresenter(order,
                    ObjectIdentity.identityOf(context));
            PresenterManager.getInstance().attach(privacyPresenter,
                    new LifecycleCallback<OrderPrivacyPresenter.PrivacyResult>(activity.getLifecycle()) {

                        @Override
                        public final void handleResult(@NonNull OrderPrivacyPresenter.PrivacyResult result) {
                            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "b32d660b9d1ca5e42d18fd83bcb69814", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "b32d660b9d1ca5e42d18fd83bcb69814");
                                return;
                            }
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            // The branch depends on order.phoneShow of the same Order instance
                            // given to the presenter, not on the result object; if it is still
                            // empty, a network-error toast is shown instead of the dialog.
                            if (TextUtils.isEmpty(order.phoneShow)) {
                                ToastUtils2.showToastById(context, R.string.retail_order_network_error_toast);
                            } else {
                                RetailOrderDialogFragment fragment = new RetailOrderDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", order);
                                fragment.setArguments(bundle);
                                // The activity can finish while the load is in progress, so it is
                                // checked again before the fragment transaction to avoid showing
                                // on a dead activity.
                                if (!((FragmentActivity) context).isFinishing()) {
                                    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), fragment.getTag());
                                }
                            }
                        }

                        @Override
                        public final void handleComplete() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13994c0b365f18abf305c7f852772ae1", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13994c0b365f18abf305c7f852772ae1");
                                return;
                            }
                            // Also dismisses here so the spinner does not stay up when completion
                            // arrives without a result.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Accepts either a bare number or the form "number,code". For example, "555,12" opens an SMS
     * to 555 with the body "#12#", while a string with no comma or with two commas is used whole
     * as the recipient and gets no body. Null context or empty text does nothing.
     */
    public static void sendSms(Context context, String phoneNumber) {
        if (context != null && !TextHighlightUtils.isEmptyOrNullText(phoneNumber)) {
            String being = null;
            String ending = null;
            String[] phoneSplit = phoneNumber.split(",");
            if (phoneSplit.length == 2) {
                being = phoneSplit[0];
                ending = phoneSplit[1];
            } else {
                being = phoneNumber;
            }

            try {
                Uri uri = Uri.parse("smsto:" + being);
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                if (!TextUtils.isEmpty(ending)) {
                    it.putExtra("sms_body", "#" + ending + "#");
                }

                context.startActivity(it);
            } catch (Exception e) {
                AppLogger.logExceptionTagged("callSms", e);
                if (context instanceof Activity) {
                    DialogUtils.showTextDialog((Activity) context,
                            context.getString(R.string.retail_order_un_support_sms), phoneNumber,
                            context.getString(R.string.retail_order_alert_i_know),
                            null, "", null);
                }
            }
        }
    }

    /**
     * The dialog is shown before its rows are filled; because the same inflated view is changed
     * afterwards, the updates still appear. order.orderLogistics is dereferenced directly and must
     * not be null.
     */
    public static void showCallRiderDialog(final Activity activity, Order order, final RiderPrivacyBean privacy) {
        View v = View.inflate(activity, Paladin.trace(R.layout.retail_order_layout_dialog_call_rider), null);
        LinearLayout ll_tips = v.findViewById(R.id.ll_tips);
        TextView tv_rider_name = v.findViewById(R.id.tv_rider_name);
        TextView tv_rider_phone = v.findViewById(R.id.tv_rider_phone);
        TextView tv_call_rider = v.findViewById(R.id.tv_call_rider);
        LinearLayout ll_rider_master = v.findViewById(R.id.ll_rider_master);
        LinearLayout ll_rider_assistant = v.findViewById(R.id.ll_rider_assistant);
        LinearLayout dispatcher_layout = v.findViewById(R.id.dispatcher_layout);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_rider_master_phone = v.findViewById(R.id.tv_rider_master_phone);
        TextView tv_rider_assistant_phone = v.findViewById(R.id.tv_assistant_phone);
        final Dialog dialog = new AlertDialog.Builder(activity).setView(v).show();

        OrderLogistics logistics = order.orderLogistics;
        // The dispatcher row and the tips are hidden unless a dispatcher exists, privacy data is
        // present and a display phone is available.
        if (logistics.dispatcher == null || privacy == null
                || TextHighlightUtils.isEmptyOrNullText(privacy.dispatcherPhoneShow)) {
            ll_tips.setVisibility(View.GONE);
            dispatcher_layout.setVisibility(View.GONE);
        } else {
            String dispnam = "";
            // A union dispatcher name wins only when its show flag is set and the name is
            // non-empty; otherwise the regular dispatcher name is used, and if both are empty the
            // row stays hidden.
            if (logistics.unionDispatcher != null && logistics.unionDispatcher.show && !TextUtils.isEmpty(logistics.unionDispatcher.name)) {
                dispnam = logistics.unionDispatcher.name;
            } else if (!TextUtils.isEmpty(logistics.dispatcher.name)) {
                dispnam = logistics.dispatcher.name;
            }
            if (TextUtils.isEmpty(dispnam)) {
                ll_tips.setVisibility(View.GONE);
                dispatcher_layout.setVisibility(View.GONE);
            } else {
                tv_rider_name.setText(dispnam);
                tv_rider_phone.setText(privacy.dispatcherPhoneShow);
                tv_call_rider.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        // The masked dispatcherPhoneShow is displayed, but the click dials the
                        // separate dispatcherPhone field.
                        OrderDialogUtils.callPhone(activity, privacy.dispatcherPhone);
                    }
                });
                ll_tips.setVisibility(View.VISIBLE);
                dispatcher_layout.setVisibility(View.VISIBLE);
            }
        }

        // The leader row appears only when its masked number is present; tapping anywhere in the
        // row dials orgLeaderPhone.
        if (privacy == null || TextUtils.isEmpty(privacy.orgLeaderPhoneShow)) {
            ll_rider_master.setVisibility(View.GONE);
        } else {
            ll_rider_master.setVisibility(View.VISIBLE);
            tv_rider_master_phone.setText(privacy.orgLeaderPhoneShow);
            ll_rider_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    OrderDialogUtils.callPhone(activity, privacy.orgLeaderPhone);
                }
            });
        }

        // The emergency row follows the same rule and dials orgEmergencyPhone.
        if (privacy == null || TextUtils.isEmpty(privacy.orgEmergencyPhoneShow)) {
            ll_rider_assistant.setVisibility(View.GONE);
        } else {
            ll_rider_assistant.setVisibility(View.VISIBLE);
            tv_rider_assistant_phone.setText(privacy.orgEmergencyPhoneShow);
            ll_rider_assistant.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    OrderDialogUtils.callPhone(activity, privacy.orgEmergencyPhone);
                }
            });
        }

        // This tag value overrides the earlier choices: the tips and both organisation rows are
        // hidden and the name text is replaced, while the dispatcher row keeps whatever visibility
        // it was given above.
        if (order.bizTagUavDelivery == 1) {
            ll_tips.setVisibility(View.GONE);
            ll_rider_assistant.setVisibility(View.GONE);
            ll_rider_master.setVisibility(View.GONE);
            tv_rider_name.setText("无人机客服");
        }

        // The dialog stays open after a call is placed; only this cancel button dismisses it.
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Lists each store phone with a dial button. It returns without showing anything when info is
     * null or the phone list is null or empty.
     */
    public static void showGatherPoiDialog(final Activity activity, Order order, GatherPoiPrivacyInfo info) {
        if (PatchProxy.isSupport(new Object[] { activity, order, info }, null, changeQuickRedirect, true, "c364bb8e76c1fa0fec494fece69f5639",
            4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { activity, order, info }, null, changeQuickRedirect, true, "c364bb8e76c1fa0fec494fece69f5639");

            return;
        }

        if (info == null) { return; }

        View v = View.inflate(activity, Paladin.trace(R.layout.retail_order_layout_dialog_call_gather_poi), null);
        LinearLayout phoneContainer = v.findViewById(R.id.phone_container);

        List<GatherPoiPrivacyInfo.PoiPhoneInfo> list = info.phoneInfoList;
        if (list == null || list.isEmpty()) { return; }
        // Clears any children the layout already has so that only the generated rows appear.
        phoneContainer.removeAllViews();

        for (final GatherPoiPrivacyInfo.PoiPhoneInfo phoneInfo : list) {
            // Null entries are skipped; if every entry is null, the dialog still opens with an
            // empty list.
            if (phoneInfo == null) { continue; }
            View phoneItem = View.inflate(activity, Paladin.trace(R.layout.retail_order_dial_item), null);
            TextView phoneDesc = phoneItem.findViewById(R.id.phone_desc);
            TextView showPhone = phoneItem.findViewById(R.id.show_phone);
            TextView dialBtn = phoneItem.findViewById(R.id.dial_btn);
            phoneDesc.setText(phoneInfo.phoneType);
            showPhone.setText(phoneInfo.showPhoneNum);
            dialBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows showPhoneNum but dials callPhoneNum, captured from this row's entry.
                    callPhone(activity, phoneInfo.callPhoneNum);
                }
            });
            phoneContainer.addView(phoneItem);
        }

        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        // The dialog is built only after all rows are added, unlike the rider dialog, which fills
        // its rows after showing.
        final Dialog dialog = new AlertDialog.Builder(activity).setView(v).show();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private static void dialNumber(final Activity activity, final String phone) {
        PhoneNumberUtil.makeCall(activity, phone);
    }

    /**
     * Formats seconds as minutes with at most one decimal. Worked values: 120 gives "2" from the
     * integer path; 90 gives 1.5, shown as "1.5"; 61 gives 1.0166, formatted as "1.0" and trimmed
     * to "1"; 125 gives "2.1". The same text fills both placeholders of the message, and listener
     * receives the button click.
     */
    public static void showAcceptDurationDialog(Context context, int seconds, DialogInterface.OnClickListener listener) {
        String min = String.valueOf(seconds / 60);
        if (seconds % 60 != 0) {
            min = new DecimalFormat("0.0").format(seconds / 60f);
            // drop a trailing ".0"
            if (min.endsWith(".0")) {
                min = min.substring(0, min.length() - 2);
            }
        }

        AlertDialog ad = new WmAlertDialog.Builder(context)
                .setTitle(context.getString(R.string.retail_order_adapter_accept_title_retail))
                .setCancelable(true)
                .setMessage(String.format(context.getString(R.string.retail_order_adapter_accept_msg_retail), min, min))
                .setNegativeButton("我知道了", listener)
                .create();
        ad.show();
    }

    /**
     * Same dialog as the duration variant, but the caller's text goes into both placeholders
     * unchanged.
     */
    private static void showAcceptMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog ad = new WmAlertDialog.Builder(context)
                .setTitle(context.getString(R.string.retail_order_adapter_accept_title_retail))
                .setCancelable(true)
                .setMessage(String.format(context.getString(R.string.retail_order_adapter_accept_msg_retail), message, message))
                .setNegativeButton("我知道了", listener)
                .create();
        ad.show();
    }

    /**
     * Returns the dialog without showing it; the caller must call show. It cannot be cancelled by
     * back or an outside tap, so the user must choose a button.
     */
    public static AlertDialog createGprsCloseDialog(final Context context, final PrintCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, "5ef854c02fe7870882195e9eb8df8162", 4611686018427387904L)) {
            return (AlertDialog) PatchProxy.accessDispatch(new Object[]{context, callback}, null, changeQuickRedirect, true, "5ef854c02fe7870882195e9eb8df8162");
        } else {
            return new WmAlertDialog.Builder(context)
                    .setTitle("确认关闭GPRS自动接单")
                    .setCancelable(false)
                    .setMessage("店铺正在使用GPRS自动接单。如需改用当前设备接单，请先 关闭GPRS功能。\n如要恢复GPRS接单，重启GPRS打印机即可。")
                    .setNegativeButton("确认关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Confirming binds the callback to the print module only when OrderApi
                            // provides one; otherwise the click just closes the dialog. The cancel
                            // button has no listener.
                            IPrint print = OrderApi.getPrint();
                            if (print != null) {
                                print.bindPrintCallback(context, callback);
                            }
                        }
                    }).setPositiveButton("取消", null).create();
        }
    }

    /**
     * 创建一个透明背景的 Dialog
     *
     * @return Dialog
     */
    public static AlertDialog createTransparentDialog(Activity activity, View view) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // ColorDrawable(0) is fully transparent, so only the supplied view's own background is
        // drawn. The dialog is created but not shown.
        if (dialog != null && dialog.getWindow() != null) { dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); }
        return dialog;
    }

    /**
     * Public entry used by every dial button above; the number is passed unchanged to
     * PhoneNumberUtil.makeCall.
     */
    public static void callPhone(Activity activity, String phone) {
        PhoneNumberUtil.makeCall(activity, phone);
    }

}
