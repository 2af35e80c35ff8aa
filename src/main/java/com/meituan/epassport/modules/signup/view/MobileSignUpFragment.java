/*
 * Runs a phone-number and SMS-code sign-up form. onCreate reads an optional commit-button label
 * from the arguments, and onViewCreated creates the presenter, binds the views and wires the
 * RxBinding streams. Those streams drive the clear icons and decide when the captcha and commit
 * buttons are enabled, and clicks on either button go to the presenter. The presenter calls back
 * into the view methods: countdownMsgCode, signUpSuccess, signUpFailure and handleThrowable. On
 * success the account is saved locally and then handed to the plugin hook.
 */
package com.meituan.epassport.modules.signup.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.signup.SignUpContract;
import com.meituan.epassport.modules.signup.SignUpUtils;
import com.meituan.epassport.modules.signup.presenter.SignUpPresenter;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.epassport.base.utils.RegularUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Fills the view side of SignUpContract, and every network step is delegated to the presenter.
 */
public class MobileSignUpFragment extends BaseFragment implements SignUpContract.View {

    /**
     * Set in onViewCreated, so it stays null until the view exists. The click handlers read it
     * only when a tap happens.
     */
    private SignUpContract.Presenter mPresenter;

    private Button mCaptchaBtn;
    private Button mCommitBtn;
    private EditText mMsgEdit;
    private EditText mPhoneEdit;
    private ImageView mClearOne;
    private ImageView mClearTwo;
    private Button privacyConfirm;
    private Button policyConfirm;

    /**
     * Null when no argument was supplied. In that case the commit button keeps the text from the
     * layout.
     */
    private String mLoginBtnTxt;

    static {
        b.a("1cd371db6350670f338a2851c2533d8d");
    }

