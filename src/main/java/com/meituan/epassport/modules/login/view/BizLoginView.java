/*
 * Builds a login screen as a FrameLayout whose pager holds an account and password form, a mobile
 * and SMS-code form, or both, chosen by the theme's login type. The constructor creates a
 * LoginPresenter and has InjectManager inject it before any view is wired. After that, RxBinding
 * streams drive the forms: text and focus changes toggle the clear buttons and enable or disable
 * the action buttons. A button click is paired with the latest form values to build an
 * AccountLoginInfo, RetrieveInfo or MobileLoginInfo for the presenter. The presenter answers
 * through the LoginContract.View methods at the end, which update the send-code button, persist
 * account data, report to the global login callback, or open the password-change and SMS-verify
 * screens.
 */
package com.meituan.epassport.modules.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseFrameLayout;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.LoginContract;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.presenter.LoginPresenter;
import com.meituan.epassport.modules.reset.password.ChangePwdActivity;
import com.meituan.epassport.network.errorhanding.BizExceptionHandler;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.theme.LoginType;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.KeyboardStatusDetector;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import rx.Observable;

import rx.functions.FuncN;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import rx.functions.Func2;
import com.jakewharton.rxbinding.widget.RxTextView;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Deprecated login view. The Context it is built with must be a FragmentActivity, because the
 * result methods cast getContext() to that type.
 */
@Deprecated
public class BizLoginView extends BaseFrameLayout implements LoginContract.View {

    /**
     * Request code sent by redirectToChangePwd. onActivityResult accepts a result only when its
     * request code matches this one.
     */
    private static final int REQUEST_WEAK_PASSWORD = 1000;

    // <editor-fold desc="Main Container">
    public ViewGroup mVGLogo;
    /**
     * Moves up together with mVGLogo when the soft keyboard appears, so both keep the same offset.
     */
    private ViewGroup mVGMain;
    // </editor-fold>


    // <editor-fold desc="Logo Container">
    public ImageView mIvAppLogo;
    // </editor-fold>


    // <editor-fold desc="Login Container">
    public ViewPager mViewPager;
    /**
     * Hidden when only one form is inflated. Otherwise it gets one tab per pager page through
     * setupWithViewPager.
     */
    public TabLayout mTabLayout;
    // </editor-fold>


    // <editor-fold desc="Tenant Container">
    public ViewGroup mVGTenant;
    public TextView mTvTenantLeft;
    // </editor-fold>


    // <editor-fold desc="---Username Container">
    public ViewGroup mVGUsername;
    public TextView mTvUsernameLeft;
    /**
     * Set only when the account form is inflated and null otherwise, which is why
     * setForgetAccountListener checks it for null.
     */
    private TextView mAccLoginWarningTv;
    // </editor-fold>


    // <editor-fold desc="---Password Container">
    public ViewGroup mVGPassword;
    public TextView mTvPasswordLeft;
    // </editor-fold>


    // <editor-fold desc="Country Container">
    public ViewGroup mVGCountry;
    public TextView mTvCountryLeft;
    // </editor-fold>


    // <editor-fold desc="Phone Container">
    public ViewGroup mVGPhone;
    public TextView mTvPhoneLeft;
    /**
     * Set only when the mobile form is inflated. Shown or hidden by the theme's warning-text flag.
     */
    public TextView mMobileLoginWarningTv;
    // </editor-fold>


    // <editor-fold desc="MsgCode Container">
    public ViewGroup mVGMsgCode;
    public TextView mTvMsgCodeLeft;
    // </editor-fold>


    // <editor-fold desc="---Input Widget">
    public AutoCompleteTextView mTvTenant;
    public AutoCompleteTextView mTvUsername;
    public AutoCompleteTextView mTvPassword;
    public AutoCompleteTextView mTvPhone;
    /**
     * A plain TextView rather than an input. Clicking it opens the country popup, and its text is
     * turned into the international code through AccountUtils.getI18nCode.
     */
    public TextView mTvCountryCode;
    public AutoCompleteTextView mTvMsgCode;
    // </editor-fold>


    // <editor-fold desc="---Clear Button">
    public ImageView mIvClearTenant;
    public ImageView mIvClearUsername;
    public ImageView mIvClearPassword;
    public ImageView mIvClearPhone;
    public ImageView mIvClearMsgCode;

    /**
     * Shown when a persisted history list exists. Its icon flips to the up arrow while the history
     * popup is open and back to the down arrow on dismiss.
     */
    private ImageView mIvLoginHistoryArrow;
    private ImageView mIvCountryArrow;
    // </editor-fold>

    public Button mBtnSentMsgCode;
    /**
     * Its checked state picks a visible or masked password input type on each click.
     */
    public ToggleButton mTBPwdEye;

    /**
     * 账号登陆
     */
    private Button mAccountLoginBtn;
    public Button mMobileLoginBtn;

