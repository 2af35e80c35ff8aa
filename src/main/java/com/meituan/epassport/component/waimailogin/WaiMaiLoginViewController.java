/*
 * Shows a two-mode login form: account login with tenant, user name and password, or phone login
 * with region code and SMS code. The constructor stores the owner and mode bits, then calls
 * onAttach to inflate the layouts and build the presenters, then onCreate to look up the input
 * fields inside those layouts; that order is required. The switch button flips the shared
 * isAccountLogin flag and the visible region. The login button checks the checkbox and the current
 * mode's fields, then hands a request built from the fields and mMode to the matching presenter.
 * onPause unsubscribes both presenters and onDestroy destroys them.
 */
package com.meituan.epassport.component.waimailogin;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.BasicViewController;
import com.meituan.epassport.core.basis.ViewControllerOwner;
import com.meituan.epassport.core.business.sms.WaiMaiSMSLoginOwner;
import com.meituan.epassport.core.controller.extra.ParamMeasureSpec;
import com.meituan.epassport.core.presenter.AbsAccountPresenter;
import com.meituan.epassport.core.presenter.AbsMobilePresenter;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.core.view.PrettyPasswordInputText;
import com.meituan.epassport.core.view.PrettyUserNameInputText;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 外卖账户体系登录
 */
public class WaiMaiLoginViewController extends BasicViewController {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when that check returns true, the
     * method's body is skipped and the result of accessDispatch is used instead, returned for
     * methods that return a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /*container*/
    protected View mContainerView;
    /**
     * Its click handler runs performLogin; its background comes from the current theme.
     */
    protected Button mLoginBtn;
    /**
     * Agreement checkbox; performLogin goes no further unless it is checked.
     */
    protected CheckBox mCheckbox;
    /*switcher*/
    protected TextView mSwitchBtn;
    /**
     * FrameLayout holding both login regions stacked; visibility alone decides which one the user
     * sees.
     */
    protected FrameLayout mLoginMethodContainer;
    /**
     * Looked up in onAttach but not used again in this class.
     */
    protected TextView mSimpleHint;
    /*account login region*/
    protected ViewGroup mAccountLoginContainer;
    /**
     * Tenant field; its text replaces the computed tenant in produceAccount only while it is shown
     * on screen.
     */
    protected InputClearText mTenantInputText;
    protected PrettyUserNameInputText mUserNameInputText;
    protected PrettyPasswordInputText mPasswordInputText;
    /*mobile login region*/
    protected ViewGroup mMobileLoginContainer;
    /*抬头*/
    protected TextView mTitleTv;
    /**
     * Region code text, parsed in produceMobile when the mode makes the region visible.
     */
    protected TextView mInterCodeTextView;
    /**
     * Looked up in initMobileLoginView but not used again in this class.
     */
    protected ImageView mArrowImageView;
    protected InputClearText mPhoneInputClearText;
    protected InputClearText mSmsCodeInputClearText;
    /*短信验证依赖*/
    protected WaiMaiSMSLoginOwner mWaiMaiSMSLoginOwner;
    /**
     * Receives the inflated root view, supplies the activity for toasts, and is handed to both
     * presenters and the SMS owner, so it must be set before onAttach runs.
     */
    protected ViewControllerOwner<BizApiResponse<User>> mControllerOwner;
    /**
     * Created in onAttach and used by performLogin, onPause and onDestroy, so those calls need
     * onAttach to have run first.
     */
    private AbsAccountPresenter mAccountPresenter;
    private AbsMobilePresenter mMobilePresenter;
    /*模式*/
    protected int mMode;
    /*当前登录模式*/
    private boolean isAccountLogin = true;

    static {
        b.a("2bc41f8eceb9f8011f7b7243a232e2f5");
    }

