/*
 * Supplies the login pages to LoginActivity's ViewPager, picking how many and which fragments from
 * BizThemeManager.THEME.getLoginType(): one for ACCOUNT or MOBILE, two for ACCOUNT_MOBILE and
 * BOTH, none otherwise. getItem builds each page from the stored button text, click listener and
 * user behavior, so the setters only reach fragments built after they run.
 * setLoginBtnClickListener also pushes its listener to fragments already built. instantiateItem,
 * destroyItem and setPrimaryItem track the live fragments and the page currently shown.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.SpannableString;
import android.view.ViewGroup;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("49af29a7c760f391fa97983b1f0f2dc8");
    }

    private AccountLoginFragment mAccountLoginFragment;
    private MobileLoginFragment mMobileLoginFragment;
    private Context mContext;
    /**
     * Static, so the titles set by the newest adapter replace those of any earlier instance. They
     * are set only for the two-page types, the only types for which the activity shows tabs.
     */
    private static String[] tabTitleArr;
    private String mLoginBtnTxt;
    private EPassportSDK.LoginBtnClickListener mLoginBtnClickListener;

    private ArrayList<Fragment> mFragments;
    private Fragment mPrimaryFragment;

    /**
     * Passed to every fragment that getItem creates; changing it afterwards does not affect
     * fragments already built.
     */
    private int mUserBehavior = 0;

    public int getUserBehavior() {
        return mUserBehavior;
    }

    public void setUserBehavior(int mUserBehavior) {
        this.mUserBehavior = mUserBehavior;
    }

    public LoginPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        // The patch check comes after super(fm) because Java requires the super call first in a
        // constructor.
        if(PatchProxy.isSupport(new Object[]{fm, context}, this, changeQuickRedirect, false, "e91d5be9702d27282d838764c3fff3db", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{fm, context}, this, changeQuickRedirect, false, "e91d5be9702d27282d838764c3fff3db");
            return;
        }
        // getCount already reads the theme here, so the initial capacity matches the page count:
        // 1, 2 or 0.
        mFragments = new ArrayList<>(getCount());
        mContext = context;
        LoginType loginType = BizThemeManager.THEME.getLoginType();
        if (loginType == LoginType.ACCOUNT_MOBILE) {
            // Both arrays hold the same two strings in swapped order, matching getItem:
            // ACCOUNT_MOBILE puts the account page at position 0, and BOTH puts the mobile page
            // there.
            tabTitleArr = new String[]{"\u8d26\u53f7\u5bc6\u7801\u767b\u5f55", "\u624b\u673a\u9a8c\u8bc1\u767b\u5f55"};
        } else if (loginType == LoginType.BOTH) {
            tabTitleArr = new String[]{"\u624b\u673a\u9a8c\u8bc1\u767b\u5f55", "\u8d26\u53f7\u5bc6\u7801\u767b\u5f55"};
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "25f45a84ebcd5166afceebe27329595d", 4611686018427387904L)){
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, "25f45a84ebcd5166afceebe27329595d");
        }
        // super may hand back a fragment that already exists instead of calling getItem. The
        // listener is applied here so such fragments receive it too.
        BaseLoginFragment loginFragment = (BaseLoginFragment) super.instantiateItem(container, position);
        if (loginFragment != null && mLoginBtnClickListener != null) {
            loginFragment.setLoginBtnClickListener(mLoginBtnClickListener);
        }
        // Each instantiated page is added to mFragments, and destroyItem takes it out again, so
        // the list follows what the pager holds.
        mFragments.add(loginFragment);
        return loginFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "9f0e4527d272694e20f6d9e540893114", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "9f0e4527d272694e20f6d9e540893114");
            return;
        }
        // Removes the fragment before super destroys it, keeping getFragments in step with the
        // pager.
        mFragments.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if(PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "4a6b1dcddb83414be3f0a8057dd98eb8", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, "4a6b1dcddb83414be3f0a8057dd98eb8");
            return;
        }
        super.setPrimaryItem(container, position, object);
        // Stores the page the ViewPager marks as current; getPrimaryFragment returns null until
        // the pager first calls this.
        mPrimaryFragment = (Fragment) object;
    }

    public Fragment getPrimaryFragment() {
        return mPrimaryFragment;
    }

    public List<Fragment> getFragments() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ea024da35e075af25a03db8938abd9f1", 4611686018427387904L)){
            return (List<Fragment>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea024da35e075af25a03db8938abd9f1");
        }
        // Read-only view over the live list: callers cannot modify it, but later adds and removes
        // show through it.
        return Collections.unmodifiableList(mFragments);
    }

    @Override
    public Fragment getItem(int position) {
        if(PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "48de9ce611b05d5fe506ac9bc9956218", 4611686018427387904L)){
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "48de9ce611b05d5fe506ac9bc9956218");
        }
        // Position picks the fragment only for two-page types; for ACCOUNT and MOBILE position is
        // ignored because there is a single page. Example: BOTH at position 1 builds an
        // AccountLoginFragment. Each call overwrites the matching field, so
        // setLoginBtnClickListener updates the latest instance of each type.
        switch (BizThemeManager.THEME.getLoginType()) {
            case ACCOUNT:
                mAccountLoginFragment = AccountLoginFragment.newInstance(mLoginBtnTxt, mLoginBtnClickListener, mUserBehavior);
                return mAccountLoginFragment;
            case MOBILE:
                mMobileLoginFragment = MobileLoginFragment.newInstance(mLoginBtnTxt, mLoginBtnClickListener, mUserBehavior);
                return mMobileLoginFragment;
            case ACCOUNT_MOBILE:
                if (position == 0) {
                    mAccountLoginFragment = AccountLoginFragment.newInstance(mLoginBtnTxt, mLoginBtnClickListener, mUserBehavior);
                    return mAccountLoginFragment;
                }
                mMobileLoginFragment = MobileLoginFragment.newInstance(mLoginBtnTxt, mLoginBtnClickListener, mUserBehavior);
                return mMobileLoginFragment;
            case BOTH:
                if (position == 0) {
                    mMobileLoginFragment = MobileLoginFragment.newInstance(mLoginBtnTxt, mLoginBtnClickListener, mUserBehavior);
                    return mMobileLoginFragment;
                }
                mAccountLoginFragment = AccountLoginFragment.newInstance(mLoginBtnTxt, mLoginBtnClickListener, mUserBehavior);
                return mAccountLoginFragment;
            default:
                return null;
        }
    }


    @Override
    public int getCount() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d76fa4f67864ae5df91dac9fae80d17d", 4611686018427387904L)){
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d76fa4f67864ae5df91dac9fae80d17d");
        }
        // The page count must match getItem and the title array. Any login type outside the four
        // listed gives an empty pager.
        switch (BizThemeManager.THEME.getLoginType()) {
            case ACCOUNT:
                return 1;
            case MOBILE:
                return 1;
            case ACCOUNT_MOBILE:
            case BOTH:
                return 2;
            default:
                return 0;
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if(PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fb9522afd0e97cbe08ff292103ecb306", 4611686018427387904L)){
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "fb9522afd0e97cbe08ff292103ecb306");
        }
        // Indexes the static titles by position. Only the two-page types fill the array, and with
        // those positions run 0 and 1.
        return new SpannableString(tabTitleArr[position]);
    }

    public void setLoginBtnTxt(String loginBtnTxt) {
        this.mLoginBtnTxt = loginBtnTxt;
    }

    public void setLoginBtnClickListener(EPassportSDK.LoginBtnClickListener loginBtnClickListener) {
        if( PatchProxy.isSupport(new Object[]{loginBtnClickListener}, this, changeQuickRedirect, false, "35d811f40b93eeed2dff9f312a9bfa34", 4611686018427387904L)){
             PatchProxy.accessDispatch(new Object[]{loginBtnClickListener}, this, changeQuickRedirect, false, "35d811f40b93eeed2dff9f312a9bfa34");
            return;
        }
        // A null listener is ignored, so a listener already set cannot be cleared through this
        // method.
        if (loginBtnClickListener == null) return;
        this.mLoginBtnClickListener = loginBtnClickListener;
        // Fragments already built receive the new listener directly; fragments built later get it
        // through getItem and instantiateItem.
        if (mAccountLoginFragment != null)
            mAccountLoginFragment.setLoginBtnClickListener(loginBtnClickListener);
        if (mMobileLoginFragment != null)
            mMobileLoginFragment.setLoginBtnClickListener(loginBtnClickListener);
    }

}
