/*
 * Hosts the login screen: a tab pager of account/password and mobile/SMS login pages, plus close,
 * forgot-tenant, forgot-account and register links. Taps on the login button read the input from
 * whichever tab is showing, check it locally, and hand it to EPassportLoginPresenter. The
 * presenter reports back through the IEPassportLoginView callbacks. Those callbacks give hooks
 * from EpassportPlugins the first chance to handle each result before the default toast or finish
 * runs. Send-code taps travel up from the mobile tab through TitlePagerAdapter's listener to the
 * presenter, and a successful send starts that tab's countdown.
 */
package com.meituan.epassport.libcore.modules.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.core.view.extra.TabIndicator;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.widgets.BottomDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view half of the presenter pair: the presenter is built with this fragment and calls
 * the on* and loading methods below when requests finish.
 */
public class EPassportLoginFragment extends BaseFragment implements IEPassportLoginView {

    /**
     * Static redirect that every PatchProxy guard in this class passes to PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager mViewPager;
    private TabIndicator mTabIndicator;
    /**
     * Shared by doLogin and startCount, which both look up the current tab fragments through its
     * list.
     */
    private TitlePagerAdapter mPagerAdapter;
    /**
     * Created in onCreate, so it already exists when the view listeners and lifecycle forwards
     * below use it.
     */
    private EPassportLoginPresenter mLoginPresenter;
    private View mForgotTenant;
    private TextView mWaringText;

    static {
        // Runs once when the class loads, before onCreateView resolves its layout through
        // PaladinResolver.
        PaladinResolver.register("82bc468f5ccc0dd214ea9f2d49492cce");
    }

