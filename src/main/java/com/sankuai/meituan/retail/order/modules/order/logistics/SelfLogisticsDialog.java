/*
 * Shows two order dialogs: a yes/no prompt that, on confirm, asks the server to confirm sending
 * the order and passes the answer to ImReplyCallback, and a form for courier name, phone and
 * delivery platform, prefilled from the order's saved third-party logistics. The form's OK button
 * gets its own click handler after show(), so invalid input keeps the form open with a toast,
 * while valid input goes to SaveThirdLogisticsUseCase with LogisticsUpdateCallback. The three view
 * fields are shared state set by inflateLogisticsView and read by bindOrderLogistics and
 * buildLogistics, so a second form opened on the same instance replaces them.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderTrackReporter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.LogisticsPlatform;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.usecase.ConfirmSendUseCase;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.usecase.SaveThirdLogisticsUseCase;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailThirdLogistics;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自配送、第三方配送的填写信息弹窗
 */

public final class SelfLogisticsDialog {

    /**
     * These stay null until showLogisticsDialog inflates its layout, and each later call
     * overwrites them with the new dialog's views.
     */
    public EditText courierNameInput;
    public EditText courierPhoneInput;
    public Spinner platformSpinner;

    static {
        Paladin.record(-4050823783722108234L);
    }

