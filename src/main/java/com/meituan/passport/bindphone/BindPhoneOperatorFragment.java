/*
 * Shows the one-tap binding screen. It displays the device's masked phone number and a
 * per-operator agreement, and the bind cannot start until the agreement checkbox is ticked.
 * Binding first asks OperatorLoginUtil for an operator access token. It then sends that token with
 * the current ticket to bindGetMobile, and a successful reply starts the bind-mobile login service
 * with the ticket the server returns. Token or request failures show a toast or a dialog whose
 * positive button opens the dynamic-code bind screen. The inherited ticket, loginType and
 * currentPage, plus the operatorType field read in initViews, are shared by every step and report.
 */
package com.meituan.passport.bindphone;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.ConfirmActionListener;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.PassportServiceHolder;
import com.meituan.passport.PrivacyLinkMovementMethod;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.converter.ErrorCallback;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.ApiErrors;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.OnekeyLoginReporter;
import com.meituan.passport.exception.skyeyemonitor.module.ThirdLoginUnbindedMonitor;
import com.meituan.passport.handler.resume.recommend.ErrorOnlyResumeHandler;
import com.meituan.passport.interfaces.PassportBaseCallback;
import com.meituan.passport.interfaces.UmcLoginListener;
import com.meituan.passport.onekeylogin.OperatorLoginUtil;
import com.meituan.passport.network.RequestBuilder;
import com.meituan.passport.plugins.LoginEntryStyle;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.YodaResult;
import com.meituan.passport.pojo.request.LoginRequest;
import com.meituan.passport.pojo.request.ThirdPartyTokenRequest;
import com.meituan.passport.service.BasePassportService;
import com.meituan.passport.service.LoginService;
import com.meituan.passport.service.NetWorkServiceType;
import com.meituan.passport.successcallback.BindSuccessCallback;
import com.meituan.passport.utils.ApiServiceFactory;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.CleanThresholds;
import com.meituan.passport.utils.CommonHornUtils;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.bundle.BundleBuilder;
import com.meituan.passport.utils.OauthUtil;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.passport.utils.SpannableHelper;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportButton;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields used here but not declared, such as ticket, loginType, currentPage, bindType,
 * nativeObserver, checkListener and resultCallback, come from the superclass chain.
 */
public class BindPhoneOperatorFragment extends BaseBindPhoneFragment {

    static {
        Paladin.record(-1662487337201369300L);
    }
    /**
     * Gates the bind button: while it is unticked, a tap shows the privacy tip instead of binding.
     */
    public AppCompatCheckBox agreeCheckBox;
    public TextView chinaMobileServiceText;


    /*拆分协议单独显示*/
    public TextView termAgreeText;
    public View privacyTipsView;
    /**
     * Operator code read once in initViews; it picks the texts, the name passed to the agreement
     * links and the operator_type value in result reports.
     */
    public String operatorType;
    public View centerTipsView;

    public static boolean autoCheckEnabled=false;