    /**
     * Stores the label under "loginBtnTxt", the key onCreate reads back. Passing it through the
     * arguments lets it survive when Android re-creates the fragment.
     */
    public static MobileSignUpFragment newInstance(String loginBtn) {
        Bundle args = new Bundle();
        args.putString("loginBtnTxt", loginBtn);
        MobileSignUpFragment fragment = new MobileSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against instances created without newInstance.
        if (getArguments() != null) {
            mLoginBtnTxt = getArguments().getString("loginBtnTxt");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = b.a(R.layout.biz_sign_up_fragment);
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and initView must run before initEvent, because initEvent subscribes to
        // the fields that initView fills. Running it earlier would dereference null views.
        mPresenter = createPresenter();
        initView(view);
        initEvent();

        // An empty string counts as absent, so the layout's own text is kept.
        if (!TextUtils.isEmpty(mLoginBtnTxt)) {
            mCommitBtn.setText(mLoginBtnTxt);
        }

        // Starts the commit button disabled. Only the combined phone-and-code check in initEvent
        // turns it on.
        mCommitBtn.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public SignUpContract.Presenter createPresenter() {
        return new SignUpPresenter(this, SchedulerProvider.getInstance());
    }

    /**
     * This screen has no next page, so the callback does nothing.
     */
    @Override
    public void showNextPager() {
    }

    @Override
    public void countdownMsgCode() {
        // The countdown changes the captcha button's text. Because the phone-stream check requires
        // that text to equal biz_retrieve_code, typing cannot re-enable the button while the
        // countdown runs.
        SignUpUtils.countdownMsgCode(mCaptchaBtn);
    }

    @Override
    public void signUpSuccess(User user) {
        // The account is saved with the application context before the plugin hook runs.
        BizPersistUtil.saveAccountInfo(getContext().getApplicationContext(), user);
        EpassportPlugins.getInstance().getEpassportMobileSignUpHook().onSuccess(getActivity(), user);
    }

    @Override
    public void signUpFailure(Throwable e) {
        // The error goes to the hook unchanged, and the fragment shows nothing itself.
        EpassportPlugins.getInstance().getEpassportMobileSignUpHook().onFailure(getActivity(), e);
    }

    @Override
    public void handleThrowable(Throwable e) {
        // Generic errors are delegated to the helper, with this fragment as the host.
        BizErrorHelper.handleThrowable(this, e);
    }

    private void initView(View view) {
        // The international-code row is always hidden on this form.
        view.findViewById(R.id.inter_code_layout).setVisibility(View.GONE);

        mPhoneEdit = view.findViewById(R.id.phone_edit);
        mMsgEdit = view.findViewById(R.id.msg_edit);

        mCaptchaBtn = view.findViewById(R.id.captcha_btn);
        mClearOne = view.findViewById(R.id.clear_one);
        mClearTwo = view.findViewById(R.id.clear_two);
        mCommitBtn = view.findViewById(R.id.commit_btn);
        // The button drawable and link colours come from the current theme when the view is bound.
        mCommitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        //注册协议
        privacyConfirm = view.findViewById(R.id.privacy_confirm);
        policyConfirm = view.findViewById(R.id.policy_confirm);
        privacyConfirm.setTextColor(BizThemeManager.THEME.getThemeColor());
        policyConfirm.setTextColor(BizThemeManager.THEME.getThemeColor());
        // isVisibleProtocol returns false here, so the agreement row stays GONE unless a subclass
        // overrides it.
        if (!isVisibleProtocol()) {
            view.findViewById(R.id.protocol_confirm).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.protocol_confirm).setVisibility(View.VISIBLE);
        }

    }

    private void initEvent() {
        // share() lets the several subscribers to the phone text use one shared stream. The
        // SMS-code stream is not shared, so each subscriber gets its own.
        Observable<CharSequence> phoneObservable = RxTextView.textChanges(mPhoneEdit).share();
        Observable<CharSequence> msgObservable = RxTextView.textChanges(mMsgEdit);
        Observable<Boolean> phoneVisibleObservable = RxView.focusChanges(mPhoneEdit);
        Observable<Boolean> msgVisibleObservable = RxView.focusChanges(mMsgEdit);

        // Each clear icon follows its field's text and focus, and tapping it empties that same
        // field.
        ObservableUtil.handleClearBtn(mClearOne, phoneObservable, phoneVisibleObservable);
        ObservableUtil.handleClearBtn(mClearTwo, msgObservable, msgVisibleObservable);
        ObservableUtil.handleClearBtnClick(mClearOne, mPhoneEdit);
        ObservableUtil.handleClearBtnClick(mClearTwo, mMsgEdit);

        // For example, a phone number that passes isMobileSimple enables the button only while it
        // still shows the retrieve-code text. An invalid number disables it at once.
        phoneObservable
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return RegularUtils.isMobileSimple(charSequence.toString()) &&
                                TextUtils.equals(mCaptchaBtn.getText(), getString(R.string.biz_retrieve_code));
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mCaptchaBtn.setEnabled(aBoolean);
                    }
                });

        // combineLatest emits once both fields have produced text, then again on every change to
        // either. For example, a valid phone with an empty code gives false, and typing "1" into
        // the code field gives true.
        Observable.combineLatest(phoneObservable, msgObservable, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                return !TextUtils.isEmpty(charSequence) &&
                        !TextUtils.isEmpty(charSequence2) &&
                        RegularUtils.isMobileSimple(charSequence.toString());
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mCommitBtn.setEnabled(aBoolean);
            }
        });

        // The request uses the phone text as it is at the moment of the tap. Taps only arrive
        // while the button is enabled.
        RxView.clicks(mCaptchaBtn)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.sendSmsCode(mPhoneEdit.getText().toString(), "86");
                    }
                });

        phoneObservable
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return RegularUtils.isMobileSimple(charSequence.toString()) &&
                                TextUtils.equals(mCaptchaBtn.getText(), getString(R.string.biz_retrieve_code));
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mCaptchaBtn.setEnabled(aBoolean);
                    }
                });

        Observable.combineLatest(phoneObservable, msgObservable, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                return !TextUtils.isEmpty(charSequence) &&
                        !TextUtils.isEmpty(charSequence2) &&
                        RegularUtils.isMobileSimple(charSequence.toString());
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mCommitBtn.setEnabled(aBoolean);
            }
        });

        // The keyboard is hidden before the request. The phone and code are read at click time, so
        // edits made up to the tap are included.
        RxView.clicks(mCommitBtn)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SignUpUtils.hideSoftInput(getContext(), mMsgEdit);
                        mPresenter.mobilesignUp(mPhoneEdit.getText().toString(), "86", mMsgEdit.getText().toString());
                    }
                });
        // Both links forward to the overridable hooks below, which are empty here.
        privacyConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPrivacyClick();
            }
        });
        policyConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPolicyClick();
            }
        });
    }

    /**
     * Subclasses override this to show the agreement row.
     */
    public boolean isVisibleProtocol() {
        return false;
    }

    /**
     * Both click hooks are empty here, so tapping the links does nothing unless a subclass
     * overrides them.
     */
    public void onPrivacyClick() {
    }

    public void onPolicyClick() {
    }
}
