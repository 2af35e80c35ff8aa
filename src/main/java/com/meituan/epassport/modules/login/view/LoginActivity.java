/*
 * Hosts the login screen. It applies values from BizThemeManager.THEME to the toolbar, background,
 * logo and tabs, then shows the login pages that a LoginPagerAdapter supplies to a ViewPager.
 * onCreate sets the theme, inflates the layout and, only when the intent carries extras, runs the
 * setup steps in order; the last step passes the Behavior extra to the adapter. A
 * KeyboardStatusDetector calls onVisibilityChanged to slide the logo and main areas while the
 * keyboard is open. A receiver finishes the activity on kill_login_event until onDestroy
 * unregisters it.
 */
package com.meituan.epassport.modules.login.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseTabActivity;
import com.meituan.sankuai.cep.component.zygotekit.BaseToolbarActivity;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LoginActivity extends BaseTabActivity implements KeyboardStatusDetector.KeyboardVisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Value of the "Behavior" intent extra (0 when absent), forwarded to the adapter so each login
     * fragment it builds receives it.
     */
    public int mBehaviorMark;

    static {
        b.a("0ea3d1be8a0e3a79c939ff1d357a87fe");
    }

    /**
     * Action string of the broadcast that closes this screen; the same constant is used for the
     * filter and for the check in onReceive.
     */
    private static final String KILL_LOGIN_EVENT = "kill_login_event";
    private static final String TAG = "LoginActivity";

    private BroadcastReceiver mBroadcastReceiver;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private LoginPagerAdapter mPageAdapter;

    private ViewGroup mRoot;
    private ViewGroup mVGLogo;
    private ViewGroup mVGMain;
    private ImageView mIvAppLogo;

    private KeyboardStatusDetector mKeyboardDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every method here starts with this guard: when PatchProxy.isSupport reports a redirect
        // for the method, the call goes to PatchProxy.accessDispatch and the body below is
        // skipped.
        if(PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a46f01170ccb6ddcd5baa774e9b81c9f", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a46f01170ccb6ddcd5baa774e9b81c9f");
            return;
        }
        // -1 means the theme supplies no style. setTheme runs before super.onCreate and before the
        // layout is inflated, so the views pick up the chosen style.
        if (BizThemeManager.THEME.getThemeId() != -1) {
            setTheme(BizThemeManager.THEME.getThemeId());
        }
        super.onCreate(savedInstanceState);
        initContentView(b.a(R.layout.biz_login_view), true);
        Bundle extra = getIntent().getExtras();
        // Without extras none of the setup below runs: no toolbar setup, no view lookups, no
        // adapter, no keyboard listener and no receiver. onDestroy has to cope with that case.
        if (extra == null) return;

        mBehaviorMark = extra.getInt("Behavior", 0);

        initToolBar();

        findView();

        initListener();

        initBroadcastReceiver();

        // Must come after findView, because findView creates mPageAdapter; getItem reads this
        // value each time it builds a fragment.
        initBehavior();
    }

    private void initBehavior() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a4dd2a40dc8dc82afae3804eb352e363", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a4dd2a40dc8dc82afae3804eb352e363");
            return;
        }
        mPageAdapter.setUserBehavior(mBehaviorMark);
    }

    private void initBroadcastReceiver() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8ee75bc1e5a819154c4ca926b2140998", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8ee75bc1e5a819154c4ca926b2140998");
            return;
        }
        // Closes the login screen when another component sends kill_login_event. The null check on
        // the action avoids calling equals on null.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "1e54ca274436b5c3cf17dc73d6464d3d", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "1e54ca274436b5c3cf17dc73d6464d3d");
                    return;
                }
                if (intent.getAction() != null &&
                        intent.getAction().equals(KILL_LOGIN_EVENT)) {
                    finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KILL_LOGIN_EVENT);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void setBackground(ViewGroup mRootView) {
        if(PatchProxy.isSupport(new Object[]{mRootView}, this, changeQuickRedirect, false, "5919b0809e7fecc82c0a6315e9f3e317", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{mRootView}, this, changeQuickRedirect, false, "5919b0809e7fecc82c0a6315e9f3e317");
            return;
        }
        int backgroundRes = BizThemeManager.THEME.getBackgroundColor();
        // -1 means the theme defines no background; the root then keeps the background from the
        // layout. Any other value is a color resource id that ContextCompat.getColor resolves.
        if (backgroundRes == -1) return;
        mRootView.setBackgroundColor(ContextCompat.getColor(this, backgroundRes));
    }

    @Override
    public BaseToolbarActivity.UIParams.Builder builder() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d7d6ff0568698da8e9d64322c2f803fb", 4611686018427387904L)){
            return (BaseToolbarActivity.UIParams.Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7d6ff0568698da8e9d64322c2f803fb");
        }
        return new BaseToolbarActivity.UIParams.Builder()
                .titleSize(18)
                .toolbarTextColor(R.color.biz_login_tab_normal);
    }

    private void initToolBar() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cf3bb93f6fd62af037381544e42f5d6e", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cf3bb93f6fd62af037381544e42f5d6e");
            return;
        }
        setToolbarTitle(R.string.biz_account_login);
        setToolbarTitleSize(18);

        // Exact comparison: the back button image is set unless the flags are precisely
        // NEW_TASK|CLEAR_TASK. An intent with NEW_TASK|CLEAR_TASK plus any other flag still gets a
        // back button.
        if (getIntent().getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
            setBackButtonImage(BizThemeManager.THEME.getBackButtonDrawable());
        }
        // -1 again means the theme has no right-hand toolbar text. The color and size below are
        // set either way.
        if (BizThemeManager.THEME.getLoginRightTopTxt() != -1)
            setRightViewText(BizThemeManager.THEME.getLoginRightTopTxt());
        setRightViewTextColor(R.color.epassport_theme_color);
        setRightViewTextSize(18);
        // A null listener leaves the right toolbar view without a click handler from the theme.
        View.OnClickListener listener = BizThemeManager.THEME.getToolbarRightClickListener();
        if (listener != null)
            setRightClickListener(listener);
    }

    private void initListener() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "a582346b587193ad5bd545d15c8385a1", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "a582346b587193ad5bd545d15c8385a1");
            return;
        }
        // The detector reports keyboard show and hide to onVisibilityChanged. It is created only
        // when extras exist, so without them the logo never moves.
        mKeyboardDetector = new KeyboardStatusDetector();
        mKeyboardDetector.registerActivity(this);
        mKeyboardDetector.setmVisibilityListener(this);
    }

    private void findView() {

        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "40aa87b31c22452be967fde00f9c8d54", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "40aa87b31c22452be967fde00f9c8d54");
            return;
        }

        mRoot = (ViewGroup) findViewById(R.id.root_login);
        setBackground(mRoot);
        mVGLogo = (ViewGroup) findViewById(R.id.biz_container_logo);
        mVGMain = (ViewGroup) findViewById(R.id.biz_container_main);
        mIvAppLogo = (ImageView) findViewById(R.id.biz_iv_app_logo);
        // The logo block shows only for a positive resource id. Zero or a negative value hides it
        // with GONE, so it takes no space.
        if (BizThemeManager.THEME.getLogoResId() > 0) {
            mVGLogo.setVisibility(View.VISIBLE);
            mIvAppLogo.setBackgroundResource(BizThemeManager.THEME.getLogoResId());
        } else {
            mVGLogo.setVisibility(View.GONE);
        }
        // The adapter reads the login type from the theme to decide the page count and order, so
        // the theme must be set before this runs.
        mPageAdapter = new LoginPagerAdapter(getSupportFragmentManager(), this);
        mViewPager = (ViewPager) findViewById(R.id.biz_login_viewpager);
        mViewPager.setAdapter(mPageAdapter);
        mTabLayout = (TabLayout) findViewById(R.id.biz_login_tab);
        // Single-type logins have one page, so the tab strip is hidden. For ACCOUNT_MOBILE and
        // BOTH the tabs show: colored with the theme color and titled through getPageTitle once
        // setupWithViewPager links them. MODE_FIXED spreads them over the full width.
        if (BizThemeManager.THEME.getLoginType() == LoginType.ACCOUNT
                || BizThemeManager.THEME.getLoginType() == LoginType.MOBILE) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mTabLayout.setSelectedTabIndicatorColor(BizThemeManager.THEME.getThemeColor());
            mTabLayout.setTabTextColors(getResources().getColor(R.color.biz_login_tab_normal), BizThemeManager.THEME.getThemeColor());
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if(PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "60691061030ec0d31bd047ce4d83687c", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "60691061030ec0d31bd047ce4d83687c");
            return;
        }
        // Both containers move by the logo's height, so the form slides up just far enough to
        // cover where the logo was. Example: with a logo 240 px tall, showing the keyboard moves
        // both to -240 over 100 ms, and hiding it returns both to 0.
        mVGLogo.animate().translationY(visible ? -mVGLogo.getHeight() : 0).setDuration(100);
        mVGMain.animate().translationY(visible ? -mVGLogo.getHeight() : 0).setDuration(100);
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "61cc7b27d4b2726518105b6e88731083", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "61cc7b27d4b2726518105b6e88731083");
            return;
        }
        super.onDestroy();

        // unregisterReceiver throws if the receiver was never registered, as when onCreate
        // returned early for missing extras. The empty catch absorbs that so teardown finishes.
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
        }
    }
}