    private void setupConfirmActionListener() {
        // The listener kept in checkListener handles two paths. Taps on the agreement
        // views flip the checkbox. Confirming the agreement prompt ticks the box and starts the
        // bind.
        checkListener = new ConfirmActionListener() {
            @Override
            public void onCheckClick(View source) {
                // A missing checkbox reads as unticked here.
                boolean  isChecked = agreeCheckBox != null && agreeCheckBox.isChecked();
                // A tap on the checkbox itself has already toggled it, so only taps from the other
                // agreement views flip it here, giving one toggle per tap.
                if (!(source instanceof CompoundButton)) {
                    setCheckBoxChecked(agreeCheckBox, !isChecked);
                    agreeCheckBox.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
            }

            @Override
            public void onAgreed(@NonNull String tag) {
                // Ticks the box first so the agreement reads as accepted if the user comes back to
                // this screen.
                if (agreeCheckBox != null) {
                    setCheckBoxChecked(agreeCheckBox, true);
                }
                // Starts the same token-and-bind path as tapping the bind button with the box
                // already ticked.
                quitBindFlow();
            }
        };

    }

    @Override
    public final void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        FragmentActivity activity = getActivity();
        if(activity instanceof BindPhoneActivity) {
            BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) activity;
            // The label is set through the class, not the instance, and only when the host is a
            // BindPhoneActivity.
            BindPhoneActivity.setBindPhoneSource("一键绑定");
        }
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        chinaMobileServiceText = view.findViewById(R.id.passport_bind_phone_chinamobile_service);
        TextView phoneText = view.findViewById(R.id.user_phone_text);
        termAgreeText = view.findViewById(R.id.passport_bind_operator_tip_term_agree);
        agreeCheckBox = view.findViewById(R.id.passport_bind_operator_checkbox);
        privacyTipsView = view.findViewById(R.id.passport_bind_privacy_tips);
        // Read only once, so a later change to the plugin's entry style does not reach this screen
        // until the views are built again.
        this.operatorType = PluginManager.getInstance().loginEntryStyle.getOperatorType();

        // The number shown comes from LoginHelper and is masked before display.
        phoneText.setText(OperatorUtil.formatMaskedPhone(LoginHelper.getPhoneNumber()));
        /*绑定按钮绑定事件*/
        ((PassportButton) view.findViewById(R.id.bind_phone_operator_btn)).setClickAction(new ClickAction() {
            @Override
            public void onClick(View v) {
                LoginAnalyticsReporter.reportOauthBindPhoneBtn(loginType,"运营商绑定","本机号码一键绑定");
                // A missing checkbox counts as agreed and binds at once; the unticked path reports
                // the click with 0, while quitBindFlow reports it with 1.
                if (agreeCheckBox!= null && !agreeCheckBox.isChecked()) {
                    showPrivacyTip(termAgreeText,privacyTipsView,operatorType,getOperatorName(operatorType),null);
                    LoadingHelper.getInstance().reportClick(getContext(),getLoginTypeName(loginType),0);
                } else {
                    quitBindFlow();
                }
            }
        });

