/*
 * Shows the merchant's contact, SMS and notice dialogs and sends analytics events when those
 * contact rows are viewed or tapped. The central path starts in showCallRiderDialog, which fills
 * one dialog from an order and a RiderPrivacyBean. Each visible row reports a view event, and a
 * tap reports a click and goes through callRider. callRider checks a per-account SharedPreferences
 * flag and then either dials at once or hands over to showCallChoiceDialog, which splits a
 * comma-joined number list. The remaining static helpers build standalone dialogs, and most public
 * methods first give PatchProxy the chance to take over the call through changeQuickRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.logistics.RiderPrivacyBean;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.orderapi.print.PrintCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.text.DecimalFormat;

/**
 * 联系骑手、发送短信及各类提示弹窗的工具方法
 */
public final class ContactHelper {

    /**
     * Page id passed to OceanBuilder together with CALL_EVENT_BID in reportCallEvent.
     */
    public static final String CALL_EVENT_CID = "c_waimai_e_ncdzu3aj";

    /**
     * Click event id sent together with CALL_EVENT_CID in reportCallEvent.
     */
    public static final String CALL_EVENT_BID = "b_waimai_e_p6bympm8_mc";
    /**
     * Redirect holder checked by every PatchProxy.isSupport guard in this class; when it matches a
     * method, that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9189129825989409331L);
    }

    /**
     * Dials a contact number, or asks first when privacy calling is switched on for the current
     * account; phoneNumberShow is the text shown, phoneNumberOrigin is the number that is dialed.
     */
    public static void callRider(Activity activity, String phoneNumberShow, String phoneNumberOrigin) {
        if (PatchProxy.isSupport(new Object[]{activity, phoneNumberShow, phoneNumberOrigin}, null, changeQuickRedirect, true, "dc0d2fdf0f83291d8f81aa1a3037bcfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, phoneNumberShow, phoneNumberOrigin}, null, changeQuickRedirect, true, "dc0d2fdf0f83291d8f81aa1a3037bcfc");
            return;
        }
        // The flag key is the fixed prefix plus the account id, so each account keeps its own
        // setting; a missing key reads as false, which means a direct call.
        boolean isForbidden = SpManager.clearObservers()
                .getBoolean("privacy_call_way" + PoiLicenseHelper.getAccountId(), false);
        if (isForbidden) {
            // The shown number becomes the dialog message and the original number becomes the
            // comma list that showCallChoiceDialog splits.
            showCallChoiceDialog(activity, activity.getString(R.string.contact_rider), phoneNumberShow,
                    phoneNumberOrigin);
        } else {
            PhoneNumberUtil.makeCall(activity, phoneNumberOrigin);
        }

    }

    /**
     * Sends one click event with the fixed page and event ids from the constants above; no extra
     * keys are attached.
     */
    public static void reportCallEvent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "14bb1957ff9704be8733f7fa99c90277", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "14bb1957ff9704be8733f7fa99c90277");
            return;
        }
        OceanBuilder.forPageWithIds(context, CALL_EVENT_CID, CALL_EVENT_BID).build().reportClick();
    }

    /**
     * data is either a bare number or "number,content". A null context or empty text sends
     * nothing.
     */
    public static void sendSms(Context context, String data) {
        if (PatchProxy.isSupport(new Object[]{context, data}, null, changeQuickRedirect, true, "22a746a56397257141c9a0b2448bf249", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, data}, null, changeQuickRedirect, true, "22a746a56397257141c9a0b2448bf249");
            return;
        }
        if (context == null || TextHighlightUtils.isEmptyOrNullText(data)) {
            return;
        }
        String phoneNum = data;
        String content = null;
        // Only exactly two parts count as number plus body: "123,abc" becomes smsto:123 with body
        // "#abc#". "1,2,3" has three parts, so the whole string is kept as the number.
        String[] params = phoneNum.split(",");
        if (params.length == 2) {
            content = params[1];
            phoneNum = params[0];
        }

        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNum));
            // An empty content such as "123," leaves the body out, so only the recipient is filled
            // in.
            if (!TextUtils.isEmpty(content)) {
                intent.putExtra("sms_body", "#" + content + "#");
            }
            // startActivity throws when no app handles the SENDTO intent; the catch below covers
            // that case.
            context.startActivity(intent);
        } catch (Exception ex) {
            AppLogger.logError("callSms", ex.toString());
            // The fallback dialog needs an Activity, so a plain Context only gets the log entry;
            // the dialog shows the raw data so the user can still read the number.
            if (context instanceof Activity) {
                DialogUtils.showTextDialog((Activity) context, context.getString(R.string.un_support_sms), data,
                        context.getString(R.string.alert_i_know), null, "", null);
            }
        }
    }

    /**
     * Builds one dialog with up to three contacts: the dispatcher, the organization leader and the
     * emergency number. Each row appears only when its display number exists and then reports a
     * view event. A tap on a row reports a click and calls through callRider with that row's shown
     * and original numbers. order and order.orderLogistics are read without a null check.
     */
    public static void showCallRiderDialog(final Activity activity, Order order, final RiderPrivacyBean riderPrivacyBean) {
        if (PatchProxy.isSupport(new Object[]{activity, order, riderPrivacyBean}, null, changeQuickRedirect, true, "2ac6ca454d145575a91cc7a417cddd51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, order, riderPrivacyBean}, null, changeQuickRedirect, true, "2ac6ca454d145575a91cc7a417cddd51");
            return;
        }
        View view = View.inflate(activity, Paladin.trace(R.layout.layout_dialog_call_rider), null);
        final LinearLayout llTips = (LinearLayout) view.findViewById(R.id.ll_tips);
        final TextView tvRiderName = (TextView) view.findViewById(R.id.tv_rider_name);
        final TextView tvRiderPhone = (TextView) view.findViewById(R.id.tv_rider_phone);
        final TextView tvCallRider = (TextView) view.findViewById(R.id.tv_call_rider);
        LinearLayout llRiderMaster = (LinearLayout) view.findViewById(R.id.ll_rider_master);
        LinearLayout llRiderAssistant = (LinearLayout) view.findViewById(R.id.ll_rider_assistant);
        LinearLayout dispatcherLayout = (LinearLayout) view.findViewById(R.id.dispatcher_layout);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvMasterPhone = (TextView) view.findViewById(R.id.tv_rider_master_phone);
        TextView tvAssistantPhone = (TextView) view.findViewById(R.id.tv_assistant_phone);

        // 显示Dialog
        final Dialog dialog = new AlertDialog.Builder(activity).setView(view).show();

        // 设置配送员信息
        OrderLogistics orderLogistics = order.orderLogistics;
        // The dispatcher section, including the tip strip, needs a dispatcher name, a non-null
        // privacy bean and a display phone. If any of these is missing, both layouts are hidden
        // and no view event is sent.
        if (orderLogistics.dispatcher == null || TextUtils.isEmpty(orderLogistics.dispatcher.name)
                || riderPrivacyBean == null
                || TextHighlightUtils.isEmptyOrNullText(riderPrivacyBean.dispatcherPhoneShow)) {
            llTips.setVisibility(View.GONE);
            dispatcherLayout.setVisibility(View.GONE);
        } else {
            tvRiderName.setText(orderLogistics.dispatcher.name);
            tvRiderPhone.setText(riderPrivacyBean.dispatcherPhoneShow);
            // A view exposure is reported once per dialog, only when the dispatcher row is
            // actually shown.
            reportRiderCallEvent(activity, false);
            tvCallRider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click event is reported before dialing, so it is counted even if the
                    // call then stops at the choice dialog.
                    reportRiderCall(activity, true);
                    callRider(activity, riderPrivacyBean.dispatcherPhoneShow, riderPrivacyBean.dispatcherPhone);
                }
            });

            llTips.setVisibility(View.VISIBLE);
            dispatcherLayout.setVisibility(View.VISIBLE);
        }

        // 设置负责人拨号
        if (riderPrivacyBean == null || TextUtils.isEmpty(riderPrivacyBean.orgLeaderPhoneShow)) {
            llRiderMaster.setVisibility(View.GONE);
        } else {
            llRiderMaster.setVisibility(View.VISIBLE);
            tvMasterPhone.setText(riderPrivacyBean.orgLeaderPhoneShow);
            reportLeaderCallEvent(activity, false);
            // The whole row is the tap target here, while the dispatcher uses only its call
            // button.
            llRiderMaster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportLeaderCall(activity, true);
                    callRider(activity, riderPrivacyBean.orgLeaderPhoneShow, riderPrivacyBean.orgLeaderPhone);
                }
            });
        }

        // 设置紧急联系电话拨号
        if (riderPrivacyBean == null || TextUtils.isEmpty(riderPrivacyBean.orgEmergencyPhoneShow)) {
            llRiderAssistant.setVisibility(View.GONE);
        } else {
            llRiderAssistant.setVisibility(View.VISIBLE);
            tvAssistantPhone.setText(riderPrivacyBean.orgEmergencyPhoneShow);
            reportEmergencyCallEvent(activity, false);
            llRiderAssistant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportEmergencyCall(activity, true);
                    callRider(activity, riderPrivacyBean.orgEmergencyPhoneShow, riderPrivacyBean.orgEmergencyPhone);
                }
            });
        }

        // 取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is the instance shown above, so this only dismisses it if it is still on
                // screen.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * phones is a comma-joined list. One entry dials directly; two or more entries open a confirm
     * dialog that shows the second entry and dials the first. Entries after the second are
     * ignored.
     */
    public static void showCallChoiceDialog(final Activity activity, String title, String msg, final String phones) {
        if (PatchProxy.isSupport(new Object[]{activity, title, msg, phones}, null, changeQuickRedirect, true, "ce6a4472e16d4cf8173e24ea4cc58655", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, title, msg, phones}, null, changeQuickRedirect, true, "ce6a4472e16d4cf8173e24ea4cc58655");
            return;
        }
        // Both the dialog and makeCall need a live Activity.
        if (activity == null) {
            return;
        }
        final String[] phoneArray = phones.split(",");
        // split drops trailing empty strings, so only input made of commas reaches this return:
        // "," and ",," both give length 0. An empty string gives one empty entry and falls through
        // to makeCall.
        if (phoneArray.length == 0) {
            return;
        }
        if (phoneArray.length == 1) {
            // Dials the whole original string instead of phoneArray[0]; with one entry these are
            // the same, apart from a trailing comma such as "123,".
            PhoneNumberUtil.makeCall(activity, phones);
            return;
        }

        new WmAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getString(R.string.call_tel_desc, msg, phoneArray[1]))
                .setNegativeButtonRes(R.string.cancel, null)
                .setPositiveButton(activity.getString(R.string.call_tel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PhoneNumberUtil.makeCall(activity, phoneArray[0]);
                            }
                        })
                .create().show();
    }

    /**
     * Same routing as callRider: the per-account flag picks between the choice dialog and a direct
     * call.
     */
    private static void callPhoneByPrivacy(Activity activity, String phoneNumberShow, String phoneNumberOrigin) {
        if (PatchProxy.isSupport(new Object[]{activity, phoneNumberShow, phoneNumberOrigin}, null, changeQuickRedirect, true, "dc0d2fdf0f83291d8f81aa1a3037bcfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, phoneNumberShow, phoneNumberOrigin}, null, changeQuickRedirect, true, "dc0d2fdf0f83291d8f81aa1a3037bcfc");
            return;
        }
        boolean isForbidden = SpManager.clearObservers()
                .getBoolean("privacy_call_way" + PoiLicenseHelper.getAccountId(), false); // 从SP中获取数据
        if (isForbidden) {
            showCallChoiceDialog(activity, activity.getString(R.string.contact_rider), phoneNumberShow,
                    phoneNumberOrigin);
        } else {
            PhoneNumberUtil.makeCall(activity, phoneNumberOrigin);
        }
    }

    /**
     * Public entry that sends a dispatcher row event; isClick chooses between a click and a view
     * report.
     */
    public static void reportRiderCall(Context context, boolean isClick) {
        reportRiderCallEvent(context, isClick);
    }

    /**
     * Public entry for the leader row events, with the same isClick meaning.
     */
    public static void reportLeaderCall(Context context, boolean isClick) {
        reportLeaderCallEvent(context, isClick);
    }

    /**
     * Public entry for the emergency row events, with the same isClick meaning.
     */
    public static void reportEmergencyCall(Context context, boolean isClick) {
        reportEmergencyCallEvent(context, isClick);
    }

    /**
     * The three report methods share one page id. Each row has its own event id, with a "_mc"
     * ending for clicks sent by reportClick and "_mv" for views sent by reportView. Each one
     * attaches the current poi_id.
     */
    private static void reportRiderCallEvent(Context context, boolean isClick) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isClick ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "39249e9ee761d8c386cd8c64c2109329", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isClick ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "39249e9ee761d8c386cd8c64c2109329");
            return;
        }
        if (isClick) {
            OceanBuilder builder = OceanBuilder
                    .forPageWithIds(context, "c_waimai_e_npsloacl", "b_waimai_e_2xb70t9m_mc");
            // keys and values are parallel arrays: the value at index 0 belongs to the key at
            // index 0.
            builder.keys = new String[]{"poi_id"};
            builder.values = new Object[]{UserCenter2.getPoiId()};
            builder.build().reportClick();
        } else {
            OceanBuilder builder = OceanBuilder
                    .forPageWithIds(context, "c_waimai_e_npsloacl", "b_waimai_e_2xb70t9m_mv");
            builder.keys = new String[]{"poi_id"};
            builder.values = new Object[]{UserCenter2.getPoiId()};
            builder.build().reportView();
        }
    }

    /**
     * Leader row event; the layout is the same as reportRiderCallEvent and only the event ids
     * differ.
     */
    private static void reportLeaderCallEvent(Context context, boolean isClick) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isClick ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c60839356ca446307e9eedbc86e2def3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isClick ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c60839356ca446307e9eedbc86e2def3");
            return;
        }
        if (isClick) {
            OceanBuilder builder = OceanBuilder
                    .forPageWithIds(context, "c_waimai_e_npsloacl", "b_waimai_e_bkdf26sk_mc");
            builder.keys = new String[]{"poi_id"};
            builder.values = new Object[]{UserCenter2.getPoiId()};
            builder.build().reportClick();
        } else {
            OceanBuilder builder = OceanBuilder
                    .forPageWithIds(context, "c_waimai_e_npsloacl", "b_waimai_e_bkdf26sk_mv");
            builder.keys = new String[]{"poi_id"};
            builder.values = new Object[]{UserCenter2.getPoiId()};
            builder.build().reportView();
        }
    }

    /**
     * Emergency row event; the layout is the same as reportRiderCallEvent and only the event ids
     * differ.
     */
    private static void reportEmergencyCallEvent(Context context, boolean isClick) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isClick ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2816ecf234226e23d626a909847364e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isClick ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2816ecf234226e23d626a909847364e4");
            return;
        }
        if (isClick) {
            OceanBuilder builder = OceanBuilder
                    .forPageWithIds(context, "c_waimai_e_npsloacl", "b_waimai_e_bpcbui9l_mc");
            builder.keys = new String[]{"poi_id"};
            builder.values = new Object[]{UserCenter2.getPoiId()};
            builder.build().reportClick();
        } else {
            OceanBuilder builder = OceanBuilder
                    .forPageWithIds(context, "c_waimai_e_npsloacl", "b_waimai_e_bpcbui9l_mv");
            builder.keys = new String[]{"poi_id"};
            builder.values = new Object[]{UserCenter2.getPoiId()};
            builder.build().reportView();
        }
    }

    /**
     * Only creates the dialog; the caller must show it. The transparent window background lets the
     * given view's own background show without the default frame.
     */
    public static AlertDialog createTransparentDialog(Activity ctx, View v) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).setView(v).create();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public static void showAutoDismissDialog(String msg, long delayMills) {
        // Uses the Activity from ActivityStackTracker rather than a caller-supplied one; when none
        // is returned, no dialog is built.
        Activity rootActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (rootActivity == null) {
            return;
        }
        final WmAlertDialog dialog = new WmAlertDialog.Builder(rootActivity)
                .setMessage(msg)
                .setCancelable(true)
                .setNegativeButton("好", null)
                .create();
        // A tap outside does not close it, but setCancelable(true) still allows the back key.
        dialog.setCanceledOnTouchOutside(false);
        // Handed to showWhenAvailable instead of show(), so the display timing is left to
        // WmAlertDialog.
        dialog.showWhenAvailable(12000);
    }

    /**
     * Asks the user to open the IM settings screen; the positive button routes to it by path
     * through WmRouterHelper.
     */
    private static void showImFunctionDialog(final Activity activity) {
        // A finishing Activity is skipped because showing a dialog on it can fail.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WmAlertDialog dialog = new WmAlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.string_im_fun_title))
                .setMessage(activity.getString(R.string.string_im_fun_message))
                .setNegativeButton(activity.getString(R.string.string_im_fun_negative), null)
                .setPositiveButton(activity.getString(R.string.string_im_fun_positive),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/im/setting/IMSettingActivity")
                                        .open(activity);
                            }
                        })
                .create();
        // The negative button is looked up only after show(); the null check below skips the
        // recoloring when no button is found.
        dialog.show();
        // 取消按钮置灰
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(activity.getResources().getColor(R.color.order_txt_middle_gray));
        }
    }

    /**
     * Returns null for a null Activity, so callers must check before dismissing; otherwise the
     * dialog is already shown with an empty title.
     */
    @Nullable
    public static ProgressDialog showProgressDialog(Activity act, String msg) {
        if (act == null) {
            return null;
        }
        return ProgressDialog.show(act, "", msg);
    }

    /**
     * Returns null for a null Activity; otherwise returns what DialogUtils.showTextDialog gives
     * back, using a confirm label and an empty second button label.
     */
    private static WmAlertDialog createConfirmDialog(Activity activity, String title, String message) {
        if (activity == null) {
            return null;
        }
        WmAlertDialog dialog = DialogUtils.showTextDialog(activity, title, message,
                activity.getString(R.string.confirm), null, "", null
        );

        return dialog;
    }

    /**
     * slowArrivalS is in seconds. It is turned into a minutes string for the message, then a
     * retail store gets the retail text and any other store gets the built-in text. The listener
     * is attached to the only button.
     */
    public static void showAcceptDelayDialog(Context ctx, int slowArrivalS, DialogInterface.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{ctx, new Integer(slowArrivalS), listener}, null, changeQuickRedirect, true, "3a851f716cd568a79fb38e310d5821d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, new Integer(slowArrivalS), listener}, null, changeQuickRedirect, true, "3a851f716cd568a79fb38e310d5821d4");
            return;
        }
        // 秒转换为分钟
        String timeStr = String.valueOf(slowArrivalS / 60);
        // Whole minutes skip formatting: 120 gives "2". Other values are rounded to one decimal
        // place: 90 gives "1.5".
        if (slowArrivalS % 60 != 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            timeStr = df.format(slowArrivalS / 60f);
            // Drops a ".0" that rounding can produce: 61 seconds gives "1.0", which becomes "1",
            // and 179 gives "3.0", which becomes "3".
            if (timeStr.endsWith(".0")) {
                timeStr = timeStr.substring(0, timeStr.length() - 2);
            }
        }

        if (PoiLicenseHelper.isRetailPoi()) {
            showAcceptRetailDialog(ctx, timeStr, listener);
        } else {
            // timeStr fills both placeholders, so the two minute figures in the message always
            // match.
            String message = String.format(
                    "用户有权在接单%s分钟后极速退款，请接单%s分钟后开始备餐，以免造成餐损！",
                    timeStr, timeStr);

            new WmAlertDialog.Builder(ctx)
                    .setTitle("备餐提醒")
                    .setCancelable(true)
                    .setMessage(message)
                    .setPositiveButton("我知道了", listener)
                    .create()
                    .show();
        }

    }

    /**
     * Retail version of the accept reminder; the title and message come from resources, and the
     * message format takes timeStr twice.
     */
    private static void showAcceptRetailDialog(
            Context ctx,
            String timeStr,
            DialogInterface.OnClickListener listener
    ) {
        if (PatchProxy.isSupport(new Object[]{ctx, timeStr, listener}, null, changeQuickRedirect, true, "53af96bb8974ad09fe5941826999ed2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ctx, timeStr, listener}, null, changeQuickRedirect, true, "53af96bb8974ad09fe5941826999ed2d");
            return;
        }
        new WmAlertDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.adapter_order_accetp_title_retail))
                .setCancelable(true)
                .setMessage(String.format(ctx.getString(R.string.adapter_order_accetp_msg_retail), timeStr, timeStr))
                .setPositiveButton("我知道了", listener)
                .create()
                .show();
    }

    /**
     * Builds, but does not show, a non-cancelable confirm dialog and returns it to the caller.
     * When the redirect takes over, its result is returned instead.
     */
    public static AlertDialog showGprsAutoAcceptDialog(
            String message,
            final Context context,
            final PrintCallback printCallback
    ) {
        if (PatchProxy.isSupport(new Object[]{message, context, printCallback}, null, changeQuickRedirect, true, "d80648e494b997d267a462c8be82b35e", 4611686018427387904L)) {
            return (AlertDialog) PatchProxy.accessDispatch(new Object[]{message, context, printCallback}, null, changeQuickRedirect, true, "d80648e494b997d267a462c8be82b35e");
        }
        return new WmAlertDialog.Builder(context)
                .setTitle("确认关闭GPRS自动接单")
                .setCancelable(false)
                .setMessage("店铺正在使用GPRS自动接单。如需改用当前设备接单，请先 关闭GPRS功能。\n如要恢复GPRS接单，重启GPRS打印机即可。")
                .setPositiveButton("确认关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface ignore, final int i) {
                        // The callback is bound only on confirm and only when OrderApi provides a
                        // print service; cancel just closes the dialog.
                        IPrint print = OrderApi.getPrint();
                        if (print != null) {
                            print.bindPrintCallback(context, printCallback);
                        }
                    }
                }).setNegativeButton("取消", null)
                .create();
    }
}
