package com.meituan.passport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.login.LoginNavigateType;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.pojo.CountryData;
import com.meituan.passport.utils.Utils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.ref.WeakReference;

/**
 * Base of the passport pages: reads arguments/saved state (initVariables) in onCreate, inflates
 * getLayoutId() and then binds the views (initViews) once the view exists.
 */
public abstract class BasePassportFragment extends Fragment {

    /** Told about taps on the agreement area and about agreeing in the agreement prompt. */
    public ConfirmActionListener checkListener;
    /** Set when the terms text must be written again for the current operator on resume. */
    public boolean needRefreshTerms;
    /** The tips bubble that the last agreement prompt showed; hidden once the box is ticked. */
    private View shownTipsView;
    /** Set by a tap on a link of the terms text, so that the same tap does not toggle the box. */
    private boolean termLinkClicked;

    /** Forwards taps on the agreement checkbox, its text and its container to checkListener. */
    public final View.OnClickListener nativeObserver = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (termLinkClicked) {
                termLinkClicked = false;
                return;
            }
            if (checkListener != null) {
                checkListener.onCheckClick(v);
            }
        }
    };

    public abstract int getLayoutId();

    public void initVariables(Bundle savedInstanceState) {
    }

    public void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    public void setCheckBoxChecked(CompoundButton checkBox, boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    /**
     * Links of the terms text open their pages; the tap on a link is not taken as a tap on the
     * agreement area.
     */
    public void bindTermLinks(PrivacyLinkMovementMethod movementMethod, String operatorName) {
        if (movementMethod != null) {
            movementMethod.linkClickListener = new PrivacyLinkMovementMethod.LinkClickListener() {
                @Override
                public void onLinkClick() {
                    termLinkClicked = true;
                }
            };
        }
    }

    /** Ticking the box hides the tips bubble that asked for the agreement. */
    public void bindCheckBox(CompoundButton checkBox, final String operatorName) {
        if (checkBox == null) {
            return;
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateTermState(operatorName, isChecked);
            }
        });
    }

    /** The agreement for the operator was ticked or unticked: ticking hides the tips bubble. */
    public void updateTermState(String operatorName, boolean checked) {
        if (checked && shownTipsView != null) {
            shownTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the agreement before a login or bind: shows the tips bubble and the agreement
     * prompt for the operator's terms. Agreeing hands token ("" when null) to checkListener.onAgreed.
     */
    public void showPrivacyTip(TextView termView, View tipsView, String operatorType, String operatorName, String token) {
        if (tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
            shownTipsView = tipsView;
        }
        final String value = token == null ? "" : token;
        showAgreementDialog(operatorType, operatorName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shownTipsView != null) {
                    shownTipsView.setVisibility(View.GONE);
                }
                if (checkListener != null) {
                    checkListener.onAgreed(value);
                }
            }
        });
    }

    /** The agreement prompt with the operator's terms text; onAgree runs when the user agrees. */
    public void showAgreementDialog(String operatorType, String operatorName, View.OnClickListener onAgree) {
        int termsRes = R.string.passport_china_mobile_term_agreed;
        if (TextUtils.equals(operatorType, "0")) {
            termsRes = R.string.passport_china_telecom_term_agreed;
        } else if (TextUtils.equals(operatorType, "2")) {
            termsRes = R.string.passport_china_unicom_term_agreed;
        }
        if (getActivity() == null || !isAdded()) {
            return;
        }
        ConfirmDialog.Builder builder = ConfirmDialog.Builder.create();
        builder.title = Utils.getString(R.string.passport_privacy_dialog_title);
        builder.messageRes = termsRes;
        builder.positiveText = Utils.getString(R.string.passport_agree_login);
        builder.negativeText = Utils.getString(R.string.passport_reject_login);
        builder.positiveListener = onAgree;
        builder.cancelable = true;
        builder.build().show(getActivity().getSupportFragmentManager(), "passportAgreementDialog");
    }

    /** The country chooser chose a country code (see CountryInfoBroadcastReceiver). */
    public void onCountryChanged(CountryData countryData) {
    }

    /**
     * Receives the country code that the country chooser broadcasts ("country_info": its code,
     * name and the page that asked, from) and hands it to the page's onCountryChanged.
     */
    /**
     * Reports that the page shows the user's (masked) phone once its text view is visible with
     * text: loginTypeName is the page's login type, reportTag its report name.
     */
    public void bindReportInfo(TextView view, String loginTypeName, String reportTag) {
        if (view == null || view.getVisibility() != View.VISIBLE || TextUtils.isEmpty(view.getText())) {
            return;
        }
        LoginAnalyticsReporter.reportUserKeyMsgShow(loginTypeName, reportTag, "手机号");
    }

    /** Reports that the login module of the type is shown, once its login button is visible. */
    public void bindLoginButtonReport(View loginButton, String loginTypeName) {
        if (loginButton == null || loginButton.getVisibility() != View.VISIBLE) {
            return;
        }
        LoginAnalyticsReporter.reportModuleShow(loginTypeName);
    }

    /**
     * Reports the operator service tip shown with the phone number of an operator (one-key)
     * login page, for the operator named.
     */
    public void initPhoneView(TextView phoneView, String operatorName, String serviceTip) {
        if (phoneView == null || TextUtils.isEmpty(serviceTip)) {
            return;
        }
        LoginAnalyticsReporter.reportUserKeyMsgShow(operatorName,
                LoginAnalyticsReporter.getPageTypeForFragment(operatorName, this), serviceTip);
    }

    /**
     * Leaves this page's login type for another one, tapped on button: from any other type to
     * SMS code login, from SMS code login to password login. args go to the opened page;
     * loginItem names this page's way of login (an OAuthItem type) in the switch report.
     */
    public void switchLoginType(View button, Bundle args, LoginRecord.LoginType from, String loginItem) {
        if (getActivity() == null) {
            return;
        }
        LoginAnalyticsReporter.reportPasswordFreeSwitch(loginItem);
        int target = from == LoginRecord.LoginType.DYNAMIC ? LoginNavigateType.AccountPassword.navigationId()
                : LoginNavigateType.DynamicAccount.navigationId();
        Utils.navigate(getActivity(), target, args != null ? args : new Bundle());
    }

    public static class CountryInfoBroadcastReceiver extends BroadcastReceiver {
        private final WeakReference<BasePassportFragment> fragmentRef;

        public CountryInfoBroadcastReceiver(BasePassportFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            BasePassportFragment fragment = fragmentRef.get();
            if (fragment == null || intent == null) {
                return;
            }
            fragment.onCountryChanged(new CountryData(intent.getStringExtra("code"),
                    intent.getStringExtra("name"), intent.getStringExtra("from")));
        }
    }
}