        final TextView otherPhoneBind = view.findViewById(R.id.other_bind_phone_type);
        otherPhoneBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToBindDynamic();
                LoginAnalyticsReporter.reportOauthBindPhoneBtn(loginType,"运营商绑定","绑定其他手机号");
            }
        });
        // Stored in the inherited bindType; only value 1 adds the trailing icon to the other-phone
        // link.
        bindType = DeviceTypeUtils.getDeviceType();
        if (bindType == 1) {
            Context context = getContext();
            if (context != null) {
                otherPhoneBind.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, Paladin.trace(R.drawable.passport_recommend_other_login_ic)), null);
            }
        }

        // Codes "0", "1" and "2" match the names in getOperatorName. Any other code leaves
        // both texts as the layout defines them.
        if (TextUtils.equals(operatorType, "0")) {
            chinaMobileServiceText.setText(R.string.passport_china_telecom_login_tip);
            termAgreeText.setText(R.string.passport_bind_phone_china_telecom_term_agreed);
        } else if (TextUtils.equals(operatorType, "1")) {
            chinaMobileServiceText.setText(R.string.passport_china_mobile_login_tip);
            termAgreeText.setText(R.string.passport_bind_phone_china_mobile_term_agreed);
        } else if (TextUtils.equals(operatorType, "2")) {
            chinaMobileServiceText.setText(R.string.passport_unicom_login_tip);
            termAgreeText.setText(R.string.passport_bind_phone_china_unicom_term_agreed);
        }
        // 配置隐私组内弹框位置
        View oldTipsView = view.findViewById(R.id.passport_bind_operator_tips_container);
        // Clicks land on the centered tips view when the config asks for it, otherwise on the
        // container itself.
        centerTipsView = PassportConfig.isPrivacyTipsCentered() ? view.findViewById(R.id.passport_bind_operator_center_tips) : oldTipsView;
        // Posting waits until layout has run; measured earlier, getWidth would still be 0 and the
        // tips view would get zero width.
        oldTipsView.post(new Runnable() {
            @Override
            public void run() {
                //调整同意协议的宽度避免长度超出屏幕
                int newWidth =  oldTipsView.getWidth();
                ViewGroup.LayoutParams lp = privacyTipsView.getLayoutParams();
                lp.width= newWidth;
                privacyTipsView.setLayoutParams(lp);

            }
        });

        // All three views share nativeObserver, and checkListener is assigned right after, before
        // any tap can be handled.
        centerTipsView.setOnClickListener(nativeObserver);
        termAgreeText.setOnClickListener(nativeObserver);
        agreeCheckBox.setOnClickListener(nativeObserver);
        setupConfirmActionListener();
        /**
         * 设置拆分协议样式
         */
        PrivacyLinkMovementMethod movementMethod = new PrivacyLinkMovementMethod();
        termAgreeText.setMovementMethod(movementMethod);
        // An unknown code passes "" and a null code passes "-999" to both the link and checkbox
        // bindings.
        bindTermLinks(movementMethod, getOperatorName(operatorType));
        bindCheckBox(
                agreeCheckBox,
                getOperatorName(operatorType)
        );
        SpannableHelper.setupLinks(termAgreeText);
        // Runs after bindCheckBox so the pre-tick is the last state applied. The flag is
        // static, so it affects every instance created while it is set.
        if (autoCheckEnabled) {
            setCheckBoxChecked(agreeCheckBox, true);
        }   
        showLoginTypeHint(phoneText,loginType,"运营商绑定");
    }

    /**
     * Carries the current ticket, login type and page so the dynamic-code bind screen continues
     * the same flow; the error dialog's positive button also lands here.
     */
    private void navigateToBindDynamic() {
        FragmentActivity activity = getActivity();
        BundleBuilder navigationParams = new BundleBuilder();
        navigationParams.ticket = ticket;
        Bundle bundle = navigationParams.build();
        bundle.putString("loginType", loginType);
        bundle.putString("currentPage", currentPage);
        Utils.navigate(activity, NavagateNode.BindDynamic.navigationId(), bundle);

        LoadingHelper.getInstance().reportBindOtherPhoneClick(getContext(), getLoginTypeName(loginType));
    }

    /**
     * Skipped when the horn switch turns it off. The time is milliseconds since startTime, so a
     * start at 1000 and a report at 3500 send 2500, with result 1 or 0 and the operator code.
     */
    private void  reportBindResult(boolean isSuccess, long startTime) {
        if (CommonHornUtils.isDisableBindTokenMpe()) {
            return;
        }
        Map<String, Object> reportMap = new HashMap<>();
        reportMap.put("time", (System.currentTimeMillis() - startTime));
        reportMap.put("result", isSuccess ? 1 : 0);
        reportMap.put("operator_type", operatorType);
        if (isSuccess) {
            reportMap.put("status", Utils.getString(R.string.passport_return_success));
            Analytics.sendEvent(this, "b_group_hgkr5eoe_mv", "c_lfb1eao8", reportMap);
        } else {
            reportMap.put("status", Utils.getString(R.string.passport_return_fail));
            Analytics.sendEvent(this, "b_group_hgkr5eoe_mv", "c_lfb1eao8", reportMap);
        }
    }

    /**
     * Reports the agreed click, turns off the activity's operator quit alert, then fetches the
     * operator token asynchronously; the bind request is sent only from the token callback.
     */
    private void quitBindFlow() {
        LoadingHelper.getInstance().reportClick(getContext(), getLoginTypeName(loginType), 1);
        FragmentActivity activity = getActivity();
        if (activity instanceof BindPhoneActivity) {
            BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) activity;
            bindPhoneActivity.setShowQuitAlertDialogOperator(false);
        }
        // Taken before the token fetch so the reported time covers it.
        final Long startTime = System.currentTimeMillis();
        OperatorLoginUtil.getInstance(ContextHolder.getContext()).obtainPhoneResult(new UmcLoginListener() {
            @Override
            public void onLogin(UmcLoginListener.UMCLoginResultBean uGCLoginResultBean) {
                // A non-null bean sends the bind request and reports success at once, before the
                // server replies. A null bean only reports failure and shows no dialog.
                if (uGCLoginResultBean != null){
                    requestBindMobile(ticket, uGCLoginResultBean.accessToken, uGCLoginResultBean.sessionId,
                            uGCLoginResultBean.extraData);
                    reportBindResult(true, startTime);
                } else{
                    reportBindResult(false, startTime);		
                }	
            }

            @Override
            public void onResult(int i, String s) {
                // Every call of this callback is handled as a token failure: the dialog, a monitor
                // event with the code and message, and a failure report.
                showOtherPhoneDialog(getActivity(), Utils.getString(getContext(), R.string.passport_bind_phone_error_dialog_message));
                Map<String, Object> map = new HashMap<>();
                map.put("code", i);
                map.put("message", s);
                ThirdLoginUnbindedMonitor.reportGetTokenFailure(map);
                reportBindResult(false,startTime);	
            }
        });
    }

    /**
     * Returns silently when the fragment is detached or no entry style is set. Otherwise it builds
     * the token request and sends it with the bind ticket, and a good reply goes on to
     * bindMobileLogin.
     */
    private void requestBindMobile(String ticket, String accessToken, String sessionId, String extraData) {
        final FragmentActivity activity = getActivity();
        LoginEntryStyle loginEntryStyle = PluginManager.getInstance().loginEntryStyle;
        if (activity == null || loginEntryStyle == null) {
            return;
        }
        ThirdPartyTokenRequest thirdPartyTokenRequest = new ThirdPartyTokenRequest();
        // The operator index comes from LoadingHelper's operator type, not from the operatorType
        // field.
        thirdPartyTokenRequest.operateType = ClickAction.wrap(getOperatorIndex());
        thirdPartyTokenRequest.appid = ClickAction.wrap(loginEntryStyle.getTitle());
        thirdPartyTokenRequest.accessToken = ClickAction.wrap(accessToken);
        // An empty session id or extra data leaves that request field unset.
        if (!TextUtils.isEmpty(sessionId)) {
            thirdPartyTokenRequest.extraToken = ClickAction.wrap(sessionId);
        }
        if (!TextUtils.isEmpty(extraData)) {
            thirdPartyTokenRequest.operator = ClickAction.wrap(extraData);
        }

        // The bind ticket travels with the device uuid and token, next to the request's field map.
        Call<YodaResult> call = ApiServiceFactory.getApiService().bindGetMobile(thirdPartyTokenRequest.getFieldMap(), ApiServiceFactory.getUuid(), ApiServiceFactory.getToken(), ticket);
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.call = call;
        requestBuilder.fragmentManager = activity.getSupportFragmentManager();
        requestBuilder.listener = new PassportBaseCallback<YodaResult>() {
                    @Override
                    public void onResponse(Call<YodaResult> call, Response<YodaResult> response) {
                        // Only a successful response with a body goes on to the login step; any
                        // other response is dropped without feedback.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            bindMobileLogin(activity, response.body());
                            ThirdLoginUnbindedMonitor.reportSuccess(null);
                        }
                    }

                    @Override
                    public void onApiError(Call<YodaResult> call, @NonNull ApiException error) {
                        // Network and IO errors are recognised only by their message text, and
                        // show just a toast before falling through to the monitor report.
                        if (TextUtils.equals(error.getMessage(), Utils.getString(R.string.passport_network_error)) || TextUtils.equals(error.getMessage(), Utils.getString(R.string.passport_tips_io_error))) {
                            ToastUtils2.showToast(BindPhoneOperatorFragment.this, activity, Utils.getString(getContext(),R.string.passport_bind_phone_get_real_phone_network_error));
                        } else {
                            showOtherPhoneDialog(getActivity(), Utils.getString(getContext(), R.string.passport_bind_phone_error_dialog_message));
                            // A skippable error goes to the resume handler and returns early, so
                            // it is reported as a risk rejection rather than through
                            // handleApiError.
                            if (ApiErrors.isSkippableError(error)) {
                                ErrorOnlyResumeHandler<YodaResult> errorOnlyHandler = new ErrorOnlyResumeHandler<>(activity);
                                errorOnlyHandler.errorResume(error, activity);
                                ThirdLoginUnbindedMonitor.reportRiskRejection(error, loginType);
                                return;
                            }
                        }
                        handleApiError(error);
                    }
                };
        requestBuilder.execute();
    }

    private void handleApiError(ApiException error) {
        ThirdLoginUnbindedMonitor.reportOther(error);
    }

    /**
     * Maps LoadingHelper's type to the request index: 0 gives 2, 2 gives 4, and 1 or any other
     * value gives 1. For example, type 2 sends operateType 4.
     */
    private int getOperatorIndex() {
        int operator = LoadingHelper.getInstance().getOperatorType();
        switch (operator) {
            case 0:
                return 2;

            case 2:
                return 4;

            case 1:
                return 1;

            default:
                return 1;
        }
    }

    /**
     * The result must carry isSignUp as a Boolean, because the cast unboxes it. A null activity or
     * result skips the login entirely.
     */
    private void bindMobileLogin(final FragmentActivity activity, YodaResult result) {
        if (activity == null || result == null) {
            return;
        }
        final boolean isSignUp = (boolean) result.getValue("isSignUp");
        // This server-issued ticket shadows the field; it is the one the login request carries.
        String ticket = (String) result.getValue("ticket");
        LoginService loginService = PassportServiceHolder
                .getService()
                .getService(NetWorkServiceType.TYPE_BIND_MOBILE_LOGIN);
        loginService.setActivity(activity);

        LoginRequest request = new LoginRequest();
        // Sign-up sends countryCode 3 and login sends 2; the same flag later gives
        // BindSuccessCallback 3 or 0.
        request.countryCode = isSignUp ?  3: 2;
        // No phone number is sent; the server ticket goes as an extra field instead.
        request.mobileParam = ClickAction.wrap(new Mobile("",""));
        request.addExtraFieldParam("ticket", ClickAction.wrap(ticket));
        loginService.setRequest(request);
        // Page and login type are copied only when the service is a BasePassportService.
        if (loginService instanceof BasePassportService) {
            BasePassportService commonLoginService = (BasePassportService) loginService;
            commonLoginService.currentPage = currentPage;
            commonLoginService.loginType = loginType;
        }
        loginService.setErrorCallback(new ErrorCallback() {
            @Override
            public boolean failed(ApiException error, boolean needInterruptOtherReactions) {
                // Each failed login records a bind failure first; a null error is reported with
                // code -999 here and below.
                CleanThresholds.getInstance().recordBindFailure(
                        activity,
                        currentPage,
                        loginType,
                        3);

                LoadingHelper.getInstance().reportFailure(activity, loginType, isSignUp ? "signup" : "login", error != null ? error.code : -999);

                // The other-error report leaves out skippable errors and codes 401 to 405.
                if (error != null &&!ApiErrors.isSkippableError(error) && !Arrays.asList(401,402,403,404,405).contains(error.code)) {
                    OnekeyLoginReporter.setOauthType(loginType);
                    OnekeyLoginReporter.reportOnekeyOtherError(error);

                }
                LoadingHelper.getInstance().reportLoginError(activity, error != null ? error.code : -999, loginType, isSignUp ? "signup" : "login");
                // The detail report leaves out codes 101157 and 101055, risk codes and 401 to 405,
                // so for example a code 500 error is reported in detail.
                if (error != null
                        && error.code!=101157
                        && !ApiErrors.isRiskCode(error.code)
                        && !Arrays.asList(401, 402, 403, 404, 405).contains(error.code)
                        && error.code != 101055) {
                    LoadingHelper.getInstance().reportFailureDetail(activity, loginType, isSignUp ? "signup" : "login", error.code);

                }

                // Marks the OAuth result as failed before any message is shown.
                OauthUtil.setOauthResult(false);
                // Like the request error path, network and IO failures are matched by message text
                // and get a toast; every other failure gets the other-phone dialog.
                if (error != null && (TextUtils.equals(error.getMessage(), Utils.getString(R.string.passport_network_error)) || TextUtils.equals(error.getMessage(), Utils.getString(R.string.passport_tips_io_error)))) {
                    ToastUtils2.showToast(BindPhoneOperatorFragment.this, activity, Utils.getString(getContext(),R.string.passport_bind_phone_get_real_phone_network_error));
                } else {
                    showOtherPhoneDialog(getActivity(), Utils.getString(getContext(), R.string.passport_bind_phone_error_dialog_message));

                }
                return false;
            }
        });
        loginService.setResultCallback(this.resultCallback);
        // The success callback gets 0 for login and 3 for sign-up.
        loginService.setSuccessCallback(new BindSuccessCallback(activity, (!isSignUp) ? 0 : 3, loginType, currentPage));
        loginService.execute();
    }

    /**
     * The operator name of the code: "-999" for null, "" for an unknown code.
     */
    public final String getOperatorName(String operatorType) {
        if (operatorType == null) {
            return "-999";
        }
        switch (operatorType) {
            case "0":
                return "china_tele";
            case "1":
                return "china_mobile";
            case "2":
                return "china_unicom";
            default:
                return "";
        }
    }

    /**
     * Does nothing for a null activity or empty text. The positive button reports its label and
     * opens the dynamic-code bind screen; the negative button only reports its label.
     */
    private void showOtherPhoneDialog(FragmentActivity context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        int layoutId = Paladin.trace(R.layout.passport_fragment_privacy_agreement_dialog);
        String cancelText = Utils.getString(R.string.passport_reopen_cancel);
        final String otherPhone = Utils.getString(R.string.passport_bind_phone_error_dialog_agree_btn);
        ConfirmDialog.Builder builder = ConfirmDialog.Builder.create();
        builder.message = text;
        builder.positiveText = otherPhone;
        builder.negativeText = cancelText;
        builder.positiveListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingHelper.getInstance().reportDialogButton(getContext(), getLoginTypeName(loginType),otherPhone);
                        navigateToBindDynamic();
                    }
                };
        builder.negativeListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingHelper.getInstance().reportDialogButton(getContext(), getLoginTypeName(loginType),cancelText);
                    }
                };
        builder.style = 2;
        builder.layoutId = layoutId;
        builder.cancelable = true;
        ConfirmDialog confirmDialog = builder.build();
        // Applied to the built dialog after the builder's cancelable value.
        confirmDialog.setCancelable(false);
        confirmDialog.show(context.getSupportFragmentManager(), "bindOtherPhoneDialog");
        // The dialog view is reported after show is called, once per dialog.
        LoadingHelper.getInstance().reportDialogPv(getContext(), getLoginTypeName(loginType));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, including a return from the dynamic-code bind screen.
        LoadingHelper.getInstance().reportPageResume(getLoginTypeName(loginType), "c_group_aug4qpbz");
    }

    @Override
    public final int getLayoutId() {
        // The layout id passes through Paladin.trace, like the other resources here.
        return Paladin.trace(R.layout.passport_fragment_bindphone_operator);
    }

}
