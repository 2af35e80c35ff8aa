/*
 * Shows a form dialog where the user enters a courier's name, a plain phone or a privacy number
 * with extension, and a logistics platform for an order, then submits it through a save use case.
 * showDialog inflates the form into the instance fields, prefills them from the order's existing
 * third-party logistics, and takes over the OK button so the dialog stays open while the input is
 * invalid. On OK, collectLogistics reads the fields and validateLogistics shows a toast for the
 * first failing rule. A valid entry is saved asynchronously, and the result updates the order and
 * fires the callback only while the host activity is still active.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.LogisticsPlatform;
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
 * 填写配送信息弹窗（自己配送）
 */
public final class ThirdLogisticsDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The five view fields are assigned by createContentView and then read by fillOrderData and
     * collectLogistics, so each showDialog call rebinds them to the newest dialog's views.
     */
    public EditText mobileEditText;
    public EditText nameEditText;
    public Spinner platformSpinner;
    public EditText privacyMobileEditText;
    public EditText privacyMobileExtEditText;

    static {
        Paladin.record(1104456673862569573L);
    }

    public void showDialog(final Context context, final Order order, final Callback2 callback) {
        Object[] args = {context, order, callback};
        // Robust 热修复补丁分发
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2f7237b662f6bf5f9875617efb2c6c12",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2f7237b662f6bf5f9875617efb2c6c12");
            return;
        }
        // A null context or order shows nothing and never invokes the callback.
        if (context == null || order == null) {
            return;
        }

        // The views must be inflated before fillOrderData runs, because filling writes through the
        // fields that createContentView assigns.
        View contentView = createContentView(context);
        fillOrderData(context, order);

        final WmAlertDialog alertDialog = new WmAlertDialog(context);
        alertDialog.setView(contentView);
        alertDialog.setNegativeButtonRes(R.string.retail_order_logistics_cancel, null);
        // Both buttons get null listeners here; the OK button's real listener is attached after
        // show(), since the button is looked up from the shown dialog.
        alertDialog.setPositiveButtonRes(R.string.retail_order_logistics_ok, null);
        alertDialog.show();
        final Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(ContextCompat.getColor(context, R.color.gray_36394D));
        }
        final Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            // With its click listener replaced, OK no longer closes the dialog by itself. It
            // closes only when submitLogisticsDialog accepts the input, so a rejected entry keeps
            // the form open for correction.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (submitLogisticsDialog(alertDialog, context, order, callback) && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });
        }
        Window window = alertDialog.getWindow();
        if (window != null) {
            // Clearing these flags lets the text fields in the custom view take focus and bring up
            // the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @NonNull
    private View createContentView(Context context) {
        // The view is inflated without a parent because the dialog attaches it through setView.
        View contentView = LayoutInflater.from(context)
            .inflate(Paladin.trace(R.layout.retail_order_medical_self_logistics), null);
        nameEditText = contentView.findViewById(R.id.retail_order_dispatcher_name);
        // One tint is shared by the backgrounds of all four text fields; the spinner is left
        // untinted.
        ColorStateList colorStateList = ColorStateList.valueOf(
            context.getResources().getColor(R.color.retail_common_color_F4F4F5)
        );
        ViewCompat.setBackgroundTintList(nameEditText, colorStateList);
        mobileEditText = contentView.findViewById(R.id.retail_order_dispatcher_mobile);
        ViewCompat.setBackgroundTintList(mobileEditText, colorStateList);
        platformSpinner = contentView.findViewById(R.id.retail_order_spinner);
        privacyMobileEditText = contentView.findViewById(R.id.retail_order_dispatcher_privacy_mobile);
        ViewCompat.setBackgroundTintList(privacyMobileEditText, colorStateList);
        privacyMobileExtEditText = contentView.findViewById(R.id.retail_order_dispatcher_privacy_mobile_extension);
        ViewCompat.setBackgroundTintList(privacyMobileExtEditText, colorStateList);
        return contentView;
    }

    private void fillOrderData(Context context, Order order) {
        if (order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierName())) {
            nameEditText.setText(order.thirdLogistics.getCourierName());
            // The cursor is placed after the prefilled name so typing continues at its end.
            nameEditText.setSelection(order.thirdLogistics.getCourierName().length());
        }
        if (order.thirdLogistics != null && !TextUtils.isEmpty(order.thirdLogistics.getCourierPhone())) {
            // A privacy number is stored as "number,extension", so "13800000000,123" fills the two
            // privacy fields with "13800000000" and "123". Any other count of comma-separated
            // parts leaves both fields empty.
            if (order.thirdLogistics.isRiderPrivacyPhone()) {
                String[] splits = order.thirdLogistics.getCourierPhone().split(",");
                if (splits.length == 2) {
                    privacyMobileEditText.setText(splits[0]);
                    privacyMobileExtEditText.setText(splits[1]);
                }
            } else {
                // Otherwise the whole stored phone goes into the plain mobile field.
                mobileEditText.setText(order.thirdLogistics.getCourierPhone());
            }
        }
        final ArrayAdapter<LogisticsPlatform> adapter = new ArrayAdapter<>(context, Paladin.trace(R.layout.retail_order_spinner_item));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        List<String> thirdLogisticsPlatforms = RetailInfoHelper.getAppInfo().getThirdLogisticsPlatform();
        // The platforms come from the app info when that list has entries, and otherwise from the
        // bundled string array resource.
        List<LogisticsPlatform> platforms = CollectionUtil.isEmpty(thirdLogisticsPlatforms) ?
                LogisticsPlatform.fromStrings(Arrays.asList(
                        context.getResources().getStringArray(R.array.retail_order_logistics_platform)))
                : LogisticsPlatform.fromStrings(new ArrayList<>(thirdLogisticsPlatforms));

        // 首位插入一个空的平台项
        platforms.add(0, new LogisticsPlatform("", ""));

        // The adapter receives the same list in the same order, so an index into platforms is also
        // the spinner position used below.
        adapter.addAll(platforms);
        platformSpinner.setAdapter(adapter);
        //初始化选中
        if (order.thirdLogistics != null) {
            // Matching is by exact platform name. With no match, or no stored name, the spinner
            // keeps position 0, which is the empty entry inserted above.
            String platformName = order.thirdLogistics.getLogisticsPlatformName();
            if (platformName != null) {
                for (int i = 0; i < platforms.size(); i++) {
                    if (platformName.equals(platforms.get(i).name)) {
                        platformSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    private boolean submitLogisticsDialog(final WmAlertDialog logisticsDialog, final Context context, final Order order, final Callback2 callback) {
        Object[] args = {logisticsDialog, context, order, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b12aa36e70db68bfb8dda39489442ab3",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b12aa36e70db68bfb8dda39489442ab3");
        }
        final RetailThirdLogistics thirdLogistics = collectLogistics();
        // validateLogistics returns true when the input is rejected, so a rejection returns false
        // here and the dialog stays open showing the toast.
        if (validateLogistics(context, logisticsDialog, thirdLogistics)) {
            return false;
        }
        // The page tag is derived from the hosting activity, or is empty when the context is not
        // an activity.
        final String pagetag = getPageTag(context);
        // The save runs asynchronously. This method returns true as soon as the request is
        // attached, so the dialog closes before any result arrives.
        PresenterManager.getInstance().attach(new SaveThirdLogisticsUseCase(pagetag),
            new SaveThirdLogisticsUseCase.ThirdLogisticsParams(order.view_id, thirdLogistics), new BasePresenter3.PresenterCallback<SaveThirdLogisticsUseCase.ThirdLogisticsResult>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onResult(@NonNull final SaveThirdLogisticsUseCase.ThirdLogisticsResult result) {
                    // The result is applied only while the activity is not finishing; otherwise
                    // both the order update and the callback are skipped.
                    if (context instanceof Activity && !((Activity) context).isFinishing()) {
                        Order.updateOrderStatus(result.data, order, context);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }
            });

        return true;
    }

    /**
     * Notified after a save result has been applied to the order, and only while the host activity
     * is still active.
     */
    public interface Callback2 {
        void onComplete();
    }

    @NonNull
    private String getPageTag(Context context) {
        String pagetag = "";
        if (context instanceof Activity) {
            pagetag = ObjectIdentity.identityOf((Activity) context);
        }
        return pagetag;
    }

    @NonNull
    private RetailThirdLogistics collectLogistics() {
        RetailThirdLogistics thirdLogistics = new RetailThirdLogistics();

        // The empty first entry is still a LogisticsPlatform, so choosing it records an empty name
        // and code rather than leaving them unset.
        Object selectedItem = platformSpinner.getSelectedItem();
        if (selectedItem instanceof LogisticsPlatform) {
            LogisticsPlatform platform = (LogisticsPlatform) selectedItem;
            thirdLogistics.setLogisticsPlatformName(platform.name);
            thirdLogistics.setLogisticsPlatformCode(platform.code);
        }

        thirdLogistics.setCourierName(nameEditText.getText().toString());
        // The plain phone is always set, possibly to an empty string. The privacy phone is set
        // only when at least one of the two privacy fields has text.
        thirdLogistics.setCourierPhone(mobileEditText.getText().toString());
        if (!TextUtils.isEmpty(privacyMobileEditText.getText().toString())
                || !TextUtils.isEmpty(privacyMobileExtEditText.getText().toString())) {
            // Joining keeps empty halves: "13800000000" with an empty extension gives
            // "13800000000,", which isInvalidPrivacyPhone later rejects.
            String privacy = privacyMobileEditText.getText().toString()
                    + "," + privacyMobileExtEditText.getText().toString();
            thirdLogistics.setCourierPrivacyPhone(privacy);
        }
        return thirdLogistics;
    }

    /**
     * Returns true when the input fails a rule, showing one toast for the first failure. The rules
     * are checked in this order: missing name, no phone at all, bad plain phone alone, bad privacy
     * number alone, both numbers given and both bad, then name length.
     */
    private boolean validateLogistics(Context context, Dialog logisticsDialog, RetailThirdLogistics thirdLogistics) {
        if (TextUtils.isEmpty(thirdLogistics.getCourierName())) {
            ToastUtils2.showDialogToast(logisticsDialog, context.getString(R.string.retail_order_logistics_need_name));
            return true;
        }
        //配送员电话号码和配送员隐私号码都为空
        if (TextUtils.isEmpty(thirdLogistics.getCourierPhone()) &&
                TextUtils.isEmpty(thirdLogistics.getCourierPrivacyPhone())) {
            ToastUtils2.showDialogToast(logisticsDialog, context.getString(R.string.retail_order_logistics_medical_need_mobile));
            return true;
        }
        //配送员电话号码不为空且配送员隐私号码为空 配送员电话号码格式不正确
        if (!TextUtils.isEmpty(thirdLogistics.getCourierPhone()) &&
                TextUtils.isEmpty(thirdLogistics.getCourierPrivacyPhone()) &&
                isInvalidMobile(thirdLogistics.getCourierPhone())) {
            ToastUtils2.showDialogToast(logisticsDialog, context.getString(R.string.retail_order_logistics_medical_mobile_incorrect));
            return true;
        }
        //配送员电话号码为空且配送员隐私号码不为空 配送员隐私号码格式不正确
        if (!TextUtils.isEmpty(thirdLogistics.getCourierPrivacyPhone()) &&
                TextUtils.isEmpty(thirdLogistics.getCourierPhone()) &&
                isInvalidPrivacyPhone(thirdLogistics.getCourierPrivacyPhone())) {
            ToastUtils2.showDialogToast(logisticsDialog, context.getString(R.string.retail_order_logistics_medical_privacy_mobile_incorrect));
            return true;
        }
        //配送员电话号码与配送员隐私号码都不空且都不满足规则
        if (!TextUtils.isEmpty(thirdLogistics.getCourierPhone()) &&
                !TextUtils.isEmpty(thirdLogistics.getCourierPrivacyPhone()) &&
                isInvalidMobile(thirdLogistics.getCourierPhone()) &&
                isInvalidPrivacyPhone(thirdLogistics.getCourierPrivacyPhone())) {
            // This branch is reached only when both numbers are given and both fail. If either one
            // is valid, validation passes; for example, mobile "12345" with privacy
            // "13800000000,123" passes.
            ToastUtils2.showDialogToast(logisticsDialog, context.getString(R.string.retail_order_logistics_medical_mobile_incorrect));
            return true;
        }
        // Name length is checked last, so a long name is reported only after the phone rules have
        // passed.
        if (isNameTooLong(thirdLogistics.getCourierName())) {
            ToastUtils2.showDialogToast(logisticsDialog, context.getString(R.string.retail_order_logistics_name_incorrect));
            return true;
        }
        return false;
    }

    /**
     * Valid means exactly 11 digits, so "1380000000" (10 digits) and "1380000000a" both count as
     * invalid.
     */
    private boolean isInvalidMobile(String courierPhone) {
        // 默认严格规则 11位数字
        return !(TextUtils.isDigitsOnly(courierPhone) && courierPhone.length() == 11);
    }

    private boolean isInvalidPrivacyPhone(String privacyPhone) {
        Object[] args = {privacyPhone};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "400520f2edd7c34cb0b0969576c6d9c0",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "400520f2edd7c34cb0b0969576c6d9c0");
        }
        // 默认严格规则 配送员电话11位数字 逗号 分机号3位或4位数字
        boolean isInvalidMobile;
        // split drops trailing empty strings, so "13800000000," yields one part and is rejected
        // here. Input with more than one comma is rejected too.
        final String[] splits = privacyPhone.split(",");
        if (splits.length == 2) {
            // ",123" yields an empty first part, which passes isDigitsOnly but fails the
            // 11-character length check.
            isInvalidMobile = !TextUtils.isDigitsOnly(splits[0]) || splits[0].length() != 11;
        } else {
            return true;
        }

        // The extension must be 3 or 4 digits: "13800000000,1234" is valid, while "13800000000,12"
        // is not.
        boolean isInvalidPrivacyExt = !(TextUtils.isDigitsOnly(splits[1]) &&
            (splits[1].length() == 3 || splits[1].length() == 4));
        return isInvalidMobile || isInvalidPrivacyExt;
    }

    private boolean isNameTooLong(String name) {
        // Length counts Java chars, so a 20-character name passes and a 21-character name is
        // rejected.
        return name.length() > 20;
    }
}
