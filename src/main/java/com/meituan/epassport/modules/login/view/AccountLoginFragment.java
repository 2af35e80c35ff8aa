/*
 * Runs an account-and-password login screen with an optional tenant field, prefilled from saved
 * history, and hands the entered credentials either to an external click listener or to a
 * presenter. Display flags start from the theme in ViewStateHolder and can be overridden through
 * onCreateViewStateHook before the views are built. onViewCreated fixes the setup order:
 * presenter, popup, view state, view lookup, Rx events, prefilled data, then password visibility.
 * Text-change streams from RxBinding are combined both to enable the login button and to build an
 * AccountLoginInfo when it is clicked. The presenter calls back into this view to save accounts,
 * persist passwords and start SMS verification.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.view.business.PassportCheckBox;
import com.meituan.epassport.modules.login.AccountLoginContract;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.AccountLoginViewState;
import com.meituan.epassport.modules.login.model.AccountSavingInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.presenter.AccountLoginPresenter;
import com.meituan.epassport.network.errorhanding.ErrorEnvelope;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.AccountUtils;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;

/**
 * Implements the contract view that the presenter drives; mLoginBtnClickListener and
 * forgetAccOrPwd come from BaseLoginFragment.
 */
public class AccountLoginFragment extends BaseLoginFragment implements AccountLoginContract.View {

    /**
     * Number of text streams when the tenant field is combined in; buildLoginInfo compares the
     * argument count with it to know whether the first value is the tenant.
     */
    private static final int TEXT_INPUT_NUMBER = 3;

    private AutoCompleteTextView mTvTenant;
    private AutoCompleteTextView mTvUsername;
    private AutoCompleteTextView mTvPassword;
    private ImageView mIvClearTenant;
    private ImageView mIvClearUsername;
    private ImageView mIvClearPassword;
    private ImageView mIvLoginHistoryArrow;

    private ToggleButton mTBPwdEye;
    private Button mAccountLoginBtn;

    private PassportCheckBox mBizCheckBox;
    private TextView mKeepPwdHint;

    private TextView mTvTenantLeft;
    private TextView mTvUsernameLeft;
    private TextView mTvPasswordLeft;

    private ViewGroup mVGKeepPwd;
    private ViewGroup mVGUsername;
    private ViewGroup mVGPassword;
    private ViewGroup mVGTenant;

    private AccountLoginContract.Presenter mPresenter;

    /**
     * Built with the fragment, so its constructor reads the theme flags before any hook can
     * override them.
     */
    private ViewStateHolder mViewStateHolder = new ViewStateHolder();

    // 登录页底部提示语
    private TextView mAccountLoginWarningTv;
    // 外卖注册引导
    private TextView mWaimaiSignUpTv;
    private ImageView mWaimaiSignUpIcon;

    /**
     * When null, initView falls back to the biz_account_login string for the button text.
     */
    private String mLoginBtnTxt;
    /**
     * Loaded in initView; null or empty means no history popup is wired and no username is
     * prefilled.
     */
    private List<String> mAccountHistoryList;
    private PopupListWindowManager mPopupListWindowManager;
    //行为标识
    private int mBehavior = 0;

    static {
        PaladinResolver.register("8f1bf26e49af62ec2755aecc83457605");
    }

    public AccountLoginFragment() {
    }

    /**
     * Without a "Behavior" argument, onCreate reads the default 0.
     */
    public static AccountLoginFragment newInstance(String loginBtnTxt) {
        AccountLoginFragment accountLoginFragment = new AccountLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("loginBtnTxt", loginBtnTxt);
        accountLoginFragment.setArguments(bundle);
        return accountLoginFragment;
    }


    /**
     * The listener is stored only in a field, not in the arguments bundle; when it is null,
     * onLoginClicked falls back to the presenter.
     */
    public static AccountLoginFragment newInstance(String loginBtnTxt, EPassportSDK.LoginBtnClickListener loginBtnClickListener, int behavior) {
        AccountLoginFragment accountLoginFragment = new AccountLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("loginBtnTxt", loginBtnTxt);
        bundle.putInt("Behavior", behavior);
        accountLoginFragment.setArguments(bundle);
        accountLoginFragment.mLoginBtnClickListener = loginBtnClickListener;
        return accountLoginFragment;
    }

