/*
 * Provides the screen side of changing a password. It collects the old and new passwords, checks
 * the new one locally, and hands both to a presenter that it creates in onCreate and keeps
 * informed of pause, hide and destroy. The presenter reports back through the
 * IEPassportModifyPasswordView methods, where a plugin hook may take over the success or failure
 * handling before any default toast. Two optional tip texts come from the static factory or,
 * overriding it, from the host activity's intent extras. A separate link opens the forgot-password
 * flow, and page starts and clicks are sent as statistics tagged with the business account id.
 */
package com.meituan.epassport.manage.modifypassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.PassportErrorHandler;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.manage.modifypassword.forgot.EPassportModifyForgotPasswordActivity;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EPassportModifyPasswordFragment extends BaseFragment implements IEPassportModifyPasswordView {

    static {
        Paladin.record(-3261134373980739269L);
    }

    public TextView mFirstTipsTextView;
    public TextView mSecondTipsTextView;
    public TextView mNewPasswordTv;
    public TextView mOriginalPasswordTv;
    public SimpleActionBar mSimpleActionBar;
    public Button mCompleteBtn;
    /**
     * Tip texts set by instance(String, String); non-empty intent extras in onCreate replace them.
     */
    public String firstTips;
    public String secondTips;
    public IEPassportModifyPasswordPresenter mModifyPasswordPresenter;
    /**
     * Business account id read in onViewCreated and attached to all three statistics events;
     * onStart can use it because the fragment lifecycle runs onViewCreated before onStart.
     */
    public int bizAcctId;

    /**
     * Without tips, the first tip view keeps its layout text and the second is hidden, unless
     * intent extras supply text.
     */
    public static EPassportModifyPasswordFragment instance() {
        return new EPassportModifyPasswordFragment();
    }

    public static EPassportModifyPasswordFragment instance(String firstTips, String secondTips) {
        EPassportModifyPasswordFragment instance = new EPassportModifyPasswordFragment();
        instance.setFirstTips(firstTips);
        instance.setSecondTips(secondTips);
        return instance;
    }

    public void setFirstTips(String firstTips) {
        this.firstTips = firstTips;
    }

    public void setSecondTips(String secondTips) {
        this.secondTips = secondTips;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before the intent check so it exists even when there is no
        // intent, since onPause, onDestroy and onHiddenChanged call it without a null check.
        mModifyPasswordPresenter = new EPassportModifyPasswordPresenter(this);

        if (getActivity().getIntent() == null) {
            return;
        }

        String intentFirstTips = getActivity().getIntent().getStringExtra("first_tips");
        String intentSecondTips = getActivity().getIntent().getStringExtra("second_tips");

        // Only non-empty extras win; a missing or empty extra keeps the value from the factory.
        if (!TextUtils.isEmpty(intentFirstTips)) {
            firstTips = intentFirstTips;
        }

        if (!TextUtils.isEmpty(intentSecondTips)) {
            secondTips = intentSecondTips;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_change_pwd), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bizAcctId = EPassportSdkManager.getAccount().getBizAcctId();
        mOriginalPasswordTv = (TextView) view.findViewById(R.id.origin_pwd);
        mNewPasswordTv = (TextView) view.findViewById(R.id.new_pwd);
        mCompleteBtn = (Button) view.findViewById(R.id.complete_button);
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap sends one request, not two.
        RxView.clicks(mCompleteBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> doChangePassword());
        mSimpleActionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        mSimpleActionBar.showLeftImage();
        mFirstTipsTextView = (TextView) view.findViewById(R.id.first_tips);
        mSecondTipsTextView = (TextView) view.findViewById(R.id.second_tips);
        // An empty string counts as no tip: the first view then keeps its layout text, and the
        // second view is hidden.
        if (!TextUtils.isEmpty(firstTips)) {
            mFirstTipsTextView.setText(firstTips);
        }

        if (TextUtils.isEmpty(secondTips)) {
            mSecondTipsTextView.setVisibility(View.GONE);
        } else {
            mSecondTipsTextView.setText(secondTips);
            mSecondTipsTextView.setVisibility(View.VISIBLE);
        }

        // The forgot-password link is shown only when the business theme allows it.
        view.findViewById(R.id.forgot_old_password).setVisibility(BizThemeManager.THEME.isShowForgetPasswordBtn() ? View.VISIBLE : View.GONE);
        RxView.clicks(view.findViewById(R.id.forgot_old_password)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The forgot flow needs a bound mobile number: it opens only when the
                        // stored token model has a need-change record that does not ask for
                        // binding; a null record also falls to the toast asking the user to bind a
                        // phone first.
                        NeedChangeModel needChangeModel = EPassportPersistUtil.getTokenBaseModel().getNeedChange();
                        if (needChangeModel != null && !needChangeModel.isNeedBindMobile()) {
                            startActivity(EPassportModifyForgotPasswordActivity.buildIntent(getContext(), firstTips, secondTips));
                        }else {
                            showToast("请先绑定手机号后再操作哦");
                        }

                        // The click is tracked whether or not the forgot page opened.
                        HashMap<String, Object> customs = new HashMap<>();
                        HashMap<String, Object> custom = new HashMap<>();
                        custom.put("accountId", bizAcctId);
                        customs.put("custom", custom);
                        StatUtil.onClick("42226642", "c_merchant_307vt7a7", "b_merchant_pgcoiv4d_mc", customs);
                    }
                });
        // Subscribes the complete button to the combined state of both password fields through
        // StateObservable.
        StateObservable.assemble()
                .appendObservable(mOriginalPasswordTv)
                .appendObservable(mNewPasswordTv)
                .subscribe(mCompleteBtn);
    }

    /**
     * 修改密码
     */
    private void doChangePassword() {
        // When validation fails nothing is sent and nothing is tracked; the click event is
        // recorded only after the request has been handed to the presenter.
        if (checkParams()) {
            mModifyPasswordPresenter.changePassword(ViewUtils.getText(mOriginalPasswordTv), ViewUtils.getText(mNewPasswordTv));

            HashMap<String, Object> customs = new HashMap<>();
            HashMap<String, Object> custom = new HashMap<>();
            custom.put("accountId", bizAcctId);
            customs.put("custom", custom);
            StatUtil.onClick("42226642", "c_merchant_307vt7a7", "b_merchant_lrakhn64_mc", customs);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time: old password present, new password present, then the new password's length, characters
     * and complexity. The old password is only checked for being non-empty. For example old "abc"
     * with an empty new password stops at the second check with the enter-new-password toast.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(ViewUtils.getText(mOriginalPasswordTv))) {
            showToast(StringUtils.getString(R.string.epassport_please_enter_origin_pwd));
            return false;
        }

        if (TextUtils.isEmpty(ViewUtils.getText(mNewPasswordTv))) {
            showToast(StringUtils.getString(R.string.epassport_please_enter_new_pwd));
            return false;
        }

        if (!RegularUtils.isPasswordLengthValid(ViewUtils.getText(mNewPasswordTv))) {
            showToast(R.string.epassport_password_length_error);
            return false;
        }
        if (!RegularUtils.isPasswordCharsValid(ViewUtils.getText(mNewPasswordTv))) {
            showToast(R.string.epassport_password_chars_error);
            return false;
        }

        if (!RegularUtils.isPasswordComplexityValid(ViewUtils.getText(mNewPasswordTv))) {
            showToast(R.string.epassport_password_complexity_error);
            return false;
        }
        return true;
    }

    @Override
    public void onModifyPasswordSuccess() {
        // The callback can arrive after the user has left; a finished activity gets no toast and
        // no second finish.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // A hook returning true has handled success itself; otherwise the default is a success
        // toast and closing the activity.
        if (!EPassportManagerPlugins.getEPassportModifyPasswordHook().onModifyPasswordSuccess(getActivity())) {
            showToast(StringUtils.getString(R.string.epassport_change_pwd_success));
            getActivity().finish();
        }
    }

    @Override
    public void onModifyPasswordFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // Maps the raw throwable to the SDK's exception type; the result is checked for null below
        // before use.
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(e);

        // As with success, the hook may consume the failure; the fallback shows a toast only for
        // exceptions marked to be shown, so other failures pass without a message.
        if (!EPassportManagerPlugins.getEPassportModifyPasswordHook().onModifyPasswordFailed(getActivity(), epassportException)) {
            if (epassportException != null && epassportException.isShow()) {
                showToast(epassportException.getShowMessage());
            }
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onStart() {
        // A page-start event is sent each time the fragment starts, which includes coming back
        // from the forgot-password screen.
        super.onStart();
        HashMap<String, Object> customs = new HashMap<>();
        HashMap<String, Object> custom = new HashMap<>();
        custom.put("accountId", bizAcctId);
        customs.put("custom", custom);
        StatUtil.onPageStart("42226642", "c_merchant_307vt7a7", customs);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle events are forwarded to the presenter; of these, only its onDestroy does work,
        // cancelling any pending password change.
        mModifyPasswordPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModifyPasswordPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mModifyPasswordPresenter.onHiddenChanged(hidden);
    }
}
