/*
 * Hosts the business login screen: a ViewPager of login pages from LoginPagerAdapter, optionally
 * topped by a themed app logo and a tab strip. newInstance packs the button text and behavior into
 * arguments, onCreate reads them back, and onViewCreated builds the adapter and applies
 * BizThemeManager's theme to the logo, background, tab colors and login type. The adapter exists
 * only after onViewCreated has run, so setUserBehavior, setLoginBtnTxt and
 * setLoginBtnClickListener must be called after that. setInFragment must be called before it so
 * the right FragmentManager is chosen.
 */
package com.meituan.epassport.modules.login.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BizLoginFragment extends Fragment {
    /**
     * Argument key for the behavior; the factories and onCreate spell it as the literal
     * "Behavior", so a change here must be mirrored there.
     */
    private static final String BEHAVIOR = "Behavior";
    private static final String BUTTON_TXT = "button_text";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when this fragment is nested inside another fragment; it decides whether the pager
     * adapter gets the child or the host FragmentManager.
     */
    private boolean isInFragment;
    private ImageView mIvAppLogo;
    private LoginPagerAdapter mPageAdapter;
    private TabLayout mTabLayout;
    private ViewGroup mVGLogo;
    private ViewGroup mVGMain;
    private ViewPager mViewPager;
    private String mcommitBtnTxt;
    /**
     * Behavior code taken from arguments or from setUserBehavior. The default 0 allows the logo, 1
     * also hides the logo on every resume, and any non-zero value hides it in onViewCreated.
     */
    private int mUserBehavior;

    static {
        b.a("cb2671622858bf5bc23c3e19f90b46da");
    }

    public BizLoginFragment() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "eab738364ffc00b755aeb4354e9bd717", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "eab738364ffc00b755aeb4354e9bd717");
            return;
        }
        this.mUserBehavior = 0;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Object[] args = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9ab9c14f75a0c6fc770ed91b75d12597", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9ab9c14f75a0c6fc770ed91b75d12597");
        }
        return layoutInflater.inflate(b.a(R.layout.biz_login_view), viewGroup, false);
    }

    public static BizLoginFragment newInstance(String buttonText, int behavior) {
        Object[] args = {buttonText, Integer.valueOf(behavior)};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "880c9547ac78ff222470856e2de48fd0", 4611686018427387904L)) {
            return (BizLoginFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "880c9547ac78ff222470856e2de48fd0");
        }
        Bundle bundle = new Bundle();
        bundle.putString(BUTTON_TXT, buttonText);
        bundle.putInt("Behavior", behavior);
        BizLoginFragment bizLoginFragment = new BizLoginFragment();
        bizLoginFragment.setArguments(bundle);
        return bizLoginFragment;
    }

    /**
     * Also stores verifyBgSource in the process-wide AccountGlobal before the fragment exists, so
     * it affects whatever reads that value next, not just this instance.
     */
    public static BizLoginFragment newInstance(String buttonText, int behavior, int verifyBgSource) {
        Object[] args = {buttonText, Integer.valueOf(behavior), Integer.valueOf(verifyBgSource)};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "56de9d5efa4aa35336c2faabcf8939ec", 4611686018427387904L)) {
            return (BizLoginFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "56de9d5efa4aa35336c2faabcf8939ec");
        }
        AccountGlobal.INSTANCE.setVerifyBgsource(verifyBgSource);
        Bundle bundle = new Bundle();
        bundle.putString(BUTTON_TXT, buttonText);
        bundle.putInt("Behavior", behavior);
        BizLoginFragment bizLoginFragment = new BizLoginFragment();
        bizLoginFragment.setArguments(bundle);
        return bizLoginFragment;
    }

    public void setUserBehavior(int userBehavior) {
        Object[] args = {Integer.valueOf(userBehavior)};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "35c5e184f1811a5af32209a78bfd576b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "35c5e184f1811a5af32209a78bfd576b");
            return;
        }
        // Needs the view to be created, because mPageAdapter stays null until onViewCreated. The
        // field is updated first, so onResume sees the new value.
        this.mUserBehavior = userBehavior;
        this.mPageAdapter.setUserBehavior(userBehavior);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c633184aad36a1b926ee19aabc23ebb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c633184aad36a1b926ee19aabc23ebb2");
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            // A missing Behavior key falls back to 0; with no arguments at all, both fields keep
            // their defaults of 0 and null.
            this.mUserBehavior = getArguments().getInt("Behavior", 0);
            this.mcommitBtnTxt = getArguments().getString(BUTTON_TXT);
        }
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "655b1ac411e7e4e6945093b5b30e5db0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "655b1ac411e7e4e6945093b5b30e5db0");
            return;
        }
        super.onResume();
        // Re-hides the logo on each resume for behavior 1, which covers a switch to 1 made through
        // setUserBehavior after the view was built.
        if (this.mUserBehavior == 1) {
            this.mVGLogo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        Object[] args = {view, bundle};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "698dbed31dbbf1810bd0e1eab6bacf1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "698dbed31dbbf1810bd0e1eab6bacf1b");
            return;
        }
        super.onViewCreated(view, bundle);
        setBackground(view);
        this.mVGLogo = (ViewGroup) view.findViewById(R.id.biz_container_logo);
        this.mVGMain = (ViewGroup) view.findViewById(R.id.biz_container_main);
        this.mIvAppLogo = (ImageView) view.findViewById(R.id.biz_iv_app_logo);
        // The logo shows only when the theme supplies a positive resource id and behavior is 0.
        // For example, id 0 with behavior 0, or a valid id with behavior 2, both hide it.
        if (BizThemeManager.THEME.getLogoResId() <= 0 || this.mUserBehavior != 0) {
            this.mVGLogo.setVisibility(View.GONE);
        } else {
            this.mVGLogo.setVisibility(View.VISIBLE);
            this.mIvAppLogo.setBackgroundResource(BizThemeManager.THEME.getLogoResId());
        }
        // Uses the FragmentManager chosen from isInFragment, so setInFragment must already have
        // been called.
        this.mPageAdapter = new LoginPagerAdapter(getFragmentManagerType(), getContext());
        // Behavior reaches the adapter only together with non-empty button text; with null or
        // empty text, the adapter keeps its own values for both.
        if (!TextUtils.isEmpty(this.mcommitBtnTxt)) {
            this.mPageAdapter.setLoginBtnTxt(this.mcommitBtnTxt);
            this.mPageAdapter.setUserBehavior(this.mUserBehavior);
        }
        this.mViewPager = (ViewPager) view.findViewById(R.id.biz_login_viewpager);
        this.mViewPager.setAdapter(this.mPageAdapter);
        this.mTabLayout = (TabLayout) view.findViewById(R.id.biz_login_tab);
        LoginType loginType = BizThemeManager.THEME.getLoginType();
        // ACCOUNT or MOBILE means a single login mode, so the tab strip is hidden and the method
        // ends without linking tabs to the pager.
        if (loginType == LoginType.ACCOUNT || loginType == LoginType.MOBILE) {
            this.mTabLayout.setVisibility(View.GONE);
            return;
        }
        this.mTabLayout.setVisibility(View.VISIBLE);
        this.mTabLayout.setSelectedTabIndicatorColor(BizThemeManager.THEME.getThemeColor());
        this.mTabLayout.setTabTextColors(getResources().getColor(R.color.biz_login_tab_normal), BizThemeManager.THEME.getThemeColor());
        this.mTabLayout.setupWithViewPager(this.mViewPager);
        // 1 is TabLayout.MODE_FIXED, so the tabs share the full width instead of scrolling.
        this.mTabLayout.setTabMode(1);
    }

    private FragmentManager getFragmentManagerType() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "40659c2da5097c9eef0cf3be1ca0fc9b", 4611686018427387904L)) {
            return (FragmentManager) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "40659c2da5097c9eef0cf3be1ca0fc9b");
        } else if (this.isInFragment) {
            return getChildFragmentManager();
        } else {
            return getFragmentManager();
        }
    }

    private void setBackground(View view) {
        Object[] args = {view};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "286d54af45d73dfc6d6199081149ca4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "286d54af45d73dfc6d6199081149ca4c");
            return;
        }
        int backgroundColor = BizThemeManager.THEME.getBackgroundColor();
        // -1 is the marker for no custom background and leaves the layout's own background; any
        // other value is treated as a color resource id and resolved through ContextCompat.
        if (backgroundColor != -1) {
            view.setBackgroundColor(ContextCompat.getColor(getActivity(), backgroundColor));
        }
    }

    public void setLoginBtnTxt(String text) {
        Object[] args = {text};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "18f268a52367c6ab1931bd6a611d3691", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "18f268a52367c6ab1931bd6a611d3691");
            return;
        }
        // Like setUserBehavior, this needs mPageAdapter, so it works only after onViewCreated.
        this.mPageAdapter.setLoginBtnTxt(text);
    }

    public void setInFragment(boolean inFragment) {
        this.isInFragment = inFragment;
    }

    public void setLoginBtnClickListener(EPassportSDK.LoginBtnClickListener loginBtnClickListener) {
        Object[] args = {loginBtnClickListener};
        ChangeQuickRedirect changeQuickRedirect = BizLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ab3c3f553c126785c53f3ff6b949de41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ab3c3f553c126785c53f3ff6b949de41");
        } else if (this.mPageAdapter != null) {
            this.mPageAdapter.setLoginBtnClickListener(loginBtnClickListener);
        } else {
            throw new RuntimeException("动态new出来的的fragment,setLoginBtnClickListener调用位置需要放在onStart中!");
        }
    }
}
