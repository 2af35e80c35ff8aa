/*
 * Runs the dialog that makes a user replace a password flagged as weak. The user types the old and
 * new password, and the new one is checked locally before being handed to WeakPasswordPresenter.
 * The presenter sends it and calls back onPostSuccess. On success, the stored token model has its
 * need-change flag cleared and is passed to dialogListener. The back arrow logs the account out
 * instead of just closing. The presenter is created in onCreate, its request is cancelled in
 * onPause, and it drops its link to this fragment in onDestroy.
 */
package com.meituan.epassport.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.SimpleDialogFragment;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.extra.EditTextFilter;
import com.meituan.epassport.base.extra.Utils;
import com.meituan.epassport.base.network.ILogoutCallback;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The first type argument is the server reply this dialog receives; the second is the model handed
 * to dialogListener after a successful change.
 */
public class WeakPasswordFragment extends SimpleDialogFragment<EPassportApiResponse<NormalResponse>, TokenBaseModel> {

    static {
        Paladin.record(-4954069606427984254L);
    }

    public EditText oldPassword;

    public EditText newPassword;

    public Button mButton;

    public SimpleActionBar mToolbar;

    /**
     * Receives this fragment as its ViewControllerOwner, so loading and result callbacks come back
     * here.
     */
    public WeakPasswordPresenter mPasswordPresenter;

