/*
 * Runs the final step of password recovery: a new-password field with a show/hide toggle, and a
 * confirm button. A click checks the entry locally and, if it passes, sends it to
 * EPassportResetPasswordPresenter. The request also carries either the login and SMS code or the
 * ticket held by EPassportFindPasswordActivity, chosen by mMode. The presenter is built with this
 * fragment as its view, so resetSuccess, resetFail, showLoading and hideLoading form the
 * contract's view side. mMode is read from the arguments in onCreate and keys every statistics
 * call, so newInstance is the way to start it in a mode other than 1.
 */
package com.meituan.epassport.manage.forgot.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.PrettyPasswordInputText;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.forgot.FindPasswordConst;
import com.meituan.epassport.manage.forgot.contract.ResetPasswordConstract;
import com.meituan.epassport.manage.forgot.presenter.EPassportResetPasswordPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportResetPasswordFragment extends BaseFragment
implements ResetPasswordConstract.View {
    /**
     * Static hook checked at the top of many methods here: when PatchProxy.isSupport accepts it
     * for a method, PatchProxy.accessDispatch runs in its place and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2976261539208000335L);
    }

    /**
     * Assigned in onViewCreated, so this and passwordEye are null until the view exists.
     */
    public PrettyPasswordInputText mNewPasswordIct;
    public ToggleButton passwordEye;
    public EPassportResetPasswordPresenter mPresenter;
    /**
     * Set only when the host activity implements OnStepCallBack; otherwise it stays null and
     * resetSuccess does nothing at all.
     */
    public OnStepCallBack mOnStepCallBack;

    /* Launch mode: 1 resets with login and SMS code, otherwise with a ticket */
    public int mMode;

    /**
     * Starts in mode 1 unless the hook takes over; onCreate later replaces it with the value from
     * the arguments.
     */
    public EPassportResetPasswordFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4408cb61a3e5990a0143a49ef3d22de6", 6917529027641081856L)) {
            this.mMode = 1;
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4408cb61a3e5990a0143a49ef3d22de6");
        }
    }

    /**
     * Stores the mode under "launch_type", the same key onCreate reads back; building the fragment
     * with the bare constructor leaves it in mode 1.
     */
    public static EPassportResetPasswordFragment newInstance(int i) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect2, true, "1e841e795023518674d507cdd2a00e42", 4611686018427387904L)) {
            return (EPassportResetPasswordFragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect2, true, "1e841e795023518674d507cdd2a00e42");
        }
        EPassportResetPasswordFragment ePassportResetPasswordFragment = new EPassportResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("launch_type", i);
        ePassportResetPasswordFragment.setArguments(bundle);
        return ePassportResetPasswordFragment;
    }

    public void onAttach(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2409903825e5100ce1674956b1012c51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2409903825e5100ce1674956b1012c51");
            return;
        }
        super.onAttach(context);
        if (context instanceof OnStepCallBack) {
            this.mOnStepCallBack = (OnStepCallBack) context;
        }
    }

    public void onCreate(@Nullable Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect2, false, "464e57553d8947c57d3dafd180e9db26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect2, false, "464e57553d8947c57d3dafd180e9db26");
            return;
        }
        super.onCreate(bundle);
        // With no arguments, or no "launch_type" entry, the mode stays 1.
        if (getArguments() != null) {
            this.mMode = getArguments().getInt("launch_type", 1);
        }
        // The presenter is created before the view exists and is handed this fragment as its view.
        this.mPresenter = new EPassportResetPasswordPresenter(this);
        // Automatic tracking is switched off for this page id; onStart and onStop report page
        // start and end themselves, using the same (mMode, 2) pair.
        StatUtil.disableAutoPVPD(FindPasswordConst.getPageId(this.mMode, 2));
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(Paladin.trace(R.layout.epassport_fragment_reset_password), viewGroup, false);
    }

    public void onViewCreated(View view, @Nullable Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect2, false, "fc17669881495b5b03405bcdff52606f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect2, false, "fc17669881495b5b03405bcdff52606f");
            return;
        }
        // Each label and hint below takes its text from getI18nText by key, with the bundled
        // string resource passed alongside.
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.tv_new_pwd)).setText(EpassportTextUtils.getI18nText("ep_sdk_new_password", StringUtils.getString(R.string.epassport_new_pwd)));
        ((TextView) view.findViewById(R.id.tv_pwd_tips)).setText(EpassportTextUtils.getI18nText("ep_sdk_new_password_setting_number_digits", StringUtils.getString(R.string.epassport_find_password_reset_hint)));
        this.mNewPasswordIct = (PrettyPasswordInputText) view.findViewById(R.id.new_password_ict);
        this.mNewPasswordIct.setHint(EpassportTextUtils.getI18nText("ep_sdk_please_enter_password", StringUtils.getString(R.string.epassport_login_password_hint)));
        Button button = (Button) view.findViewById(R.id.commit_btn);
        button.setText(EpassportTextUtils.getI18nText("ep_sdk_confirm", StringUtils.getString(R.string.epassport_dialog_confirm)));
        this.passwordEye = (ToggleButton) view.findViewById(R.id.password_eye);
        button.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        // Runs four checks in order: empty, length, allowed characters, complexity. The first
        // failing check shows its toast and nothing is sent. Only a password that passes all four
        // reaches the presenter; for example, an empty field shows the "please enter password"
        // text and makes no request.
        button.setOnClickListener(view2 -> {
            ChangeQuickRedirect changeQuickRedirect3 = EPassportResetPasswordFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect3, false, "6c6618a547c718ac5867e464999a216b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect3, false, "6c6618a547c718ac5867e464999a216b");
                return;
            }
            String obj = this.mNewPasswordIct.getText().toString();
            if (TextUtils.isEmpty(obj)) {
                ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_please_enter_password_number", getString(R.string.epassport_sign_up_password)));
            } else if (!RegularUtils.isPasswordLengthValid(obj)) {
                ToastUtil.show(getContext(), getString(R.string.epassport_password_length_error));
            } else if (!RegularUtils.isPasswordCharsValid(obj)) {
                ToastUtil.show(getContext(), getString(R.string.epassport_password_chars_error));
            } else if (!RegularUtils.isPasswordComplexityValid(obj)) {
                ToastUtil.show(getContext(), getString(R.string.epassport_password_complexity_error));
            } else if (this.mMode == 1) {
                this.mPresenter.resetPassword(EPassportFindPasswordActivity.getLogin(getActivity()), EPassportFindPasswordActivity.getSmsCode(getActivity()), obj);
            } else {
                this.mPresenter.resetPasswordByTicket(EPassportFindPasswordActivity.getTicket(getActivity()), obj);
            }
        });
        // Binds the commit button to the new-password field through StateObservable; the click
        // handler still checks the text itself.
        StateObservable.assemble().appendTextView(this.mNewPasswordIct).subscribe(button);
        // Must stay after the two findViewById calls above, because the listener and its immediate
        // performClick use both passwordEye and mNewPasswordIct.
        setToggleEyeListener();
    }

    private void setToggleEyeListener() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "664cb5a9dea7e2f754027470306a3bc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "664cb5a9dea7e2f754027470306a3bc7");
            return;
        }
        this.passwordEye.setOnClickListener(view -> {
            ChangeQuickRedirect changeQuickRedirect3 = EPassportResetPasswordFragment.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect3, false, "833709e4b42bc2bd3d8f19957ecbd2c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect3, false, "833709e4b42bc2bd3d8f19957ecbd2c2");
                return;
            }
            // Checked shows the password as plain text; unchecked masks it. Both keep the text
            // class.
            if (this.passwordEye.isChecked()) {
                this.mNewPasswordIct.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                this.mNewPasswordIct.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // After the input type change, the cursor is put back at the end of the text; this is
            // skipped for an empty field.
            Editable text = this.mNewPasswordIct.getText();
            if (!TextUtils.isEmpty(text)) {
                Selection.setSelection(text, text.length());
            }
        });
        // performClick on a ToggleButton flips its checked state and then runs the listener, so
        // the field's input type matches the button at once. For example, a button that starts
        // unchecked becomes checked, and the password starts visible.
        this.passwordEye.performClick();
    }

    public void resetSuccess() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "eb8fe9ec34f7fae2605f379478b92d46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "eb8fe9ec34f7fae2605f379478b92d46");
        } else if (this.mOnStepCallBack != null) {
            int i = this.mMode;
            // Only modes 1 and 2 log the view event, each with its own event id; other modes skip
            // it but still finish the flow.
            if (i == 1 || i == 2) {
                StatUtil.onView(FindPasswordConst.getPageId(this.mMode, 2), FindPasswordConst.getCid(this.mMode, 2), this.mMode == 1 ? "b_0kxsp3ib" : "b_pjocosgo");
            }
            this.mOnStepCallBack.onFinish();
        }
    }

    public void resetFail(Throwable th) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect2, false, "592b82356b6b339fe81d8ed0f61c5697", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect2, false, "592b82356b6b339fe81d8ed0f61c5697");
        } else {
            // Failure display is left to BaseFragment.showErrorMsg; the entered password stays in
            // the field.
            showErrorMsg(th);
        }
    }

    public void onStart() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "6b3f2bd930d6d3c907ca6c2afe0347fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "6b3f2bd930d6d3c907ca6c2afe0347fd");
            return;
        }
        super.onStart();
        // Paired with onPageEnd in onStop; both use the same (mMode, 2) page id and cid as
        // onCreate.
        StatUtil.onPageStart(FindPasswordConst.getPageId(this.mMode, 2), FindPasswordConst.getCid(this.mMode, 2));
    }

    public void onStop() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "def29e880c5d119da65ba6ed686281e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "def29e880c5d119da65ba6ed686281e4");
            return;
        }
        super.onStop();
        StatUtil.onPageEnd(FindPasswordConst.getPageId(this.mMode, 2), FindPasswordConst.getCid(this.mMode, 2));
    }

    public void onDestroy() {
        super.onDestroy();
        EPassportResetPasswordPresenter ePassportResetPasswordPresenter = this.mPresenter;
        // mPresenter is assigned only in onCreate, so it is checked for null before being
        // released.
        if (ePassportResetPasswordPresenter != null) {
            ePassportResetPasswordPresenter.onDestroy();
        }
    }

    public FragmentActivity getFragmentActivity() {
        // Returns null once the fragment is detached from its activity.
        return getActivity();
    }

    public void showLoading() {
        showProgress(true);
    }

    public void hideLoading() {
        showProgress(false);
    }
}
