/*
 * Builds the login screen for a given account type. createIntent either hands type 1 to
 * LoginIntentFactory or targets this activity, with the type and a go-to-list flag as extras.
 * onCreate reads the type back, picks a theme, inflates the layout, styles the toolbar and looks
 * up views. It then wires a TabLayout to a ViewPager backed by QuickLoginPageAdapter. accountType
 * is the state every step branches on, so it is read before setUpTheme and setUpToolbarStyle run.
 * The tab title list built here is handed to the adapter, which takes its page count from it.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meituan.banma.errand.quickpublish.R;
import com.meituan.banma.errand.quickpublish.mrn.LoginIntentFactory;
import com.meituan.banma.errand.quickpublish.utility.AccountTypeUtil;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class QuickLoginActivity extends BaseActivity {
    /**
     * Hook that PatchProxy examines at the top of each method; when isSupport reports true, the
     * call goes through accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key holding the account type; onCreate reads it with a default of 0.
     */
    public static final String ACCOUNT_TYPE = "account_type";

    /**
     * Intent extra key for the boolean gotoList flag passed to createIntent; this class writes it
     * but never reads it back.
     */
    public static final String GOTO_LIST = "GOTO_LIST_ACTIVITY";

    /**
     * Account type from the launching intent. Values 1 to 3 select their own theme, toolbar and
     * title branches, 2 also drops the mobile tab, and 0 makes onCreate call finish.
     */
    public int accountType;
    /**
     * Tab titles in page order; the same list object is given to the adapter, so its size is the
     * page count.
     */
    public List<String> tabTitleList;
    public TextView accountPasswordLoginTitle;
    public TabLayout slidingTabs;
    public ViewPager quickLoginViewpager;
    public QuickLoginPageAdapter quickLoginPageAdapter;

    /**
     * Starts with accountType 0 and an empty title list; onCreate overwrites the type from the
     * intent.
     */
    public QuickLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e8a4cb1a2b871d2c5d8592f2b2441ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e8a4cb1a2b871d2c5d8592f2b2441ba", new Class[0], Void.TYPE);
            return;
        }
        accountType = 0;
        tabTitleList = new ArrayList<>();
    }

    /**
     * Returns the intent that opens the right login page. Example: createIntent(ctx, 3, true)
     * yields an intent for this activity with account_type=3 and GOTO_LIST_ACTIVITY=true, while
     * type 1 returns whatever LoginIntentFactory builds.
     */
    public static Intent createIntent(final Context context, final int accountType, final boolean gotoList) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(accountType), new Byte(gotoList ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a8e0222023b810a2a995d92ae68871fc", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Integer(accountType), new Byte(gotoList ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a8e0222023b810a2a995d92ae68871fc", new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Intent.class);
        }
        // account type 1 is handled by a separate login page
        if (accountType == 1) {
            return LoginIntentFactory.createIntent(context, accountType, gotoList);
        } else {
            // Every type other than 1, including 0, gets an explicit intent to this activity; for
            // type 0, onCreate then calls finish.
            Intent intent = new Intent(context, QuickLoginActivity.class);
            intent.putExtra(ACCOUNT_TYPE, accountType);
            intent.putExtra(GOTO_LIST, gotoList);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1dffe648163227fa5ba3b47e8739a70a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1dffe648163227fa5ba3b47e8739a70a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Hides the inherited quick-publish button helper on this screen.
        quickPublishButtonHelper.setHidden(true);
        // A missing extra reads as 0, the same as an explicit 0.
        accountType = getIntent().getIntExtra(ACCOUNT_TYPE, 0);
        // finish() does not leave onCreate, so the theme, layout and tabs below are still set up
        // for type 0 before the activity closes.
        if (accountType == 0) {
            finish();
        }
        // Registers the page under the same id that onResume later uses to report page views.
        PageTracker.registerPage(this, "paotui_b_outacctlogin_sw");
        // The theme is applied before setContentView so the inflated layout picks up its
        // attributes; applying it afterwards would not restyle views that are already inflated.
        setUpTheme();
        setContentView(R.layout.errand_qp_activity_quick_login);
        setUpToolbarStyle();
        // initViews must run before showPasswordAndMobileLogin, which dereferences the tab layout,
        // title view and pager that it looks up.
        initViews();
        showPasswordAndMobileLogin();
    }

    /**
     * Caches the three views that showPasswordAndMobileLogin configures; findViewById returns null
     * for any id the layout lacks.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af604f3c2e85dc7b4945fcd749f096ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af604f3c2e85dc7b4945fcd749f096ec", new Class[0], Void.TYPE);
            return;
        }
        quickLoginViewpager = (ViewPager) findViewById(R.id.quick_login_viewpager);
        accountPasswordLoginTitle = (TextView) findViewById(R.id.account_password_login_title);
        slidingTabs = (TabLayout) findViewById(R.id.sliding_tabs);
    }

    /**
     * Passes resid straight to the superclass unless a redirect handles the call.
     */
    @Override
    public void setTheme(int resid) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, "7b7eb65cc08dca14c0dff608d65ce78d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, "7b7eb65cc08dca14c0dff608d65ce78d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            super.setTheme(resid);
        }
    }

    /**
     * Builds the tab titles and pages, then keeps the tabs, the pager and the fragment flags in
     * step. The account-password tab always comes first. Every type except 2 adds a mobile
     * verify-code tab and shows the tab strip, while type 2 hides the strip and shows a plain
     * title instead. Example: type 3 gives two titles and two pages; type 2 gives one title and
     * one page.
     */
    private void showPasswordAndMobileLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d91fb3771e104c91f9a94f7b61c27b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d91fb3771e104c91f9a94f7b61c27b7", new Class[0], Void.TYPE);
        } else {
            tabTitleList.add(getResources().getString(R.string.errand_qp_account_password_login));
            slidingTabs.addTab(slidingTabs.newTab().setText(getResources().getString(R.string.errand_qp_account_password_login)));
            if (accountType != 2) {
                slidingTabs.setVisibility(View.VISIBLE);
                accountPasswordLoginTitle.setVisibility(View.GONE);
                tabTitleList.add(getResources().getString(R.string.errand_qp_mobile_verify_code_login));
                slidingTabs.addTab(slidingTabs.newTab().setText(getResources().getString(R.string.errand_qp_mobile_verify_code_login)));
            } else {
                slidingTabs.setVisibility(View.GONE);
                accountPasswordLoginTitle.setVisibility(View.VISIBLE);
            }
            // The adapter creates both fragments up front, even when only one page will be shown.
            quickLoginPageAdapter = new QuickLoginPageAdapter(getSupportFragmentManager(), accountType);
            // getCount calls size() on this list, so the titles must be set before the pager is
            // given the adapter.
            quickLoginPageAdapter.setTabTitles(tabTitleList);
            quickLoginViewpager.setAdapter(quickLoginPageAdapter);
            // Spreads the one or two tabs across the full width of the strip.
            slidingTabs.setTabGravity(TabLayout.GRAVITY_FILL);
            // setupWithViewPager refills the strip from the adapter's page titles, which are the
            // entries of tabTitleList, and links the strip to the pager.
            slidingTabs.setupWithViewPager(quickLoginViewpager);
            // Forwards page scrolls and selections to the strip so its indicator follows swipes.
            quickLoginViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(slidingTabs));
            // Tapping a tab moves the pager to that page; unselect and reselect do nothing.
            slidingTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "ef1e8e1674e6b00e03de3e5d71244ddf", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "ef1e8e1674e6b00e03de3e5d71244ddf", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                    } else {
                        quickLoginViewpager.setCurrentItem(tab.getPosition());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // Passes each page selection, whether from a swipe or a tab tap, to the adapter so
            // that only the visible fragment has its flag on.
            quickLoginViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }


                @Override
                public void onPageSelected(int position) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a969d752a51ca10ec7fd0aefc35f342c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "a969d752a51ca10ec7fd0aefc35f342c", new Class[]{Integer.TYPE}, Void.TYPE);
                    } else {
                        quickLoginPageAdapter.selectPage(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Picks a style by account type and falls back to a generic theme for 0 or any unknown value;
     * the call goes through the overridden setTheme above.
     */
    private void setUpTheme() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd5f10056fb4e36d7813ecd770ca1ec6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd5f10056fb4e36d7813ecd770ca1ec6", new Class[0], Void.TYPE);
        } else {
            switch (accountType) {
                case 1:
                    setTheme(R.style.errand_qp_ElemeTheme);
                    break;
                case 2:
                    setTheme(R.style.errand_qp_BaiduTheme);
                    break;
                case 3:
                    setTheme(R.style.errand_qp_MeituanTheme);
                    break;
                default:
                    setTheme(R.style.errand_qp_OtherTheme);
                    break;
            }
        }
    }

    /**
     * Sets the back icon, toolbar background and text colours per type. Type 3 uses a black icon
     * and text on a yellow bar; the other branches use white on their own bar colour, with green
     * for the default.
     */
    private void setUpToolbarStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee80cbe8865843b8a1a1956444dcf1e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee80cbe8865843b8a1a1956444dcf1e0", new Class[0], Void.TYPE);
        } else {
            switch (accountType) {
                case 1:
                    setBackIcon(R.drawable.errand_qp_ic_back_white);
                    getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.white));
                    getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.errand_qp_blue_eleme));
                    getmToolbarText().setTextColor(ContextCompat.getColor(this, R.color.white));
                    break;
                case 2:
                    setBackIcon(R.drawable.errand_qp_ic_back_white);
                    getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.errand_qp_red_baidu));
                    getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.white));
                    getmToolbarText().setTextColor(ContextCompat.getColor(this, R.color.white));
                    break;
                case 3:
                    setBackIcon(R.drawable.errand_qp_ic_back_black);
                    getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.black));
                    getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.errand_qp_yellow_primary));
                    getmToolbarText().setTextColor(ContextCompat.getColor(this, R.color.black));
                    break;
                default:
                    setBackIcon(R.drawable.errand_qp_ic_back_white);
                    getToolbar().setTitleTextColor(ContextCompat.getColor(this, R.color.white));
                    getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.errand_qp_primary_green));
                    getmToolbarText().setTextColor(ContextCompat.getColor(this, R.color.white));
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e126f6e28603a9ec83bd3bd1adc9ecef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e126f6e28603a9ec83bd3bd1adc9ecef", new Class[0], Void.TYPE);
            return;
        }
        // Reports a page view on every resume, not only the first, with parameters derived from
        // the account type.
        super.onResume();
        PageTracker.trackPageView(this, "paotui_b_outacctlogin_sw", AccountTypeUtil.getStatisticsParams(accountType));
    }

    /**
     * Gives the toolbar text for each account type and falls back to a default title for 0 or
     * unknown types; unlike the other methods here, it has no redirect check.
     */
    @Override
    public String getToolbarTitle() {
        String title = "";
        switch (accountType) {
            case 1:
                title = "饿了么登录";
                break;
            case 2:
                title = "百度外卖登录";
                break;
            case 3:
                title = "美团外卖登录";
                break;
            default:
                title = "其他登录";
        }
        return title;
    }
}