    @Override
    public int mode() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, so it already exists when the button listener can fire.
        mPasswordPresenter = new WeakPasswordPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_weak_password), container, false);
        oldPassword = view.findViewById(R.id.origin_pwd);
        newPassword = view.findViewById(R.id.new_pwd);
        mButton = view.findViewById(R.id.complete_button);
        mToolbar = view.findViewById(R.id.weak_action_bar);

        // Each visible text uses a localized key, with the app string resource as the fallback.
        mToolbar.setTitle(EpassportTextUtils.getI18nText(
                "ep_sdk_modify_password", StringUtils.getString(R.string.epassport_change_pwd)));

        TextView weakPwHint = view.findViewById(R.id.weak_pw_hint);
        // EditTextFilter is applied to the new-password field with 20 only when the part type is
        // non-zero; with part type 0 no filter is set here.
        if(ParamsManager.INSTANCE.getRequiredParams().getPartType() != 0){
            EditTextFilter.setFilter(newPassword, 20);
        }

        weakPwHint.setText(EpassportTextUtils.getI18nText(
                "ep_sdk_password_too_simple_there", StringUtils.getString(R.string.epassport_pw_weak_please_change_pw)));
        weakPwHint.setVisibility(View.VISIBLE);

        TextView tvOldPwd = view.findViewById(R.id.tv_old_pwd);
        tvOldPwd.setText(EpassportTextUtils.getI18nText(
                "ep_sdk_original_password",
                StringUtils.getString(R.string.epassport_origin_pwd))
        );
        oldPassword.setHint(EpassportTextUtils.getI18nText(
                "ep_sdk_please_enter_original_password",
                StringUtils.getString(R.string.epassport_please_enter_origin_pwd))
        );

        TextView tvNewPwd = view.findViewById(R.id.tv_pwd);
        tvNewPwd.setText(EpassportTextUtils.getI18nText(
                "ep_sdk_new_password", StringUtils.getString(R.string.epassport_new_pwd))
        );
        newPassword.setHint(EpassportTextUtils.getI18nText(
                "ep_sdk_number_digits_must_contain_numbers_and_letters",
                StringUtils.getString(R.string.epassport_must_contain_alphanum)
        ));

        mButton.setText(EpassportTextUtils.getI18nText(
                "ep_sdk_complete",
                StringUtils.getString(R.string.epassport_complete)
        ));

        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(EpassportTextUtils.getI18nText(
                "ep_sdk_inform_all_users_of_the_modified_password",
                StringUtils.getString(R.string.epassport_please_notify_all_users_after_pwd_changed)
        ));

        // The root view takes focus, so neither password field is focused when the dialog opens.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here because the view fields are only assigned in onCreateView.
        initViewAction();
    }

    private void initViewAction() {
        mToolbar.showLeftImage();
        // Leaving the dialog means logging out; both logout outcomes dismiss it, and only success
        // shows the forced-logout toast.
        mToolbar.setLeftClickListener(v -> {
            // The logout needs an activity; once detached, the tap is ignored.
            if (getActivity() == null) {
                return;
            }
            EPassportSdkManager.logout(getActivity(), new ILogoutCallback() {
                @Override
                public void onLogoutSuccess() {
                    ToastUtil.show(getContext(), EpassportTextUtils.getI18nText(
                            "ep_sdk_this_account_has_been_forced_to_log_out",
                            StringUtils.getString(R.string.epassport_error_force_logout)));
                    dismissAllowingStateLoss();
                }

                @Override
                public void onLogoutFailure(String errorMessage) {
                    dismissAllowingStateLoss();
                }
            });
        });
        mButton.setOnClickListener(v -> {
            String originPwd = oldPassword.getText().toString();
            String toPwd = newPassword.getText().toString();
            // If either field is empty, the tap does nothing and no message is shown.
            if(TextUtils.isEmpty(originPwd) || TextUtils.isEmpty(toPwd)){
                return;
            }
            //check password
            if(!RegularUtils.isPasswordLengthValid(toPwd)){
                // The rules run in the order length, then characters, then complexity, and only
                // the first failing rule is reported, as a toast anchored to the button.
                ToastUtil.show(getContext(),
                        getString(R.string.epassport_password_length_error), mButton);
                return;
            }

            if(!RegularUtils.isPasswordCharsValid(toPwd)){
                ToastUtil.show(getContext(),
                        getString(R.string.epassport_password_chars_error), mButton);
                return;
            }

            if(!RegularUtils.isPasswordComplexityValid(toPwd)){
                ToastUtil.show(getContext(),
                        getString(R.string.epassport_password_complexity_error), mButton);
                return;
            }

            // Reached only when every local rule passes; the old password is not checked locally.
            mPasswordPresenter.changePassword(originPwd, toPwd);
        });

    }

    @Override
    public void onPostSuccess(EPassportApiResponse<NormalResponse> response) {
        // The reply can arrive after the fragment is gone, so it is dropped then.
        if (!Utils.isAlive(this)) {
            return;
        }
        // Without a listener, the new model has nowhere to go, so the dialog closes and shows the
        // failure text whatever the server answered.
        if (dialogListener == null) {
            dismissAllowingStateLoss();
            ToastUtil.show(getContext(), EpassportTextUtils.getI18nText(
                    "ep_sdk_modify_weak_password_failed", "修改弱密码失败"), mButton);
            return;
        }
        if (response != null && response.isSuccess()) {
            ToastUtil.show(getContext(), EpassportTextUtils.getI18nText(
                    "ep_sdk_modify_password_success", "修改密码成功"), mButton);
            // The stored model is re-read, its flag cleared and written back, so later reads of
            // the persisted account no longer ask for a password change.
            TokenBaseModel model = EPassportPersistUtil.getTokenBaseModel();
            model.getNeedChange().setNeedChangePassword(false);
            EPassportPersistUtil.setAccount(model);
            // The listener gets the updated model before the dialog is dismissed.
            dialogListener.onChanged(model);
            dismissAllowingStateLoss();
        } else {
            // On a server-side refusal the dialog stays open so the user can retry. The server's
            // status message is preferred, with the localized failure text as its fallback.
            if (response != null) {
                ToastUtil.show(getContext(), response.getStatusMessage(EpassportTextUtils.getI18nText(
                        "ep_sdk_modify_weak_password_failed", "修改弱密码失败")), mButton);
            } else {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText(
                        "ep_sdk_modify_weak_password_failed", "修改弱密码失败"), mButton);
            }
        }
    }

    @Override
    public void onPostFailure(EpassportException e) {
        // Same lifecycle guard as onPostSuccess before showing the generic failure text.
        if (!Utils.isAlive(this)) {
            return;
        }
        ToastUtil.show(getContext(), EpassportTextUtils.getI18nText(
                "ep_sdk_modify_weak_password_failed", "修改弱密码失败"), mButton);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels an in-flight request and hides loading, so a reply that arrives after pausing is
        // never delivered.
        mPasswordPresenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cuts the presenter's link to this fragment, so its isAlive check sees no owner.
        mPasswordPresenter.onDestroy();
    }
}
