/*
 * Binds a phone number to an account during an oauth login flow. Subclasses collect the SMS code
 * and call getOrCreateLoginService, which wires one bind service to the shared PassportRequest;
 * the callbacks here turn its outcome into an activity result. initVariables reads the mobile,
 * ticket, login type and page from the arguments and creates that request, so it must run before
 * the service is built or getConfirmType is read. On success the user is logged in and the
 * activity finishes, either at once or after an alert chosen by the request's "confirm" extra. On
 * failure the error text and code view are updated; the class also shows the operator privacy
 * dialog and reports its views and clicks.
 */
package com.meituan.passport.bindphone;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.PassportServiceHolder;
import com.meituan.passport.UserCenter;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.OauthUnbindedMonitor;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.PassportRequest;
import com.meituan.passport.service.BasePassportService;
import com.meituan.passport.service.NetWorkServiceType;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.BindTracker;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OauthUtil;
import com.meituan.passport.utils.bundle.BundleParams;
import com.meituan.passport.view.VerificationFrameView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseBindPhoneFragment extends BasePassportFragment {

    public static final String KEY_PREFIX = "BIND_PHONE_";
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginService<PassportRequest, User> loginService;
    public PassportRequest request;
    public String countryCode;
    public String phoneNumber;
    /**
     * Not assigned in this class; loginCallback dereferences it without a null check, so a
     * subclass must set it before a bind can succeed.
     */
    public BindTracker tracker;
    public String ticket;
    public String loginType;
    public String currentPage;
    public TextView errorText;
    /**
     * Read only in loginCallback, where it is handed to tracker.reportBindSuccess; it is never
     * assigned in this class.
     */
    public String bindToken;
    public int bindType;
    /** Whether the operator (one-key) login is available, read when the page starts. */
    public boolean operatorLoginEnabled;

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Without arguments, countryCode, phoneNumber, ticket, loginType and currentPage stay
        // null, but the request below is still created.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            BundleParams params = new BundleParams(bundle);
            countryCode = params.getCountryCode();
            phoneNumber = params.getPhoneNumber();
            ticket = params.getTicket();
            loginType = bundle.getString("loginType");
            currentPage = bundle.getString("currentPage");
        }
        operatorLoginEnabled = LoginHelper.isOperatorAvailable();
        request = new PassportRequest();
        // Marks the request as a bind-phone call, the same type used to look up the service in
        // getOrCreateLoginService.
        request.serviceType = NetWorkServiceType.TYPE_BIND_PHONE;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        TextView tvSubTitle = view.findViewById(R.id.passport_bind_phone_subtitle_real);
        if (tvSubTitle != null) {
            // The subtitle template is filled with getLoginTypeName, so an empty or unrecognised
            // loginType yields an empty string in the text.
            tvSubTitle.setText(String.format(Utils.getString(R.string.passport_bind_phone_subtitle),
                    getLoginTypeName(loginType)));
        }
    }

    public VerificationFrameView verificationView;

    /**
     * Builds the bind service once per fragment and reuses it. Mobile, ticket, bindFlag and the
     * callbacks are copied into the request only on the first call, so later changes to
     * countryCode, phoneNumber or ticket never reach it. initVariables must have run first, since
     * request is dereferenced here.
     */
    public LoginService getOrCreateLoginService(String verificationCode){
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and its result
        // is returned, skipping the body; the other guarded methods here follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{verificationCode}, this, changeQuickRedirect, false, "bd622016afbf3c9bf09a6ee1586e62fb", 4611686018427387904L)) {
            return (LoginService )PatchProxy.accessDispatch(new Object[]{verificationCode}, this, changeQuickRedirect, false, "bd622016afbf3c9bf09a6ee1586e62fb");
        }

        if (loginService == null){
            loginService = PassportServiceHolder.getService().getService(NetWorkServiceType.TYPE_BIND_PHONE);
            loginService.setContainer(this);
            request.mobile = ClickAction.create(new Mobile(countryCode, phoneNumber));
            request.addExtraFieldParam("ticket",ClickAction.create(ticket));
            request.bindFlag = ClickAction.create(false);
            loginService.setRequest(request);
            loginService.setSuccessCallback(loginCallback);
            loginService.setErrorCallback(failureCallback);
            loginService.setResultCallback(resultCallback);
            // currentPage and loginType are copied only when the service is a BasePassportService;
            // other implementations get neither.
            if (loginService instanceof BasePassportService) {
                ((BasePassportService)loginService).currentPage = currentPage;
                ((BasePassportService)loginService).loginType = loginType;
            }
        }

        // Unlike the fields set above, the SMS code is replaced on every call, so each submit
        // sends the latest code over the same request.
        request.smsCode = ClickAction.create(verificationCode);
        return loginService;
    }

    public SuccessCallback<User> loginCallback = new SuccessCallback<User>() {
        @Override
        public void onSuccess(User user) {
            Activity activity = getActivity();
            // A detached fragment drops the result entirely: no tracking, no login and no activity
            // result.
            if (activity == null) {
                return;
            }

            tracker.reportBindSuccess(bindToken);
            // Login type "weixin" passes 600 to loginSuccess, and every other type, null included,
            // passes 700.
            if (TextUtils.equals(loginType, "weixin")) {
                UserCenter.getInstance(ContextHolder.getContext()).loginSuccess(
                        user, 600);
            } else {
                UserCenter.getInstance(ContextHolder.getContext()).loginSuccess(
                        user, 700);
            }

            OauthUnbindedMonitor.reportSuccess(loginType);
            OauthUtil.setOauthResult(true);
            // RESULT_OK is set before the branch so it already holds when the alert path finishes
            // the activity later.
            activity.setResult(Activity.RESULT_OK);
            // Example: a "confirm" extra of "2" parses to 2 and shows the type-2 tip; a missing
            // extra, "0" or "abc" gives 0 and the activity finishes at once.
            switch (getConfirmType()) {
                case 1:
                    String alertMsg1 = Utils.getString(R.string.passport_bind_confirm_type_1_tip);
                    showBindPhoneAlert(activity, alertMsg1);
                    break;
                case 2:
                    String alertMsg2 = Utils.getString(R.string.passport_bind_confirm_type_2_tip);
                    showBindPhoneAlert(activity, alertMsg2);
                    break;
                default:
                    activity.finish();
                    break;
            }
        }
    };

    public ErrorCallback failureCallback = new ErrorCallback() {
        @Override
        public boolean failed(ApiException exception, boolean handled) {
            // An error already handled upstream returns true at once and leaves errorText and
            // verificationView untouched.
            if (handled) {
                return true;
            }
            // errorText and verificationView are not assigned in this class; a subclass must set
            // them before any unhandled failure, or these calls throw.
            errorText.setVisibility(View.VISIBLE);
            // 121008: wrong SMS code, 121019: SMS code expired
            if (exception.code == 121008 ||
                    exception.code == 121019) {
                // Only the two code errors clear the code input, so the user can type a new code;
                // any other error keeps it and shows the server message.
                verificationView.reset();
                errorText.setText(exception.code == 121008 ?
                        R.string.passport_sms_code_error : R.string.passport_sms_code_timeout);
            } else {
                errorText.setText(exception.getMessage());
            }

            return false;
        }
    };

    public SuccessCallback resultCallback = new SuccessCallback<Map<String, String>>() {
        @Override
        public void onSuccess(Map<String, String> response) {
            // Ends the page with the response's titles instead of going through loginCallback.
            finishWithResult(response);
        }
    };


    private void finishWithResult(Map<String, String> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "984622a474c663c197e7cbe3a6c89b77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "984622a474c663c197e7cbe3a6c89b77");
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent returnIntent = new Intent();
        // A null response still finishes with RESULT_OK, just with an intent that has no extras.
        if (response != null) {
            // The response key "maintitle" becomes the "heading" extra and "subtitle" becomes
            // "subheading"; a missing key puts a null extra.
            returnIntent.putExtra("heading", response.get("maintitle"));
            returnIntent.putExtra("subheading", response.get("subtitle"));
        }
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }


    public final void showBindPhoneAlert(Activity activity, String msg) {
        if (PatchProxy.isSupport(new Object[]{activity, msg}, this, changeQuickRedirect, false, "5dc05824139523d6bf46b5ceeef42524", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, msg}, this, changeQuickRedirect, false, "5dc05824139523d6bf46b5ceeef42524");
            return;
        }
        // Nothing is shown when the activity is already finishing or the message is empty.
        if (!activity.isFinishing() && !TextUtils.isEmpty(msg)) {
            // The dialog's only button is its negative one; tapping it calls finishOnAlertConfirm,
            // which finishes the activity.
            new AlertDialog.Builder(activity).setTitle(R.string.passport_bindmobile_tip).setMessage(msg).
                    setNegativeButton(R.string.passport_bind_success, (dialog, which) -> finishOnAlertConfirm(activity, dialog, which)).show();
        }
    }

    private static void finishOnAlertConfirm(Activity activity, DialogInterface di, int which) {
        if (PatchProxy.isSupport(new Object[]{activity, di, new Integer(which)}, null, changeQuickRedirect, true, "f5344646301a2daa51784961e1fc12c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, di, new Integer(which)}, null, changeQuickRedirect, true, "f5344646301a2daa51784961e1fc12c8");
            return;
        }
        activity.finish();
    }

    public final int getConfirmType() {
        // Reads the "confirm" extra from the shared request, so initVariables must have created
        // request first.
        ClickAction<String> confirmTypeValue = request.getExtraParam("confirm");
        String confirmTypeStr = confirmTypeValue != null ? confirmTypeValue.getValue() : null;
        if (!TextUtils.isEmpty(confirmTypeStr)) {
            try {
                int num = Integer.parseInt(confirmTypeStr);
                return num;
            } catch (Exception e) {
                LogUtils3.logException(e);
            }
        }

        return 0;
    }


    /** The bind pages ask for the agreement with their own privacy dialog. */
    @Override
    public void showAgreementDialog(String operatorType, String operatorName, View.OnClickListener onAgree) {
        // Routes the base class's agreement prompt to showPrivacyDialog, so the operator text and
        // reporting below apply to bind pages.
        showPrivacyDialog(operatorType, operatorName, onAgree);
    }

    /** Reports a tap on the shown phone number (or the text it was sent to), under the page's name. */
    public void showLoginTypeHint(final TextView phoneText, final String loginType, final String pageName) {
        if (phoneText == null) {
            return;
        }
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the tap happens, so it reflects whatever the view shows at
                // that moment.
                LoginAnalyticsReporter.reportOauthBindPhoneBtn(loginType, pageName, phoneText.getText().toString());
            }
        });
    }

    public final void showPrivacyDialog(String operatorType, String str, View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{operatorType, str, onClickListener}, this, changeQuickRedirect, false, "38da9384405920d9a7ba98981b4dee91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{operatorType, str, onClickListener}, this, changeQuickRedirect, false, "38da9384405920d9a7ba98981b4dee91");
            return;
        }
        // Any operatorType other than "0", "1" or "2", null included, keeps this mobile-term
        // message.
        int defaultMsg = R.string.passport_bind_phone_china_mobile_term_agreed;
        if (TextUtils.equals(operatorType, "0")) {
            //电信
            defaultMsg = R.string.passport_bind_phone_china_telecom_term_agreed;
        } else if (TextUtils.equals(operatorType, "1")) {
            //移动
            defaultMsg = R.string.passport_bind_phone_china_mobile_term_agreed;
        } else if (TextUtils.equals(operatorType, "2")) {
            //联通
            defaultMsg = R.string.passport_bind_phone_china_unicom_term_agreed;
        }
        int layoutId = Paladin.trace(R.layout.passport_fragment_privacy_agreement_dialog);
        String positiveStr = getString(R.string.passport_agree_login);
        String negativeStr = getString(R.string.passport_reject_login);
        ConfirmDialog.Builder builder = ConfirmDialog.Builder.create();
        builder.messageRes = defaultMsg;
        builder.negativeText = negativeStr;
        // The reject button only reports the click under the login type's display name; this
        // listener does nothing else.
        builder.negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingHelper.getInstance().reportButtonClick(getContext(),
                        getLoginTypeName(loginType),
                        "不同意");
            }
        };
        builder.positiveText = positiveStr;
        builder.useCustomLayout = true;
        builder.layoutRes = layoutId;
        // The page type comes from the operator type together with this fragment.
        builder.pageType = LoginAnalyticsReporter.getPageTypeForFragment(operatorType, this);
        // The operator type and mobileLogin flag reach the dialog only when operator login was
        // available at initVariables time.
        if (operatorLoginEnabled) {
            builder.operatorType = operatorType;
            builder.mobileLogin = true;
        }
        builder.title = getString(R.string.passport_privacy_dialog_title);
        builder.positionMode = 4;
        builder.positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingHelper.getInstance().reportButtonClick(getContext(),
                        getLoginTypeName(loginType),
                        "同意并登录");
                // onAgree may be null; the click and the agree event are reported either way, with
                // the caller's listener run in between.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                LoginAnalyticsReporter.reportPrivacyDialog(loginType, 1, true);
            }
        };
        ConfirmDialog dialog = builder.build();
        // Not cancelable, so the user has to choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "privacyDialog");
        LoadingHelper loadingHelper = LoadingHelper.getInstance();
        Context context = getContext();
        String loginTypeName = getLoginTypeName(loginType);
        // A second patch guard wraps an inline module-view report; when it applies, the map below
        // is not built and accessDispatch runs instead.
        if (PatchProxy.isSupport(new Object[]{context, loginTypeName}, loadingHelper, LoadingHelper.changeQuickRedirect, false, "24f23eff46ddc7dbf5b31dd2cb28bbbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, loginTypeName}, loadingHelper, LoadingHelper.changeQuickRedirect, false, "24f23eff46ddc7dbf5b31dd2cb28bbbb");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("login_type", loginTypeName);
            // The operator type here comes from LoadingHelper, not from the operatorType argument
            // passed to this method.
            params.put("operator_type", loadingHelper.getOperatorType());
            Analytics.reportModuleView(context, "b_group_yj3i905p_mv", "c_group_aug4qpbz", params);
        }
        // 0 reports that the dialog was shown; the agree handler reports 1 for a confirmed
        // agreement.
        LoginAnalyticsReporter.reportPrivacyDialog(loginType, 0, true);
    }

    public static String getLoginTypeName(String loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, null, changeQuickRedirect, true, "3e8cf4db29a37cc0b129dd6b184a8469", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{loginType}, null, changeQuickRedirect, true, "3e8cf4db29a37cc0b129dd6b184a8469");
        }
        // Null, empty and unrecognised login types all return this empty string; only "weixin" and
        // "tencent" map to display names.
        String typeName = "";
        if (TextUtils.isEmpty(loginType)) {
            return typeName;
        }
        switch (loginType) {
            case "weixin":
                typeName = "微信";
                break;
            case "tencent":
                typeName = "QQ";
                break;
        }
        return typeName;
    }
}
