/*
 * Runs a set-password step: the user types a new password twice, the input is checked locally, and
 * the presenter then asks the server to verify it before the flow moves on. onCreate creates the
 * presenter, onAttach takes the host activity as the step callback, and onViewCreated sets the
 * title and binds the next button. A click runs checkParams and then verifyPassword with the
 * account id from CustomerViewModelManager. The presenter reports back through showLoading,
 * hideLoading and onVerifySuccess or onVerifyFailed. On success the password is saved in
 * CustomerViewModelManager and the step callback advances.
 */
package com.meituan.epassport.manage.customer.phoneinactive.resetpassword;

import android.content.Context;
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

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.manage.customer.view.StepStatusView;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

import rx.subscriptions.CompositeSubscription;

public class CustomerResetPasswordFragment extends BaseFragment implements ICustomerResetPasswordView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-583582134238204414L);
    }

    public CompositeSubscription compositeSubscription = new CompositeSubscription();

    public ICustomerResetPasswordPresenter iPresenter;

    /**
     * Set in onAttach from the host context. onVerifySuccess still null-checks it before calling
     * onNext.
     */
    public OnStepCallBack stepListener;

    public Button nextBtn;

    public TextView newPwdTv;

    public TextView confirmTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iPresenter = new CustomerResetPasswordPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_reset_password_layout), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.customer_set_password);
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host activity does not implement
        // OnStepCallBack, so only such an activity can host this fragment.
        this.stepListener = (OnStepCallBack) context;
    }

    private void initView(View view) {
        initStepView(view);
        nextBtn = (Button) view.findViewById(R.id.next_btn);
        newPwdTv = (TextView) view.findViewById(R.id.new_pwd);
        confirmTv = (TextView) view.findViewById(R.id.confirm_pwd);
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap sends one request. For example, taps at 0 ms and 400 ms give one setPassword call,
        // and a tap at 1200 ms gives a second.
        RxView.clicks(nextBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // When PatchProxy.isSupport returns true, accessDispatch handles the call and
                    // the body below is skipped. The same guard opens several methods in these
                    // files.
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "382f70a5b34b1b24ef59e87991431cbb", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "382f70a5b34b1b24ef59e87991431cbb");
                        return;
                    }
                    setPassword();
                });
    }

    private void initStepView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "371ee142ea212a7a738f769a61b2bae1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "371ee142ea212a7a738f769a61b2bae1");
            return;
        }
        StepStatusView stepStatusView = (StepStatusView) view.findViewById(R.id.step_view);
        // Labels the first step with the same string that onViewCreated uses for the activity
        // title.
        stepStatusView.setFirstStepText(R.string.customer_set_password);
    }

    private void setPassword() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "838c0a086fb13cdee9932cb7faa5ddd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "838c0a086fb13cdee9932cb7faa5ddd1");
            return;
        }
        // Only input that passes every local check reaches the network. Otherwise checkParams has
        // already shown its toast.
        if (checkParams()) {
            iPresenter.verifyPassword(CustomerViewModelManager.getAccountId(getActivity()), ViewUtils.getText(newPwdTv));
        }
    }

    /**
     * Checks run in a fixed order: new password empty, confirmation empty, the two differ, then
     * length, characters and complexity. The first failure shows its toast and returns false. For
     * example, "abc" and "abd" stop at the mismatch toast, so the length is never checked.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(ViewUtils.getText(newPwdTv))) {
            showToast("请输入新密码");
            return false;
        } else if (TextUtils.isEmpty(ViewUtils.getText(confirmTv))) {
            showToast("请确认密码");
            return false;
        } else if (!TextUtils.equals(ViewUtils.getText(newPwdTv), ViewUtils.getText(confirmTv))) {
            showToast("两次输入密码不同，请重新输入");
            return false;
        } else if (!RegularUtils.isPasswordLengthValid(ViewUtils.getText(newPwdTv))) {
            showToast(R.string.epassport_password_length_error);
            return false;
        } else if (!RegularUtils.isPasswordCharsValid(ViewUtils.getText(newPwdTv))) {
            showToast(R.string.epassport_password_chars_error);
            return false;
        } else if (!RegularUtils.isPasswordComplexityValid(ViewUtils.getText(newPwdTv))) {
            showToast(R.string.epassport_password_complexity_error);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear unsubscribes everything the composite holds and leaves it usable.
        compositeSubscription.clear();
    }

    /**
     * 获取Fragment对应Activity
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
    public void onVerifySuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab17e16e5d2839db5a7b37da029e9a9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab17e16e5d2839db5a7b37da029e9a9a");
            return;
        }
        // The password is stored only after the server accepted it, so later steps read a verified
        // value.
        CustomerViewModelManager.setPassword(getActivity(), ViewUtils.getText(newPwdTv));
        if (stepListener != null) {
            stepListener.onNext();
        }
    }

    @Override
    public void onVerifyFailed(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "42f8b1b6c9b7ff1830673c189cfd5391", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "42f8b1b6c9b7ff1830673c189cfd5391");
            return;
        }
        // A ServerException shows the server's own message. Any other error shows a generic
        // "password setting failed" toast.
        ToastUtil.showCenterToast(getContext(), e instanceof ServerException ? ((ServerException) e).getErrorMsg() : "密码设置失败");
    }
}
