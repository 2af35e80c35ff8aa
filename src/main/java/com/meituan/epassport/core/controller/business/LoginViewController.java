/*
 * Builds a login panel from an inflated layout that holds a tab strip and a view pager. The
 * pager's account and mobile login callbacks go to two LoginMethodProvider presenters bound to the
 * same owner. The constructor fixes the order of setup: store the owner and presenters, inflate
 * the root view in onAttach, find the tab strip and pager, install the adapter, configure the tabs
 * for the login type derived from viewMode, and finally give the root view to the owner.
 * onInitOwner creates an SMS login owner that later lifecycle calls are forwarded to. onPause and
 * onDestroy pass lifecycle events to both presenters and the SMS owner, and onDestroy then drops
 * the four references.
 */
package com.meituan.epassport.core.controller.business;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.core.basis.BasicViewController;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.business.sms.LifeCycleViewControllerOwner;
import com.meituan.epassport.core.business.sms.SendSMSLoginOwner;
import com.meituan.epassport.core.controller.extra.DefaultPagerAdapter;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.core.presenter.LoginMethodProvider;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LoginViewController extends BasicViewController implements DefaultPagerAdapter.PagerListener {
    /**
     * When this is non-null and PatchProxy reports support for a method, that method passes its
     * arguments to PatchProxy.accessDispatch, returns the dispatched result if there is one, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout. It is set in onAttach and read by initChildView,
     * initTabLayoutAction and the subclass visibility helpers.
     */
    protected View controllerView;
    protected TabLayout mLoginTabLayout;
    protected ViewPager mLoginViewPager;
    protected ViewControllerOwner<BizApiResponse<User>> mainOwner;
    private LoginMethodProvider.Account accountPresenter;
    private LoginMethodProvider.Mobile mobilePresenter;
    /**
     * Raw mode value. ParamMeasureSpec.getLoginType turns it into the LoginType that decides
     * whether the tabs show, and fetchMode returns it unchanged.
     */
    protected int viewMode;
    /**
     * This is null until onInitOwner runs and null again after onDestroy, which is why lifecycle
     * forwarding checks it first.
     */
    protected LifeCycleViewControllerOwner sendSMSLoginOwner;

    static {
        PaladinResolver.register("15e3471ed384a1e73e5cbe4e44afc6ab");
    }

    /**
     * The view mode comes from owner.mode(), so owner must be non-null here.
     */
    public static LoginViewController of(ViewControllerOwner<BizApiResponse<User>> owner, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{owner, parent}, null, changeQuickRedirect, true, "2ac9fbb3ad2eeb47a9b68686b2f4d694", 4611686018427387904L)) {
            return (LoginViewController) PatchProxy.accessDispatch(new Object[]{owner, parent}, null, changeQuickRedirect, true, "2ac9fbb3ad2eeb47a9b68686b2f4d694");
        }
        return new LoginViewController(owner, parent, owner.mode());
    }

    public static LoginViewController of(ViewControllerOwner<BizApiResponse<User>> owner, ViewGroup parent, int viewMode) {
        if (PatchProxy.isSupport(new Object[]{owner, parent, new Integer(viewMode)}, null, changeQuickRedirect, true, "5e97100adf52074bd564a589186326ae", 4611686018427387904L)) {
            return (LoginViewController) PatchProxy.accessDispatch(new Object[]{owner, parent, new Integer(viewMode)}, null, changeQuickRedirect, true, "5e97100adf52074bd564a589186326ae");
        }
        return new LoginViewController(owner, parent, viewMode);
    }

    public LoginViewController(ViewControllerOwner<BizApiResponse<User>> owner, ViewGroup parent, int viewMode) {
        if (PatchProxy.isSupport(new Object[]{owner, parent, new Integer(viewMode)}, this, changeQuickRedirect, false, "4fdb2a9123d738dd9426a58617e445b1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{owner, parent, new Integer(viewMode)}, this, changeQuickRedirect, false, "4fdb2a9123d738dd9426a58617e445b1");
            return;
        }
        // mainOwner must be assigned before onAttach, because inflation reads the activity from
        // it. The presenters exist before the adapter is installed, so pager callbacks can reach
        // them straight away.
        this.mainOwner = owner;
        this.accountPresenter = new LoginMethodProvider.Account(owner);
        this.mobilePresenter = new LoginMethodProvider.Mobile(owner);
        this.viewMode = viewMode;
        // Subclass overrides of onAttach, initViewPagerAction and initTabLayoutAction run from
        // here, before any subclass field initializer.
        onAttach(parent);
        onCreate();
        // The view reaches the owner only after its pager and tabs are fully configured.
        this.mainOwner.addControllerView(this.controllerView);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e67de8e19756f01e1a9a297b977b8a66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e67de8e19756f01e1a9a297b977b8a66");
            return;
        }
        // Child views have to be found first, because initViewAction uses both the pager and the
        // tab strip.
        initChildView();
        initViewAction();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "551cbcc9af9cee487321aef87cc9e280", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "551cbcc9af9cee487321aef87cc9e280");
            return;
        }
        this.accountPresenter.onPause();
        this.mobilePresenter.onPause();
        // The SMS owner exists only once onInitOwner has run, so it may still be null here.
        if (this.sendSMSLoginOwner != null) {
            this.sendSMSLoginOwner.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b3ad08ef235e20f207867a7b1944d56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b3ad08ef235e20f207867a7b1944d56");
            return;
        }
        this.accountPresenter.onDestroy();
        this.mobilePresenter.onDestroy();
        if (this.sendSMSLoginOwner != null) {
            this.sendSMSLoginOwner.onDestroy();
        }
        // Each reference is cleared only after it has received onDestroy. mainOwner is not
        // notified here; it is only released.
        this.accountPresenter = null;
        this.mobilePresenter = null;
        this.sendSMSLoginOwner = null;
        this.mainOwner = null;
    }

    private void initChildView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03f6fbfbdf1b74f38220952ef6bf3abb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03f6fbfbdf1b74f38220952ef6bf3abb");
            return;
        }
        this.mLoginTabLayout = (TabLayout) this.controllerView.findViewById(R.id.login_controller_tab);
        this.mLoginViewPager = (ViewPager) this.controllerView.findViewById(R.id.login_controller_viewPager);
    }

    private void initViewAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7863cd9cd72c5459e861e7fc73608176", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7863cd9cd72c5459e861e7fc73608176");
            return;
        }
        // The adapter must be in place before setupWithViewPager in initTabLayoutAction, which
        // builds the tabs from the pager's adapter.
        initViewPagerAction();
        initTabLayoutAction(this.mLoginViewPager);
    }

    /**
     * The listener is added only when the pager exists and already has an adapter. Otherwise the
     * call is silently dropped and never retried.
     */
    public void setOnPagerChangedListener(ViewPager.OnPageChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "1a7bb469f3f75510327f486310463efe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "1a7bb469f3f75510327f486310463efe");
        } else if (this.mLoginViewPager == null || this.mLoginViewPager.getAdapter() == null) {
        } else {
            this.mLoginViewPager.addOnPageChangeListener(listener);
        }
    }

    public void initTabLayoutAction(@NonNull ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, "c75cb01a158e9e49c65ed974db2064f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewPager}, this, changeQuickRedirect, false, "c75cb01a158e9e49c65ed974db2064f8");
            return;
        }
        // For example, a viewMode that maps to ACCOUNT hides the tab strip, while one that maps to
        // BOTH shows it in the theme colour.
        LoginType loginType = ParamMeasureSpec.getLoginType(this.viewMode);
        int color = BizThemeManager.THEME.getThemeColor();
        // MOBILE and ACCOUNT hide the tabs, and ACCOUNT_MOBILE and BOTH show them. Any other value
        // leaves the tab strip as the layout inflated it.
        switch (loginType) {
            case MOBILE:
            case ACCOUNT:
                this.mLoginTabLayout.setVisibility(View.GONE);
                return;
            case ACCOUNT_MOBILE:
            case BOTH:
                this.mLoginTabLayout.setVisibility(View.VISIBLE);
                // The selected tab's indicator and text use the theme colour, and unselected text
                // uses the biz_login_tab_normal colour resource.
                this.mLoginTabLayout.setSelectedTabIndicatorColor(color);
                this.mLoginTabLayout.setTabTextColors(this.controllerView.getContext().getResources().getColor(R.color.biz_login_tab_normal), color);
                // This links tabs and pager, so selecting a tab and swiping the pager stay in
                // step.
                this.mLoginTabLayout.setupWithViewPager(viewPager);
                this.mLoginTabLayout.setTabMode(1);
                return;
            default:
                return;
        }
    }

    public void initViewPagerAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8f87ba4d096297480e4807308c6b967", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8f87ba4d096297480e4807308c6b967");
        } else {
            // The adapter receives this controller as its PagerListener, which is how
            // onMobileLoginClick and onAccountLoginClick get called.
            this.mLoginViewPager.setAdapter(new DefaultPagerAdapter(this));
        }
    }

    @Override
    public int resLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf4ce75533c220aeb0bb95861d7854da", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf4ce75533c220aeb0bb95861d7854da")).intValue();
        }
        return PaladinResolver.resolveLayout(R.layout.v2_controller_login);
    }

    @Override
    public void onMobileLoginClick(MobileLoginInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "a1bd63ce20f475b4b211f6ffef739c64", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "a1bd63ce20f475b4b211f6ffef739c64");
        } else {
            // The mobile login data is forwarded unchanged; the presenter built from mainOwner
            // handles the request.
            this.mobilePresenter.invoke(info);
        }
    }

    @Override
    public void onAccountLoginClick(AccountLoginInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "fe8d782ac80e9af13174d5940d6ceb58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "fe8d782ac80e9af13174d5940d6ceb58");
        } else {
            this.accountPresenter.invoke(info);
        }
    }

    @Override
    public void onInitOwner(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "42a4e2fd689fb31a3899518fc7b930a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "42a4e2fd689fb31a3899518fc7b930a9");
        } else {
            // The SMS owner is created with the same mainOwner as the presenters. Subclasses that
            // call super first can then read it, as the verify controller does.
            this.sendSMSLoginOwner = new SendSMSLoginOwner(this.mainOwner, parent);
        }
    }

    @Override
    public int fetchMode() {
        return this.viewMode;
    }

    @Override
    public void onAttach(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "0aad9f3a7e34e6542d4108fd518aa7ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "0aad9f3a7e34e6542d4108fd518aa7ac");
            return;
        }
        // attachToRoot is false, so parent only supplies layout parameters. The view is added
        // later in the constructor through mainOwner.addControllerView.
        this.controllerView = LayoutInflater.from(this.mainOwner.getActivity()).inflate(resLayoutId(), parent, false);
        // The passport_container child starts hidden, and nothing in this class shows it again.
        this.controllerView.findViewById(R.id.passport_container).setVisibility(View.GONE);
    }
}
