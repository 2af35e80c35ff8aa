/*
 * Second step of the forgot-password flow: the user types a new password twice, and tapping commit
 * checks the entries locally before handing them to ModifyForgotResetPasswordPresenter. The
 * presenter brackets the request with showLoading and hideLoading and then calls
 * onResetPasswordSuccess or onResetPasswordFailed. On success, unless a plugin hook takes over,
 * the session is logged out and the host is told to finish through OnStepCallBack. The
 * international code and phone come from the activity-scoped view model through the static getters
 * on EPassportModifyForgotPasswordActivity. The two tip texts come from the host's launch intent.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.base.network.ILogoutCallback;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.PrettyPasswordInputText;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class ModifyForgotResetPasswordFragment extends BaseFragment
        implements IModifyForgotResetPasswordView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrettyPasswordInputText passwordInputText;
    public PrettyPasswordInputText confirmInputText;
    public Button commitBtn;

    public OnStepCallBack iStepCallback;
    public IModifyForgotResetPasswordPresenter iResetPasswordPresenter;
    public String firstTip;
    public String secondTip;

    static {
        Paladin.record(4435021558967336852L);
    }

    /**
     * iStepCallback stays null when the host does not implement OnStepCallBack, and
     * onResetPasswordSuccess then skips both logout and finishing. parseIntent runs here because
     * getActivity() is available once the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnStepCallBack) {
            iStepCallback = (OnStepCallBack) context;
        }
        parseIntent();
    }

    private void parseIntent() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ModifyForgotResetPasswordFragment.changeQuickRedirect;
        // A replacement reported by PatchProxy.isSupport runs through accessDispatch instead of
        // the body below. The same check opens the other patched methods and the click handler.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "01d615066df0b76be5c230c43ea4cca8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "01d615066df0b76be5c230c43ea4cca8");
            return;
        }
        // A missing extra yields null, which onViewCreated treats like an empty string, keeping
        // the layout text.
        Intent intent = getActivity().getIntent();
        firstTip = intent.getStringExtra("first_tips");
        secondTip = intent.getStringExtra("second_tips");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter per fragment instance; onDestroy releases it.
        iResetPasswordPresenter = new ModifyForgotResetPasswordPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_forgot_reset_password_fragment), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StepView stepView = view.findViewById(R.id.step_view);
        initStepView(stepView);

        passwordInputText = view.findViewById(R.id.new_password_ict);
        confirmInputText = view.findViewById(R.id.confirm_password_ict);
        commitBtn = view.findViewById(R.id.commit_btn);
        // The button's background follows the current BizThemeManager theme.
        commitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        commitBtn.setOnClickListener(view1 -> {
            Object[] os = {view1};
            ChangeQuickRedirect changeQuickRedirect = ModifyForgotResetPasswordFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d1349cba18daba8608776f793bf54977",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "d1349cba18daba8608776f793bf54977");
                return;
            }
            // Checks run in order and stop at the first failure: match first, then length, allowed
            // characters and complexity, all applied to the first field. Example: entries "abc"
            // and "abd" fail the match check, and no RegularUtils rule runs.
            if (!TextUtils.equals(passwordInputText.getText().toString(), confirmInputText.getText().toString())) {
                showToast("确认密码与密码不一致");
                return;
            }
            if (!RegularUtils.isPasswordLengthValid(passwordInputText.getText().toString())) {
                showToast(R.string.epassport_password_length_error);
                return;
            }
            if (!RegularUtils.isPasswordCharsValid(passwordInputText.getText().toString())) {
                showToast(R.string.epassport_password_chars_error);
                return;
            }
            if (!RegularUtils.isPasswordComplexityValid(passwordInputText.getText().toString())) {
                showToast(R.string.epassport_password_complexity_error);
                return;
            }
            // sendRequest only starts the asynchronous call. The click statistics below are
            // recorded right after it, whether or not the reset later succeeds.
            sendRequest();

            /* 添加统计 */
            {
                HashMap<String, Object> parameters = new HashMap<>();
                Map<String, Object> customParams = new HashMap<>();

                customParams.put("accountId", EPassportSdkManager.getAccount().getBizAcctId());

                parameters.put("custom", customParams);

                StatUtil.onClick("42229325", "c_merchant_6opqtz8l", "b_merchant_yhgozvjx_mc", parameters);

            }

        });
        // The button starts disabled. From then on its enabled state is driven by the
        // StateObservable built from both inputs at the end of this method.
        commitBtn.setEnabled(false);

        SimpleActionBar actionBar = view.findViewById(R.id.action_bar);
        actionBar.showLeftImage();

        // The tip views keep their layout text unless the intent supplied a non-empty tip.
        if (!TextUtils.isEmpty(firstTip)) {
            ((TextView) view.findViewById(R.id.first_tips)).setText(firstTip);
        }
        if (!TextUtils.isEmpty(secondTip)) {
            ((TextView) view.findViewById(R.id.second_tips)).setText(secondTip);
        }

        StateObservable.assemble()
                .appendObservable(passwordInputText)
                .appendObservable(confirmInputText)
                .subscribe(commitBtn);
    }

    /**
     * Sets up a two-entry step indicator and marks position 1, the reset step, as current.
     * getTitle returns null for any position past the titles array.
     */
    private void initStepView(StepView stepView) {
        stepView.setAdapter(new StepView.StepAdapter() {

            public String[] titles = {"验证手机号", "修改密码"};

            @Override
            public String getTitle(int position) {
                if (position < titles.length) {
                    return titles[position];
                }
                return null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        stepView.setStepPosition(1);
    }

    private void sendRequest() {
        // The password is read from the first field, which the click handler already checked
        // against the confirmation field.
        iResetPasswordPresenter.resetPassword(
                EPassportModifyForgotPasswordActivity.getInterCode(getActivity()),
                EPassportModifyForgotPasswordActivity.getPhone(getActivity()),
                passwordInputText.getText().toString()
        );
    }

    @Override
    public void onResetPasswordSuccess() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ModifyForgotResetPasswordFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b14be76925c21343458516ac9ac1eb76",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b14be76925c21343458516ac9ac1eb76");
            return;
        }
        // The result can arrive after the user has left, so UI work is skipped once the activity
        // is finishing or gone.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        //忘记密码 Hook 类
        if (EPassportManagerPlugins.getEPassportForgotOldPasswordHook().onForgotOldPasswordSuccess(getActivity())) {
            return;
        }
        if (iStepCallback != null) {
            // After a reset the current session is logged out. The flow closes whether or not the
            // logout succeeds, since the password has already changed.
            EPassportSdkManager.logout(getContext(), new ILogoutCallback() {
                @Override
                public void onLogoutSuccess() {
                    showToast("修改成功，该账号已强制登出");
                    iStepCallback.onFinish();
                }

                @Override
                public void onLogoutFailure(String message) {
                    showToast("修改成功");
                    iStepCallback.onFinish();
                }
            });
        }
    }

    @Override
    public void onResetPasswordFailed(Throwable e) {
        Object[] os = {e};
        ChangeQuickRedirect changeQuickRedirect = ModifyForgotResetPasswordFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a963aafca879ddc54a2e8c725683df83",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a963aafca879ddc54a2e8c725683df83");
            return;
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        //忘记密码 Hook 类
        if (EPassportManagerPlugins.getEPassportForgotOldPasswordHook().onForgotOldPasswordFailed(getActivity(), e)) {
            return;
        }
        // Server errors show their own message. Any other throwable shows a generic message.
        if (e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMsg());
        } else {
            showToast("修改失败，请稍后重试");
        }
    }

    /**
     * Gives the presenter the host activity so it can read the SMS code from the shared view
     * model.
     */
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
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions so a pending request does not call back into a
        // destroyed fragment.
        iResetPasswordPresenter.onDestroy();
    }

}
