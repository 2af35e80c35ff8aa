/*
 * Screen for changing the login name. It shows the current masked account fetched through the
 * presenter, validates the new name and sends it to the presenter. It then shows the outcome and
 * finishes the activity after a successful change unless a plugin hook takes over. Each result
 * callback first checks that the activity is not finishing. Pause, destroy and hidden changes are
 * forwarded to the presenter.
 */
package com.meituan.epassport.manage.modifyaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.PassportErrorHandler;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 修改用户名 Fragment
 */
public class EPassportModifyAccountFragment extends BaseFragment implements IEPassportModifyAccountView {

    static {
        Paladin.record(4696416308047325135L);
    }

    /**
     * Created in onCreate, which runs before onViewCreated calls getAccountInfo on it.
     */
    public EPassportModifyAccountPresenter mModifyAccountPresenter;

    public TextView mOriginalAccountTv;
    public EditText mNewAccountEt;

    public static EPassportModifyAccountFragment instance() {
        return new EPassportModifyAccountFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModifyAccountPresenter = new EPassportModifyAccountPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View baseView = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_change_account), container, false);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleActionBar actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        // Each visible text goes through getI18nText with a key and a local string.
        actionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_modify_account", StringUtils.getString(R.string.epassport_change_account)));
        actionBar.showLeftImage();
        mOriginalAccountTv = (TextView) view.findViewById(R.id.origin_account);
        mNewAccountEt = (EditText) view.findViewById(R.id.user_account);
        mNewAccountEt.setHint(EpassportTextUtils.getI18nText("ep_sdk_number_digits_letters_or_underscores", StringUtils.getString(R.string.epassport_change_account_hint)));
        TextView tipsTv = view.findViewById(R.id.tips);
        // Unlike the other texts, the local string here is a literal rather than a resource.
        tipsTv.setText(EpassportTextUtils.getI18nText("ep_sdk_do_not_modify_username_to_phone_number", "请勿将用户名修改为手机号"));
        final Button completeButton = (Button) view.findViewById(R.id.complete_button);
        completeButton.setText(EpassportTextUtils.getI18nText("ep_sdk_complete", StringUtils.getString(R.string.epassport_complete)));
        TextView tvModifyTips = view.findViewById(R.id.tv_bottom_text);
        tvModifyTips.setText(EpassportTextUtils.getI18nText("ep_sdk_inform_all_users_of_the_modified_account", StringUtils.getString(R.string.epassport_please_notify_all_users_after_account_changed)));
        // The reply arrives in onGetCurrentAccountSuccess or onGetCurrentAccountFailed.
        mModifyAccountPresenter.getAccountInfo();

        completeButton.setOnClickListener(v -> changeAccount());

        // throttleFirst keeps the first click in each one-second window, so a second tap 0.4 s
        // after the first is dropped.
        RxView.clicks(completeButton)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            changeAccount();
        });

        // textChanges emits the current text on subscribe, so an empty field disables the button
        // at once and the first typed character enables it.
        RxTextView.textChanges(mNewAccountEt).map(charSequence -> !TextUtils.isEmpty(charSequence)).subscribe(completeButton::setEnabled);
    }

    private void changeAccount() {
        // Validation runs again on submit because the enabled state only rules out empty input,
        // not the username rule.
        if (checkParams()) {
            mModifyAccountPresenter.changeAccount(ViewUtils.getText(mNewAccountEt));
        }
    }

    /**
     * Empty input is checked first, so blank input gets the "cannot be empty" toast rather than
     * the format message. Each failure shows one toast and returns false.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(ViewUtils.getText(mNewAccountEt))) {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_login_name_cannot_be_empty", StringUtils.getString(R.string.epassport_login_can_not_be_null)));
            return false;
        }
        if (!RegularUtils.isUsername(ViewUtils.getText(mNewAccountEt))) {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_the_account_should_consist_of_520_letters_numbers_or_underscores_form", StringUtils.getString(R.string.epassport_username_rule)));
            return false;
        }
        return true;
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
    public void onGetCurrentAccountSuccess(BizInfoResult bizInfoResult) {
        // Skips touching views when the activity is gone or finishing, since the reply can arrive
        // after the user leaves.
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("account", bizInfoResult.getMaskLogin());
            // The masked login goes both into the map under "account" for the keyed template and
            // through String.format into the local fallback.
            mOriginalAccountTv.setText(EpassportTextUtils.getI18nText("ep_sdk_original_account_input", extraMap, String.format(StringUtils.getString(R.string.epassport_sub_edit_account_account), bizInfoResult.getMaskLogin())));
        }
    }

    @Override
    public void onGetCurrentAccountFailed(Throwable throwable) {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            // caughtException may return null; a toast appears only for a non-null exception
            // marked to be shown.
            EpassportException ex = PassportErrorHandler.singleInstance().caughtException(throwable);
            if (ex != null && ex.isShow()) {
                showToast(ex.getShowMessage());
            }
        }
    }

    @Override
    public void changeSuccess() {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            // A hook returning true has handled success itself; otherwise the default is a toast
            // followed by closing the activity.
            if (EPassportManagerPlugins.getEPassportModifyAccountHook().changeSuccess(getActivity())) {
                return;
            } else {
                showToast(EpassportTextUtils.getI18nText("ep_sdk_account_has_been_modified", StringUtils.getString(R.string.epassport_account_changed)));
                getActivity().finish();
            }
        }
    }

    @Override
    public void changeFailed(Throwable e) {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            EpassportException ee = PassportErrorHandler.singleInstance().caughtException(e);
            // The hook sees the converted exception first, which may be null; the default toast
            // appears only when the hook returns false.
            if (!EPassportManagerPlugins.getEPassportModifyAccountHook().changeFailed(getActivity(), ee)) {
                if (ee != null && ee.isShow()) {
                    showToast(ee.getShowMessage());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle calls are passed on after the superclass handles them.
        mModifyAccountPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModifyAccountPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mModifyAccountPresenter.onHiddenChanged(hidden);
    }
}