    /**
     * A null context or order shows nothing; otherwise the page view is reported before the prompt
     * appears, and Cancel only closes it.
     */
    public final void showConfirmSendDialog(final Context context, final Order order) {
        if (context == null || order == null) {
            return;
        }

        OrderTrackReporter.reportOrderPageView("b_shangou_online_e_40l1u9zn_mc", order);
        new WmAlertDialog.Builder(context)
                .setMessageRes(R.string.retail_order_confirm_send_msg)
                .setPositiveButtonRes(R.string.retail_common_confirm_ensure,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // No request is sent until the user taps confirm.
                                fetchLogisticsForOrder(context, order);
                            }
                        })
                .setNegativeButtonRes(R.string.retail_common_cancel, null)
                .create()
                .show();
    }

    private void fetchLogisticsForOrder(final Context context, final Order order) {
        // The use case is keyed by the context's identity, and the order's view_id is sent as a
        // string.
        PresenterManager.getInstance().attach(
                new ConfirmSendUseCase(ObjectIdentity.identityOf(context)),
                new ConfirmSendUseCase.ConfirmSendRequest(String.valueOf(order.view_id)),
                new ImReplyCallback(this, context, order));
    }

    public final void showLogisticsDialog(final Context context,
                                          final Order order,
                                          final LogisticsSuccessListener listener) {

        if (context == null || order == null) {
            return;
        }

        // Inflating must come first because bindOrderLogistics writes into the fields that
        // inflateLogisticsView assigns.
        View view = inflateLogisticsView(context);

        bindOrderLogistics(context, order);

        final WmAlertDialog dialog = new WmAlertDialog(context);
        dialog.setView(view);

        dialog.setNegativeButtonRes(R.string.retail_order_logistics_cancel, null);
        // The positive button is registered without a listener here; its real handler is attached
        // after show(), when getButton can return the button.
        dialog.setPositiveButtonRes(R.string.retail_order_logistics_ok, null);

        dialog.show();

        Button btn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (btn != null) {
            btn.setTextColor(ContextCompat.getColor(context, R.color.gray_36394D));
        }

        Button btn2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btn2 != null) {
            // Dismissal happens here only when submit reports success and the dialog is still
            // showing, so a validation failure leaves the form open for correction.
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean ret = submitLogisticsDialog(dialog, context, order, listener);
                    if (ret && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }

        // Let the input fields take focus and bring up the soft keyboard
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @NonNull
    private View inflateLogisticsView(Context context) {
        // The layout is inflated without a parent; the dialog hosts it through setView.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_self_logistics), null);
        courierNameInput = (EditText) view.findViewById(R.id.retail_order_dispatcher_name);
        // Both inputs share one background tint built from this single color.
        int color = context.getResources().getColor(R.color.retail_common_color_F4F4F5);
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        ViewCompat.setBackgroundTintList(courierNameInput, colorStateList);

        courierPhoneInput = (EditText) view.findViewById(R.id.retail_order_dispatcher_mobile);
        ViewCompat.setBackgroundTintList(courierPhoneInput, colorStateList);

        platformSpinner = (Spinner) view.findViewById(R.id.retail_order_spinner);
        return view;
    }

    private void bindOrderLogistics(Context context, Order order) {
        // Saved values are copied in only when non-empty, and the cursor is placed at the end of
        // the saved name.
        if (order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierName())) {
            courierNameInput.setText(order.thirdLogistics.getCourierName());
            courierNameInput.setSelection(order.thirdLogistics.getCourierName().length());
        }

        if (order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
            courierPhoneInput.setText(order.thirdLogistics.getCourierPhone());
        }

        ArrayAdapter<LogisticsPlatform> adapter = new ArrayAdapter<>(context, Paladin.trace(R.layout.retail_order_spinner_item));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Platform names come from the stored app info; when that list is null or empty, the
        // bundled string array is used instead.
        List<String> platformNames = RetailInfoHelper.getAppInfo().getThirdLogisticsPlatform();
        ArrayList<LogisticsPlatform> platformList = LogisticsPlatform.fromStrings(CollectionUtil.isEmpty(platformNames)
                ? Arrays.asList(context.getResources().getStringArray(R.array.retail_order_logistics_platform))
                : new ArrayList<>(platformNames));
        // 默认第一条是空的
        platformList.add(0, new LogisticsPlatform("", ""));
        // The blank entry is inserted before addAll, so positions in platformList match spinner
        // positions, and a form with no saved platform shows the blank choice.
        adapter.addAll(platformList);
        platformSpinner.setAdapter(adapter);

        if (order.thirdLogistics != null) {
            String name = order.thirdLogistics.getLogisticsPlatformName();
            if (name != null) {
                // Matching is by name and stops at the first hit. For example, a saved name equal
                // to the third configured platform selects position 3, because the blank entry
                // shifts everything by one. With no match, the spinner stays on the blank entry.
                for (int i = 0; i < platformList.size(); i++) {
                    if (name.equals(platformList.get(i).name)) {
                        platformSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * @return true if dialog should be gone
     */
    private boolean submitLogisticsDialog(final WmAlertDialog dialog,
                                          final Context context,
                                          final Order order,
                                          final LogisticsSuccessListener listener) {
        // The steps run as build, then validate, then send. Invalid input returns false without
        // any request. Valid input returns true as soon as the request is attached, so the form
        // closes before the server answers.
        RetailThirdLogistics logistics = buildLogistics();
        if (validateLogistics(context, dialog, logistics)) {
            return false;
        }

        SaveThirdLogisticsUseCase.ThirdLogisticsParams params = new SaveThirdLogisticsUseCase.ThirdLogisticsParams(order.view_id, logistics);
        PresenterManager.getInstance().attach(new SaveThirdLogisticsUseCase(getPageName(context)),
                params,
                new LogisticsUpdateCallback(this, context, order, listener));
        return true;
    }

    @NonNull
    private String getPageName(Context context) {
        // A non-Activity context yields an empty page name for the use case.
        return (context instanceof Activity) ? ObjectIdentity.identityOf((Activity) context) : "";
    }

    @NonNull
    private RetailThirdLogistics buildLogistics() {
        RetailThirdLogistics logistics = new RetailThirdLogistics();
        // A selection that is not a LogisticsPlatform, such as null, leaves the platform name and
        // code unset; the blank entry sets both to "".
        Object object = platformSpinner.getSelectedItem();
        if (object instanceof LogisticsPlatform) {
            LogisticsPlatform platform = (LogisticsPlatform) object;
            logistics.setLogisticsPlatformName(platform.name);
            logistics.setLogisticsPlatformCode(platform.code);
        }
        // Text is taken as typed, without trimming, so a name of only spaces passes the emptiness
        // check.
        logistics.setCourierName(courierNameInput.getText().toString());
        logistics.setCourierPhone(courierPhoneInput.getText().toString());
        return logistics;
    }

    /**
     * @return true for error
     */
    private boolean validateLogistics(Context context, Dialog dialog, RetailThirdLogistics logistics) {
        // Checks run in this order: name empty, phone empty, phone format, name length. Only the
        // first failure is shown; for example, an empty name with a bad phone toasts just the name
        // message.
        if (TextUtils.isEmpty(logistics.getCourierName())) {
            ToastUtils2.showDialogToast(dialog, context.getString(R.string.retail_order_logistics_need_name));
            return true;
        }

        if (TextUtils.isEmpty(logistics.getCourierPhone())) {
            ToastUtils2.showDialogToast(dialog, context.getString(R.string.retail_order_logistics_need_mobile));
            return true;
        }

        if (isInvalidPhone(logistics.getCourierPhone())) {
            ToastUtils2.showDialogToast(dialog, context.getString(R.string.retail_order_logistics_mobile_incorrect));
            return true;
        }

        if (isInvalidName(logistics.getCourierName())) {
            ToastUtils2.showDialogToast(dialog, context.getString(R.string.retail_order_logistics_name_incorrect));
            return true;
        }

        return false;
    }

    private boolean isInvalidPhone(String phone) {
        // The phone must be exactly 11 digits. "1381234567" (10 digits) fails on length, and
        // "+8613812345678" fails because '+' is not a digit.
        if (!TextUtils.isDigitsOnly(phone) || phone.length() != 11) {
            return true;
        }
        return false;
    }

    private boolean isInvalidName(String name) {
        // Length counts UTF-16 chars, so 20 characters pass and 21 fail.
        if (name.length() > 20) {
            return true;
        }
        return false;
    }

    /**
     * Called by LogisticsUpdateCallback only after the saved status has been written into the
     * order.
     */
    public interface LogisticsSuccessListener {
        void onSuccess();
    }
}