    /**
     * Read once when the account form is configured. The popup reloads the list from storage on
     * every arrow click, so this copy is not refreshed later.
     */
    private List<String> mAccountHistoryList;
    /**
     * Holds one page for ACCOUNT or MOBILE and two pages for ACCOUNT_MOBILE or BOTH.
     */
    private CustomLoginPagerAdapter mLoginPagerAdapter;
    /**
     * Stays null unless there is a non-empty history list. The keyboard listener and
     * showHistoryListPopupWindow check for null before using it.
     */
    private ListPopupWindow mHistoryListPopup;
    /**
     * Stays null unless the theme shows a region code. All uses check for null first.
     */
    private ListPopupWindow mCountryListPopup;

    private PopupListAdapter mCountryListAdapter;
    private PopupListAdapter mHistoryListAdapter;

    /**
     * Taken from BizThemeManager.THEME in initView before any form is configured, because the
     * config methods read it.
     */
    private EPassportTheme mTheme;

    private LoginContract.Presenter mPresenter;


    public BizLoginView(Context context) {
        this(context, null);
    }

    public BizLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The FragmentActivity check runs first, so a wrong host fails at once and not later during a
     * login callback. The presenter is created and injected before initView, because initView
     * subscribes click handlers that call mPresenter.
     */
    public BizLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("The Context Attached by BizLoginView must extends FragmentActivity!");
        }
        mPresenter = new LoginPresenter(this, SchedulerProvider.getInstance());
        InjectManager.getInstance(getContext()).inject(mPresenter);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added explicitly, so the frame becomes this layout's
        // single child.
        ViewGroup vgLoginFrame = (ViewGroup) inflater.inflate(R.layout.biz_login_view, this, false);
        addView(vgLoginFrame);
        mTheme = BizThemeManager.THEME;
        initFrame(vgLoginFrame);
        List<View> viewList = new ArrayList<>();
        View vAccountLogin = null;
        View vMobileLogin = null;

        //判断登陆类型，选择性初始化
        LoginType loginType = mTheme.getLoginType();
        // Each case inflates its forms, binds their views, and configures them before adding them
        // as pages. ACCOUNT_MOBILE orders the pages account then mobile, while BOTH orders them
        // mobile then account, so the SMS form is the first tab. Any other type leaves the pager
        // empty.
        switch (loginType) {
            case ACCOUNT: {
                vAccountLogin = inflater.inflate(R.layout.biz_account_login, vgLoginFrame, false);
                initAccountArea(vAccountLogin);
                configAccountAreaWithAttrs();
                viewList.add(vAccountLogin);
                mTabLayout.setVisibility(GONE);
            }
            break;
            case MOBILE: {
                vMobileLogin = inflater.inflate(R.layout.biz_mobile_login, vgLoginFrame, false);
                initMobileArea(vMobileLogin);
                configMobileAreaWithAttrs();
                viewList.add(vMobileLogin);
                mTabLayout.setVisibility(GONE);
            }
            break;
            case ACCOUNT_MOBILE: {
                vAccountLogin = inflater.inflate(R.layout.biz_account_login, vgLoginFrame, false);
                vMobileLogin = inflater.inflate(R.layout.biz_mobile_login, vgLoginFrame, false);
                initAccountArea(vAccountLogin);
                initMobileArea(vMobileLogin);
                configAccountAreaWithAttrs();
                configMobileAreaWithAttrs();
                viewList.add(vAccountLogin);
                viewList.add(vMobileLogin);
                mTabLayout.setVisibility(VISIBLE);
            }
            break;
            case BOTH: {
                vAccountLogin = inflater.inflate(R.layout.biz_account_login, vgLoginFrame, false);
                vMobileLogin = inflater.inflate(R.layout.biz_mobile_login, vgLoginFrame, false);
                initAccountArea(vAccountLogin);
                initMobileArea(vMobileLogin);
                configAccountAreaWithAttrs();
                configMobileAreaWithAttrs();
                viewList.add(vMobileLogin);
                viewList.add(vAccountLogin);
                //手机验证码登录优先
                mTabLayout.setVisibility(VISIBLE);
            }
            break;
            default:
                break;
        }

        // setupWithViewPager must follow setAdapter, because the tabs are built from the adapter's
        // pages.
        mLoginPagerAdapter = new CustomLoginPagerAdapter(viewList);
        mViewPager.setAdapter(mLoginPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Only a positive resource id counts as a logo. Zero or a negative value hides the logo
        // container.
        if (mTheme.getLogoResId() > 0) {
            mVGLogo.setVisibility(VISIBLE);
            mIvAppLogo.setBackgroundResource(mTheme.getLogoResId());
        } else {
            mVGLogo.setVisibility(GONE);
        }

        // When the keyboard shows, the logo and the main container both slide up by the logo's
        // height over 100 ms, and any open country or history popup is closed. For a logo 180 px
        // high, both views move to translationY -180; when the keyboard hides, both return to 0.
        new KeyboardStatusDetector().registerView(BizLoginView.this)
                .setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        mVGLogo.animate().translationY(visible ? -mVGLogo.getHeight() : 0).setDuration(100);
                        mVGMain.animate().translationY(visible ? -mVGLogo.getHeight() : 0).setDuration(100);
                        if (mCountryListPopup != null && mCountryListPopup.isShowing()) {
                            mCountryListPopup.dismiss();
                        }
                        if (mHistoryListPopup != null && mHistoryListPopup.isShowing()) {
                            mHistoryListPopup.dismiss();
                        }
                    }
                });

    }

    /**
     * Needs initAccountArea to have bound the views first. The history list is loaded here, before
     * handleAccountInteraction, which decides from it whether to build the history popup.
     */
    private void configAccountAreaWithAttrs() {
        mVGTenant.setVisibility(BizThemeManager.THEME.isShowTenant() ? VISIBLE : GONE);

        mAccountLoginBtn.setBackgroundResource(mTheme.getBtnDrawable());

        mAccountHistoryList = BizPersistUtil.getHistoryList(getContext());
        // Only a null list hides the arrow. A non-null empty list still shows it, but
        // handleAccountInteraction builds the popup only for a non-empty list.
        if (mAccountHistoryList != null) {
            mIvLoginHistoryArrow.setVisibility(VISIBLE);
        } else {
            mIvLoginHistoryArrow.setVisibility(GONE);
        }

        handleAccountInteraction();
    }

    /**
     * Delegates to the presenter's unSubscribe. The RxBinding subscriptions made in this class are
     * not touched here.
     */
    public void unSubscribeObservables() {
        mPresenter.unSubscribe();
    }

    /**
     * Sets the same listener on the warning text of both forms. Either text may be absent,
     * depending on which forms were inflated.
     */
    public void setForgetAccountListener(OnClickListener clickListener) {
        if (mAccLoginWarningTv != null) {
            mAccLoginWarningTv.setOnClickListener(clickListener);
        }
        if (mMobileLoginWarningTv != null) {
            mMobileLoginWarningTv.setOnClickListener(clickListener);
        }
    }

    /**
     * Wires the account form. It sets up the clear buttons, the Enter key, the history popup and
     * the password eye. It also keeps the login button enabled only while every visible field is
     * non-empty, and sends the latest AccountLoginInfo to the presenter on click.
     */
    private void handleAccountInteraction() {
        Observable<CharSequence> usernameWidgetObs = RxTextView.textChanges(mTvUsername);
        Observable<CharSequence> passwordWidgetObs = RxTextView.textChanges(mTvPassword);

        // Each text stream and focus stream pair is handed to ObservableUtil, which controls the
        // matching clear icon.
        Observable<Boolean> usernameObs = RxView.focusChanges(mTvUsername);
        Observable<Boolean> passwordObs = RxView.focusChanges(mTvPassword);

        /* 账号清除按钮处理*/
        ObservableUtil.handleClearBtn(mIvClearUsername, usernameWidgetObs, usernameObs);
        ObservableUtil.handleClearBtn(mIvClearPassword, passwordWidgetObs, passwordObs);
        ObservableUtil.handleClearBtnClick(mIvClearUsername, mTvUsername);
        ObservableUtil.handleClearBtnClick(mIvClearPassword, mTvPassword);

        /* ActionGo 键 */
        mTvPassword.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mAccountLoginBtn.performClick();
                }
                return false;
            }
        });

        // Stays null when the tenant row is hidden. The input and validity lists below use it to
        // decide whether a tenant stream takes the first slot.
        Observable<CharSequence> tenantWidgetObs = null;
        Observable<Boolean> tenantObs;
        if (BizThemeManager.THEME.isShowTenant()) {
            tenantWidgetObs = RxTextView.textChanges(mTvTenant);
            tenantObs = RxView.focusChanges(mTvTenant);
            ObservableUtil.handleClearBtnClick(mIvClearTenant, mTvTenant);
            ObservableUtil.handleClearBtn(mIvClearTenant, tenantWidgetObs, tenantObs);
        }

        //---------------------------------ListPopup----------------------------------------------
        //如果是存在历史账号，显示历史账号列表
        if (mAccountHistoryList != null && mAccountHistoryList.size() > 0) {
            mHistoryListAdapter = new PopupListAdapter(getContext(), PopupListAdapter.transform(mAccountHistoryList, false));
            mHistoryListPopup = new ListPopupWindow(getContext());
            // INPUT_METHOD_NEEDED keeps the soft keyboard usable while the popup is open.
            mHistoryListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
            mHistoryListPopup.setAdapter(mHistoryListAdapter);
            mHistoryListPopup.setAnchorView(mVGUsername);
            // A modal popup takes touches outside it, so a tap elsewhere dismisses it.
            mHistoryListPopup.setModal(true);
            mHistoryListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            mHistoryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvLoginHistoryArrow.setImageResource(R.drawable.biz_ic_arrow_down);
                }
            });
            //展开历史记录 Popup
            RxView.clicks(mIvLoginHistoryArrow)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void click) {
                            // Rebuilds the adapter from storage on each click, so accounts saved
                            // after construction appear in the list.
                            mHistoryListAdapter.setData(PopupListAdapter
                                    .transform(BizPersistUtil.getHistoryList(getContext()), false));
                            showHistoryListPopupWindow();
                        }
                    });
        }
        //=========================================账号验证处理=======================================
        List<Observable<CharSequence>> inputObservables = new ArrayList<>();
        if (tenantWidgetObs != null) {
            inputObservables.add(tenantWidgetObs);
        }
        inputObservables.add(usernameWidgetObs);
        inputObservables.add(passwordWidgetObs);

        // combineLatest emits once every field has emitted, and RxBinding text streams emit the
        // current text on subscribe. With three values, the tenant text becomes partKey with
        // partType 1. With two values in ERP mode, partKey is the stored bound tenant id with
        // partType 1. Otherwise there is no partKey and partType is 0.
        Observable<AccountLoginInfo> accountInfoObs = Observable.combineLatest(inputObservables, new FuncN() {
            @Override
            public AccountLoginInfo call(Object... objects) {
                AccountLoginInfo accountInfo = new AccountLoginInfo();
                if (objects.length == 3) {
                    accountInfo.setPartKey((CharSequence) objects[0]);
                    accountInfo.setLogin((CharSequence) objects[1]);
                    accountInfo.setPassword((CharSequence) objects[2]);
                    accountInfo.setPartType(1);
                } else if (AccountGlobal.INSTANCE.isERP()) {
                    //如果是ERP类型登录,请传递partKey:tenantId,partType:1
                    accountInfo.setPartKey(BizPersistUtil.getBoundTenantId(getContext()));
                    accountInfo.setLogin((CharSequence) objects[0]);
                    accountInfo.setPassword((CharSequence) objects[1]);
                    accountInfo.setPartType(1);
                } else {
                    accountInfo.setLogin((CharSequence) objects[0]);
                    accountInfo.setPassword((CharSequence) objects[1]);
                    accountInfo.setPartType(0);
                }
                return accountInfo;
            }
        });

        // 密码显示设置
        RxView.clicks(mTBPwdEye)
                .map(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void click) {
                        return mTBPwdEye.isChecked();
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                if (checked) {
                    mTvPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mTvPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                Editable text = mTvPassword.getText();
                if (!TextUtils.isEmpty(text)) {
                    Selection.setSelection(text, text.length());
                }
            }
        });

        // Built under the same isShowTenant condition as tenantWidgetObs, so tenantWidgetObs is
        // non-null whenever it is mapped here.
        List<Observable<Boolean>> validityObservables = new ArrayList<>();
        if (BizThemeManager.THEME.isShowTenant()) {
            validityObservables.add(tenantWidgetObs.map(new Func1<CharSequence, Boolean>() {
                @Override
                public Boolean call(CharSequence text) {
                    return !TextUtils.isEmpty(text);
                }
            }));
        }
        validityObservables.add(usernameWidgetObs.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence text) {
                return !TextUtils.isEmpty(text);
            }
        }));
        validityObservables.add(passwordWidgetObs.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence text) {
                return !TextUtils.isEmpty(text);
            }
        }));

        // Logical AND over every field's non-empty flag. For example, tenant "a", username "" and
        // password "x" give false, and the login button is disabled.
        Observable.combineLatest(validityObservables, new FuncN() {
            @Override
            public Boolean call(Object... objects) {
                for (Object object : objects) {
                    boolean result = (Boolean) object;
                    if (!result) {
                        return false;
                    }
                }
                return true;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                mAccountLoginBtn.setEnabled(enabled);
            }
        });


        // Each click takes the latest AccountLoginInfo. A click before accountInfoObs has emitted
        // is dropped by withLatestFrom. The filter checks the fields again, and requires partKey
        // only when the tenant row is shown, so an ERP login without a tenant row passes with just
        // login and password.
        RxView.clicks(mAccountLoginBtn)
                .share()
                .withLatestFrom(accountInfoObs, new Func2<Void, AccountLoginInfo, AccountLoginInfo>() {
                    @Override
                    public AccountLoginInfo call(Void click, AccountLoginInfo accountLoginInfo) {
                        return accountLoginInfo;
                    }
                }).filter(new Func1<AccountLoginInfo, Boolean>() {
            @Override
            public Boolean call(AccountLoginInfo accountLoginInfo) {
                return BizThemeManager.THEME.isShowTenant() ?
                        !TextUtils.isEmpty(accountLoginInfo.getPartKey())
                                && !TextUtils.isEmpty(accountLoginInfo.getLogin())
                                && !TextUtils.isEmpty(accountLoginInfo.getPassword()) :
                        !TextUtils.isEmpty(accountLoginInfo.getLogin())
                                && !TextUtils.isEmpty(accountLoginInfo.getPassword());
            }
        }).subscribe(new Action1<AccountLoginInfo>() {
            @Override
            public void call(AccountLoginInfo accountLoginInfo) {
                mPresenter.doLoginWithAccount(accountLoginInfo);
            }
        });
    }

    /**
     * Wires the mobile form. It sets up the clear buttons, the optional country-code popup, and a
     * send-code button enabled by a phone-number check. A login button is enabled when both phone
     * and code are non-empty, and each button click sends the latest RetrieveInfo or
     * MobileLoginInfo to the presenter.
     */
    private void handleMobileInteraction() {
        Observable<CharSequence> phoneObs = RxTextView.textChanges(mTvPhone);
        Observable<CharSequence> countryObs = RxTextView.textChanges(mTvCountryCode);
        Observable<CharSequence> msgCodeObs = RxTextView.textChanges(mTvMsgCode);

        /* ActionGo 按键 */
        mTvMsgCode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && mBtnSentMsgCode.isEnabled()) {
                    mBtnSentMsgCode.performClick();
                }
                return false;
            }
        });
        //====================================输入框焦点监听==========================================
        Observable<Boolean> phoneObservable = RxView.focusChanges(mTvPhone);
        Observable<Boolean> msgCodeObservable = RxView.focusChanges(mTvMsgCode);
        //输入框焦点监听，切换清除按钮可视性
        ObservableUtil.handleClearBtn(mIvClearPhone, phoneObs, phoneObservable);
        ObservableUtil.handleClearBtn(mIvClearMsgCode, msgCodeObs, msgCodeObservable);

        /* 清除按键*/
        ObservableUtil.handleClearBtnClick(mIvClearPhone, mTvPhone);
        ObservableUtil.handleClearBtnClick(mIvClearMsgCode, mTvMsgCode);

        //================================== 区号切换Popup==========================================

        if (mTheme.isShowRegionCode()) {
            mCountryListAdapter = new PopupListAdapter(getContext(), PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), true));

            mCountryListPopup = new ListPopupWindow(getContext());
            mCountryListPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
            mCountryListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mCountryListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvCountryArrow.setImageResource(R.drawable.biz_ic_arrow_down);
                }
            });
            mCountryListPopup.setModal(true);
            mCountryListPopup.setAnchorView(mVGCountry);
            mCountryListPopup.setAdapter(mCountryListAdapter);

            //展开选择国家代码 Popup
            RxView.clicks(mTvCountryCode)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void click) {
                            showCountryListPopupWindow();
                        }
                    });
            RxView.clicks(mIvCountryArrow)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mCountryListAdapter.setData(PopupListAdapter.transform(Arrays.asList(BizConstants.COUNTRY_ARRAY), true));
                            showCountryListPopupWindow();
                        }
                    });
        }

        //=====================================获取验证码===========================================
        List<Observable<Boolean>> observables = new ArrayList<>();
        observables.add(phoneObs.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence text) {
                return !TextUtils.isEmpty(text) && RegularUtils.isMobileSimple(text.toString());
            }
        }));
        Observable.combineLatest(observables, new FuncN() {
            @Override
            public Object call(Object[] objects) {
                return (Boolean) objects[0];
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean enabled) {
                mBtnSentMsgCode.setEnabled(enabled);
            }
        });

        List<Observable<CharSequence>> inputs = new ArrayList<>();
        inputs.add(phoneObs);
        inputs.add(countryObs);
        // The country stream only triggers a rebuild. The intercode is read from mTvCountryCode
        // when the value is built, not from objects[1]. partType comes from the global account
        // params.
        Observable<RetrieveInfo> retrieveInfoObs = Observable.combineLatest(inputs, new FuncN() {
            @Override
            public RetrieveInfo call(Object[] objects) {
                RetrieveInfo retrieveInfo = new RetrieveInfo();
                retrieveInfo.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
                retrieveInfo.setMobile(((CharSequence) objects[0]).toString());
                retrieveInfo.setIntercode(AccountUtils.getI18nCode(mTvCountryCode.getText().toString()));
                return retrieveInfo;
            }
        });
        // Sends a code request for the phone number current at the moment of the click. An empty
        // mobile is filtered out even if the button was clickable.
        RxView.clicks(mBtnSentMsgCode)
                .share()
                .withLatestFrom(retrieveInfoObs, new Func2<Void, RetrieveInfo, RetrieveInfo>() {
                    @Override
                    public RetrieveInfo call(Void click, RetrieveInfo retrieveInfo) {
                        return retrieveInfo;
                    }
                })
                .filter(new Func1<RetrieveInfo, Boolean>() {
                    @Override
                    public Boolean call(RetrieveInfo retrieveInfo) {
                        return !TextUtils.isEmpty(retrieveInfo.getMobile());
                    }
                })
                .subscribe(new Action1<RetrieveInfo>() {
                    @Override
                    public void call(RetrieveInfo retrieveInfo) {
                        mPresenter.sendRetrieveCode(retrieveInfo);
                    }
                });
        //========================================手机登陆期验证====================================
        Observable<MobileLoginInfo> phoneLoginInfoObs =
                Observable.combineLatest(phoneObs, msgCodeObs, new Func2<CharSequence, CharSequence, MobileLoginInfo>() {
                    @Override
                    public MobileLoginInfo call(CharSequence phone, CharSequence msgCode) {
                        MobileLoginInfo info = new MobileLoginInfo();
                        if (mTheme.isShowRegionCode()) {
                            info.setInterCode(AccountUtils.getI18nCode(mTvCountryCode.getText().toString()));
                        }
                        info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
                        info.setMobile(phone);
                        info.setSmsCode(msgCode);
                        return info;
                    }
                });

        // Enables mobile login once phone and code are both non-empty. Unlike the send-code
        // button, the phone format is not checked.
        Observable.combineLatest(phoneObs.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence text) {
                return !TextUtils.isEmpty(text);
            }
        }), msgCodeObs.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence text) {
                return !TextUtils.isEmpty(text);
            }
        }), new Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean valid1, Boolean valid2) {
                return valid1 && valid2;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean bool) {
                mMobileLoginBtn.setEnabled(bool);
            }
        });

        // The filter reads the widgets directly rather than the combined info. With a region code,
        // an empty code label also blocks the login.
        RxView.clicks(mMobileLoginBtn)
                .share()
                .withLatestFrom(phoneLoginInfoObs, new Func2<Void, MobileLoginInfo, MobileLoginInfo>() {
                    @Override
                    public MobileLoginInfo call(Void click, MobileLoginInfo mobileLoginInfo) {
                        return mobileLoginInfo;
                    }
                }).filter(new Func1<MobileLoginInfo, Boolean>() {
            @Override
            public Boolean call(MobileLoginInfo mobileLoginInfo) {
                return mTheme.isShowRegionCode()
                        ? !TextUtils.isEmpty(mTvCountryCode.getText()) && !TextUtils.isEmpty(mTvPhone.getText()) && !TextUtils.isEmpty(mTvMsgCode.getText())
                        : !TextUtils.isEmpty(mTvPhone.getText()) && !TextUtils.isEmpty(mTvMsgCode.getText());
            }
        }).subscribe(new Action1<MobileLoginInfo>() {
            @Override
            public void call(MobileLoginInfo mobileLoginInfo) {
                mPresenter.doLoginWithMobile(mobileLoginInfo);
            }
        });

    }

    /**
     * Called with the seconds remaining. For example, 5 shows "5s后重试" and leaves the enabled state
     * unchanged; 0 restores the retrieve label and re-enables the button.
     */
    @Override
    public void countdown(int seconds) {
        mBtnSentMsgCode.setText(String.format(Locale.getDefault(), "%ds后重试", seconds));
        if (seconds == 0) {
            mBtnSentMsgCode.setText(R.string.biz_retrieve_code);
            mBtnSentMsgCode.setEnabled(true);
        }
    }

    /**
     * Sets the enabled state only; the label is not changed.
     */
    public void setBtnEnabled(boolean isEnable) {
        mBtnSentMsgCode.setEnabled(isEnable);
    }

    public void setBtnClickable(boolean isClickable) {
        mBtnSentMsgCode.setClickable(isClickable);
    }

    /**
     * Shows the sent label and disables the button. Only countdown(0) or setBtnEnabled turns it
     * back on here.
     */
    @Override
    public void smsAlreadySend() {
        mBtnSentMsgCode.setText(R.string.biz_retrieve_code_send);
        mBtnSentMsgCode.setEnabled(false);
    }

    /**
     * Does nothing when there is no popup or it is already open. getListView is read after show
     * because ListPopupWindow builds its list when shown. An item click clears the first selected
     * entry, marks the tapped one, fills the username with the cursor at the end, and dismisses
     * the popup, which also resets the arrow.
     */
    public void showHistoryListPopupWindow() {
        if (mHistoryListPopup != null && !mHistoryListPopup.isShowing()) {
            mHistoryListPopup.show();
            mIvLoginHistoryArrow.setImageResource(R.drawable.biz_ic_arrow_up);
        } else {
            return;
        }
        ListView mListView = mHistoryListPopup.getListView();
        if (mListView != null) {
            RxAdapterView.itemClicks(mListView).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer position) {
                    //delete origin selected item;
                    for (PopupListAdapter.ItemModel model : mHistoryListAdapter.getData()) {
                        if (model.isSelected()) {
                            model.setSelected(false);
                            break;
                        }
                    }
                    PopupListAdapter.ItemModel newSelected = ((PopupListAdapter.ItemModel) mHistoryListAdapter.getItem(position));
                    newSelected.setSelected(true);
                    mTvUsername.setText(newSelected.getText());
                    mTvUsername.setSelection(newSelected.getText().length());
                    mHistoryListAdapter.notifyDataSetChanged();
                    mHistoryListPopup.dismiss();
                }
            });
        }
    }

    /**
     * Same flow as the history popup, but the chosen text goes into the country-code label and the
     * cursor is not moved. The label change reaches retrieveInfoObs through countryObs.
     */
    public void showCountryListPopupWindow() {
        if (mCountryListPopup != null && !mCountryListPopup.isShowing()) {
            mCountryListPopup.show();
            mIvCountryArrow.setImageResource(R.drawable.biz_ic_arrow_up);
        } else {
            return;
        }

        ListView mListView = mCountryListPopup.getListView();
        if (mListView != null) {
            RxAdapterView.itemClicks(mListView).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer position) {
                    //delete origin selected item;
                    for (PopupListAdapter.ItemModel model : mCountryListAdapter.getData()) {
                        if (model.isSelected()) {
                            model.setSelected(false);
                            break;
                        }
                    }
                    PopupListAdapter.ItemModel newSelected = ((PopupListAdapter.ItemModel) mCountryListAdapter.getItem(position));
                    newSelected.setSelected(true);
                    mTvCountryCode.setText(newSelected.getText());
                    mCountryListAdapter.notifyDataSetChanged();
                    mCountryListPopup.dismiss();
                }
            });
        }
    }

    /**
     * Needs initMobileArea to have bound the views first, because handleMobileInteraction
     * subscribes to them.
     */
    private void configMobileAreaWithAttrs() {
        mVGCountry.setVisibility(mTheme.isShowRegionCode() ? VISIBLE : GONE);
        mMobileLoginBtn.setBackgroundResource(mTheme.getBtnDrawable());
        handleMobileInteraction();
    }

    /**
     * Binds the frame views that initView uses before any form is built. The selected tab
     * indicator and selected tab text use the theme color, and unselected tabs use the normal tab
     * color resource.
     */
    private void initFrame(ViewGroup vgLoginFrame) {
        mVGLogo = (ViewGroup) vgLoginFrame.findViewById(R.id.biz_container_logo);
        mVGMain = (ViewGroup) vgLoginFrame.findViewById(R.id.biz_container_main);
        mIvAppLogo = (ImageView) vgLoginFrame.findViewById(R.id.biz_iv_app_logo);
        mViewPager = (ViewPager) vgLoginFrame.findViewById(R.id.biz_login_viewpager);
        mTabLayout = (TabLayout) vgLoginFrame.findViewById(R.id.biz_login_tab);
        mTabLayout.setSelectedTabIndicatorColor(BizThemeManager.THEME.getThemeColor());
        mTabLayout.setTabTextColors(getResources().getColor(R.color.biz_login_tab_normal),
                BizThemeManager.THEME.getThemeColor());
    }

    /**
     * Only looks up and styles views. All listeners are attached later by handleMobileInteraction.
     */
    private void initMobileArea(View vMobileLogin) {

        mVGCountry = (ViewGroup) vMobileLogin.findViewById(R.id.biz_container_country);
        mVGPhone = (ViewGroup) vMobileLogin.findViewById(R.id.biz_container_phone);
        mVGMsgCode = (ViewGroup) vMobileLogin.findViewById(R.id.biz_container_msgcode);

        mIvCountryArrow = (ImageView) vMobileLogin.findViewById(R.id.biz_ic_country_code_arrow);
        //init up divider
        View vUnderline = vMobileLogin.findViewById(R.id.biz_phone_input_header_driver);
        // The divider above the phone row is shown only together with the country row.
        vUnderline.setVisibility(BizThemeManager.THEME.isShowRegionCode() ? VISIBLE : GONE);

        mTvCountryLeft = (TextView) vMobileLogin.findViewById(R.id.biz_tv_country_code_left);
        mTvPhoneLeft = (TextView) vMobileLogin.findViewById(R.id.biz_tv_phone_left);
        mTvMsgCodeLeft = (TextView) vMobileLogin.findViewById(R.id.biz_tv_msgcode_left);

        mTvCountryCode = (TextView) vMobileLogin.findViewById(R.id.biz_tv_country_code);
        mTvPhone = (AutoCompleteTextView) vMobileLogin.findViewById(R.id.biz_tv_phone);
        mTvMsgCode = (AutoCompleteTextView) vMobileLogin.findViewById(R.id.biz_tv_msgcode);

        mIvClearPhone = (ImageView) vMobileLogin.findViewById(R.id.biz_ic_clear_phone);
        mIvClearMsgCode = (ImageView) vMobileLogin.findViewById(R.id.biz_ic_clear_msgcode);

        mBtnSentMsgCode = (Button) vMobileLogin.findViewById(R.id.biz_btn_getCode);
        mMobileLoginBtn = (Button) vMobileLogin.findViewById(R.id.biz_login_btn_mobile);

        mMobileLoginWarningTv = (TextView) vMobileLogin.findViewById(R.id.biz_mobile_login_warning_tv);
        mMobileLoginWarningTv.setVisibility(BizThemeManager.THEME.isShowLoginWarningTxt() ? VISIBLE : GONE);
        mMobileLoginWarningTv.setTextColor(BizThemeManager.THEME.getThemeColor());
    }

    /**
     * The last tenant id is filled in here, before handleAccountInteraction subscribes. The first
     * tenant text value therefore already contains it and can count toward enabling login.
     */
    private void initAccountArea(View vAccountLogin) {
        mVGTenant = (ViewGroup) vAccountLogin.findViewById(R.id.biz_container_tenant);
        mVGUsername = (ViewGroup) vAccountLogin.findViewById(R.id.biz_container_username);
        mVGPassword = (ViewGroup) vAccountLogin.findViewById(R.id.biz_container_pwd);

        mIvLoginHistoryArrow = (ImageView) vAccountLogin.findViewById(R.id.biz_iv_login_history_arrow);

        // init up divider
        View vUnderline = vAccountLogin.findViewById(R.id.biz_account_header_driver);
        vUnderline.setVisibility(BizThemeManager.THEME.isShowTenant() ? VISIBLE : GONE);

        mTvTenantLeft = (TextView) vAccountLogin.findViewById(R.id.biz_tv_tenant_left);
        mTvUsernameLeft = (TextView) vAccountLogin.findViewById(R.id.biz_tv_username_left);
        mTvPasswordLeft = (TextView) vAccountLogin.findViewById(R.id.biz_tv_password_left);

        mTvTenant = (AutoCompleteTextView) vAccountLogin.findViewById(R.id.biz_tv_tenant);
        String lastTenantId = BizPersistUtil.getLastTenantId(getContext());
        if (!TextUtils.isEmpty(lastTenantId)) {
            mTvTenant.setText(lastTenantId);
        }

        mTvUsername = (AutoCompleteTextView) vAccountLogin.findViewById(R.id.biz_tv_username);
        mTvPassword = (AutoCompleteTextView) vAccountLogin.findViewById(R.id.biz_tv_password);

        mIvClearTenant = (ImageView) vAccountLogin.findViewById(R.id.biz_iv_clear_tenant);
        mIvClearUsername = (ImageView) vAccountLogin.findViewById(R.id.biz_iv_clear_username);
        mIvClearPassword = (ImageView) vAccountLogin.findViewById(R.id.biz_iv_clear_password);

        mTBPwdEye = (ToggleButton) vAccountLogin.findViewById(R.id.biz_tb_password_eye);

        mAccountLoginBtn = (Button) vAccountLogin.findViewById(R.id.biz_login_btn_account);

        mAccLoginWarningTv = (TextView) vAccountLogin.findViewById(R.id.biz_account_login_warning_tv);
        mAccLoginWarningTv.setVisibility(BizThemeManager.THEME.isShowLoginWarningTxt() ? VISIBLE : GONE);
        mAccLoginWarningTv.setTextColor(BizThemeManager.THEME.getThemeColor());
    }


    /**
     * Hands the user and host activity to the global login callback, then resets that callback.
     * With no callback registered, it only shows a failure toast.
     */
    @Override
    public void loginSuccess(User user) {
        EPassportSDK.ILoginCallback callback = AccountGlobal.INSTANCE.getLoginCallback();
        if (callback != null) {
            callback.onLoginSuccess((FragmentActivity) getContext(), user);
            AccountGlobal.INSTANCE.resetLoginCallback((FragmentActivity) getContext());
        } else {
            ToastUtil.show(getContext(), "登录失败,请稍后重试");
        }
    }

    /**
     * Converts the throwable through BizExceptionHandler before passing it on. The callback is
     * then reset just as on success, so a second report finds none.
     */
    @Override
    public void loginFailure(Throwable t) {
        EPassportSDK.ILoginCallback callback = AccountGlobal.INSTANCE.getLoginCallback();
        if (callback != null) {
            callback.onLoginFailure((FragmentActivity) getContext(), BizExceptionHandler.handleException(t));
            AccountGlobal.INSTANCE.resetLoginCallback((FragmentActivity) getContext());
        } else {
            ToastUtil.show(getContext(), "登录失败,请稍后重试");
        }
    }

    /**
     * Starts ChangePwdActivity with the from_weak_pw extra, and only when the context is an
     * Activity. The result comes back to onActivityResult with REQUEST_WEAK_PASSWORD.
     */
    @Override
    public void redirectToChangePwd() {
        if (getContext() instanceof Activity) {
            Intent intent = new Intent(getContext(), ChangePwdActivity.class);
            intent.putExtra("from_weak_pw", true);
            ((Activity) getContext()).startActivityForResult(intent, REQUEST_WEAK_PASSWORD);
        }
    }

    /**
     * Requires non-null data, the matching request code and RESULT_OK. It then stores 0 as the
     * weak-password flag and reports the persisted user as a successful login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == REQUEST_WEAK_PASSWORD && resultCode == Activity.RESULT_OK) {
            BizPersistUtil.changeIsWeakPassword(getContext(), 0);
            EPassportSDK.ILoginCallback callback = AccountGlobal.INSTANCE.getLoginCallback();
            if (callback != null && getContext() instanceof FragmentActivity) {
                callback.onLoginSuccess((FragmentActivity) getContext(), BizPersistUtil.getUser(getContext()));
                AccountGlobal.INSTANCE.resetLoginCallback((FragmentActivity) getContext());
            } else {
                ToastUtil.show(getContext(), "登录失败,请稍后重试");
            }
        }
    }

    /**
     * Persistence is delegated to BizPersistUtil with this view's context.
     */
    @Override
    public void saveAccountInfo(User user) {
        BizPersistUtil.saveAccountInfo(getContext(), user);
    }

    /**
     * Saves the login to the history that the history popup reloads on each arrow click.
     */
    @Override
    public void saveAccountToHistory(String login) {
        BizPersistUtil.saveAccountToHistory(getContext(), login);
    }

    /**
     * Passes login, password, masked mobile and partKey as extras under the keys shown, then
     * finishes the host when it is an Activity. This leaves the SMS-verify screen in place of this
     * one.
     */
    @Override
    public void startSmsVerifyActivity(String login, String password, String hidden, String partKey) {
        Intent intent = new Intent(getContext(), SmsVerifyActivity.class);
        intent.putExtra("login", login);
        intent.putExtra("password", password);
        intent.putExtra("maskmobile",hidden);
        intent.putExtra("partKey", partKey);
        getContext().startActivity(intent);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Applies the same text to whichever login buttons exist. The unused form's button is null and
     * is skipped.
     */
    public void setLoginBtnTxt(String loginBtnTxt) {
        if (mAccountLoginBtn != null) {
            mAccountLoginBtn.setText(loginBtnTxt);
        }
        if (mMobileLoginBtn != null) {
            mMobileLoginBtn.setText(loginBtnTxt);
        }

    }
}
