/*
 * Supplies a fragment pager with login pages: a mobile code page and an account password page. It
 * builds them once in the constructor and keeps them in parallel fragment and title lists, indexed
 * by tab position. Each page gets an inner listener that forwards clicks to whichever mobile or
 * account listener the adapter holds at click time, so a host can attach listeners after
 * construction. Each constructor and most methods first ask PatchProxy whether a registered patch
 * should run in place of the remaining body.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index i here and index i in mTitleList describe the same tab, so the constructor always adds
     * to both lists together; getCount and getItem use only this list.
     */
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private boolean isShowAccountInterCode;
    private boolean isShowRememberPw;
    /**
     * May stay null. In that case clicks from the mobile page are dropped rather than forwarded.
     */
    private OnMobileLoginListener mobileListener;
    /**
     * Same rule as mobileListener, for the account page.
     */
    private OnAccountLoginListener accountListener;

    static {
        b.a("4313f99b1008bca395c3b8ced46f0f0d");
    }

    public TitlePagerAdapter(FragmentManager fm, boolean isShowAccountInterCode, boolean isShowRememberPw) {
        super(fm);
        // When a patch is registered for this constructor, it runs in place of everything below,
        // including building the lists.
        if (PatchProxy.isSupport(new Object[]{fm, new Byte(isShowAccountInterCode ? (byte) 1 : (byte) 0), new Byte(isShowRememberPw ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "46ef5e43478eb910c97adea4d734ec4f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fm, new Byte(isShowAccountInterCode ? (byte) 1 : (byte) 0), new Byte(isShowRememberPw ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "46ef5e43478eb910c97adea4d734ec4f");
            return;
        }
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        // Both flags must be stored before the switch, because getAccountLoginFragment reads them
        // while the switch builds the account page.
        this.isShowAccountInterCode = isShowAccountInterCode;
        this.isShowRememberPw = isShowRememberPw;
        // The login type decides which pages exist and in what order. BOTH puts mobile first, any
        // unlisted type puts account first, and MOBILE and ACCOUNT give a single tab.
        switch (BizThemeManager.THEME.getLoginType()) {
            case MOBILE:
                mFragmentList.add(getMobileLoginFragment());
                mTitleList.add(StringUtils.getString(R.string.epassport_login_use_captcha));
                break;
            case ACCOUNT:
                mFragmentList.add(getAccountLoginFragment());
                mTitleList.add(StringUtils.getString(R.string.epassport_login_use_password));
                break;
            case BOTH:
                mFragmentList.add(getMobileLoginFragment());
                mTitleList.add(StringUtils.getString(R.string.epassport_login_use_captcha));
                mFragmentList.add(getAccountLoginFragment());
                mTitleList.add(StringUtils.getString(R.string.epassport_login_use_password));
                break;
            default:
                mFragmentList.add(getAccountLoginFragment());
                mTitleList.add(StringUtils.getString(R.string.epassport_login_use_password));
                mFragmentList.add(getMobileLoginFragment());
                mTitleList.add(StringUtils.getString(R.string.epassport_login_use_captcha));
                break;
        }
    }

    /**
     * Delegates with both flags false, so any account page is built with both options off. Java
     * runs this(...) before the patch check, so the lists are already filled by the time that
     * check happens.
     */
    public TitlePagerAdapter(FragmentManager fm) {
        this(fm, false, false);
        if (PatchProxy.isSupport(new Object[]{fm}, this, changeQuickRedirect, false, "5e32077f0fcacbba8524def23ccfac13", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fm}, this, changeQuickRedirect, false, "5e32077f0fcacbba8524def23ccfac13");
            return;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it change what getItem
     * and getCount report.
     */
    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    @NonNull
    private EPassportMobileLoginFragmentV2 getMobileLoginFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9924cd82fbd30a3a7d11b3639fd033d8", 4611686018427387904L)) {
            return (EPassportMobileLoginFragmentV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9924cd82fbd30a3a7d11b3639fd033d8");
        }
        EPassportMobileLoginFragmentV2 loginFragment = EPassportMobileLoginFragmentV2.instance();
        // The listener reads the adapter's mobileListener field at each click instead of capturing
        // it now, so a listener set later through setMobileListener still receives events.
        loginFragment.setLoginListener(new OnMobileLoginListener() {
            @Override
            public void onSendSmsClick(int interCode, String mobile) {
                if (PatchProxy.isSupport(new Object[]{new Integer(interCode), mobile}, this, changeQuickRedirect, false, "a99e5fcc4037955ab6bb120bc4cb8ab9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(interCode), mobile}, this, changeQuickRedirect, false, "a99e5fcc4037955ab6bb120bc4cb8ab9");
                    return;
                }
                // With no listener set, the send-code request is ignored.
                if (mobileListener != null) {
                    mobileListener.onSendSmsClick(interCode, mobile);
                }
            }

            @Override
            public void onLoginClick(int interCode, String mobile, String verifyCode, String verifyType) {
                if (PatchProxy.isSupport(new Object[]{new Integer(interCode), mobile, verifyCode, verifyType}, this, changeQuickRedirect, false, "a9943a1ac9ae80dbeceba8a2bf0f29ff", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(interCode), mobile, verifyCode, verifyType}, this, changeQuickRedirect, false, "a9943a1ac9ae80dbeceba8a2bf0f29ff");
                    return;
                }
                if (mobileListener != null) {
                    mobileListener.onLoginClick(interCode, mobile, verifyCode, verifyType);
                }
            }

            @Override
            public void onSendVoiceClick(int interCode, String mobile) {
                if (PatchProxy.isSupport(new Object[]{new Integer(interCode), mobile}, this, changeQuickRedirect, false, "2d06ccfa7c8ca795ef1929a8c6715eb2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(interCode), mobile}, this, changeQuickRedirect, false, "2d06ccfa7c8ca795ef1929a8c6715eb2");
                    return;
                }
                if (mobileListener != null) {
                    mobileListener.onSendVoiceClick(interCode, mobile);
                }
            }
        });
        return loginFragment;
    }

    private EPassportAccountLoginFragmentV2 getAccountLoginFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38cb0af64408edf958b6651350ab81fd", 4611686018427387904L)) {
            return (EPassportAccountLoginFragmentV2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38cb0af64408edf958b6651350ab81fd");
        }
        // Reads the two flags that the constructor stored before calling this method.
        EPassportAccountLoginFragmentV2 loginFragment = EPassportAccountLoginFragmentV2.instance(isShowAccountInterCode, isShowRememberPw);
        // Forwards the login, password, remember choice and international code unchanged; with
        // accountListener null, the click is ignored.
        loginFragment.setLoginListener(new OnAccountLoginListener() {
            @Override
            public void onLoginClick(String login, String password, boolean rememberPassword, int interCode) {
                if (PatchProxy.isSupport(new Object[]{login, password, new Byte(rememberPassword ? (byte) 1 : (byte) 0), new Integer(interCode)}, this, changeQuickRedirect, false, "afb957214325a50ece36b2369680484b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{login, password, new Byte(rememberPassword ? (byte) 1 : (byte) 0), new Integer(interCode)}, this, changeQuickRedirect, false, "afb957214325a50ece36b2369680484b");
                    return;
                }
                if (accountListener != null) {
                    accountListener.onLoginClick(login, password, rememberPassword, interCode);
                }
            }
        });
        return loginFragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "914cb9e3b54aa8219ca51a0ce9651a2d", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "914cb9e3b54aa8219ca51a0ce9651a2d");
        }
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddb3fd70530b162fbe7b4efd3952f103", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddb3fd70530b162fbe7b4efd3952f103");
        }
        return mFragmentList.size();
    }

    /**
     * Replaces any earlier listener at once, because the page listeners read this field on each
     * click. Passing null stops forwarding.
     */
    public void setMobileListener(OnMobileLoginListener mobileListener) {
        this.mobileListener = mobileListener;
    }

    public void setAccountListener(OnAccountLoginListener accountListener) {
        this.accountListener = accountListener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0cb348fb3f334e51c9aae6a3c5ff46b7", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0cb348fb3f334e51c9aae6a3c5ff46b7");
        }
        if (mTitleList.size() <= position) {
            return "";
        }
        return mTitleList.get(position);
    }
}