    public static EPassportLoginFragment instance() {
        // Each method opens with this guard: when PatchProxy reports support, the call is
        // dispatched through it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1f166297b082961a00386b0637b04dfd", 4611686018427387904L)) {
            return (EPassportLoginFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1f166297b082961a00386b0637b04dfd");
        }
        return new EPassportLoginFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e2e54756dd6b5cbd19279723eac92d96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e2e54756dd6b5cbd19279723eac92d96");
            return;
        }
        super.onCreate(savedInstanceState);
        // Built here rather than in onViewCreated, so onPause, onHiddenChanged and onDestroy
        // always find a presenter to forward to.
        mLoginPresenter = new EPassportLoginPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "874539ff602aaff78441dde0718f5cd7", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "874539ff602aaff78441dde0718f5cd7");
        }
        // The layout id passes through PaladinResolver. attachToRoot is false because the fragment
        // manager adds the returned view to the container itself.
        return inflater.inflate(PaladinResolver.resolve(R.layout.epassport_fragment_login), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "ff9a0867c88eeb6c31c81e8d0867f4b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "ff9a0867c88eeb6c31c81e8d0867f4b0");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Uses the child fragment manager because the tab pages are nested inside this fragment.
        mPagerAdapter = new TitlePagerAdapter(getChildFragmentManager());
        // The adapter's own listener reads this field only when a send-code tap arrives, so
        // setting it after the adapter built its tabs still reaches them. An empty or malformed
        // number stops here with a toast, and no request is sent.
        mPagerAdapter.setOnSmsListener((interCode, mobile) -> {
            if (checkSendSmsParams(mobile))
                mLoginPresenter.sendSmsCode(interCode,mobile);
        });
        mViewPager = (ViewPager) view.findViewById(R.id.login_view_pager);
        mViewPager.setAdapter(mPagerAdapter);

        mTabIndicator = (TabIndicator) view.findViewById(R.id.title_ti);
        // The indicator takes its tab titles and selection from the pager, so it must be attached
        // after the adapter is set.
        mTabIndicator.setViewPager(mViewPager);

        // throttleFirst lets only the first tap in each one-second window through. For example,
        // taps at 0 ms and 400 ms give one doLogin call, while a tap at 1200 ms gives another.
        RxView.clicks(view.findViewById(R.id.login_btn))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(some -> doLogin());

        RxView.clicks(view.findViewById(R.id.close_btn))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(some -> closeActivity());
        mForgotTenant = view.findViewById(R.id.forget_tenant_tv);
        RxView.clicks(mForgotTenant)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(some -> {
                    // A hook that returns true has handled the tap itself. Only false falls
                    // through to the SDK's forgot-tenant flow.
                    if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onTenantForgetClick(getActivity())) {
                        toForgotTenant();
                    }
                });
        // The forgot-tenant link is shown for any part type other than 0 and hidden for 0.
        if (AccountGlobal.INSTANCE.getAccountParams().getPartType() != 0) {
            mForgotTenant.setVisibility(View.VISIBLE);
        } else {
            mForgotTenant.setVisibility(View.GONE);
        }

        RxView.clicks(view.findViewById(R.id.forget_account_tv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(some -> toForgotAccountOrPassword());

        // The register text gets a plain click listener first and, when the theme shows it, an Rx
        // click stream as well. Both lead to toRegister.
        mWaringText = (TextView) view.findViewById(R.id.register_warning_tv);
        mWaringText.setOnClickListener(v -> toRegister());
        if (BizThemeManager.THEME.isShowRegisterText()) {
            mWaringText.setVisibility(View.VISIBLE);
            mWaringText.setClickable(true);
            RxView.clicks(mWaringText)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(ignored -> toRegister());
            // The link is tinted with the theme colour only when it is visible.
            mWaringText.setTextColor(BizThemeManager.THEME.getThemeColor());
        } else {
            mWaringText.setVisibility(View.GONE);
        }
    }


    private boolean checkSendSmsParams(String mobile) {
        if (PatchProxy.isSupport(new Object[]{mobile}, this, changeQuickRedirect, false, "76fbfaf5522d453db1c2244edca488a4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{mobile}, this, changeQuickRedirect, false, "76fbfaf5522d453db1c2244edca488a4");
        }
        // Checked when the send-code button is tapped. An empty number gets its own message before
        // the format check runs.
        if (TextUtils.isEmpty(mobile)) {
            showToast(R.string.epassport_mobile_can_not_be_null);
            return false;
        }
        // A non-empty number that fails RegularUtils.isMobileSimple gets the illegal-number
        // message instead.
        if (!RegularUtils.isMobileSimple(mobile)) {
            showToast(R.string.epassport_mobile_illegle);
            return false;
        }
        return true;
    }

    private void closeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a52a65b8004738058839066c639a5798", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a52a65b8004738058839066c639a5798");
            return;
        }
        // Skips finish when the activity is already finishing, so a late close tap does nothing.
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            getActivity().finish();
        }
    }

    private void toRegister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "665d006226d52493c460243054b7e2c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "665d006226d52493c460243054b7e2c7");
            return;
        }
        // Opens registration through the SDK only while the host activity is still alive.
        if (!LifecycleUtils.isActivityFinish(getActivity()))
            EPassportSDK.getInstance().startRegisterActivity(getActivity());
    }


    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f8c1097b597f9276eeac3cc7e12a451", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f8c1097b597f9276eeac3cc7e12a451");
            return;
        }
        super.onPause();
        // The presenter is told after the fragment's own pause, and the same order is kept for
        // destroy and hidden changes.
        mLoginPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "491e64efb1acf861aeba88f1017d38d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "491e64efb1acf861aeba88f1017d38d0");
            return;
        }
        super.onDestroy();
        mLoginPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "878b66e67cf35194494fed67d47fb773", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "878b66e67cf35194494fed67d47fb773");
            return;
        }
        super.onHiddenChanged(hidden);
        mLoginPresenter.onHiddenChanged(hidden);
    }

    private void toForgotAccountOrPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bfb9f29eb5d08ea3d36d7e2df462a29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bfb9f29eb5d08ea3d36d7e2df462a29");
            return;
        }
        // Shows a bottom sheet for the forgotten password and forgotten account-and-password
        // choices. Each choice first asks the plugin hook, whose boolean result goes back to the
        // dialog.
        BottomDialog dialog = new BottomDialog(getContext(), R.style.BottomDialogs);
        dialog.setOnActionClickListener(new BottomDialog.OnActionClickListener() {

            @Override
            public boolean onForgotPassword() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0511d3d1c986a35e32ea4b3f2e369764", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0511d3d1c986a35e32ea4b3f2e369764");
                }
                // The dialog receives the hook's result, and it decides what to do when the hook
                // did not handle the choice.
                return EpassportPlugins.getInstance().getEPassportLoginHookV2().onPasswordForgetClick(getActivity());
            }

            @Override
            public boolean onForgotAccountAndPassword() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da51b1fa6cc888e9a7d8a9c222ab7d79", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da51b1fa6cc888e9a7d8a9c222ab7d79");
                }
                return EpassportPlugins.getInstance().getEPassportLoginHookV2().onAccountAndPasswordForgetClick(getActivity());
            }
        });
        // The dialog is shown through showExternal.
        dialog.showExternal();
    }

    private void toForgotTenant() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b07bd1d8bb2f557502831255ee8a8d85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b07bd1d8bb2f557502831255ee8a8d85");
            return;
        }
        // Returns without starting the forgot-tenant flow when the activity is finishing.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EPassportSDK.getInstance().v2ForgetTenant(getActivity());
    }

    @Override
    public void onSendSmsSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8b2f1bf5841033c6f0c8f4e0f166155", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8b2f1bf5841033c6f0c8f4e0f166155");
            return;
        }
        // Results can arrive after the user has left the screen. Each callback therefore checks
        // the activity first, so no toast or countdown runs against a finishing activity.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showToast("发送短信成功");
        // Starts the resend countdown on every mobile tab, then lets the plugin hook react to the
        // successful send.
        startCount();
        EpassportPlugins.getInstance().getEPassportLoginHookV2().onSendSmsSuccess(getActivity());
    }

    @Override
    public void onSendSmsFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "df27e9cac937b7db96e2d4f6fc7dd2dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "df27e9cac937b7db96e2d4f6fc7dd2dc");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity()))
            return;
        // The raw throwable is turned into an EpassportException by the shared error handler.
        EpassportException e = PassportErrorHandler.singleInstance().caughtException(throwable);
        // A toast appears only when the hook returns false, the mapped exception is non-null and
        // it is marked to be shown. Any one of these failing suppresses the message.
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onSendSmsFailure(getActivity(), e) && e != null && e.isShow()) {
            showToast(e.getShowMessage());
        }
    }

    @Override
    public void onLoginSuccess(User user) {
        if (PatchProxy.isSupport(new Object[]{user}, this, changeQuickRedirect, false, "8871c99c75d5ecf6eb0343be9a9ff8f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{user}, this, changeQuickRedirect, false, "8871c99c75d5ecf6eb0343be9a9ff8f5");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity()))
            return;
        // When the hook returns true it owns what happens next. Otherwise the default shows a
        // success toast and finishes the host activity.
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginSuccess(getActivity(), user)) {
            showToast("登录成功");
            getActivity().finish();
        }
    }

    @Override
    public void onLoginFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "31c058b727877cc1248cfe6a4926947e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "31c058b727877cc1248cfe6a4926947e");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity()))
            return;
        EpassportException e = PassportErrorHandler.singleInstance().caughtException(throwable);
        // Uses the same mapping and toast rule as the failed SMS send above.
        if (!EpassportPlugins.getInstance().getEPassportLoginHookV2().onLoginFailure(getActivity(), e) && e != null && e.isShow()) {
            showToast(e.getShowMessage());
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c90e0be538492cce9cb1caedc0228e94", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c90e0be538492cce9cb1caedc0228e94");
        }
        // Gives the presenter the host activity, which may be null when the fragment is not
        // attached.
        return getActivity();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a92237b903e80e1d1c899fce81053e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a92237b903e80e1d1c899fce81053e0");
            return;
        }
        // Both loading methods go through BaseFragment.showProgress, true to show and false to
        // hide.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1efdee084e96c05d0130fc8909f0a75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1efdee084e96c05d0130fc8909f0a75");
            return;
        }
        showProgress(false);

    }

    private void doLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b2c56cd233d272552538ee01a557773", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b2c56cd233d272552538ee01a557773");
            return;
        }
        // The visible pager index picks the tab fragment from the adapter's list. That list holds
        // the attached instance even after a restore, because instantiateItem replaces entries.
        int currentIndex = mViewPager.getCurrentItem();
        Fragment child = mPagerAdapter.getItem(currentIndex);

        // The tab order depends on the login type. For example, with BOTH, index 0 is the mobile
        // tab, so tapping login there routes to mobileLogin. With the default order, index 0
        // routes to accountLogin instead.
        if (child instanceof EPassportAccountLoginFragment) {
            accountLogin((EPassportAccountLoginFragment) child);
        } else if (child instanceof EPassportMobileLoginFragment) {
            mobileLogin((EPassportMobileLoginFragment) child);
        }
    }

    //Account Login Start
    private void accountLogin(@NonNull EPassportAccountLoginFragment accountChild) {
        if (PatchProxy.isSupport(new Object[]{accountChild}, this, changeQuickRedirect, false, "f50e87def32c3e5d38fc9548560d4ad9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accountChild}, this, changeQuickRedirect, false, "f50e87def32c3e5d38fc9548560d4ad9");
            return;
        }
        // The getters are called again for the request after validation passes. The final 0 is
        // passed to the presenter as it stands.
        if (checkAccountLoginParams(accountChild.getTenantId(), accountChild.getUserName(), accountChild.getPassword())) {
            mLoginPresenter.accountLogin(accountChild.getTenantId(), accountChild.getUserName(), accountChild.getPassword(), 0);
        }
    }

    private boolean checkAccountLoginParams(String tenantId, String account, String password) {
        if (PatchProxy.isSupport(new Object[]{tenantId, account, password}, this, changeQuickRedirect, false, "e3781e2876a70a7bd2a9fc673516c68f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tenantId, account, password}, this, changeQuickRedirect, false, "e3781e2876a70a7bd2a9fc673516c68f");
        }
        // The tenant id is required only when the theme shows the tenant field. Otherwise an empty
        // tenant passes, and account and password are still required in that order.
        if (BizThemeManager.THEME.isShowTenant() && TextUtils.isEmpty(tenantId)) {
            showToast("请输入商户编号");
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        return true;
    }
    //Account Login End


    //Mobile Login Start
    private void mobileLogin(@NonNull EPassportMobileLoginFragment mobileChild) {
        if (PatchProxy.isSupport(new Object[]{mobileChild}, this, changeQuickRedirect, false, "329a48c4b09dc2f0abdee15a77cc5348", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mobileChild}, this, changeQuickRedirect, false, "329a48c4b09dc2f0abdee15a77cc5348");
            return;
        }
        // The international code is sent along but not validated. Only the mobile number and SMS
        // code are checked.
        if (checkMobileLoginParams(mobileChild.getMobile(), mobileChild.getSmsCode())) {
            mLoginPresenter.mobileLogin(mobileChild.getInterCode(), mobileChild.getMobile(), mobileChild.getSmsCode());
        }
    }

    private boolean checkMobileLoginParams(String mobile, String smsCode) {
        if (PatchProxy.isSupport(new Object[]{mobile, smsCode}, this, changeQuickRedirect, false, "17e31e7a98dcf0be7e4beea25cdf658b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{mobile, smsCode}, this, changeQuickRedirect, false, "17e31e7a98dcf0be7e4beea25cdf658b");
        }
        // Only emptiness is checked here. The number's format is checked when a code is requested,
        // through checkSendSmsParams.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入电话号码");
            return false;
        }

        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return false;
        }
        return true;
    }

    //Mobile login end

    private void startCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dc63bab88af44bef81ab7e000e07122", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dc63bab88af44bef81ab7e000e07122");
            return;
        }
        // The adapter and its list are checked for null because a send success can arrive before
        // onViewCreated has built the adapter.
        if (mPagerAdapter != null && mPagerAdapter.mFragmentList != null) {
            for (Fragment fragment : mPagerAdapter.mFragmentList) {
                if (fragment instanceof EPassportMobileLoginFragment) {
                    ((EPassportMobileLoginFragment) fragment).startCount();
                }
            }
        }
    }

    /**
     * Builds the tab fragments and titles once, in the constructor, from the theme's login type.
     * It also relays send-code taps from any mobile tab to a single listener set by the parent.
     */
    static class TitlePagerAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Parallel to mTitleList. Each tab adds its fragment and its title together, so the two
         * lists stay the same length and index i in one matches index i in the other.
         */
        private List<Fragment> mFragmentList;
        private List<String> mTitleList;
        /**
         * May be null until the parent calls setOnSmsListener. Taps in the meantime are dropped.
         */
        private OnSmsListener mOnSmsListener;

        public TitlePagerAdapter(FragmentManager fm) {
            // super must run first in a constructor, so it comes before the PatchProxy guard,
            // unlike in the other methods.
            super(fm);
            if (PatchProxy.isSupport(new Object[]{fm}, this, changeQuickRedirect, false, "f751b4302f9ace0faae81567e680aabc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{fm}, this, changeQuickRedirect, false, "f751b4302f9ace0faae81567e680aabc");
                return;
            }
            mFragmentList = new ArrayList<>();
            mTitleList = new ArrayList<>();
            // ACCOUNT and MOBILE each give a single tab. BOTH puts the SMS-code tab first, while
            // ACCOUNT_MOBILE and any other value put the password tab first.
            switch (BizThemeManager.THEME.getLoginType()) {
                case ACCOUNT:
                    mFragmentList.add(EPassportAccountLoginFragment.instance());
                    mTitleList.add("密码登录");
                    break;
                case MOBILE:
                    mFragmentList.add(getEPassportMobileLoginFragment());
                    mTitleList.add("验证码登录");
                    break;
                case BOTH:
                    mFragmentList.add(getEPassportMobileLoginFragment());
                    mTitleList.add("验证码登录");
                    mFragmentList.add(EPassportAccountLoginFragment.instance());
                    mTitleList.add("密码登录");
                    break;
                case ACCOUNT_MOBILE:
                default:
                    mFragmentList.add(EPassportAccountLoginFragment.instance());
                    mTitleList.add("密码登录");
                    mFragmentList.add(getEPassportMobileLoginFragment());
                    mTitleList.add("验证码登录");
                    break;
            }
        }

        @NonNull
        private EPassportMobileLoginFragment getEPassportMobileLoginFragment() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32ed62f56c6df2dedf996af2365254f7", 4611686018427387904L)) {
                return (EPassportMobileLoginFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32ed62f56c6df2dedf996af2365254f7");
            }
            // Every mobile tab made here is wired to forward its send-code taps before it is
            // stored.
            EPassportMobileLoginFragment epassportMobileLoginFragment = EPassportMobileLoginFragment.instance();
            forwardSmsClicks(epassportMobileLoginFragment);
            return epassportMobileLoginFragment;
        }

        private void forwardSmsClicks(EPassportMobileLoginFragment epassportMobileLoginFragment) {
            epassportMobileLoginFragment.setOnSmsListener((interCode, mobile) -> {
                // Reads the listener at tap time, so a listener set after construction still
                // receives taps.
                if (mOnSmsListener != null) {
                    mOnSmsListener.onSendSmsClick(interCode,mobile);
                }
            });
        }

        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "86bf1ad442b6baf412ab0ceed0293728", 4611686018427387904L)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "86bf1ad442b6baf412ab0ceed0293728");
            }
            // Returns the instance the constructor stored, or the restored one that
            // instantiateItem put in its place.
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the manager hands back its own tab fragment instead of calling
            // getItem, so the list is pointed at the instance that is actually attached.
            Object item = super.instantiateItem(container, position);
            // Replacing the list entry keeps doLogin and startCount talking to the fragment that
            // is on screen.
            if (item instanceof Fragment) {
                mFragmentList.set(position, (Fragment) item);
            }
            // A restored mobile tab never went through getEPassportMobileLoginFragment, so it is
            // wired to forward send-code taps here.
            if (item instanceof EPassportMobileLoginFragment) {
                forwardSmsClicks((EPassportMobileLoginFragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13d0c6d836172bf0863bcca32526b08f", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13d0c6d836172bf0863bcca32526b08f");
            }
            // Fixed by the login type chosen in the constructor: one tab for ACCOUNT or MOBILE,
            // two otherwise.
            return mFragmentList.size();
        }

        public void setOnSmsListener(OnSmsListener onSmsListener) {
            mOnSmsListener = onSmsListener;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "8ba0c2abadb6530e0d4721ee3b149436", 4611686018427387904L)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "8ba0c2abadb6530e0d4721ee3b149436");
            }
            // A position past the end of the title list gets an empty title instead of an
            // IndexOutOfBoundsException. For example, with two titles, position 2 returns an empty
            // string.
            return mTitleList.size() <= position ? "" : mTitleList.get(position);
        }
    }

}
