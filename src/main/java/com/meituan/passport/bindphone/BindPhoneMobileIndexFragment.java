/*
 * Shows the phone-number step of phone binding and hands the entered number on to code
 * verification. On submit, the button's click action reads the number and country code from the
 * input view at that moment. It bundles them with the inherited ticket, login type and current
 * page, then navigates to the dynamic-verify node. Choosing a country code opens a web page and
 * registers a local broadcast receiver on "country_info", whose results arrive in
 * onCountryChanged. onDestroy unregisters that receiver, and typing, clicks and page views are
 * reported to analytics along the way.
 */
package com.meituan.passport.bindphone;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.pojo.CountryData;
import com.meituan.passport.utils.bundle.BundleBuilder;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportMobileInputViewV2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneMobileIndexFragment extends BaseBindPhoneFragment {
    /**
     * Assigned in initViews after the click action is created, which is safe because the action
     * only reads it when clicked.
     */
    public PassportMobileInputViewV2 mobileInputView;
    /**
     * Null until the first country-chooser tap registers it, and onDestroy unregisters it and
     * resets it to null, so at most one receiver is registered at a time.
     */
    public BasePassportFragment.CountryInfoBroadcastReceiver countryInfoReceiver;
    /**
     * Cleared after the first non-empty text, so the phone-input event is reported at most once
     * per fragment instance.
     */
    public boolean needReportInput = true;
    static {
        Paladin.record(1898208087454147314L);
    }
    @Override
    public final void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
    }


    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.passport_fragment_bindphone_dynamic);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (countryInfoReceiver != null && context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(countryInfoReceiver);
            countryInfoReceiver = null;
        }
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        PassportButton btnSubmit = view.findViewById(R.id.bind_phone_get_dynamic_btn);
        btnSubmit.setClickAction(new ClickAction() {
            @Override
            public final void onClick(View view) {
                // Built from the input's current values at click time, so the verify page receives
                // exactly what is shown, including a country code applied later by
                // onCountryChanged.
                BundleBuilder builder = new BundleBuilder();
                builder.ticket = ticket;
                builder.phoneNumber = mobileInputView.getParam().number;
                builder.countryCode = mobileInputView.getParam().countryCode;
                Bundle bundle = builder.build();
                bundle.putString("loginType", loginType);
                bundle.putString("currentPage", currentPage);
                Utils.navigate(getActivity(),NavagateNode.BindDynamicVerify.navigationId(),bundle);
                LoadingHelper.getInstance().reportGetCodeClick(getContext(), getLoginTypeName(loginType));
                LoginAnalyticsReporter.reportOauthBindPhoneBtn(loginType, "短信绑定输入手机号", "获取验证码");

            }
        });
        mobileInputView = view.findViewById(R.id.bind_phone_input);
        // bindType comes from the device type, and only the value 1 enlarges the hint, left text
        // and edit text to size 22.
        bindType = DeviceTypeUtils.getDeviceType();
        if (bindType == 1) {
            mobileInputView.setHintTextSize(22);
            mobileInputView.setLeftTextSize(22);
            mobileInputView.setEditTextSize(22);
        }

        this.mobileInputView.setLoginType(loginType, "手机号", "短信绑定输入手机号");
        this.mobileInputView.setMobileInputTextWatcher(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                // only the first non-empty input is reported
                if (needReportInput && !TextUtils.isEmpty(s)) {
                    needReportInput = false;
                    Map<String, Object> params = new HashMap<>();
                    params.put("login_type", getLoginTypeName(loginType));
                    LoadingHelper.getInstance().reportPhoneInput(getActivity(), params);

                }
            }
        });

        this.mobileInputView.setContryCodeClickListener(view1 -> {
            BindPhoneMobileIndexFragment.this.onCountryCodeClick(view1);

        });

        this.mobileInputView.setCountryCodeChooseListener(new PassportMobileInputViewV2.CountryCodeChooseListener() {
            @Override
            public final void onCountryCodeChosen(View v) {

                // The null check stops repeated taps from registering duplicate receivers. Without
                // a context nothing is registered, yet the web page is still requested.
                if (countryInfoReceiver == null && getContext() != null) {
                    IntentFilter intentFilter = new IntentFilter("country_info");
                    countryInfoReceiver = new BasePassportFragment.CountryInfoBroadcastReceiver(BindPhoneMobileIndexFragment.this);
                    LocalBroadcastManager.getInstance(BindPhoneMobileIndexFragment.this.getContext()).registerReceiver(countryInfoReceiver, intentFilter);
                }
                Map<String, String> params = new HashMap<>();
                // onCountryChanged compares the result's "from" with this class name, so a country
                // chosen for another page is ignored here.
                params.put("from", BindPhoneMobileIndexFragment.this.getClass().getName());
                params.put("noTitleBar", "true");
                Utils.openWebPage(BindPhoneMobileIndexFragment.this.getContext(), BindPhoneMobileIndexFragment.this.getString(R.string.passport_choose_country_code_url), params);

                // The second argument is 0 when the chooser opens and 1 when onCountryChanged
                // applies a chosen code.
                LoginAnalyticsReporter.reportChooseCountryCode(loginType, 0);
            }
        });

        this.mobileInputView.requestFocusAndShowKeyboard();
        // Fills the input from the inherited countryCode and phoneNumber fields, so the view
        // starts with whatever values those fields hold.
        this.mobileInputView.setData(countryCode, phoneNumber);
        // Called last, after setData, so the button is bound to an input that already holds its
        // initial values.
        btnSubmit.bindInput(mobileInputView);

    }

    private void onCountryCodeClick(View view){
        LoadingHelper.getInstance().reportClick(this,"c_edycunb");
    }

    @Override
    public final void onCountryChanged(CountryData countryData) {
        super.onCountryChanged(countryData);
        if (countryData == null) {
            return;
        } else if (TextUtils.equals(countryData.getFrom(), this.getClass().getName())) {
            String countryCode = countryData.getCode();
            String countryName = countryData.getName();
            mobileInputView.setData(countryCode, mobileInputView.getPhoneNumber());
            LoginAnalyticsReporter.reportChooseCountryCode(loginType, 1);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard that initViews opened with requestFocusAndShowKeyboard, so it does
        // not stay up once the page is no longer visible.
        Utils.hideSoftInput(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The source label is set only when the host is a BindPhoneActivity, and any other host
        // skips it without failing.
        if (getActivity() instanceof BindPhoneActivity) {
            BindPhoneActivity activity = (BindPhoneActivity) getActivity();
            activity.setBindPhoneSource("输入手机号绑定");
        }
        LoadingHelper.getInstance().reportPageView(getLoginTypeName(loginType),"c_group_dgqohdu0");
    }

}