    /**
     * Only behavior 1 changes anything; other values keep the theme defaults. It must run before
     * initView, which reads the holder flags to set visibility.
     */
    private static void initViewState(int behavior, AccountLoginFragment accountLoginFragment) {
        if (behavior == 1) {
            AccountLoginViewState accountLoginViewState = new AccountLoginViewState.Builder()
                    .keepTenantInput(false).keepPassword(false).keepTenantInput(false).build();
            accountLoginFragment.onCreateViewStateHook(accountLoginViewState);
        }
    }


    /**
     * 文本输入框初始化后的回调
     */
    private void initEditCreatedHook(EditText... editTexts) {
        // Lets the plugin hook adjust the fields right after they are found, before any listeners
        // are attached.
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onEditTextCreatedHook(getActivity(), editTexts);
    }

    /**
     * 初始化输入框的点击回调
     */
    private void initEditEvent() {
        // initEditTextEvent later sets click listeners on the same three fields, which replaces
        // these, since a view keeps one click listener; both sets report to the same plugin hook.
        mTvTenant.setOnClickListener(v -> onTenantEditClicked(v));
        mTvUsername.setOnClickListener(v -> onUsernameEditClicked(v));
        mTvPassword.setOnClickListener(v -> onPasswordEditClicked(v));
    }

    final void onTenantEditClicked(View v) {
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onEditTextClick(getActivity(), (EditText) v);
    }

    final void onUsernameEditClicked(View v) {
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onEditTextClick(getActivity(), (EditText) v);
    }

    final void onPasswordEditClicked(View v) {
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onEditTextClick(getActivity(), (EditText) v);
    }


    @Override
    public boolean isChecked() {
        // Returns false when the checkbox was never found, so onLoginClicked then records
        // remember-password as 0.
        if (mBizCheckBox != null) {
            return mBizCheckBox.isChecked();
        }
        return false;
    }

    @Override
    public void savePwdInfo(AccountLoginInfo accountLoginInfo) {
        // Persists only when password keeping is on; see ViewStateHolder.savePasswordInfo.
        mViewStateHolder.savePasswordInfo(accountLoginInfo);
    }

    @Override
    public int getBehaviorMark() {
        return mBehavior;
    }

