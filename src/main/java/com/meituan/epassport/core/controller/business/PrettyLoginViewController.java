/*
 * Builds a login screen that inflates a layout, hides its passport container and shows login pages
 * in a view pager, with a tab indicator when more than one login type is offered. The constructor
 * makes an account presenter and a mobile presenter from the main owner, then inflates, wires the
 * child views and hands the view to the owner. The pager adapter gets this controller as its
 * listener, and login clicks are routed to the matching presenter. Pause unsubscribes both
 * presenters, and destroy releases the presenters, the SMS owner and the main owner.
 */
package com.meituan.epassport.core.controller.business;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.core.basis.BasicViewController;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.business.sms.LifeCycleViewControllerOwner;
import com.meituan.epassport.core.business.sms.PrettySMSLoginOwner;
import com.meituan.epassport.core.controller.extra.DefaultPagerAdapter;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.core.controller.extra.PrettyPagerAdapter;
import com.meituan.epassport.core.presenter.AbsAccountPresenter;
import com.meituan.epassport.core.presenter.AbsMobilePresenter;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.extra.TabIndicator;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PrettyLoginViewController extends BasicViewController implements DefaultPagerAdapter.PagerListener {

    static {
        PaladinResolver.register("0d0cc5f1a784096bb636b4bdd5052613");
    }

    protected View controllerView;
    protected ViewPager mLoginViewPager;
    protected TabIndicator mTabIndicator;
    /**
     * Main {@link ViewControllerOwner}
     */
    protected ViewControllerOwner<BizApiResponse<User>> mainOwner;
    /**
     * Sub {@link ViewControllerOwner}
     */
    protected LifeCycleViewControllerOwner sendSMSLoginOwner;
    /**
     * View mode
     */
    protected int viewMode;
    /**
     * 密码登录presenter
     */
    private AbsAccountPresenter accountPresenter;
    /**
     * 验证码登录presenter
     */
    private AbsMobilePresenter mobilePresenter;

    public PrettyLoginViewController(ViewControllerOwner<BizApiResponse<User>> mainOwner, ViewGroup parentView, int viewMode) {
        // mainOwner must be set before onAttach, which inflates through mainOwner.getActivity().
        this.mainOwner = mainOwner;
        this.accountPresenter = LoginPresenterFactory.produceAccountPresenter(mainOwner);
        this.mobilePresenter = LoginPresenterFactory.produceMobilePresenter(mainOwner);

        this.viewMode = viewMode;
        // onAttach must run before onCreate, because initChildView looks up children in
        // controllerView, which only onAttach inflates.
        this.onAttach(parentView);
        this.onCreate();
        // The view was inflated with attachToRoot false, so it takes the parent's layout params
        // but only joins the hierarchy here.
        this.mainOwner.addControllerView(this.controllerView);
    }

    @Override
    public void onCreate() {
        this.initChildView();
        this.initViewAction();
    }

    @Override
    public void onPause() {
        accountPresenter.unSubscribe();
        mobilePresenter.unSubscribe();
        // sendSMSLoginOwner is only created in onInitOwner, so it can still be null at this point.
        if (sendSMSLoginOwner != null) {
            sendSMSLoginOwner.onPause();
        }
    }

    @Override
    public void onDestroy() {
        accountPresenter.onDestroy();
        mobilePresenter.onDestroy();
        if (sendSMSLoginOwner != null) {
            sendSMSLoginOwner.onDestroy();
        }
        // With these fields cleared, a later pause or login click would dereference null, so
        // onDestroy has to be the last call.
        accountPresenter = null;
        mobilePresenter = null;
        sendSMSLoginOwner = null;
        mainOwner = null;
    }


    @Override
    public int fetchMode() {
        return this.viewMode;
    }

    /**
     * Init sub views of controller: the tab indicator and the login view pager
     */
    private void initChildView() {
        mTabIndicator = (TabIndicator) controllerView.findViewById(R.id.login_controller_tab);
        mLoginViewPager = (ViewPager) controllerView.findViewById(R.id.login_controller_viewPager);
    }

    /**
     * 1. View pager action
     * 2. Tab indicator action
     */
    private void initViewAction() {
        this.initViewPagerAction();
        this.initTabLayoutAction(mLoginViewPager);
    }

    @Override
    public void onInitOwner(ViewGroup parentView) {
        // The SMS owner shares mainOwner and is built on the given parent rather than in the
        // constructor, which is why pause and destroy null-check it.
        sendSMSLoginOwner = new PrettySMSLoginOwner(mainOwner, parentView);
    }

    @Override
    public void onAttach(ViewGroup parentView) {
        controllerView = LayoutInflater.from(mainOwner.getActivity()).inflate(this.resLayoutId(), parentView, false);
        // The passport container in the layout is always hidden for this controller.
        controllerView.findViewById(R.id.passport_container).setVisibility(View.GONE);
    }

    @Override
    public int resLayoutId() {
        return PaladinResolver.resolve(R.layout.pretty_controller_login);
    }

    public void initTabLayoutAction(@NonNull ViewPager viewPager) {

        // viewMode packs the login type, and ParamMeasureSpec extracts it; the same value is
        // returned unchanged by fetchMode.
        LoginType loginType = ParamMeasureSpec.getLoginType(viewMode);

        int mColorNormal = BizThemeManager.THEME.getThemeColor();
        // A single login type (MOBILE or ACCOUNT) hides the tabs, and a combined type shows them
        // tinted with the theme colour and bound to the pager; any other value leaves the
        // indicator as the layout set it.
        switch (loginType) {
            case MOBILE:
            case ACCOUNT:
                mTabIndicator.setVisibility(View.GONE);
                break;
            case ACCOUNT_MOBILE:
            case BOTH:
                mTabIndicator.setVisibility(View.VISIBLE);
                mTabIndicator.setSelectedTabIndicatorColor(mColorNormal);
                mTabIndicator.setViewPager(viewPager);
                break;
        }
    }

    public void initViewPagerAction() {
        // The adapter gets this controller as its PagerListener, so its pages report login clicks
        // back through onMobileLoginClick and onAccountLoginClick.
        mLoginViewPager.setAdapter(new PrettyPagerAdapter(this));
    }

    @Override
    public void onMobileLoginClick(MobileLoginInfo loginInfo) {
        // The presenter runs the login with mainOwner as its owner, and its subscription is
        // dropped on pause.
        mobilePresenter.execute(loginInfo);
    }

    @Override
    public void onAccountLoginClick(AccountLoginInfo loginInfo) {
        accountPresenter.execute(loginInfo);
    }

}