    /**
     * mControllerOwner and mMode are assigned before onAttach because onAttach and the request
     * builders read them.
     */
    public WaiMaiLoginViewController(final ViewControllerOwner<BizApiResponse<User>> bizApiResponseViewControllerOwner, final ViewGroup container, final int mode) {
        if (PatchProxy.isSupport(new Object[]{bizApiResponseViewControllerOwner, container, new Integer(mode)}, this, changeQuickRedirect, false, "3b6cc60cf06ebdeb99163e09813814ab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{bizApiResponseViewControllerOwner, container, new Integer(mode)}, this, changeQuickRedirect, false, "3b6cc60cf06ebdeb99163e09813814ab");
            return;
        }
        this.mControllerOwner = bizApiResponseViewControllerOwner;
        this.mMode = mode;

        // onCreate must follow onAttach: it calls findViewById on the two region containers that
        // onAttach inflates.
        onAttach(container);
        onCreate();
    }

    @Override
    public void onAttach(final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "58d3638b829070b3216cc5fc173a6c26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "58d3638b829070b3216cc5fc173a6c26");
            return;
        }

        super.onAttach(container);

        // Inflated with attachToRoot false, so the container supplies only context and layout
        // params; the view reaches the screen through addControllerView below.
        mContainerView = LayoutInflater.from(container.getContext()).inflate(b.a(R.layout.v2_waimai_login), container, false);
        mTitleTv = (TextView) mContainerView.findViewById(R.id.title);
        mLoginMethodContainer = (FrameLayout) mContainerView.findViewById(R.id.login_method_container);

        mLoginBtn = (Button) mContainerView.findViewById(R.id.login_btn);
        mLoginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        mLoginBtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "87d37986da6f61d1d0a95abe8887eec6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "87d37986da6f61d1d0a95abe8887eec6");
                return;
            }
            performLogin();
        });

        mSwitchBtn = (TextView) mContainerView.findViewById(R.id.switch_method_btn);
        mSwitchBtn.setTextColor(BizThemeManager.THEME.getThemeColor());
        mSwitchBtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e6187f7d17d64c389f37f4bd5abb033c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e6187f7d17d64c389f37f4bd5abb033c");
                return;
            }
            switchLoginMethod();
        });

        mSimpleHint = (TextView) mContainerView.findViewById(R.id.simple_hint);
        mCheckbox = (CheckBox) mContainerView.findViewById(R.id.simple_checkbox);

        // Inflated with a null root, so each region takes its layout params from the FrameLayout
        // when it is added below.
        mAccountLoginContainer = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(b.a(R.layout.v2_waimai_account_login), null);
        mMobileLoginContainer = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(b.a(R.layout.v2_waimai_mobile_login), null);

        mLoginMethodContainer.addView(mAccountLoginContainer);
        mLoginMethodContainer.addView(mMobileLoginContainer);

        // Hiding the mobile region here matches isAccountLogin starting as true, so the first
        // screen is the account form.
        mMobileLoginContainer.setVisibility(View.GONE);

        mControllerOwner.addControllerView(mContainerView);

        // The SMS owner gets the mobile region's view group and is later paused and destroyed with
        // this controller.
        mWaiMaiSMSLoginOwner = new WaiMaiSMSLoginOwner(mControllerOwner, mMobileLoginContainer);

        mAccountPresenter = LoginPresenterFactory.produceAccountPresenter(mControllerOwner);
        mMobilePresenter = LoginPresenterFactory.produceMobilePresenter(mControllerOwner);
    }

    public void performLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "befbc3cdeb04cef501f90fc4827cfe3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "befbc3cdeb04cef501f90fc4827cfe3e");
            return;
        }

        // Checks run in order: agreement, then the current mode's fields, then the presenter call.
        // The first failing check shows its own toast and stops the login, so the user sees at
        // most one message per click.
        if (onCheckBox()) {
            if (isAccountLogin) {
                if (onBeforeAccountLogin()) {
                    mAccountPresenter.execute(produceAccount());
                }
            } else {
                if (onBeforeMobileLogin()) {
                    mMobilePresenter.execute(produceMobile());
                }
            }
        }
    }

    public boolean onCheckBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "422e222eaf40ff6b247af72d06dbe8ca", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "422e222eaf40ff6b247af72d06dbe8ca");
        }
        // A null checkbox counts as unchecked, so the agreement toast is shown and the login is
        // blocked.
        if (mCheckbox != null && mCheckbox.isChecked()) {
            return true;
        } else {
            showToast("请认真阅读并同意外卖商家免责声明");
            return false;
        }
    }

    public boolean onBeforeMobileLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6182e20aa77e06826497d9c279e8b75", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6182e20aa77e06826497d9c279e8b75");
        }
        // Both fields must be non-null and hold at least one character. TextUtils.isEmpty checks
        // only null and zero length, so a phone value of "  " passes this check.
        if (mPhoneInputClearText != null && mSmsCodeInputClearText != null
                && !TextUtils.isEmpty(mPhoneInputClearText.getText().toString())
                && !TextUtils.isEmpty(mSmsCodeInputClearText.getText().toString())) {
            return true;
        } else {
            showToast("请输入电话号码和验证码");
            return false;
        }
    }

    public boolean onBeforeAccountLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa6ad6e81398d31531c2f5c4d96fa748", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa6ad6e81398d31531c2f5c4d96fa748");
        }
        // Same rule as the mobile check: a null field or empty text blocks the login, while text
        // made only of spaces is accepted.
        if (mPasswordInputText != null && mUserNameInputText != null
                && !TextUtils.isEmpty(mPasswordInputText.getText().toString())
                && !TextUtils.isEmpty(mUserNameInputText.getText().toString())) {
            return true;
        } else {
            showToast("请输入账号和密码");
            return false;
        }
    }

    public void showToast(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "8d4de34d0b6fcc4fca779fcd58f61773", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "8d4de34d0b6fcc4fca779fcd58f61773");
            return;
        }
        // If there is no owner or no activity, the message is dropped without any error.
        if (mControllerOwner != null && mControllerOwner.getActivity() != null)
            ToastUtil.show(mControllerOwner.getActivity(), text);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "423b0504171e23ab46230adfe1054353", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "423b0504171e23ab46230adfe1054353");
            return;
        }

        // Both regions are wired up no matter which mode is showing, so switching modes later
        // needs no further lookups.
        initAccountLoginView();
        initMobileLoginView();
    }

    private void initAccountLoginView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "850cacec970d0d81ca4683aa3257ba4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "850cacec970d0d81ca4683aa3257ba4f");
            return;
        }

        // These casts depend on the account layout's ids; a missing id leaves the field null, and
        // the validation step treats that as empty input.
        mTenantInputText = (InputClearText) mAccountLoginContainer.findViewById(R.id.tenant);
        mUserNameInputText = (PrettyUserNameInputText) mAccountLoginContainer.findViewById(R.id.username);
        mPasswordInputText = (PrettyPasswordInputText) mAccountLoginContainer.findViewById(R.id.password);
    }

    private void initMobileLoginView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ea630a8a7313935e61b73a124e8aae4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ea630a8a7313935e61b73a124e8aae4");
            return;
        }

        mInterCodeTextView = (TextView) mMobileLoginContainer.findViewById(R.id.international_code_tv);
        mArrowImageView = (ImageView) mMobileLoginContainer.findViewById(R.id.international_code_arrow);
        mPhoneInputClearText = (InputClearText) mMobileLoginContainer.findViewById(R.id.phone_number);
        mSmsCodeInputClearText = (InputClearText) mMobileLoginContainer.findViewById(R.id.sms_code);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e17c4e8ca4d81a671fbefeb1ac0861d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e17c4e8ca4d81a671fbefeb1ac0861d");
            return;
        }
        // Stops any pending presenter results once the screen pauses; the presenters are only
        // fully released in onDestroy.
        mWaiMaiSMSLoginOwner.onPause();
        mAccountPresenter.unSubscribe();
        mMobilePresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cc3dfd1cce3573d7b7eb4276cec1d43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cc3dfd1cce3573d7b7eb4276cec1d43");
            return;
        }
        mWaiMaiSMSLoginOwner.onDestroy();
        mAccountPresenter.onDestroy();
        mMobilePresenter.onDestroy();
    }

    /**
     * 在账号登录与手机登录之间切换
     */
    private void switchLoginMethod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31eebdfdba187f73aee19e9ed1d5b0f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31eebdfdba187f73aee19e9ed1d5b0f5");
            return;
        }
        // Going from account to mobile mode: the account region becomes GONE and the mobile region
        // VISIBLE, the switch button shows the account title as the way back, and the header shows
        // the mobile title.
        isAccountLogin = !isAccountLogin;
        mAccountLoginContainer.setVisibility(isAccountLogin ? View.VISIBLE : View.GONE);
        mMobileLoginContainer.setVisibility(isAccountLogin ? View.GONE : View.VISIBLE);
        mSwitchBtn.setText(isAccountLogin ? R.string.biz_waimai_mobile_login_title : R.string.biz_waimai_account_login_title);
        mTitleTv.setText(isAccountLogin ? R.string.biz_waimai_account_login_title : R.string.biz_waimai_mobile_login_title);
    }

    public AccountLoginInfo produceAccount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e449bf5f985fd31d85dea37d68797fc", 4611686018427387904L)) {
            return (AccountLoginInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e449bf5f985fd31d85dea37d68797fc");
        }
        // Tenant starts as "0". When mMode marks a local part type, partType is 0 and the tenant
        // stays "0". Otherwise partType comes from the global account params, and a non-zero value
        // loads the persisted bound tenant id. A shown tenant field overrides both; for example,
        // with global partType 2 and a hidden field, the request carries partType 2 and the stored
        // tenant id.
        String tenant = "0";
        int partType = ParamMeasureSpec.isLocalPartType(mMode) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        if (partType != 0) {
            tenant = BizPersistUtil.getBoundTenantId(EPassportSDK.getInstance().getContext());
        }
        // isShown is true only when the view and every ancestor are visible, so a tenant field
        // hidden by the layout never supplies the tenant.
        tenant = mTenantInputText.isShown() ? mTenantInputText.getText().toString() : tenant;

        // The waimai flag comes from mMode, while the login name and password are read straight
        // from the fields that onBeforeAccountLogin has already checked.
        AccountLoginInfo info = new AccountLoginInfo();
        info.setWaiMaiLogin(ParamMeasureSpec.isWaimaiLogin(mMode));
        info.setLogin(mUserNameInputText.getText().toString());
        info.setPartKey(tenant);
        info.setPassword(mPasswordInputText.getText().toString());
        info.setPartType(partType);
        return info;
    }

    public MobileLoginInfo produceMobile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc6886316b4b36e1c8824facd9399f8a", 4611686018427387904L)) {
            return (MobileLoginInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc6886316b4b36e1c8824facd9399f8a");
        }
        final MobileLoginInfo info = new MobileLoginInfo();
        // partType follows the same rule as produceAccount, but no tenant is sent for phone login.
        int partType = ParamMeasureSpec.isLocalPartType(mMode) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        // The region code is set only when mMode makes the region visible; otherwise setInterCode
        // is never called.
        if (ParamMeasureSpec.isRegionVisible(mMode)) {
            int interCode;
            try {
                // substring(1) drops the first character before parsing, so "+852" gives 852; text
                // whose remainder is not a number, such as "+ab", falls back to 86.
                interCode = Integer.parseInt(mInterCodeTextView.getText().toString().substring(1));
            } catch (NumberFormatException nfe) {
                interCode = 86;
            }
            info.setInterCode(interCode);
        }
        // Phone and SMS code are passed as typed, with no trimming, since onBeforeMobileLogin only
        // checks that they are non-empty.
        info.setWaiMaiLogin(ParamMeasureSpec.isWaimaiLogin(mMode));
        info.setSmsCode(mSmsCodeInputClearText.getText().toString());
        info.setMobile(mPhoneInputClearText.getText().toString());
        info.setPartType(partType);
        return info;
    }
}
