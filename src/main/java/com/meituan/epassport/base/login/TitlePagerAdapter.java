/*
 * Supplies the login pager with one tab per enabled login method, chosen from the theme's login
 * type, and keeps fragments and titles in two parallel lists with the same index. MOBILE gives one
 * code-login tab and ACCOUNT one password tab. BOTH gives the code tab then the password tab, and
 * any other type the password tab then the code tab. Each fragment's listener forwards to the
 * adapter's listener fields, which are read at event time, so setMobileListener and
 * setAccountListener may be called after construction.
 */
package com.meituan.epassport.base.login;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends FragmentPagerAdapter {
    static {
        Paladin.record(-8327497406680805554L);
    }

    /**
     * Index i here and in mTitleList describe the same tab; the constructor always adds to both
     * together.
     */
    public List<Fragment> mFragmentList;
    public List<String> mTitleList;
    public OnAccountLoginListener accountListener;
    public OnMobileLoginListener mobileListener;
    public boolean isShowAccountInterCode;
    public boolean isShowRememberPw;
    public String hookKey;

    public TitlePagerAdapter(FragmentManager fragmentManager) {
        // No country code on the account tab, no remember-password option, and "epassport" as the
        // hook key.
        this(fragmentManager, false, false, "epassport");
    }

    public TitlePagerAdapter(FragmentManager fragmentManager, boolean isShowAccountInterCode, boolean
            isShowRememberPw, String hookKey) {
        super(fragmentManager);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        this.isShowAccountInterCode = isShowAccountInterCode;
        this.isShowRememberPw = isShowRememberPw;
        this.hookKey = hookKey;
        // The case order fixes the tab order, which decides the page shown first at position 0.
        switch (BizThemeManager.THEME.getLoginType()) {
            case MOBILE:
                mFragmentList.add(getMobileLoginFragment());
                mTitleList.add(EpassportTextUtils.getI18nText("ep_sdk_verification_code_login", StringUtils.getString(R.string.epassport_login_use_captcha)));
                break;

            case ACCOUNT:
                mFragmentList.add(getAccountLoginFragment());
                mTitleList.add(EpassportTextUtils.getI18nText("ep_sdk_password_login", StringUtils.getString(R.string.epassport_login_use_password)));
                break;

            case BOTH:
                mFragmentList.add(getMobileLoginFragment());
                mTitleList.add(EpassportTextUtils.getI18nText("ep_sdk_verification_code_login", StringUtils.getString(R.string.epassport_login_use_captcha)));
                mFragmentList.add(getAccountLoginFragment());
                mTitleList.add(EpassportTextUtils.getI18nText("ep_sdk_password_login", StringUtils.getString(R.string.epassport_login_use_password)));
                break;
            // For any type other than the three above, the password tab comes first and then the
            // code tab.
            default:
                mFragmentList.add(getAccountLoginFragment());
                mTitleList.add(EpassportTextUtils.getI18nText("ep_sdk_password_login", StringUtils.getString(R.string.epassport_login_use_password)));
                mFragmentList.add(getMobileLoginFragment());
                mTitleList.add(EpassportTextUtils.getI18nText("ep_sdk_verification_code_login", StringUtils.getString(R.string.epassport_login_use_captcha)));
                break;
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    @NonNull
    public EPassportMobileLoginFragment getMobileLoginFragment() {

        EPassportMobileLoginFragment mobileLoginFragment = EPassportMobileLoginFragment.instance();
        mobileLoginFragment.setLoginListener(new OnMobileLoginListener() {
            @Override
            public void onSendSmsClick(int interCode, String phone) {
                if (mobileListener != null) {
                    mobileListener.onSendSmsClick(interCode, phone);
                }
            }

            @Override
            public void onLoginClick(int interCode, String phone, String captcha, String verifyType) {
                if (mobileListener != null) {
                    mobileListener.onLoginClick(interCode, phone, captcha, verifyType);
                }
            }

            @Override
            public void onSendVoiceClick(int interCode, String phone) {
                if (mobileListener != null) {
                    mobileListener.onSendVoiceClick(interCode, phone);
                }
            }
        });
        return mobileLoginFragment;
    }

    /**
     * Passes the constructor's three options through to the account fragment, whose callbacks are
     * relayed to accountListener with the same null check.
     */
    public EPassportAccountLoginFragment getAccountLoginFragment() {
        EPassportAccountLoginFragment accountLoginFragment = EPassportAccountLoginFragment.instance(isShowAccountInterCode, isShowRememberPw, hookKey);
        accountLoginFragment.setLoginListener((account, password, rememberPw, interCode) -> {
            if (accountListener != null) {
                accountListener.onLoginClick(account, password, rememberPw, interCode);
            }
        });
        return accountLoginFragment;

    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from the pager within 0..getCount()-1; any other index makes the list
        // throw.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void setMobileListener(OnMobileLoginListener mobileListener) {
        this.mobileListener = mobileListener;
    }

    public void setAccountListener(OnAccountLoginListener accountListener) {
        this.accountListener = accountListener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Guards against a position past the title list, e.g. size 2 and position 2 gives an empty
        // title instead of an exception.
        if (mTitleList.size() <= position) {
            return "";
        }
        return mTitleList.get(position);
    }
}