    @Override
    public void setBehaviorMark(int behaviorMark) {
        mBehavior = behaviorMark;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "Behavior" key yields 0, so both factory methods and the no-argument
        // constructor all end with a valid behavior.
        if (getArguments() != null) {
            mLoginBtnTxt = getArguments().getString("loginBtnTxt");
            mBehavior = getArguments().getInt("Behavior", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-zero custom layout is used only in landscape; it must supply every view id that
        // initView looks up, because the results are used directly.
        int layoutId = EPassportSDK.getInstance().getAccountLoginLayoutId();
        Configuration configuration = getResources().getConfiguration();

        // 自定义布局只在横屏时使用
        if (layoutId != 0 && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return inflater.inflate(layoutId, container, false);
        }

        return inflater.inflate(PaladinResolver.resolve(R.layout.biz_account_login), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps a presenter set through onCreatePresenterHook, since createPresenter only builds
        // one when the field is null.
        mPresenter = createPresenter();
        initPopupListWindowManager();
        // Must precede initView, because initView and the holder read keepTenantInput,
        // keepPassword and the hint flags.
        initViewState(mBehavior, this);
        initView(view);
        initEvent();
        initEditTextEvent();
        // Runs after initEvent so the prefilled username already flows through the text streams
        // and updates the button state.
        initUserPasswordData();
        // Runs after the prefill so a remembered password is not shown in plain text.
        initEyeCheckState();
    }


    /**
     * A null state leaves the current flags untouched; otherwise all four flags are replaced.
     * Returns this for chaining and only affects views built after it is called.
     */
    public AccountLoginFragment onCreateViewStateHook(AccountLoginViewState accountLoginViewState) {
        if (accountLoginViewState == null) {
            return this;
        }
        mViewStateHolder.setKeepPassword(accountLoginViewState.isKeepPassword());
        mViewStateHolder.setKeepTenantInput(accountLoginViewState.isKeepTenantInput());

        mViewStateHolder.setKeepWarnHint(accountLoginViewState.isKeepWarnHint());
        mViewStateHolder.setKeepWaimaiHint(accountLoginViewState.isKeepWaimaiHint());
        return this;
    }


    /**
     * Takes effect only if called before onViewCreated, where createPresenter keeps whatever is
     * already set.
     */
    public AccountLoginFragment onCreatePresenterHook(AccountLoginContract.Presenter accountPresenterHook) {
        mPresenter = accountPresenterHook;
        return this;
    }

    public AccountLoginContract.Presenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new AccountLoginPresenter(this, SchedulerProvider.getInstance());
        }
        return mPresenter;
    }


    private void initEvent() {
        // RxBinding's textChanges emits the current text on subscribe, so the combined streams
        // below get initial values without any typing.
        Observable<CharSequence> observableUsername = RxTextView.textChanges(mTvUsername);
        Observable<CharSequence> observablePassword = RxTextView.textChanges(mTvPassword);

        Observable<Boolean> observableUsernameFocusChange = RxView.focusChanges(
                mTvUsername);
        Observable<Boolean> observablePasswordFocusChange = RxView.focusChanges(
                mTvPassword);

        // Each clear icon gets its field's text and focus streams, and a click handler that
        // targets that same field.
        ObservableUtil.handleClearBtn(mIvClearUsername, observableUsername, observableUsernameFocusChange);
        ObservableUtil.handleClearBtn(mIvClearPassword, observablePassword, observablePasswordFocusChange);

        // 处理清除输入框的逻辑
        ObservableUtil.handleClearBtnClick(mIvClearUsername, mTvUsername);
        ObservableUtil.handleClearBtnClick(mIvClearPassword, mTvPassword);

        // 密码输入框按下回车键时触发登录按钮
        mTvPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mAccountLoginBtn.performClick();
                }

                return false;
            }
        });

        // Stays null when the tenant field is hidden, so only the username and password streams
        // are combined.
        Observable<CharSequence> observableTenant = null;
        if (mViewStateHolder.isKeepTenantInput()) {
            observableTenant = RxTextView.textChanges(mTvTenant);
            Observable<Boolean> observableTenantFocusChange = RxView.focusChanges(
                    mTvTenant);

            ObservableUtil.handleClearBtnClick(mIvClearTenant, mTvTenant);
            ObservableUtil.handleClearBtn(mIvClearTenant, observableTenant, observableTenantFocusChange);
        }

        // The popup is wired only if history existed when the view was built; each arrow click
        // reloads the history so accounts added since then appear.
        if (mAccountHistoryList != null && mAccountHistoryList.size() > 0) {
            mPopupListWindowManager.initDefaultPopListWindow(mVGUsername,
                    PopupListAdapter.transform(mAccountHistoryList, false)
            );
            RxView.clicks(mIvLoginHistoryArrow).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    mPopupListWindowManager.updatePopListData(PopupListAdapter
                            .transform(BizPersistUtil.getHistoryList(getActivity()),
                                    false));
                    mPopupListWindowManager.showListPopupWindow();
                }
            });
        }


        // The order tenant, username, password must match the indexes used in buildLoginInfo.
        List<Observable<CharSequence>> combineTextList = new ArrayList<>();
        if (observableTenant != null) {
            combineTextList.add(observableTenant);
        }
        combineTextList.add(observableUsername);
        combineTextList.add(observablePassword);
        // Not subscribed here; it becomes active through withLatestFrom on the login button
        // clicks.
        Observable<AccountLoginInfo> accountLoginInfoObservable = Observable.combineLatest(combineTextList, new FuncN<AccountLoginInfo>() {
            @Override
            public AccountLoginInfo call(Object... args) {
                return buildLoginInfo(args);
            }
        });

        // The toggle's checked state is read after the click, so checked means the password should
        // now be visible.
        RxView.clicks(mTBPwdEye).map(new Func1<Void, Boolean>() {
            @Override
            public Boolean call(Void aVoid) {
                return mTBPwdEye.isChecked();
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                EpassportPlugins.getInstance().getEpassportAccountLoginHook().onPasswordEyeClick(getActivity());
                if (checked) {
                    // 输入类型设为可见密码
                    mTvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 输入类型设为隐藏密码
                    mTvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of non-empty text after the input type change.
                Editable editable = mTvPassword.getText();
                if (!TextUtils.isEmpty(editable)) {
                    Selection.setSelection(editable, editable.length());
                }
            }
        });

        // Mirrors isLoginInputValid: the tenant must be non-empty only when the tenant field is
        // kept.
        List<Observable<Boolean>> observableList = new ArrayList<>();

        if (mViewStateHolder.isKeepTenantInput()) {
            observableList.add(observableTenant.map(new Func1<CharSequence, Boolean>() {
                @Override
                public Boolean call(CharSequence charSequence) {
                    return !TextUtils.isEmpty(charSequence);
                }
            }));
        }

        observableList.add(observableUsername.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        }));

        observableList.add(observablePassword.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return !TextUtils.isEmpty(charSequence);
            }
        }));


        // Enables the button only when every field is non-empty; for example, username "u1" with
        // an empty password gives [true, false] and the button is disabled.
        Observable.combineLatest(observableList, new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                for (Object obj : args) {
                    if (!(boolean) obj) {
                        return false;
                    }
                }
                return true;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mAccountLoginBtn.setEnabled(aBoolean);
            }
        });

        // withLatestFrom drops clicks that arrive before any login info exists. The filter
        // rechecks the inputs, because performClick from the ENTER key fires even while the button
        // is disabled.
        RxView.clicks(mAccountLoginBtn)
                .share()
                .withLatestFrom(accountLoginInfoObservable, new Func2<Void, AccountLoginInfo, AccountLoginInfo>() {
                    @Override
                    public AccountLoginInfo call(Void aVoid, AccountLoginInfo accountLoginInfo) {
                        return accountLoginInfo;
                    }
                })
                .filter(new Func1<AccountLoginInfo, Boolean>() {
                    @Override
                    public Boolean call(AccountLoginInfo accountLoginInfo) {
                        return isLoginInputValid(accountLoginInfo);
                    }
                })
                .subscribe(new Action1<AccountLoginInfo>() {
                    @Override
                    public void call(AccountLoginInfo accountLoginInfo) {
                        onLoginClicked(accountLoginInfo);
                    }
                });
        // Tapping the bottom warning text goes to the base fragment's forgot-account-or-password
        // flow.
        RxView.clicks(mAccountLoginWarningTv).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onForgetClicked(aVoid);
            }
        });

        // This is gated on the theme flag rather than the holder's keepPassword, so the row can
        // stay tappable even when behavior 1 has hidden it.
        if (BizThemeManager.THEME.isShowKeepPwd() && mVGKeepPwd != null) {
            RxView.clicks(mVGKeepPwd).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    onCheckBoxToggleClicked(aVoid);
                }
            });
        }

        initEditEvent();

        // Gives the plugin the login button after all click subscriptions are in place.
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onPerformClick(mAccountLoginBtn);
    }

    /**
     * With three values they are tenant, login and password in that order. With two values, ERP
     * mode takes the part key from the stored bound tenant id, and otherwise sets part type 0 and
     * part key "0". For example, ["123", "u1", "pw"] gives part key "123" and login "u1".
     */
    static AccountLoginInfo buildLoginInfo(Object[] mobileLoginInfo) {
        AccountLoginInfo accountLoginInfo = new AccountLoginInfo();
        if (mobileLoginInfo.length == TEXT_INPUT_NUMBER) {
            accountLoginInfo.setPartKey(mobileLoginInfo[0].toString());
            accountLoginInfo.setLogin(mobileLoginInfo[1].toString());
            accountLoginInfo.setPassword(mobileLoginInfo[2].toString());
            accountLoginInfo.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        } else {
            if (AccountGlobal.INSTANCE.isERP()) {
                accountLoginInfo.setPartKey(BizPersistUtil.getBoundTenantId(EPassportSDK.getInstance().getContext()));
                accountLoginInfo.setLogin(mobileLoginInfo[0].toString());
                accountLoginInfo.setPassword(mobileLoginInfo[1].toString());
                accountLoginInfo.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
            } else {
                accountLoginInfo.setLogin(mobileLoginInfo[0].toString());
                accountLoginInfo.setPassword(mobileLoginInfo[1].toString());
                accountLoginInfo.setPartType(0);
                accountLoginInfo.setPartKey("0");
            }
        }
        return accountLoginInfo;
    }

    /**
     * Called after the button's enable check, so it guards click paths that skip that state.
     */
    final Boolean isLoginInputValid(AccountLoginInfo accountLoginInfo) {
        if (mViewStateHolder.isKeepTenantInput()) {
            return !(TextUtils.isEmpty(accountLoginInfo.getPartKey()) || TextUtils.isEmpty(accountLoginInfo.getLogin()) || TextUtils.isEmpty(accountLoginInfo.getPassword()));
        } else {
            return !(TextUtils.isEmpty(accountLoginInfo.getLogin()) || TextUtils.isEmpty(accountLoginInfo.getPassword()));
        }
    }

    final void onLoginClicked(AccountLoginInfo accountLoginInfo) {
        // The keyboard is hidden first so it does not cover any result dialog or screen.
        AccountUtils.hideSoftInput(getActivity(), mTvPassword);
        // Records the checkbox as 1 or 0 so the presenter can pass it to savePwdInfo and the saved
        // history.
        accountLoginInfo.setRememberPwd(isChecked() ? 1 : 0);
        StatUtil.onClick(
                "40629608",
                "c_zh5uep1k",
                "b_6ciybp5j");
        // An external listener takes precedence; the presenter is used only when none was
        // supplied.
        if (mLoginBtnClickListener != null) {
            mLoginBtnClickListener.onAccountLoginClick(accountLoginInfo);
        } else {
            mPresenter.doLoginWithAccount(accountLoginInfo);
        }
    }

    final void onForgetClicked(Void aVoid) {
        forgetAccOrPwd();
    }

    final void onCheckBoxToggleClicked(Void aVoid) {
        // The whole keep-password row acts as the checkbox's tap target.
        mBizCheckBox.toggle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the presenter to drop its subscriptions each time the screen is paused.
        mPresenter.unSubscribe();
    }


    @Override
    public void startSmsVerifyActivity(String mobile, String username, String tenantId, String maskMobile) {
        // Unlike the six-argument overload, this one always finishes the host activity.
        Intent smsVerifyIntent = new Intent(getContext(), SmsVerifyActivity.class);
        smsVerifyIntent.putExtra("login", mobile);
        smsVerifyIntent.putExtra("password", username);
        smsVerifyIntent.putExtra("maskmobile", tenantId);
        smsVerifyIntent.putExtra("partKey", maskMobile);
        startActivity(smsVerifyIntent);
        getActivity().finish();
    }

    /**
     * 实现弹窗功能
     */
    private void initPopupListWindowManager() {
        // The arrow icon points up while the list is showing and down once it is dismissed.
        mPopupListWindowManager = new PopupListWindowManager(getActivity());
        mPopupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {
            @Override
            public void onShowing() {
                mIvLoginHistoryArrow.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_up));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel item) {
                // A chosen history entry replaces the username, puts the cursor at its end, and
                // loads that account's saved password when one exists.
                mTvUsername.setText(item.getText());
                mTvUsername.setSelection(item.getText().length());
                if (!TextUtils.isEmpty(item.getText())) {
                    mViewStateHolder.displayPassword(item.getText());
                }

            }

            @Override
            public void onDismiss() {
                mIvLoginHistoryArrow.setImageResource(PaladinResolver.resolve(R.drawable.biz_ic_arrow_down));
            }
        });
    }

    @Override
    public void startSmsVerifyActivity(String mobile, String username, String tenantId, String maskMobile, String bgSource, String partType) {
        Intent smsVerifyIntent = new Intent(getContext(), SmsVerifyActivity.class);
        smsVerifyIntent.putExtra("login", mobile);
        smsVerifyIntent.putExtra("password", username);
        smsVerifyIntent.putExtra("maskmobile", tenantId);
        smsVerifyIntent.putExtra("partKey", maskMobile);
        smsVerifyIntent.putExtra("partType", partType);
        smsVerifyIntent.putExtra("mBgSource", bgSource);
        smsVerifyIntent.putExtra("behavior", mBehavior);
        startActivity(smsVerifyIntent);
        // Only the default behavior finishes the host activity; for other behaviors the login
        // screen stays underneath.
        if (mBehavior == 0) {
            getActivity().finish();
        }
    }

    private void initView(View view) {
        View tenantHeader = view.findViewById(R.id.biz_account_header_driver);
        // Reads the field directly; it matches isKeepTenantInput and so follows any hook override
        // applied earlier.
        tenantHeader.setVisibility(mViewStateHolder.keepTenantInput ? View.VISIBLE : View.GONE);
        mVGUsername = (ViewGroup) view.findViewById(R.id.biz_container_username);
        mVGPassword = (ViewGroup) view.findViewById(R.id.biz_container_pwd);
        mIvLoginHistoryArrow = (ImageView) view.findViewById(R.id.biz_iv_login_history_arrow);
        mAccountHistoryList = BizPersistUtil.getHistoryList(getActivity());
        // A non-null but empty history still shows the arrow, although initEvent then wires no
        // popup to it.
        if (mAccountHistoryList != null
                && mBehavior == 0) {
            mIvLoginHistoryArrow.setVisibility(View.VISIBLE);
        } else {
            mIvLoginHistoryArrow.setVisibility(View.GONE);
        }
        mTvTenantLeft = (TextView) view.findViewById(R.id.biz_tv_tenant_left);
        mTvUsernameLeft = (TextView) view.findViewById(R.id.biz_tv_username_left);
        mTvPasswordLeft = (TextView) view.findViewById(R.id.biz_tv_password_left);

        mTvTenant = (AutoCompleteTextView) view.findViewById(R.id.biz_tv_tenant);
        // Prefills the last tenant id even when the tenant row is hidden, so it is only shown if
        // the row is visible.
        String tenantId = BizPersistUtil.getLastTenantId(getContext());
        if (!TextUtils.isEmpty(tenantId)) {
            mTvTenant.setText(tenantId);
        }
        mTvUsername = (AutoCompleteTextView) view.findViewById(R.id.biz_tv_username);
        mTvPassword = (AutoCompleteTextView) view.findViewById(R.id.biz_tv_password);
        mIvClearTenant = (ImageView) view.findViewById(R.id.biz_iv_clear_tenant);
        mIvClearUsername = (ImageView) view.findViewById(R.id.biz_iv_clear_username);
        mIvClearPassword = (ImageView) view.findViewById(R.id.biz_iv_clear_password);
        mTvTenant.setContentDescription(getString(R.string.biz_tenant_content_description));
        mTvUsername.setContentDescription(getString(R.string.biz_user_content_description));
        mTvPassword.setContentDescription(getString(R.string.biz_password_content_description));
        mTBPwdEye = (ToggleButton) view.findViewById(R.id.biz_tb_password_eye);
        mAccountLoginBtn = (Button) view.findViewById(R.id.biz_login_btn_account);
        mAccountLoginBtn.setText(mLoginBtnTxt != null ? mLoginBtnTxt : getString(R.string.biz_account_login));
        mAccountLoginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());

        // 登录页底部提示语
        mAccountLoginWarningTv = (TextView) view.findViewById(R.id.biz_account_login_warning_tv);
        mWaimaiSignUpTv = (TextView) view.findViewById(R.id.biz_waimai_sign_up_tv);
        mWaimaiSignUpIcon = (ImageView) view.findViewById(R.id.biz_waimai_icon);
        mWaimaiSignUpTv.setTextColor(BizThemeManager.THEME.getThemeColor());
        // Runs before onCreateViewStateHolder, so it must not touch the views that the holder
        // looks up.
        initBottomWarning(mAccountLoginWarningTv);
        mAccountLoginWarningTv.setTextColor(BizThemeManager.THEME.getThemeColor());

        // Finds the tenant container, keep-password row and checkbox; initEvent and
        // displayPassword use them, so this must run first.
        mViewStateHolder.onCreateViewStateHolder(view);
        initEditCreatedHook(mTvTenant, mTvUsername, mTvPassword);
    }

    private void initBottomWarning(final TextView accountLoginWarningTv) {
        // The Waimai sign-up link shows only for the default behavior and when its flag is on;
        // when it shows, the warning text moves to the right edge with a 16 dp margin.
        if (mViewStateHolder.isKeepWaimaiHint() && mBehavior == 0) {
            mWaimaiSignUpTv.setVisibility(View.VISIBLE);
            mWaimaiSignUpIcon.setVisibility(View.VISIBLE);
            mWaimaiSignUpTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWaimaiSignUpClicked(v);
                }
            });
            // Copies the existing size parameters so only the alignment and margin change.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(accountLoginWarningTv.getLayoutParams());
            layoutParams.rightMargin = dip2Px(16);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            accountLoginWarningTv.setLayoutParams(layoutParams);
        } else {
            mWaimaiSignUpTv.setVisibility(View.GONE);
            mWaimaiSignUpIcon.setVisibility(View.GONE);
        }

    }

    final void onWaimaiSignUpClicked(View v) {
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onWaimaiSignUpClickHook(getActivity());
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 1.5 gives 24.0 + 0.5 = 24.5, which becomes 24
     * px.
     */
    private int dip2Px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initUserPasswordData() {
        // Nothing is prefilled when there is no saved history.
        if (mAccountHistoryList == null || mAccountHistoryList.isEmpty()) {
            return;
        }
        // Uses the first history entry as the default username.
        String username = mAccountHistoryList.get(0);
        mTvUsername.setText(username);
        if (mViewStateHolder.isKeepPassword()) {
            mViewStateHolder.displayPassword(username);
        }
    }


    private void initEyeCheckState() {
        // Shows the password only when the hook asks for it and the field is still empty, so a
        // prefilled saved password stays masked.
        if (EpassportPlugins.getInstance().getEpassportAccountLoginHook().onShowInputingPassword() &&
                TextUtils.isEmpty(mTvPassword.getText().toString())) {
            mTBPwdEye.setChecked(true);
            mTvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    private void initEditTextEvent() {
        // These listeners replace the ones set in initEditEvent and report to the same hook.
        mTvTenant.setOnClickListener(v -> onTenantTextClicked(v));
        mTvUsername.setOnClickListener(v -> onUsernameTextClicked(v));
        mTvPassword.setOnClickListener(v -> onPasswordTextClicked(v));
    }

    final void onTenantTextClicked(View v) {
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onEditTextClick(getActivity(), (EditText) v);
    }

    final void onUsernameTextClicked(View v) {
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onEditTextClick(getActivity(), (EditText) v);
    }

    final void onPasswordTextClicked(View v) {
        EpassportPlugins.getInstance().getEpassportAccountLoginHook().onEditTextClick(getActivity(), (EditText) v);
    }


    @Override
    public void saveAccountInfo(User user) {
        // Adds the login to the history list that the popup reloads on its next arrow click.
        BizPersistUtil.saveAccountInfo(getContext(), user);
        BizPersistUtil.saveAccountToHistory(getContext(), user.getLogin());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void uploadErrorEnvelope(ErrorEnvelope errorEnvelope) {

    }

    /**
     * Holds the four display flags that start from the theme and can be overridden by
     * onCreateViewStateHook. It also looks up and toggles the views tied to those flags, and loads
     * or saves remembered passwords.
     */
    private final class ViewStateHolder {
        private boolean keepPassword;
        private boolean keepTenantInput;

        private boolean keepWarnHint;
        private boolean keepWaimaiHint;

        private ViewStateHolder() {
            keepPassword = BizThemeManager.THEME.isShowKeepPwd();
            keepTenantInput = BizThemeManager.THEME.isShowTenant();
            keepWarnHint = BizThemeManager.THEME.isShowLoginWarningTxt();
            keepWaimaiHint = BizThemeManager.THEME.isShowWaimaiSignUpTxt();
        }

        public boolean isKeepWaimaiHint() {
            return keepWaimaiHint;
        }

        public void setKeepWaimaiHint(boolean keepWaimaiHint) {
            this.keepWaimaiHint = keepWaimaiHint;
        }

        public boolean isKeepWarnHint() {
            return keepWarnHint;
        }

        public void setKeepWarnHint(boolean keepWarnHint) {
            this.keepWarnHint = keepWarnHint;
        }

        public boolean isKeepPassword() {
            return keepPassword;
        }

        public void setKeepPassword(boolean keepPassword) {
            this.keepPassword = keepPassword;
        }

        public boolean isKeepTenantInput() {
            return keepTenantInput;
        }

        public void setKeepTenantInput(boolean keepTenantInput) {
            this.keepTenantInput = keepTenantInput;
        }

        /**
         * Sets visibility for the keep-password row, tenant row and warning text; the Waimai flag
         * is applied in initBottomWarning instead.
         */
        public void onCreateViewStateHolder(View view) {
            initView(view);
            mVGKeepPwd.setVisibility(keepPassword ? View.VISIBLE : View.GONE);
            mVGTenant.setVisibility(keepTenantInput ? View.VISIBLE : View.GONE);

            mAccountLoginWarningTv.setVisibility(keepWarnHint ? View.VISIBLE : View.GONE);
        }

        private void initView(View view) {
            mVGTenant = (ViewGroup) view.findViewById(R.id.biz_container_tenant);
            mVGKeepPwd = (ViewGroup) view.findViewById(R.id.biz_container_keep_pwd);
            mBizCheckBox = (PassportCheckBox) view.findViewById(R.id.biz_checkbox);
            // The hint is looked up and colored only when password keeping is on; otherwise
            // mKeepPwdHint stays null.
            if (keepPassword) {
                mKeepPwdHint = (TextView) view.findViewById(R.id.biz_tv_keep_pwd_hint);
                mKeepPwdHint.setTextColor(BizThemeManager.THEME.getKeepPwdHintColor());
            }
        }

        /**
         * Does nothing unless password keeping is on. A saved entry with rememberPwd 0, or no
         * entry at all, yields an empty password. The field is always overwritten, so switching to
         * such an account clears the previous password, and the checkbox ends up checked exactly
         * when a password was filled in.
         */
        private void displayPassword(String username) {
            if (!keepPassword) {
                return;
            }
            AccountSavingInfo accountSavingInfo = BizPersistUtil.getPasswordOfUser(getContext(), username);
            String pwd = "";
            if (accountSavingInfo != null && accountSavingInfo.getRememberPwd() != 0) {
                pwd = TextUtils.isEmpty(accountSavingInfo.getPassword()) ? "" : accountSavingInfo.getPassword();
            }
            mTvPassword.setText(pwd);
            mBizCheckBox.setChecked(!TextUtils.isEmpty(pwd));

        }

        public void savePasswordInfo(AccountLoginInfo mAccountLoginInfo) {
            // Writes the account and password to history only when password keeping is on.
            if (keepPassword) {
                BizPersistUtil.saveAccountAndPwdToHistory(getContext(), mAccountLoginInfo);
            }
        }
    }
}
