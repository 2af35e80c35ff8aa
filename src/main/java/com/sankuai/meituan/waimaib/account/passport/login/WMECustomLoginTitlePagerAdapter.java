package com.sankuai.meituan.waimaib.account.passport.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.epassport.base.login.OnAccountLoginListener;
import com.meituan.epassport.base.login.OnMobileLoginListener;
import com.meituan.epassport.base.login.TitlePagerAdapter;

import java.util.List;

/**
 * The password and SMS-code login pages of the app's login screen (tabs as the epassport theme
 * sets them), with the account pages under the app's login hook. The listeners are read when a
 * button is pressed, so they may be set after the pages exist.
 */
public class WMECustomLoginTitlePagerAdapter extends TitlePagerAdapter {

    public OnAccountLoginListener accountLoginListener;
    public OnMobileLoginListener mobileLoginListener;
    public List<Fragment> fragments;

    public WMECustomLoginTitlePagerAdapter(FragmentManager fragmentManager, boolean showInterCode, boolean rememberPassword) {
        super(fragmentManager, showInterCode, rememberPassword, WMECustomLoginFragment.LOGIN_HOOK_KEY);
        fragments = mFragmentList;
        setAccountListener((account, password, rememberPw, interCode) -> {
            if (accountLoginListener != null) {
                accountLoginListener.onLoginClick(account, password, rememberPw, interCode);
            }
        });
        setMobileListener(new OnMobileLoginListener() {
            @Override
            public void onLoginClick(int interCode, String mobile, String code, String verifyType) {
                if (mobileLoginListener != null) {
                    mobileLoginListener.onLoginClick(interCode, mobile, code, verifyType);
                }
            }

            @Override
            public void onSendSmsClick(int interCode, String mobile) {
                if (mobileLoginListener != null) {
                    mobileLoginListener.onSendSmsClick(interCode, mobile);
                }
            }

            @Override
            public void onSendVoiceClick(int interCode, String mobile) {
                if (mobileLoginListener != null) {
                    mobileLoginListener.onSendVoiceClick(interCode, mobile);
                }
            }
        });
    }
}
